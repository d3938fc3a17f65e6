/*
 * Drives MainActivity under Robolectric through the initial live-TV load that starts it and
 * through its Compose screens, against a local Xtream server serving files from stubs/xtream. The
 * companion helpers are also called from other tests. waitFor and handOff poll with a 20-second
 * wall-clock limit, and each round advances the paused main looper by 100 ms and sleeps 20 ms so
 * server threads can answer. back lets Compose settle before it presses back. The two launch tests
 * store portal x1 as active before anything starts, because the load and the home read the active
 * portal.
 */
package com.quaratix.tv

import android.app.Activity
import android.content.Context
import android.content.Intent
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import app.channels.ChannelNames
import app.language.Language
import app.main.screen.MainActivityAction
import app.model.PortalType
import app.model.SourceConfig
import app.portal.util.PortalUtils
import com.quaratix.tv.login.LiveTvInitialLoadActivity
import java.nio.file.Paths
import java.util.concurrent.TimeUnit
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper
import xtream.XtreamServer

/** The home as the program reaches it: the initial live-TV load hands off to MainActivity. */
@RunWith(RobolectricTestRunner::class)
class MainActivityTest {
    /**
     * An empty rule launches nothing itself; ActivityScenario or Robolectric starts the
     * activities, and the rule queries whatever Compose content they set.
     */
    @get:Rule
    val rule = createEmptyComposeRule()
    private val context: Context = ApplicationProvider.getApplicationContext()
    /**
     * JUnit builds a new instance for each test, so each test gets its own server, which stop
     * closes afterwards.
     */
    private val server = XtreamServer(Paths.get("stubs/xtream"))

    @After
    fun stop() = server.close()

    companion object {
        /** Runs the main looper (and its clock) until text shows. */
        fun waitFor(rule: androidx.compose.ui.test.junit4.ComposeTestRule, text: String) {
            // Once this wall-clock deadline passes, check throws IllegalStateException naming the
            // text, so a screen that never appears fails the test instead of hanging it.
            val end = System.currentTimeMillis() + 20_000
            while (rule.onAllNodes(hasText(text, substring = true)).fetchSemanticsNodes().isEmpty()) {
                check(System.currentTimeMillis() < end) { "no \"$text\" on screen" }
                // Moves the looper's clock 100 ms forward and runs what falls due, so delayed
                // posts make progress; the sleep gives real time to network threads.
                ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS)
                Thread.sleep(20)
            }
        }

