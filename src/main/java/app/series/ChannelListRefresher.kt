package app.series

import androidx.compose.runtime.withFrameNanos
import androidx.compose.ui.focus.FocusRequester
import kotlinx.coroutines.CoroutineScope

class ChannelListRefresher(
    val items: List<*>,
    val focusRequester: FocusRequester,
    val variant: Int,
) {
    suspend operator fun invoke(scope: CoroutineScope) {
        // An empty list has nothing to focus, so no frame is awaited.
        if (items.isEmpty()) {
            return
        }
        // Wait for the next frame so the list is laid out before taking focus
        withFrameNanos { }
        // requestFocus throws if the requester is not attached yet; runCatching drops that
        // failure.
        runCatching { focusRequester.requestFocus() }
    }
}
