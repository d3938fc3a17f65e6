package app.blueprint

import app.xtream.XtreamEpgEvent
import app.xtream.XtreamLiveCategory
import app.xtream.XtreamLiveStream
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class ProviderFingerprintTest {

    /** A portal's live lists as the repositories hand them in. */
    private class Portal(val categories: List<XtreamLiveCategory>, val streams: List<XtreamLiveStream>) : ClassifierApi {
        override fun resolveLabel(streamId: String, containerExtension: String) = streamId
        override suspend fun loadRules(categoryId: String) =
            if (categoryId.isEmpty()) streams else streams.filter { it.categoryId == categoryId }
        override suspend fun loadCountries(streamId: String) = emptyList<XtreamEpgEvent>()
        override suspend fun loadAll() = categories
    }

    private fun stream(id: Int, name: String, category: String) =
        XtreamLiveStream(id.toString(), name, category, null, null, null, false, null, 0)

    @Test
    fun fingerprintsAPrefixPortalAndPersistsItsCountryGroups() = runBlocking {
        val categories = listOf(
            XtreamLiveCategory("1", "EU | GERMANY"), XtreamLiveCategory("2", "EU | FRANCE"),
            XtreamLiveCategory("3", "AM | USA"), XtreamLiveCategory("4", "ASIA | INDIA"),
            XtreamLiveCategory("5", "AR | SAUDI"), XtreamLiveCategory("6", "Misc"),
            XtreamLiveCategory("7", "Events 2"), XtreamLiveCategory("8", "XXX | Adult"),
            XtreamLiveCategory("9", "24/7 | Crime"),
        )
        val names = listOf("DE| ZDF" to "1", "FR| TF1" to "2", "US| CNN" to "3", "TM| Sun" to "4",
            "HINDI| Star" to "4", "AR| MBC" to "5", "Foo" to "6", "NO MATCH" to "7", "DE| Blue" to "8", "Crime" to "9")
        val streams = (0 until 2000).map { i -> names[i % names.size].let { (n, c) -> stream(i, "$n $i", c) } }

        val fp = PortalBlueprint.computeFingerprint("http://portal.test|u", Portal(categories, streams))!!
        assertEquals(FilterScope.CHANNEL_PREFIX, fp.blueprintId)
        assertEquals(SeparatorStyle.SPACED_PIPE, fp.liveSeparator)
        assertTrue(fp.liveHasRegionTier)
        assertEquals(70, fp.livePrefixCoveragePct)
        assertEquals(listOf("GERMANY", "FRANCE", "USA", "TAMIL", "HINDI", "SAUDI ARABIA"), fp.liveCountryOrder)

        // the groups survive a restart: read back from preferences, ordered by region, then name
        PrefixGroupCache.cache.clear()
        PortalBlueprint.cache.clear()
        assertEquals(FilterScope.CHANNEL_PREFIX, PortalBlueprint.loadCachedMode("http://portal.test|u"))
        val groups = PrefixGroupCache.getGroups("http://portal.test|u")!!
        assertEquals(listOf("FRANCE", "GERMANY", "USA", "HINDI", "TAMIL", "SAUDI ARABIA", "\u25e6 Misc"), groups.first)
        assertEquals(listOf("4"), (groups.second as Map<*, *>)["TAMIL"])
    }

    @Test
    fun untaggedPortalsKeepTheirCategories() {
        val fp = PortalBlueprint.buildBlueprint("p", listOf(XtreamLiveCategory("1", "Sport"), XtreamLiveCategory("2", "News")),
            listOf(stream(1, "ZDF HD", "1"), stream(2, "OSN| Yahala", "2")))
        assertEquals(FilterScope.CATEGORY, fp.blueprintId)
        assertEquals(SeparatorStyle.NONE, fp.liveSeparator)
        assertEquals(0, fp.livePrefixCoveragePct)
        assertEquals(listOf("Sport", "News"), fp.liveCategoryOrder)
    }
}
