/*
 * Resolves a stream URL for one episode off the main thread. If one is found, it starts the player
 * activity with the episode, series and portal details as intent extras. Otherwise it shows a
 * failure message and stops. loadingState carries the status text throughout.
 */
package app.series

import android.content.Context
import android.content.Intent
import android.util.Log
import androidx.compose.runtime.MutableState
import app.catalog2.Episode
import app.catalog2.SeriesInfo
import app.catalog2.SeriesItem
import app.metadata.TmdbMetadataClient
import com.quaratix.tv.R
import com.quaratix.tv.ui.vod.VodPlayerActivity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class SeriesPlaybackLauncher(
    private val context: Context,
    private val episode: Episode,
    private val series: SeriesItem,
    private val loadingState: MutableState<String?>,
    private val errorState: MutableState<Boolean>,
    private val urlState: MutableState<SeriesInfo?>,
    private val portalKey: String,
    private val baseUrl: String
) {
    suspend operator fun invoke() {
        loadingState.value = context.getString(R.string.series_post_loading)
        // The resolver runs on the IO dispatcher and is invoked with the withContext scope. A null
        // result means there is no playable URL.
        val url = withContext(Dispatchers.IO) {
            (EpisodeResolveCoroutine(episode, null, 1) as suspend CoroutineScope.() -> String?).invoke(this)
        }
        if (url == null) {
            Log.e("QSAI_SERIES_DETAIL", "SERIES_STALKER_NO_URL episodeId=" + episode.id)
            loadingState.value = "Unable to play this episode"
            errorState.value = false
            return
        }
        Log.d("QSAI_SERIES_DETAIL", "SERIES_STALKER_RESOLVED episodeId=" + episode.id + " url=" + url)
        // Keeps only the text after the last dot, e.g. " .mkv" becomes "mkv". A value with no dot
        // is passed through trimmed.
        val ext = episode.containerExtension.trim().substringAfterLast('.')
        val metaSeries = urlState.value
        val cleanTitle = TmdbMetadataClient.cleanTitle(if (metaSeries != null) metaSeries.name else series.name)
        // Only a bare year parses, e.g. "2019" gives 2019 while "2019-05-01" gives null.
        val releaseYear = series.releaseDate?.toIntOrNull()
        loadingState.value = ""
        val intent = Intent(context, VodPlayerActivity::class.java).apply {
            putExtra("extra_movie_id", episode.id)
            putExtra("extra_title", episode.title)
            putExtra("extra_container_extension", ext)
            // Falls back from the fetched metadata poster to the series poster, then to an empty
            // string.
            putExtra("extra_poster_url", urlState.value?.posterUrl ?: series.posterUrl ?: "")
            putExtra("extra_media_type", "series_episode")
            putExtra("extra_portal_key", portalKey)
            putExtra("extra_base_url", baseUrl)
            putExtra("extra_direct_stream_url", url)
        }
        putPlaybackMetadata(
            intent,
            cleanTitle,
            series.id,
            episode.id,
            episode.seasonNumber,
            episode.episodeNumber,
            releaseYear
        )
        context.startActivity(intent)
    }
}
