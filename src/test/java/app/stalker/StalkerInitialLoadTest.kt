/*
 * Checks that the live TV initial-load screen, pointed at a Stalker portal stub, fills the live
 * disk cache with the portal's countries and categories. The test saves a Stalker source with a
 * registered MAC and makes it active, then launches the load activity and forces its first draw.
 * It then polls the Compose tree for the "Live TV loaded" text while letting main-thread work run.
 * Once the text appears, it reads what the load left in the live disk cache.
 */
package app.stalker

import android.content.Context
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import app.countrydata.LiveDiskCache
import app.model.PortalType
import app.model.SourceConfig
import app.portal.util.PortalUtils
import com.quaratix.tv.login.LiveTvInitialLoadActivity
import java.io.File
import java.nio.file.Paths
import java.util.concurrent.TimeUnit
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper
import stalker.StalkerPortalStub

@RunWith(RobolectricTestRunner::class)
class StalkerInitialLoadTest {
    @get:Rule
    val rule = createEmptyComposeRule()
    private val context: Context = ApplicationProvider.getApplicationContext()
    /**
     * The stub serves the portal described by portal.json and is closed after each test by stop.
     */
    private val portal = StalkerPortalStub(Paths.get("stubs/stalker/portal.json"))

    @After
    fun stop() = portal.close()

    @Test
    fun aStalkerPortalsInitialLoadGoesThroughItsRepository() {
        // The source id "s1" is saved first so that setActivePortalId on the next line has a
        // stored portal to select.
        PortalUtils.saveOrUpdatePortal(context, SourceConfig("s1", "Stalker", PortalType.STALKER, portal.portalUrl(), "", "", "00:1A:79:00:00:01", true))
        PortalUtils.setActivePortalId(context, "s1")
        ActivityScenario.launch(LiveTvInitialLoadActivity::class.java).use { scenario ->
            // Robolectric draws no frames: the first draw, which starts the load, is dispatched here.
            scenario.onActivity { it.findViewById<android.view.View>(android.R.id.content)!!.viewTreeObserver.dispatchOnDraw() }
            // The deadline is 20 seconds from now; check throws IllegalStateException with the
            // message once it passes without the text appearing.
            val end = System.currentTimeMillis() + 20_000
            while (rule.onAllNodes(hasText("Live TV loaded", substring = true)).fetchSemanticsNodes().isEmpty()) {
                check(System.currentTimeMillis() < end) { "the load did not complete" }
                // Idling the main looper runs any main-thread work due within the next 100 ms, and
                // the short sleep gives background loaders time between polls.
                ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS)
                Thread.sleep(20)
            }
        }
        // The countries file holds an "items" array of country codes; the expected order is DE,
        // then FR.
        val countries = JSONObject(File(LiveDiskCache.scopeDirectory(), "live_countries.json").readText()).getJSONArray("items")
        assertEquals(listOf("DE", "FR"), (0 until countries.length()).map { countries.getString(it) })
        // Each cached category is compared by its first two fields, id and name, so "10" must map
        // to "DE | Sport".
        assertEquals(listOf("10" to "DE | Sport", "11" to "FR | Info"), LiveDiskCache.loadCategories()!!.map { it.first to it.second })
    }
}
