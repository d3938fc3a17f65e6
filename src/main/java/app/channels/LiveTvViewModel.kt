/*
 * Drives the live TV screen: it picks an Xtream or Stalker backend from the portal type, exposes
 * the shared channel store's lists, and keeps its own flows for loading, errors, EPG, favorites
 * and the playback session. On construction it rebuilds the selection either from a store that is
 * already ready or from per-portal SharedPreferences, restores favorites, then loads categories
 * from the disk cache or the network. Playing a channel resolves the URL and headers, updates the
 * store, flows and prefs, starts the shared PlaybackSession and launches an EPG load tagged with a
 * request id. Replay builds an Xtream timeshift URL, and a failed replay rolls back to a captured
 * live snapshot. Async steps compare the portal signature they started with against the current
 * one and stop when it has changed.
 */
package app.channels

import android.content.Context
import android.os.SystemClock
import android.util.Log
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.media3.common.C
import app.core.AppContextHolder
import app.countrydata.LiveDiskCache
import app.config.AppConfig
import app.epg.EpgEvent
import app.live.BackgroundIndexer
import app.live.ChannelNameFilter
import app.live.CountryCategoryMatcher
import app.blueprint.RugbyChannelFilter
import app.blueprint.ClassifierApi
import app.blueprint.FilterScope
import app.blueprint.PortalBlueprint
import app.blueprint.PrefixGroupCache
import app.blueprint.EnglishCategoryRules
import app.blueprint.CricketRules
import app.blueprint.SportsChannelRules
import app.blueprint.ArabicChannelRules
import app.playback2.CoreState
import app.playback2.LivePlaybackController
import app.playback2.NowPlayingInfo
import app.playback2.PlaybackSession
import app.playback2.PlaybackMode as WindowMode
import app.model.PortalType
import app.recents.RecentChannelEntry
import app.recents.RecentChannelsStore
import app.stalker.StalkerClient
import app.stalker.StalkerRepository
import app.stalker.StalkerSessionHolder
import app.xtream.XtreamEpgEvent
import app.xtream.XtreamRepository
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone
import java.util.concurrent.atomic.AtomicLong
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import okhttp3.HttpUrl.Companion.toHttpUrlOrNull
import org.json.JSONArray
import org.json.JSONObject
import app.channels.CountryBuildProgress as SubgroupLoadProgress
import app.channels.ReplayPlaybackResult as ReplayStartResult
import app.channels.ReplayPlaybackStart as ReplayTarget
import app.channels.ReplayPlaybackStatus as ReplayStartStatus
import app.channels.ReplaySessionState as SessionFreshness
import app.channels.StreamSource as ReplayUrlFormat
import app.channels.UiGroup as Subgroup
import app.countrydata.CachedChannel
import app.countrydata.CountryPayload
import app.channels.XtreamReplayComponents as XtreamStreamParts

/**
 * Every write to sessionFlow is passed through classifySession or refreshFreshness, so the
 * session's freshness always reflects what the shared player is actually on at the moment of the
 * update. Restore state lives in the last* fields until it is consumed or cleared, and replay
 * state in replayActive and replaySnapshot.
 */
class LiveTvViewModel : ViewModel() {

    /**
     * Chosen once at construction from AppConfig.type; the when covers both PortalType values. It
     * is not re-chosen if the config changes later, which is why async work compares signatures
     * instead of trusting this field.
     */
    val backend: ClassifierApi =
        when (AppConfig.type) {
            PortalType.API -> XtreamRepository()
            PortalType.STALKER -> StalkerRepository()
        }

    /**
     * The category, country, subgroup and channel flows below are read directly from this store,
     * so any other holder of the same store sees the same lists and the same selection fields.
     */
    val channelStore = AppContextHolder.getPortalRepository()

    /**
     * Captured once and used as the suffix of every pref key and as the recents signature.
     * loadCategories reads AppConfig.signature() afresh instead, so it can notice a portal switch.
     */
    val portalSignature = AppConfig.signature()

    val categories = channelStore.categories
    val countries = channelStore.orderedKeys
    val subgroups = channelStore.subgroups
    val countryChannels = channelStore.countryChannels
    val channels = channelStore.channels

    /**
     * The mutable flows are internal so helper functions in the same module (the catalog, EPG and
     * prefix-index loaders called below) can write them, while the UI only sees the read-only
     * views. selectCountry sets this to true; the category error paths set it back to false.
     */
    internal val loadingFlow = MutableStateFlow(false)
    val loading = loadingFlow.asStateFlow()

    /**
     * Reset to 0 of 0 by resetProgress, which the category failure path calls when live state is
     * kept.
     */
    internal val countryProgressFlow = MutableStateFlow(CountryLoadProgress(0, 0))
    val countryProgress = countryProgressFlow.asStateFlow()

    /**
     * Starts as Ready and is forced back to Ready when a category load fails but earlier live
     * state is still on screen.
     */
    internal val uiState = MutableStateFlow(LoadingStage.Ready)
    val uiStateView = uiState.asStateFlow()

    internal val subgroupProgressFlow = MutableStateFlow(SubgroupLoadProgress(0, 0))
    val subgroupProgress = subgroupProgressFlow.asStateFlow()

    val searchChannels = channelStore.searchChannels

    /**
     * Holds the URL most recently handed to the player. It is set by live starts, replay starts
     * and resolved-URL starts, and it is copied into a ReplayLiveSnapshot so a failed replay can
     * put it back.
     */
    private val playingUrlFlow = MutableStateFlow<String?>(null)
    private val playingTitleFlow = MutableStateFlow<String?>(null)

    /**
     * Messages carry a prefix naming their source, such as "CATEGORIES: " or "PLAYBACK_URL: ".
     * Every successful start or subgroup apply clears it to null.
     */
    private val errorFlow = MutableStateFlow<String?>(null)
    val error = errorFlow.asStateFlow()

    /**
     * Cleared on each channel start unless playChannelInternal decides the same channel is being
     * shown again.
     */
    internal val epgEventsFlow = MutableStateFlow<List<EpgEvent>>(emptyList())
    val epgEvents = epgEventsFlow.asStateFlow()

    internal val epgStatusFlow = MutableStateFlow("EPG: idle")
    val epgStatus = epgStatusFlow.asStateFlow()

    /**
     * Kept sorted by channel name and written to prefs as a JSON array under favorites_v1 on every
     * toggle.
     */
    private val favoritesFlow = MutableStateFlow<List<Channel>>(emptyList())
    val favorites = favoritesFlow.asStateFlow()

    val portalStatus = channelStore.portalStatus

    /**
     * Mirrors hasPendingRestore() and is refreshed only through updateRestorePending.
     */
    private val restorePendingFlow = MutableStateFlow(false)

    /**
     * Set to true just before the background channel-prefix index build is launched in
     * buildPrefixIndex.
     */
    internal val prefixIndexingFlow = MutableStateFlow(false)
    val prefixIndexing = prefixIndexingFlow.asStateFlow()

    internal val sessionFlow = MutableStateFlow(LiveSessionState())
    val session = sessionFlow.asStateFlow()

    // Incremented per channel start; stale EPG results are dropped when it no longer matches.
    private val epgRequestId = AtomicLong(0L)
    /**
     * Only one EPG load runs per ViewModel; playChannelInternal cancels this job before it
     * launches the next.
     */
    private var epgJob: Job? = null

    /**
     * Maps a subgroup title to the channels of the currently loaded country. applySubgroups
     * replaces it and resetSelection empties it. findSubgroupForUrl, restoreChannelForCountry and
     * findReplaySource search it, so its iteration order decides which subgroup wins when a
     * channel appears in several.
     */
    internal var groupsByCategory: Map<String, List<Channel>> = emptyMap()
    /**
     * Insertion-ordered set. In the code shown it is only cleared, which happens on the
     * category-failure path that wipes all live state.
     */
    internal val restoredChannelSet = LinkedHashSet<String>()

    /**
     * Pending restore read from prefs in init. These four fields are cleared together, either at
     * once when the store is already ready or when restoreChannelForCountry consumes them.
     */
    private var lastCountryCode: String? = null
    private var lastChannelId: String? = null
    private var lastChannelUrl: String? = null
    private var lastSubgroup: String? = null
    /**
     * One-shot guard for deferCountryRestore; init sets it early when the store is already ready
     * so that reset never runs.
     */
    private var categoriesRestored: Boolean = false

    /**
     * Set only after a replay start succeeds and cleared by playChannel. isReplayActive treats it
     * as one of several signals.
     */
    private var replayActive: Boolean = false
    private var replayPreviousChannel: Channel? = null
    /**
     * Cleared at the end of cleanupFailedReplay whether or not it was used to restore live
     * playback.
     */
    internal var replaySnapshot: ReplayLiveSnapshot? = null

    // Memoized replay source candidates, rebuilt when any of the inputs change identity.
    private var replayCandidates: List<Channel> = emptyList()
    /**
     * Together with the cached* fields below, this is compared by reference identity in
     * findReplaySource: the candidate list is rebuilt only when the group map, the country map or
     * the search list is a different object, or the country string has changed.
     */
    private var cacheValid: Boolean = false
    private var cachedSourceMap: Map<String, List<Channel>>? = null
    private var cachedGroupMap: Map<String, List<Channel>>? = null
    private var cachedChannels: List<Channel>? = null
    private var cachedCountry: String? = null

    /**
     * Looked up again on each access; every key read or written through it goes through prefKey,
     * so two portals never share saved state.
     */
    private val prefs get() =
        AppContextHolder.getContext()
            .getSharedPreferences("qsai_live_tv_state", Context.MODE_PRIVATE)

    /**
     * Example: base "last_subgroup" with a signature S1 gives "last_subgroup|S1".
     */
    private fun prefKey(base: String): String = "${base}|${portalSignature}"

    /**
     * Returns null for a missing key and for a value that is empty or whitespace only, so callers
     * never see a blank string.
     */
    private fun readTrimmedPref(key: String): String? =
        prefs.getString(prefKey(key), null)?.trim()?.takeIf { it.isNotBlank() }

    /**
     * Same as readTrimmedPref but uppercased with Locale.ROOT, so a saved " de" is read back as
     * "DE".
     */
    private fun readCountryPref(key: String): String? =
        prefs.getString(prefKey(key), null)?.trim()?.uppercase(Locale.ROOT)?.takeIf { it.isNotBlank() }

