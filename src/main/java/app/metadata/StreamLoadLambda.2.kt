/*
 * Runs one of two suspending jobs chosen by caseId. Each case casts its untyped arguments and
 * returns Unit. Case 1 scrolls a PageController to a pending season index, suspends until that
 * item is visible, fires the matching requester and clears the pending index. Any other caseId
 * loads a provider group's streams, maps them to Channel rows and refreshes the fullscreen
 * player's provider dock on the main dispatcher. That load is dropped whenever SuspendSignal no
 * longer reports its category as current.
 */
package app.metadata

import android.util.Log
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.snapshotFlow
import app.channels.Channel
import app.playback2.ProviderGroup
import app.portal.PortalItemRequesters
import app.portal.UiReadySuspendLambda
import app.stalker.StalkerRepository
import app.state.SuspendSignal
import app.ui.PageController
import com.quaratix.tv.ui.player.FullscreenPlayerActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.withContext
import org.json.JSONObject

// Left out of the build (see build/left-out.txt): the cases of StreamLoadLambda that reach classes that are
// not built (the season list pager, the provider dock of the fullscreen player), moved here unchanged
// from StreamLoadLambda.kt.
internal suspend fun StreamLoadLambdaLeftOut(caseId: Int, page: Int, source: Any?, key: Any?, target: Any?, extra: Any?): Any? = when (caseId) {
        // Case 1 expects seasons, a PageController, the requesters and a MutableState holding the
        // pending index; requesters are indexed by the same positions as seasons.
        1 -> {
            @Suppress("UNCHECKED_CAST")
            val seasons = source as List<String>
            val state = key as PageController
            @Suppress("UNCHECKED_CAST")
            val requesters = target as List<PortalItemRequesters>
            @Suppress("UNCHECKED_CAST")
            val pendingSeasonIndex = extra as MutableState<Int?>
            // A null pending index means there is nothing to do, and the state stays null.
            val index = pendingSeasonIndex.value ?: return Unit
            // An index outside seasons, say 4 with three seasons, is cleared and not tried again.
            // Only seasons bounds the index, so requesters must hold at least seasons.size
            // entries.
            if (index !in seasons.indices) {
                pendingSeasonIndex.value = null
                return Unit
            }
            state.scrollToIndex(index)
            // Wait until the target item is shown before handing it the request.
            snapshotFlow { state.isIndexVisible(index) }.first { it }
            requesters[index].requester.b()
            // The index is cleared only after the request is made; if the wait is cancelled, the
            // index stays pending.
            pendingSeasonIndex.value = null
            Unit
        }
        else -> {
            // Every other caseId is a dock load. Stalker loads receive page, which is also logged
            // as the page limit. A null repository sends the load through the activity's source
            // provider instead.
            val categoryId = key as String
            val activity = source as FullscreenPlayerActivity
            val trace = activity.traceTag
            val group = target as ProviderGroup
            val groupId = group.id
            val stalkerPortal = extra as StalkerRepository?
            // A newer dock selection makes this load stale.
            if (categoryId != SuspendSignal.currentCategoryId()) return Unit
            val channels = try {
                Log.d(trace, "PROVIDER DOCK STREAMS START: categoryId=$groupId maxPages=$page")
                val streams = if (stalkerPortal != null) {
                    withContext(Dispatchers.IO) { stalkerPortal.loadStreams(groupId, page) }
                } else {
                    val loader: UiReadySuspendLambda = activity.sourceProvider.value
                    loader.loadCategoryStreams(groupId)
                }
                // A return here or in the catch leaves the whole function without refreshing, so a
                // stale result never replaces a newer selection's list.
                if (categoryId != SuspendSignal.currentCategoryId()) return Unit
                Log.d(
                    trace,
                    "PROVIDER DOCK STREAMS OK: categoryId=$groupId streams=${streams.size} maxPageRequestedDuringInitialLoad=$page"
                )
                streams.map { stream ->
                    Channel(
                        channelId = stream.streamId,
                        channelName = stream.name,
                        playUrl = activity.buildStreamUrl(stream.streamId, stream.containerExtension),
                        logoUrl = stream.streamIcon,
                        containerExtension = stream.containerExtension,
                        epgChannelId = stream.epgChannelId,
                        hasReplay = stream.hasReplay,
                        streamCommand = stream.streamCommand
                    )
                }
            } catch (e: Throwable) {
                if (categoryId != SuspendSignal.currentCategoryId()) return Unit
                Log.e(trace, "PROVIDER DOCK STREAMS FAIL: categoryId=$groupId", e)
                // A failed load for the current selection still refreshes the dock, with no
                // channels.
                emptyList()
            }
            withContext(Dispatchers.Main) {
                activity.refreshProviderDock(group, channels)
            }
            Unit
        }
}
