/*
 * Holds one portal session's channel-category state as StateFlows that observers read and this
 * class alone writes. bootstrap runs a cold-start callback under a mutex and tracks its phase in
 * uiState. applyChannels turns raw category names into country and VIP groups, five themed id
 * lists and a sorted key order, either from a disk-backed prefix cache or by parsing each name.
 * setCategories sends live categories through applyChannels and then sets the session Ready or
 * NotStarted. resetFor puts the lists, maps and selections back to empty defaults so a later
 * bootstrap runs its callback again.
 */
package app.channels

import android.util.Log
import app.blueprint.ArabicChannelRules
import app.blueprint.ChannelGroupClassifier
import app.blueprint.DefaultInputFilter
import app.config.AppConfig
import app.blueprint.CricketRules
import app.blueprint.FilterScope
import app.blueprint.MmaCategoryRules
import app.blueprint.PortalBlueprint
import app.blueprint.PrefixGroupCache
import app.blueprint.RugbyChannelFilter
import app.blueprint.SportsChannelRules
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import app.channels.InitPhase as BootstrapStatus
import app.channels.LaunchKind as LoadResult
import app.channels.ChannelGroups as ChannelNameMatcher

/**
 * Every StateFlow is paired with a private MutableStateFlow, so only this class publishes values.
 */
class CategoryRepository {

    companion object {
        @Volatile
        @JvmField
        var currentPortal: String? = null
    }

    // Session / bootstrap state
    private val _uiState = MutableStateFlow(ChannelUiState())
    /**
     * Writers replace the value with copy(...), so fields they don't name, such as categories
     * during bootstrap, keep their last value.
     */
    val uiState: StateFlow<ChannelUiState> = _uiState.asStateFlow()
    private val loadMutex = Mutex()

    /** True once bootstrap has completed. */
    fun isReady(): Boolean = _uiState.value.bootstrapStatus == BootstrapStatus.Ready

    /**
     * Runs [onColdStart] at most once until [resetFor].
     * A call while [BootstrapStatus.Ready] returns [LoadResult.WarmReentry] without calling [onColdStart].
     */
    suspend fun bootstrap(onColdStart: suspend () -> Unit): LoadResult {
        // This check runs without the lock, so callers that are already warm return without
        // suspending on the mutex.
        if (isReady()) return LoadResult.WarmReentry
        loadMutex.withLock {
            // Checked again inside the lock because another coroutine may have finished
            // bootstrapping while this one waited at withLock.
            if (isReady()) return LoadResult.WarmReentry
            // Bootstrapping is published before the callback runs, so observers can see progress;
            // the phase becomes Ready only if onColdStart returns normally.
            _uiState.value = _uiState.value.copy(
                sessionStatus = SessionStatus.Active,
                bootstrapStatus = BootstrapStatus.Bootstrapping,
            )
            try {
                onColdStart()
                _uiState.value = _uiState.value.copy(
                    sessionStatus = SessionStatus.Active,
                    bootstrapStatus = BootstrapStatus.Ready,
                )
            } catch (t: Throwable) {
                // On any throwable the phase becomes Failed rather than Ready, so the next
                // bootstrap call runs onColdStart again; rethrowing passes the error to the
                // caller.
                _uiState.value = _uiState.value.copy(
                    sessionStatus = SessionStatus.Idle,
                    bootstrapStatus = BootstrapStatus.Failed,
                )
                throw t
            }
            // ColdStart is returned only by the call that actually ran the callback to completion.
            return LoadResult.ColdStart
        }
    }

    private val _channelList = MutableStateFlow<List<RawChannel>>(emptyList())
    val channelList: StateFlow<List<RawChannel>> = _channelList.asStateFlow()
    /**
     * Maps a group key (an upper-case country code, or a "VIP ..." key) to the category ids in
     * that group.
     */
    private val _categoryMap = MutableStateFlow<Map<String, List<String>>>(emptyMap())
    val categoryMap: StateFlow<Map<String, List<String>>> = _categoryMap.asStateFlow()