    init {
        // The country saved with the last played channel takes precedence over the country last
        // picked in the list, since a channel may have been played from a different country than
        // the one selected last.
        lastCountryCode = readCountryPref("last_channel_country") ?: readCountryPref("last_country_code")
        lastChannelId = readTrimmedPref("last_channel_id")
        lastChannelUrl = readTrimmedPref("last_channel_url")
        lastSubgroup = readTrimmedPref("last_subgroup")

        // When the store reports it is ready, its in-memory selection wins over prefs. The pending
        // restore is dropped and categoriesRestored is set, so deferCountryRestore will not later
        // wipe the session's country.
        if (channelStore.isReady()) {
            lastCountryCode = null
            lastChannelId = null
            lastChannelUrl = null
            lastSubgroup = null
            categoriesRestored = true
            restorePendingFlow.value = false

            val restoredSelected = channelStore.selectedChannel
            val catalogs = channelStore.countryGroups
            // portalName carries the selected country code and portalKey the selected subgroup
            // title, as selectCountry and setSelectedSubgroup write them. Both are normalised here
            // the same way prefs are read.
            val restoredCountryCode = channelStore.portalName
                ?.trim()
                ?.uppercase(Locale.ROOT)
                ?.takeIf { it.isNotBlank() }
            val restoredSubgroup = channelStore.portalKey?.trim()?.takeIf { it.isNotBlank() }

            // Writes the normalised code back so exact comparisons such as isStaleCountryRequest
            // match the uppercased codes used everywhere else.
            channelStore.portalName = restoredCountryCode
            setSelectedSubgroup(restoredSubgroup)
            channelStore.selectedChannel = restoredSelected
            // Restores the subgroup map from the store's cached catalog for that country; an
            // unknown or null country gives an empty map rather than stale groups.
            groupsByCategory = restoredCountryCode?.let { catalogs[it] }?.groups ?: emptyMap()
            // Rebuilt from scratch rather than copied, so no replay mode or title survives;
            // classifySession then marks whether the player is still on this URL.
            sessionFlow.value = classifySession(
                LiveSessionState(
                    countryCode = restoredCountryCode,
                    subgroup = restoredSubgroup,
                    channel = restoredSelected,
                    playUrl = restoredSelected?.playUrl
                )
            )
            playingUrlFlow.value = restoredSelected?.playUrl
            playingTitleFlow.value = restoredSelected?.channelName
        } else {
            // Without a ready store, the session is rebuilt from the prefs values read above.
            restoreSelectionState()
        }

        // -----------------------------
        // FAVORITES RESTORE (V1)
        // -----------------------------
        try {
            // id, name and playUrl are read with getString, which throws when a key is missing;
            // the catch then leaves favorites empty for the whole session. Optional fields come
            // back from optString as "" when absent and are turned into null by takeIf.
            val json = prefs.getString(prefKey("favorites_v1"), null)

            if (json != null) {
                val arr = JSONArray(json)

                val restored = mutableListOf<Channel>()

                for (i in 0 until arr.length()) {
                    val o = arr.getJSONObject(i)

                    restored.add(
                        Channel(
                            channelId = o.getString("id"),
                            channelName = o.getString("name"),
                            playUrl = o.getString("playUrl"),
                            logoUrl = o.optString("logoUrl").takeIf { it.isNotBlank() },
                            containerExtension = o.optString("containerExtension").takeIf { it.isNotBlank() },
                            epgChannelId = o.optString("epgChannelId").takeIf { it.isNotBlank() },
                            hasReplay = o.optBoolean("hasReplay", false),
                            categoryId = o.optString("categoryId").takeIf { it.isNotBlank() },
                            streamCommand = o.optString("streamCommand").takeIf { it.isNotBlank() }
                        )
                    )
                }

                // Sorted by name, the same order toggleFavorite stores, so the restored list looks
                // exactly like the saved one.
                val dedupedRestored = restored.sortedBy { it.channelName }

                favoritesFlow.value = dedupedRestored

                Log.d(
                    "QSAI_LiveTvVM",
                    "FAVORITES LOADED: count=${restored.size}"
                )
            }
        } catch (e: Throwable) {
            // Any parse failure, whether a malformed array or a missing required key, is only
            // logged; favoritesFlow keeps its empty initial value.
            Log.e(
                "QSAI_LiveTvVM",
                "FAVORITES LOAD ERROR: ${e.message}"
            )
        }

        // Launched after the session and favorites are restored, so loadCategories and
        // deferCountryRestore act on the restored state.
        viewModelScope.launch {

            loadCategories()

        }

    }

