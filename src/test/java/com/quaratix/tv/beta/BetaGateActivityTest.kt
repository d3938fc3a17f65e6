/*
 * Checks that the beta gate refuses an email that the local access server rejects: it shows the
 * refusal, starts nothing and stores no signature. The field initializer points
 * BetaAccessCheck.serverUrl at the server before any activity launches, and stop closes it after
 * the test.
 */
package com.quaratix.tv.beta

import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextInput
import androidx.test.core.app.ActivityScenario
import beta.BetaAccessCheck
import beta.BetaAccessManager
import beta.BetaAccessServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper

@RunWith(RobolectricTestRunner::class)
class BetaGateActivityTest {
    @get:Rule
    val rule = createEmptyComposeRule()
    private val server = BetaAccessServer().also { BetaAccessCheck.serverUrl = it.url() }

    @After
    fun stop() = server.close()

    @Test
    fun anEmailTheServerRefusesStaysBehindTheGate() {
        ActivityScenario.launch(BetaGateActivity::class.java).use { scenario ->
            rule.onNodeWithText("Email").performTextInput("someone@mail.example")
            rule.onNodeWithText("Check access").performClick()
            // Polls for up to 20 s of wall time. idleMainLooper() with no duration runs only tasks
            // already due and does not move the clock, so progress here comes from the real-time
            // sleep.
            val end = System.currentTimeMillis() + 20_000
            while (rule.onAllNodes(hasText("This email has no beta access.")).fetchSemanticsNodes().isEmpty()) {
                check(System.currentTimeMillis() < end) { "no refusal shown" }
                ShadowLooper.idleMainLooper()
                Thread.sleep(20)
            }
            // One click sends exactly one request, and the recorded request text contains the
            // typed email.
            assertEquals(1, server.requests.size)
            assertTrue(server.requests[0].contains("someone@mail.example"))
            rule.onNodeWithText("Continue").assertDoesNotExist()
            // The gate started no other activity, so the user stays on it.
            scenario.onActivity { assertNull(shadowOf(it).nextStartedActivity) }
            assertNull(BetaAccessManager.prefs().getString("signature", null))
        }
    }
}
