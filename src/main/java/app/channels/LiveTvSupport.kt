package app.channels

import android.util.Log
import app.config.AppConfig
import app.countrydata.CachedBucket
import app.countrydata.CachedChannel
import app.countrydata.LiveDiskCache
import app.blueprint.PrefixGroupCache
import app.epg.EpgEvent
import app.playback2.LivePlaybackController
import app.playback2.PlaybackSession
import app.xtream.XtreamLiveCategory
import java.util.Locale
import java.util.concurrent.atomic.AtomicInteger
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.sync.Semaphore
import kotlinx.coroutines.withContext

/**
 * The live-TV session as the view model holds it: country, subgroup and channel chosen, the URL
 * playing and whether it is live or a replay, its texts, and whether the shared player is on it.
 */
data class LiveSessionState(
    val countryCode: String? = null,
    val subgroup: String? = null,
    val channel: Channel? = null,
    val playUrl: String? = null,
    val mode: PlaybackMode = PlaybackMode.NONE,
    val title: String? = null,
    val subtitle: String? = null,
    val restorePending: Boolean = false,
    val freshness: ReplaySessionState = ReplaySessionState.STALE,
)

/** A country's channels, grouped by subgroup title, with the subgroups in display order. */
data class CountryCatalog(
    val countryCode: String,
    val categoryIds: Set<String>,
    val groups: Map<String, List<Channel>>,
    val subgroups: List<UiGroup>,
    val totalCount: Int,
)

/** A search hit and the label of the place it was found in. */
data class ScoredChannel(val channel: Channel, val label: String)

/**
 * Loads a country's categories from the portal (a few at once), drops hidden names and variant
 * duplicates, groups the channels by subgroup (ChannelClassifier) and publishes them. The flags
 * tell which shared feeds were taken in; they are logged. A request overtaken by another country
 * or portal publishes nothing.
 */
internal suspend fun loadCountryCatalog(
    vm: LiveTvViewModel,
    code: String,
    categoryIds: Set<String>,
    nameMatched: Boolean,
    secondary: Boolean,
    primary: Boolean,
    regional: Boolean,
    extended: Boolean,
) {
    val signature = AppConfig.signature()
    // A catalog held for the same categories (built in this session, or prewarmed from the
    // per-country disk cache) is shown again without a fetch.
    val held = withContext(Dispatchers.Main) { vm.channelStore.countryGroups[code] }
    if (held != null && held.categoryIds == categoryIds && held.totalCount > 0) {
        publishCountryCatalog(vm, code, signature, held)
        return
    }
    val titles = vm.channelStore.categories.value.associate { it.categoryId to it.categoryName }
    vm.countryProgressFlow.value = CountryLoadProgress(0, categoryIds.size)
    vm.uiState.value = LoadingStage.LoadingCategories
    val results = coroutineScope {
        fetchAllGenres(this, categoryIds, Semaphore(4), code, 1, null, vm, code == "DE", titles, signature, AtomicInteger())
    }
    if (vm.isStaleCountryRequest(code, signature)) {
        return
    }
    vm.uiState.value = LoadingStage.BuildingChannels
    @Suppress("UNCHECKED_CAST")
    val channels = vm.dedupeChannels(results.flatMap { it.channels as List<Channel> })
    val byGroup = LinkedHashMap<String, MutableList<Channel>>()
    for (channel in channels) {
        byGroup.getOrPut(ChannelClassifier.classify(code, channel.channelName)) { ArrayList() }.add(channel)
    }
    val groups = LiveTvViewModel.markReplayByName(
        byGroup.mapValues { (title, list) ->
            list.sortedWith(
                compareBy({ ChannelClassifier.subgroupPriority(title, it.channelName) }, { it.channelName.lowercase(Locale.ROOT) })
            )
        }
    )
    val subgroups = groups.keys.sortedWith(compareBy({ ChannelClassifier.groupOrder(it) }, { it }))
        .map { UiGroup("SG:$code:$it", it) }
    val catalog = CountryCatalog(code, categoryIds, groups, subgroups, channels.size)
    Log.d(
        "QSAI_LiveTvVM",
        "COUNTRY READY: code=$code categories=${categoryIds.size} channels=${channels.size}" +
            " subgroups=${subgroups.size} failed=${results.count { it.error != null }}" +
            " feeds=[nameMatched=$nameMatched secondary=$secondary primary=$primary regional=$regional extended=$extended]"
    )
    // The country's channels go to the per-country disk cache, which the reopen at start checks.
    if (LiveTvViewModel.isActivePortal(signature) && channels.isNotEmpty()) {
        try {
            saveCountryCache(catalog)
        } catch (e: Throwable) {
            Log.w("QSAI_LiveTvVM", "COUNTRY CACHE SAVE FAIL: code=$code", e)
        }
    }
    publishCountryCatalog(vm, code, signature, catalog)
}

/** Publishes a country's catalog, unless another country or portal was chosen meanwhile. */
private suspend fun publishCountryCatalog(vm: LiveTvViewModel, code: String, signature: String, catalog: CountryCatalog) {
    withContext(Dispatchers.Main) {
        if (vm.isStaleCountryRequest(code, signature)) {
            return@withContext
        }
        vm.channelStore.countryGroups[code] = catalog
        vm.applySubgroups(catalog.subgroups, catalog.groups, null)
        vm.loadingFlow.value = false
        vm.uiState.value = LoadingStage.Ready
        vm.restoreChannelForCountry(code)
    }
}

