/*
 * Checks the movie and series catalogue caches across three events. First they are filled, then a
 * simulated restart reads a per-portal snapshot back from disk, then a switch to another portal
 * must leave them empty. Saves run in background jobs, so each test joins the cache's job before
 * anything is read back from disk. AppConfig.setPortal drives both caches: each drops its contents
 * when the current portal changes.
 */
package app.catalog

import app.catalog2.Episode
import app.catalog2.Season
import app.catalog2.SeriesCache
import app.catalog2.SeriesInfo
import app.catalog2.SeriesCategory
import app.catalog2.SeriesItem
import app.config.AppConfig
import app.epg.AppHelpersKt
import app.model.SourceConfig
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class CatalogCacheTest {
    /**
     * Each call makes the given key the current portal; the tests use it to switch between
     * portal-a and portal-b.
     */
    private fun usePortal(key: String) = AppConfig.setPortal(SourceConfig(key, key, true))

    @Test
    fun movieCatalogueIsCachedSnapshottedRestoredAndResetOnPortalChange() {
        usePortal("portal-a")
        val action = VodItem("7", "Harbor Lights", null, "mkv", "portal-a", "")
        // A blank-named category is stored next to a real one to show how blanks are treated when
        // the catalogue is saved.
        StreamCache.INSTANCE.putCategories(listOf(VodCategory("1", "Action"), VodCategory("2", " ")))
        StreamCache.INSTANCE.putStreams("1", listOf(action))
        // putStreams saves in a background job. Joining it ensures the file is written before
        // restoreFromDisk reads it, and the !! fails the test if no save was started.
        runBlocking { StreamCache.job!!.join() }

        val snapshot = StreamCache.INSTANCE.snapshot()
        assertTrue(snapshot.hasLoadedCategories)
        assertEquals(listOf(action), snapshot.streamsByCategoryId["1"])

        // After a restart the saved snapshot is read back for the same portal; the blank category is dropped.
        val restored = AppHelpersKt.restoreFromDisk("portal-a")!!
        assertEquals(listOf(VodCategory("1", "Action")), restored.categories)
        assertEquals(listOf(action), restored.streamsByCategoryId["1"])
        // A snapshot belongs to the portal that wrote it, so another key restores nothing.
        assertNull(AppHelpersKt.restoreFromDisk("portal-b"))

        usePortal("portal-b")
        // The portal switch empties the in-memory cache at once: category 1 has no streams, and
        // the snapshot reports no categories loaded.
        assertNull(StreamCache.INSTANCE.getStreams("1"))
        val other = StreamCache.INSTANCE.snapshot()
        assertFalse(other.hasLoadedCategories)
        assertTrue(other.streamsByCategoryId.isEmpty())
    }

    @Test
    fun seriesCatalogueIsRestoredOnlyForItsOwnPortal() {
        usePortal("portal-a")
        val show = SeriesItem("s1", "Glass Valley", null, "plot", "2020", "8.1", "portal-a")
        SeriesCache.INSTANCE.setCategories(listOf(SeriesCategory("10", "Drama")))
        SeriesCache.INSTANCE.putSeries("10", listOf(show))
        // The series save is joined for the same reason, so the snapshot is on disk before the
        // simulated restart below.
        runBlocking { SeriesCache.saveJob!!.join() }
        // Seasons and episodes are kept in memory only, for the current portal.
        val episode = Episode("e1", "Pilot", 1, 1, "mkv", null, null, null, null, null, 0)
        SeriesCache.INSTANCE.putSeriesInfo(SeriesInfo("s1", "Glass Valley", null, null, null, listOf(Season(1, listOf(episode), "1", "Season 1"))))
        assertEquals(listOf(episode), SeriesCache.INSTANCE.getSeriesInfo("s1")!!.seasons[0].episodes)

        // A restart: nothing in memory, the next read restores this portal's snapshot from disk.
        SeriesCache.resetForPortal("")
        // The show comes back under its category, and the snapshot then reports categories loaded
        // from that restore.
        assertEquals(listOf(show), SeriesCache.INSTANCE.getSeries("10"))
        val snapshot = SeriesCache.INSTANCE.snapshot()
        assertTrue(snapshot.hasLoadedCategories)
        assertEquals(listOf(SeriesCategory("10", "Drama")), snapshot.categories)

        // The stored snapshot belongs to portal-a, so portal-b starts empty.
        usePortal("portal-b")
        val other = SeriesCache.INSTANCE.snapshot()
        assertFalse(other.hasLoadedCategories)
        assertNull(SeriesCache.INSTANCE.getSeries("10"))
        // Season info was never written to disk, so it is gone after the switch as well.
        assertNull(SeriesCache.INSTANCE.getSeriesInfo("s1"))
    }
}
