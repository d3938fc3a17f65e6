package app.channels

import androidx.compose.runtime.MutableIntState
import app.animation.animationSpec
import app.paging.PageController
import app.paging.PageItem
import app.ui.animateTo

/**
 * Only the full EPG layout with a nonzero page scrolls. The offset is page × 220, so page 3
 * animates to 660.
 */
internal suspend fun alignEpgPage(blueprintType: BlueprintType, page: Int, pager: PageController) { if (blueprintType == BlueprintType.EPG_FULL && page != 0) pager.animateTo(page * 220F, animationSpec()) }

// Scrolls by one item when the selected index reaches an edge of the visible range.
internal suspend fun clampPagerToState(state: MutableIntState, page: Int, pager: PageController) {
    // page is the item count, so the target is kept within 0..page-1.
    if (page <= 0) return
    val pages = pager.currentState().visibleItems as List<PageItem>
    if (pages.isEmpty()) return
    val minPage = pages.first().index
    val maxPage = pages.last().index
    val targetPage = when {
        // With items 5..10 visible, selecting 5 scrolls to 4, and selecting 10 scrolls to 11 if
        // page > 11.
        state.intValue < minPage + 1 -> (state.intValue - 1).coerceAtLeast(0)
        state.intValue > maxPage - 1 -> (state.intValue + 1).coerceAtMost(page - 1)
        else -> return
    }
    // No scroll happens if the target is already the first visible item.
    if (targetPage != minPage) pager.scrollToPage(targetPage)
}

internal suspend fun setPageState(state: MutableIntState, page: Int, pager: PageController) { state.intValue = page; pager.scrollToPage(page) }
