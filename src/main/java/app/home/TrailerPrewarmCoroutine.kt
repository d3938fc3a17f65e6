/*
 * Runs one of two jobs chosen by constructor. Mode 0 acts only when stalkerOnly is set and
 * sourceState holds true: it calls o on K.d_2.H, runs callback.b() with any exception swallowed,
 * then invokes session. Mode 1 releases any player already in sourceState, waits out a debounce,
 * then builds and prepares a new ExoPlayer for url. It stores that player back in sourceState,
 * which it also hands to the attached error listener.
 */
package app.home

import android.content.Context
import android.util.Log
import androidx.media3.exoplayer.ExoPlayer
import app.playback2.LivePlaybackController
import app.portal.PortalType
import app.series.TrailerPrewarmErrorListener
import app.session.ActiveSession
import app.vod.trailerSegments
import java.util.concurrent.CancellationException
import kotlin.coroutines.coroutineContext
import kotlinx.coroutines.delay

class TrailerPrewarmCoroutine private constructor(
    private val mode: Int,
    private val stalkerOnly: Boolean,
    private val sourceState: K.a0_2<Any?>,
    private val session: (() -> Unit)?,
    private val callback: b0.p_2?,
    private val url: String?,
    private val context: Context?,
) {
    constructor(
        url: String?,
        stalkerOnly: Boolean,
        context: Context,
        sourceState: K.a0_2<Any?>,
    ) : this(1, stalkerOnly, sourceState, null, null, url, context)

    constructor(
        stalkerOnly: Boolean,
        sourceState: K.a0_2<Any?>,
        session: () -> Unit,
        callback: b0.p_2,
    ) : this(0, stalkerOnly, sourceState, session, callback, null, null)

    suspend operator fun invoke() {
        when (mode) {
            0 -> {
                if (!stalkerOnly || !(sourceState.value as Boolean)) return
                K.d_2.H(coroutineContext).o { }
                // runCatching catches every Throwable, so session still runs even if callback.b()
                // throws.
                runCatching { callback!!.b() }
                session!!.invoke()
            }
            else -> {
                // Release happens before the url check, so a null url still clears sourceState
                // without building anything.
                val current = sourceState.value as ExoPlayer?
                if (current != null) {
                    Log.d("QSAI_TRAILER", "TRAILER_PREWARM_RELEASED reason=url_changed")
                    (current as androidx.lifecycle.p_2).b()
                    val impl = current as F1.I_2
                    impl.k0()
                    impl.Z()
                    sourceState.value = null
                }
                val target = url ?: return
                Log.d("QSAI_TRAILER", "TRAILER_PREWARM_DEBOUNCE_START url=" + target)
                try {
                    // If the coroutine is cancelled during this 1000 ms wait, the cancellation is
                    // logged and rethrown, so no player is built for this url.
                    delay(1000L)
                } catch (e: CancellationException) {
                    Log.d("QSAI_TRAILER", "TRAILER_PREWARM_DEBOUNCE_CANCELLED")
                    throw e
                }
                // With a live stream URL set, the wait totals 1000 + 4000 = 5000 ms before any
                // player is built.
                if (!LivePlaybackController.liveStreamUrl.isBlank()) {
                    Log.d("QSAI_TRAILER", "TRAILER_LIVETV_COOLDOWN_START delayMs=4000")
                    delay(4000L)
                    Log.d("QSAI_TRAILER", "TRAILER_LIVETV_COOLDOWN_END")
                }
                // In this mode a true stalkerOnly ends the run after the waits, by which point any
                // old player has already been released.
                if (stalkerOnly) {
                    Log.d("QSAI_TRAILER", "TRAILER_PREWARM_SKIPPED reason=trailer_already_active")
                    return
                }
                // A STALKER portal starts at 0 ms; any other portal starts at the first trailer
                // segment's startMs, which requires trailerSegments to be non-empty.
                val seekMs = if (ActiveSession.portalType == PortalType.STALKER) {
                    0L
                } else {
                    trailerSegments[0].startMs
                }
                val factory = F1.j_2(context!!)
                factory.c = 1
                factory.d = true
                Log.d(
                    "QSAI_TRAILER",
                    "TRAILER_PREWARM_CREATED url=" + target + " seekMs=" + seekMs + " stalker=" +
                        (ActiveSession.portalType == PortalType.STALKER)
                )
                val player = F1.p_2(context, factory).a()
                player.u(x1.z_2.b(target), seekMs)
                Log.d("QSAI_TRAILER", "TRAILER_PREWARM_PREPARE_CALLED seekMs=" + seekMs)
                player.f0(false)
                player.Y()
                player.n.a(TrailerPrewarmErrorListener(player, sourceState, 2))
                // The player reaches sourceState only after prepare, the f0 and Y calls and
                // listener registration have run.
                sourceState.value = player
            }
        }
    }
}
