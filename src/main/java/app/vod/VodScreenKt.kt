/*
 * Loads the first pages of a VOD category, releases a trailer player and starts a background
 * round-robin loader, all working through Compose state objects supplied by the caller. Category
 * loading depends on the AppConfig portal type. Non-Stalker portals fetch a whole category through
 * StreamCache. Stalker portals fetch up to two pages and record a VodPageState in catDone so later
 * paging knows where to resume. Fetch failures are caught and reported through loadFailed instead
 * of being thrown.
 */
package app.vod

import android.util.Log
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.snapshots.SnapshotStateMap
import androidx.media3.exoplayer.ExoPlayer
import app.catalog.StreamCache
import app.catalog.VodItem
import app.config.AppConfig
import app.model.PortalType
import app.vod.VodRepository.fetchVodStreams
import app.vod.VodRepository.fetchVodStreamsForCategory
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

private val albanianTagPattern = Regex("\\[\\s*ALB\\s*\\]")
private val latinAmericaPattern = Regex("^\\s*latin\\s+america(?=$|[\\s\\-_:|/\\\\▎])", RegexOption.IGNORE_CASE)
private val exYuPattern = Regex("^\\s*(?:ex[\\s-]*u|exyu|x-yu|ex[\\s-]*yugoslavia)(?=$|[\\s\\-_:|/\\\\▎])", RegexOption.IGNORE_CASE)
/**
 * Matches a service tag at the start of a title, optionally after a 4K prefix and inside brackets,
 * capturing the name in group 1; the lookahead needs the end or a separator next, so "Applesauce"
 * does not match.
 */
internal val streamingServicePattern = Regex("^\\s*(?:4K\\s*(?:[-_:|/\\\\▎.]+|\\s+)\\s*)?(?:[\\[(]\\s*)?(Netflix|NF|Amazon|AMZ|Disney|D\\+|Apple|A\\+|Soccer|Viaplay|ViaPlay|VP|DreamWorks|DWA|Universal|UNV|Marvel|MRVL|OSN\\+?|OSN)(?:\\s*[\\])])?\\s*(?=$|[\\s\\-_:|/\\\\▎])", RegexOption.IGNORE_CASE)


private var cachedIterable: List<VodItem> = emptyList()
private lateinit var cachedPair: String

internal fun vodItemOf(state: MutableState<VodItem?>): VodItem? = state.value

