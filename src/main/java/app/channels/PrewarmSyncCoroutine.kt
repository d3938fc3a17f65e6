/*
 * Two mode-gated sync routines drive the same PageController. syncIpac collects a snapshot flow of
 * the tab index into ListScrollCollector and stays suspended while it collects. syncBottom does
 * one prefetch around the current index. Each returns at once unless modeState matches its own
 * tab.
 */
package app.channels

import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.snapshotFlow
import app.data.ListScrollCollector
import app.paging.PageController

class PrewarmSyncCoroutine(
    private val listState: PageController,
    private val modeState: MutableState<BrowseTab>,
    private val tabState: MutableIntState,
    private val stateRef: MutableState<String?>
) {

    suspend fun syncIpac() {
        if (modeState.value != BrowseTab.IPAC) {
            return
        }
        snapshotFlow(IntValueSupplier(tabState, 1)).collect(
            ListScrollCollector(listState, 2, stateRef)
        )
    }

    suspend fun syncBottom() {
        if (modeState.value != BrowseTab.BOTTOM) {
            return
        }
        // The index is read once here, so later tab changes do not trigger another prefetch from
        // this call.
        prefetchPagesAround(
            listState,
            tabState.intValue,
            LiveTvUtils.shouldAnimate(stateRef)
        )
    }
}
