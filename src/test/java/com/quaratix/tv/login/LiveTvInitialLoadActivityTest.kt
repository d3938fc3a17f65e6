/*
 * Runs the initial live-TV load against a local Xtream server and checks both its screen and what
 * it leaves in LiveDiskCache. activePortal stores portal x1 with the given password and makes it
 * active, and waitFor dispatches the first draw and then polls the Compose tree. A correct
 * password yields countries and cached categories; an empty one ends in a prompt with a retry.
 */
package com.quaratix.tv.login

import android.content.Context
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import app.countrydata.LiveDiskCache
import app.model.PortalType
import app.model.SourceConfig
import app.portal.util.PortalUtils
import java.io.File
import java.nio.file.Paths
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper
import xtream.XtreamServer

@RunWith(RobolectricTestRunner::class)
class LiveTvInitialLoadActivityTest {
    @get:Rule
    val rule = createEmptyComposeRule()
    private val context: Context = ApplicationProvider.getApplicationContext()
    private val server = XtreamServer(Paths.get("stubs/xtream"))

    @After
    fun stop() = server.close()

    /**
     * Only the password varies between the tests; the id, URL and user stay fixed.
     */
    private fun activePortal(password: String) {
        PortalUtils.saveOrUpdatePortal(context, SourceConfig("x1", "Stand-in", PortalType.API, server.baseUrl(), "demo", password, "", true))
        PortalUtils.setActivePortalId(context, "x1")
    }

    private fun waitFor(scenario: ActivityScenario<LiveTvInitialLoadActivity>, text: String) {
        // Robolectric draws no frames: the first draw, which starts the load, is dispatched here.
        scenario.onActivity { it.findViewById<android.view.View>(android.R.id.content)!!.viewTreeObserver.dispatchOnDraw() }
        // 20 s of wall time at most; each round moves the looper 100 ms and sleeps 20 ms, and the
        // text matches as a substring.
        val end = System.currentTimeMillis() + 20_000
        while (rule.onAllNodes(androidx.compose.ui.test.hasText(text, substring = true)).fetchSemanticsNodes().isEmpty()) {
            check(System.currentTimeMillis() < end) { "no \"$text\" on screen" }
            ShadowLooper.idleMainLooper(100, java.util.concurrent.TimeUnit.MILLISECONDS)
            Thread.sleep(20)
        }
    }

    @Test
    fun loadsTheLiveCategoriesIntoCountriesAndTheDiskCache() {
        activePortal("demo-pass")
        ActivityScenario.launch(LiveTvInitialLoadActivity::class.java).use {
            waitFor(it, "Live TV loaded")
            // Six categories from the server are grouped into four countries.
            rule.onNodeWithText("4 countries from 6 categories").assertExists()
        }
        // The file is read after the scenario has closed, so the cache persists beyond the
        // activity. The test pins the order FR, UK, DE, USA, not just the set.
        val countries = JSONObject(File(LiveDiskCache.scopeDirectory(), "live_countries.json").readText()).getJSONArray("items")
        assertEquals(listOf("FR", "UK", "DE", "USA"), (0 until countries.length()).map { countries.getString(it) })
        // The cached category list is non-null and holds all 6, the same count the screen reports.
        assertEquals(6, LiveDiskCache.loadCategories()!!.size)
    }

    @Test
    fun aMissingPasswordIsRefusedWithARetry() {
        // An empty password is enough for the load to stop with the completion prompt and a Retry
        // button instead of loading.
        activePortal("")
        ActivityScenario.launch(LiveTvInitialLoadActivity::class.java).use {
            waitFor(it, "Complete the portal first")
            rule.onNodeWithText("Retry").assertExists()
        }
    }
}
