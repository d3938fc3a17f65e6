/*
 * Shows a Compose screen that lists the series of one portal, arranged as category groups and
 * categories, and loads those lists in stages. On the first run for a portal key it reads a stored
 * snapshot on an IO thread. If that snapshot is complete and every category of the chosen group is
 * cached, the screen is filled from it and the rest of the load is skipped. Otherwise it fetches
 * the category list, picks a group, awaits the first category's series and hands the remaining
 * categories to a background job or to completeSeriesLoad. All state sits in remembered Compose
 * state, and screenActive, which is cleared on dispose, is checked after suspensions so late
 * results are not written.
 */
package app.series

import com.quaratix.tv.R
import android.util.Log
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.material3.Button
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Text
import androidx.compose.runtime.DisposableEffect
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateMapOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.platform.LocalContext
import app.catalog2.SeriesCache
import app.catalog2.SeriesCategory
import app.catalog2.SeriesGroupIndex
import app.catalog2.SeriesItem
import app.text.titlesMatch
import app.util.ClosingHelper
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * initialCategoryId and initialSeriesName steer the first selection; when blank, the first
 * non-empty category and index 0 are used. onOpenSeries receives the tapped item and the current
 * categoryId, which is "" if no category was selected.
 */
@Composable
fun SeriesScreen(
    portalKey: String,
    title: String = "Series",
    initialCategoryId: String = "",
    initialSeriesName: String = "",
    onOpenSeries: (SeriesItem, String) -> Unit,
) {
    val context = LocalContext.current
    val tag = "QSAI_SERIES"

    // Fallback heading and category name when no group or category name is available.
    val defaultName = remember(title) { title }
    val scope = rememberCoroutineScope()

    val categories = remember { mutableStateOf<List<SeriesCategory>>(emptyList()) }
    // Keyed by category id and remembered per portalKey, so a new portal starts with an empty
    // cache. A missing key means not yet loaded, while an empty list means loaded with no series;
    // showCategory treats these two cases differently.
    val seriesCache = remember(portalKey) { mutableStateMapOf<String, List<SeriesItem>>() }
    val pendingLoads = remember { mutableStateMapOf<String, Boolean>() }
    // Plain map rather than state, so changes do not recompose; every job in it is cancelled on
    // dispose.
    val categoryJobs = remember { mutableMapOf<String, Job>() }

    val groupId = remember { mutableStateOf("") }
    val groupName = remember { mutableStateOf<String?>("") }
    val categoryName = remember { mutableStateOf<String?>("") }
    val categoryId = remember { mutableStateOf("") }

    val episodes = remember { mutableStateOf<List<SeriesItem>>(emptyList()) }
    val episodeIndex = remember { mutableStateOf(0) }
    val scrollIndex = remember { mutableStateOf(0) }
    val currentItem = remember { mutableStateOf<SeriesItem?>(null) }
    val queryMatch = remember { mutableStateOf<SeriesItem?>(null) }
    // Remembered per portalKey, so it resets to false for a new portal; together with categories
    // it gates the early return at the start of the effect.
    val isLoaded = remember(portalKey) { mutableStateOf(false) }
    val isLoading = remember { mutableStateOf(false) }
    val statusMessage = remember { mutableStateOf("") }
    val hasError = remember { mutableStateOf(false) }
    // Set to false only in onDispose. The effect and the category coroutines check it after each
    // awaited load before writing shared state.
    val screenActive = remember { mutableStateOf(true) }
    // Holds the prefetch coroutine, so a new run cancels the previous one before launching its
    // own; it is also cancelled on dispose.
    val activeJob = remember { mutableStateOf<Job?>(null) }

    LaunchedEffect(portalKey) {
        // The effect re-runs when portalKey changes. isLoaded and seriesCache are remembered per
        // portalKey, so a run returns here only when this portal already set isLoaded and filled
        // categories.
        if (isLoaded.value && categories.value.isNotEmpty()) return@LaunchedEffect

        // Try to restore everything from the stored snapshot first
        val snapshot = withContext(Dispatchers.IO) { loadSeriesSnapshot() }
        // Grouping runs on the Default dispatcher, which keeps that CPU work off the main thread.
        val cachedGroups = withContext(Dispatchers.Default) { groupsFromSnapshot(snapshot) }
        val cachedItems = snapshot.itemsByCategory

        // With a requested series name, picks the first cached group that has a category with
        // initialCategoryId or a cached category holding a matching title; otherwise it falls back
        // to the first group. The category id alone counts only when a name is given.
        val cachedGroup = if (initialSeriesName.isNotBlank()) {
            cachedGroups.firstOrNull { group ->
                group.categories.any { category ->
                    category.id == initialCategoryId ||
                        (cachedItems[category.id] ?: emptyList()).any { titlesMatch(it.name, initialSeriesName) }
                }
            } ?: cachedGroups.firstOrNull()
        } else {
            cachedGroups.firstOrNull()
        }

        // Prefer the category holding the requested series, else the first non-empty one
        val cachedCategoryItems = cachedGroup?.categories?.firstNotNullOfOrNull { category ->
            cachedItems[category.id]?.takeIf { list ->
                list.isNotEmpty() && initialSeriesName.isNotBlank() &&
                    (category.id == initialCategoryId || list.any { titlesMatch(it.name, initialSeriesName) })
            }
        } ?: cachedGroup?.categories?.firstNotNullOfOrNull { category ->
            cachedItems[category.id]?.takeIf { it.isNotEmpty() }
        } ?: emptyList()

        // Example: cached titles [A, B, C] with initialSeriesName matching B give index 1; no
        // match gives -1, which takeIf rejects, so the index becomes 0.
        val cachedIndex = if (initialSeriesName.isNotBlank()) {
            cachedCategoryItems.indexOfFirst { titlesMatch(it.name, initialSeriesName) }.takeIf { it >= 0 } ?: 0
        } else {
            0
        }
        val cachedItem = cachedCategoryItems.getOrNull(cachedIndex)
        // all() on an empty list is true, so a null group passes here; it still fails the fast
        // path because cachedCategoryItems is then empty.
        val allCategoriesCached = (cachedGroup?.categories ?: emptyList()).all { cachedItems.containsKey(it.id) }

        var loadedCategories = snapshot.categories
        // Fast path: the snapshot must be complete and carry categories. Categories and cache are
        // restored even when the inner check fails and loading continues below.
        if (snapshot.isComplete && loadedCategories.isNotEmpty()) {
            categories.value = loadedCategories
            seriesCache.clear()
            seriesCache.putAll(cachedItems)
            groupId.value = cachedGroup?.id ?: ""
            groupName.value = cachedGroup?.name ?: defaultName
            // This takes the category whose items are shown.
            categoryName.value = cachedGroup?.categories
                ?.firstOrNull { cachedCategoryItems.isNotEmpty() && cachedItems[it.id] == cachedCategoryItems }?.name
                ?: if (cachedGroup != null) cachedGroup.name else defaultName
            if (cachedCategoryItems.isNotEmpty() && allCategoriesCached) {
                episodes.value = cachedCategoryItems
                // Matching uses list equality, so the first category whose cached list equals the
                // shown list supplies the id.
                categoryId.value = cachedGroup?.categories
                    ?.firstOrNull { cachedItems[it.id] == cachedCategoryItems }?.id ?: ""
                episodeIndex.value = cachedIndex
                scrollIndex.value = cachedIndex
                currentItem.value = cachedItem
                if (initialSeriesName.isNotBlank()) {
                    queryMatch.value = cachedItem
                }
                isLoaded.value = true
                isLoading.value = false
                statusMessage.value = ""
                return@LaunchedEffect
            }
        }

        // Slow path: reached when the snapshot was incomplete or not every category of the chosen
        // group was cached.
        isLoading.value = true
        statusMessage.value = context.getString(R.string.series_loading)
        hasError.value = false
        Log.d(tag, "SERIES_LOAD_START portalKey=$portalKey")
        // Categories are fetched only when the snapshot cannot supply them. On failure the error
        // is logged, hasError is set and an empty list goes through grouping like a successful
        // result.
        if (!snapshot.isComplete || loadedCategories.isEmpty()) {
            val result = withContext(Dispatchers.IO) { runCatching { ClosingHelper.loadSeriesCategories() } }
            loadedCategories = result.getOrElse { e ->
                Log.e(tag, "SERIES_CATEGORIES_FAILED portalKey=$portalKey err=${e.message}")
                hasError.value = true
                emptyList()
            }
        }
        // The screen was left during the fetch, so nothing shared is updated.
        if (!screenActive.value) return@LaunchedEffect

        SeriesCache.update(loadedCategories)
        val groups = withContext(Dispatchers.Default) { buildCategoryGroups(loadedCategories) }
        categories.value = loadedCategories

        val requestedGroup = if (initialCategoryId.isNotBlank()) {
            groups.firstOrNull { group -> group.categories.any { it.id == initialCategoryId } }
        } else {
            null
        }
        val group = requestedGroup ?: groups.firstOrNull()
        // With no group to show, loading ends with the no-categories message and isLoaded set.
        if (group == null) {
            statusMessage.value = context.getString(R.string.series_no_categories)
            isLoaded.value = true
            isLoading.value = false
            return@LaunchedEffect
        }

        var groupCategories = group.categories
        groupId.value = group.id
        groupName.value = group.name
        categoryName.value = group.name
        statusMessage.value = context.getString(R.string.loading_group, group.name)
        // compareByDescending on a Boolean puts true first and sortedWith is stable. Example: [c1,
        // c2, c3] with initialCategoryId c2 becomes [c2, c1, c3].
        if (initialCategoryId.isNotBlank()) {
            // Requested category goes first
            groupCategories = groupCategories.sortedWith(compareByDescending { it.id == initialCategoryId })
        }

        val firstCategory = groupCategories.firstOrNull()
        // The first category is awaited inside this effect unless the snapshot already cached it.
        if (firstCategory != null && !seriesCache.containsKey(firstCategory.id)) {
            val firstItems = loadCategorySeries(pendingLoads, screenActive, hasError, firstCategory.id)
            if (!screenActive.value) return@LaunchedEffect
            seriesCache[firstCategory.id] = firstItems
            // The list is shown early only if it has items and nothing is shown yet; the selection
            // further down sets the final values.
            if (firstItems.isNotEmpty() && episodes.value.isEmpty()) {
                categoryName.value = firstCategory.name
                episodes.value = firstItems
                categoryId.value = firstCategory.id
                scrollIndex.value = 0
                episodeIndex.value = 0
                currentItem.value = firstItems.firstOrNull()
                isLoaded.value = true
                isLoading.value = false
                statusMessage.value = ""
            }
        }

        // Remaining categories of the group are loaded in the background
        val remaining = if (SeriesGroupIndex.find(group.id) != null) emptyList() else groupCategories.drop(1)
        // remaining is empty when the group is known to SeriesGroupIndex or has only one category;
        // completeSeriesLoad then runs directly and no prefetch job is started.
        if (remaining.isEmpty()) {
            completeSeriesLoad(categoryJobs, scope, screenActive, pendingLoads, seriesCache, categoryId, episodes)
        } else {
            activeJob.value?.cancel()
            activeJob.value = scope.launch {
                prefetchCategories(
                    remaining, screenActive, seriesCache, pendingLoads, hasError, episodes, categoryName,
                    categoryId, scrollIndex, episodeIndex, currentItem, isLoaded, isLoading, statusMessage,
                    categoryJobs, scope,
                )
            }
        }

        // This selection does not wait for the prefetch job, so it sees only categories already
        // present in seriesCache.
        val originalCategories = group.categories
        val items = originalCategories.firstNotNullOfOrNull { category ->
            seriesCache[category.id]?.takeIf { list ->
                list.isNotEmpty() && initialSeriesName.isNotBlank() &&
                    (category.id == initialCategoryId || list.any { titlesMatch(it.name, initialSeriesName) })
            }
        } ?: originalCategories.firstNotNullOfOrNull { category ->
            seriesCache[category.id]?.takeIf { it.isNotEmpty() }
        } ?: emptyList()

        // Uses the same two-step rule as items, so the name and id shown belong to the listed
        // series.
        val selectedCategory = originalCategories.firstOrNull { category ->
            val list = seriesCache[category.id] ?: emptyList()
            list.isNotEmpty() && initialSeriesName.isNotBlank() &&
                (category.id == initialCategoryId || list.any { titlesMatch(it.name, initialSeriesName) })
        } ?: originalCategories.firstOrNull { !seriesCache[it.id].isNullOrEmpty() }

        categoryName.value = selectedCategory?.name ?: group.name
        categoryId.value = selectedCategory?.id ?: ""

        val index = if (initialSeriesName.isNotBlank()) {
            items.indexOfFirst { titlesMatch(it.name, initialSeriesName) }.takeIf { it >= 0 } ?: 0
        } else {
            0
        }
        episodes.value = items
        scrollIndex.value = index
        episodeIndex.value = index
        currentItem.value = items.getOrNull(index)
        if (initialSeriesName.isNotBlank()) {
            queryMatch.value = items.getOrNull(index)
        }
        isLoaded.value = true
        isLoading.value = false

        // Empty when any category of the group has series; otherwise load_failed if an error was
        // recorded, else series_empty.
        statusMessage.value = if (originalCategories.any { !(seriesCache[it.id] ?: emptyList()).isEmpty() }) {
            ""
        } else {
            context.getString(if (hasError.value) R.string.load_failed else R.string.series_empty)
        }
    }
    // The screen's lists, added to the load above: the category groups, the chosen group's
    // categories, the status text and the series of the shown category. A series opens through
    // onOpenSeries with the category it is listed in.
    DisposableEffect(Unit) {
        // Stops late writes and cancels the prefetch and per-category jobs when the screen leaves
        // composition.
        onDispose {
            screenActive.value = false
            activeJob.value?.cancel()
            categoryJobs.values.forEach { it.cancel() }
        }
    }
    // Regrouped only when the categories list instance changes.
    val groups = remember(categories.value) { buildCategoryGroups(categories.value) }
    // Falls back to the first group when groupId is blank or names no current group.
    val shownGroup = groups.firstOrNull { it.id == groupId.value } ?: groups.firstOrNull()
    // Resets the selection to index 0 and shows cached series at once. A missing cache entry shows
    // the loading text and starts a coroutine, while an empty entry shows series_empty.
    val showCategory: (SeriesCategory) -> Unit = { category ->
        categoryId.value = category.id
        categoryName.value = category.name
        episodeIndex.value = 0
        scrollIndex.value = 0
        val cached = seriesCache[category.id]
        episodes.value = cached ?: emptyList()
        currentItem.value = cached?.firstOrNull()
        statusMessage.value = if (cached == null) context.getString(R.string.series_loading) else if (cached.isEmpty()) context.getString(R.string.series_empty) else ""
        if (cached == null) {
            scope.launch {
                val items = loadCategorySeries(pendingLoads, screenActive, hasError, category.id)
                if (!screenActive.value) return@launch
                seriesCache[category.id] = items
                // The result is always cached, but it is shown only if the user is still on that
                // category.
                if (categoryId.value == category.id) {
                    episodes.value = items
                    currentItem.value = items.firstOrNull()
                    statusMessage.value = if (items.isNotEmpty()) "" else context.getString(if (hasError.value) R.string.load_failed else R.string.series_empty)
                }
            }
        }
    }
    Column(Modifier.fillMaxSize().background(Color(0xFF101418)).padding(32.dp), verticalArrangement = Arrangement.spacedBy(12.dp)) {
        Text(categoryName.value?.takeIf { it.isNotBlank() } ?: defaultName, color = Color.White)
        if (groups.size > 1) {
            LazyRow(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
                // Switching group shows its first category; a group without categories changes
                // only the group id and name.
                items(groups) { group ->
                    OutlinedButton(onClick = {
                        groupId.value = group.id
                        groupName.value = group.name
                        group.categories.firstOrNull()?.let(showCategory)
                    }) { Text(group.name, color = if (group.id == shownGroup?.id) Color(0xFF81C784) else Color.White) }
                }
            }
        }
        // The category row appears only when the shown group has more than one category.
        if (shownGroup != null && shownGroup.categories.size > 1) {
            LazyRow(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
                items(shownGroup.categories) { category ->
                    OutlinedButton(onClick = { showCategory(category) }) {
                        Text(category.name, color = if (category.id == categoryId.value) Color(0xFF81C784) else Color.White)
                    }
                }
            }
        }
        if (statusMessage.value.isNotBlank()) Text(statusMessage.value, color = Color(0xFFB0BEC5))
        LazyColumn(Modifier.weight(1f), verticalArrangement = Arrangement.spacedBy(8.dp)) {
            // Records the tapped index and item before handing them to onOpenSeries with the
            // current category id.
            itemsIndexed(episodes.value) { index, item ->
                Button(onClick = {
                    episodeIndex.value = index
                    currentItem.value = item
                    onOpenSeries(item, categoryId.value)
                }, modifier = Modifier.fillMaxWidth()) { Text(item.name) }
            }
        }
    }
}