    /** VIP channel group IDs. */
    private val vipIds = MutableStateFlow<List<String>>(emptyList())
    /**
     * The five themed lists are filled from names accepted by CricketRules (C), ArabicChannelRules
     * (A), SportsChannelRules.isAsiaSports (H), MmaCategoryRules (M) and RugbyChannelFilter (K).
     */
    private val _groupIdsC = MutableStateFlow<List<String>>(emptyList())
    val groupIdsC: StateFlow<List<String>> = _groupIdsC.asStateFlow()
    private val _groupIdsA = MutableStateFlow<List<String>>(emptyList())
    val groupIdsA: StateFlow<List<String>> = _groupIdsA.asStateFlow()
    private val _groupIdsH = MutableStateFlow<List<String>>(emptyList())
    val groupIdsH: StateFlow<List<String>> = _groupIdsH.asStateFlow()
    private val _groupIdsM = MutableStateFlow<List<String>>(emptyList())
    val groupIdsM: StateFlow<List<String>> = _groupIdsM.asStateFlow()
    private val _groupIdsK = MutableStateFlow<List<String>>(emptyList())
    val groupIdsK: StateFlow<List<String>> = _groupIdsK.asStateFlow()

    /**
     * Holds the keys of categoryMap in display order, taken either from the cached groupOrder or
     * from the sort in applyChannels.
     */
    private val _orderedKeys = MutableStateFlow<List<String>>(emptyList())
    val orderedKeys: StateFlow<List<String>> = _orderedKeys.asStateFlow()

    private val _recommendedIds = MutableStateFlow<List<String>>(emptyList())
    val recommendedIds: StateFlow<List<String>> = _recommendedIds.asStateFlow()

    private val _featuredIds = MutableStateFlow<List<String>>(emptyList())
    val featuredIds: StateFlow<List<String>> = _featuredIds.asStateFlow()

    private val _favoriteIds = MutableStateFlow<List<String>>(emptyList())
    val favoriteIds: StateFlow<List<String>> = _favoriteIds.asStateFlow()

    /**
     * Exposed read-only; resetFor sets it back to null.
     */
    private val _activeJob = MutableStateFlow<Job?>(null)
    val activeJob: StateFlow<Job?> = _activeJob.asStateFlow()


    /**
     * Each of these setters replaces the whole list rather than merging into it.
     */
    fun setRecommendedIds(ids: List<String>) {
        _recommendedIds.value = ids
    }

    fun setFeaturedIds(ids: List<String>) {
        _featuredIds.value = ids
    }

    fun setFavoriteIds(ids: List<String>) {
        _favoriteIds.value = ids
    }

    /**
     * A plain mutable map rather than a flow, so changes to it don't notify observers; resetFor
     * clears it in place.
     */
    val countryGroups = mutableMapOf<String, CountryCatalog>()

    var portalName: String? = null
    var portalKey: String? = null

    var pendingRequest: Channel? = null

    /** Clears cached portal state. */
    fun resetFor(username: String?) {
        username?.trim()?.isBlank()
        // A fresh ChannelUiState drops the Ready phase, so the next bootstrap call runs its
        // cold-start callback again.
        _uiState.value = ChannelUiState()
        _channelList.value = emptyList()
        _categoryMap.value = emptyMap()
        vipIds.value = emptyList()
        _orderedKeys.value = emptyList()
        _recommendedIds.value = emptyList()
        _featuredIds.value = emptyList()
        _favoriteIds.value = emptyList()
        _activeJob.value = null
        countryGroups.clear()
        portalName = null
        portalKey = null
        _activeJob.value = null
        pendingRequest = null
        _categories.value = emptyList()
        _groupIdsC.value = emptyList()
        _groupIdsA.value = emptyList()
        _groupIdsH.value = emptyList()
        _groupIdsM.value = emptyList()
        _groupIdsK.value = emptyList()
        _subgroups.value = emptyList()
        _channels.value = emptyList()
        _searchChannels.value = emptyList()
        // selectedSubgroup is a public MutableStateFlow, so it is reset through its value rather
        // than being replaced.
        selectedSubgroup.value = null
        selectedChannel = null
    }


