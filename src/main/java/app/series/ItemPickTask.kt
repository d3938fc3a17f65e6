/*
 * Puts the selected id, the scroll position and the focus on the item at seed, clamped to the list
 * range.
 */
package app.series

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.withFrameNanos
import androidx.compose.ui.focus.FocusRequester
import app.catalog2.SeriesItem
import app.catalog.VodItem

/** Selects the item at the clamped index, scrolls to it, waits one frame and requests focus. */
internal class ItemPickTask(
    private val seed: Int,
    private val items: List<Any>,
    private val listState: LazyListState,
    private val selectedItem: MutableState<String?>,
    private val focusRequester: FocusRequester,
    private val variant: Int,
) {
    suspend fun run() {
        val target = items.size.minus(1).takeIf { it >= 0 } ?: 0
        // With 10 items, seed 15 becomes 9 and seed -3 becomes 0. With no items the bound is 0,
        // and the next line returns.
        val k = seed.coerceIn(0, target)
        if (items.isEmpty()) return
        val pick = items[k]
        // The cast follows variant, so an item of the other type throws ClassCastException.
        selectedItem.value = if (variant == 0) (pick as SeriesItem).id else (pick as VodItem).id
        listState.scrollToItem(k)
        // Waiting one frame lets the item scrolled into view be composed before focus is
        // requested. A failed focus request is swallowed.
        withFrameNanos { }
        runCatching { focusRequester.requestFocus() }
    }
}