    companion object {

        /**
         * Uses the device locale and default time zone. A value of 0 or below, or any formatter
         * failure, gives an em dash, the same placeholder startReplay treats as "no time".
         */
        fun formatClock(millis: Long): String {
            if (millis > 0L) {
                return try {
                    SimpleDateFormat("HH:mm", Locale.getDefault()).format(Date(millis))
                } catch (e: Throwable) {
                    "\u2014"
                }
            }
            return "\u2014"
        }

        /**
         * Returns false only when count is 0 or less, or when two non-empty sets share nothing.
         * Example: {A,B} and {B,C} with count 2 give true through the intersection; {A} and {C}
         * give false; an empty set on either side gives true.
         */
        fun subgroupsOverlap(previous: Set<String>, next: Set<String>, count: Int): Boolean {
            if (count <= 0) {
                return false
            }
            if (previous.isEmpty() || next.isEmpty() || next == previous || next.containsAll(previous) ||
                previous.containsAll(next)
            ) {
                return true
            }
            return (previous intersect next).isNotEmpty()
        }

        // Marks whether the session URL is the one the shared player is actually on.
        fun classifySession(state: LiveSessionState): LiveSessionState {
            var freshness = SessionFreshness.STALE
            // The session's own playUrl is preferred over its channel's URL. With neither present
            // the state is returned as STALE without looking at the player.
            val semanticUrl = state.playUrl?.trim()?.takeIf { it.isNotBlank() }
                ?: state.channel?.playUrl?.trim()?.takeIf { it.isNotBlank() }
                ?: return state.copy(freshness = freshness)

            val player = LivePlaybackController.sharedPlayer
            var activeUrl: String? = if (player != null) {
                // Reading the player can throw, for example off its thread; any failure is treated
                // as "no URL" and the shared URL below is used instead.
                try {
                    player.currentMediaItem?.localConfiguration?.uri?.toString()?.trim()
                        ?.takeIf { it.isNotBlank() }
                } catch (e: Throwable) {
                    null
                }
            } else {
                null
            }
            // Used only when the player itself yields no URL.
            val sharedUrl = LivePlaybackController.currentPlaybackUrl.trim().takeIf { it.isNotBlank() }
            if (activeUrl == null) {
                activeUrl = sharedUrl
            }
            // A URL mismatch keeps STALE. A match gives CURRENT when the controller confirms this
            // URL is really playing, otherwise PAUSED_SESSION.
            if (activeUrl == semanticUrl) {
                freshness = if (LivePlaybackController.isCurrentPlayback(LivePlaybackController.sharedPlayer, semanticUrl)) {
                    SessionFreshness.CURRENT
                } else {
                    SessionFreshness.PAUSED_SESSION
                }
                // playWhenReady and isPlaying are read only for the trace log and do not affect
                // the result.
                val playWhenReady: Boolean? = if (player != null) {
                    try {
                        player.playWhenReady
                    } catch (e: Throwable) {
                        null
                    }
                } else {
                    null
                }
                var isPlaying: Boolean? = null
                if (player != null) {
                    try {
                        isPlaying = player.isPlaying
                    } catch (e: Throwable) {
                    }
                }
                Log.d(
                    "QSAI_TRACE",
                    "SEMANTIC classify result=$freshness semanticUrl=$semanticUrl activePlaybackUrl=${activeUrl ?: ""}" +
                        " playWhenReady=$playWhenReady isPlaying=$isPlaying"
                )
            }
            return state.copy(freshness = freshness)
        }

        /**
         * Async callers capture the signature when they start and pass it here after each
         * suspension; a false result means the user switched portals and the work must be dropped.
         */
        fun isActivePortal(signature: String): Boolean = signature == AppConfig.signature()

        /**
         * The source is only tested when its id differs from the current channel, so a source
         * equal to the current channel cannot count twice. The result is the plain boolean; the
         * log line records every id and URL involved.
         */
        fun checkReplayMapping(event: EpgEvent, current: Channel, source: Channel): Boolean {
            val sourceId = source.channelId
            val eventChannelId = event.channelId?.trim() ?: ""
            val eventStreamId = event.streamId?.trim() ?: ""
            val eventPlayUrl = event.playUrl?.trim() ?: ""
            val currentMatches = eventMatchesChannel(event, current)
            val currentId = current.channelId
            val sourceMatches = sourceId != currentId && eventMatchesChannel(event, source)
            val matched = currentMatches || sourceMatches
            val result = if (matched) "MATCH" else "MAPPING_MISMATCH"
            Log.d(
                "QSAI_REPLAY_MAPPING",
                "REPLAY_MAPPING_CHECK result=$result currentChannelId=${currentId.trim()}" +
                    " currentPlayUrl=${current.playUrl.trim()} replaySourceChannelId=${sourceId.trim()}" +
                    " replaySourcePlayUrl=${source.playUrl.trim()} eventSourceChannelId=$eventChannelId" +
                    " eventSourceStreamId=$eventStreamId eventSourcePlayUrl=$eventPlayUrl"
            )
            return matched
        }

        /**
         * A case-insensitive substring test, so any URL containing "timeshift" or "catchup"
         * anywhere counts. isReplayActive relies on this to spot replay even without the replay
         * flag.
         */
        fun isTimeshiftUrl(url: String?): Boolean {
            val trimmed = url?.trim() ?: ""
            return trimmed.isNotBlank() &&
                (trimmed.contains("timeshift", ignoreCase = true) || trimmed.contains("catchup", ignoreCase = true))
        }

        // Lowercased name without punctuation and trailing quality tags (hd, fhd, 4k, uhd).
        fun normalizeChannelName(name: String): String {
            // Only trailing quality tokens are stripped. Example: "Alpha One [HD]" becomes "alpha
            // one  hd " after the bracket and punctuation replacement, then tokens [alpha, one,
            // hd], then "alpha one". "HD Alpha" stays "hd alpha". A name made only of tags, such
            // as "HD", leaves no tokens and falls back to the lowercased original "hd".
            val qualityTokens = setOf("hd", "fhd", "4k", "uhd")
            val lowered = name.trim().lowercase(Locale.ROOT)
            val spaced = Regex("[\\[\\]()._-]+").replace(lowered, " ")
            val collapsed = Regex("\\s+").replace(spaced, " ")
            val tokens = collapsed.split(' ').filter { it.isNotBlank() }.toMutableList()
            while (tokens.isNotEmpty() && qualityTokens.contains(tokens.last())) {
                tokens.removeAt(tokens.lastIndex)
            }
            val joined = tokens.joinToString(" ")
            if (joined.isBlank()) {
                return name.trim().lowercase(Locale.ROOT)
            }
            return joined
        }

        // Merges duplicates and propagates the replay flag to channels sharing a normalized name.
        fun markReplayByName(groups: Map<String, List<Channel>>): Map<String, List<Channel>> {
            // byKey keeps one entry per channelKey and an entry never loses its replay flag.
            // However, it is only used to collect the names that have replay; the map returned
            // below keeps every group and every channel in place and only flips hasReplay.
            val byKey = LinkedHashMap<String, Channel>()
            for (item in groups.values.flatten()) {
                var channel = item
                val key = channelKey(channel)
                val hasReplay = channel.hasReplay
                val existing = byKey[key]
                if (existing != null) {
                    val existingReplay = existing.hasReplay
                    if (existingReplay || !hasReplay) {
                        channel = existing.copy(hasReplay = existingReplay || hasReplay)
                    }
                }
                byKey[key] = channel
            }
            val replayNames = byKey.values
                .filter { it.hasReplay }
                .map { normalizeChannelName(it.channelName) }
                .filter { it.isNotBlank() }
                .toSet()
            // With no replay names the very same map instance is returned, which keeps reference
            // checks such as the replay-candidate cache stable.
            if (replayNames.isEmpty()) {
                return groups
            }
            // Example: a group holding "Alpha HD" without replay and another holding "Alpha" with
            // replay; both normalise to "alpha", so "Alpha HD" comes back with hasReplay true.
            return groups.mapValues { (_, value) ->
                value.map { channel ->
                    if (!channel.hasReplay && replayNames.contains(normalizeChannelName(channel.channelName))) {
                        channel.copy(hasReplay = true)
                    } else {
                        channel
                    }
                }
            }
        }

        /**
         * Points the event at the replay source: both channelId and streamId become the source's
         * channelId, and its playUrl becomes the source's URL. This is the URL
         * buildXtreamReplayUrl then parses in preference to the channel's.
         */
        fun withReplaySource(event: EpgEvent, channel: Channel): EpgEvent =
            event.copy(
                channelId = channel.channelId,
                streamId = channel.channelId,
                channelName = channel.channelName,
                playUrl = channel.playUrl,
                containerExtension = channel.containerExtension
            )

        /**
         * A blank field on the event never matches, even when the channel's matching field is
         * blank too; any one of id, stream id or URL is enough.
         */
        fun eventMatchesChannel(event: EpgEvent, channel: Channel): Boolean {
            val channelId = channel.channelId.trim()
            val playUrl = channel.playUrl.trim()
            val eventChannelId = event.channelId?.trim() ?: ""
            val eventStreamId = event.streamId?.trim() ?: ""
            val eventPlayUrl = event.playUrl?.trim() ?: ""
            return eventChannelId.isNotBlank() && eventChannelId == channelId ||
                eventStreamId.isNotBlank() && eventStreamId == channelId ||
                eventPlayUrl.isNotBlank() && eventPlayUrl == playUrl
        }

        /**
         * The key prefers URL, then id, then name, and the prefix keeps the kinds apart, so an id
         * equal to some URL string cannot collide with it. Two channels with blank URL and id but
         * equal names share a key.
         */
        fun channelKey(channel: Channel): String {
            val url = channel.playUrl.trim()
            if (url.isNotBlank()) {
                return "url:$url"
            }
            val id = channel.channelId.trim()
            if (id.isNotBlank()) {
                return "id:$id"
            }
            return "name:" + channel.channelName.trim()
        }

        fun buildXtreamReplayUrl(channel: Channel, event: EpgEvent, urlFormat: ReplayUrlFormat): String? {
            val title = event.title
            val sourceUrl = event.playUrl?.trim()?.takeIf { it.isNotBlank() } ?: channel.playUrl.trim()
            val playUrl = sourceUrl.trim()
            val match = Regex("^(https?://[^/]+)/live/([^/]+)/([^/]+)/([^/?.]+)\\.([^/?]+)(?:\\?.*)?$").find(playUrl)
            var parts: XtreamStreamParts?
            if (match == null) {
                Log.w("QSAI_REPLAY_XTREAM", "REPLAY_XTREAM_EXTRACT_FAIL reason=pattern_mismatch playUrl=$playUrl")
                parts = null
            } else {
                val base = match.groupValues[1]
                val user = match.groupValues[2]
                val pass = match.groupValues[3]
                val streamId = match.groupValues[4]
                val ext = match.groupValues[5]
                parts = XtreamStreamParts(base, user, pass, streamId, ext)
                if (base.isNotBlank() && user.isNotBlank() && pass.isNotBlank() && streamId.isNotBlank() &&
                    ext.isNotBlank()
                ) {
                    Log.d(
                        "QSAI_REPLAY_XTREAM",
                        "REPLAY_XTREAM_EXTRACT_OK user=$user pass=*** streamId=$streamId ext=$ext base=$base"
                    )
                } else {
                    Log.w(
                        "QSAI_REPLAY_XTREAM",
                        "REPLAY_XTREAM_EXTRACT_FAIL reason=blank_component user=$user pass=***" +
                            " streamId=$streamId ext=$ext playUrl=$playUrl"
                    )
                    parts = null
                }
            }
            if (parts == null) {
                return null
            }
            val extension = parts.extension
            val base = parts.baseUrl
            val pass = parts.password
            val user = parts.username
            val streamId = parts.streamId
            val startMillis = event.startMillis
            val endMillis = event.endMillis
            // Both times must be set and the end must come after the start. Example: start
            // 1,000,000 and end 4,600,000 ms give a duration of 3600 seconds.
            if (startMillis > 0L && endMillis > startMillis) {
                val durationSeconds = (endMillis - startMillis) / 1000L
                // Still reachable when the gap is under one second, because the integer division
                // truncates it to 0.
                if (durationSeconds <= 0L) {
                    val shownTitle = if (title.isBlank()) "Replay" else title
                    Log.w(
                        "QSAI_REPLAY_XTREAM",
                        "REPLAY_XTREAM_TIME_INVALID reason=duration_non_positive title=$shownTitle streamId=$streamId" +
                            " startMillis=$startMillis endMillis=$endMillis durationSeconds=$durationSeconds"
                    )
                    return null
                }
                // The start is formatted in UTC with minute precision, so the seconds of the start
                // time are dropped from the URL.
                val format = SimpleDateFormat("yyyy-MM-dd:HH-mm", Locale.US)
                format.timeZone = TimeZone.getTimeZone("UTC")
                val startUtc = format.format(Date(startMillis))
                // Ordinal 0 uses the /timeshift/ path and ordinal 1 the /streaming/timeshift/
                // path; any other ordinal throws.
                val url = when (urlFormat.ordinal) {
                    0 -> "$base/timeshift/$user/$pass/$durationSeconds/$startUtc/$streamId.$extension"
                    1 -> "$base/streaming/timeshift/$user/$pass/$durationSeconds/$startUtc/$streamId.$extension"
                    else -> throw NoWhenBranchMatchedException()
                }
                Log.d(
                    "QSAI_REPLAY_XTREAM",
                    "REPLAY_XTREAM_URL format=$urlFormat user=$user pass=*** streamId=$streamId startUtc=$startUtc" +
                        " startMillis=$startMillis durationSeconds=$durationSeconds finalUrl=$url"
                )
                return url
            }
            // Reached when either time is 0 or less or the end is not after the start.
            Log.w(
                "QSAI_REPLAY_XTREAM",
                "REPLAY_XTREAM_TIME_INVALID title=${if (title.isBlank()) "Replay" else title} streamId=$streamId" +
                    " startMillis=$startMillis endMillis=$endMillis"
            )
            return null
        }

        /**
         * Builds a country catalog from cached data in one of two ways. Pre-grouped buckets are
         * used when any has a title and channels. Otherwise the flat channel list is grouped by
         * each item's subgroup. Subgroup ids take the form "SG:<CODE>:<title>", for example
         * "SG:DE:News" for code " de". Returns null only when the flat path ends with no groups.
         */
        fun buildCountryBucket(
            code: String,
            categoryIds: Set<String>,
            snapshot: CountryPayload
        ): CountryCatalog? {
            val countryCode = code.trim().uppercase(Locale.ROOT)
            val groups = snapshot.buckets.filter { it.title.isNotBlank() && it.channels.isNotEmpty() }
            if (groups.isNotEmpty()) {
                val grouped = LinkedHashMap<String, List<Channel>>()
                for (group in groups) {
                    grouped[group.title] = group.channels.map { item ->
                        Channel(
                            channelId = item.id,
                            channelName = item.name,
                            playUrl = item.playUrl,
                            logoUrl = item.logoUrl,
                            containerExtension = null,
                            epgChannelId = item.epgChannelId,
                            hasReplay = item.hasReplay,
                            categoryId = null,
                            streamCommand = item.streamCommand,
                            sourceLabel = item.providerGroup
                        )
                    }
                }
                // The snapshot's group order is kept but only for titles that really have a
                // bucket; if none survive, bucket order is used.
                var names = (snapshot.groups as List<String>).filter { it.isNotBlank() && grouped.containsKey(it) }
                if (names.isEmpty()) {
                    names = groups.map { it.title }
                }
                val subgroupList = names.map { Subgroup("SG:$countryCode:$it", it) }
                // If the grouped path cannot produce a catalog, control falls through to the
                // flat-list path below.
                if (grouped.isNotEmpty() && subgroupList.isNotEmpty()) {
                    return CountryCatalog(
                        countryCode,
                        categoryIds,
                        markReplayByName(grouped),
                        subgroupList,
                        snapshot.channelCount
                    )
                }
            }

            val byGroup = LinkedHashMap<String, MutableList<Channel>>()
            for (item in snapshot.channels as List<CachedChannel>) {
                val channel = Channel(
                    channelId = item.id,
                    channelName = item.name,
                    playUrl = item.playUrl,
                    logoUrl = item.logoUrl,
                    containerExtension = null,
                    epgChannelId = item.epgChannelId,
                    hasReplay = item.hasReplay,
                    categoryId = null,
                    streamCommand = item.streamCommand,
                    sourceLabel = item.providerGroup
                )
                byGroup.getOrPut(item.subgroup) { ArrayList() }.add(channel)
            }
            // Within each group, channels are sorted by the classifier's priority for that group
            // first and then by lowercase name, so equal priorities are alphabetical.
            val ranked = byGroup.mapValues { (group, value) ->
                value
                    .map { RankedChannel(it, ChannelClassifier.subgroupPriority(group, it.channelName), it.channelName.lowercase(Locale.ROOT)) }
                    .sortedWith(compareBy({ it.rank }, { it.sortName }))
                    .map { it.channel }
            }
            val merged = markReplayByName(ranked)
            if (merged.isEmpty()) {
                return null
            }
            // Group titles are sorted case-insensitively, with the exact string as a tie-break, so
            // "news" and "News" always come out in the same order.
            val keys = merged.keys.sortedWith(compareBy({ it.lowercase(Locale.ROOT) }, { it }))
            val subgroupList = keys.map { Subgroup("SG:$countryCode:$it", it) }
            return CountryCatalog(countryCode, categoryIds, merged, subgroupList, snapshot.channelCount)
        }

    }

    /**
     * Hidden names are dropped. The key is the name with the variant pattern removed; a channel is
     * skipped only when its own name matches the pattern and its key was already seen. Order
     * therefore matters: "Alpha" followed by a variant of Alpha keeps only "Alpha", but the
     * variant first keeps both. Plain duplicate names are always kept.
     */
    internal fun dedupeChannels(list: List<Channel>): List<Channel> {
        val seen = HashSet<String>()
        val result = ArrayList<Channel>(list.size)
        for (channel in list) {
            val name = channel.channelName
            if (!ChannelNameFilter.isHidden(name)) {
                val pattern = ChannelNameFilter.variantPattern
                val key = pattern.replace(name, "").trim()
                if (pattern.containsMatchIn(name) && seen.contains(key)) {
                    continue
                }
                seen.add(key)
                result.add(channel)
            }
        }
        return result
    }

    /**
     * Clears the lists shown for a country and the subgroup selection, but leaves the selected
     * country and the selected channel in the store untouched.
     */
    internal fun resetSelection() {
        errorFlow.value = null
        channelStore.setSubgroups(emptyList())
        channelStore.setChannels(emptyList())
        channelStore.setSearchChannels(emptyList())
        groupsByCategory = emptyMap()
        setSelectedSubgroup(null)
        sessionFlow.update { state -> classifySession(state.copy(subgroup = null)) }
    }

    /**
     * True when the portal changed or a different country was selected after the request began.
     * The comparison is exact, so it relies on codes being uppercased before they reach the store.
     */
    internal fun isStaleCountryRequest(code: String, signature: String): Boolean =
        !isActivePortal(signature) || channelStore.portalName != code

