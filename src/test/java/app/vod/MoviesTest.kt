package app.vod

import android.app.Application
import android.content.Context
import androidx.compose.ui.test.junit4.ComposeTestRule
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
import com.quaratix.tv.ui.vod.VodPlayerActivity
import java.nio.file.Paths
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import tmdb.TmdbStandIn
import xtream.XtreamServer

/** The Movies section as the program reaches it: the home's Movies entry, over the Xtream and TMDB stand-ins. */
@RunWith(RobolectricTestRunner::class)
class MoviesTest {
    @get:Rule
    val rule = createEmptyComposeRule()
    private val context: Context = ApplicationProvider.getApplicationContext()
    private val server = XtreamServer(Paths.get("stubs/xtream"))
    private val tmdb = TmdbStandIn.start("stand-in-key")

    @Before
    fun portalAndTmdbOnStandIns() = standIns(context, server, tmdb)

    @After
    fun stop() {
        server.close()
        tmdb.stop()
    }

    companion object {
        /** The active portal on the Xtream stand-in, TMDB (API and images) on its stand-in. */
        fun standIns(context: Context, server: XtreamServer, tmdb: TmdbStandIn) {
            context.getSharedPreferences("qsai_tmdb_settings", 0).edit().putString("api_key", "stand-in-key")
                .putString("api_base", tmdb.apiBase()).putString("image_base", tmdb.apiBase()).commit()
            // An API portal with the stub's demo credentials, stored and then made active.
            PortalUtils.saveOrUpdatePortal(context, SourceConfig("x1", "Stand-in", PortalType.API, server.baseUrl(), "demo", "demo-pass", "", true))
            PortalUtils.setActivePortalId(context, "x1")
        }

        /** The home, then its Movies entry: the first load opens the first group's first category. */
        fun openMovies(rule: ComposeTestRule, home: ActivityScenario<MainActivity>) {
            // The home is first awaited on "Favourites", and one back press is done before the
            // Movies entry is looked for.
            waitFor(rule, "Favourites")
            back(rule, home)
            waitFor(rule, "Movies")
            rule.onNodeWithText("Movies").performClick()
            // Waiting for this title confirms that the first category's list has loaded.
            waitFor(rule, "EN | Harbor Lights (2019)")
        }
    }

    /**
     * Binds this test's compose rule so the tests can pass only the scenario.
     */
    private fun openMovies(home: ActivityScenario<MainActivity>) = openMovies(rule, home)

    @Test
    fun aCategorysMovieShowsItsTmdbDetailsAndPlays() {
        ActivityScenario.launch<MainActivity>(handOff(rule)).use { home ->
            openMovies(home)
            rule.onNodeWithText("EN | Drama").performClick()
            waitFor(rule, "EN | Night Orchard")
            rule.onNodeWithText("EN | Night Orchard").performClick()
            waitFor(rule, "Two sisters keep an orchard alive through one impossible winter.")
            rule.onNodeWithText("Night Orchard").assertExists()
            rule.onNodeWithText("2015").assertExists()
            // Play starts the VOD player; the test reads the started intent instead of running the
            // player.
            rule.onNodeWithText("Play").performClick()
            val application = shadowOf(context as Application)
            // Pops started intents one by one until one targets VodPlayerActivity; first throws
            // NoSuchElementException if the queue runs out first.
            val player = generateSequence { application.nextStartedActivity }
                .first { it.component?.className == VodPlayerActivity::class.java.name }
            assertEquals("503", player.getStringExtra("extra_movie_id"))
            assertEquals("mp4", player.getStringExtra("extra_container_extension"))
            assertEquals(server.baseUrl(), player.getStringExtra("extra_base_url"))
            assertEquals("Night Orchard", player.getStringExtra("extra_subtitle_title"))
            // Year and title for subtitle lookups come from the TMDB details, not from the listed
            // name "EN | Night Orchard".
            assertEquals(2015, player.getIntExtra("extra_subtitle_year", 0))
        }
    }

    @Test
    fun aMovieWithNoTmdbMatchStillOpensAndBackReturnsToTheList() {
        ActivityScenario.launch<MainActivity>(handOff(rule)).use { home ->
            openMovies(home)
            // Listed under its cleaned title ("[HDRIP]" dropped).
            rule.onNodeWithText("EN | Completely Unknown Film").performClick()
            // This placeholder shows once the details screen has opened without TMDB data.
            waitFor(rule, "No description.")
            rule.onNodeWithText("Play").assertExists()
            back(rule, home)
            // Back from the details must bring the category list up again, shown by its first
            // movie.
            waitFor(rule, "EN | Harbor Lights (2019)")
        }
    }
}
