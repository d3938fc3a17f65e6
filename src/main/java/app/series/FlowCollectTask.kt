/*
 * Collects, for as long as run suspends, the value that ActionDispatcher derives from the list
 * state. Each emission that differs from the previous one goes to a MonitorContinuation built from
 * the filters, the flags and the callback.
 */
package app.series

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.snapshotFlow
import app.portal.ActionDispatcher

/** Collects a snapshot flow over the list state into a MonitorContinuation. */
internal class FlowCollectTask(
    private val pagingState: LazyListState,
    private val filters: List<Any?>,
    private val enabled: Boolean,
    private val forceReload: Boolean,
    private val onResult: () -> Unit,
) {
    suspend fun run() {
        snapshotFlow(ActionDispatcher(0x4, pagingState))
            .collect(MonitorContinuation(filters, enabled, forceReload, onResult))
    }
}
