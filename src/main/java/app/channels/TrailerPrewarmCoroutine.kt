/*
 * prewarm first releases any player held in playerState. Then, if a URL is present and the detail
 * view is not active, it debounces for 1 s, and waits 4 s more while live playback has a URL. It
 * skips creation when cooldownState is set; otherwise it builds a paused ExoPlayer prepared at the
 * first fallback segment's position and stores it. prefetchCountries is a separate gate that calls
 * prefetchPagesAround only on the countries tab.
 */
package app.channels

import android.content.Context
import android.util.Log
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.media3.common.MediaItem
import androidx.media3.exoplayer.DefaultRenderersFactory
import androidx.media3.exoplayer.ExoPlayer
import app.paging.PageController
import app.playback2.LivePlaybackController
import app.series.TrailerPrewarmErrorListener
import app.vod.fallbackSegments
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.delay

class TrailerPrewarmCoroutine(
    private val detailActive: Boolean,
    private val context: Context,
    private val playerState: MutableState<ExoPlayer?>,
    private val urlState: MutableState<String?>,
    private val cooldownState: MutableState<Boolean>
) {

    suspend fun prefetchCountries(
        enabled: Boolean,
        countries: List<*>,
        pages: PageController,
        indexState: MutableIntState,
        browseTab: MutableState<BrowseTab>,
        stateRef: MutableState<String?>
    ) {
        if (!enabled || browseTab.value != BrowseTab.COUNTRIES || countries.isEmpty()) {
            return
        }
        prefetchPagesAround(
            pages,
            indexState.intValue,
            LiveTvUtils.shouldAnimate(stateRef)
        )
    }

    suspend fun prewarm() {
        // Release happens before the URL and detail checks, so a null URL or an active detail view
        // still leaves playerState null.
        val heroTrailerPlayer: ExoPlayer? = playerState.value
        if (heroTrailerPlayer != null) {
            Log.d("QSAI_TRAILER", "TRAILER_PREWARM_RELEASED reason=url_changed")
            heroTrailerPlayer.clearMediaItems()
            heroTrailerPlayer.stop()
            heroTrailerPlayer.release()
            playerState.value = null
        }
        val trailerUrl = urlState.value ?: return
        if (detailActive) {
            Log.d("QSAI_TRAILER", "TRAILER_HERO_PREVIEW_BLOCKED reason=detail_active")
            return
        }
        Log.d("QSAI_TRAILER", "TRAILER_PREWARM_DEBOUNCE_START url=$trailerUrl")
        try {
            delay(1_000L)
        } catch (exception: CancellationException) {
            Log.d("QSAI_TRAILER", "TRAILER_PREWARM_DEBOUNCE_CANCELLED")
            throw exception
        }
        val activePlaybackUrl = LivePlaybackController.currentPlaybackUrlValue
        if (activePlaybackUrl.isNotBlank()) {
            Log.d("QSAI_TRAILER", "TRAILER_LIVETV_COOLDOWN_START screen=series delayMs=4000")
            // This wait is not wrapped, so a cancellation during it propagates without a log line.
            delay(4_000L)
            Log.d("QSAI_TRAILER", "TRAILER_LIVETV_COOLDOWN_END screen=series")
        }
        // The flag is read only after both waits, so a change made during them is seen.
        if (cooldownState.value) {
            Log.d("QSAI_TRAILER", "TRAILER_PREWARM_SKIPPED screen=series reason=trailer_already_active")
            return
        }
        // Requires fallbackSegments to have at least one entry.
        val startSegmentMs = fallbackSegments[0].seekMs
        Log.d("QSAI_TRAILER", "TRAILER_PREWARM_CREATED url=$trailerUrl")
        val renderersFactory = DefaultRenderersFactory(context)
            .setExtensionRendererMode(DefaultRenderersFactory.EXTENSION_RENDERER_MODE_ON)
            .setEnableDecoderFallback(true)
        val player = ExoPlayer.Builder(context, renderersFactory).build()
        player.setMediaItem(MediaItem.fromUri(trailerUrl), startSegmentMs)
        Log.d("QSAI_TRAILER", "TRAILER_PREWARM_PREPARE_CALLED seekMs=$startSegmentMs")
        // The player is prepared but left paused, so buffering can start without playback.
        player.setPlayWhenReady(false)
        player.prepare()
        player.addListener(
            TrailerPrewarmErrorListener(player, playerState, 1)
        )
        // The player is published only at the end, so playerState stays null during the waits.
        playerState.value = player
    }
}
