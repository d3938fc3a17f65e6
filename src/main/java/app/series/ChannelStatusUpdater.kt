package app.series

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.withFrameNanos
import app.main.screen.ScreenType
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class ChannelStatusUpdater(
    val source: MutableState<Any?>,
    val target: MutableState<Any?>,
    val variant: Int,
) {
    suspend operator fun invoke(scope: CoroutineScope) {
        when (variant) {
            0 -> {
                // Collection runs on the Default dispatcher; only the assignment returns to the
                // caller's context.
                val list = withContext(Dispatchers.Default) { collectSeriesItems(source) }
                target.value = list
            }
            1 -> {
                val list = withContext(Dispatchers.Default) { collectScreenItems(source) }
                target.value = list
            }
            else -> {
                // Any variant other than 0 or 1 requires source to hold a Boolean.
                if (source.value as Boolean) {
                    // Let the current frame finish before switching screens
                    withFrameNanos { }
                    // Clearing source before switching keeps a rerun from switching again.
                    source.value = false
                    target.value = ScreenType.LIVETV
                }
            }
        }
    }
}
