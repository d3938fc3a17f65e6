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

/**
 * Coroutine body that runs one of several jobs, chosen by the constructor used:
 * a TMDB series lookup, syncing the selected series, loading empty categories,
 * syncing the selected movie, or running a block under a [MutatorMutex].
 */
class MetadataCoroutine private constructor(private val kind: Int) : suspend (CoroutineScope) -> Any? {

    private lateinit var seriesTitle: String
    private lateinit var requestedSeasons: ArrayList<Int>
    private lateinit var client: TmdbMetadataClient

    private lateinit var language: String
    private lateinit var selectedSeries: MutableState<SeriesItem?>
    private lateinit var seriesInfo: MutableState<SeriesInfo?>
    private lateinit var seriesMetadata: MutableState<SeriesMetadata?>

    private lateinit var active: MutableState<Boolean>
    private lateinit var loading: MutableState<Boolean>

    private lateinit var sourceItems: List<*>
    private lateinit var categories: List<VodCategory>
    private lateinit var categoryItems: SnapshotStateMap<String, List<VodItem>>
    private lateinit var enabled: MutableState<Boolean>
    private lateinit var categoryCache: SnapshotStateMap<String, Any?>
    private lateinit var categoryLoading: MutableState<Boolean>

    private lateinit var imageUrls: SnapshotStateMap<String, String?>
    private lateinit var selectedItem: MutableState<VodItem?>
    private lateinit var movieMetadata: MutableState<VodMetadata?>
    private lateinit var selectedKey: MutableState<String?>
    private lateinit var repository: MovieRepository

    private lateinit var priority: MutatePriority
    private lateinit var mutatorMutex: MutatorMutex
    private lateinit var block: suspend (Any?) -> Any?
    private var receiver: Any? = null

    /**
     * Kind 0: TMDB lookup for seriesTitle across requestedSeasons.
     */
    constructor(
        seriesTitle: String,
        client: TmdbMetadataClient,
        requestedSeasons: ArrayList<Int>
    ) : this(0) {
        this.seriesTitle = seriesTitle
        this.client = client
        this.requestedSeasons = requestedSeasons
    }

    /**
     * Kind 1: loads info and metadata for the selected series into the given states.
     */
    constructor(
        active: MutableState<Boolean>,
        language: String,
        selectedSeries: MutableState<SeriesItem?>,
        seriesInfo: MutableState<SeriesInfo?>,
        seriesMetadata: MutableState<SeriesMetadata?>,
        loading: MutableState<Boolean>,
        client: TmdbMetadataClient
    ) : this(1) {
        this.active = active
        this.language = language
        this.selectedSeries = selectedSeries
        this.seriesInfo = seriesInfo
        this.seriesMetadata = seriesMetadata
        this.loading = loading
        this.client = client
    }

    /**
     * Kind 2: loads items for categories that have none yet.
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
     * Kind 3: loads metadata for the selected movie.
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
     * Kind 4: runs block(receiver) under mutatorMutex at the given priority.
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
     * kind is fixed by the constructor. 4 and any other value run mutate.
     */
    override suspend fun invoke(scope: CoroutineScope): Any? = when (kind) {
        0 -> fetchSeries()
        1 -> syncSelectedSeries()
        2 -> loadMissingCategories()
        3 -> syncSelectedMovie()
        else -> mutate(scope)
    }