    fun applyChannels(raw: List<RawChannel>, destructive: Boolean) {
        // Published first, so the cached fast path can read the same list back from _channelList.
        _channelList.value = raw

        // Fast path: cached prefix countries for the current portal.
        val prefixPortal = AppConfig.portalKey()
        // When the current portal's prefix map loads from disk, the category map and key order
        // come from the cache instead of from name parsing; four themed lists are rebuilt from the
        // names, while the VIP and Arabic lists are emptied.
        if (PrefixGroupCache.restoreFromDisk(prefixPortal)) {
            // This ChannelGroups is the app.blueprint type, not the app.channels one aliased as
            // ChannelNameMatcher; a null entry falls through to the rebuild path below.
            val cached = PrefixGroupCache.cache[prefixPortal] as app.blueprint.ChannelGroups?
            if (cached != null) {
                val codes = cached.groupOrder.map { it.toString() }
                // Keys and ids go through toString, so the cached map becomes String keys with
                // String id lists.
                _categoryMap.value = (cached.byGroup as Map<*, *>).entries.associate { it.key.toString() to (it.value as List<*>).map { id -> id.toString() } }
                _orderedKeys.value = codes
                val current = _channelList.value
                _groupIdsC.value = current.filter { ch ->
                    CricketRules.isIndianCricket(ch.name)
                }.map { it.categoryId }
                _groupIdsH.value = current.filter { ch ->
                    SportsChannelRules.isAsiaSports(ch.name)
                }.map { it.categoryId }
                _groupIdsK.value = current.filter { ch ->
                    RugbyChannelFilter.isRugbyCategory(ch.name)
                }.map { it.categoryId }
                _groupIdsM.value = current.filter { ch ->
                    MmaCategoryRules.isUfcInternational(ch.name)
                }.map { it.categoryId }
                vipIds.value = emptyList()
                _groupIdsA.value = emptyList()
                _uiState.value = _uiState.value.copy(
                    categories = _channelList.value.map { ChannelEntry(it.categoryId, it.name) },
                )
                Log.i("QSAI_PREFIX_RAIL", "prefix rail applied portal=$prefixPortal countries=${codes.size}")
                return
            }
        }

        // A destructive call skips this early return and rebuilds from names even on a prefix-mode
        // portal.
        if (!destructive && PortalBlueprint.loadCachedMode(AppConfig.portalKey()) ==
            FilterScope.CHANNEL_PREFIX
        ) {
            // Prefix portals without a cached prefix map keep their current groups.
            return
        }

        // Build country and VIP groups from the raw channel list.
        val groups = mutableMapOf<String, MutableList<String>>()
        val vipIdsList = mutableListOf<String>()
        val groupKeyToRegion = mutableMapOf<String, String>()
        val vipGroups = mutableMapOf<String, MutableList<String>>()
        val cIds = mutableListOf<String>()
        val aIds = mutableListOf<String>()
        val hIds = mutableListOf<String>()
        val mIds = mutableListOf<String>()
        val kIds = mutableListOf<String>()

        // Order matters: cricket and rugby ids are recorded without stopping, so a name can also
        // reach a country group, whereas Asia sports, UFC and Arabic each end the iteration; a
        // name matching both isAsiaSports and isArabic lands only in hIds.
        for (ch in raw) {
            val name = ch.name
            val id = ch.categoryId
            // Skip excluded groups.
            if (ChannelGroupClassifier.classify(name) is DefaultInputFilter) continue

            if (CricketRules.isIndianCricket(name)) cIds.add(id)
            if (RugbyChannelFilter.isRugbyCategory(name)) kIds.add(id)

            if (SportsChannelRules.isAsiaSports(name)) {
                hIds.add(id)
                continue
            }
            if (MmaCategoryRules.isUfcInternational(name)) {
                mIds.add(id)
                continue
            }
            if (ArabicChannelRules.isArabic(name)) {
                aIds.add(id)
                continue
            }

            // Names that yield no parsed group are left out of every country and VIP group.
            val group = ChannelNameMatcher.parseGroup(name) ?: continue

            if (group.isVip) {
                vipIdsList.add(id)
                // VIP key is built from the last non-blank "|" segment of the name.
                val parts = name.split("|").map { it.trim() }
                val region = parts.lastOrNull { !it.isBlank() } ?: ""
                val key = if (region.isBlank()) name.trim() else "VIP $region"
                vipGroups.getOrPut(key) { mutableListOf() }.add(id)
                groupKeyToRegion[key] = "VIP"
                continue
            }

            // Codes are trimmed and upper-cased, so "de" and " DE" share one group; blank codes
            // and "ALL" are skipped.
            val code = group.countryCode.trim().uppercase()
            if (code.isBlank() || code == "ALL") continue

            if (code == "DE") {
                Log.d("QSAI_GERMANY_DEBUG", "germany_match id=$id title=$name")
            }
            groups.getOrPut(code) { mutableListOf() }.add(id)
            // The region is overwritten for each id with that code, so the last matching name
            // decides the region used for sorting.
            groupKeyToRegion[code] = group.region.trim().uppercase()
        }

        // On a key clash the VIP entry replaces the country list, because the right-hand map wins
        // in Map plus.
        val allGroups = groups + vipGroups
        val merged: Map<String, List<String>> = allGroups.mapValues { it.value.toList() }

        // This block only logs the "DE" group and changes no state.
        val g = merged["DE"]
        val listed = g ?: emptyList()
        if (listed.isNotEmpty()) {
            Log.d("QSAI_GERMANY_DEBUG", "germany_match_summary ids=${listed.joinToString(",")}")
            raw.forEachIndexed { index, ch ->
                if (ch.categoryId in listed) {
                    Log.d("QSAI_GERMANY_DEBUG", "germany_group_plan index=$index title=${ch.name} genreId=${ch.categoryId}")
                }
            }
        } else {
            Log.d("QSAI_GERMANY_DEBUG", "germany_match_summary ids=<none>")
        }

        _categoryMap.value = merged

        // Region order, then region name, then key.
        val keys = merged.keys
        // Keys sort by the rank RegionRankMapper gives, then by region string, then
        // alphabetically; every merged key has a region entry, so the second selector is never
        // null.
        val sortedKeys = keys.sortedWith(
            compareBy<String>(
                { key -> RegionRankMapper(LinkedHashMap(groupKeyToRegion), 0).invoke(key) },
                { key -> groupKeyToRegion[key] },
                { it },
            )
        )
        _orderedKeys.value = sortedKeys

        vipIds.value = vipIdsList.toList()
        _groupIdsC.value = cIds.toList()
        _groupIdsA.value = aIds.toList()
        _groupIdsH.value = hIds.toList()
        _groupIdsM.value = mIds.toList()
        _groupIdsK.value = kIds.toList()
        Log.d("QSAI_GERMANY_DEBUG", "vip_category_ids count=${vipIdsList.size} ids=${vipIdsList.joinToString(",")}")
        // Mirror categories into uiState
        _uiState.value = _uiState.value.copy(
            categories = raw.map { ChannelEntry(it.categoryId, it.name) },
        )
    }

