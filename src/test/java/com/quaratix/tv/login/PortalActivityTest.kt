/*
 * Drives the portal list in PortalActivity over two stored portals, which are set up fresh before
 * each test with p1 (Xtream) active and p2 (Stalker). Picking a row activates it and starts the
 * initial live-TV load. Deleting goes through a confirm dialog and makes the remaining portal
 * active. Edit starts LoginActivity with the portal's original fields as extras. The tests read
 * the stored list back through PortalUtils after each step.
 */
package com.quaratix.tv.login

import android.content.Context
import androidx.compose.ui.test.hasAnyAncestor
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.isDialog
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import app.model.PortalType
import app.model.SourceConfig
import app.portal.util.PortalUtils
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class PortalActivityTest {
    @get:Rule
    val rule = createEmptyComposeRule()
    private val context: Context = ApplicationProvider.getApplicationContext()

    @Before
    fun twoPortals() {
        PortalUtils.savePortals(context, arrayListOf(
            SourceConfig("p1", "Home Xtream", PortalType.API, "http://127.0.0.1:1", "u", "p", "", true),
            SourceConfig("p2", "Box Stalker", PortalType.STALKER, "http://127.0.0.1:2/c", "", "", "00:1A:79:00:00:01", false),
        ))
        // Sets the active id explicitly, alongside the isActive flags inside the configs.
        PortalUtils.setActivePortalId(context, "p1")
    }

    @Test
    fun selectingAPortalActivatesItAndStartsTheInitialLoad() {
        ActivityScenario.launch(PortalActivity::class.java).use { scenario ->
            rule.onNodeWithText("Home Xtream (Xtream) · active", substring = true).assertExists()
            rule.onNodeWithText("Box Stalker (Stalker)", substring = true).performClick()
            // The test reads the activation right after the click, before checking what the
            // activity started.
            assertEquals("p2", PortalUtils.getActivePortal(context).id)
            scenario.onActivity {
                assertEquals(LiveTvInitialLoadActivity::class.java.name, shadowOf(it).nextStartedActivity.component!!.className)
            }
        }
    }

    @Test
    fun deleteAfterConfirmAndEditOpensTheFormWithTheOriginal() {
        ActivityScenario.launch(PortalActivity::class.java).use { scenario ->
            rule.onAllNodesWithText("Delete")[0].performClick()
            rule.onNodeWithText("Delete Home Xtream?").assertExists()
            // Besides the dialog's button, the rows still show their own Delete buttons, so only
            // the dialog-ancestor matcher narrows the match to the single node that onNode
            // requires.
            rule.onNode(hasText("Delete") and hasAnyAncestor(isDialog())).performClick()
            rule.onNodeWithText("Home Xtream", substring = true).assertDoesNotExist()
            // The deleted portal was active: the remaining one takes over.
            assertEquals(listOf("p2"), PortalUtils.loadPortals(context).map { (it as SourceConfig).id })
            assertEquals("p2", PortalUtils.getActivePortal(context).id)

            // onNodeWithText needs exactly one match, which holds only because the delete left a
            // single row.
            rule.onNodeWithText("Edit").performClick()
            scenario.onActivity {
                val intent = shadowOf(it).nextStartedActivity
                assertEquals(LoginActivity::class.java.name, intent.component!!.className)
                // The extras carry the id, the type as its enum name and the MAC of the remaining
                // portal.
                assertEquals("p2", intent.getStringExtra("portal_original_id"))
                assertEquals("STALKER", intent.getStringExtra("portal_original_type"))
                assertEquals("00:1A:79:00:00:01", intent.getStringExtra("portal_original_mac"))
            }
        }
    }
}
