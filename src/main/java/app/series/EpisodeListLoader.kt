/*
 * Walks the category list once, filling the caller's cache maps and, for the first category that
 * yields series, the visible list state. The shared running flag is checked before and after each
 * load, so a stop request ends the walk and also skips the round-robin hand-off.
 */
package app.series

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.snapshots.SnapshotStateMap
import app.catalog2.Episode
import app.catalog2.SeriesCategory
import app.catalog2.SeriesItem
import kotlinx.coroutines.CoroutineScope

/**
 * Loads the series of each category in order and caches every result. Categories that are
 * already cached are skipped. The first non-empty result fills the visible list if it is
 * still empty. Once every category has been handled, the remaining work is passed on to
 * [WarmupStep.startRoundRobin].
 */
class EpisodeListLoader(
    private val sourceItems: List<SeriesCategory>,
    private val activeState: MutableState<Boolean>,
    private val cacheMap: SnapshotStateMap<String, List<SeriesItem>>,
    private val pendingMap: SnapshotStateMap<String, List<Episode>>,
    private val errorState: MutableState<Boolean>,
    private val episodes: MutableState<List<SeriesItem>>,
    private val subtitle: MutableState<String>,
    private val episodeKey: MutableState<String>,
    private val pageIndex: MutableState<Int>,
    private val pageOffset: MutableState<Int>,
    private val currentItem: MutableState<SeriesItem?>,
    private val hasMore: MutableState<Boolean>,
    private val loading: MutableState<Boolean>,
    private val query: MutableState<String>,
    private val resultMap: Map<String, Any>,
    private val coroutineScope: CoroutineScope
) {
    /**
     * These alias the constructor's maps and state, so every write here lands in the caller's
     * snapshot maps and is seen by the UI.
     */
    private var episodeCache = cacheMap
    private var pendingCache = pendingMap
    private var running = activeState
    suspend operator fun invoke() {
        for (series in sourceItems) {
            if (!running.value) break
            if (episodeCache.containsKey(series.id)) continue

            val loaded = WarmupStep.loadInitialPages(
                pendingCache,
                running,
                errorState,
                series.id
            )
            // Checked again after the suspending load, so a result that arrives after a stop is
            // dropped instead of being cached.
            if (!running.value) break
            // Empty results are cached too, so a category with no series is skipped on a later run
            // rather than fetched again.
            episodeCache[series.id] = loaded
            if (loaded.isEmpty()) continue

            // Only the first non-empty category fills the view, and later ones are just cached.
            // Paging and query are reset so the list starts at its first item.
            if (episodes.value.isEmpty()) {
                subtitle.value = series.name
                episodes.value = loaded
                episodeKey.value = series.id
                pageIndex.value = 0
                pageOffset.value = 0
                currentItem.value = loaded.first()
                hasMore.value = true
                loading.value = false
                query.value = ""
            }
        }
        if (running.value) WarmupStep.startRoundRobin(
            resultMap,
            coroutineScope,
            running,
            pendingCache,
            episodeCache,
            episodeKey,
            episodes
        )
    }
}
