/*
 * Drives the beta gate with remembered state. A LaunchedEffect keyed on the activity checks the
 * stored email, or opens email entry when none is stored. Each submit launches the same check in
 * the composition's scope. show() turns each result into the screen to display and the message to
 * show, and the Column renders whichever screen is current.
 */
package beta

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Button
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.quaratix.tv.R
import com.quaratix.tv.beta.BetaGateActivity
import kotlinx.coroutines.launch

/**
 * The beta gate: a splash while the stored account is checked, the email entry, the welcome
 * screen (continue to the app) or the expired screen (close). Only a granted account passes.
 */
@Composable
fun BetaGateScreen(activity: BetaGateActivity) {
    val screen = remember { mutableStateOf(BetaScreen.SPLASH) }
    val message = remember { mutableStateOf(activity.getString(R.string.beta_checking)) }
    val email = remember { mutableStateOf("") }
    val submitting = remember { mutableStateOf(false) }
    val daysRemaining = remember { mutableIntStateOf(0) }
    val scope = rememberCoroutineScope()
    // Sets the email, the days and the screen from one result. ACCESS_GRANTED opens WELCOME,
    // ACCESS_EXPIRED and SUSPENDED open EXPIRED, and every other result returns to email entry.
    fun show(info: BetaAccessInfo) {
        email.value = info.email
        daysRemaining.intValue = info.daysRemaining
        screen.value = when (info.result) {
            AccessResult.ACCESS_GRANTED -> BetaScreen.WELCOME
            AccessResult.ACCESS_EXPIRED, AccessResult.SUSPENDED -> BetaScreen.EXPIRED
            else -> BetaScreen.EMAIL_ENTRY
        }
        // ACCESS_GRANTED and ACCESS_EXPIRED have no message of their own and take
        // beta_email_prompt. SUSPENDED is the only EXPIRED case with a distinct message.
        message.value = activity.getString(
            when (info.result) {
                AccessResult.PENDING_APPROVAL -> R.string.beta_pending
                AccessResult.EMAIL_NOT_FOUND -> R.string.beta_not_found
                AccessResult.NETWORK_ERROR -> R.string.beta_network_error
                AccessResult.DEVICE_MISMATCH -> R.string.beta_device_mismatch
                AccessResult.SUSPENDED -> R.string.beta_suspended
                else -> R.string.beta_email_prompt
            },
        )
    }
    // Runs once per activity instance; recompositions do not repeat the check.
    LaunchedEffect(activity) {
        val stored = BetaAccessManager.prefs().getString("email", null)
        if (stored.isNullOrBlank()) {
            screen.value = BetaScreen.EMAIL_ENTRY
            message.value = activity.getString(R.string.beta_email_prompt)
        } else {
            show(BetaAccessCheck.check(activity, stored))
        }
    }
    // submitting is set before the launch and cleared only after show(), so the field and button
    // stay disabled for the whole check.
    val onSubmit: (String) -> Unit = { value ->
        submitting.value = true
        scope.launch {
            show(BetaAccessCheck.check(activity, value.trim()))
            submitting.value = false
        }
    }
    Column(
        Modifier.fillMaxSize().background(Color(0xFF101418)).padding(48.dp),
        verticalArrangement = Arrangement.spacedBy(16.dp, Alignment.CenterVertically),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        Text(stringResource(R.string.beta_title), color = Color.White)
        when (screen.value) {
            BetaScreen.SPLASH -> Text(message.value, color = Color(0xFFB0BEC5))
            BetaScreen.EMAIL_ENTRY -> EmailEntry(email, message.value, submitting.value, onSubmit)
            BetaScreen.WELCOME -> {
                // daysRemaining is formatted into the welcome string, so a granted result with 5
                // days shows that 5.
                Text(stringResource(R.string.beta_welcome, daysRemaining.intValue), color = Color(0xFFA5D6A7))
                Button(onClick = { BetaGateAction(activity, 0).invoke() }) { Text(stringResource(R.string.beta_continue)) }
            }
            BetaScreen.EXPIRED -> {
                // The suspended text appears only when the message equals beta_suspended. For
                // example, ACCESS_EXPIRED leaves beta_email_prompt as the message, so the fallback
                // beta_expired is shown.
                Text(message.value.takeIf { it == activity.getString(R.string.beta_suspended) } ?: stringResource(R.string.beta_expired), color = Color(0xFFFF8A80))
                Button(onClick = { BetaGateAction(activity, 1).invoke() }) { Text(stringResource(R.string.beta_close)) }
            }
        }
    }
}

@Composable
private fun EmailEntry(email: MutableState<String>, message: String, submitting: Boolean, onSubmit: (String) -> Unit) {
    Text(message, color = Color(0xFFB0BEC5))
    // The typed value is written straight into the shared email state, which is what the submit
    // action reads.
    OutlinedTextField(email.value, { email.value = it }, label = { Text(stringResource(R.string.beta_email)) }, enabled = !submitting)
    Button(onClick = { EmailSubmitAction(submitting, onSubmit, email).invoke() }, enabled = !submitting) {
        Text(stringResource(R.string.beta_request_access))
    }
}
