/*
 * Fetches the next page of every category whose paging state has more pages and is not loading, in
 * rounds, one request at a time on the IO dispatcher through PageFetchTask. Each result rewrites
 * that category's paging state. A non-empty page is merged into pendingItems and the series cache,
 * and into categoryItems when the category is the selected one. Rounds stop when no category
 * qualifies or isActive turns false.
 */
package app.series

import android.util.Log
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.snapshots.SnapshotStateMap
import app.catalog2.SeriesCache
import app.catalog2.SeriesItem
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext

/**
 * Background round-robin loader.
 * Loads further pages for every category that still has more pages, one request at a time
 * with a delay between requests. The cached items of a category are updated after each
 * non-empty page, and the displayed items too when it is the selected category.
 */
private class BackgroundRoundRobin(
    private val isActive: MutableState<Boolean>,
    private val pagingStates: SnapshotStateMap<String, RoundRobinContinuation>,
    private val pendingItems: SnapshotStateMap<String, List<SeriesItem>>,
    private val roundRobinMap: MutableMap<String, Any?>,
    private val selectedCategoryId: MutableState<String?>,
    private val categoryItems: MutableState<List<SeriesItem>>,
) {
    suspend fun run() {
        android.util.Log.d("QSAI_LOAD", "BACKGROUND_ROUND_ROBIN_START type=series")
        var allCompleted = false
        while (isActive.value && !allCompleted) {
            // The keys are chosen once per round, and each state is read again inside the loop
            // because the shared map can change during earlier fetches in the same round.
            val activeCats = pagingStates.entries.filter { it.value.hasMore && !it.value.isLoadingNextPage }.map { it.key }
            if (activeCats.isEmpty()) {
                Log.d("QSAI_LOAD", "BACKGROUND_COMPLETE type=series")
                allCompleted = true
                break
            }
            for (catId in activeCats) {
                if (!isActive.value) return
                val state = pagingStates.get(catId) ?: continue
                if (!state.hasMore || state.isLoadingNextPage) continue
                // The requested page is never below 2: a page of 0 or 1 requests 2, and a page of
                // 4 requests 5.
                val nextPage = maxOf(state.page + 1, 2)
                Log.d("QSAI_LOAD", "BACKGROUND_PAGE_REQUEST type=series categoryId=$catId page=$nextPage")
                // Marking the category as loading keeps it out of the round filter while its
                // request is in flight.
                pagingStates.put(catId, RoundRobinContinuation.withLoadingNextPage(state))
                val result = withContext(Dispatchers.IO) {
                    PageFetchTask(1, catId, nextPage, this).invoke()
                }.getOrElse {
                    Log.d("QSAI_LOAD", "BACKGROUND_PAGE_FAIL type=series categoryId=$catId page=$nextPage err=${it.message}")
                    // A failed fetch counts as an empty page that still has more, so the category
                    // stays eligible in the next round.
                    Pair(emptyList<SeriesItem>(), true)
                }
                val (pageItems, pageHasMore) = result
                if (!isActive.value) return
                // The page number moves forward only on a non-empty page, so an empty page with
                // hasMore true asks for the same page again.
                val finalPage = if (pageItems.isNotEmpty()) nextPage else state.page
                pagingStates.put(catId, RoundRobinContinuation(finalPage, pageHasMore, false))
                if (pageItems.isNotEmpty()) {
                    val newPending = (pendingItems.get(catId) ?: emptyList()) + pageItems
                    val seen = mutableSetOf<String>()
                    // Keeps the first item for each trimmed id, so ids "a", " a" and "b" leave two
                    // items.
                    val deduped = newPending.filter { seen.add(it.id.trim()) }
                    pendingItems.put(catId, deduped)
                    SeriesCache.instance.putSeries(catId, deduped)
                    // Update live view if this is the selected category
                    if (selectedCategoryId.value == catId) {
                        categoryItems.value = deduped
                    }
                    Log.d("QSAI_LOAD", "BACKGROUND_PAGE_DONE type=series categoryId=$catId page=$nextPage total=${deduped.size} hasMore=$pageHasMore")
                }
                // The pause follows every request, including failed and empty ones.
                delay(400L) // gentle throttle between sequential requests
            }
        }
        // The key is removed only when the loop ends normally, not on the early returns when
        // isActive turns false.
        roundRobinMap.remove("__round_robin__")
    }
}
