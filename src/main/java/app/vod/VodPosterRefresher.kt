/*
 * Walks the categories in order and decides for each whether its cached item list can be kept or
 * must be reloaded through loadInitialTwoPages, then stores the reloaded list back into
 * initialCache. Categories kept from cache get a finished entry in refreshedMap. isActive is
 * checked before each category and after each load. If it turns false, the method returns without
 * starting round-robin loading; otherwise round-robin runs once with the same shared maps and
 * states.
 */
package app.vod

import android.util.Log
import androidx.compose.runtime.MutableState
import app.catalog.VodCategory
import app.catalog.VodItem

internal class VodPosterRefresher(
    private val categories: List<VodCategory>,
    private val isActive: MutableState<Boolean>,
    private val initialCache: MutableMap<String, List<app.catalog.VodItem>>,
    private val refreshedMap: MutableMap<String, CategoryStatus>,
    private val loadingState: MutableState<Boolean>,
    private val categoryMap: Map<String, List<app.catalog.VodItem>>,
    private val scope: kotlinx.coroutines.CoroutineScope,
    private val visibleState: MutableState<Boolean>,
    private val pageState: MutableState<Int>,
    private val itemState: MutableState<Int>,
    private val tickState: MutableState<Int>,
    private val retryState: MutableState<Long>,
    private val errorState: MutableState<String?>,
    private val firstState: MutableState<ListState>,
    private val lastState: MutableState<ListState>
) {
    /**
     * Counts items whose posterUrl is null, empty or only whitespace.
     */
    private fun countBlankPosters(items: List<app.catalog.VodItem>): Int {
        return items.count { it.posterUrl.isNullOrBlank() }
    }

    suspend fun refresh() {
        for (cat in categories) {
            if (!isActive.value) return
            
            val catId = cat.id
            val cached = initialCache[catId]
            // A category with no cache entry gets needsRefresh false, so it is loaded with
            // allowFetch false rather than skipped.
            val needsRefresh = cached != null && hasBlankCategory(cached)
            
            if (cached != null && needsRefresh) {
                // Only the first 12 items are inspected for missing posters
                val visiblePosters = cached.take(12)
                val nullCount = countBlankPosters(visiblePosters)
                Log.d("QSAI_VOD", "POSTER_REFRESH_NEEDED cat=$catId visible=${visiblePosters.size} nullPosters=$nullCount")
            }
            
            // Skips only categories that have a cache entry and need no refresh; an existing
            // refreshedMap entry is left as it is.
            val shouldSkipRefresh = initialCache.containsKey(catId) && !needsRefresh
            if (shouldSkipRefresh) {
                Log.d("QSAI_VOD", "POSTER_REFRESH_SKIPPED cat=$catId reason=valid_cache")
                if (!refreshedMap.containsKey(catId)) {
                    val cacheSize = cached?.size ?: 0
                    // Assumes 14 items per page, rounding down with a floor of 1: 30 cached items
                    // give nextPage 2, 10 items give 1, and an empty list gives 1.
                    val estimatedPages = (cacheSize / 14).coerceAtLeast(1)
                    refreshedMap[catId] = CategoryStatus(nextPage = estimatedPages, done = true, inFlight = false)
                }
                continue
            }
            
            if (needsRefresh) {
                Log.d("QSAI_VOD", "POSTER_REFRESH_START cat=$catId")
            }
            
            val result = loadInitialTwoPages(isActive, refreshedMap, loadingState, catId, allowFetch = needsRefresh)
            val newRaw = result.second
            
            // Checked after the suspending load, so a deactivated refresh neither writes the cache
            // nor starts round-robin.
            if (!isActive.value) return
            
            if (needsRefresh) {
                // Uses the same 12-item window as the earlier count, so the two log lines can be
                // compared.
                val visiblePosters = newRaw.take(12)
                val nullCount = countBlankPosters(visiblePosters)
                Log.d("QSAI_VOD", "POSTER_REFRESH_END cat=$catId total=${newRaw.size} nullPosters=$nullCount")
            }
            
            initialCache[catId] = newRaw
        }
        
        if (isActive.value) {
            startRoundRobin(
                categoryMap = categoryMap,
                scope = scope,
                isActive = isActive,
                refreshedMap = refreshedMap,
                initialCache = initialCache,
                visibleState = visibleState,
                pageState = pageState,
                itemState = itemState,
                tickState = tickState,
                retryState = retryState,
                errorState = errorState,
                firstState = firstState,
                lastState = lastState
            )
        }
    }
}
