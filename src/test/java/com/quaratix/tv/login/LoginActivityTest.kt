/*
 * Drives the portal form in LoginActivity in its two modes. For a new portal, the typed fields are
 * saved as the active portal, and the activity starts PortalActivity focused on it. In edit mode,
 * intent extras describe the original, and saving stores the edited entry under the same id and
 * keeps it active. The tests read all results back through PortalUtils on the application context
 * the activities also use.
 */
package com.quaratix.tv.login

import android.content.Context
import android.content.Intent
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import androidx.compose.ui.test.performTextInput
import androidx.compose.ui.test.performTextReplacement
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import app.model.PortalType
import app.model.SourceConfig
import app.portal.util.PortalUtils
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class LoginActivityTest {
    @get:Rule
    val rule = createEmptyComposeRule()
    private val context: Context = ApplicationProvider.getApplicationContext()

    @Test
    fun aNewXtreamPortalIsSavedActiveAndTheListOpensOnIt() {
        ActivityScenario.launch(LoginActivity::class.java).use { scenario ->
            rule.onNodeWithText("Name").performTextInput("Living room")
            rule.onNodeWithText("Portal URL").performTextInput("http://127.0.0.1:8080/")
            rule.onNodeWithText("Username").performTextInput("demo")
            rule.onNodeWithText("Password").performTextInput("demo-pass")
            // performScrollTo brings Save into the shown part of the form first, so the click
            // lands on a displayed node.
            rule.onNodeWithText("Save").performScrollTo().performClick()
            val saved = PortalUtils.getActivePortal(context)
            assertEquals(listOf("Living room", "http://127.0.0.1:8080", "demo", "demo-pass", true),
                listOf(saved.name, saved.url, saved.username, saved.password, saved.isActive))
            scenario.onActivity {
                val intent = shadowOf(it).nextStartedActivity
                assertEquals(PortalActivity::class.java.name, intent.component!!.className)
                // focus_portal_key carries the saved portal's id, so the list can open on that
                // entry.
                assertEquals(saved.id, intent.getStringExtra("focus_portal_key"))
            }
        }
    }

    @Test
    fun editModeReplacesTheOriginalAndKeepsItActive() {
        // Two stored portals: p1 is a Stalker portal and active, p2 is an API portal.
        PortalUtils.savePortals(context, arrayListOf(
            SourceConfig("p1", "Box", PortalType.STALKER, "http://127.0.0.1:2/c", "", "", "00:1A:79:00:00:01", true),
            SourceConfig("p2", "Other", PortalType.API, "http://127.0.0.1:3", "u", "p", "", false),
        ))
        PortalUtils.setActivePortalId(context, "p1")
        // The extras describe p1 as the original; the type is passed as the enum name "STALKER".
        val edit = Intent(context, LoginActivity::class.java).putExtra("portal_is_edit", true)
            .putExtra("portal_original_id", "p1").putExtra("portal_original_name", "Box")
            .putExtra("portal_original_type", "STALKER").putExtra("portal_original_base_url", "http://127.0.0.1:2/c")
            .putExtra("portal_original_mac", "00:1A:79:00:00:01")
        ActivityScenario.launch<LoginActivity>(edit).use {
            // The MAC address field is present, so the form took the Stalker type from the extras.
            rule.onNodeWithText("MAC address").assertExists()
            // The name field is found by its prefilled value "Box" and replaced.
            rule.onNodeWithText("Box").performTextReplacement("Bedroom box")
            rule.onNodeWithText("Save").performClick()
        }
        val portals = PortalUtils.loadPortals(context).map { it as SourceConfig }
        // Worked example: [p1 Box, p2 Other] becomes [p2 Other, p1 Bedroom box], so the edited
        // entry keeps its id but moves to the end of the stored list.
        assertEquals(listOf("p2" to "Other", "p1" to "Bedroom box"), portals.map { it.id to it.name })
        assertEquals("p1", PortalUtils.getActivePortal(context).id)
    }
}
