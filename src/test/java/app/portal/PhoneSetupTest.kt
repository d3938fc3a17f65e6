/*
 * Runs LoginActivity's phone setup with an empty Compose rule and calls the assistant's HTTP
 * server with OkHttp. Before each test, a free port is written to the system property
 * qsai.assistant.port, and base points at it. The first test posts a STALKER portal, sees its MAC
 * in the form, and advances the looper 600 ms so the assistant stops. It then saves and checks the
 * stored portal. The second test posts an empty payload and a truncated one, stops setup by hand
 * and checks that no portal was saved.
 */
package app.portal

import android.content.Context
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import app.model.PortalType
import app.portal.util.PortalUtils
import com.quaratix.tv.login.LoginActivity
import java.io.IOException
import java.net.ServerSocket
import java.util.concurrent.TimeUnit
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertThrows
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper

/** The portal form's phone setup: a phone posts a portal to the assistant's server over loopback. */
@RunWith(RobolectricTestRunner::class)
class PhoneSetupTest {
    @get:Rule
    val rule = createEmptyComposeRule()
    private val context: Context = ApplicationProvider.getApplicationContext()
    /**
     * A 5 s read timeout keeps a silent server from hanging a test.
     */
    private val client = OkHttpClient.Builder().readTimeout(5, TimeUnit.SECONDS).build()
    private lateinit var base: String

    @Before
    fun freePort() {
        // Port 0 asks the OS for any free port. use closes the socket straight away, which
        // releases the port for the assistant.
        ServerSocket(0).use {
            System.setProperty("qsai.assistant.port", it.localPort.toString())
            base = "http://127.0.0.1:${it.localPort}"
        }
    }

    /**
     * Returns the status code and the whole body text; use closes the response afterwards.
     */
    private fun call(request: Request.Builder): Pair<Int, String> =
        client.newCall(request.build()).execute().use { it.code to it.body!!.string() }

    private fun post(json: String) = call(Request.Builder().url("$base/tv-portal").post(json.toRequestBody("application/json".toMediaType())))

    @Test
    fun aPostedPortalFillsTheFormAndIsSaved() {
        ActivityScenario.launch(LoginActivity::class.java).use {
            rule.onNodeWithText("Phone setup").performScrollTo().performClick()
            rule.waitForIdle()
            // Once phone setup is on, the status endpoint answers with the device name and ready
            // set to true.
            assertEquals(200 to "{\"device\":\"QSAI TV\",\"ready\":true}", call(Request.Builder().url("$base/status")))
            val portal = "{\"type\":\"STALKER\",\"name\":\"Lounge\",\"url\":\"http://127.0.0.1:2/c/\",\"mac\":\"00:1a:79:00:00:01\"}"
            assertEquals(200, post(portal).first)
            rule.waitForIdle()
            rule.onNodeWithText("00:1a:79:00:00:01").assertExists()
            // Half a second later the assistant switches itself off and its server stops.
            ShadowLooper.idleMainLooper(600, TimeUnit.MILLISECONDS)
            rule.waitForIdle()
            rule.onNodeWithText("Phone setup").assertExists()
            // After the switch-off, a status call fails to connect, so OkHttp throws an
            // IOException.
            assertThrows(IOException::class.java) { call(Request.Builder().url("$base/status")) }
            rule.onNodeWithText("Save").performScrollTo().performClick()
        }
        val saved = PortalUtils.getActivePortal(context)
        assertEquals(listOf(PortalType.STALKER, "Lounge", "http://127.0.0.1:2/c", "00:1A:79:00:00:01"),
            listOf(saved.type, saved.name, saved.url, saved.macAddress))
    }

    @Test
    fun aBadPayloadIsRefusedAndChangesNothing() {
        ActivityScenario.launch(LoginActivity::class.java).use {
            rule.onNodeWithText("Phone setup").performScrollTo().performClick()
            rule.waitForIdle()
            // An empty body gives 400 with "Missing payload", and truncated JSON gives 500.
            assertEquals(400 to "Missing payload", post(""))
            assertEquals(500, post("{\"type\":").first)
            ShadowLooper.idleMainLooper(600, TimeUnit.MILLISECONDS)
            rule.waitForIdle()
            // "Stop phone setup" is still shown after 600 ms, so after bad payloads the assistant
            // stays on until stopped by hand.
            rule.onNodeWithText("Stop phone setup").assertExists().performClick()
            rule.waitForIdle()
        }
        // No active portal means nothing from the refused payloads was saved.
        assertNull(PortalUtils.getActivePortal(context))
    }
}