    private suspend fun fetchSeries(): SeriesMetadata? {
        // The API key is empty, so the lookup below is skipped.
        val apiKey = "".trim()
        val raw = seriesTitle.trim()
        val tmdbLanguage = LanguageTags.tmdbLanguage()
        Log.d("QSAI_TMDB_LANGUAGE", "series tmdbLanguage=$tmdbLanguage")
        Log.d("QSAI_TMDB", "series provider apiKeyPresent=${!apiKey.isBlank()}")
        if (apiKey.isBlank() || raw.isBlank()) {
            return null
        }

        val result = runCatching<SeriesMetadata?> {
            val parsed = TmdbMetadataClient.parseTitle(raw, true)
            val cleaned = parsed.title
            if (cleaned.isBlank()) {
                return@runCatching null
            }
            val year = parsed.year
            Log.d(
                "QSAI_TMDB",
                "metadata_parse raw=\"$raw\" cleaned=\"$cleaned\" releaseYear=${year ?: "none"} type=tv"
            )
            Log.d(
                "QSAI_TMDB_SERIES_MAP",
                "SEARCH_QUERY raw=\"$raw\" cleaned=\"$cleaned\" year=${year ?: "none"} seasons=$requestedSeasons"
            )
            // The year filter is added only when parseTitle found a year.
            val yearParam = if (year != null) "&first_air_date_year=$year" else null
            val body = client.httpGet(
                "https://api.themoviedb.org/3/search/tv?api_key=" + TmdbMetadataClient.urlEncode(apiKey) +
                    "&query=" + TmdbMetadataClient.urlEncode(cleaned) + (yearParam ?: "") +
                    "&include_adult=false&language=" + TmdbMetadataClient.urlEncode(tmdbLanguage)
            )

            val candidates = try {
                val results = JSONObject(body).optJSONArray("results")
                if (results == null) {
                    Log.d(
                        "QSAI_TMDB_SERIES_MAP",
                        "TMDB_MISS reason=no_results_array raw=\"$raw\" cleaned=\"$cleaned\""
                    )
                    return@runCatching null
                }
                val length = results.length()
                if (length == 0) {
                    Log.d(
                        "QSAI_TMDB_SERIES_MAP",
                        "TMDB_MISS reason=zero_results raw=\"$raw\" cleaned=\"$cleaned\""
                    )
                    return@runCatching null
                }
                (0 until length).asSequence()
                    .map { results.getJSONObject(it) }
                    .map { it to client.scoreCandidate(it, cleaned, year) }
                    .sortedWith(compareByDescending<Pair<JSONObject, Float>> { it.second })
                    .toList()
            } catch (e: JSONException) {
                Log.d(
                    "QSAI_TMDB_SERIES_MAP",
                    "TMDB_PARSE_FAIL bodyLen=${body.length} preview=\"${body.take(300)}\" raw=\"$raw\" cleaned=\"$cleaned\" error=${e.message?.take(80)}"
                )
                // Rethrown so that runCatching records it and the failure path below logs it and
                // throws it again.
                throw e
            }

            val top5 = candidates.take(5).joinToString { "${it.first.optString("name")}=${it.second}" }
            Log.d(
                "QSAI_TMDB_SERIES_MAP",
                "TMDB_CANDIDATES total=${candidates.size} top5=[$top5] raw=\"$raw\" cleaned=\"$cleaned\""
            )
            val best = candidates.firstOrNull()
            if (best == null) {
                Log.d(
                    "QSAI_TMDB_SERIES_MAP",
                    "TMDB_MISS reason=no_candidates raw=\"$raw\" cleaned=\"$cleaned\""
                )
                return@runCatching null
            }
            val (candidate, confidence) = best
            // Confidence at or above 0.65 is accepted. For example, 0.64 is a miss and 0.65 is a
            // hit.
            if (confidence < 0.65f) {
                Log.d("QSAI_TMDB", "series provider returnNull reason=confidence_too_low confidence=$confidence")
                val bestName = candidate.optString("name")
                Log.d(
                    "QSAI_TMDB_SERIES_MAP",
                    "TMDB_MISS reason=confidence_too_low confidence=$confidence threshold=0.65 bestName=\"$bestName\" raw=\"$raw\" cleaned=\"$cleaned\""
                )
                return@runCatching null
            }
            // optInt yields 0 when "id" is missing or not numeric, so zero and negatives count as
            // no id.
            val tvId = candidate.optInt("id").takeIf { it > 0 }
            if (tvId == null) {
                Log.d(
                    "QSAI_TMDB_SERIES_MAP",
                    "TMDB_MISS reason=no_tv_id raw=\"$raw\" cleaned=\"$cleaned\""
                )
                return@runCatching null
            }

            val bestName = candidate.optString("name")
            Log.d(
                "QSAI_TMDB_SERIES_MAP",
                "TMDB_HIT tvId=$tvId confidence=$confidence bestName=\"$bestName\" raw=\"$raw\" cleaned=\"$cleaned\""
            )
            val details = JSONObject(
                client.httpGet(
                    "https://api.themoviedb.org/3/tv/$tvId?api_key=" + TmdbMetadataClient.urlEncode(apiKey) +
                        "&language=" + TmdbMetadataClient.urlEncode(tmdbLanguage)
                )
            )
            var overview: String? = details.optString("overview").trim().ifBlank { null }
            // Only a non-blank overview in a language other than en-US, which the client judges
            // not to be in that language, counts as an English fallback.
            val englishFallback = overview != null && !overview.isBlank() &&
                tmdbLanguage != "en-US" && !client.isInLanguage(overview, tmdbLanguage)
            val appLanguage = LanguageTags.appLanguage()
            val fallbackOverview = if (!TmdbMetadataClient.isBadOverview(overview) && !englishFallback) {
                Log.d("QSAI_TMDB", "metadata_tmdb_localized_hit type=tv tmdbId=$tvId overviewPresent=true")
                null
            } else {
                val reason = if (englishFallback) "english_fallback_detected" else "bad_overview"
                Log.d(
                    "QSAI_TMDB",
                    "metadata_ai_fallback_triggered type=tv tmdbId=$tvId lang=$appLanguage reason=$reason"
                )
                client.overviewGenerator.generateOverview(tvId, "tv", appLanguage)
            }
            // The generated text replaces the overview only when it is non-blank. Otherwise the
            // original, possibly poor, overview is kept.
            if ((TmdbMetadataClient.isBadOverview(overview) || englishFallback) && !fallbackOverview.isNullOrBlank()) {
                overview = fallbackOverview
            }
            val backdropPath = details.optString("backdrop_path").trim().ifBlank { null }

            // All requested seasons are fetched in parallel. One failure cancels the rest and
            // fails the whole lookup.
            val fetchedSeasons = coroutineScope {
                requestedSeasons.map { season ->
                    async { client.fetchSeason(apiKey, tvId, season, tmdbLanguage) }
                }.awaitAll()
            }
            // Null seasons are dropped. If two results share a season number, the later one wins.
            val seasons = fetchedSeasons.filterNotNull().associateBy { it.seasonNumber }
            // requested and fetched are sorted only for the log line below. Duplicate requests
            // were still fetched separately.
            val requested = requestedSeasons.distinct().sorted()
            val fetched = seasons.keys.sorted()
            Log.d(
                "QSAI_TMDB_SERIES_MAP",
                "TMDB_SEASONS_FETCHED tvId=$tvId requested=$requested fetched=$fetched"
            )
            val backdropUrl = backdropPath?.let { "https://image.tmdb.org/t/p/w1280$it" }
            SeriesMetadata(tvId, backdropUrl, overview, seasons, client.fetchSeriesExtras(apiKey, tvId))
        }

        // runCatching also catches CancellationException. Rethrowing keeps cancellation and real
        // failures propagating, so callers see either a value, null for a miss, or the exception.
        val error = result.exceptionOrNull()
        if (error != null) {
            val message = error.message?.take(120)
            Log.d(
                "QSAI_TMDB_SERIES_MAP",
                "TMDB_UNEXPECTED_FAIL exception=${error.javaClass.simpleName} message=${message ?: ""}"
            )
            throw error
        }
        return result.getOrNull()
    }

