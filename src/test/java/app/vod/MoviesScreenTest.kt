package app.vod

import androidx.compose.ui.test.hasText
import android.content.pm.ActivityInfo
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.test.core.app.ActivityScenario
import app.config.AppConfig
import app.metadata.CastMember
import app.model.PortalType
import app.model.SourceConfig
import com.quaratix.tv.QsaiApp
import com.quaratix.tv.ui.vod.VodPlayerActivity
import java.nio.file.Paths
import java.util.concurrent.TimeUnit
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper
import tmdb.TmdbStandIn
import xtream.XtreamServer

@RunWith(RobolectricTestRunner::class)
class MoviesScreenTest {
    @get:Rule
    val rule = createEmptyComposeRule()
    private val server = XtreamServer(Paths.get("stubs/xtream"))
    private lateinit var tmdb: TmdbStandIn
    private val actors = mutableListOf<CastMember>()
    private lateinit var host: ActivityScenario<ComponentActivity>

    @Before
    fun portalAndTmdbOnStandIns() {
        tmdb = TmdbStandIn.start("stand-in-key")
        QsaiApp.appContext.getSharedPreferences("qsai_tmdb_settings", 0).edit()
            .putString("api_base", tmdb.apiBase()).putString("image_base", tmdb.apiBase()).putString("api_key", "stand-in-key").commit()
        AppConfig.setPortal(SourceConfig("x1", "Stand-in", PortalType.API, server.baseUrl(), "demo", "demo-pass", "", true))
        // Hosted directly until the home (MainActivity) is built.
        shadowOf(QsaiApp.appContext.packageManager).addOrUpdateActivity(
            ActivityInfo().apply { name = ComponentActivity::class.java.name; packageName = QsaiApp.appContext.packageName }
        )
        host = ActivityScenario.launch(ComponentActivity::class.java)
        host.onActivity { it.setContent { MoviesScreen(null, null, {}, { actors.add(it) }) } }
    }

    @After
    fun stop() {
        host.close()
        server.close()
        tmdb.stop()
    }

    private fun waitFor(text: String) {
        val end = System.currentTimeMillis() + 20_000
        while (rule.onAllNodes(hasText(text, substring = true)).fetchSemanticsNodes().isEmpty()) {
            check(System.currentTimeMillis() < end) { "no \"$text\" on screen" }
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS)
            Thread.sleep(20)
        }
    }

    @Test
    fun aCategorysMovieShowsItsTmdbDetailsAndPlays() {
        // The first load shows the first group's first category.
        waitFor("EN | Harbor Lights (2019)")
        rule.onNodeWithText("EN | Drama").performClick()
        waitFor("EN | Night Orchard")
        rule.onNodeWithText("EN | Night Orchard").performClick()
        waitFor("Two sisters keep an orchard alive through one impossible winter.")
        rule.onNodeWithText("Night Orchard").assertExists()
        rule.onNodeWithText("2015").assertExists()
        rule.onNodeWithText("Ilse Brandt").performClick()
        assertEquals(listOf("Ilse Brandt"), actors.map { it.name })
        rule.onNodeWithText("Play").performClick()
        val started = shadowOf(QsaiApp.appContext as android.app.Application).nextStartedActivity
        assertEquals(VodPlayerActivity::class.java.name, started.component!!.className)
        assertEquals("503", started.getStringExtra("extra_movie_id"))
        assertEquals("mp4", started.getStringExtra("extra_container_extension"))
        assertEquals("Night Orchard", started.getStringExtra("extra_subtitle_title"))
        assertEquals(2015, started.getIntExtra("extra_subtitle_year", 0))
    }

    @Test
    fun aMovieWithNoTmdbMatchStillOpens() {
        // Listed under its cleaned title ("[HDRIP]" dropped).
        waitFor("EN | Completely Unknown Film")
        rule.onNodeWithText("EN | Completely Unknown Film").performClick()
        waitFor("No description.")
        rule.onNodeWithText("EN | Completely Unknown Film").assertExists()
        rule.onNodeWithText("Play").assertExists()
    }
}
