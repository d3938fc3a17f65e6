package app.series

import android.util.Log
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.snapshots.SnapshotStateMap
import app.catalog2.Episode
import app.catalog2.Season
import app.catalog2.SeriesCache
import app.catalog2.SeriesCategory
import app.catalog2.SeriesGroupIndex
import app.catalog2.SeriesInfo
import app.catalog2.SeriesItem
import app.catalog2.Snapshot
import app.config.AppConfig
import app.model.PortalType
import app.stalker.StalkerSessionHolder
import app.xtream.XtreamRepository
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.json.JSONArray
import org.json.JSONObject

// The steps of the series screen's load (SeriesLoader.kt) and the series fetches over the Xtream
// player API (get_series_categories, get_series, get_series_info) or, on a Stalker portal, through
// StalkerClient's session (ClosingHelper, get_ordered_list of type series).

private const val TAG = "QSAI_SERIES"
private val repository = XtreamRepository()

/** A menu group: the categories sharing a leading tag ("EN | Drama", "EN | Crime"), or one category. */
data class SeriesCategoryGroup(val id: String, val name: String, val categories: List<SeriesCategory>)

/** The cached series of each category, as the screen restores them. */
val Snapshot.itemsByCategory: Map<String, List<SeriesItem>> get() = seriesByCategoryId

/** True once the categories were loaded for this portal. */
val Snapshot.isComplete: Boolean get() = hasLoadedCategories

fun loadSeriesSnapshot(): Snapshot = SeriesCache.INSTANCE.snapshot()

fun groupsFromSnapshot(snapshot: Snapshot): List<SeriesCategoryGroup> = buildCategoryGroups(snapshot.categories)

private val categoryTag = Regex("^\\s*([^|:]{1,12}?)\\s*[|:]")

/**
 * Categories whose names start with the same tag ("EN | ...", "FR: ...") form one group when there
 * are at least two of them; every other category is a group of its own. Groups keep the order in
 * which their first category comes.
 */
fun buildCategoryGroups(categories: List<SeriesCategory>): List<SeriesCategoryGroup> {
    val tags = categories.map { categoryTag.find(it.name)?.groupValues?.get(1)?.trim()?.uppercase() }
    val counts = tags.filterNotNull().groupingBy { it }.eachCount()
    val groups = LinkedHashMap<String, SeriesCategoryGroup>()
    categories.forEachIndexed { index, category ->
        val tag = tags[index]?.takeIf { (counts[it] ?: 0) > 1 }
        val id = if (tag != null) "tag:$tag" else "category:${category.id}"
        val group = groups[id]
        groups[id] = group?.copy(categories = group.categories + category)
            ?: SeriesCategoryGroup(id, tag ?: category.name, listOf(category))
    }
    return groups.values.toList().also { SeriesGroupIndex.index(it) }
}

private fun objects(array: JSONArray): List<JSONObject> = (0 until array.length()).mapNotNull { array.optJSONObject(it) }

/** A field's trimmed text; blank and JSON null give null. */
private fun text(item: JSONObject?, key: String): String? =
    item?.optString(key)?.trim()?.takeIf { it.isNotBlank() && it != "null" }

private fun fetchArray(action: String, query: String): JSONArray {
    // The configured base first, then the stored working base (as the live categories load).
    return XtreamRepository.parseArrayResponse(repository, XtreamRepository.fetchApi(repository, action, query).body, action)
}

/** The portal's series categories (get_series_categories); entries without id or name are dropped. */
fun fetchSeriesCategories(): List<SeriesCategory> = objects(fetchArray("get_series_categories", "")).mapNotNull {
    val id = text(it, "category_id")
    val name = text(it, "category_name")
    if (id == null || name == null) null else SeriesCategory(id, name)
}

private fun fetchCategorySeries(categoryId: String): List<SeriesItem> {
    val portalKey = AppConfig.portalKey()
    return objects(fetchArray("get_series", "category_id=" + XtreamRepository.urlEncode(categoryId))).mapNotNull {
        val id = text(it, "series_id")
        val name = text(it, "name")
        if (id == null || name == null) null
        else SeriesItem(id, name, text(it, "cover"), text(it, "plot"), text(it, "releaseDate"), text(it, "rating"), portalKey)
    }
}

