/*
 * Loads series items for each category of a group in turn, caches them in cacheMap and publishes
 * the chosen list, name, id, indices, focused item and message through Compose state holders.
 * loadingFlag acts as a stop signal: it is checked before each category and again after each load,
 * and once it is false nothing more is written. The first non-empty category is shown as soon as
 * it arrives. After the loop, launchBackgroundRefresh is called and the selection is rebuilt from
 * the cache.
 */
package app.series

import android.content.Context
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.snapshots.SnapshotStateMap
import app.catalog2.SeriesItem
import kotlinx.coroutines.CoroutineScope

class ChannelLoader(
    val group: SeriesGroup,
    val loadingFlag: MutableState<Boolean>,
    val context: Context,
    val cacheMap: SnapshotStateMap<String, List<SeriesItem>>,
    val pendingMap: SnapshotStateMap<String, Any?>,
    val hasItemsFlag: MutableState<Boolean>,
    val listOutput: MutableState<List<SeriesItem>>,
    val nameOutput: MutableState<String>,
    val idOutput: MutableState<String>,
    val indexOutput: MutableState<Int>,
    val secondIndexOutput: MutableState<Int>,
    val focusedItem: MutableState<SeriesItem?>,
    val nameInput: MutableState<Boolean>,
    val messageOutput: MutableState<String>,
    val resultMap: Map<String, Any?>,
    val scope: CoroutineScope,
) {
    suspend operator fun invoke(scope: CoroutineScope) {
        for (category in group.categories) {
            if (!loadingFlag.value) {
                return
            }
            // Cached categories are skipped, and empty results are cached too, so a rerun fetches
            // only categories never loaded.
            if (!cacheMap.containsKey(category.id)) {
                val items = loadCategoryItems(pendingMap, loadingFlag, hasItemsFlag, category.id)
                // Rechecked after the suspending load so that a flag cleared meanwhile stops the
                // cache write and every output update.
                if (!loadingFlag.value) {
                    return
                }
                cacheMap[category.id] = items
                // Show the first category that has content as soon as it arrives
                if (items.isNotEmpty() && listOutput.value.isEmpty()) {
                    nameOutput.value = category.name
                    listOutput.value = items
                    idOutput.value = category.id
                    indexOutput.value = 0
                    secondIndexOutput.value = 0
                    focusedItem.value = items.firstOrNull()
                    nameInput.value = false
                    messageOutput.value = ""
                }
            }
        }
        if (!loadingFlag.value) {
            return
        }
        // Uses the constructor's scope, not the scope passed to invoke.
        launchBackgroundRefresh(resultMap, this.scope, loadingFlag, pendingMap, cacheMap, idOutput, listOutput)
        val categories = group.categories
        // Both searches take the first category in order whose cached list is non-empty. For
        // example, with A empty and B holding 3 items, firstItems is B's list and firstCategory is
        // B.
        val firstItems = categories.firstNotNullOfOrNull { category ->
            cacheMap[category.id]?.takeIf { it.isNotEmpty() }
        } ?: emptyList()
        val firstCategory = categories.firstOrNull { category ->
            cacheMap[category.id]?.isNotEmpty() == true
        }
        // With no non-empty category, the name falls back to group.name and the id to an empty
        // string.
        nameOutput.value = firstCategory?.name ?: group.name
        listOutput.value = firstItems
        idOutput.value = firstCategory?.id ?: ""
        indexOutput.value = 0
        secondIndexOutput.value = 0
        focusedItem.value = firstItems.firstOrNull()
        nameInput.value = false
        val anyLoaded = categories.any { category -> (cacheMap[category.id] ?: emptyList()).isNotEmpty() }
        if (anyLoaded) {
            messageOutput.value = ""
            return
        }
        // hasItemsFlag picks which of two string resources is shown.
        val statusLabel = if (hasItemsFlag.value) 2131755082 else 2131755385
        messageOutput.value = context.getString(statusLabel)
    }
}
