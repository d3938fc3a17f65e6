/*
 * Loads the VOD catalog for one portal into Compose state that the caller owns. It shows cached
 * data first and then fills the rest from the network. It reads a StreamCache snapshot, picks a
 * starting category, and if enough is cached it publishes that state at once and may return early.
 * Otherwise it fetches categories when the cache has none, groups them, picks an initial group and
 * loads that group's first category. It then chooses which items to show and select, and either
 * starts paged loading or launches a background job for the group's other categories. After each
 * network suspension it checks isScreenActive before it writes more state.
 */
package app.vod

import com.quaratix.tv.R
import android.content.Context
import android.util.Log
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.snapshots.SnapshotStateMap
import app.catalog.StreamCache
import app.catalog.VodCategory
import app.catalog.VodGroupCache
import app.catalog.VodItem
import app.config.AppConfig
import app.model.PortalType
import app.vod.hasBlankCategory as needsPosterRefresh
import app.vod.launchRoundRobin as startPagedLoading
import app.vod.loadInitialTwoPages as loadCategoryStreams
import app.vod.setBooleanState as updateLoading
import app.vod.setIntValue as updateFocusedIndex
import app.vod.setIntValue as updateScrollIndex
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Every parameter except the strings, context and scope is shared mutable state that this function
 * writes in place. Calling it again once categories are loaded does nothing.
 */
