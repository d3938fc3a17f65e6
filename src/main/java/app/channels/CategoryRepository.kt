package app.channels

import android.util.Log
import app.blueprint.ArabicChannelRules
import app.blueprint.ChannelGroupClassifier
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

class CategoryRepository {

    companion object {
        @Volatile
        var currentPortal: String? = null
    }

    // Session / bootstrap state
    private val _uiState = MutableStateFlow(ChannelUiState())
    val uiState: StateFlow<ChannelUiState> = _uiState.asStateFlow()
    private val loadMutex = Mutex()

    /** True once bootstrap has completed. */
    fun isReady(): Boolean = _uiState.value.bootstrapStatus == BootstrapStatus.Ready

    /**
     * Runs [onColdStart] at most once until [resetFor].
     * A call while [BootstrapStatus.Ready] returns [LoadResult.WarmReentry] without calling [onColdStart].
     */
    suspend fun bootstrap(onColdStart: suspend () -> Unit): LoadResult {
        // Fast path without the lock; the check is repeated under the lock because another caller
        // may have finished bootstrap while this one waited.
        if (isReady()) return LoadResult.WarmReentry
        loadMutex.withLock {
            if (isReady()) return LoadResult.WarmReentry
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
                _uiState.value = _uiState.value.copy(
                    sessionStatus = SessionStatus.Idle,
                    bootstrapStatus = BootstrapStatus.Failed,
                )
                // Status is left at Failed, not Ready, so a later bootstrap call runs onColdStart
                // again; the error still reaches the caller.
                throw t
            }
            return LoadResult.ColdStart
        }
    }

    private val _channelList = MutableStateFlow<List<RawChannel>>(emptyList())
    val channelList: StateFlow<List<RawChannel>> = _channelList.asStateFlow()
    private val _categoryMap = MutableStateFlow<Map<String, List<String>>>(emptyMap())
    val categoryMap: StateFlow<Map<String, List<String>>> = _categoryMap.asStateFlow()

    /** VIP channel group IDs. */
    private val vipIds = MutableStateFlow<List<String>>(emptyList())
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

    private val _orderedKeys = MutableStateFlow<List<String>>(emptyList())
    val orderedKeys: StateFlow<List<String>> = _orderedKeys.asStateFlow()

    private val _recommendedIds = MutableStateFlow<List<String>>(emptyList())
    val recommendedIds: StateFlow<List<String>> = _recommendedIds.asStateFlow()

    private val _featuredIds = MutableStateFlow<List<String>>(emptyList())
    val featuredIds: StateFlow<List<String>> = _featuredIds.asStateFlow()

    private val _favoriteIds = MutableStateFlow<List<String>>(emptyList())
    val favoriteIds: StateFlow<List<String>> = _favoriteIds.asStateFlow()

    private val _activeJob = MutableStateFlow<Job?>(null)
    val activeJob: StateFlow<Job?> = _activeJob.asStateFlow()


    fun setRecommendedIds(ids: List<String>) {
        _recommendedIds.value = ids
    }

    fun setFeaturedIds(ids: List<String>) {
        _featuredIds.value = ids
    }

    fun setFavoriteIds(ids: List<String>) {
        _favoriteIds.value = ids
    }

    val countryGroups = mutableMapOf<String, CountryCatalog>()

    var portalName: String? = null
    var portalKey: String? = null

    var pendingRequest: Channel? = null

    /** Clears cached portal state. */
    fun resetFor(username: String?) {
        username?.trim()?.isBlank()
        // A default ChannelUiState is not Ready, so the next bootstrap call runs its cold start
        // again.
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
        _subgroups.value = emptyList()
        _channels.value = emptyList()
        _searchChannels.value = emptyList()
        selectedSubgroup.value = null
        selectedChannel = null
    }


    // ---- The live-TV view model's lists and selection (issue 7) ----
    // portalName holds the selected country code and portalKey the selected subgroup title.

    private val _categories = MutableStateFlow<List<Category>>(emptyList())
    val categories: StateFlow<List<Category>> = _categories.asStateFlow()
    private val _subgroups = MutableStateFlow<List<UiGroup>>(emptyList())
    val subgroups: StateFlow<List<UiGroup>> = _subgroups.asStateFlow()
    private val _channels = MutableStateFlow<List<Channel>>(emptyList())
    val channels: StateFlow<List<Channel>> = _channels.asStateFlow()
    /** The selected country's channels, all subgroups together. */
    val countryChannels: StateFlow<List<Channel>> = _channels.asStateFlow()
    private val _searchChannels = MutableStateFlow<List<Channel>>(emptyList())
    val searchChannels: StateFlow<List<Channel>> = _searchChannels.asStateFlow()
    val portalStatus: StateFlow<ChannelUiState> = uiState
    val selectedSubgroup = MutableStateFlow<String?>(null)
    @Volatile
    var selectedChannel: Channel? = null

    /** The shared feeds' category ids, by the rule that takes them in. */
    val primaryFeedCategoryIds: StateFlow<List<String>> get() = groupIdsC
    val secondaryFeedCategoryIds: StateFlow<List<String>> get() = groupIdsA
    val regionalFeedCategoryIds: StateFlow<List<String>> get() = groupIdsH
    val extendedFeedCategoryIds: StateFlow<List<String>> get() = groupIdsK
    val commonCategoryIds: StateFlow<List<String>> get() = groupIdsM

    /**
     * Publishes the portal's live categories and marks the store ready. (Their country groups are
     * built by applyChannels, which is still left out.)
     */
    fun setCategories(list: List<Category>, destructive: Boolean) {
        _categories.value = list
        _uiState.value = _uiState.value.copy(
            sessionStatus = SessionStatus.Active,
            bootstrapStatus = if (list.isEmpty()) BootstrapStatus.NotStarted else BootstrapStatus.Ready,
            categories = list.map { ChannelEntry(it.categoryId, it.categoryName) },
        )
    }

    fun setSubgroups(list: List<UiGroup>) {
        _subgroups.value = list
    }

    fun setChannels(list: List<Channel>) {
        _channels.value = list
    }

    fun setSearchChannels(list: List<Channel>) {
        _searchChannels.value = list
    }
}
