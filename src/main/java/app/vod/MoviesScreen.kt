/*
 * Shows the Movies section as one composable that switches between a category and movie list and a
 * single movie's details, with a poster loader beneath it. MoviesScreen keeps the list state in
 * remembered holders and passes them to loadVodCoroutine, loadInitialTwoPages and
 * launchRoundRobin, which fill them in the background while the composition reads them. Setting
 * details replaces the list with MovieDetails, which reads the metadata and metadataKey holders
 * that MoviesScreen's effect fills for the shown movie. Leaving the composition clears
 * isScreenActive and cancels the stored jobs, so the background loaders stop.
 */
@file:JvmName("VodScreenKt")

package app.vod

import android.graphics.BitmapFactory
import androidx.activity.compose.BackHandler
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.Button
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateMapOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.produceState
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ImageBitmap
import androidx.compose.ui.graphics.asImageBitmap
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.media3.exoplayer.ExoPlayer
import app.catalog.StreamCache
import app.catalog.VodCategory
import app.catalog.VodItem
import app.config.AppConfig
import app.metadata.CastMember
import app.metadata.VodMetadata
import app.vod.CategoryGrouper.cleanTitle
import app.vod.CategoryGrouper.keyToString
import com.quaratix.tv.QsaiApp
import com.quaratix.tv.R
import java.net.URL
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * The Movies section (MainContent's Screen.MOVIES): the active portal's movie categories, a
 * category's movies, and a movie's details with its TMDB metadata (title, year, poster, overview,
 * cast) and Play, which launchVodPlayer hands to the movie player. loadVodCoroutine makes the first
 * load: the cached snapshot first, then the categories, the first group and category, with its
 * status texts. A movie passed in (from the search) opens on its details; a cast member opens the
 * search on that person (onOpenActor); Back closes details opened from the list, else leaves the
 * section (onBack).
 */
@Composable
fun MoviesScreen(movie: VodItem?, categoryId: String?, onBack: () -> Unit, onOpenActor: (CastMember) -> Unit) {
    val context = LocalContext.current
    val scope = rememberCoroutineScope()
    val portalKey = AppConfig.currentPortalKey()
    // Items per category id; a key present here counts as loaded, so openCategory shows that
    // category without a request and loadRemainingCategories skips it.
    val streamsByCategory = remember { mutableStateMapOf<String, List<VodItem>>() }
    // Set to false only on dispose; the loaders check it between steps and stop storing results
    // once the screen is gone.
    val isScreenActive = remember { mutableStateOf(true) }
    val pageStates = remember { mutableStateMapOf<String, VodPageState>() }
    val initialLoadDone = remember { mutableStateOf(false) }
    val categories = remember { mutableStateOf<List<VodCategory>>(emptyList()) }
    // A plain map rather than snapshot state, so adding a job causes no recomposition; in this
    // function it is only iterated on dispose to cancel each job.
    val pagingJobs = remember { mutableMapOf<String, Job>() }
    // The round-robin paging's pause states (the VOD screen's trailer flags and URL; this screen
    // plays no trailer).
    val loadingMoreCategory = remember { mutableStateOf(false) }
    val loadingMore = remember { mutableStateOf(false) }
    val loadMoreFailed = remember { mutableStateOf<String?>(null) }
    val selectedCategoryId = remember { mutableStateOf("") }
    val visibleItems = remember { mutableStateOf<List<VodItem>>(emptyList()) }
    val categoryItems = remember { mutableStateOf<List<VodItem>>(emptyList()) }
    val focusedItem = remember { mutableStateOf<VodItem?>(null) }
    val selectedItem = remember { mutableStateOf<VodItem?>(null) }
    val groupTitle = remember { mutableStateOf("") }
    val selectedCategoryName = remember { mutableStateOf("") }
    val selectedGroupKey = remember { mutableStateOf("") }
    val focusedIndex = remember { mutableStateOf(0) }
    val scrollIndex = remember { mutableStateOf(0) }
    val isLoading = remember { mutableStateOf(false) }
    val statusMessage = remember { mutableStateOf("") }
    val categoriesFailed = remember { mutableStateOf(false) }
    val prefetchJob = remember { mutableStateOf<Job?>(null) }
    // The movie whose details are shown, and the metadata found for it (metadataKey: keyToString
    // of the movie it describes, which launchVodPlayer checks before using it).
    val details = remember(movie) { mutableStateOf(movie) }
    val metadata = remember { mutableStateOf<VodMetadata?>(null) }
    val metadataKey = remember { mutableStateOf<String?>(null) }

    // Keyed on Unit, so its dispose runs only when MoviesScreen leaves the composition, not when
    // details open or close.
    DisposableEffect(Unit) {
        onDispose {
            isScreenActive.value = false
            prefetchJob.value?.cancel()
            pagingJobs.values.forEach { it.cancel() }
        }
    }
    // Restarts the whole first load whenever the portal key changes; a null movie or category is
    // passed on as an empty id.
    LaunchedEffect(portalKey) {
        loadVodCoroutine(
            portalKey, movie?.id ?: "", streamsByCategory, context, AppConfig.baseUrl, isScreenActive,
            categoryId ?: "", pageStates, scope, initialLoadDone, categories, pagingJobs, loadingMoreCategory,
            loadingMore, loadMoreFailed, selectedCategoryId, visibleItems, categoryItems, focusedItem, selectedItem,
            groupTitle, selectedCategoryName, selectedGroupKey, focusedIndex, scrollIndex, isLoading, statusMessage,
            categoriesFailed, prefetchJob
        )
    }
    // A null movie means the details were opened from the list, so Back returns to it; details
    // opened from the search leave the section directly.
    BackHandler {
        if (details.value != null && movie == null) details.value = null else onBack()
    }

    val shown = details.value
    // Details replace the list through an early return; the state remembered above stays, so
    // closing them shows the same category again.
    if (shown != null) {
        LaunchedEffect(shown) {
            // Both are cleared first so the previous movie's overview and cast are not shown for
            // this one; metadataKey is set only after the fetch, which lets MovieDetails tell a
            // pending lookup from one that found nothing.
            metadata.value = null
            metadataKey.value = null
            metadata.value = StreamCache.lock.fetchMetadata(shown)
            metadataKey.value = keyToString(shown)
        }
        MovieDetails(shown, metadata, metadataKey, onOpenActor)
        return
    }

    // A category already in streamsByCategory is shown at once with no status; otherwise the list
    // empties, the loading text names the category, and a coroutine fetches its first pages.
    fun openCategory(category: VodCategory) {
        selectedCategoryId.value = category.id
        selectedCategoryName.value = category.name
        val cached = streamsByCategory[category.id]
        visibleItems.value = cached ?: emptyList()
        categoryItems.value = cached ?: emptyList()
        statusMessage.value = if (cached == null) context.getString(R.string.loading_group, category.name) else ""
        if (cached != null) return
        // Reset so an earlier failure does not turn this category's empty result into the failure
        // message.
        categoriesFailed.value = false
        scope.launch {
            // Only the first element of the returned pair, the items, is kept here.
            val items = loadInitialTwoPages(isScreenActive, pageStates, categoriesFailed, category.id, false).first
            streamsByCategory[category.id] = items
            // Its further pages come from the round robin, as after loadRemainingCategories.
            launchRoundRobin(
                pagingJobs, scope, isScreenActive, pageStates, streamsByCategory, loadingMoreCategory, loadingMore,
                loadMoreFailed, selectedCategoryId, visibleItems, categoryItems, focusedItem, selectedItem
            )
            // The user may have picked another category while this one loaded; then only the cache
            // is filled and the shown list is left alone.
            if (selectedCategoryId.value == category.id) {
                visibleItems.value = items
                categoryItems.value = items
                // An empty result reads as a failure when categoriesFailed was set during the
                // load, and as an empty group otherwise.
                statusMessage.value = if (items.isNotEmpty()) "" else {
                    context.getString(if (categoriesFailed.value) R.string.load_failed else R.string.vod_empty_group)
                }
            }
        }
    }

    Column(Modifier.fillMaxSize().background(Color(0xFF101418)).padding(24.dp), verticalArrangement = Arrangement.spacedBy(12.dp)) {
        Text(stringResource(R.string.movies_title), color = Color.White, fontSize = 22.sp)
        if (statusMessage.value.isNotBlank()) {
            Text(statusMessage.value, color = Color(0xFFB0BEC5))
        }
        Row(horizontalArrangement = Arrangement.spacedBy(16.dp)) {
            LazyColumn(Modifier.width(240.dp), verticalArrangement = Arrangement.spacedBy(6.dp)) {
                // Keys are category ids, which must be unique within the list, as Compose lazy
                // lists reject duplicate keys; a click runs openCategory.
                items(categories.value, key = { it.id }) { category ->
                    CategoryChip(
                        category.name, category.id == selectedCategoryId.value, Color(0xFF42A5F5), Color.White,
                        Color(0xFF42A5F5), null, null, null, {}, { openCategory(category) }
                    )
                }
            }
            LazyColumn(Modifier.weight(1f), verticalArrangement = Arrangement.spacedBy(4.dp)) {
                // A click sets details, so the next composition takes the early return above with
                // movie still null, and Back comes back to this list.
                items(visibleItems.value, key = { it.id }) { item ->
                    Text(
                        cleanTitle(item.name), color = Color.White,
                        modifier = Modifier.fillMaxWidth().clickable { details.value = item }.padding(8.dp)
                    )
                }
            }
        }
    }
}

/** A movie's details: the TMDB title, year, poster, overview and cast where found, and Play. */
@Composable
private fun MovieDetails(
    item: VodItem,
    metadata: MutableState<VodMetadata?>,
    metadataKey: MutableState<String?>,
    onOpenActor: (CastMember) -> Unit
) {
    val context = LocalContext.current
    val scope = rememberCoroutineScope()
    // Remembered per item and handed to launchVodPlayer as the selection it plays.
    val selected = remember(item) { mutableStateOf<VodItem?>(item) }
    // The trailer's states that launchVodPlayer clears; this screen plays no trailer.
    val trailerBlocked = remember { mutableStateOf(false) }
    val trailerUrl = remember { mutableStateOf<String?>(null) }
    val trailerMovieId = remember { mutableStateOf<String?>(null) }
    val modalPlayer = remember { mutableStateOf(false) }
    val cachedStreamUrl = remember { mutableStateOf<String?>(null) }
    val trailerPlayer = remember { mutableStateOf<ExoPlayer?>(null) }
    // Null until the lookup answers, or when it found nothing; each field below then falls back to
    // the item's own name and poster, or is left out.
    val found = metadata.value
    Row(Modifier.fillMaxSize().background(Color(0xFF101418)).padding(24.dp), horizontalArrangement = Arrangement.spacedBy(24.dp)) {
        Poster(found?.posterUrl ?: item.posterUrl)
        Column(verticalArrangement = Arrangement.spacedBy(10.dp)) {
            // A blank TMDB title counts as missing, so the cleaned portal name is shown instead.
            Text(found?.canonicalTitle?.takeIf { it.isNotBlank() } ?: cleanTitle(item.name), color = Color.White, fontSize = 24.sp)
            // The year line appears only for a value above 0, so a year of 0 hides it.
            found?.year?.takeIf { it > 0 }?.let { Text(it.toString(), color = Color(0xFFB0BEC5)) }
            val overview = found?.overview?.takeIf { it.isNotBlank() }
            // Until the lookup has answered (metadataKey set for this movie) no overview is shown.
            if (overview != null || metadataKey.value == keyToString(item)) {
                Text(overview ?: stringResource(R.string.movies_no_overview), color = Color.White)
            }
            // The portal key and trimmed base URL are read at click time, not when the details
            // were composed.
            Button(onClick = {
                launchVodPlayer(
                    AppConfig.currentPortalKey(), AppConfig.baseUrl.trim(), context, scope, metadata, selected, metadataKey,
                    trailerBlocked, trailerUrl, trailerMovieId, modalPlayer, cachedStreamUrl, trailerPlayer, item
                )
            }) { Text(stringResource(R.string.movies_play)) }
            // Keeps only CastMember entries, dropping nulls; an absent cast gives an empty list,
            // which hides the whole cast section.
            val cast = found?.cast.orEmpty().filterIsInstance<CastMember>()
            if (cast.isNotEmpty()) {
                Text(stringResource(R.string.movies_cast), color = Color(0xFFB0BEC5))
                LazyRow(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
                    items(cast) { member ->
                        OutlinedButton(onClick = { onOpenActor(member) }) { Text(member.name, color = Color.White) }
                    }
                }
            }
        }
    }
}

/**
 * The poster, fetched on the IO dispatcher. TMDB's image address goes to the setting image_base
 * (prefs qsai_tmdb_settings) when set, as api_base replaces its API address.
 */
@Composable
private fun Poster(url: String?) {
    // Keyed on url, so a new poster address restarts the load; the image starts as null and
    // nothing is drawn until a bitmap is decoded.
    val image by produceState<ImageBitmap?>(null, url) {
        value = if (url.isNullOrBlank()) null else withContext(Dispatchers.IO) {
            // Any exception from the preference read, the connection or the decode gives null, so
            // a failed poster is simply not drawn.
            runCatching {
                // Read on every poster load, so a changed image_base applies to the next poster;
                // mode 0 is the private mode.
                val base = QsaiApp.appContext.getSharedPreferences("qsai_tmdb_settings", 0).getString("image_base", null)
                // Only the TMDB image prefix is swapped, keeping the size and file path after it,
                // so /w500/x.jpg is fetched from the base; addresses without the prefix pass
                // unchanged.
                val connection = URL(if (base == null) url else url.replace("https://image.tmdb.org/t/p", base)).openConnection()
                // Ten seconds to connect and ten per read, so a slow poster can take longer than
                // ten seconds in all.
                connection.connectTimeout = 10_000
                connection.readTimeout = 10_000
                // decodeStream gives null for data it cannot decode, which leaves the image null;
                // use closes the stream either way.
                connection.getInputStream().use { BitmapFactory.decodeStream(it) }?.asImageBitmap()
            }.getOrNull()
        }
    }
    // A fixed 200 by 300 dp box; with no image nothing is drawn, so the text column starts at the
    // row's left edge.
    image?.let { Image(it, contentDescription = null, modifier = Modifier.width(200.dp).height(300.dp)) }
}
