/*
 * Runs as a coroutine body whose job is fixed at construction. The three-argument constructor
 * searches TMDB for a series title and builds a SeriesMetadata from the details, season data and
 * cast of the best match. The seven-argument constructor keeps Compose state for the selected
 * series in step with SeriesCache. The sync job starts the lookup itself by building a lookup
 * instance and invoking it on the IO dispatcher, then caches the result. Each job reads only the
 * lateinit fields its own constructor sets, and the sync writes state only while active is true
 * and the same series is still selected.
 */
package app.metadata

import android.util.Log
import androidx.compose.foundation.MutatePriority
import androidx.compose.foundation.MutatorMutex
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.snapshots.SnapshotStateMap
import app.catalog.VodCategory
import app.catalog.VodItem
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext
import org.json.JSONException
import org.json.JSONObject
import app.catalog2.SeriesInfo
import app.catalog2.SeriesItem
import app.catalog2.SeriesCache
import app.series.SeriesUi
import series.loadSeriesInfo

/**
 * Coroutine body that runs one of several jobs, chosen by the constructor used:
 * a TMDB series lookup, syncing the selected series, loading empty categories,
 * syncing the selected movie, or running a block under a [MutatorMutex].
 */
class MetadataCoroutine private constructor(private val kind: Int) : suspend (CoroutineScope) -> Any? {

    /**
     * Set only by the lookup constructor; it is trimmed and then parsed into a title and an
     * optional year before the search.
     */
    private lateinit var seriesTitle: String
    /**
     * Each entry starts its own season request. Results are keyed by season number, so with a
     * repeated number the later result replaces the earlier one.
     */
    private lateinit var requestedSeasons: ArrayList<Int>
    /**
     * Shared by both jobs: the lookup uses it for HTTP fetches and scoring, and the sync passes it
     * on to the nested lookup it builds.
     */
    private lateinit var client: TmdbMetadataClient

    /**
     * Used with the series id as the cache key; the lookup itself takes its request language from
     * LanguageTags, not from this field.
     */
    private lateinit var language: String
    private lateinit var selectedSeries: MutableState<SeriesItem?>
    private lateinit var seriesInfo: MutableState<SeriesInfo?>
    private lateinit var seriesMetadata: MutableState<SeriesMetadata?>

    /**
     * Checked before the sync starts and again after each suspension; once it is false the sync
     * returns without writing any more state.
     */
    private lateinit var active: MutableState<Boolean>
    /**
     * Set to true before series info or TMDB metadata is fetched, and set back to false only while
     * the same series is still selected.
     */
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
     * Builds the series lookup job (kind 0).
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
     * Builds the selection sync job (kind 1); the client is passed on to the nested lookup.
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
     * kind is fixed by the constructor.
     */
    override suspend fun invoke(scope: CoroutineScope): Any? = when (kind) {
        // Gives a SeriesMetadata or null. Neither branch uses the scope argument, and any kind
        // other than 0 or 1 throws.
        0 -> fetchSeries()
        1 -> syncSelectedSeries()
        // The other kinds stay in MetadataCoroutine.2.kt until the screens they serve are built.
        else -> throw IllegalArgumentException("MetadataCoroutine kind $kind is left out of the build")
    }

