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

class StreamLoadLambda(
    private val caseId: Int,
    private val page: Int,
    private val source: Any?,
    private val key: Any?,
    private val target: Any?,
    private val extra: Any?
) {
    /**
     * The arguments are untyped and each case casts them to its own types, so callers must pass
     * matching kinds or the cast throws.
     */
    suspend operator fun invoke(): Any? = when (caseId) {
        0 -> {
            val client = source as TmdbMetadataClient
            val showId = key as String
            val tmdbId = extra as Int
            val seasonNumber = page
            val language = target as String
            // Any network or JSON failure yields null rather than a partial season.
            runCatching {
                val payload = client.fetchJson(
                    TmdbMetadataClient.buildSeasonUrl(tmdbId, seasonNumber, showId, language)
                )
                val root = JSONObject(payload)
                // Blank or placeholder overviews become null so they count as absent.
                val seasonOverview = root.optString("overview").trim().takeIf {
                    it.isNotEmpty() && !TmdbMetadataClient.isPlaceholderOverview(it)
                }
                val posterPath = root.optString("poster_path").trim().takeIf { it.isNotEmpty() }
                val episodesJson = root.optJSONArray("episodes")
                val episodes = linkedMapOf<Int, TmdbEpisodeMetadata>()
                if (episodesJson != null) {
                    for (i in 0 until episodesJson.length()) {
                        val ep = episodesJson.optJSONObject(i) ?: continue
                        // Entries without a positive episode number are skipped; a repeated number
                        // replaces the earlier value but keeps its first position.
                        val episodeNumber = ep.optInt("episode_number").takeIf { it > 0 } ?: continue
                        // Falls back to the requested season when the entry gives no positive
                        // season number.
                        val responseSeasonNumber = ep.optInt("season_number").takeIf { it > 0 } ?: seasonNumber
                        val title = ep.optString("name").trim().takeIf { it.isNotEmpty() }
                        val episodeOverview = ep.optString("overview").trim().takeIf {
                            it.isNotEmpty() && !TmdbMetadataClient.isPlaceholderOverview(it)
                        }
                        val stillPath = ep.optString("still_path").trim().takeIf { it.isNotEmpty() }
                        // A missing or zero runtime becomes null.
                        val runtime = ep.optInt("runtime").takeIf { it > 0 }
                        episodes[episodeNumber] = TmdbEpisodeMetadata(
                            seasonNumber = responseSeasonNumber,
                            episodeNumber = episodeNumber,
                            title = title,
                            overview = episodeOverview,
                            stillUrl = stillPath?.let { "https://image.tmdb.org/t/p/w500$it" },
                            runtimeMinutes = runtime
                        )
                    }
                }
                val episodesWithTitle = episodes.values.count { !it.title.isNullOrBlank() }
                val episodesWithOverview = episodes.values.count { !it.overview.isNullOrBlank() }
                val episodesWithStill = episodes.values.count { !it.stillUrl.isNullOrBlank() }
                Log.d(
                    "ACMETV_TMDB_SEASON",
                    "season_fetched tmdbId=$tmdbId lang=$language season=$seasonNumber episodeCount=${episodes.size} episodesWithOverview=$episodesWithOverview episodesWithStill=$episodesWithStill episodesWithTitle=$episodesWithTitle"
                )

                // The season number is the requested one, even when episodes report their own.
                SeasonMetadata(
                    seasonNumber = seasonNumber,
                    overview = seasonOverview,
                    posterUrl = posterPath?.let { "https://image.tmdb.org/t/p/w1280$it" },
                    episodes = episodes
                )
            }.getOrNull()
        }
        1 -> {
            @Suppress("UNCHECKED_CAST")
            val seasons = source as List<String>
            val state = key as PageController
            @Suppress("UNCHECKED_CAST")
            val requesters = target as List<PortalItemRequesters>
            @Suppress("UNCHECKED_CAST")
            val pendingSeasonIndex = extra as MutableState<Int?>
            // Nothing pending means nothing to do; an out-of-range index is cleared so it is not
            // tried again.
            val index = pendingSeasonIndex.value ?: return Unit
            if (index !in seasons.indices) {
                pendingSeasonIndex.value = null
                return Unit
            }
            state.scrollToIndex(index)
            // Wait until the target item is shown before handing it the request.
            snapshotFlow { state.isIndexVisible(index) }.first { it }
            // The pending index is cleared only after the request, so a cancellation while waiting
            // leaves it set.
            requesters[index].requester.b()
            pendingSeasonIndex.value = null
            Unit
        }
        else -> {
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
                // Only the Stalker portal receives page, the value logged as maxPages; the other
                // loader takes no page argument.
                val streams = if (stalkerPortal != null) {
                    withContext(Dispatchers.IO) { stalkerPortal.loadStreams(groupId, page) }
                } else {
                    val loader: UiReadySuspendLambda = activity.sourceProvider.value
                    loader.loadCategoryStreams(groupId)
                }
                // Checked again because the selection may have changed while the load was
                // suspended.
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
                // A stale failure is neither logged nor passed to the dock.
                if (categoryId != SuspendSignal.currentCategoryId()) return Unit
                Log.e(trace, "PROVIDER DOCK STREAMS FAIL: categoryId=$groupId", e)
                // A failed current load still refreshes the dock, with no channels.
                emptyList()
            }
            // The dock refresh runs on the main thread, whatever dispatcher this was called from.
            withContext(Dispatchers.Main) {
                activity.refreshProviderDock(group, channels)
            }
            Unit
        }
    }
}
