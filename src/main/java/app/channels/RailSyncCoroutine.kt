/*
 * Each function scrolls the passed list state to the selected index, but only while its mode state
 * holds that function's own ChannelBucket or BlueprintType value. The channels variant keeps
 * collecting changes to the index, so it suspends until its coroutine is cancelled. The other
 * three scroll once and return.
 */
package app.channels

import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.snapshotFlow
import scrolling.scrollToIndex
import y.v

/**
 * The mode is tested once at the start, so a later mode change does not stop the collection;
 * emptiness is tested on each emission instead.
 */
private suspend fun railSyncChannelsMode(modeState: MutableState<ChannelBucket>, selectedIndex: MutableIntState, items: List<*>, listState: v, animateScroll: MutableState<Boolean>) {
    if (modeState.value != ChannelBucket.CHANNELS) return
    // Keep the rail scrolled to the selected index for as long as it changes.
    snapshotFlow { selectedIndex.intValue }.collect { index ->
        if (items.isNotEmpty()) scrollToIndex(listState, index, animateScroll.value)
    }
}

private suspend fun railSyncSportMode(modeState: MutableState<ChannelBucket>, selectedIndex: MutableIntState, items: List<*>, listState: v, animateScroll: MutableState<Boolean>) {
    // Another mode or an empty list skips the scroll entirely.
    if (modeState.value != ChannelBucket.SPORT_BUCKET || items.isEmpty()) return
    scrollToIndex(listState, selectedIndex.intValue, animateScroll.value)
}

private suspend fun railSyncPlaybackMode(modeState: MutableState<BlueprintType>, selectedIndex: MutableIntState, items: List<*>, listState: v, animateScroll: MutableState<Boolean>) {
    if (modeState.value != BlueprintType.PLAYBACK || items.isEmpty()) return
    scrollToIndex(listState, selectedIndex.intValue, animateScroll.value)
}

private suspend fun railSyncEpgMiniMode(modeState: MutableState<BlueprintType>, selectedIndex: MutableIntState, items: List<*>, listState: v, animateScroll: MutableState<Boolean>) {
    if (modeState.value != BlueprintType.EPG_MINI || items.isEmpty()) return
    scrollToIndex(listState, selectedIndex.intValue, animateScroll.value)
}
