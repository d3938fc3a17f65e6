package app.channels

import android.util.Log
import app.blueprint.ChannelIndexer
import app.blueprint.PortalBlueprint
import app.blueprint.PrefixGroupCache
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import java.util.ArrayList

private suspend fun preparePrefixRail(
    portal: String,
    vm: LiveTvViewModel,
    channels: ArrayList<Category>
) {
    PortalBlueprint.computeFingerprint(portal, vm.backend)

    // This publishes only if the portal is still current and its prefix groups are ready.
    // Otherwise the timeout fallback may publish instead.
    if (LiveTvViewModel.isActivePortal(portal) && PrefixGroupCache.restoreFromDisk(portal)) {
        Log.d(
            "QSAI_LiveTvVM",
            "applyPrefixRailIfNeeded: CHANNEL_PREFIX rail re-applied portal=$portal"
        )
        vm.channelStore.setCategories(channels, false)
        vm.prefixIndexingFlow.value = false
    }
}

private suspend fun prewarmCountryRail(
    vm: LiveTvViewModel,
    portal: String,
    channels: ArrayList<Category>
) {
    try {
        // Wait for channel indexing before reading the channels.
        ChannelIndexer.awaitIdle()
        // The portal may have changed during the wait, so stale channels are not cached.
        if (!LiveTvViewModel.isActivePortal(portal)) return

        withContext(Dispatchers.Default) {
            vm.prewarmCountryCache(portal, channels)
        }
    } catch (e: Throwable) {
        Log.e("QSAI_LiveTvVM", "COUNTRY CACHE PREWARM FAIL", e)
    }
}

// Timeout fallback.
private suspend fun publishLegacyRailOnTimeout(
    vm: LiveTvViewModel,
    portal: String,
    channels: ArrayList<Category>
) {
    // After 10 s, the legacy rail (flag true) is published only if this portal is still current
    // and its prefix cache never became ready.
    delay(10_000L)
    if (LiveTvViewModel.isActivePortal(portal) && !PrefixGroupCache.restoreFromDisk(portal)) {
        Log.w(
            "QSAI_PREFIX_RAIL",
            "prefix rail prepare TIMEOUT — publishing legacy rail fallback portal=$portal"
        )
        vm.channelStore.setCategories(channels, true)
        vm.prefixIndexingFlow.value = false
    }
}

/**
 * The prefix-rail prepare step, started when live TV opens for a portal (LiveTvViewModel's category
 * load): it computes and caches the portal's blueprint (for a heavy CHANNEL_PREFIX portal this
 * builds and persists the prefix groups) and then publishes the prefix rail, or the legacy rail
 * after the timeout; after channel indexing it prewarms the country cache.
 */
internal fun prepareRails(vm: LiveTvViewModel, portal: String, categories: List<Category>) {
    val channels = ArrayList(categories)
    vm.viewModelScope.launch(Dispatchers.Default) { preparePrefixRail(portal, vm, channels) }
    vm.viewModelScope.launch { prewarmCountryRail(vm, portal, channels) }
    vm.viewModelScope.launch { publishLegacyRailOnTimeout(vm, portal, channels) }
}