    /**
     * The disk cache is tried first; a hit builds the prefix index, publishes the categories and
     * runs the one-time deferred restore without any network call. On a miss, the backend is
     * fetched, blank ids or names are dropped, and the result is cached and published the same
     * way. The signature is re-checked after each blocking step, and a mismatch returns without
     * touching state.
     */
    internal suspend fun loadCategories() {
        val signature = AppConfig.signature()
        val startedAt = SystemClock.elapsedRealtime()
        try {
            errorFlow.value = null
            // The cache needs a context before its first read, so it is set here on every call.
            LiveDiskCache.context = AppContextHolder.getContext().applicationContext
            val readStart = SystemClock.elapsedRealtime()
            val cached = LiveDiskCache.loadCategories()
            val diskReadMs = SystemClock.elapsedRealtime() - readStart
            if (!isActivePortal(signature)) {
                return
            }
            if (cached != null && cached.isNotEmpty()) {
                val cachedCategories = cached.map { Category(it.first, it.second) }
                if (!isActivePortal(signature)) {
                    return
                }
                buildPrefixIndex(signature, cachedCategories)
                channelStore.setCategories(cachedCategories, false)
                deferCountryRestore()
                Log.d(
                    "QSAI_LiveTvVM",
                    "CATEGORIES CACHE HIT: count=${cached.size} diskReadMs=$diskReadMs totalMs=" +
                        (SystemClock.elapsedRealtime() - startedAt)
                )
                return
            }
            Log.d("QSAI_LiveTvVM", "CATEGORIES CACHE MISS: diskReadMs=$diskReadMs")
            Log.d("QSAI_LiveTvVM", "CATEGORIES START NETWORK")
            val networkStart = SystemClock.elapsedRealtime()
            val fetched = backend.loadAll()
            val networkMs = SystemClock.elapsedRealtime() - networkStart
            // If the portal changed during the fetch, nothing below runs and the method returns
            // without an error or state change.
            if (isActivePortal(signature)) {
                val loaded = ArrayList<Category>()
                for (item in fetched) {
                    val id = item.categoryId.trim()
                    val name = item.categoryName.trim()
                    val category = if (id.isNotBlank() && name.isNotBlank()) Category(id, name) else null
                    if (category != null) {
                        loaded.add(category)
                    }
                }
                // An empty provider result keeps whatever is already shown and reports an error.
                // When nothing at all is loaded yet, it throws instead so the catch below runs its
                // full reset.
                if (loaded.isEmpty()) {
                    Log.w("QSAI_SAFE_RELOAD", "LiveTvVM provider returned empty categories, keeping current state")
                    errorFlow.value = "CATEGORIES: provider returned empty categories"
                    if (!hasAnyLiveState()) {
                        throw IllegalStateException("Provider returned empty Live TV categories")
                    }
                    loadingFlow.value = false
                    return
                }
                if (isActivePortal(signature)) {
                    // The cache is written before the final signature check, so a switch at this
                    // moment can still leave this portal's categories on disk.
                    LiveDiskCache.saveCategories(loaded.map { Pair(it.categoryId, it.categoryName) })
                    if (!isActivePortal(signature)) {
                        return
                    }
                    buildPrefixIndex(signature, loaded)
                    channelStore.setCategories(loaded, false)
                    deferCountryRestore()
                    Log.d(
                        "QSAI_LiveTvVM",
                        "CATEGORIES NETWORK OK: count=${fetched.size} networkMs=$networkMs totalMs=" +
                            (SystemClock.elapsedRealtime() - startedAt)
                    )
                    return
                }
            }
        } catch (e: Throwable) {
            Log.e("QSAI_LiveTvVM", "CATEGORIES FAIL afterMs=" + (SystemClock.elapsedRealtime() - startedAt), e)
            Log.w("QSAI_SAFE_RELOAD", "LiveTvVM provider category fetch failed, keeping current state", e)
            errorFlow.value = "CATEGORIES: " + (e.message ?: e.javaClass.simpleName)
            // With something already on screen, a failure only clears the loading flags and
            // progress; the session's restorePending is cleared so the UI does not keep waiting.
            if (hasAnyLiveState()) {
                loadingFlow.value = false
                uiState.value = LoadingStage.Ready
                resetProgress()
                sessionFlow.update { state -> classifySession(state.copy(restorePending = false)) }
            } else {
                // With nothing loaded, every list, the selection, the playing flows, the EPG and
                // the in-memory favorites are reset. The favorites saved in prefs are not touched.
                channelStore.setCategories(emptyList(), false)
                channelStore.setSubgroups(emptyList())
                channelStore.setChannels(emptyList())
                loadingFlow.value = false
                channelStore.setSearchChannels(emptyList())
                groupsByCategory = emptyMap()
                channelStore.countryGroups.clear()
                restoredChannelSet.clear()
                channelStore.portalName = null
                setSelectedSubgroup(null)
                channelStore.selectedChannel = null
                playingUrlFlow.value = null
                playingTitleFlow.value = null
                epgEventsFlow.value = emptyList()
                epgStatusFlow.value = "EPG: categories failed"
                favoritesFlow.value = emptyList()
                LivePlaybackController.setTitle("")
                LivePlaybackController.clearEpgNow()
                Log.d("QSAI_EPG", "SET_NOW reason=loadCategoriesFail title= time=")
            }
        }
    }

    /**
     * Unlike markReplayByName, the result is the deduplicated list: channels with the same
     * channelKey collapse into the first-seen position. The entry kept is the earlier one unless
     * only the later one has replay, in which case the later object takes that slot. Example: [A
     * (url u, no replay), A' (url u, replay)] gives [A']. Replay is then spread by normalised
     * name.
     */
    internal fun mergeReplayFlags(list: List<Channel>): List<Channel> {
        if (list.isEmpty()) {
            return emptyList()
        }
        val byKey = LinkedHashMap<String, Channel>()
        for (item in list) {
            var channel = item
            val key = channelKey(channel)
            val hasReplay = channel.hasReplay
            val existing = byKey[key]
            if (existing != null) {
                val existingReplay = existing.hasReplay
                if (existingReplay || !hasReplay) {
                    channel = existing.copy(hasReplay = existingReplay || hasReplay)
                }
            }
            byKey[key] = channel
        }
        val replayNames = byKey.values
            .filter { it.hasReplay }
            .map { normalizeChannelName(it.channelName) }
            .filter { it.isNotBlank() }
            .toSet()
        return byKey.values.map { channel ->
            if (!channel.hasReplay && replayNames.contains(normalizeChannelName(channel.channelName))) {
                channel.copy(hasReplay = true)
            } else {
                channel
            }
        }
    }

    /**
     * The request is checked before fetching so a superseded channel does no network work. A
     * failure or empty result both give an empty list, and the second value of the pair is always
     * null.
     */
    internal suspend fun fetchPrimaryEpg(channel: Channel, requestId: Long): Pair<List<XtreamEpgEvent>, Nothing?> {
        if (!isCurrentEpgRequest(channel, requestId)) {
            return Pair(emptyList(), null)
        }
        val events: List<XtreamEpgEvent> = try {
            fetchEpg(channel)
        } catch (e: Throwable) {
            Log.w(
                "QSAI_LiveTvVM",
                "EPG PRIMARY FAIL: streamId=${channel.channelId} name=${channel.channelName}" +
                    " epgChannelId=${channel.epgChannelId ?: ""} reason=${e.message ?: e.javaClass.simpleName}"
            )
            emptyList()
        }
        if (events.isNotEmpty()) {
            return Pair(events, null)
        }
        Log.d("QSAI_LiveTvVM", "EPG PRIMARY EMPTY: streamId=${channel.channelId} name=${channel.channelName}")
        return Pair(emptyList(), null)
    }

    // Reopens the remembered channel once its country has been loaded.
    internal fun restoreChannelForCountry(code: String) {
        // Acts only when a pending channel id exists and its country equals the country just
        // loaded; otherwise the pending state is left for a later call.
        val pendingCountry = lastCountryCode?.trim()?.uppercase(Locale.ROOT)
        val pendingChannelId = lastChannelId?.trim()
        if (pendingCountry == null || pendingCountry.isBlank() || pendingChannelId == null || pendingChannelId.isBlank()) {
            return
        }
        if (pendingCountry != code.trim().uppercase(Locale.ROOT)) {
            return
        }
        var hit: Pair<String, Channel>? = null
        // The first subgroup in map order that holds the saved channel id wins, even if the
        // channel also appears in other groups.
        for ((key, value) in groupsByCategory) {
            val match = value.firstOrNull { it.channelId == pendingChannelId }
            if (match != null) {
                hit = Pair(key, match)
                break
            }
        }
        // Pending state is cleared before checking hit or miss, so a channel that has left the
        // catalog is looked for only once.
        lastCountryCode = null
        lastChannelId = null
        lastChannelUrl = null
        lastSubgroup = null
        updateRestorePending()
        if (hit == null) {
            Log.d("QSAI_LiveTvVM", "STATE RESTORE CHANNEL MISS: code=$code channelId=$pendingChannelId")
            sessionFlow.update { state -> classifySession(state.copy(restorePending = false)) }
            return
        }
        val subgroup = hit.first
        val channel = hit.second
        setSelectedSubgroup(subgroup)
        channelStore.setChannels(groupsByCategory[subgroup] ?: emptyList())
        saveSubgroup(subgroup)
        sessionFlow.update { state -> classifySession(state.copy(countryCode = code, subgroup = subgroup)) }
        Log.d(
            "QSAI_LiveTvVM",
            "STATE RESTORE CHANNEL HIT: code=$code subgroup=$subgroup channelId=${channel.channelId}"
        )
        // fromRestore true and force false: the start is marked as a restore, and it is skipped
        // while a replay is active.
        playChannelInternal(channel, true, false)
    }

    /**
     * Names that start with the query sort before the rest, since false sorts before true, and
     * each half is then alphabetical. Example for "al": "Alpha" comes before "Beta Alpha". A blank
     * label becomes a null sourceLabel.
     */
    internal fun toScoredChannels(query: String, list: List<ScoredChannel>): List<Channel> =
        list
            .sortedWith(
                compareBy(
                    { !it.channel.channelName.startsWith(query, ignoreCase = true) },
                    { it.channel.channelName.lowercase(Locale.ROOT) }
                )
            )
            .map { scored ->
                val label = scored.label
                scored.channel.copy(sourceLabel = if (label.isBlank()) null else label)
            }

    /**
     * Returns the first event whose half-open [start, end) range contains the current wall-clock
     * time. Events without a start or with end not after start are ignored, and there is no
     * fallback to the nearest event.
     */
    internal fun selectNowEvent(events: List<XtreamEpgEvent>): XtreamEpgEvent? {
        val now = System.currentTimeMillis()
        if (events.isEmpty()) {
            return null
        }
        var current: XtreamEpgEvent? = null
        for (event in events) {
            val start = event.startMillis
            if (start <= 0L) {
                continue
            }
            val end = event.endMillis
            if (end > start && now >= start && now < end) {
                current = event
                break
            }
        }
        if (current != null) {
            Log.d(
                "QSAI_EPG",
                "EPG_NOW_SELECT realNow title=${current.title} start=${formatClock(current.startMillis)}" +
                    " end=${formatClock(current.endMillis)} nowMillis=$now"
            )
            return current
        }
        Log.d("QSAI_EPG", "EPG_NOW_SELECT noRealNow fallbackSuppressed events=${events.size} nowMillis=$now")
        return null
    }

    fun findSubgroupForUrl(url: String?): String? {
        // The target is trimmed but each channel's playUrl is compared as stored, so a stored URL
        // with surrounding spaces never matches.
        val target = url?.trim()?.takeIf { it.isNotBlank() } ?: return null
        val matching = groupsByCategory.entries
            .filter { entry -> entry.value.any { it.playUrl == target } }
            .map { it.key }
        // When the selected subgroup is among the matches, it is kept so the view does not jump to
        // another group that lists the same channel; otherwise the first match in map order is
        // used.
        if (matching.isNotEmpty()) {
            val preferred = channelStore.portalKey?.trim()?.takeIf { it.isNotBlank() }
            if (preferred != null && matching.isNotEmpty()) {
                for (key in matching) {
                    if (key.equals(preferred, ignoreCase = true)) {
                        return preferred
                    }
                }
            }
            return matching.first()
        }
        return null
    }

    /**
     * Both the store field and its flow are written, so code that reads portalKey directly and the
     * UI observing selectedSubgroup stay in step.
     */
    fun setSelectedSubgroup(value: String?) {
        channelStore.portalKey = value
        channelStore.selectedSubgroup.value = value
    }

