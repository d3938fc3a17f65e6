/*
 * Watches one trailer playback session by polling the player every half second in a suspending
 * loop. On each tick it reports play and pause changes through onPlayingChanged, hides the mask on
 * the first playing tick and adds the tick's wall-clock delta to a playing-time total. The loop
 * ends on a no-playback timeout, an absolute timeout or a playing-time limit. It calls onCancel
 * only if sessionIdState still holds the id it read at start. Run it in a coroutine; cancelling
 * that coroutine stops it at its next delay.
 */
package app.vod

import android.util.Log
import androidx.compose.runtime.MutableState
import androidx.media3.exoplayer.ExoPlayer

internal class TrailerSessionMonitor(
    private val player: ExoPlayer?,
    private val sessionIdState: MutableState<Int>,
    private val onPlayingChanged: (Boolean) -> Unit,
    private val maskVisible: MutableState<Boolean>,
    private val onCancel: () -> Unit
) {
    /**
     * Limits in milliseconds: 20000 to see playback start, 60000 for the whole session and for
     * playing time; with ticks 500 apart, the no-playback limit is reached around the fortieth
     * tick.
     */
    private val maxWaitForPlaybackMs = 20000L
    private val maxTotalMs = 60000L
    private val tickIntervalMs = 500L

    suspend fun run() {
        // A null player ends the session at once, with no logging and no callbacks.
        val currentPlayer = player ?: return
        // Captured once; each exit path compares it with the live value, so a session replaced by
        // a newer one returns without calling onCancel.
        val sessionId = sessionIdState.value
        Log.d("QSAI_TRAILER", "TRAILER_SESSION_START sessionId=$sessionId t=${System.currentTimeMillis()}")
        var lastTickMs = System.currentTimeMillis()
        val sessionStartMs = lastTickMs
        // Per-session tracking state
        var lastPlayingState = false
        // -1 means no playing tick has been seen yet; it gates both the mask fade and the
        // no-playback timeout.
        var firstFrameTimestamp = -1L
        var totalPlayingElapsedMs = 0L
        kotlinx.coroutines.delay(tickIntervalMs)
        while (true) {
            val now = System.currentTimeMillis()
            val pos = currentPlayer.currentPosition
            val state = currentPlayer.playbackState
            val pwR = currentPlayer.playWhenReady
            // The first delta spans the initial delay, so a session already playing on its first
            // tick counts about 500 ms at once.
            val tickDelta = now - lastTickMs
            lastTickMs = now
            val isCurrentlyPlaying = currentPlayer.isPlaying
            val elapsedMs = now - sessionStartMs
            // lastPlayingState starts false, so the callback fires only on real changes, the first
            // one when playback starts.
            if (isCurrentlyPlaying != lastPlayingState) {
                onPlayingChanged(isCurrentlyPlaying)
                lastPlayingState = isCurrentlyPlaying
            }
            if (isCurrentlyPlaying) {
                if (firstFrameTimestamp < 0) {
                    Log.d("QSAI_TRAILER", "TRAILER_FIRST_FRAME sessionId=$sessionId t=$now pos=${pos}ms")
                    Log.d("QSAI_TRAILER", "TRAILER_PLAYING confirmed pos=${pos}ms")
                    Log.d("QSAI_TRAILER", "TRAILER_MASK_FADE_START t=$now")
                    maskVisible.value = false
                    firstFrameTimestamp = now
                }
                // Playing time grows in whole tick deltas: ten playing ticks of about 500 ms add
                // about 5000 ms, even if a pause fell partway through a tick.
                totalPlayingElapsedMs += tickDelta
            }
            Log.d("QSAI_TRAILER", "TRAILER_POS pos=${pos}ms state=$state pwR=$pwR isPlaying=$isCurrentlyPlaying elapsedMs=${elapsedMs}ms segmentElapsedMs=${totalPlayingElapsedMs}ms")
            if (firstFrameTimestamp < 0 && (now - sessionStartMs) >= maxWaitForPlaybackMs) {
                if (sessionIdState.value != sessionId) {
                    Log.d("QSAI_TRAILER", "TRAILER_STALE_CALLBACK_IGNORED sessionId=$sessionId current=${sessionIdState.value} reason=no_playback_timeout")
                    return
                }
                Log.w("QSAI_TRAILER", "TRAILER_SESSION_CANCEL sessionId=$sessionId reason=no_playback_timeout totalElapsed=${now - sessionStartMs}ms")
                onCancel()
                return
            }
            if ((now - sessionStartMs) >= maxTotalMs) {
                if (sessionIdState.value != sessionId) {
                    Log.d("QSAI_TRAILER", "TRAILER_STALE_CALLBACK_IGNORED sessionId=$sessionId current=${sessionIdState.value} reason=absolute_timeout")
                    return
                }
                Log.w("QSAI_TRAILER", "TRAILER_SESSION_CANCEL sessionId=$sessionId reason=absolute_timeout totalElapsed=${now - sessionStartMs}ms")
                onCancel()
                return
            }
            if (totalPlayingElapsedMs >= maxTotalMs) {
                if (sessionIdState.value != sessionId) {
                    Log.d("QSAI_TRAILER", "TRAILER_STALE_CALLBACK_IGNORED sessionId=$sessionId current=${sessionIdState.value} reason=segment_done")
                    return
                }
                Log.d("QSAI_TRAILER", "TRAILER_SESSION_CANCEL sessionId=$sessionId reason=segment_done playingElapsed=${totalPlayingElapsedMs}ms")
                onCancel()
                return
            }
            kotlinx.coroutines.delay(tickIntervalMs)
        }
    }
}
