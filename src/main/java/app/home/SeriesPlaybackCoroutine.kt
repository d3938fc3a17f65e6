/*
 * Launches playback of a series episode and moves focus within a season list. playSeriesEpisode
 * resolves a direct stream URL off the main thread, then starts VodPlayerActivity with the entry's
 * details and the configured credentials. runSeasonAction finds a season by number and focuses the
 * requester at the same index, so focusRequesters must follow the order of seasons.
 */
package app.home

import android.content.Context
import android.content.Intent
import android.util.Log
import androidx.compose.runtime.withFrameNanos
import androidx.compose.ui.focus.FocusRequester
import app.catalog.PlaybackEntry
import app.catalog2.Season
import app.config.AppConfig
import com.quaratix.tv.ui.vod.VodPlayerActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun playSeriesEpisode(
    context: Context,
    item: PlaybackEntry,
    cacheKey: String,
    seasonNumber: Int,
    episodeNumber: Int,
) {
    val episodeId = item.movieId
    // The lookup runs on Dispatchers.IO; a null result leaves the direct-stream extra out of the
    // intent.
    val directUrl = withContext(Dispatchers.IO) {
        ContinueSeriesStalkerLoader.getSeriesEpisodeDirectUrlStalker(
            cacheKey,
            item,
            seasonNumber,
            episodeNumber,
        )
    }
    Log.d("QSAI_MainHome", "continue_series_stalker: movieId=$episodeId resolvedUrl=$directUrl")
    context.startActivity(
        Intent(context, VodPlayerActivity::class.java).apply {
            putExtra("extra_movie_id", item.movieId)
            putExtra("extra_title", item.title)
            putExtra("extra_container_extension", item.containerExtension)
            putExtra("extra_poster_url", item.posterUrl.orEmpty())
            putExtra("extra_media_type", "series_episode")
            putExtra(
                "extra_portal_key",
                item.portalKey.ifBlank { AppConfig.currentPortalKey() },
            )
            putExtra(
                "extra_base_url",
                item.baseUrl.ifBlank { AppConfig.baseUrl.trim().trimEnd('/') },
            )
            putExtra("extra_username", AppConfig.username.trim())
            putExtra("extra_password", AppConfig.password.trim())
            if (directUrl != null) {
                putExtra("extra_direct_stream_url", directUrl)
            }
        },
    )
}

// Waits for the next frame, then moves focus to the entry of the matching season.
suspend fun runSeasonAction(
    seasons: List<Season>,
    seasonNumber: Int,
    focusRequesters: List<FocusRequester>,
) {
    val idx = seasons.indexOfFirst { it.seasonNumber == seasonNumber }
    // An unknown season number leaves focus unchanged.
    if (idx < 0) return
    withFrameNanos { }
    // runCatching swallows failures, such as an index past the end of focusRequesters.
    runCatching { focusRequesters[idx].requestFocus() }
}