        /** The initial load over the active portal, up to the intent it hands off to the home with. */
        fun handOff(rule: androidx.compose.ui.test.junit4.ComposeTestRule): Intent {
            // use closes the load scenario when the intent is returned, so the caller gets the
            // hand-off intent after its sender is gone.
            ActivityScenario.launch(LiveTvInitialLoadActivity::class.java).use { load ->
                load.onActivity { it.findViewById<android.view.View>(android.R.id.content)!!.viewTreeObserver.dispatchOnDraw() }
                val application = shadowOf(ApplicationProvider.getApplicationContext<android.app.Application>())
                val end = System.currentTimeMillis() + 20_000
                while (true) {
                    // nextStartedActivity takes the intent off the queue as it returns it; the
                    // first activity that anything in the app starts ends the wait.
                    application.nextStartedActivity?.let { return it }
                    check(System.currentTimeMillis() < end) { "no hand-off" }
                    ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS)
                    Thread.sleep(20)
                }
            }
        }

        /** Back, once the composition has caught up with the last input (its back handlers are in place). */
        fun back(rule: androidx.compose.ui.test.junit4.ComposeTestRule, scenario: ActivityScenario<out Activity>) {
            // Waiting first lets the dispatcher see the back handlers that the screen reached by
            // the last input has installed.
            rule.waitForIdle()
            // The cast holds only for ComponentActivity subclasses; anything else throws
            // ClassCastException.
            scenario.onActivity { (it as androidx.activity.ComponentActivity).onBackPressedDispatcher.onBackPressed() }
            // Runs the posts the back press queued, without advancing the clock.
            ShadowLooper.idleMainLooper()
        }
    }

    @Test
    fun theLanguageResetDropsTheContentLanguageForTheAppLanguage() {
        val prefs = context.getSharedPreferences("qsai_app_language", Context.MODE_PRIVATE)
        // commit, not apply, writes synchronously, so both tags are stored before the action reads
        // them.
        prefs.edit().putString("language_tag", "de").putString("content_language_tag", "fr").commit()
        // Starting from French shows that the action replaced the value, not that it was already
        // German.
        val state = mutableStateOf<Any?>(Language.FRENCH)
        // get() on the controller returns the instance without running onCreate; the action gets
        // it, the state and 2, and runs directly with no UI.
        MainActivityAction(Robolectric.buildActivity(MainActivity::class.java).get(), state, 2).invoke()
        // The stored app tag "de" comes back as GERMAN, and the content-language key is removed
        // rather than overwritten.
        assertEquals(Language.GERMAN, state.value)
        assertNull(prefs.getString("content_language_tag", null))
    }

    @Test
    fun theLoadHandsOffToTheHomeWhoseSectionsOpenAndWhoseBackAsksBeforeLeaving() {
        // x1 points at the local server as user demo; it is saved and made active before the load
        // reads it.
        PortalUtils.saveOrUpdatePortal(context, SourceConfig("x1", "Stand-in", PortalType.API, server.baseUrl(), "demo", "demo-pass", "", true))
        PortalUtils.setActivePortalId(context, "x1")
        val handOff = handOff(rule)
        assertEquals(MainActivity::class.java.name, handOff.component!!.className)
        // The boolean extra marks the intent as coming from the load, unlike the direct start in
        // the last test.
        assertTrue(handOff.getBooleanExtra("portal_load_handoff", false))
        ActivityScenario.launch<MainActivity>(handOff).use { home ->
            // The hand-off opens live TV for the new session and frees the remote.
            waitFor(rule, "Favourites")
            // Once live TV shows, the remote's keys are no longer blocked.
            home.onActivity { assertTrue(!it.remoteKeysBlocked) }
            // The first back leaves live TV for the home, whose menu shows Movies and the active
            // portal's name.
            back(rule, home)
            waitFor(rule, "Movies")
            rule.onNodeWithText("Stand-in").assertExists()
            rule.onNodeWithText("Movies").performClick()
            rule.waitForIdle()
            // With Movies opened, the portals entry is no longer on screen.
            rule.onNodeWithText("Portals").assertDoesNotExist()
            // Back from Movies returns to the home; a further back there asks before leaving, and
            // Exit finishes the activity.
            back(rule, home)
            waitFor(rule, "Series")
            back(rule, home)
            waitFor(rule, "Leave the app?")
            rule.onNodeWithText("Exit").performClick()
            // Runs the finish that Exit posted before isFinishing is checked.
            ShadowLooper.idleMainLooper()
            home.onActivity { assertTrue(it.isFinishing) }
        }
    }

    @Test
    fun aDirectStartOpensLiveTvWhoseOverlayClears() {
        PortalUtils.saveOrUpdatePortal(context, SourceConfig("x1", "Stand-in", PortalType.API, server.baseUrl(), "demo", "demo-pass", "", true))
        PortalUtils.setActivePortalId(context, "x1")
        // Started as the gate's Continue starts it: no hand-off, so live TV opens from the home.
        ActivityScenario.launch(MainActivity::class.java).use {
            waitFor(rule, "Live TV")
            rule.onNodeWithText("Live TV").performClick()
            // The country label for "UK" is compared in the form ChannelNames gives for this
            // context, not as the raw code.
            waitFor(rule, ChannelNames.localizeLabel(context, "UK"))
            // The overlay's closing ramp runs on delays, which the rule's clock runs.
            rule.mainClock.advanceTimeBy(1_000)
            // After one simulated second, the preparing overlay is gone.
            rule.onNodeWithText("Preparing Live TV").assertDoesNotExist()
        }
    }
}
