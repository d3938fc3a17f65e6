package app.channels

import androidx.compose.runtime.MutableIntState
import androidx.compose.animation.core.tween
import androidx.compose.foundation.gestures.animateScrollBy
import androidx.compose.foundation.lazy.LazyListItemInfo
import androidx.compose.foundation.lazy.LazyListState

/**
 * Only the full EPG layout with a nonzero page scrolls. The offset is page × 220, so page 3
 * animates to 660.
 */
internal suspend fun alignEpgPage(blueprintType: OverlayPanel, page: Int, pager: LazyListState) { if (blueprintType == OverlayPanel.EPG_FULL && page != 0) pager.animateScrollBy(page * 220F, tween()) }

// Scrolls by one item when the selected index reaches an edge of the visible range.
internal suspend fun clampPagerToState(state: MutableIntState, page: Int, pager: LazyListState) {
    // page is the item count, so the target is kept within 0..page-1.
    if (page <= 0) return
    val pages: List<LazyListItemInfo> = pager.layoutInfo.visibleItemsInfo
    if (pages.isEmpty()) return
    val minPage = pages.first().index
    val maxPage = pages.last().index
    val targetPage = when {
        // With items 5..10 visible, selecting 5 scrolls to 4, and selecting 10 brings 11 in as the
        // last visible item if page > 11.
        state.intValue < minPage + 1 -> (state.intValue - 1).coerceAtLeast(0)
        state.intValue > maxPage - 1 -> ((state.intValue + 1).coerceAtMost(page - 1) - (maxPage - minPage)).coerceAtLeast(0)
        else -> return
    }
    // No scroll happens if the target is already the first visible item.
    if (targetPage != minPage) pager.scrollToItem(targetPage)
}

internal suspend fun setPageState(state: MutableIntState, page: Int, pager: LazyListState) { state.intValue = page; pager.scrollToItem(page) }
