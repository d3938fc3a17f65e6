/*
 * Drives Live TV through the home activity against an Xtream stub whose streams are served by a
 * local media server. Helpers install a portal and reset the portal repository, poll a condition
 * while running main-looper work, and pop the next started activity. The tests play a country's
 * channel, open it in fullscreen and zap back to the previous channel. They also check that a
 * session ended in fullscreen on a prefix portal reopens there at the next start, and that a
 * refused login shows its error. The shared playback controller is released after each test.
 */
package com.quaratix.tv

import android.content.Context
import android.content.Intent
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import app.channels.ChannelNames
import app.channels.CountryCache
import androidx.lifecycle.Lifecycle
import app.blueprint.PortalBlueprint
import app.blueprint.PrefixGroupCache
import app.core.AppContextHolder
import app.model.PortalType
import app.model.SourceConfig
import app.playback2.LivePlaybackController
import app.portal.util.PortalUtils
import com.quaratix.tv.MainActivityTest.Companion.handOff
import com.quaratix.tv.MainActivityTest.Companion.waitFor
import com.quaratix.tv.ui.player.FullscreenPlayerActivity
import java.nio.file.Paths
import java.util.concurrent.TimeUnit
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper
import media.MediaServer
import xtream.XtreamServer

/** Live TV as the home opens it: countries → subgroups → channels, play, fullscreen. */
@RunWith(RobolectricTestRunner::class)
class LiveTvScreenTest {
    @get:Rule
    val rule = createEmptyComposeRule()
    private val context: Context = ApplicationProvider.getApplicationContext()
    private val media = MediaServer.start()
    /**
     * streamHost sends the portal's stream links to the media server, so the test can see which
     * stream file was asked for.
     */
    private val server = XtreamServer(Paths.get("stubs/xtream")).also { it.streamHost = media.url("") }

    @After
    fun stop() {
        // The playback controller is a shared instance, so it is released after each test to keep
        // its state out of the next one.
        LivePlaybackController.INSTANCE.releaseForAppExit()
        server.close()
        media.close()
    }

    private fun portal(password: String) {
        PortalUtils.saveOrUpdatePortal(context, SourceConfig("x1", "Stand-in", PortalType.API, server.baseUrl(), "demo", password, "", true))
        PortalUtils.setActivePortalId(context, "x1")
        // resetFor(null) clears the portal repository's state for the newly active portal.
        AppContextHolder.getPortalRepository().resetFor(null)
    }