    /**
     * Searches TV titles, scores every result and takes the highest score. If that score is at
     * least 0.65, it fetches details, seasons and cast. Every miss returns null, and every
     * exception is logged and rethrown.
     */
    private suspend fun fetchSeries(): SeriesMetadata? {
        // Without an API key in the settings the lookup below is skipped.
        val apiKey = TmdbMetadataClient.apiKey().trim()
        val raw = seriesTitle.trim()
        val tmdbLanguage = LanguageTags.currentLocaleTag()
        Log.d("QSAI_TMDB_LANGUAGE", "series tmdbLanguage=$tmdbLanguage")
        Log.d("QSAI_TMDB", "series provider apiKeyPresent=${!apiKey.isBlank()}")
        // A blank key or a title made only of whitespace ends the lookup with null before any
        // request is made.
        if (apiKey.isBlank() || raw.isBlank()) {
            return null
        }

        // runCatching catches everything thrown inside, including cancellation from the season
        // fetch. The error is rethrown below, so failures still reach the caller.
        val result = runCatching<SeriesMetadata?> {
            // The cleaned title can come out blank even when raw is not; that case counts as a
            // miss.
            val parsed = TmdbMetadataClient.parseTitleAndYear(raw, true)
            val cleaned = parsed.title
            if (cleaned.isBlank()) {
                return@runCatching null
            }
            val year = parsed.releaseYear
            Log.d(
                "QSAI_TMDB",
                "metadata_parse raw=\"$raw\" cleaned=\"$cleaned\" releaseYear=${year ?: "none"} type=tv"
            )
            Log.d(
                "QSAI_TMDB_SERIES_MAP",
                "SEARCH_QUERY raw=\"$raw\" cleaned=\"$cleaned\" year=${year ?: "none"} seasons=$requestedSeasons"
            )
            // The year filter is added only when parsing found a year; otherwise the search covers
            // all years.
            val yearParam = if (year != null) "&first_air_date_year=$year" else null
            val body = client.fetchJson(
                "https://api.themoviedb.org/3/search/tv?api_key=" + TmdbMetadataClient.urlEncode(apiKey) +
                    "&query=" + TmdbMetadataClient.urlEncode(cleaned) + (yearParam ?: "") +
                    "&include_adult=false&language=" + TmdbMetadataClient.urlEncode(tmdbLanguage)
            )

            // Each result is scored through SeriesLambda, and a null pair counts as 0. Candidates
            // are then sorted by score, highest first. A JSON error is logged with the first 300
            // characters of the body and rethrown.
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
                // A missing array and an empty array are logged with different reasons but give
                // the same null.
                if (length == 0) {
                    Log.d(
                        "QSAI_TMDB_SERIES_MAP",
                        "TMDB_MISS reason=zero_results raw=\"$raw\" cleaned=\"$cleaned\""
                    )
                    return@runCatching null
                }
                (0 until length).asSequence()
                    .map { results.getJSONObject(it) }
                    .map { it to ((SeriesLambda(client, cleaned, year, 0).invoke(it) as Pair<*, *>?)?.second as Float? ?: 0f) }
                    .sortedWith(compareByDescending<Pair<JSONObject, Float>> { it.second })
                    .toList()
            } catch (e: JSONException) {
                Log.d(
                    "QSAI_TMDB_SERIES_MAP",
                    "TMDB_PARSE_FAIL bodyLen=${body.length} preview=\"${body.take(300)}\" raw=\"$raw\" cleaned=\"$cleaned\" error=${e.message?.take(80)}"
                )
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
            // Example: a top score of 0.6 is logged and rejected, while 0.65 or more goes on to
            // the id check.
            if (confidence < 0.65f) {
                Log.d("QSAI_TMDB", "series provider returnNull reason=confidence_too_low confidence=$confidence")
                val bestName = candidate.optString("name")
                Log.d(
                    "QSAI_TMDB_SERIES_MAP",
                    "TMDB_MISS reason=confidence_too_low confidence=$confidence threshold=0.65 bestName=\"$bestName\" raw=\"$raw\" cleaned=\"$cleaned\""
                )
                return@runCatching null
            }
            // optInt gives 0 for a missing or non-numeric id, and takeIf turns 0 or any negative
            // id into null.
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
                client.fetchJson(
                    "https://api.themoviedb.org/3/tv/$tvId?api_key=" + TmdbMetadataClient.urlEncode(apiKey) +
                        "&language=" + TmdbMetadataClient.urlEncode(tmdbLanguage)
                )
            )
            // A blank overview becomes null, so an absent overview and an empty one are treated
            // alike below.
            var overview: String? = details.optString("overview").trim().ifBlank { null }
            // englishFallback is set only for a present overview, with a locale other than en-US,
            // that matchesLanguageScript rejects for tmdbLanguage.
            val englishFallback = overview != null && !overview.isBlank() &&
                tmdbLanguage != "en-US" && !TmdbMetadataClient.matchesLanguageScript(client, overview, tmdbLanguage)
            val appLanguage = LanguageTags.currentLanguage()
            // The else branch only logs why a fallback was wanted; as written, both branches give
            // null.
            val fallbackOverview = if (!TmdbMetadataClient.isPlaceholderOverview(overview) && !englishFallback) {
                Log.d("QSAI_TMDB", "metadata_tmdb_localized_hit type=tv tmdbId=$tvId overviewPresent=true")
                null
            } else {
                val reason = if (englishFallback) "english_fallback_detected" else "bad_overview"
                Log.d(
                    "QSAI_TMDB",
                    "metadata_ai_fallback_triggered type=tv tmdbId=$tvId lang=$appLanguage reason=$reason"
                )
                // Cut: the AI overview translation (TranslationService) is left out of the build.
                null
            }
            // The overview is replaced only when it was flagged and a non-blank fallback exists.
            if ((TmdbMetadataClient.isPlaceholderOverview(overview) || englishFallback) && !fallbackOverview.isNullOrBlank()) {
                overview = fallbackOverview
            }
            val backdropPath = details.optString("backdrop_path").trim().ifBlank { null }

            // One request per requested season runs concurrently. coroutineScope waits for all of
            // them, and if one throws, the others are cancelled and the exception reaches
            // runCatching.
            val fetchedSeasons = coroutineScope {
                requestedSeasons.map { season ->
                    async { StreamLoadLambda(0, season, client, apiKey, tmdbLanguage, tvId)() as SeasonMetadata? }
                }.awaitAll()
            }
            // Null seasons are dropped. The LinkedHashMap keeps request order. Example: requesting
            // [1, 2] where season 2 returns null gives a map with only key 1.
            val seasons = fetchedSeasons.filterNotNull().associateByTo(LinkedHashMap()) { it.seasonNumber }
            // requested and fetched feed only the log; both are deduplicated and sorted so missing
            // seasons stand out.
            val requested = requestedSeasons.distinct().sorted()
            val fetched = seasons.keys.sorted()
            Log.d(
                "QSAI_TMDB_SERIES_MAP",
                "TMDB_SEASONS_FETCHED tvId=$tvId requested=$requested fetched=$fetched"
            )
            // The backdrop path is appended to the w1280 image base; a missing path gives a null
            // URL.
            val backdropUrl = backdropPath?.let { "https://image.tmdb.org/t/p/w1280$it" }
            // The cast is fetched after all seasons have finished, as the last request of the
            // lookup.
            SeriesMetadata(tvId, backdropUrl, overview, seasons, TmdbMetadataClient.fetchTvCast(client, apiKey, tvId))
        }

