/*
 * A Compose form for editing one portal, either Xtream (URL, username, password) or Stalker (URL,
 * MAC). Each field lives in its own MutableState, seeded from the given portal. The same state
 * objects are bound to the text fields and also handed to the phone-setup assistant effect, so
 * values arriving from a phone show up in the form. Saving builds a SourceConfig from the fields
 * and passes it to onSave. It keeps the portal's id only when the login is unchanged.
 */
@file:JvmName("PortalScreens")

package app.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.PasswordVisualTransformation
import androidx.compose.ui.unit.dp
import app.model.PortalType
import app.model.SourceConfig
import app.portal.AssistantServerEffect
import app.portal.NsdHttpServer
import com.quaratix.tv.R

/**
 * The portal form: Xtream (URL, username, password) or Stalker (URL, MAC). Seeded from [portal];
 * save hands the edited portal to [onSave].
 */
@Composable
fun PortalEditor(portal: SourceConfig, onSave: (SourceConfig) -> Any?) {
    // Keyed on portal, so passing a different portal resets every field to its values.
    // Recomposition with the same portal keeps the user's edits.
    val typeState = remember(portal) { mutableStateOf(portal.type) }
    val nameState = remember(portal) { mutableStateOf(portal.name) }
    val urlState = remember(portal) { mutableStateOf(portal.url) }
    val usernameState = remember(portal) { mutableStateOf(portal.username) }
    val passwordState = remember(portal) { mutableStateOf(portal.password) }
    val macState = remember(portal) { mutableStateOf(portal.macAddress) }
    // The delegated vars read and write the same state objects that go to AssistantServerEffect,
    // so edits from either side land in one place.
    var type by typeState
    var name by nameState
    var url by urlState
    var username by usernameState
    var password by passwordState
    var mac by macState
    // Phone setup: while on, the assistant's server lets a phone post a portal into these fields.
    val context = LocalContext.current
    // Not keyed on portal, so the assistant toggle and its server holder survive a change of
    // portal.
    val assistantState = remember { mutableStateOf(false) }
    val assistantServer = remember { mutableStateOf<NsdHttpServer?>(null) }
    // The effect restarts on each toggle, and the previous result is disposed before the next
    // runs. The cast throws if the effect returns anything other than a DisposableEffectResult.
    DisposableEffect(assistantState.value) {
        AssistantServerEffect(context, assistantState, urlState, usernameState, passwordState, macState, typeState, nameState,
            assistantServer).invoke(this) as DisposableEffectResult
    }
    val field = Modifier.fillMaxWidth()
    Column(Modifier.fillMaxSize().background(Color(0xFF101418)).verticalScroll(rememberScrollState()).padding(32.dp), verticalArrangement = Arrangement.spacedBy(8.dp)) {
        Text(stringResource(R.string.portal_editor_title), color = Color.White)
        Row(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
            // Tapping a type only switches which fields show. The hidden type's values stay in
            // state until save blanks them.
            for ((value, label) in listOf(PortalType.API to R.string.portal_type_xtream, PortalType.STALKER to R.string.portal_type_stalker)) {
                Button(
                    onClick = { type = value },
                    colors = ButtonDefaults.buttonColors(containerColor = if (type == value) Color(0xFF1565C0) else Color(0xFF37474F)),
                ) { Text(stringResource(label), color = Color.White) }
            }
        }
        OutlinedTextField(name, { name = it }, field, label = { Text(stringResource(R.string.portal_field_name)) })
        OutlinedTextField(url, { url = it }, field, label = { Text(stringResource(R.string.portal_field_url)) })
        if (type == PortalType.STALKER) {
            OutlinedTextField(mac, { mac = it }, field, label = { Text(stringResource(R.string.portal_field_mac)) })
        } else {
            OutlinedTextField(username, { username = it }, field, label = { Text(stringResource(R.string.portal_field_username)) })
            OutlinedTextField(password, { password = it }, field, label = { Text(stringResource(R.string.portal_field_password)) },
                visualTransformation = PasswordVisualTransformation())
        }
        Button(onClick = { assistantState.value = !assistantState.value }) {
            Text(stringResource(if (assistantState.value) R.string.portal_assistant_stop else R.string.portal_assistant_start), color = Color.White)
        }
        // Save clears the other type's credentials. A Stalker portal is saved with empty username
        // and password, and an Xtream one with an empty MAC. A blank original id never counts as
        // the same portal, so a new portal always gets a fresh "portal_" id. Renaming alone keeps
        // the id, while a changed normalized URL mints a new one.
        Button(onClick = {
            val stalker = type == PortalType.STALKER
            val edited = SourceConfig(portal.id, name, type, url, if (stalker) "" else username, if (stalker) "" else password, if (stalker) mac else "", portal.isActive)
            // Another login (type, URL, user or MAC) is another portal and gets a new id; the
            // editor's caller moves the active flag and last-used time when it replaces one.
            val same = portal.id.isNotBlank() && edited.type == portal.type && edited.normalized().url == portal.normalized().url &&
                edited.normalized().username == portal.normalized().username && edited.normalized().macAddress == portal.normalized().macAddress
            onSave(if (same) edited else SourceConfig.copy(edited, "portal_" + System.currentTimeMillis(), null, null, null, null, null, edited.isActive, 0))
        }) { Text(stringResource(R.string.portal_save)) }
    }
}
