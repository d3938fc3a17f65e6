package app.home

import androidx.compose.runtime.withFrameNanos
import androidx.compose.ui.focus.FocusRequester
import app.vod.ValueMapper
import kotlinx.coroutines.CoroutineScope

/**
 * Suspend function object over a CoroutineScope, so an instance can be passed directly as a
 * coroutine body.
 */
internal class ActionRunner(
    private val caseIndex: Int,
    private val focusRequester: FocusRequester,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        // Wait one frame, then ask for focus; a failing request is ignored
        withFrameNanos(ValueMapper(14))
        runCatching { focusRequester.requestFocus() }
    }
}
