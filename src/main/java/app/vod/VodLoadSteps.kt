package app.vod

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.snapshots.SnapshotStateMap
import app.catalog.VodCategory
import app.catalog.VodItem
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job

/**
 * The rest of the first group, after loadVodCoroutine has shown its first category: each category
 * not yet in streamsByCategory is loaded in turn (loadInitialTwoPages, which also fills
 * StreamCache), until the screen goes inactive; then the paged loading starts, as loadVodCoroutine
 * starts it when nothing remains.
 */
internal suspend fun loadRemainingCategories(
    categories: List<VodCategory>,
    isScreenActive: MutableState<Boolean>,
    streamsByCategory: SnapshotStateMap<String, List<VodItem>>,
    pageStates: SnapshotStateMap<String, VodPageState>,
    categoriesFailed: MutableState<Boolean>,
    pagingJobs: MutableMap<String, Job>,
    scope: CoroutineScope,
    loadingMoreCategory: MutableState<Boolean>,
    loadingMore: MutableState<Boolean>,
    loadMoreFailed: MutableState<String?>,
    selectedCategoryId: MutableState<String>,
    visibleItems: MutableState<List<VodItem>>,
    categoryItems: MutableState<List<VodItem>>,
    focusedItem: MutableState<VodItem?>,
    selectedItem: MutableState<VodItem?>
) {
    for (category in categories) {
        if (!isScreenActive.value) return
        if (streamsByCategory.containsKey(category.id)) continue
        val items = loadInitialTwoPages(isScreenActive, pageStates, categoriesFailed, category.id, false).first
        if (!isScreenActive.value) return
        streamsByCategory[category.id] = items
    }
    launchRoundRobin(
        pagingJobs, scope, isScreenActive, pageStates, streamsByCategory, loadingMoreCategory, loadingMore,
        loadMoreFailed, selectedCategoryId, visibleItems, categoryItems, focusedItem, selectedItem
    )
}
