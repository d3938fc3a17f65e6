/*
 * Drives the home screen's Search end to end under Robolectric against two local servers: a portal
 * serving files under stubs/xtream and a movie-metadata service. Before each test
 * MoviesTest.standIns is given both servers, and after each test both are stopped. Each test first
 * opens Movies down to one category so the catalogue is loaded, then clicks through the UI. Waits
 * go through waitFor on visible text, so each step proceeds only once the expected screen has
 * rendered.
 */
package app.actor

import android.content.Context
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextReplacement
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import app.vod.MoviesTest
import com.quaratix.tv.MainActivity
import com.quaratix.tv.MainActivityTest.Companion.back
import com.quaratix.tv.MainActivityTest.Companion.handOff
import com.quaratix.tv.MainActivityTest.Companion.waitFor
import java.nio.file.Paths
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import tmdb.TmdbStandIn
import xtream.XtreamServer

/** The home's Search over the catalogue the Movies section loaded, on the Xtream and TMDB stand-ins. */
@RunWith(RobolectricTestRunner::class)
class SearchTest {
    /**
     * The rule starts no activity itself; each test launches MainActivity through ActivityScenario
     * and closes it with use.
     */
    @get:Rule
    val rule = createEmptyComposeRule()
    private val context: Context = ApplicationProvider.getApplicationContext()
    /**
     * The path is relative, so it resolves against the working directory the tests run in.
     */
    private val server = XtreamServer(Paths.get("stubs/xtream"))
    private val tmdb = TmdbStandIn.start("stand-in-key")

    @Before
    fun portalAndTmdbOnStandIns() = MoviesTest.standIns(context, server, tmdb)

    /**
     * JUnit runs this after every test, passed or failed, so neither server outlives the test that
     * started it.
     */
    @After
    fun stop() {
        server.close()
        tmdb.stop()
    }

    /** The home's Movies entry, down to the drama category (the catalogue the search looks in). */
    private fun moviesLoaded(home: ActivityScenario<MainActivity>) {
        // Picking the drama category and waiting for one of its titles confirms that the catalogue
        // Search reads from has been fetched.
        MoviesTest.openMovies(rule, home)
        rule.onNodeWithText("EN | Drama").performClick()
        waitFor(rule, "EN | Night Orchard")
    }

    private fun search(text: String) {
        // onNode fails unless exactly one node accepts text. performTextReplacement replaces the
        // whole field, so each call searches for exactly the given text instead of appending to
        // the last query.
        rule.onNode(hasSetTextAction()).performTextReplacement(text)
        rule.waitForIdle()
    }

    @Test
    fun aTitleFoundOpensItsDetailsAndBackReturnsToTheResults() {
        ActivityScenario.launch<MainActivity>(handOff(rule)).use { home ->
            moviesLoaded(home)
            // Backing out of Movies returns to the home, where the Search entry is offered.
            back(rule, home)
            waitFor(rule, "Search")
            rule.onNodeWithText("Search").performClick()
            // A lower-case fragment from the middle of the title still finds it.
            search("orch")
            waitFor(rule, "EN | Night Orchard")
            rule.onNodeWithText("EN | Night Orchard").performClick()
            waitFor(rule, "Two sisters keep an orchard alive through one impossible winter.")
            back(rule, home)
            waitFor(rule, "EN | Night Orchard")
            // After back, the result is listed again and no plot text remains, so back closed the
            // details, not the search.
            assertTrue(rule.onAllNodes(hasText("Two sisters", substring = true)).fetchSemanticsNodes().isEmpty())
            // A query with no hits shows a message instead of an empty list.
            search("zz")
            waitFor(rule, "Nothing matches this search.")
        }
    }

    @Test
    fun aCastMemberListsTheTitlesTiedToThatPerson() {
        ActivityScenario.launch<MainActivity>(handOff(rule)).use { home ->
            moviesLoaded(home)
            // The details list the cast. Clicking a cast member must list this title, but not
            // Harbor Lights.
            rule.onNodeWithText("EN | Night Orchard").performClick()
            waitFor(rule, "Ilse Brandt")
            rule.onNodeWithText("Ilse Brandt").performClick()
            waitFor(rule, "EN | Night Orchard")
            assertTrue(rule.onAllNodes(hasText("EN | Harbor Lights", substring = true)).fetchSemanticsNodes().isEmpty())
        }
    }
}