    // ---- The live-TV view model's lists and selection ----
    // portalName holds the selected country code and portalKey the selected subgroup title.

    private val _categories = MutableStateFlow<List<Category>>(emptyList())
    val categories: StateFlow<List<Category>> = _categories.asStateFlow()
    private val _subgroups = MutableStateFlow<List<UiGroup>>(emptyList())
    val subgroups: StateFlow<List<UiGroup>> = _subgroups.asStateFlow()
    private val _channels = MutableStateFlow<List<Channel>>(emptyList())
    val channels: StateFlow<List<Channel>> = _channels.asStateFlow()
    private val _searchChannels = MutableStateFlow<List<Channel>>(emptyList())
    val searchChannels: StateFlow<List<Channel>> = _searchChannels.asStateFlow()
    /** The selected country's channels, all subgroups together (the search list). */
    val countryChannels: StateFlow<List<Channel>> = _searchChannels.asStateFlow()
    /**
     * Points to the same flow as uiState, so both always show the same value.
     */
    val portalStatus: StateFlow<ChannelUiState> = uiState
    /**
     * Public and mutable, so callers write the selected subgroup title directly.
     */
    val selectedSubgroup = MutableStateFlow<String?>(null)
    @Volatile
    var selectedChannel: Channel? = null

    /** Publishes the portal's live categories with their country groups, and marks the store ready. */
    fun setCategories(list: List<Category>, destructive: Boolean) {
        // Categories are published before the grouping runs, so observers may briefly see new
        // categories alongside the old groups.
        _categories.value = list
        applyChannels(list.map { RawChannel(it.categoryName, it.categoryId) }, destructive)
        // This overwrites the categories that applyChannels mirrored, with the same pairs. A
        // non-empty list marks the session Ready, so a later bootstrap returns WarmReentry without
        // running its callback; an empty list sets NotStarted.
        _uiState.value = _uiState.value.copy(
            sessionStatus = SessionStatus.Active,
            bootstrapStatus = if (list.isEmpty()) BootstrapStatus.NotStarted else BootstrapStatus.Ready,
            categories = list.map { ChannelEntry(it.categoryId, it.categoryName) },
        )
    }

    /**
     * Replaces the subgroup list wholesale; resetFor empties it again.
     */
    fun setSubgroups(list: List<UiGroup>) {
        _subgroups.value = list
    }

    /**
     * Replaces the channel list for the current subgroup.
     */
    fun setChannels(list: List<Channel>) {
        _channels.value = list
    }

    /**
     * Also feeds countryChannels, which exposes this same backing flow.
     */
    fun setSearchChannels(list: List<Channel>) {
        _searchChannels.value = list
    }
}
