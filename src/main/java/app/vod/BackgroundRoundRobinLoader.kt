package app.vod

import android.util.Log

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.snapshots.SnapshotStateMap

import app.catalog.StreamCache
import app.catalog.VodItem
import app.vod.VodRepository.fetchVodStreamsForCategory

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext

/**
 * Loads further pages for every category that still has more, one page per category
 * on each pass, waiting 300ms after each page.
 * Each pass rotates across categories: category 1... page 2, category 2... page 2, etc.
 * Logs:
 *   BACKGROUND_COMPLETE / BACKGROUND_PAUSED / BACKGROUND_PAGE_REQUEST
 *   in addition to BACKGROUND_ROUND_ROBIN_START / BACKGROUND_PAGE_DONE / BACKGROUND_PAGE_FAIL.
 */
internal suspend fun runRoundRobin(
    isEnabled: MutableState<Boolean>,
    pageStates: SnapshotStateMap<String, VodPageState>,
    loadedItems: SnapshotStateMap<String, List<VodItem>>,
    roundRobinGuard: MutableMap<String, Any?>,
    playerState: MutableState<Boolean>,
    isPaused: MutableState<Boolean>,
    selectedItem: MutableState<String?>,
    selectedId: MutableState<String?>,
    visibleItems: MutableState<List<VodItem>>,
    visibleTitles: MutableState<List<VodItem>>,
    focusedItem: MutableState<VodItem?>,
    lastFocusedItem: MutableState<VodItem?>,
) {
    // Logged once; later passes do not log it again.
    Log.d("QSAI_LOAD", "BACKGROUND_ROUND_ROBIN_START type=movies")

    while (isEnabled.value) {
        // The candidate list is taken once per pass; each entry is rechecked before fetching
        // because its state may change meanwhile.
        val categoryIds = pageStates.entries.filter { entry ->
            entry.value.hasMore && !entry.value.isLoadingNextPage
        }.map { it.key }

        if (categoryIds.isEmpty()) {
            // No category has more pages: log once and stop.
            Log.d("QSAI_LOAD", "BACKGROUND_COMPLETE type=movies")
            break
        }

        for (categoryId in categoryIds) {
            if (!isEnabled.value) return
            // PAUSE: never interleave page fetches with player or trailer.
            while (playerState.value || isPaused.value || selectedItem.value != null) {
                // The reason reads "trailer" whenever the player is off, including when only
                // selectedItem is set; it is logged every 500ms while paused.
                Log.d("QSAI_LOAD", "BACKGROUND_PAUSED reason=${if (playerState.value) "player" else "trailer"} type=movies")
                delay(500)
                if (!isEnabled.value) return
            }
            val current = pageStates[categoryId] ?: continue
            if (!current.hasMore || current.isLoadingNextPage) continue
            val nextPage = current.page + 1
            Log.d("QSAI_LOAD", "BACKGROUND_PAGE_REQUEST type=movies categoryId=$categoryId page=$nextPage")
            // loadingNextPage is set before the fetch, so the filter above skips this category
            // until the result is written.
            pageStates[categoryId] = VodPageState(current.page, current.hasMore, true)
            val result = withContext(Dispatchers.IO) {
                runCatching { fetchVodStreamsForCategory(categoryId, nextPage - 1) }
            }
            val (newItems, hasMore) = result.getOrElse { e ->
                Log.w("QSAI_LOAD", "BACKGROUND_PAGE_FAIL type=movies categoryId=$categoryId page=$nextPage err=${e.message}")
                // A failed fetch counts as an empty page with hasMore true, so the same page is
                // requested again on a later pass.
                emptyList<VodItem>() to true
            }
            if (isEnabled.value == false) return
            // Clear the loading flag; the page number only advances when items came back.
            pageStates[categoryId] = VodPageState(
                if (newItems.isNotEmpty()) nextPage else current.page,
                hasMore,
                false,
            )
            if (newItems.isNotEmpty()) {
                // distinctBy keeps the first occurrence, so existing items keep their order and
                // repeated ids from the new page are dropped.
                val total = (loadedItems[categoryId].orEmpty() + newItems).distinctBy { movies ->
                    movies.id
                }
                loadedItems[categoryId] = total
                // Mirror the merged list to StreamCache.
                StreamCache.INSTANCE.putStreams(categoryId, total)
                // Visible lists change only for the selected category; focus is filled only when
                // null, so an existing focus is kept.
                if (selectedId.value == categoryId) {
                    visibleItems.value = total
                    visibleTitles.value = total
                    if (focusedItem.value == null) focusedItem.value = total.firstOrNull()
                    if (lastFocusedItem.value == null) lastFocusedItem.value = total.firstOrNull()
                }
                Log.d("QSAI_LOAD", "BACKGROUND_PAGE_DONE type=movies categoryId=$categoryId page=$nextPage total=${total.size} hasMore=$hasMore")
            }
            // The wait applies after every category, including failed or empty pages.
            delay(300)
        }
    }
    // Reached only when the loop ends or breaks; the early returns leave the guard entry in place.
    roundRobinGuard.remove("__round_robin__")
}
