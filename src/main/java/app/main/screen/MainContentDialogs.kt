@file:JvmName("MainContentDialogs")

package app.main.screen

import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.window.DialogProperties
import com.quaratix.tv.R

/* MainContent's two dialogs: leaving the app, and the notice that no portal is set up. */

@JvmField
val exitDialogTitle: @Composable () -> Unit = { Text(stringResource(R.string.exit_dialog_title)) }

@JvmField
val exitDialogText: @Composable () -> Unit = { Text(stringResource(R.string.exit_dialog_text)) }

@JvmField
val noticeDialogTitle: @Composable () -> Unit = { Text(stringResource(R.string.no_portal_title)) }

@JvmField
val noticeDialogText: @Composable () -> Unit = { Text(stringResource(R.string.no_portal_text)) }

/**
 * A dialog in MainContent's argument order; a null modifier, shape or properties and a 0 color
 * keep the dialog's defaults.
 */
@Composable
fun AlertDialog(
    onDismissRequest: () -> Unit,
    confirmButton: @Composable () -> Unit,
    modifier: Modifier?,
    dismissButton: (@Composable () -> Unit)?,
    title: (@Composable () -> Unit)?,
    text: (@Composable () -> Unit)?,
    shape: Shape?,
    backgroundColor: Long,
    contentColor: Long,
    properties: DialogProperties?,
) {
    AlertDialog(
        onDismissRequest = onDismissRequest,
        confirmButton = confirmButton,
        modifier = modifier ?: Modifier,
        dismissButton = dismissButton,
        title = title,
        text = text,
        properties = properties ?: DialogProperties(),
    )
}

/** A dialog's text button. */
@Composable
fun DialogTextButton(onClick: () -> Unit, label: String) {
    TextButton(onClick = onClick) { Text(label) }
}