    private suspend fun syncSelectedSeries() {
        if (!active.value) {
            return
        }
        val series = selectedSeries.value
        if (series == null) {
            seriesInfo.value = null
            seriesMetadata.value = null
            loading.value = false
            return
        }
        // Debounces quick selection changes. Every suspension is followed by rechecking active and
        // the selection, so a stale load never overwrites a newer series.
        delay(180L)
        if (!active.value) {
            return
        }
        if (!SeriesUi.isSameSeries(selectedSeries.value, series)) {
            return
        }

        var info = SeriesCache.getInfo(series.id)
        var metadata = SeriesCache.getMetadata(series.id, language)
        seriesInfo.value = info
        seriesMetadata.value = metadata
        // Nothing to fetch when info is cached and it has no seasons or metadata is already cached
        // for this language.
        if (info != null && (info.seasons.isEmpty() || SeriesCache.hasMetadata(series.id, language))) {
            loading.value = false
            return
        }
        loading.value = true
        if (info == null) {
            info = withContext(Dispatchers.IO) { loadSeriesInfo(series) }
            // A failed load (null) is not cached, so the next sync tries again.
            if (info != null) {
                SeriesCache.putInfo(info)
            }
        }

        if (!active.value) {
            return
        }
        if (!SeriesUi.isSameSeries(selectedSeries.value, series)) {
            return
        }
        seriesInfo.value = info
        val seasonNumbers = (info?.seasons ?: emptyList()).map { it.number }
        if (seasonNumbers.isNotEmpty()) {
            if (SeriesCache.hasMetadata(series.id, language)) {
                metadata = SeriesCache.getMetadata(series.id, language)
            } else {
                val currentInfo = info
                metadata = withContext(Dispatchers.IO) {
                    client.fetchSeriesMetadata(currentInfo, series, seasonNumbers)
                }
                // The result is cached even when null, so hasMetadata may make later syncs skip
                // fetching.
                SeriesCache.putMetadata(series.id, language, metadata)
            }
        }

        // Loading stays true if the selection changed, leaving it to the sync for the new series
        // to clear.
        if (active.value && SeriesUi.isSameSeries(selectedSeries.value, series)) {
            seriesMetadata.value = metadata
            loading.value = false
        }
    }