    /**
     * Polls done every 100 ms of main-looper time plus 20 ms of real time, and fails with "timed
     * out: <what>" after 20 seconds.
     */
    private fun until(what: String, done: () -> Boolean) {
        val end = System.currentTimeMillis() + 20_000
        while (!done()) {
            check(System.currentTimeMillis() < end) { "timed out: $what" }
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS)
            Thread.sleep(20)
        }
    }

    /** The next activity the program starts. */
    private fun nextStarted(): Intent {
        val application = shadowOf(ApplicationProvider.getApplicationContext<android.app.Application>())
        var started: Intent? = null
        // nextStartedActivity removes the intent it returns, so it is kept in started as soon as
        // it is non-null.
        until("an activity start") { application.nextStartedActivity?.also { started = it } != null }
        return started!!
    }

    @Test
    fun aChannelOfACountryPlaysAndOpensInFullscreen() {
        portal("demo-pass")
        ActivityScenario.launch<MainActivity>(handOff(rule)).use { home ->
            val uk = ChannelNames.localizeLabel(context, "UK")
            waitFor(rule, uk)
            rule.onNodeWithText(uk).performClick()
            waitFor(rule, "UK: BBC Two")
            rule.onNodeWithText("UK: BBC Two").performClick()
            until("the stream request") { media.requests.any { it.path == "/live/demo/demo-pass/sample.ts" } }
            // The request reached the media server, yet the controller's recorded URL is on the
            // portal's base.
            assertEquals("${server.baseUrl()}/live/demo/demo-pass/sample.ts", LivePlaybackController.currentPlaybackUrl)

            // Selecting the playing channel again opens it in fullscreen.
            rule.onAllNodesWithText("UK: BBC Two", substring = true)[0].performClick()
            val fullscreen = nextStarted()
            assertEquals(FullscreenPlayerActivity::class.java.name, fullscreen.component!!.className)
            assertEquals(LivePlaybackController.currentPlaybackUrl, fullscreen.getStringExtra("extra_url"))
            assertEquals("UK: BBC Two", fullscreen.getStringExtra("extra_title"))
            ActivityScenario.launch<FullscreenPlayerActivity>(fullscreen).use {
                // CH- in fullscreen plays the channel before it in the list.
                it.onActivity { player -> player.zapChannel(true) }
                // The previous channel in the list is stream 201, so its .ts URL becomes the one
                // playing.
                until("CH-") { LivePlaybackController.currentPlaybackUrl.endsWith("/201.ts") }
            }
            // BBC One's guide shows each programme with its day (the first: yesterday, 00:00 UTC).
            waitFor(rule, CountryCache.guideDay((System.currentTimeMillis() / 86_400_000 - 1) * 86_400_000) + " ")

        }
    }

    @Test
    fun aSessionEndedInFullscreenOnAPrefixPortalReopensThereAtTheNextStart() {
        // This stub serves the prefix portal data, still with its streams on the media server, and
        // is closed at the end of the test.
        val heavy = XtreamServer(Paths.get("stubs/xtream/prefix")).also { it.streamHost = media.url("") }
        PortalUtils.saveOrUpdatePortal(context, SourceConfig("p1", "Prefix", PortalType.API, heavy.baseUrl(), "demo", "demo-pass", "", true))
        PortalUtils.setActivePortalId(context, "p1")
        AppContextHolder.getPortalRepository().resetFor(null)
        // First start: the prepare step gives the portal's countries from its channel prefixes (its
        // categories name only the UK); a channel plays, opens in fullscreen, and the session ends there.
        val url = ActivityScenario.launch<MainActivity>(handOff(rule)).use {
            waitFor(rule, "GERMANY")
            rule.onNodeWithText("United Kingdom").performClick()
            waitFor(rule, "UK| Sample One")
            rule.onNodeWithText("UK| Sample One").performClick()
            until("the channel") { LivePlaybackController.currentPlaybackUrl.endsWith("/sample.ts") }
            rule.onAllNodesWithText("UK| Sample One", substring = true)[0].performClick()
            val fullscreen = nextStarted()
            // Moving the fullscreen activity back to CREATED stops it, so the session ends while
            // it is the open screen.
            ActivityScenario.launch<FullscreenPlayerActivity>(fullscreen).use { it.moveToState(Lifecycle.State.CREATED) }
            // The use block returns the fullscreen URL so that the second start can be compared
            // with it.
            fullscreen.getStringExtra("extra_url")
        }
        // Next start, as a new process: only the stored state is left, and it reopens fullscreen.
        PortalBlueprint.cache.clear()
        PrefixGroupCache.cache.clear()
        AppContextHolder.getPortalRepository().resetFor(null)
        shadowOf(ApplicationProvider.getApplicationContext<android.app.Application>()).clearNextStartedActivities()
        // This start uses a plain intent, with no hand-off.
        ActivityScenario.launch(MainActivity::class.java).use {
            val reopened = nextStarted()
            assertEquals(FullscreenPlayerActivity::class.java.name, reopened.component!!.className)
            assertEquals(url, reopened.getStringExtra("extra_url"))
            // The reopened fullscreen is told to return to the home on back.
            assertTrue(reopened.getBooleanExtra("extra_return_to_main_on_back", false))
        }
        heavy.close()
    }

    @Test
    fun aRefusedLoginShowsItsErrorOnLiveTv() {
        portal("wrong")
        ActivityScenario.launch(MainActivity::class.java).use {
            waitFor(rule, "Live TV")
            rule.onNodeWithText("Live TV").performClick()
            // A refused login is shown as soon as any text containing "CATEGORIES" appears.
            until("the error") { rule.onAllNodes(hasText("CATEGORIES", substring = true)).fetchSemanticsNodes().isNotEmpty() }
            // No channel of the portal may be listed after the refusal.
            assertTrue(rule.onAllNodes(hasText("UK: BBC Two")).fetchSemanticsNodes().isEmpty())
        }
    }
}