    /**
     * A user-initiated start: replay state is dropped and force is true, so this start goes
     * through even while replay is active.
     */
    fun playChannel(channel: Channel) {
        println("PLAYBACK_STARTED_VM ch=${channel.channelName}")
        replayActive = false
        replayPreviousChannel = null
        playChannelInternal(channel, false, true)
    }

    /**
     * Steps run in a fixed order: replay guard, URL and header resolution, EPG clearing, store,
     * flow and prefs updates, session update, player start, recents, and finally a new EPG job. A
     * URL resolution failure returns before any state is changed.
     */
    fun playChannelInternal(channel: Channel, fromRestore: Boolean, force: Boolean) {
        if (fromRestore) {
            LivePlaybackController.markStart("channel_restore", null)
        }
        if (!force && isReplayActive()) {
            Log.d("QSAI_REPLAY_GUARD", "Blocked LIVE override during REPLAY")
            return
        }
        Log.d(
            "QSAI_TRACE",
            "PLAY_CHANNEL target=${channel.channelName} url=${channel.playUrl} fromRestore=$fromRestore"
        )
        val url: String
        val headers: Map<String, String>
        // For Stalker portals, resolving may call the backend and throw; the error is surfaced
        // through errorFlow and the previous playback is left as it was.
        try {
            url = resolvePlayUrl(channel)
            headers = playbackHeaders(url)
        } catch (e: Throwable) {
            Log.e("QSAI_LiveTvVM", "PLAY CHANNEL URL RESOLVE FAIL: id=${channel.channelId} name=${channel.channelName}", e)
            errorFlow.value = "PLAYBACK_URL: " + (e.message ?: e.javaClass.simpleName)
            return
        }
        // A restore already marked its start at the top with no URL, so only user-initiated starts
        // are marked here.
        if (!fromRestore) {
            LivePlaybackController.markStart("channel_start", url)
        }
        val selectedUrl = channelStore.selectedChannel?.playUrl?.trim() ?: ""
        val targetUrl = channel.playUrl.trim()
        val sessionUrl = sessionFlow.value.playUrl?.trim() ?: ""
        // Keep the visible EPG when re-entering the channel that is already shown.
        val preserveEpg = epgEventsFlow.value.isNotEmpty() && targetUrl.isNotBlank() &&
            (selectedUrl.isNotBlank() && selectedUrl == targetUrl || sessionUrl == targetUrl)
        Log.d(
            "QSAI_TRACE",
            "PLAY_CHANNEL start target=${channel.channelName} url=${channel.playUrl} fromRestore=$fromRestore" +
                " country=${channelStore.portalName ?: ""} subgroup=${channelStore.portalKey ?: ""}" +
                " preservedVisibleEpg=$preserveEpg"
        )
        if (!preserveEpg) {
            epgEventsFlow.value = emptyList()
        }
        epgStatusFlow.value = "EPG loading: streamId=${channel.channelId}, name=${channel.channelName}"
        channelStore.selectedChannel = channel
        playingUrlFlow.value = url
        playingTitleFlow.value = channel.channelName
        errorFlow.value = null
        // The resolved URL is saved, which for Stalker can differ from channel.playUrl;
        // hasPendingRestore and restoreSelectionState read these keys back on the next launch.
        prefs.edit().putString(prefKey("last_channel_id"), channel.channelId.trim()).apply()
        prefs.edit().putString(prefKey("last_channel_url"), url.trim()).apply()
        saveSubgroup(channelStore.portalKey)
        val country = channelStore.portalName?.trim()?.takeIf { it.isNotBlank() }
        if (country != null) {
            prefs.edit()
                .putString(prefKey("last_channel_country"), country.trim().uppercase(Locale.ROOT))
                .apply()
        }
        prefs.edit().putString(prefKey("last_channel_name"), channel.channelName.trim()).apply()
        prefs.edit().putInt(prefKey("last_channel_cache_schema"), 33).apply()
        LivePlaybackController.setTitle(channel.channelName)
        Log.d(
            "QSAI_EPG",
            "SET_NOW skipped reason=playChannelInternal_waitForEpg channel=${channel.channelName} url=${channel.playUrl}"
        )
        // The store's country and subgroup are preferred, and the session's values are kept when
        // the store has none; any replay mode is replaced by LIVE.
        sessionFlow.update { state ->
            classifySession(
                state.copy(
                    countryCode = channelStore.portalName ?: state.countryCode,
                    subgroup = channelStore.portalKey ?: state.subgroup,
                    channel = channel,
                    playUrl = url,
                    mode = PlaybackMode.LIVE,
                    title = channel.channelName,
                    subtitle = "",
                    restorePending = false
                )
            )
        }
        // Freshness is refreshed only when the start is reported; the session update above already
        // ran classifySession against the player's state before the start.
        val started = PlaybackSession.start(url, channel.channelName, WindowMode.PIP, channel.logoUrl, headers)
        if (started) {
            refreshFreshness(url)
        }
        // Also recorded when the start was refused because the player is already on this URL, so
        // re-selecting the playing channel still counts as a recent.
        if (started || LivePlaybackController.currentPlaybackUrl == url) {
            recordRecentChannel(channel, url, null, null)
        }
        Log.d("QSAI_LiveTvVM", "PLAY CHANNEL: id=${channel.channelId} name=${channel.channelName}")
        // The incremented id goes to the new job, and isCurrentEpgRequest compares it with the
        // counter, so results of an older job that are still in flight are ignored.
        epgJob?.cancel()
        val requestId = epgRequestId.incrementAndGet()
        val signature = AppConfig.signature()
        // The signature is captured before launch so the EPG loader can detect a portal switch
        // while it runs.
        epgJob = viewModelScope.launch {
            loadChannelEpg(this@LiveTvViewModel, signature, channel, requestId)
        }
    }

    fun startReplay(
        channel: Channel,
        event: EpgEvent,
        source: Channel,
        attempt: String,
        trigger: String,
        urlFormat: ReplayUrlFormat
    ): ReplayStartResult {
        val mode = PlaybackMode.REPLAY
        val invalid = ReplayStartStatus.INVALID_URL
        val mapped = withReplaySource(event, source)
        val url = buildXtreamReplayUrl(channel, mapped, urlFormat)?.trim() ?: ""
        if (url.isBlank()) {
            val eventTitle = event.title
            Log.w(
                "QSAI_CATCHUP",
                "REPLAY_URL_BUILD_RESULT status=INVALID_URL reason=blank_replay_url format=$urlFormat" +
                    " title=${if (eventTitle.isBlank()) "Replay" else eventTitle} currentChannelId=${channel.channelId}"
            )
            return ReplayStartResult(invalid)
        }
        if (!url.startsWith("http://", false) && !url.startsWith("https://", false)) {
            val eventTitle = event.title
            Log.w(
                "QSAI_CATCHUP",
                "REPLAY_URL_BUILD_RESULT status=INVALID_URL reason=non_http_replay_url format=$urlFormat" +
                    " title=${if (eventTitle.isBlank()) "Replay" else eventTitle}" +
                    " currentChannelId=${channel.channelId} url=$url"
            )
            return ReplayStartResult(invalid)
        }
        val eventTitle = event.title
        Log.d(
            "QSAI_CATCHUP",
            "REPLAY_URL_BUILD_RESULT status=SUCCESS format=$urlFormat" +
                " title=${if (eventTitle.isBlank()) "Replay" else eventTitle}" +
                " currentChannelId=${channel.channelId} url=$url"
        )
        // Used only in the start log; falls back to the current channel id when the mapped event
        // has no stream id.
        val replayStreamId = mapped.streamId?.trim()?.takeIf { it.isNotBlank() } ?: channel.channelId
        // Title fallback: event title, then channel name, then "Replay".
        var title = event.title
        if (title.isBlank()) {
            title = channel.channelName
            if (title.isBlank()) {
                title = "Replay"
            }
        }
        val start = event.start
        val startLabel = if (start.isBlank() || start == "\u2014") null else start
        val end = event.end
        val subtitle = listOfNotNull(startLabel, if (end.isBlank() || end == "\u2014") null else end)
            .joinToString(" - ")
        val sharedUrl = LivePlaybackController.currentPlaybackUrl.trim()
        val current = sessionFlow.value
        val alreadyActive = url == sharedUrl ||
            (current.mode == mode && current.playUrl?.trim() == url)
        if (!alreadyActive) {
            Log.d(
                "QSAI_CATCHUP",
                "REPLAY_START mode=REPLAY attempt=$attempt trigger=$trigger" +
                    " title=${if (title.isBlank()) "Replay" else title}" +
                    " eventSourceChannelId=${event.channelId ?: ""} eventSourceStreamId=${event.streamId ?: ""}" +
                    " replaySourceChannelId=${mapped.channelId ?: ""} replaySourceStreamId=$replayStreamId" +
                    " currentChannelId=${channel.channelId} currentChannelName=${channel.channelName} url=$url"
            )
            val snapshotLiveUrl = replaySnapshot?.liveUrl ?: ""
            Log.d(
                "QSAI_REPLAY_ISOLATION",
                "REPLAY_START_REQUESTED attempt=$attempt trigger=$trigger currentChannelId=${channel.channelId}" +
                    " replayUrl=$url snapshotLiveUrl=$snapshotLiveUrl" +
                    " sharedBefore=${LivePlaybackController.currentPlaybackUrl}" +
                    " runtimeBefore=${LivePlaybackController.runtimeState}"
            )
            playingUrlFlow.value = url
            playingTitleFlow.value = channel.channelName
            errorFlow.value = null
            LivePlaybackController.setTitle(title)
            LivePlaybackController.updateEpgNow(url, title, subtitle)
            PlaybackSession.setMeta(title, subtitle)
            sessionFlow.update { state ->
                classifySession(
                    state.copy(
                        countryCode = channelStore.portalName ?: state.countryCode,
                        subgroup = channelStore.portalKey ?: state.subgroup,
                        channel = channel,
                        playUrl = url,
                        mode = mode,
                        title = title,
                        subtitle = subtitle,
                        restorePending = false
                    )
                )
            }
            val startUrl = url
            // A refused start still counts as success when the player is already on this URL.
            if (!PlaybackSession.start(startUrl, title, WindowMode.REPLAY, channel.logoUrl, emptyMap()) &&
                LivePlaybackController.currentPlaybackUrl != startUrl
            ) {
                Log.w(
                    "QSAI_CATCHUP",
                    "REPLAY_RESULT status=INVALID_URL reason=start_failed attempt=$attempt trigger=$trigger" +
                        " title=${if (title.isBlank()) "Replay" else title} url=$url"
                )
                cleanupFailedReplay(url, "start_failed", trigger)
                return ReplayStartResult(invalid)
            }
            // Set only after a successful start. From here isReplayActive blocks non-forced live
            // starts until playChannel clears it.
            replayActive = true
            replayPreviousChannel = channelStore.selectedChannel
            refreshFreshness(url)
            val target = ReplayTarget(url, title, subtitle)
            Log.d(
                "QSAI_CATCHUP",
                "REPLAY_RESULT status=SUCCESS attempt=$attempt trigger=$trigger" +
                    " title=${if (title.isBlank()) "Replay" else title} url=$url"
            )
            return ReplayStartResult(ReplayStartStatus.SUCCESS, target)
        }
        Log.d(
            "QSAI_CATCHUP",
            "REPLAY_RESULT status=ALREADY_ACTIVE attempt=$attempt trigger=$trigger" +
                " title=${if (title.isBlank()) "Replay" else title} url=$url"
        )
        return ReplayStartResult(ReplayStartStatus.ALREADY_ACTIVE, ReplayTarget(url, title, subtitle))
    }

