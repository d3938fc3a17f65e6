/*
 * Shows PortalActivity's stored portals as a list of cards with open or select, edit, delete and
 * add buttons, and confirms deletions in a dialog. The callbacks are built once per activity and
 * reused across recompositions. Deleting takes two steps: the card's button only records the
 * portal in confirmPortal and "delete" in confirmAction, and the dialog drawn from those fields
 * calls the delete handler. A focusPortalKey that matches a portal moves focus to that portal's
 * card.
 */
package app.portal

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.model.PortalType
import app.model.SourceConfig
import com.quaratix.tv.R
import com.quaratix.tv.login.PortalActivity
import java.text.DateFormat
import java.util.Date

/** The portal list: one card per stored portal, the active one marked; select, edit, delete, add. */
@Composable
fun PortalListScreen(activity: PortalActivity) {
    // Because remember is keyed on activity, each handler is built once, and a new activity
    // instance rebuilds them all.
    val open = remember(activity) { PortalActionHandler(activity, 0) }
    val select = remember(activity) { PortalActionHandler(activity, 1) }
    val edit = remember(activity) { PortalActionHandler(activity, 2) }
    val delete = remember(activity) { PortalActionHandler(activity, 3) }
    val lastUsed = remember(activity) { PortalActionHandler(activity, 4) }
    val dismissConfirm = remember(activity) { PortalNavigationAction(activity, 0) }
    val add = remember(activity) { PortalNavigationAction(activity, 1) }
    val portals = activity.portals.value
    val active = activity.activePortal.value
    val focusKey = activity.focusPortalKey.value
    // One requester serves the whole list, and only cards whose normalized id equals focusKey
    // attach it.
    val focus = remember { FocusRequester() }
    Column(Modifier.fillMaxSize().background(Color(0xFF101418)).padding(32.dp), verticalArrangement = Arrangement.spacedBy(12.dp)) {
        Text(stringResource(R.string.portal_list_title), color = Color.White)
        if (portals.isEmpty()) {
            Text(stringResource(R.string.portal_list_empty), color = Color(0xFFB0BEC5))
        }
        LazyColumn(Modifier.weight(1f, fill = false), verticalArrangement = Arrangement.spacedBy(8.dp)) {
            // Items are keyed by portal id, which LazyColumn requires to be unique within the
            // list.
            items(portals, key = { it.id }) { portal ->
                val isActive = active != null && active.id == portal.id
                // Focus matching uses the normalized portal's id, whereas isActive compares raw
                // ids.
                val requested = focusKey != null && focusKey == portal.normalized().id
                Row(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
                    // Clicking the active portal's card opens it, and clicking any other card
                    // selects it.
                    Button(
                        onClick = { if (isActive) open.invoke(portal) else select.invoke(portal) },
                        modifier = (if (requested) Modifier.focusRequester(focus) else Modifier).weight(1f),
                        colors = ButtonDefaults.buttonColors(containerColor = if (isActive) Color(0xFF2E7D32) else Color(0xFF37474F)),
                    ) {
                        // A null result leaves the time off the label. Otherwise the value is read
                        // as epoch milliseconds and formatted in the default locale.
                        val used = lastUsed.invoke(portal) as Long?
                        val kind = if (portal.type == PortalType.STALKER) "Stalker" else "Xtream"
                        val marker = if (isActive) " · " + stringResource(R.string.portal_active) else ""
                        val time = if (used != null) " · " + DateFormat.getDateTimeInstance().format(Date(used)) else ""
                        // A blank name shows the URL instead, and every type other than STALKER is
                        // labelled Xtream.
                        Text("${portal.name.ifBlank { portal.url }} ($kind)$marker$time", color = Color.White)
                    }
                    OutlinedButton(onClick = { edit.invoke(portal) }) { Text(stringResource(R.string.portal_edit), color = Color.White) }
                    // Delete only records the pending portal and action, and nothing is removed
                    // until the dialog below confirms.
                    OutlinedButton(onClick = {
                        activity.confirmPortal.value = portal
                        activity.confirmAction.value = "delete"
                    }) { Text(stringResource(R.string.portal_delete), color = Color(0xFFFF8A80)) }
                }
            }
        }
        Button(onClick = { add.invoke() }) { Text(stringResource(R.string.portal_add)) }
    }
    // Focus is requested only when the key matches a portal in the current list. The effect runs
    // once per new key, and runCatching discards any exception from requestFocus.
    if (focusKey != null && portals.any { it.normalized().id == focusKey }) {
        LaunchedEffect(focusKey) { runCatching { focus.requestFocus() } }
    }
    val pending = activity.confirmPortal.value
    // Any confirmAction other than "delete" keeps the dialog hidden, even with a pending portal.
    if (pending != null && activity.confirmAction.value == "delete") {
        // Confirm calls dismissConfirm before delete. Delete receives pending, the portal read
        // when this dialog was composed, not a later value of confirmPortal.
        AlertDialog(
            onDismissRequest = { dismissConfirm.invoke() },
            title = { Text(stringResource(R.string.portal_delete_confirm, pending.name.ifBlank { pending.url })) },
            confirmButton = {
                Button(onClick = {
                    dismissConfirm.invoke()
                    delete.invoke(pending)
                }) { Text(stringResource(R.string.portal_delete)) }
            },
            dismissButton = { OutlinedButton(onClick = { dismissConfirm.invoke() }) { Text(stringResource(R.string.cancel)) } },
        )
    }
}