    private suspend fun loadMissingCategories() {
        if (sourceItems.isEmpty()) {
            return
        }
        if (!enabled.value) {
            return
        }
        // Snapshot of categories with no items. Missing keys count as empty.
        val missing = categories.filter { (categoryItems[it.id] ?: emptyList()).isEmpty() }
        if (missing.isEmpty()) {
            return
        }
        for (category in missing) {
            if (!active.value) {
                break
            }
            // Checked again because an earlier iteration or another writer may have filled it
            // meanwhile.
            if ((categoryItems[category.id] ?: emptyList()).isEmpty()) {
                val items = loadCategory(active, categoryCache, categoryLoading, category.id, false).first
                if (!active.value) {
                    break
                }
                // Empty results are not stored, so the category stays missing and is retried on
                // the next run.
                if (items.isNotEmpty()) {
                    categoryItems[category.id] = items
                }
            }
        }
    }

    private suspend fun syncSelectedMovie() {
        val item = selectedItem.value
        if (item == null) {
            movieMetadata.value = null
            selectedKey.value = null
            loading.value = false
            return
        }
        val key = metadataKey(item)
        // Drops metadata of a previous item before the debounce, so the old item's details are not
        // shown for the new one.
        if (selectedKey.value != key) {
            movieMetadata.value = null
            selectedKey.value = null
        }
        // Debounce. If the selection changed during the wait, this run does nothing.
        delay(300L)
        if (!isSameItem(selectedItem.value, item)) {
            return
        }
        loading.value = true
        val metadata = withContext(Dispatchers.IO) { repository.loadMetadata(item) }

        // A result for an item that is no longer selected, or after deactivation, is discarded.
        if (active.value && isSameItem(selectedItem.value, item)) {
            movieMetadata.value = metadata
            selectedKey.value = key
            loading.value = false
            val imageUrl = item.imageUrl
            // A missing or blank item image is filled from metadata. The stored value may be null.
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
     * Runs block under mutatorMutex with MutatorMutex priority rules. Requires a Job in the
     * scope's context, or the !! throws.
     */
    private suspend fun mutate(scope: CoroutineScope): Any? {
        val mutator = MutatorMutex.Mutator(priority, scope.coroutineContext[Job]!!)
        val currentMutator = mutatorMutex.currentMutator
        while (true) {
            val oldMutator = currentMutator.get()
            // A strictly lower priority than the running mutation fails fast. Equal or higher
            // priority takes over.
            if (oldMutator != null && mutator.priority < oldMutator.priority) {
                throw CancellationException("Current mutation had a higher priority")
            }
            // Retries when another mutator swapped in between get and compareAndSet, so exactly
            // one claim wins.
            if (currentMutator.compareAndSet(oldMutator, mutator)) {
                // The displaced mutation is cancelled, but it still holds the mutex until it
                // unwinds, so this call waits for it below.
                oldMutator?.job?.cancel(MutationInterruptedException())
                break
            }
        }
        return mutatorMutex.mutex.withLock {
            try {
                block(receiver)
            } finally {
                // Clears the slot only if this mutator still owns it, so a newer mutation that
                // replaced it is not erased.
                currentMutator.compareAndSet(mutator, null)
            }
        }
    }
}
