/*
 * Holds three coroutine bodies chosen by kind. Kind 2 fills category lists that are still empty,
 * one category at a time. Kind 3 loads metadata for the selected movie after a short debounce.
 * Kind 4 takes a MutatorMutex's mutator slot by priority and runs a block under its lock. Each
 * secondary constructor stores the state its kind's body reads and passes the kind number on. The
 * bodies reach the screen only through the MutableState and SnapshotStateMap objects handed in,
 * and they recheck active or the selection after a suspension so that a late result is dropped.
 */
package app.metadata

import android.util.Log
import androidx.compose.foundation.MutatePriority
import androidx.compose.foundation.MutationInterruptedException
import androidx.compose.foundation.MutatorMutex
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.snapshots.SnapshotStateMap
import app.catalog.VodCategory
import app.catalog.VodItem
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withContext
import org.json.JSONException
import org.json.JSONObject
import app.catalog2.SeriesCache
import app.catalog2.SeriesInfo
import app.catalog2.SeriesItem
import series.loadSeriesInfo
import app.series.SeriesUi
import vod.cleanTitle
import vod.isSameItem
import vod.loadCategory
import vod.metadataKey

// Left out of the build (see build/left-out.txt): the kinds of MetadataCoroutine that serve the movie
// screens (kinds 2 and 3, which need the vod helpers) and kind 4 (a copy of MutatorMutex.mutate, whose
// members are private to Compose), moved here unchanged from MetadataCoroutine.kt. Kind 1 (the series
// detail's sync) is built again.
class MetadataCoroutineLeftOut {
    /**
     * Kind 2 keeps the source list, the categories and the shared maps and flags that
     * loadMissingCategories reads and writes.
     */
    constructor(
        sourceItems: List<*>,
        categories: List<VodCategory>,
        active: MutableState<Boolean>,
        categoryItems: SnapshotStateMap<String, List<VodItem>>,
        enabled: MutableState<Boolean>,
        categoryCache: SnapshotStateMap<String, Any?>,
        categoryLoading: MutableState<Boolean>
    ) : this(2) {
        this.sourceItems = sourceItems
        this.categories = categories
        this.active = active
        this.categoryItems = categoryItems
        this.enabled = enabled
        this.categoryCache = categoryCache
        this.categoryLoading = categoryLoading
    }

    /**
     * Kind 3 keeps the selection states, the image map and the repository that syncSelectedMovie
     * uses.
     */
    constructor(
        active: MutableState<Boolean>,
        imageUrls: SnapshotStateMap<String, String?>,
        selectedItem: MutableState<VodItem?>,
        movieMetadata: MutableState<VodMetadata?>,
        selectedKey: MutableState<String?>,
        loading: MutableState<Boolean>,
        repository: MovieRepository
    ) : this(3) {
        this.active = active
        this.imageUrls = imageUrls
        this.selectedItem = selectedItem
        this.movieMetadata = movieMetadata
        this.selectedKey = selectedKey
        this.loading = loading
        this.repository = repository
    }

    /**
     * Kind 4 keeps the priority, the mutex, and the block with the receiver it is invoked on.
     */
    constructor(
        priority: MutatePriority,
        mutatorMutex: MutatorMutex,
        block: suspend (Any?) -> Any?,
        receiver: Any?
    ) : this(4) {
        this.priority = priority
        this.mutatorMutex = mutatorMutex
        this.block = block
        this.receiver = receiver
    }

    /**
     * Returns at once when there are no source items, when loading is switched off, or when every
     * category already has items. Otherwise it loads each empty category in list order and stops
     * as soon as active turns false. A category whose load yields no items is left unset, so a
     * later run tries it again.
     */
    private suspend fun loadMissingCategories() {
        if (sourceItems.isEmpty()) {
            return
        }
        if (!enabled.value) {
            return
        }
        val missing = categories.filter { (categoryItems[it.id] ?: emptyList()).isEmpty() }
        if (missing.isEmpty()) {
            return
        }
        for (category in missing) {
            if (!active.value) {
                break
            }
            // Rechecked because the missing list was built before the loop, so a category filled
            // since then is not loaded a second time.
            if ((categoryItems[category.id] ?: emptyList()).isEmpty()) {
                val items = loadCategory(active, categoryCache, categoryLoading, category.id, false).first
                // loadCategory suspends, so active is checked again before writing, and a result
                // that arrives after deactivation is discarded.
                if (!active.value) {
                    break
                }
                if (items.isNotEmpty()) {
                    categoryItems[category.id] = items
                }
            }
        }
    }

    /**
     * With no selection, clears the metadata, the key and the loading flag. A selection with a
     * different key clears the shown metadata right away, before the wait.
     */
    private suspend fun syncSelectedMovie() {
        val item = selectedItem.value
        if (item == null) {
            movieMetadata.value = null
            selectedKey.value = null
            loading.value = false
            return
        }
        val key = metadataKey(item)
        if (selectedKey.value != key) {
            movieMetadata.value = null
            selectedKey.value = null
        }
        // Debounce: if the selection moves on during these 300 ms, the check below makes this run
        // return without fetching. For example, passing over three items quickly leaves only the
        // last one to load.
        delay(300L)
        if (!isSameItem(selectedItem.value, item)) {
            return
        }
        loading.value = true
        // Fetched on the IO dispatcher. The result is applied only while the screen is active and
        // the same item is still selected; otherwise loading is left as it is.
        val metadata = withContext(Dispatchers.IO) { repository.loadMetadata(item) }

        if (active.value && isSameItem(selectedItem.value, item)) {
            movieMetadata.value = metadata
            selectedKey.value = key
            loading.value = false
            val imageUrl = item.imageUrl
            // The metadata image is stored only for items that have no image URL of their own.
            if (imageUrl == null || imageUrl.isBlank()) {
                imageUrls[item.id] = metadata?.imageUrl
            }
            val title = cleanTitle(item.name)
            val metadataPresent = metadata != null
            val backdropPresent = !metadata?.backdropUrl.isNullOrBlank()
            val overviewPresent = !metadata?.overview.isNullOrBlank()
            Log.d(
                "QSAI_TMDB",
                "movies selected title=$title metadataPresent=$metadataPresent backdropPresent=$backdropPresent overviewPresent=$overviewPresent"
            )
        }
    }

    /**
     * Claims the mutator slot with a compare-and-set loop. A lower priority than the current
     * holder's throws CancellationException; otherwise the holder's job is cancelled with
     * MutationInterruptedException. The finally block clears the slot only if it still holds this
     * mutator, so a newer mutator that displaced it stays in place.
     */
    private suspend fun mutate(scope: CoroutineScope): Any? {
        val mutator = MutatorMutex.Mutator(priority, scope.coroutineContext[Job]!!)
        val currentMutator = mutatorMutex.currentMutator
        while (true) {
            val oldMutator = currentMutator.get()
            // Equal priority passes, so a new mutation of the same priority replaces the running
            // one.
            if (oldMutator != null && mutator.priority < oldMutator.priority) {
                throw CancellationException("Current mutation had a higher priority")
            }
            if (currentMutator.compareAndSet(oldMutator, mutator)) {
                oldMutator?.job?.cancel(MutationInterruptedException())
                break
            }
        }
        return mutatorMutex.mutex.withLock {
            try {
                block(receiver)
            } finally {
                currentMutator.compareAndSet(mutator, null)
            }
        }
    }
}
