/*
 * Switches to Screen.LIVETV once a boolean state is raised. When source holds true, it waits one
 * frame, clears source and writes Screen.LIVETV into target. The second constructor ignores its
 * continuation argument.
 */
package app.series

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.withFrameNanos
import app.main.screen.Screen
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class ChannelStatusUpdater(
    val source: MutableState<Any?>,
    val target: MutableState<Any?>,
    val variant: Int,
) : suspend (CoroutineScope) -> Unit {
    /** MainContent's form: the continuation slot of the decompiled effect is unused. */
    constructor(source: MutableState<Any?>, target: MutableState<Any?>, continuation: Continuation<*>?, variant: Int) : this(source, target, variant)

    override suspend operator fun invoke(scope: CoroutineScope) {
        // Only an else branch exists, so every variant takes the same path.
        when (variant) {
            else -> {
                // source must hold a Boolean, because a null or another type makes this cast
                // throw.
                if (source.value as Boolean) {
                    // Let the current frame finish before switching screens
                    withFrameNanos { }
                    // Cleared before target is set, so a later run does not navigate again.
                    source.value = false
                    target.value = Screen.LIVETV
                }
            }
        }
    }
}