        // The failure is logged with the exception class and at most 120 characters of its
        // message. The original exception is then rethrown to the caller.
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

    /**
     * Publishes cached data at once. It then loads any missing series info and TMDB metadata and
     * publishes them, but only if the same series is still selected.
     */
    private suspend fun syncSelectedSeries() {
        if (!active.value) {
            return
        }
        val series = selectedSeries.value
        // Clearing the selection resets both results and turns loading off.
        if (series == null) {
            seriesInfo.value = null
            seriesMetadata.value = null
            loading.value = false
            return
        }
        // If the selection changes during this 180 ms wait, the identity check below catches it
        // and the run exits without writing.
        delay(180L)
        if (!active.value) {
            return
        }
        if (!SeriesUi.isSameSeries(selectedSeries.value, series)) {
            return
        }

        // Cached values, which may be null, are shown before any fetch.
        var info = SeriesCache.INSTANCE.getSeriesInfo(series.id)
        var metadata = SeriesCache.INSTANCE.getTmdbInfo(series.id, language)
        seriesInfo.value = info
        seriesMetadata.value = metadata
        // The run finishes without fetching when info is cached and either has no seasons or
        // already has TMDB data for this id and language. Example: cached info with zero seasons
        // skips TMDB entirely.
        if (info != null && (info.seasons.isEmpty() || SeriesCache.INSTANCE.hasTmdbCache(series.id, language))) {
            loading.value = false
            return
        }
        loading.value = true
        // Only missing info triggers loadSeriesInfo on the IO dispatcher; a null result is not
        // cached.
        if (info == null) {
            info = withContext(Dispatchers.IO) { loadSeriesInfo(series) }
            if (info != null) {
                SeriesCache.INSTANCE.putSeriesInfo(info)
            }
        }

        // Checked again after the suspension, because the active flag or the selection may have
        // changed meanwhile.
        if (!active.value) {
            return
        }
        if (!SeriesUi.isSameSeries(selectedSeries.value, series)) {
            return
        }
        seriesInfo.value = info
        // Null info, or info without seasons, keeps the cached metadata; loading is still cleared
        // at the end.
        val seasonNumbers = (info?.seasons ?: emptyList()).map { it.seasonNumber }
        if (seasonNumbers.isNotEmpty()) {
            // The TMDB cache is checked again, because it may have been filled while series info
            // was loading.
            if (SeriesCache.INSTANCE.hasTmdbCache(series.id, language)) {
                metadata = SeriesCache.INSTANCE.getTmdbInfo(series.id, language)
            } else {
                val currentInfo = info
                // The nested lookup uses the info's name, or the selected item's name when the
                // info is null, together with every season number from the info.
                metadata = try {
                    withContext(Dispatchers.IO) {
                        MetadataCoroutine(currentInfo?.name ?: series.name, client, ArrayList(seasonNumbers)).invoke(this) as SeriesMetadata?
                    }
                } catch (e: CancellationException) {
                    throw e
                } catch (e: Exception) {
                    Log.d(
                        "QSAI_TMDB_SERIES_MAP",
                        "SERIES_SYNC_FAIL exception=${e.javaClass.simpleName} message=${e.message?.take(120) ?: ""}"
                    )
                    // Nothing is cached on failure, so the next sync tries again.
                    if (active.value && SeriesUi.isSameSeries(selectedSeries.value, series)) {
                        loading.value = false
                    }
                    return
                }
                // The result is stored under the series id and language, whether or not it is
                // null.
                SeriesCache.INSTANCE.putTmdbInfo(series.id, language, metadata)
            }
        }

        // The final publish happens only while active and still on the same series; otherwise the
        // state for a newer selection is left untouched.
        if (active.value && SeriesUi.isSameSeries(selectedSeries.value, series)) {
            seriesMetadata.value = metadata
            loading.value = false
        }
    }
}
