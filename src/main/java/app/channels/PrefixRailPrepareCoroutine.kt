package app.channels

import android.util.Log
import app.blueprint.ChannelIndexer
import app.blueprint.PortalBlueprint
import app.blueprint.PrefixGroupCache
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext
import java.util.ArrayList

private suspend fun preparePrefixRail(
    portal: String,
    vm: LiveTvViewModel,
    channels: ArrayList<MediaItem>
) {
    PortalBlueprint.buildBlueprint(portal, vm.classifier)

    // This publishes only if the portal is still current and its prefix groups are ready.
    // Otherwise the timeout fallback may publish instead.
    if (LiveTvViewModel.isCurrentPortal(portal) && PrefixGroupCache.isPrepared(portal)) {
        Log.d(
            "QSAI_LiveTvVM",
            "applyPrefixRailIfNeeded: CHANNEL_PREFIX rail re-applied portal=$portal"
        )
        vm.railPublisher.publishRail(channels, false)
        vm.isPreparingPrefixRail.value = false
        vm.refreshChannelRail()
    }
}

private suspend fun prewarmCountryRail(
    vm: LiveTvViewModel,
    portal: String,
    channels: ArrayList<MediaItem>
) {
    try {
        // Wait for channel indexing before reading the channels.
        ChannelIndexer.awaitIdle()
        // The portal may have changed during the wait, so stale channels are not cached.
        if (!LiveTvViewModel.isCurrentPortal(portal)) return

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
    channels: ArrayList<MediaItem>
) {
    // After 10 s, the legacy rail (flag true) is published only if this portal is still current
    // and its prefix cache never became ready.
    delay(10_000L)
    if (LiveTvViewModel.isCurrentPortal(portal) && !PrefixGroupCache.isPrepared(portal)) {
        Log.w(
            "QSAI_PREFIX_RAIL",
            "prefix rail prepare TIMEOUT — publishing legacy rail fallback portal=$portal"
        )
        vm.railPublisher.publishRail(channels, true)
        vm.isPreparingPrefixRail.value = false
    }
}
