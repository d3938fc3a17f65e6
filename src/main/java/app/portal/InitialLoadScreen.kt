/*
 * Draws the initial-load screen from a LiveTvInitialLoadUiState: the title, the detail, a progress
 * bar, and then either the error or the completion label. Both public overloads delegate to
 * LoadScreen. Only the activity overload passes a retry, which calls startInitialLoad again, so
 * the state overload shows errors without a button.
 */
package app.portal

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Button
import androidx.compose.material3.LinearProgressIndicator
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.quaratix.tv.R
import com.quaratix.tv.login.LiveTvInitialLoadActivity

/** The initial-load screen: title, detail, progress; the error with a retry; "complete" when done. */
@Composable
fun InitialLoadScreen(activity: LiveTvInitialLoadActivity) {
    LoadScreen(activity.uiState.value, Modifier, onRetry = { activity.startInitialLoad() })
}

/** The same screen over a state, as MainContent's initial-load overlay draws it (no retry). */
@Composable
fun InitialLoadScreen(state: LiveTvInitialLoadUiState, modifier: Modifier? = null) {
    // A null modifier falls back to the empty Modifier, so callers may pass null.
    LoadScreen(state, modifier ?: Modifier, onRetry = null)
}

@Composable
private fun LoadScreen(state: LiveTvInitialLoadUiState, modifier: Modifier, onRetry: (() -> Unit)?) {
    Column(
        modifier.fillMaxSize().background(Color(0xFF101418)).padding(48.dp),
        verticalArrangement = Arrangement.spacedBy(12.dp, Alignment.CenterVertically),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        Text(state.title, color = Color.White)
        Text(state.detail, color = Color(0xFFB0BEC5))
        // The bar spans 60% of the column's width, and progress is passed as a lambda rather than
        // a value.
        LinearProgressIndicator(progress = { state.progress }, modifier = Modifier.fillMaxWidth(0.6f))
        val error = state.errorMessage
        // An error wins over completion: while errorMessage is non-null, the complete label stays
        // hidden even if isDone is true.
        if (error != null) {
            Text(error, color = Color(0xFFFF8A80))
            if (onRetry != null) {
                Button(onClick = onRetry) { Text(stringResource(R.string.retry)) }
            }
        } else if (state.isDone) {
            Text(stringResource(R.string.live_load_complete), color = Color(0xFFA5D6A7))
        }
    }
}
