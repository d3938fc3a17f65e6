package app.background.tasks

import android.view.View
import androidx.media3.common.MediaItem
import androidx.media3.common.Player
import androidx.media3.exoplayer.ExoPlayer
import app.catalog2.Episode
import app.series.PlaybackErrorListener
import com.quaratix.tv.ui.series.SeriesEpisodePlayerActivity
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/**
 * Suspend blocks the app launches, picked by kind (its callers' fourth argument).
 * Kind 21 (SeriesEpisodePlayerActivity): plays the episode's stream URL in the activity's player;
 * the spinner hides once the player leaves buffering, and errors show through PlaybackErrorListener.
 */
class SuspendTask(
    private val first: Any?,
    private val second: Any?,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
    private val kind: Int
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        when (kind) {
            21 -> playEpisode(first as SeriesEpisodePlayerActivity, second as Episode)
            else -> throw IllegalStateException("SuspendTask kind $kind")
        }
    }

    private fun playEpisode(activity: SeriesEpisodePlayerActivity, episode: Episode) {
        val url = episode.streamUrl
        if (url == null) {
            // Only a resolved URL plays here; a Stalker playback command is resolved before launch.
            activity.loading.visibility = View.GONE
            activity.message.text = "Unable to play this episode"
            return
        }
        val player = ExoPlayer.Builder(activity).build()
        activity.player = player
        activity.playerView.player = player
        player.addListener(PlaybackErrorListener(activity))
        player.addListener(object : Player.Listener {
            override fun onPlaybackStateChanged(playbackState: Int) {
                if (playbackState != Player.STATE_BUFFERING) activity.loading.visibility = View.GONE
            }
        })
        player.setMediaItem(MediaItem.fromUri(url))
        player.prepare()
        player.playWhenReady = true
    }
}