internal suspend fun loadInitialTwoPages(
    loadSecondPage: MutableState<Boolean>,
    catDone: SnapshotStateMap<String, VodPageState>,
    loadFailed: MutableState<Boolean>,
    categoryId: String,
    forceRefresh: Boolean
): Pair<List<VodItem>, Boolean> {
    // Non-Stalker portals get the full category in one call and always report hasMore as false; a
    // cached list is reused unless forceRefresh is set.
    if (AppConfig.portalType != PortalType.STALKER) {
        val cached = if (forceRefresh) null else StreamCache.INSTANCE.getStreams(categoryId)
        if (cached != null) return cached to false
        var list = emptyList<VodItem>()
        val result = withContext(Dispatchers.IO) {
            runCatching { fetchVodStreams(categoryId) }
        }
        // On failure an empty list is returned and nothing is cached, so the next call fetches
        // again.
        if (result.isFailure) {
            Log.e("QSAI_VOD", "VOD_STREAMS_FAILED cat=$categoryId err=${result.exceptionOrNull()?.message}")
            loadFailed.value = true
        } else {
            list = result.getOrThrow()
            StreamCache.INSTANCE.putStreams(categoryId, list)
        }
        return list to false
    }
    // Stalker portals page through the category, with page numbers starting at 0.
    Log.d("QSAI_LOAD", "INITIAL_2PAGE_START type=movies categoryId=$categoryId")
    val page0Result = withContext(Dispatchers.IO) {
        runCatching { fetchVodStreamsForCategory(categoryId, 0) }
    }
    var page0: List<VodItem>
    var page0Has: Boolean
    if (page0Result.isFailure) {
        Log.e("QSAI_VOD", "VOD_STREAMS_FAILED cat=$categoryId page=1 err=${page0Result.exceptionOrNull()?.message}")
        loadFailed.value = true
        page0 = emptyList()
        page0Has = false
    } else {
        val r0 = page0Result.getOrThrow(); page0 = r0.first; page0Has = r0.second
    }
    // Page 0 is cached before the second-page decision, so it is stored even when the function
    // returns early below.
    StreamCache.INSTANCE.putStreams(categoryId, page0)
    // A second page is fetched only when page 0 reported more, returned items and loadSecondPage
    // is set; otherwise the category is marked done after one page.
    if (!page0Has || page0.isEmpty() || !loadSecondPage.value) {
        catDone[categoryId] = VodPageState(1, page0Has, false)
        Log.d("QSAI_LOAD", "INITIAL_2PAGE_CATEGORY_DONE categoryId=$categoryId items=${page0.size} (single page)")
        return page0 to page0Has
    }
    val page1Result = withContext(Dispatchers.IO) {
        runCatching { fetchVodStreamsForCategory(categoryId, 1) }
    }
    var page1: List<VodItem>
    var page1Has: Boolean
    if (page1Result.isFailure) {
        Log.w("QSAI_VOD", "VOD_STREAMS_PAGE2_WARN cat=$categoryId err=${page1Result.exceptionOrNull()?.message}")
        page1 = emptyList()
        // A failed second page still counts as having more, so paging can retry it later from page
        // 1.
        page1Has = true
    } else {
        val r1 = page1Result.getOrThrow(); page1 = r1.first; page1Has = r1.second
    }
    // seen.add returns false for an id already present, so the first occurrence wins: page 0 [a,
    // b] and page 1 [b, c] give [a, b, c].
    val seen = HashSet<String>()
    val combined = (page0 + page1).filter { item -> seen.add(item.id) }
    StreamCache.INSTANCE.putStreams(categoryId, combined)
    // Paging resumes at page 2 when page 1 loaded, otherwise at page 1.
    catDone[categoryId] = VodPageState(if (page1Result.isFailure) 1 else 2, page1Has, false)
    Log.d("QSAI_LOAD", "INITIAL_2PAGE_CATEGORY_DONE categoryId=$categoryId items=${combined.size} hasMore=$page1Has")
    return combined to page1Has
}

/**
 * Stops, clears and releases the player, then nulls the state so nothing reuses the released
 * instance; it does nothing when the state is already null.
 */
internal fun releaseTrailerPlayer(trailerPlayer: MutableState<ExoPlayer?>, reason: String) {
    trailerPlayer.value?.let {
        Log.d("QSAI_TRAILER", "TRAILER_PREWARM_RELEASED reason=$reason t=${System.currentTimeMillis()}")
        it.stop()
        it.clearMediaItems()
        it.release()
        trailerPlayer.value = null
    }
}

// Starts the shared round-robin loader unless one is already running.
internal fun launchRoundRobin(
    jobs: MutableMap<String, Job>,
    scope: CoroutineScope,
    categoriesState: MutableState<*>,
    statusMap: SnapshotStateMap<*, *>,
    itemsMap: SnapshotStateMap<*, *>,
    selectedState: MutableState<*>,
    loadingState: MutableState<*>,
    errorState: MutableState<*>,
    progressState: MutableState<*>,
    queueState: MutableState<*>,
    cursorState: MutableState<*>,
    activeState: MutableState<*>,
    revisionState: MutableState<*>
) {
    // Only Stalker portals start the loader; the "__round_robin__" entry in jobs holds it, and a
    // new job launches only when none exists or the last one is no longer active.
    if (AppConfig.portalType == PortalType.STALKER) {
        val job = jobs["__round_robin__"]
        if (job == null || !job.isActive) {
            jobs["__round_robin__"] = scope.launch {
                // The untyped state parameters are cast to the types runRoundRobin takes, so
                // callers must pass states holding those types.
                runRoundRobin(
                    categoriesState as MutableState<Boolean>, statusMap as SnapshotStateMap<String, VodPageState>, itemsMap as SnapshotStateMap<String, List<VodItem>>, jobs as MutableMap<String, Any?>, selectedState as MutableState<Boolean>, loadingState as MutableState<Boolean>,
                    errorState as MutableState<String?>, progressState as MutableState<String?>, queueState as MutableState<List<VodItem>>, cursorState as MutableState<List<VodItem>>, activeState as MutableState<VodItem?>, revisionState as MutableState<VodItem?>
                )
            }
        }
    }
}