    /**
     * Plays an arbitrary http(s) URL under a placeholder channel with an empty id. It does not set
     * the store's selected channel, record a recent or load EPG. It refuses during replay, and the
     * scheme check here ignores case. Returns true when the player started or is already on the
     * URL.
     */
    fun playResolvedUrl(url: String, title: String, logoUrl: String?): Boolean {
        val target = url.trim()
        if (target.isNotBlank()) {
            if (isReplayActive()) {
                Log.d("QSAI_REPLAY_GUARD", "Blocked LIVE override during REPLAY")
                return false
            }
            if (!target.startsWith("http://", true) && !target.startsWith("https://", true)) {
                Log.w("QSAI_PLAYER", "RESOLVED_PLAYBACK blocked non-http url=$target")
                return false
            }
            val trimmedTitle = title.trim()
            val name = if (trimmedTitle.isBlank()) "Channel" else trimmedTitle
            val channel = Channel(channelId = "", channelName = name, playUrl = target, logoUrl = logoUrl)
            LivePlaybackController.markStart("resolved_url_start", null)
            playingUrlFlow.value = target
            playingTitleFlow.value = name
            errorFlow.value = null
            LivePlaybackController.setTitle(name)
            LivePlaybackController.updateEpgNow(target, name, "")
            PlaybackSession.setMeta(name, "")
            sessionFlow.update { state ->
                classifySession(
                    state.copy(
                        countryCode = channelStore.portalName ?: state.countryCode,
                        subgroup = channelStore.portalKey ?: state.subgroup,
                        channel = channel,
                        playUrl = target,
                        mode = PlaybackMode.LIVE,
                        title = name,
                        subtitle = "",
                        restorePending = false
                    )
                )
            }
            val started = PlaybackSession.start(target, name, WindowMode.PIP, logoUrl, playbackHeaders(target))
            if (started) {
                refreshFreshness(target)
            }
            if (started || LivePlaybackController.currentPlaybackUrl == target) {
                return true
            }
        }
        return false
    }

    fun updateRestorePending() {
        restorePendingFlow.value = hasPendingRestore()
    }

    /**
     * Favorites are identified by channelId together with playUrl, so the same id under another
     * URL is a separate favorite. The whole list is re-sorted and rewritten to prefs on every
     * toggle.
     */
    fun toggleFavorite(channel: Channel) {

        val current = favoritesFlow.value.toMutableList()

        val index = current.indexOfFirst {
            it.channelId == channel.channelId &&
                    it.playUrl == channel.playUrl
        }

        if (index >= 0) {

            current.removeAt(index)

            Log.d(
                "QSAI_LiveTvVM",
                "FAVORITE REMOVE: id=${channel.channelId} name=${channel.channelName}"
            )

        } else {

            current.add(channel)

            Log.d(
                "QSAI_LiveTvVM",
                "FAVORITE ADD: id=${channel.channelId} name=${channel.channelName}"
            )

        }

        val deduped = current
            .sortedBy { it.channelName }

        favoritesFlow.value = deduped

        // -----------------------------
        // FAVORITES SAVE (V1)
        // -----------------------------
        try {

            val arr = JSONArray()

            // Optional fields are written only when non-null, so the optString calls in init read
            // them back as "" and turn them into null again.
            favoritesFlow.value.forEach { favorite ->

                val obj = JSONObject()
                obj.put("id", favorite.channelId)
                obj.put("name", favorite.channelName)
                obj.put("playUrl", favorite.playUrl)
                favorite.logoUrl?.let { obj.put("logoUrl", it) }
                favorite.containerExtension?.let { obj.put("containerExtension", it) }
                favorite.epgChannelId?.let { obj.put("epgChannelId", it) }
                obj.put("hasReplay", favorite.hasReplay)
                favorite.categoryId?.let { obj.put("categoryId", it) }
                favorite.streamCommand?.let { obj.put("streamCommand", it) }

                arr.put(obj)

            }

            prefs.edit()
                .putString(
                    prefKey("favorites_v1"),
                    arr.toString()
                )
                .apply()

            Log.d(
                "QSAI_LiveTvVM",
                "FAVORITES SAVED: count=${favoritesFlow.value.size}"
            )

        } catch (e: Throwable) {

            Log.e(
                "QSAI_LiveTvVM",
                "FAVORITES SAVE ERROR: ${e.message}"
            )

        }

    }

    /**
     * The category failure path uses this to choose between keeping the current screen and a full
     * reset.
     */
    fun hasAnyLiveState(): Boolean =
        categories.value.isNotEmpty() || subgroups.value.isNotEmpty() ||
            countryChannels.value.isNotEmpty() || channels.value.isNotEmpty() ||
            channelStore.selectedChannel != null

    /**
     * True for a channel that has replay itself or that has a same-named replay channel among the
     * loaded lists.
     */
    fun canInheritReplay(channel: Channel?): Boolean = channel != null && findReplaySource(channel) != null

    /**
     * Needs a non-blank country and at least one of channel id or URL. Example: country "DE" with
     * no id but a saved URL gives true; a blank country gives false whatever else is saved.
     */
    fun hasPendingRestore(): Boolean {
        val code = lastCountryCode
        if (code != null && code.isNotBlank()) {
            val id = lastChannelId
            if (id == null || id.isBlank()) {
                val url = lastChannelUrl
                if (url == null || url.isBlank()) {
                    return false
                }
            }
            return true
        }
        return false
    }

    /**
     * Builds a placeholder channel from the saved URL, named after the controller's current
     * channel name or "Channel". The session's country, subgroup, channel and play URL are set
     * only when a restore is pending; otherwise they become null.
     */
    private fun restoreSelectionState() {
        var countryCode = lastCountryCode?.trim()?.uppercase(Locale.ROOT)?.takeIf { it.isNotBlank() }
        val channelUrl = lastChannelUrl?.trim()?.takeIf { it.isNotBlank() }
        var subgroup = lastSubgroup?.trim()?.takeIf { it.isNotBlank() }
        val nowTitle = LivePlaybackController.currentChannelName.takeIf { it.isNotBlank() }
        val pending = hasPendingRestore()
        val current = sessionFlow.value
        if (!pending) {
            countryCode = null
        }
        if (!pending) {
            subgroup = null
        }
        val channel = if (pending && channelUrl != null && channelUrl.isNotBlank()) {
            Channel(
                channelId = lastChannelId?.trim() ?: "",
                channelName = nowTitle ?: "Channel",
                playUrl = channelUrl
            )
        } else {
            null
        }
        sessionFlow.value = classifySession(
            current.copy(
                countryCode = countryCode,
                subgroup = subgroup,
                channel = channel,
                playUrl = if (pending) channelUrl else null,
                mode = if (channelUrl != null) PlaybackMode.LIVE else PlaybackMode.NONE,
                title = nowTitle,
                restorePending = pending
            )
        )
        updateRestorePending()
    }

    /**
     * Stale when a newer request id exists or when the selected channel's URL differs from the
     * request's channel. A missing selection or a blank URL on either side also counts as stale.
     */
    fun isCurrentEpgRequest(channel: Channel, requestId: Long): Boolean {
        if (epgRequestId.get() != requestId) {
            return false
        }
        val selected = channelStore.selectedChannel ?: return false
        val selectedUrl = selected.playUrl.trim()
        val channelUrl = channel.playUrl.trim()
        if (selectedUrl.isNotBlank() && channelUrl.isNotBlank()) {
            return selectedUrl == channelUrl
        }
        return false
    }

    /**
     * Uses the same id plus URL identity as toggleFavorite.
     */
    fun isFavorite(channel: Channel): Boolean {

        return favoritesFlow.value.any {

            it.channelId == channel.channelId &&
                    it.playUrl == channel.playUrl

        }

    }

    /**
     * True when any one of four signals holds: the replay flag, session mode REPLAY, a
     * timeshift-looking session URL, or a timeshift-looking URL on the shared player.
     */
    fun isReplayActive(): Boolean {
        val state = sessionFlow.value
        if (!replayActive && state.mode != PlaybackMode.REPLAY && !isTimeshiftUrl(state.playUrl)) {
            if (!isTimeshiftUrl(LivePlaybackController.currentPlaybackUrl)) {
                return false
            }
        }
        return true
    }



    fun buildPrefixIndex(signature: String, categories: List<Category>) {
        // The prefix-rail prepare step computes the portal's blueprint (PrefixRailPrepareCoroutine.kt).
        prepareRails(this, signature, categories)
        // The background index is built only when the cached mode is CHANNEL_PREFIX and the disk
        // copy could not be restored; in every other case prepareRails is the only step.
        if (PortalBlueprint.loadCachedMode(signature) != FilterScope.CHANNEL_PREFIX || PrefixGroupCache.restoreFromDisk(signature)) {
            return
        }
        prefixIndexingFlow.value = true
        // Runs on Dispatchers.Default so building the index does not block the caller.
        viewModelScope.launch(Dispatchers.Default) {
            buildChannelPrefixIndex(this@LiveTvViewModel, signature, categories)
        }
    }

    /**
     * Needs a non-blank signature, name and URL. The bucket is looked up from the classifier's
     * subgroup for the current country and name, then the selected subgroup, then the channel
     * name; if none maps to a bucket nothing is recorded. The stored subgroup is the classified
     * one when present.
     */
    fun recordRecentChannel(channel: Channel, url: String, programTitle: String?, programTime: String?) {
        val channelId = channel.channelId
        val channelName = channel.channelName
        val logoUrl = channel.logoUrl
        val country = channelStore.portalName
        val subgroup = channelStore.portalKey
        val signature = portalSignature.trim()
        val name = channelName.trim()
        val playUrl = url.trim()
        if (signature.isNotBlank() && name.isNotBlank() && playUrl.isNotBlank()) {
            val countryCode = country?.trim()?.takeIf { it.isNotBlank() }
            val subgroupName = subgroup?.trim()?.takeIf { it.isNotBlank() }
            val mappedSubgroup = countryCode?.let { ChannelClassifier.classify(it, name).trim() }
                ?.takeIf { it.isNotBlank() }
            val bucket = RecentChannelsStore.bucketFor(mappedSubgroup)
                ?: RecentChannelsStore.bucketFor(subgroupName)
                ?: RecentChannelsStore.bucketFor(name)
                ?: return
            RecentChannelsStore.record(
                signature,
                bucket,
                RecentChannelEntry(
                    channelId.trim(),
                    name,
                    playUrl,
                    logoUrl?.trim()?.takeIf { it.isNotBlank() },
                    programTitle?.trim()?.takeIf { it.isNotBlank() },
                    programTime?.trim()?.takeIf { it.isNotBlank() },
                    countryCode,
                    mappedSubgroup ?: subgroupName,
                    System.currentTimeMillis()
                )
            )
        }
    }

