/*
 * Suspending helpers that drive Compose state on timers, each writing to the given state after
 * fixed delays, so cancelling the calling coroutine stops the sequence midway. The group commit
 * waits briefly, then applies the guide's selected group only when it differs from the last
 * applied index, recording the new index first so that a repeat call for the same group does
 * nothing.
 */
package app.channels

import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.withFrameNanos
import app.util.logDebug
import kotlinx.coroutines.delay

internal suspend fun pulseFlag(flagState: MutableState<Boolean>) {
    flagState.value = true
    delay(timeMillis = 15000)
    flagState.value = false
}
/**
 * Loops until its coroutine is cancelled, refreshing the stored timestamp every 30 seconds.
 */
internal suspend fun pollTime(flagState: MutableState<Long>) {
    while (true) {

        flagState.value = System.currentTimeMillis()
        delay(timeMillis = 30000)
    }
}
internal suspend fun holdFlag(flagState: MutableState<Boolean>) {
    delay(timeMillis = 300)
    flagState.value = true
}
internal suspend fun settleFlag(flagState: MutableState<Boolean>) {
    // Clearing first and waiting for a frame lets a frame observe false before the flag turns true
    // 200 ms later.
    flagState.value = false
    // Wait for the next frame before the pause.
    withFrameNanos { }
    delay(timeMillis = 200)
    flagState.value = true
}
internal suspend fun commitGroupSelection(
    enabled: Boolean,
    guideSelectedGroupIndex: MutableIntState,
    guideLastAppliedGroupIndex: MutableIntState,
    selectedIds: State<List<*>>,
    text: String,
    liveTvViewModel: LiveTvViewModel,
    channelsInCurrentGroup: List<*>,
    selectedIdInFullList: MutableState<Any?>,
    selectedIndexInFullList: MutableIntState
) {
    // If the caller cancels this coroutine during the pause, nothing is committed and the last
    // applied index stays as it was.
    delay(160)


    if (guideSelectedGroupIndex.intValue != guideLastAppliedGroupIndex.intValue) {
        guideLastAppliedGroupIndex.intValue = guideSelectedGroupIndex.intValue

        logDebug("GROUP_COMMIT idx=" + guideLastAppliedGroupIndex.intValue)

        // The index is already recorded here, so a group skipped because it is disabled or has no
        // selected ids is not retried by a later call.
        if (enabled && !selectedIds.value.isEmpty()) {
            LiveTvUtils.applyGroupSelection(text, liveTvViewModel, channelsInCurrentGroup, selectedIds, selectedIdInFullList, selectedIndexInFullList, guideLastAppliedGroupIndex.intValue)
        }
    }
}
