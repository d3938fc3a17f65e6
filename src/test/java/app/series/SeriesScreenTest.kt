package app.series

import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import app.config.AppConfig
import app.model.PortalType
import app.model.SourceConfig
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
import stubs.media.MediaServer
import xtream.XtreamServer

@RunWith(RobolectricTestRunner::class)
class SeriesScreenTest {
    @get:Rule
    val rule = createEmptyComposeRule()
    private val xtream = XtreamServer(Paths.get("stubs/xtream"))
    private val media = MediaServer.start()

    @Before
    fun portal() {
        xtream.streamHost = media.url("")
        AppConfig.setPortal(SourceConfig("p1", "Stand-in", PortalType.API, xtream.baseUrl(), "demo", "demo-pass", "", true))
    }

    @After
    fun stop() {
        xtream.close()
        media.close()
    }

    private fun series(): ComponentActivity {
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        activity.setContent { SeriesUi.SeriesScreen(null, null, {}, {}) }
        return activity
    }

    private fun click(text: String) {
        rule.waitUntil(20_000) { rule.onAllNodesWithText(text).fetchSemanticsNodes().isNotEmpty() }
        rule.onNodeWithText(text).performClick()
    }

    @Test
    fun aSeasonsEpisodePlaysFromTheCatalogue() {
        val activity = series()
        click("Glass Valley (2020)")
        click("Season 2")
        click("1. Glass Valley - S02E01 - Cullet")
        val intent = shadowOf(activity).nextStartedActivity
        assertEquals(SeriesEpisodePlayerActivity::class.java.name, intent.component!!.className)
        assertEquals("sample", intent.getStringExtra("extra_episode_id"))
        assertEquals(2, intent.getIntExtra("extra_season_number", 0))
        assertEquals("ts", intent.getStringExtra("extra_container_extension"))
        assertEquals("${xtream.baseUrl()}/series/demo/demo-pass/sample.ts", intent.getStringExtra("extra_stream_url"))
        Robolectric.buildActivity(SeriesEpisodePlayerActivity::class.java, intent).setup()
        val end = System.currentTimeMillis() + 20_000
        while (media.requests.isEmpty() && System.currentTimeMillis() < end) {
            ShadowLooper.idleMainLooper()
            Thread.sleep(20)
        }
        assertEquals("/series/demo/demo-pass/sample.ts", media.requests[0].path)
    }

    @Test
    fun aSeriesWithoutEpisodesSaysSo() {
        series()
        click("Quiet Harbour")
        rule.waitUntil(20_000) { rule.onAllNodesWithText("No episodes for this series.").fetchSemanticsNodes().isNotEmpty() }
    }
}
