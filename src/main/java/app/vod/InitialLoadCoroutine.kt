/*
 * Performs the first load of a VOD menu group. It makes sure the first category has items, then
 * publishes the first non-empty category into the title, selection, paging and focus states. It
 * may preload the other categories, then hands off to loadNextRemainingItemsWithRoundRobin for
 * further paging. After each suspending load, isRunning is checked, and a false value ends the
 * function before it writes more state. categoryItems is the shared cache that is both read and
 * written, so categories already present in it are not loaded again.
 */
package app.vod

import android.content.Context

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.snapshots.SnapshotStateMap

import app.catalog.CategoryMapper
import app.catalog.VodItem

import kotlinx.coroutines.CoroutineScope

private suspend fun initialLoadCoroutine(
    group: VodMenuGroup,
    categoryItems: SnapshotStateMap<String, List<VodItem>>,
    isRunning: MutableState<Boolean>,
    context: Context,
    sessionPages: SnapshotStateMap<String, List<VodItem>>,
    isConnected: MutableState<Boolean>,
    selectedTitle: MutableState<String>,
    selectedCategory: MutableState<List<VodItem>>,
    loadedCategories: MutableState<List<VodItem>>,
    pageIndex: MutableState<Int>,
    isFirstPageReady: MutableState<VodItem?>,
    pageCursor: MutableState<Int>,
    focusedItem: MutableState<VodItem?>,
    isRefreshing: MutableState<Boolean>,
    emptyMessage: MutableState<String>,
    cacheMap: MutableMap<String, Any?>,
    repository: CoroutineScope,
    firstItemState: MutableState<VodItem?>,
    pendingItems: MutableState<List<VodItem>>,
    lastItemState: MutableState<VodItem?>,
    selectedItemState: MutableState<VodItem?>,
) {
    // The remaining categories are only loaded up front when CategoryMapper has nothing for this group.
    val firstLoadMap = CategoryMapper.categoriesFor(group.id) == null
    // Load the first category of the group first.
    group.categories.firstOrNull()?.let { category ->
        val cached = categoryItems[category.id]
        // A category is loaded when it is absent or when hasBlankCategory flags its cached list;
        // requiresTitles is true only in the second case.
        if (cached == null || hasBlankCategory(cached)) {
            loadInitialTwoPages(
                isRunning = isRunning,
                sessionPages = sessionPages,
                isConnected = isConnected,
                categoryId = category.id,
                requiresTitles = cached != null,
            ).first.also {
                // Checked after the load suspends, so a stopped run leaves categoryItems
                // untouched.
                if (!isRunning.value) return
                categoryItems[category.id] = it
            }
        }
    }
    if (!isRunning.value) return

    // Picks the first category with a non-empty list: if only the second category has items, those
    // are shown. If no category has items, the result is an empty list.
    val firstAvailable = group.categories.firstNotNullOfOrNull { category ->
        categoryItems[category.id]?.takeIf { it.isNotEmpty() }
    }
        ?: emptyList()

    // Uses the name of the same category chosen above, or the group label when no category has
    // items.
    val firstCategoryName = group.categories.firstNotNullOfOrNull { category ->
        category.takeIf { !categoryItems[it.id].isNullOrEmpty() }
    }?.name ?: group.displayLabel

    selectedTitle.value = firstCategoryName
    selectedCategory.value = firstAvailable
    loadedCategories.value = firstAvailable
    pageIndex.value = 0
    isFirstPageReady.value = firstAvailable.firstOrNull()
    pageCursor.value = 0
    focusedItem.value = firstAvailable.firstOrNull()
    isRefreshing.value = false
    // An empty result sets a message that depends on isConnected; otherwise the message is
    // cleared.
    emptyMessage.value = if (firstAvailable.isEmpty()) {
        context.getString(if (isConnected.value) R.string.no_channels_for_group else R.string.offline_no_channels_for_group)
    } else {
        ""
    }

    if (firstLoadMap) {
        group.categories.drop(1).forEach { category ->
            if (!isRunning.value) return
            // return@forEach skips only this category, while the bare return on the isRunning
            // check ends the whole function.
            if (categoryItems.containsKey(category.id)) return@forEach
            loadInitialTwoPages(isRunning, sessionPages, isConnected, category.id, requiresTitles = false).first.also { items ->
                if (!isRunning.value) return
                categoryItems[category.id] = items
            }
        }
    }

    if (isRunning.value) {
        loadNextRemainingItemsWithRoundRobin(
            cacheMap = cacheMap,
            repository = repository,
            isRunning = isRunning,
            sessionPages = sessionPages,
            categoryItems = categoryItems,
            firstItemState = firstItemState,
            pendingItems = pendingItems,
            lastPositionState = lastItemState,
            selectedItemState = selectedItemState,
            loadedCategories = loadedCategories,
            selectedCategory = selectedCategory,
            isFirstPageReady = isFirstPageReady,
            focusedItem = focusedItem,
        )
    }
}