/**
 * A Stalker category's series: its pages in turn (PageFetchTask: ClosingHelper.fetchSeriesPage)
 * while the portal's totals say more follow; a series repeated on a later page is dropped.
 */
private suspend fun CoroutineScope.stalkerCategorySeries(categoryId: String): List<SeriesItem> {
    val items = ArrayList<SeriesItem>()
    var page = 1
    while (true) {
        val (list, hasMore) = PageFetchTask(0, categoryId, page++, this).invoke().getOrThrow()
        items += list
        if (!hasMore || list.isEmpty()) return items.distinctBy { it.id }
    }
}

/**
 * Fetches one category's series and stores them in SeriesCache. A failure is logged, raises
 * hasError while the screen is active and gives an empty list.
 */
suspend fun loadCategorySeries(
    pending: SnapshotStateMap<String, Boolean>,
    active: MutableState<Boolean>,
    hasError: MutableState<Boolean>,
    categoryId: String,
): List<SeriesItem> {
    pending[categoryId] = true
    try {
        val result = withContext(Dispatchers.IO) {
            runCatching { if (AppConfig.portalType == PortalType.STALKER) stalkerCategorySeries(categoryId) else fetchCategorySeries(categoryId) }
        }
        val items = result.getOrElse { e ->
            Log.e(TAG, "SERIES_CATEGORY_FAILED categoryId=$categoryId err=${e.message}")
            if (active.value) hasError.value = true
            return emptyList()
        }
        SeriesCache.INSTANCE.putSeries(categoryId, items)
        return items
    } finally {
        pending.remove(categoryId)
    }
}

/**
 * Ends a load that prefetches nothing: category jobs still running end, and the screen's lists
 * take whatever SeriesCache holds for categories it has not loaded itself.
 */
fun completeSeriesLoad(
    jobs: MutableMap<String, Job>,
    scope: CoroutineScope,
    active: MutableState<Boolean>,
    pending: SnapshotStateMap<String, Boolean>,
    cache: SnapshotStateMap<String, List<SeriesItem>>,
    categoryId: MutableState<String>,
    episodes: MutableState<List<SeriesItem>>,
) {
    jobs.values.forEach { it.cancel() }
    jobs.clear()
    pending.clear()
    if (!active.value) return
    for ((id, items) in SeriesCache.INSTANCE.snapshot().seriesByCategoryId) {
        if (!cache.containsKey(id)) cache[id] = items
    }
    if (episodes.value.isEmpty()) cache[categoryId.value]?.let { episodes.value = it }
}

/**
 * Loads the group's other categories one after another; the first one with series is shown when
 * the screen shows none yet. Each load is a job of the screen's scope, listed in categoryJobs while
 * it runs.
 */
suspend fun prefetchCategories(
    remaining: List<SeriesCategory>,
    screenActive: MutableState<Boolean>,
    seriesCache: SnapshotStateMap<String, List<SeriesItem>>,
    pendingLoads: SnapshotStateMap<String, Boolean>,
    hasError: MutableState<Boolean>,
    episodes: MutableState<List<SeriesItem>>,
    categoryName: MutableState<String?>,
    categoryId: MutableState<String>,
    scrollIndex: MutableState<Int>,
    episodeIndex: MutableState<Int>,
    currentItem: MutableState<SeriesItem?>,
    isLoaded: MutableState<Boolean>,
    isLoading: MutableState<Boolean>,
    statusMessage: MutableState<String>,
    categoryJobs: MutableMap<String, Job>,
    scope: CoroutineScope,
) {
    for (category in remaining) {
        if (!screenActive.value) return
        if (seriesCache.containsKey(category.id) || pendingLoads[category.id] == true) continue
        val job = scope.launch {
            val items = loadCategorySeries(pendingLoads, screenActive, hasError, category.id)
            if (!screenActive.value) return@launch
            seriesCache[category.id] = items
            if (items.isNotEmpty() && episodes.value.isEmpty()) {
                categoryName.value = category.name
                episodes.value = items
                categoryId.value = category.id
                scrollIndex.value = 0
                episodeIndex.value = 0
                currentItem.value = items.first()
                isLoaded.value = true
                isLoading.value = false
                statusMessage.value = ""
            }
        }
        categoryJobs[category.id] = job
        job.join()
        categoryJobs.remove(category.id)
    }
}