/** Writes a country's catalog to the per-country disk cache (LiveDiskCache.saveCountry), one bucket a subgroup. */
internal fun saveCountryCache(catalog: CountryCatalog) {
    val buckets = ArrayList(catalog.subgroups.map { group ->
        CachedBucket(group.title, catalog.groups[group.title].orEmpty().map {
            CachedChannel(it.channelId, it.channelName, it.playUrl, group.title, it.logoUrl, it.epgChannelId, it.streamCommand, it.hasReplay, it.providerGroup)
        })
    })
    LiveDiskCache.saveCountry(catalog.countryCode, catalog.categoryIds, ArrayList(buckets.flatMap { it.channels }), ArrayList(catalog.subgroups.map { it.title }), buckets)
}

/**
 * Prewarms the country cache (the prefix-rail prepare step, once channel indexing is idle): each
 * country of the rail whose catalog is not held yet is read from the per-country disk cache
 * (schema 33 or later, holding the country's categories) into the channel store, where
 * loadCountryCatalog takes it instead of fetching the country again.
 */
internal suspend fun LiveTvViewModel.prewarmCountryCache(portal: String, categories: List<Category>) {
    if (categories.isEmpty()) return
    var warmed = 0
    for ((key, ids) in channelStore.categoryMap.value) {
        val code = key.trim().uppercase(Locale.ROOT)
        if (!LiveTvViewModel.isActivePortal(portal)) return
        if (code.isBlank() || channelStore.countryGroups.containsKey(code)) continue
        val payload = LiveDiskCache.loadCountry(code) ?: continue
        if (payload.schemaVersion < 33 || !payload.categoryIds.containsAll(ids)) continue
        val catalog = LiveTvViewModel.buildCountryBucket(code, payload.categoryIds.map { it.toString() }.toSet(), payload) ?: continue
        withContext(Dispatchers.Main) {
            if (LiveTvViewModel.isActivePortal(portal) && !channelStore.countryGroups.containsKey(code)) {
                channelStore.countryGroups[code] = catalog
                warmed++
            }
        }
    }
    Log.d("QSAI_LiveTvVM", "COUNTRY CACHE PREWARM: categories=${categories.size} warmed=$warmed")
}

/** A channel with its rank in its subgroup and its name for sorting (buildCountryBucket). */
internal data class RankedChannel(val channel: Channel, val rank: Int, val sortName: String)

/** Shows the chosen subgroup's channels. */
internal fun applySubgroupSelection(vm: LiveTvViewModel, title: String) {
    vm.channelStore.setChannels(vm.groupsByCategory[title] ?: emptyList())
    vm.sessionFlow.value = LiveTvViewModel.classifySession(vm.sessionFlow.value.copy(subgroup = title))
}

/**
 * Loads the playing channel's guide and, while it is still the channel asked for, publishes its
 * events and hands the "now" event to the player's texts.
 */
/**
 * Builds the channel-prefix groups of a portal from all its live streams (PrefixGroupCache keeps
 * and persists them), then clears the indexing flag.
 */
internal suspend fun buildChannelPrefixIndex(vm: LiveTvViewModel, signature: String, categories: List<Category>) {
    try {
        val streams = vm.backend.loadRules("")
        PrefixGroupCache.buildAndPersistGroups(signature, categories.map { XtreamLiveCategory(it.categoryId, it.categoryName) }, streams)
    } catch (e: Throwable) {
        Log.w("QSAI_PREFIX_RAIL", "prefix index failed portal=$signature", e)
    } finally {
        vm.prefixIndexingFlow.value = false
    }
}

internal suspend fun loadChannelEpg(vm: LiveTvViewModel, signature: String, channel: Channel, requestId: Long) {
    val events = vm.fetchPrimaryEpg(channel, requestId).first
    if (!LiveTvViewModel.isActivePortal(signature) || !vm.isCurrentEpgRequest(channel, requestId)) {
        return
    }
    val now = vm.selectNowEvent(events)
    vm.epgEventsFlow.value = events.map { event ->
        EpgEvent(
            event.title,
            LiveTvViewModel.formatClock(event.startMillis),
            LiveTvViewModel.formatClock(event.endMillis),
            event.startMillis,
            event.endMillis,
            event === now,
            channel.channelId,
            channel.channelId,
            channel.channelName,
            channel.playUrl,
            channel.containerExtension,
        )
    }
    vm.epgStatusFlow.value = "EPG: ${events.size} events for ${channel.channelName}"
    if (now != null) {
        val time = LiveTvViewModel.formatClock(now.startMillis) + " - " + LiveTvViewModel.formatClock(now.endMillis)
        LivePlaybackController.updateEpgNow(LivePlaybackController.currentPlaybackUrl, now.title, time)
        PlaybackSession.setMeta(now.title, time)
    }
}

/** A channel built with named values; the optional ones default to none. */
fun Channel(
    channelId: String,
    channelName: String,
    playUrl: String,
    logoUrl: String? = null,
    containerExtension: String? = null,
    epgChannelId: String? = null,
    categoryId: String? = null,
    streamCommand: String? = null,
    sourceLabel: String? = null,
    hasReplay: Boolean = false,
): Channel = Channel(channelId, channelName, playUrl, logoUrl, containerExtension, epgChannelId, hasReplay, categoryId, streamCommand, sourceLabel, 0)

/** A copy with another replay flag or source label (the channel's providerGroup). */
fun Channel.copy(hasReplay: Boolean = this.hasReplay, sourceLabel: String? = this.providerGroup): Channel =
    Channel.copy(this, hasReplay, sourceLabel, 0)

/** A category of a country list (id and group title). */
data class RawChannel(val name: String, val categoryId: String)

/** A category as the channel store's state lists it. */
data class ChannelEntry(val categoryId: String, val channelName: String)

/** Whether the channel store has loaded, and its categories. */
data class ChannelUiState(
    val sessionStatus: SessionStatus = SessionStatus.Idle,
    val bootstrapStatus: InitPhase = InitPhase.NotStarted,
    val categories: List<ChannelEntry> = emptyList(),
)
