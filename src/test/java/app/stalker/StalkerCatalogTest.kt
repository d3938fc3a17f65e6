/*
 * Runs MainActivity against the portal built from portal.json. That portal's streamHost is a
 * MediaServer, and it is saved as active under id s1 with a MAC address. The started helper waits
 * for the home and goes back once, then opens an entry and waits for a known title. It clicks each
 * text in turn and returns the VodPlayerActivity intent the home starts. The movie test checks
 * paging and the resolved link; the episode test starts the player and checks the media request
 * path and its X-User-Agent header.
 */
package app.stalker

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
import app.series.SeriesScreenTest.Companion.idleUntil
import com.quaratix.tv.MainActivity
import com.quaratix.tv.MainActivityTest.Companion.back
import com.quaratix.tv.MainActivityTest.Companion.handOff
import com.quaratix.tv.MainActivityTest.Companion.waitFor
import com.quaratix.tv.ui.vod.VodPlayerActivity
import java.nio.file.Paths
import media.MediaServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import stalker.StalkerPortalStub

/** The home's Movies and Series on a Stalker portal (its stand-in), the links sent on to the media stand-in. */
@RunWith(RobolectricTestRunner::class)
class StalkerCatalogTest {
    @get:Rule
    val rule = createEmptyComposeRule()
    private val context: Context = ApplicationProvider.getApplicationContext()
    private val media = MediaServer.start()
    /**
     * streamHost is set at construction, before the portal is saved, so links the portal resolves
     * lead on to the media server.
     */
    private val portal = StalkerPortalStub(Paths.get("stubs/stalker/portal.json")).also { it.streamHost = media.url("") }

    @Before
    fun stalkerPortal() {
        // The login fields are empty and the MAC is given. The type is PortalType.STALKER.
        PortalUtils.saveOrUpdatePortal(context, SourceConfig("s1", "Stalker", PortalType.STALKER, portal.portalUrl(), "", "", "00:1A:79:00:00:01", true))
        PortalUtils.setActivePortalId(context, "s1")
    }

    @After
    fun stop() {
        portal.close()
        media.close()
    }

    /** The home after the initial load, its entry, then each text clicked in turn; then the activity it starts. */
    private fun started(entry: String, vararg clicks: String, shown: String): Intent {
        ActivityScenario.launch<MainActivity>(handOff(rule)).use { home ->
            waitFor(rule, "Favourites")
            back(rule, home)
            waitFor(rule, entry)
            rule.onNodeWithText(entry).performClick()
            // shown is awaited before any click, so the entry's first page has loaded before a
            // category or title is chosen.
            waitFor(rule, shown)
            for (text in clicks) {
                waitFor(rule, text)
                rule.onNodeWithText(text).performClick()
            }
            var intent: Intent? = null
            // If no activity starts within 20 s, intent stays null and the !! below throws.
            idleUntil { home.onActivity { intent = shadowOf(it).nextStartedActivity }; intent != null }
            assertEquals(VodPlayerActivity::class.java.name, intent!!.component!!.className)
            return intent!!
        }
    }

    @Test
    fun aCategorysFurtherPagesLoadAndPlayResolvesTheMoviesLink() {
        // Movies opens on "EN | Comedy"; "FR | Policier" holds five, two a page: pages 1-2 come when
        // it is opened, page 3 from the round robin.
        val player = started("Movies", "FR | Policier", "FR | Night Ferry", "Play", shown = "EN | Paper Moonlight")
        assertEquals("3005", player.getStringExtra("extra_movie_id"))
        val url = player.getStringExtra("extra_direct_stream_url")!!
        // The direct URL runs through the portal's /play/vod/ path and ends with the media path
        // for movie 3005.
        assertTrue(url, url.startsWith(portal.root() + "/play/vod/") && url.endsWith("/media/3005/sample.ts"))
    }

    @Test
    fun anEpisodeOfASeasonPlaysThroughItsLink() {
        // Three series, two a page: the second page is listed too.
        val player = started("Series", "EN | Lantern Bay", "Season 2", "1. The Keeper", shown = "EN | Hollow Pines")
        assertEquals("series_episode", player.getStringExtra("extra_media_type"))
        assertEquals(2, player.getIntExtra("extra_season_number", 0))
        // Building the player from the intent makes the request, which must end with
        // /media/4001-2-1/sample.ts.
        Robolectric.buildActivity(VodPlayerActivity::class.java, player).setup()
        idleUntil { media.requests.isNotEmpty() }
        assertTrue(media.requests[0].path, media.requests[0].path.endsWith("/media/4001-2-1/sample.ts"))
        // The media request carries the X-User-Agent header "Model: MAG250; Link: Ethernet".
        assertEquals("Model: MAG250; Link: Ethernet", media.requests[0].headers.getFirst("X-User-Agent"))
    }
}