    /**
     * Non-Stalker backends get an empty map. A Stalker backend gets fixed device user-agent
     * headers and the portal referer, plus a Cookie header from the session client's cookies for
     * the session endpoint or the portal URL, and a Bearer token when the session has one. A
     * failed cookie lookup only omits the Cookie header.
     */
    fun playbackHeaders(url: String): Map<String, String> {
        var headers: Map<String, String> = emptyMap()
        val cfFix = AppConfig.type == PortalType.API &&
            AppConfig.baseUrl.trim().trimEnd('/').equals("http://portal.example", ignoreCase = true) &&
            AppConfig.username.trim().endsWith("7e10", false)
        val backend = backend
        val isStalker = backend is StalkerRepository
        // Headers are built only when the backend object is a StalkerRepository; a Stalker config
        // with a different backend instance still returns an empty map.
        if (isStalker || AppConfig.type == PortalType.STALKER) {
            var built: LinkedHashMap<String, String>? = null
            if (isStalker) {
                val client = StalkerSessionHolder.getSession()
                val session = client.session
                val map = linkedMapOf(
                    "User-Agent" to
                        "Mozilla/5.0 (QtEmbedded; U; Linux; C) AppleWebKit/533.3 (KHTML, like Gecko) MAG250 Safari/533.3",
                    "X-User-Agent" to "Model: MAG250; Link: Ethernet",
                    "Referer" to StalkerClient.referer()
                )
                val cookies = runCatching {
                    val cookieUrl = session?.endpoint?.toHttpUrlOrNull() ?: StalkerClient.portalUrl().toHttpUrlOrNull()
                    (if (cookieUrl != null) client.cookieHeader(cookieUrl) else null) ?: ""
                }.getOrDefault("")
                if (cookies.isNotBlank()) {
                    map["Cookie"] = cookies
                }
                val token = session?.token?.trim()?.takeIf { it.isNotBlank() }
                if (token != null) {
                    map["Authorization"] = "Bearer $token"
                }
                built = map
            }
            if (built != null) {
                headers = built
            }
        }
        Log.d("QSAI_PLAYER", "CF_FIX target matched=$cfFix")
        Log.d("QSAI_PLAYER", "CF_FIX active: $cfFix")
        Log.d("QSAI_PLAYER", "Playback headers applied: ${headers.keys}")
        Log.d("QSAI_PLAYER", "Playback URL: $url")
        Log.d("QSAI_PLAYER", "CF_FIX playback headers final=${headers.keys}")
        Log.d("QSAI_PLAYER", "CF_FIX playback url=$url")
        return headers
    }

    /**
     * Xtream channels play their stored URL as is. Stalker channels are resolved through the
     * backend from the id and stream command, with an empty command when none is set; callers
     * catch the failures this can raise.
     */
    fun resolvePlayUrl(channel: Channel): String {
        val backend = backend
        if (backend !is StalkerRepository && AppConfig.type != PortalType.STALKER) {
            return channel.playUrl
        }
        return backend.resolveLabel(channel.channelId, channel.streamCommand ?: "")
    }

    /**
     * Only non-null store values overwrite the session, so an empty store never clears what the
     * session already holds.
     */
    fun syncSessionFromStore() {
        val channel = channelStore.selectedChannel
        val country = channelStore.portalName?.trim()?.uppercase(Locale.ROOT)?.takeIf { it.isNotBlank() }
        val subgroup = channelStore.portalKey?.trim()?.takeIf { it.isNotBlank() }
        val url = channel?.playUrl?.trim()?.takeIf { it.isNotBlank() }
        sessionFlow.update { state ->
            classifySession(
                state.copy(
                    countryCode = country ?: state.countryCode,
                    subgroup = subgroup ?: state.subgroup,
                    channel = channel ?: state.channel,
                    playUrl = url ?: state.playUrl
                )
            )
        }
        if (channel != null) {
            playingUrlFlow.value = channel.playUrl
            playingTitleFlow.value = channel.channelName
        }
    }

    fun resetProgress() {
        countryProgressFlow.value = CountryLoadProgress(0, 0)
        subgroupProgressFlow.value = SubgroupLoadProgress(0, 0)
    }

    /**
     * Replaces the subgroup map and builds the search list from every group, keeping the first
     * channel per exact playUrl and sorting by name. The selected subgroup is the one holding the
     * currently playing URL, else a non-empty preferred title, else the first non-empty group,
     * else the first title. Example: playing URL only in "Sports" selects "Sports" even when
     * preferred is "News".
     */
    fun applySubgroups(list: List<Subgroup>, groups: Map<String, List<Channel>>, preferred: String?) {
        groupsByCategory = groups
        errorFlow.value = null
        channelStore.setSubgroups(list)
        val seen = HashSet<String>()
        val unique = groupsByCategory.values.flatten().filter { seen.add(it.playUrl) }
        val search = unique.sortedBy { it.channelName }
        channelStore.setSearchChannels(search)
        Log.d("QSAI_LiveTvVM", "SEARCH CHANNELS READY: count=${search.size}")
        val firstNonEmpty = list.firstOrNull { subgroup ->
            val channels = groups[subgroup.title]
            channels != null && channels.isNotEmpty()
        }?.title
        var target = findSubgroupForUrl(currentPlayUrl())
        if (target == null || target.isBlank() || groups[target].isNullOrEmpty()) {
            target = if (preferred != null && preferred.isNotBlank() && !groups[preferred].isNullOrEmpty()) {
                preferred
            } else if (firstNonEmpty != null && firstNonEmpty.isNotBlank()) {
                firstNonEmpty
            } else {
                list.firstOrNull()?.title
            }
        }
        val selectedSubgroup = target
        setSelectedSubgroup(selectedSubgroup)
        channelStore.setChannels(selectedSubgroup?.let { groupsByCategory[it] } ?: emptyList())
        sessionFlow.update { state ->
            classifySession(
                state.copy(
                    countryCode = channelStore.portalName ?: state.countryCode,
                    subgroup = selectedSubgroup
                )
            )
        }
        // Extra diagnostic logging for the "DE" country only; it does not change any state.
        if (channelStore.portalName == "DE") {
            for (subgroup in list) {
                val title = subgroup.title
                val channels = groups[title] ?: emptyList()
                Log.d("QSAI_GERMANY_DEBUG", "final_germany_group title=$title channelCount=${channels.size}")
            }
            if (list.isEmpty()) {
                Log.d(
                    "QSAI_GERMANY_DEBUG",
                    "germany_merge_loss first_point=dropped during final state commit detail=no visible groups"
                )
            }
        }
        // The store's selected channel is published again so the playing flows and the player
        // title match it after the lists change.
        val selected = channelStore.selectedChannel
        if (selected != null) {
            val title = selected.channelName
            playingUrlFlow.value = selected.playUrl
            playingTitleFlow.value = title
            LivePlaybackController.setTitle(title)
            sessionFlow.update { state ->
                classifySession(state.copy(channel = selected, playUrl = selected.playUrl))
            }
        }
    }

    /**
     * Order of preference: the store's selected channel, then the session's channel, then the
     * session's bare playUrl; blank values are skipped.
     */
    fun currentPlayUrl(): String? {
        val selectedUrl = channelStore.selectedChannel?.playUrl?.trim()?.takeIf { it.isNotBlank() }
        if (selectedUrl != null) {
            return selectedUrl
        }
        val sessionChannelUrl = sessionFlow.value.channel?.playUrl?.trim()?.takeIf { it.isNotBlank() }
        if (sessionChannelUrl == null) {
            return sessionFlow.value.playUrl?.trim()?.takeIf { it.isNotBlank() }
        }
        return sessionChannelUrl
    }

    // Finds another channel with the same normalized name that offers replay.
    fun findReplaySource(channel: Channel): Channel? {
        // A channel with its own replay flag is returned as its own source.
        val hasReplay = channel.hasReplay
        val channelId = channel.channelId
        val channelName = channel.channelName
        if (hasReplay) {
            return channel
        }
        val normalized = normalizeChannelName(channelName)
        if (normalized.isBlank()) {
            return null
        }
        val groups = groupsByCategory
        val country = channelStore.portalName
        val countryGroups = country?.let { channelStore.countryGroups[it] }?.groups
        val searchList = channelStore.searchChannels.value
        val cacheCountry = channelStore.portalName
        // Candidates come from the visible channels, the subgroup map, the store's cached country
        // catalog and the search list, in that order, without blank names and deduplicated by id
        // plus URL.
        val candidates: List<Channel> =
            if (cacheValid && groups === cachedSourceMap && countryGroups === cachedGroupMap &&
                searchList === cachedChannels && cacheCountry == cachedCountry
            ) {
                replayCandidates
            } else {
                val base = channelStore.channels.value + groups.values.flatten()
                val fromCountry = countryGroups?.values?.flatten()
                val merged = base + (fromCountry ?: emptyList()) + searchList
                val named = merged.filter { it.channelName.isNotBlank() }
                val seen = HashSet<String>()
                val unique = named.filter { seen.add(it.channelId.trim() + "|" + it.playUrl.trim()) }
                replayCandidates = unique
                cachedSourceMap = groups
                cachedGroupMap = countryGroups
                cachedChannels = searchList
                cachedCountry = cacheCountry
                cacheValid = true
                unique
            }
        var source: Channel? = null
        // The first candidate in list order wins. It must have replay, must not share the
        // channel's non-blank id, must differ in URL (or have none), and must share the normalised
        // name.
        for (candidate in candidates) {
            if (!candidate.hasReplay) {
                continue
            }
            val candidateId = candidate.channelId.trim()
            if (candidateId.isNotBlank() && candidateId == channelId.trim()) {
                continue
            }
            val candidateUrl = candidate.playUrl.trim()
            if ((candidateUrl.isBlank() || candidateUrl != channel.playUrl.trim()) &&
                normalizeChannelName(candidate.channelName) == normalized
            ) {
                source = candidate
                break
            }
        }
        if (source != null) {
            Log.d(
                "QSAI_CATCHUP",
                "REPLAY_INHERIT_SOURCE currentChannelId=$channelId currentName=$channelName" +
                    " sourceChannelId=${source.channelId} sourceName=${source.channelName}"
            )
            return source
        }
        return null
    }

    /**
     * Runs once after categories are first published. It clears the session's country so the UI
     * opens on the country list, but leaves the last* fields in place so restoreChannelForCountry
     * can still reopen the channel when that country is picked.
     */
    fun deferCountryRestore() {
        if (!categoriesRestored) {
            categoriesRestored = true
            updateRestorePending()
            val pending = lastCountryCode?.trim()?.uppercase(Locale.ROOT)
            Log.d(
                "QSAI_LiveTvVM",
                "STATE RESTORE COUNTRY DEFERRED: pending=${pending ?: ""}" +
                    " \u2014 landing on country list (no cold-start auto-load)"
            )
            sessionFlow.update { state ->
                classifySession(state.copy(countryCode = null, restorePending = false))
            }
        }
    }

    // Remembers the live state so a failed replay can fall back to it.
    fun captureLiveSnapshot(channel: Channel, reason: String): ReplayLiveSnapshot? {
        // The session URL is reused only while the session is in LIVE mode; otherwise, for example
        // during replay, the channel's live URL is resolved again.
        var liveUrl: String
        try {
            liveUrl = sessionFlow.value.playUrl?.trim() ?: ""
            if (sessionFlow.value.mode != PlaybackMode.LIVE || liveUrl.isBlank()) {
                liveUrl = resolvePlayUrl(channel).trim()
            }
        } catch (e: Throwable) {
            Log.w(
                "QSAI_REPLAY_ISOLATION",
                "REPLAY_LIVE_SNAPSHOT_FAIL reason=$reason currentChannelId=${channel.channelId}" +
                    " error=${e.message ?: e.javaClass.simpleName}"
            )
            return null
        }
        if (liveUrl.isBlank()) {
            Log.w(
                "QSAI_REPLAY_ISOLATION",
                "REPLAY_LIVE_SNAPSHOT_FAIL reason=$reason currentChannelId=${channel.channelId} error=blank_live_url"
            )
            return null
        }
        val state = sessionFlow.value
        val nowPlaying = PlaybackSession.nowPlaying.value
        // Title fallback: session title, then the now-playing title, then the channel name.
        // Headers are computed now so the rollback replays with the same headers.
        val title = state.title?.trim()?.takeIf { it.isNotBlank() }
            ?: nowPlaying.title.trim().let { if (it.isBlank()) channel.channelName else it }
        val subtitle = state.subtitle?.trim()?.takeIf { it.isNotBlank() } ?: nowPlaying.subtitle.trim()
        val snapshot = ReplayLiveSnapshot(
            channel,
            liveUrl,
            playbackHeaders(liveUrl),
            state,
            playingUrlFlow.value,
            playingTitleFlow.value,
            title,
            subtitle
        )
        Log.d(
            "QSAI_REPLAY_ISOLATION",
            "REPLAY_LIVE_SNAPSHOT_CAPTURED reason=$reason currentChannelId=${channel.channelId} liveUrl=$liveUrl" +
                " sessionMode=${state.mode} sharedUrl=${LivePlaybackController.currentPlaybackUrl}" +
                " runtime=${LivePlaybackController.runtimeState}"
        )
        return snapshot
    }