suspend fun loadVodCoroutine(
    portalKey: String,
    selectedStreamId: String,
    streamsByCategory: SnapshotStateMap<String, List<VodItem>>,
    context: Context,
    baseUrl: String,
    isScreenActive: MutableState<Boolean>,
    preferredCategoryId: String,
    pageStates: SnapshotStateMap<String, VodPageState>,
    scope: CoroutineScope,
    initialLoadDone: MutableState<Boolean>,
    categories: MutableState<List<VodCategory>>,
    pagingJobs: MutableMap<String, Job>,
    loadingMoreCategory: MutableState<Boolean>,
    loadingMore: MutableState<Boolean>,
    loadMoreFailed: MutableState<String?>,
    selectedCategoryId: MutableState<String>,
    visibleItems: MutableState<List<VodItem>>,
    categoryItems: MutableState<List<VodItem>>,
    focusedItem: MutableState<VodItem?>,
    selectedItem: MutableState<VodItem?>,
    groupTitle: MutableState<String>,
    selectedCategoryName: MutableState<String>,
    selectedGroupKey: MutableState<String>,
    focusedIndex: MutableState<Int>,
    scrollIndex: MutableState<Int>,
    isLoading: MutableState<Boolean>,
    statusMessage: MutableState<String>,
    categoriesFailed: MutableState<Boolean>,
    prefetchJob: MutableState<Job?>
) {
    // Both conditions are needed: if the load was marked done but the category list is empty, the
    // function runs the full load again.
    if (initialLoadDone.value && categories.value.isNotEmpty()) {
        Log.d("APP_VOD", "initial VOD load skipped because state already exists portalKey=$portalKey")
        return
    }
    val cachedStreams = withContext(Dispatchers.IO) {
        StreamCache.INSTANCE.snapshot()
    }
    // Category from the cache that holds the preferred category or the selected stream
    val firstAvailableCategory = if (selectedStreamId.isNotBlank()) {
        // When a stream is selected, the preferred category wins only if it has cached items, and
        // otherwise the category holding that stream is used. If neither matches, the result is
        // null and the cached fast path below is skipped.
        cachedStreams.categories.firstOrNull { category ->
            val items = cachedStreams.streamsByCategoryId[category.id] ?: emptyList()
            preferredCategoryId.isNotBlank() && category.id == preferredCategoryId && items.isNotEmpty()
        } ?: cachedStreams.categories.firstOrNull { category ->
            val items = cachedStreams.streamsByCategoryId[category.id] ?: emptyList()
            items.any { it.id == selectedStreamId }
        }
    } else {
        // With no selected stream, preferredCategoryId is ignored here and the first category with
        // any cached items is used.
        cachedStreams.categories.firstOrNull { category ->
            (cachedStreams.streamsByCategoryId[category.id] ?: emptyList()).isNotEmpty()
        }
    }
    val cachedItems = firstAvailableCategory?.let { cachedStreams.streamsByCategoryId[it.id] ?: emptyList() }
        ?: emptyList()
    val cachedIndex = if (selectedStreamId.isNotBlank()) {
        // The position of the selected stream, or 0 if it is absent: a stream at position 5 gives
        // 5, and a missing one gives -1, which takeIf turns into 0.
        cachedItems.indexOfFirst { it.id == selectedStreamId }.takeIf { it >= 0 } ?: 0
    } else {
        0
    }
    // This is null when cachedItems is empty.
    val firstItem = cachedItems.getOrNull(cachedIndex)
    val cachedGroups = withContext(Dispatchers.Default) {
        groupCategories(cachedStreams.categories)
    }
    val cachedGroup = if (firstAvailableCategory != null) {
        cachedGroups.firstOrNull { group -> group.categories.any { it.id == firstAvailableCategory.id } }
    } else {
        null
    }
    val cachedGroupCategories = cachedGroup?.categories ?: emptyList()
    // all() is true for an empty list, so when no group contains the category this counts as fully
    // cached and the fast path returns early.
    val allGroupCategoriesCached = cachedGroupCategories.all { cachedStreams.streamsByCategoryId.containsKey(it.id) }
    // This is a var because a network fetch below replaces it when the cache holds no categories.
    var loadedCategories = cachedStreams.categories
    if (cachedStreams.hasLoadedCategories && loadedCategories.isNotEmpty() && firstAvailableCategory != null) {
        val categoryName = firstAvailableCategory.name
        val categoryId = firstAvailableCategory.id
        if (cachedItems.isNotEmpty()) {
            // Show the cached state immediately
            categories.value = loadedCategories
            // The map's contents are replaced rather than the map itself, because observers hold
            // this SnapshotStateMap.
            streamsByCategory.clear()
            streamsByCategory.putAll(cachedStreams.streamsByCategoryId)
            if (AppConfig.type == PortalType.STALKER) {
                for (category in cachedGroup?.categories ?: emptyList()) {
                    if (!pageStates.containsKey(category.id)) {
                        // Pages are seeded from the cached count with a minimum of 1: 30 items
                        // give 30 / 14 = 2, and 5 items give 0, which is raised to 1. Existing
                        // entries are kept.
                        val pages = ((streamsByCategory[category.id]?.size ?: 0) / 14).coerceAtLeast(1)
                        pageStates[category.id] = VodPageState(pages, true, false)
                    }
                }
                startPagedLoading(
                    pagingJobs, scope, isScreenActive, pageStates, streamsByCategory, loadingMoreCategory,
                    loadingMore, loadMoreFailed, selectedCategoryId, visibleItems, categoryItems, focusedItem,
                    selectedItem
                )
            }
            selectedCategoryId.value = categoryId
            groupTitle.value = cachedGroup?.displayLabel ?: categoryName
            selectedCategoryName.value = categoryName
            selectedGroupKey.value = cachedGroup?.key ?: ""
            visibleItems.value = cachedItems
            categoryItems.value = cachedItems
            selectedItem.value = firstItem
            focusedItem.value = firstItem
            // updateFocusedIndex and updateScrollIndex are both aliases of setIntValue, so both
            // indices start at the cached stream's position.
            updateFocusedIndex(focusedIndex, cachedIndex)
            updateScrollIndex(scrollIndex, cachedIndex)
            updateLoading(isLoading, false)
            initialLoadDone.value = true
            statusMessage.value = ""
            // A category counts as cached when its key is present, even with an empty list. In
            // that case no network work follows.
            if (allGroupCategoriesCached) {
                Log.d("APP_VOD", "initial VOD load skipped because cached streams exist portalKey=$portalKey categoryId=$categoryId")
                return
            }
            Log.d(
                "APP_VOD",
                "PARTIAL_CACHE_HIT shown immediately, loading remaining group categories portalKey=$portalKey categoryId=$categoryId"
            )
        }
    }
    // The loading indicator and status appear only if the cached fast path did not already show
    // content. Otherwise the remaining load runs behind the visible cache.
    if (!initialLoadDone.value) {
        updateLoading(isLoading, true)
        statusMessage.value = context.getString(R.string.vod_loading)
        categoriesFailed.value = false
    }
    Log.d("APP_VOD", "VOD_LOAD_START | portalKey=$portalKey | baseUrl=$baseUrl")
    // Categories are fetched only when the snapshot has none. A failed fetch becomes an empty list
    // and sets categoriesFailed, which later picks the failure message.
    if (!cachedStreams.hasLoadedCategories || loadedCategories.isEmpty()) {
        val result = withContext(Dispatchers.IO) {
            runCatching { VodRepository.fetchCategories() }
        }
        loadedCategories = result.getOrElse { error ->
            Log.e("APP_VOD", "VOD_CATEGORIES_FAILED portalKey=$portalKey err=${error.message}")
            categoriesFailed.value = true
            emptyList()
        }
    }
    // The screen may have closed during the fetch, so stop before touching the cache or UI state.
    if (!isScreenActive.value) {
        return
    }
    StreamCache.INSTANCE.putCategories(loadedCategories)
    Log.d("APP_VOD", "VOD_CATEGORIES_LOADED | portalKey=$portalKey | count=${loadedCategories.size}")
    val menuGroups = withContext(Dispatchers.Default) {
        groupCategories(loadedCategories)
    }
    categories.value = loadedCategories
    val preferredGroup = if (preferredCategoryId.isNotBlank()) {
        menuGroups.firstOrNull { group -> group.categories.any { it.id == preferredCategoryId } }
    } else {
        null
    }
    // Use the group holding the preferred category, otherwise the first group.
    val initialGroup = preferredGroup ?: menuGroups.firstOrNull()
    // With no groups at all, the load ends here with a status message and the loading flag
    // cleared.
    if (initialGroup == null) {
        statusMessage.value = context.getString(R.string.vod_no_categories)
        initialLoadDone.value = true
        updateLoading(isLoading, false)
        return
    }
    var groupCategories = initialGroup.categories
    val groupLabel = initialGroup.displayLabel
    // These fields are written only on a first load, so a selection made by the cached fast path
    // is not overwritten.
    if (!initialLoadDone.value) {
        selectedGroupKey.value = initialGroup.key
        groupTitle.value = groupLabel
        selectedCategoryId.value = groupCategories.firstOrNull()?.id ?: ""
        selectedCategoryName.value = groupLabel
        statusMessage.value = context.getString(R.string.loading_group, groupLabel)
    }
    // sortedBy on a Boolean puts false first and keeps the rest in order, so [a, b, P, c] becomes
    // [P, a, b, c] when P is preferred.
    if (preferredCategoryId.isNotBlank()) {
        // Preferred category first
        groupCategories = groupCategories.sortedBy { it.id != preferredCategoryId }
    }
    val firstCategory = groupCategories.firstOrNull()
    if (firstCategory != null) {
        val categoryId = firstCategory.id
        val cached = streamsByCategory[categoryId]
        // A refresh is considered only for a category that already has a cached list.
        val refreshPosters = cached != null && needsPosterRefresh(cached)
        if (refreshPosters) {
            // These counts cover only the first 12 items and are used only for logging.
            val visibleCount = cached!!.take(12).size
            val missingPosters = cached.take(12).count { it.posterUrl.isNullOrBlank() }
            Log.d("APP_VOD", "POSTER_REFRESH_NEEDED cat=$categoryId visible=$visibleCount nullPosters=$missingPosters")
        }
        // The first category is fetched when it is absent or needs a refresh. loadCategoryStreams
        // returns a pair, and only its first element, the items, is used.
        if (!streamsByCategory.containsKey(categoryId) || refreshPosters) {
            if (refreshPosters) {
                Log.d("APP_VOD", "POSTER_REFRESH_START cat=$categoryId")
            }
            val refreshed = loadCategoryStreams(
                isScreenActive, pageStates, categoriesFailed, firstCategory.id, refreshPosters
            ).first
            // Check again after the suspending load so a closed screen gets no writes.
            if (!isScreenActive.value) {
                return
            }
            if (refreshPosters) {
                val total = refreshed.size
                val missingPosters = refreshed.take(12).count { it.posterUrl.isNullOrBlank() }
                Log.d("APP_VOD", "POSTER_REFRESH_END cat=${firstCategory.id} total=$total nullPosters=$missingPosters")
            }
            streamsByCategory[firstCategory.id] = refreshed
        } else {
            Log.d("APP_VOD", "POSTER_REFRESH_SKIPPED cat=$categoryId reason=valid_cache")
            // With a valid cache and no fetch, the page state is seeded from the cached size in
            // the same way as the fast path.
            if (!pageStates.containsKey(categoryId)) {
                val pages = ((cached?.size ?: 0) / 14).coerceAtLeast(1)
                pageStates[categoryId] = VodPageState(pages, true, false)
            }
        }
    }
    // This finds the first category, in the reordered list, that has items and is either the
    // preferred one or contains the selected stream. It matches nothing when no stream is
    // selected.
    val matchedItems = groupCategories.firstNotNullOfOrNull { category ->
        streamsByCategory[category.id]?.takeIf { it.isNotEmpty() }?.takeIf { items ->
            selectedStreamId.isNotBlank() &&
                (category.id == preferredCategoryId || items.any { it.id == selectedStreamId })
        }
    }
    // The fallback walks initialGroup.categories in their original order, not the reordered list,
    // taking the first non-empty one.
    val shownItems = matchedItems
        ?: initialGroup.categories.firstNotNullOfOrNull { category ->
            streamsByCategory[category.id]?.takeIf { it.isNotEmpty() }
        }
        ?: emptyList()
    // This repeats the two-step choice made for shownItems so that the selected category matches
    // the items shown.
    val shownCategory = groupCategories.firstOrNull { category ->
        val items = streamsByCategory[category.id] ?: emptyList()
        items.isNotEmpty() && selectedStreamId.isNotBlank() &&
            (category.id == preferredCategoryId || items.any { it.id == selectedStreamId })
    } ?: initialGroup.categories.firstOrNull { !streamsByCategory[it.id].isNullOrEmpty() }
    // If no category has items, the previous selection id is kept.
    selectedCategoryId.value = shownCategory?.id ?: selectedCategoryId.value
    selectedCategoryName.value = shownCategory?.name ?: initialGroup.displayLabel
    // After a first load, an empty result does not blank out items that are already shown.
    if (shownItems.isNotEmpty() || !initialLoadDone.value) {
        categoryItems.value = shownItems
        visibleItems.value = shownItems
    }
    // The selection is set only when none exists, so one made by the fast path or by the caller
    // survives.
    if (selectedItem.value == null) {
        val index = if (selectedStreamId.isNotBlank()) {
            shownItems.indexOfFirst { it.id == selectedStreamId }.takeIf { it >= 0 } ?: 0
        } else {
            0
        }
        val item = shownItems.getOrNull(index)
        updateScrollIndex(scrollIndex, index)
        focusedItem.value = item
        updateFocusedIndex(focusedIndex, index)
        selectedItem.value = item
    }
    initialLoadDone.value = true
    updateLoading(isLoading, false)
    // The status is cleared if any category in the group has items. Otherwise it shows the failure
    // text when the category fetch failed, or the empty-group text.
    statusMessage.value = if (initialGroup.categories.any { (streamsByCategory[it.id] ?: emptyList()).isNotEmpty() }) {
        ""
    } else {
        context.getString(if (categoriesFailed.value) R.string.load_failed else R.string.vod_empty_group)
    }
    // Remaining categories of the group are loaded in the background
    val remainingCategories = if (VodGroupCache.get(initialGroup.key) == null) {
        // The first category was already handled above. A group that VodGroupCache already holds
        // gets no background prefetch.
        groupCategories.drop(1)
    } else {
        emptyList()
    }
    // With nothing left to prefetch, paged loading starts directly.
    if (remainingCategories.isEmpty()) {
        startPagedLoading(
            pagingJobs, scope, isScreenActive, pageStates, streamsByCategory, loadingMoreCategory,
            loadingMore, loadMoreFailed, selectedCategoryId, visibleItems, categoryItems, focusedItem,
            selectedItem
        )
        return
    }
    // Any earlier prefetch is cancelled so that only one is tracked. The new one runs in the
    // caller's scope, so this function returns without waiting for it.
    prefetchJob.value?.cancel()
    prefetchJob.value = scope.launch {
        loadRemainingCategories(
            remainingCategories, isScreenActive, streamsByCategory, pageStates, categoriesFailed, pagingJobs,
            scope, loadingMoreCategory, loadingMore, loadMoreFailed, selectedCategoryId, visibleItems,
            categoryItems, focusedItem, selectedItem
        )
    }
}