/**
 * A series' seasons and episodes (get_series_info). Episodes come keyed by season number, or as a
 * plain list (an empty one when the series has none); each one plays from
 * `<base>/series/<user>/<pass>/<id>.<ext>`.
 */
fun fetchSeriesInfo(series: SeriesItem): SeriesInfo {
    if (AppConfig.portalType == PortalType.STALKER) return fetchStalkerSeriesInfo(series)
    val body = XtreamRepository.fetchApi(repository, "get_series_info", "series_id=" + XtreamRepository.urlEncode(series.id)).body
    // The base that answered is now the working one; the episodes stream from it.
    val base = XtreamRepository.resolveBaseUrl()
    val root = JSONObject(body.trim())
    val info = root.optJSONObject("info")
    val seasonNames = objects(root.optJSONArray("seasons") ?: JSONArray()).associateBy { it.optInt("season_number") }
    val rows = ArrayList<JSONObject>()
    when (val node = root.opt("episodes")) {
        is JSONObject -> node.keys().forEach { key -> rows += objects(node.optJSONArray(key) ?: JSONArray()) }
        is JSONArray -> rows += objects(node)
    }
    val user = AppConfig.username.trim()
    val pass = AppConfig.password.trim()
    val episodes = rows.mapNotNull { row ->
        val id = text(row, "id") ?: return@mapNotNull null
        val extension = text(row, "container_extension") ?: "mp4"
        val title = text(row, "title") ?: id
        Episode(id, title, row.optInt("season", 1), row.optInt("episode_num", 1), extension,
            "$base/series/$user/$pass/$id.$extension", null, id, title, text(row.optJSONObject("info"), "plot"), null, null)
    }
    val seasons = episodes.groupBy { it.seasonNumber }.toSortedMap().map { (number, list) ->
        val season = seasonNames[number]
        Season(number, list.sortedBy { it.episodeNumber }, text(season, "id") ?: number.toString(),
            text(season, "name") ?: "Season $number")
    }
    val backdrop = if (info?.opt("backdrop_path") is JSONArray) info?.optJSONArray("backdrop_path")?.optString(0)?.takeIf { it.isNotBlank() }
        else text(info, "backdrop_path")
    return SeriesInfo(series.id, text(info, "name") ?: series.name, text(info, "plot") ?: series.plot, backdrop,
        text(info, "cover") ?: series.posterUrl, seasons)
}

/** Every page of a Stalker series listing (get_ordered_list of type series narrowed by filter). */
private fun stalkerListing(filter: Map<String, String>): List<JSONObject> {
    val rows = ArrayList<JSONObject>()
    var page = 1
    do {
        val (items, hasMore) = StalkerSessionHolder.getSession().getCatalogPage("series", filter, page++)
        rows += items
    } while (hasMore && items.isNotEmpty())
    return rows
}

/**
 * A Stalker series' seasons (its movie_id's listing) and each season's episodes (with the season_id
 * too). An episode keeps its command, which SeriesPlaybackLauncher resolves (create_link).
 */
private fun fetchStalkerSeriesInfo(series: SeriesItem): SeriesInfo {
    val seasons = stalkerListing(mapOf("movie_id" to series.id, "season_id" to "0", "episode_id" to "0")).mapIndexed { index, row ->
        val number = row.optInt("season_number", index + 1)
        val seasonId = row.optString("id").trim()
        val episodes = stalkerListing(mapOf("movie_id" to series.id, "season_id" to seasonId, "episode_id" to "0")).mapIndexed { i, item ->
            val id = item.optString("id").trim()
            val title = text(item, "name") ?: id
            Episode(id, title, number, item.optInt("series_number", i + 1), "", null, text(item, "cmd"), id, title,
                text(item, "description"), null, null)
        }
        Season(number, episodes.sortedBy { it.episodeNumber }, seasonId, text(row, "name") ?: "Season $number")
    }
    return SeriesInfo(series.id, series.name, series.plot, null, series.posterUrl, seasons.sortedBy { it.seasonNumber })
}
