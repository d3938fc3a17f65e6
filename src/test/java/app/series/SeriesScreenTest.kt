/*
 * Launches MainActivity on an Xtream portal saved as active under id x1. The XtreamServer's
 * streamHost is set to a MediaServer URL, so episode playback ends up requesting from the media
 * server. The series helper waits for Favourites, goes back once, then clicks Series and each
 * given text in turn, waiting for each to appear. One test follows an episode to the
 * SeriesEpisodePlayerActivity intent and the media request it causes; the other checks the
 * empty-series message and the back path.
 */
package app.series

import android.content.Context
import android.content.Intent
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import app.model.PortalType
import app.model.SourceConfig
import app.portal.util.PortalUtils
import com.quaratix.tv.MainActivity
import com.quaratix.tv.MainActivityTest.Companion.back
import com.quaratix.tv.MainActivityTest.Companion.handOff
import com.quaratix.tv.MainActivityTest.Companion.waitFor
import com.quaratix.tv.ui.series.SeriesEpisodePlayerActivity
import java.nio.file.Paths
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper
import media.MediaServer
import xtream.XtreamServer

/** The home's Series section over the Xtream stand-in, its episode streams sent on to the media stand-in. */
@RunWith(RobolectricTestRunner::class)
class SeriesScreenTest {
    @get:Rule
    val rule = createEmptyComposeRule()
    private val context: Context = ApplicationProvider.getApplicationContext()
    /**
     * Both servers belong to the test instance, so each test has its own pair, which stop()
     * closes.
     */
    private val xtream = XtreamServer(Paths.get("stubs/xtream"))
    private val media = MediaServer.start()

    @Before
    fun portal() {
        // media.url("") is the media server's root.
        xtream.streamHost = media.url("")
        PortalUtils.saveOrUpdatePortal(context, SourceConfig("x1", "Stand-in", PortalType.API, xtream.baseUrl(), "demo", "demo-pass", "", true))
        PortalUtils.setActivePortalId(context, "x1")
    }

    @After
    fun stop() {
        xtream.close()
        media.close()
    }

    /** The home after the initial load, on its Series section, with series listed; then each click in turn. */
    private fun series(vararg clicks: String, then: (ActivityScenario<MainActivity>) -> Unit) {
        // handOff(rule) supplies the launch intent. The scenario is closed when the block ends,
        // after then has run.
        ActivityScenario.launch<MainActivity>(handOff(rule)).use { home ->
            waitFor(rule, "Favourites")
            back(rule, home)
            for (text in listOf("Series", *clicks)) {
                waitFor(rule, text)
                rule.onNodeWithText(text).performClick()
            }
            then(home)
        }
    }

    companion object {
        /** Runs the main looper until done holds (20 s at most). */
        fun idleUntil(done: () -> Boolean) {
            val end = System.currentTimeMillis() + 20_000
            while (!done() && System.currentTimeMillis() < end) {
                ShadowLooper.idleMainLooper()
                Thread.sleep(20)
            }
        }
    }

    @Test
    fun aSeasonsEpisodeOfASeriesPlays() = series("Glass Valley (2020)", "Season 2", "1. Glass Valley - S02E01 - Cullet") { home ->
        var intent: Intent? = null
        // nextStartedActivity is read on the activity each round and stays null until an activity
        // has been started.
        idleUntil { home.onActivity { intent = shadowOf(it).nextStartedActivity }; intent != null }
        assertEquals(SeriesEpisodePlayerActivity::class.java.name, intent!!.component!!.className)
        assertEquals(2, intent!!.getIntExtra("extra_season_number", 0))
        // The intent's stream URL is on the Xtream base, yet the first request is seen by the
        // media server under the same path.
        assertEquals("${xtream.baseUrl()}/series/demo/demo-pass/sample.ts", intent!!.getStringExtra("extra_stream_url"))
        // Building the player activity from the captured intent is what starts playback.
        Robolectric.buildActivity(SeriesEpisodePlayerActivity::class.java, intent).setup()
        idleUntil { media.requests.isNotEmpty() }
        assertEquals("/series/demo/demo-pass/sample.ts", media.requests[0].path)
    }

    @Test
    fun aSeriesWithoutEpisodesSaysSoAndBackLeavesItForTheListThenTheHome() = series("Quiet Harbour") { home ->
        waitFor(rule, "No episodes for this series.")
        // The first back leaves the empty series for the list, and the second returns to the home,
        // where Movies shows and the series title is gone.
        back(rule, home)
        waitFor(rule, "Glass Valley (2020)")
        back(rule, home)
        waitFor(rule, "Movies")
        rule.onNodeWithText("Glass Valley (2020)").assertDoesNotExist()
    }
}