    /**
     * Read back in init only when no last_channel_country was saved.
     */
    fun saveCountryCode(code: String) {
        prefs.edit().putString(prefKey("last_country_code"), code.trim().uppercase(Locale.ROOT)).apply()
    }

    /**
     * Skipped when the live state has already moved on: the replay URL must be blank, still on the
     * shared player, still the session URL, or the session must still be in REPLAY mode. With a
     * non-blank snapshot, live playback and its metadata are restarted from it. Without one, the
     * selected channel is resolved again and the session is left LIVE, or NONE when no URL
     * resolves. The snapshot is cleared in both cases.
     */
    fun cleanupFailedReplay(url: String, reason: String, trigger: String) {
        val stale = SessionFreshness.STALE
        val live = PlaybackMode.LIVE
        val replay = url.trim()
        val sharedUrl = LivePlaybackController.currentPlaybackUrl.trim()
        val runtime = LivePlaybackController.runtimeState
        val state = sessionFlow.value
        val sessionUrl = state.playUrl?.trim() ?: ""
        val applies = replay.isBlank() || sharedUrl == replay || sessionUrl == replay ||
            state.mode == PlaybackMode.REPLAY
        Log.w(
            "QSAI_REPLAY_ISOLATION",
            "REPLAY_VALIDATION_FAILED reason=$reason trigger=$trigger replayUrl=$replay sharedUrl=$sharedUrl" +
                " sessionUrl=$sessionUrl runtime=$runtime applies=$applies"
        )
        if (!applies) {
            Log.d(
                "QSAI_REPLAY_ISOLATION",
                "REPLAY_STATE_CLEANUP_SKIPPED reason=live_already_changed replayUrl=$replay sharedUrl=$sharedUrl" +
                    " sessionUrl=$sessionUrl runtime=$runtime"
            )
            return
        }
        Log.w(
            "QSAI_REPLAY_ISOLATION",
            "REPLAY_STATE_CLEANUP_TRIGGERED reason=$reason trigger=$trigger replayUrl=$replay"
        )
        PlaybackSession.nowPlaying.value = NowPlayingInfo()
        val snapshot = replaySnapshot
        if (snapshot != null && snapshot.liveUrl.isNotBlank()) {
            channelStore.selectedChannel = snapshot.channel
            playingUrlFlow.value = snapshot.nowPlayingUrl?.trim()?.takeIf { it.isNotBlank() } ?: snapshot.liveUrl
            playingTitleFlow.value = snapshot.nowPlayingTitle?.trim()?.takeIf { it.isNotBlank() }
                ?: snapshot.channel.channelName
            errorFlow.value = null
            LivePlaybackController.setTitle(snapshot.channel.channelName)
            LivePlaybackController.updateEpgNow(snapshot.liveUrl, snapshot.nowText, snapshot.nowTime)
            PlaybackSession.setMeta(snapshot.nowText, snapshot.nowTime)
            sessionFlow.update {
                // The session is forced to STALE first and raised to CURRENT by refreshFreshness
                // only if the live restart is reported.
                classifySession(
                    snapshot.sessionState.copy(
                        channel = snapshot.channel,
                        playUrl = snapshot.liveUrl,
                        mode = live,
                        title = snapshot.nowText,
                        subtitle = snapshot.nowTime,
                        restorePending = false,
                        freshness = stale
                    )
                )
            }
            val restoredChannel = snapshot.channel
            val restored = PlaybackSession.start(
                snapshot.liveUrl,
                restoredChannel.channelName,
                WindowMode.PIP,
                restoredChannel.logoUrl,
                snapshot.requestHeaders
            )
            if (restored) {
                refreshFreshness(snapshot.liveUrl)
            }
            Log.w(
                "QSAI_REPLAY_ISOLATION",
                "REPLAY_STATE_RESTORED_LIVE restored=$restored liveUrl=${snapshot.liveUrl}" +
                    " channelId=${snapshot.channel.channelId} postSharedUrl=${LivePlaybackController.currentPlaybackUrl}" +
                    " postRuntime=${LivePlaybackController.runtimeState}"
            )
        } else {
            val selected = channelStore.selectedChannel
            val liveUrl: String? = if (selected != null) {
                try {
                    resolvePlayUrl(selected).trim().takeIf { it.isNotBlank() }
                } catch (e: Throwable) {
                    null
                }
            } else {
                null
            }
            playingUrlFlow.value = liveUrl
            playingTitleFlow.value = selected?.channelName
            LivePlaybackController.setTitle(selected?.channelName ?: "")
            LivePlaybackController.clearEpgNow()
            PlaybackSession.setMeta(selected?.channelName ?: "", "")
            sessionFlow.update { current ->
                classifySession(
                    current.copy(
                        channel = selected,
                        playUrl = liveUrl,
                        mode = if (liveUrl != null && liveUrl.isNotBlank()) live else PlaybackMode.NONE,
                        title = selected?.channelName,
                        subtitle = "",
                        restorePending = false,
                        freshness = stale
                    )
                )
            }
            Log.w(
                "QSAI_REPLAY_ISOLATION",
                "REPLAY_STATE_CLEARED restored=false liveUrl=${liveUrl ?: ""} channelId=${selected?.channelId ?: ""}" +
                    " postSharedUrl=${LivePlaybackController.currentPlaybackUrl}" +
                    " postRuntime=${LivePlaybackController.runtimeState}"
            )
        }
        replaySnapshot = null
        Log.d(
            "QSAI_REPLAY_ISOLATION",
            "REPLAY_STATE_CLEANUP_FINAL sharedUrl=${LivePlaybackController.currentPlaybackUrl}" +
                " runtime=${LivePlaybackController.runtimeState} sessionUrl=${sessionFlow.value.playUrl ?: ""}" +
                " sessionMode=${sessionFlow.value.mode}"
        )
    }

    /**
     * Null is stored as "", which readTrimmedPref turns back into null on the next read.
     */
    fun saveSubgroup(subgroup: String?) {
        prefs.edit().putString(prefKey("last_subgroup"), subgroup?.trim() ?: "").apply()
    }


    /**
     * Changes only a session whose URL matches the target. It sets CURRENT or STALE, never
     * PAUSED_SESSION as classifySession can, and it always clears restorePending.
     */
    fun refreshFreshness(url: String) {
        val target = url.trim()
        if (target.isNotBlank()) {
            sessionFlow.update { state ->
                val sessionUrl = state.playUrl?.trim() ?: ""
                if (sessionUrl == target) {
                    state.copy(
                        restorePending = false,
                        freshness = if (LivePlaybackController.isCurrentPlayback(LivePlaybackController.sharedPlayer, target)) {
                            SessionFreshness.CURRENT
                        } else {
                            SessionFreshness.STALE
                        }
                    )
                } else {
                    state
                }
            }
        }
    }

    /**
     * The category id set is the union of the given ids, the store's rule-based id lists for the
     * regions the country belongs to, the common list, English categories for English countries
     * and categories whose names match the country, all trimmed and without blanks. The country
     * code is saved and signalled to the background indexer before the catalog load starts on
     * Dispatchers.Default.
     */
    fun selectCountry(code: String, categoryIds: List<String>) {
        val country = code.trim().uppercase(Locale.ROOT)
        val none = emptyList<String>()
        val primary = CricketRules.isSouthAsianCountry(country)
        val primaryIds = if (primary) channelStore.groupIdsC.value else none
        val secondary = ArabicChannelRules.isArabicCountry(country)
        val secondaryIds = if (secondary) channelStore.groupIdsA.value else none
        val regional = SportsChannelRules.isIndianSportsCountry(country)
        val regionalIds = if (regional) channelStore.groupIdsH.value else none
        val commonIds = channelStore.groupIdsM.value
        val extended = RugbyChannelFilter.isSouthAfricanCountry(country)
        val extendedIds = if (extended) channelStore.groupIdsK.value else none
        val nameMatched = EnglishCategoryRules.isEnglishCountry(country)
        var namedIds: List<String> = none
        if (nameMatched) {
            namedIds = channelStore.categories.value
                .filter { EnglishCategoryRules.isEnglishCategory(it.categoryName) }
                .map { it.categoryId }
        }
        val countryIds = channelStore.categories.value
            .filter { CountryCategoryMatcher.matches(it.categoryName, country) }
            .map { it.categoryId }
        val idSet = (categoryIds + primaryIds + secondaryIds + regionalIds + commonIds + extendedIds + namedIds + countryIds)
            .map { it.trim() }
            .filter { it.isNotBlank() }
            .toSet()
        saveCountryCode(country)
        val signal = country.trim().uppercase(Locale.ROOT)
        if (signal.isNotBlank()) {
            BackgroundIndexer.userCountries.add(signal)
            Log.d("QSAI_BG_INDEX", "signalUserCountry: $signal \u2014 deferred in bg queue")
        }
        // Clearing lastSubgroup and the session subgroup means the new country's subgroup is
        // chosen by applySubgroups, not by the previous country's choice.
        lastSubgroup = null
        channelStore.portalName = country
        loadingFlow.value = true
        sessionFlow.update { state ->
            classifySession(state.copy(countryCode = country, subgroup = null, restorePending = false))
        }
        viewModelScope.launch(Dispatchers.Default) {
            loadCountryCatalog(
                this@LiveTvViewModel,
                country,
                idSet,
                nameMatched,
                secondary,
                primary,
                regional,
                extended
            )
        }
    }

    // Moves the subgroup selection to the group containing the playing channel.
    fun syncSubgroupToPlayingChannel() {
        // Nothing changes when no URL is playing, when no group holds it, or when the matching
        // subgroup is already selected (ignoring case) and its visible list contains the URL.
        val url = currentPlayUrl() ?: return
        val subgroup = findSubgroupForUrl(url) ?: return
        if (subgroup.equals(channelStore.portalKey, ignoreCase = true)) {
            if (channelStore.channels.value.any { it.playUrl == url }) {
                return
            }
        }
        setSelectedSubgroup(subgroup)
        saveSubgroup(subgroup)
        channelStore.setChannels(groupsByCategory[subgroup] ?: emptyList())
        sessionFlow.update { state ->
            classifySession(
                state.copy(
                    countryCode = channelStore.portalName ?: state.countryCode,
                    subgroup = subgroup
                )
            )
        }
    }

    /**
     * Non-Xtream backends answer through loadCountries with the channel id. Xtream loads the full
     * EPG for the stream on Dispatchers.IO and returns it unfiltered; selectNowEvent picks the
     * current programme later.
     */
    suspend fun fetchEpg(channel: Channel): List<XtreamEpgEvent> {
        val backend = backend
        if (backend !is XtreamRepository) {
            return backend.loadCountries(channel.channelId)
        }
        val streamId = channel.channelId
        val events = withContext(Dispatchers.IO) { backend.fetchFullEpg(streamId) }
        Log.d(
            "QSAI_EPG",
            "XTREAM_EPG_KEEP_FULL streamId=${channel.channelId} name=${channel.channelName} fetched=${events.size}" +
                " kept=${events.size} source=full_epg"
        )
        return events
    }

    /**
     * The selection and its pref are written at once; the channel list for the title is loaded
     * afterwards on the main dispatcher.
     */
    fun selectSubgroup(title: String) {
        setSelectedSubgroup(title)
        saveSubgroup(title)
        viewModelScope.launch(Dispatchers.Main) {
            applySubgroupSelection(this@LiveTvViewModel, title)
        }
    }

}
