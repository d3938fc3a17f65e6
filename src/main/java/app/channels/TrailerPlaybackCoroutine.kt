/*
 * animateTrailer has two phases chosen by the ready flag. While ready is true it marks the overlay
 * as loading and loops every 120 ms, moving progress toward a target between the current step's
 * floor and ceiling; that loop only ends by cancellation. When ready is false and loading was set,
 * it fills the bar to 1 and then resets progress, timestamp and the shown stage. playAfterDelay is
 * separate: it re-arms loading after a 3.8 s wait if nothing changed in the meantime.
 */
package app.channels

import android.os.SystemClock
import android.util.Log
import androidx.compose.runtime.MutableFloatState
import androidx.compose.runtime.MutableLongState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import app.catalog2.Episode
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlin.coroutines.Continuation

/**
 * The loading overlay's progress effect (PortalUtils.rememberLoadingProgress): animateTrailer ramps
 * the bar through the current startup step while the overlay is up, and finishes it when it goes.
 */
class TrailerPlaybackCoroutine(
    private val ready: Boolean,
    private val initial: StartupProgressStep,
    private val readyState: MutableState<Boolean>,
    private val progress: MutableFloatState,
    private val shownStage: MutableState<String?>,
    private val currentStage: State<StartupProgressStep>,
    private val timestamp: MutableLongState,
    @Suppress("UNUSED_PARAMETER") continuation: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    /**
     * Parameters map as follows: ready becomes autoplay, shownStage becomes currentUrl,
     * currentStage becomes trailerState, and timestamp becomes session. The scope is unused.
     */
    override suspend fun invoke(scope: CoroutineScope) =
        animateTrailer(ready, initial, readyState, shownStage, currentStage, progress, timestamp)

    private fun clamp(value: Float, min: Float, max: Float): Float = value.coerceIn(min, max)

    suspend fun animateTrailer(
        autoplay: Boolean,
        initial: StartupProgressStep,
        loading: MutableState<Boolean>,
        currentUrl: MutableState<String?>,
        trailerState: State<StartupProgressStep>,
        progress: MutableFloatState,
        session: MutableLongState
    ) {
        if (autoplay) {
            loading.value = true
            // A value of 0 or 1 means a fresh start or a finished earlier run, so the bar restarts
            // at 0.05; any value in between is kept and the bar continues from there.
            if (progress.floatValue <= 0.0f || progress.floatValue >= 1.0f) {
                progress.floatValue = 0.05f
            }
            // A new stage key restarts the 420 ms ramp clock. The same key with session 0, as left
            // by the reset below, also starts it.
            if (currentUrl.value != trailerState.value.key) {
                currentUrl.value = trailerState.value.key
                session.longValue = SystemClock.uptimeMillis()
            } else if (session.longValue == 0L) {
                session.longValue = SystemClock.uptimeMillis()
            }

            // Creeps towards the current target until the coroutine is cancelled.
            while (true) {
                val now = SystemClock.uptimeMillis()
                val elapsedMs = (now - session.longValue).coerceAtLeast(0L)
                val state = trailerState.value
                val fraction = state.actualProgress
                // With floor 0.2, ceiling 0.5 and actualProgress 0.5, the target is 0.3 * 0.5 +
                // 0.2 = 0.35; with no reported progress it stays at the floor.
                val fastStartTarget = if (fraction != null) {
                    (state.ceiling - state.floor) * clamp(fraction, 0.0f, 1.0f) + state.floor
                } else {
                    state.floor
                }
                // The value is floor + 0.04, kept below ceiling - 0.005. With floor 0.2 and
                // ceiling 0.22 that is 0.215, so a narrow step never reaches its ceiling by time
                // alone.
                val guaranteedFastTarget = minOf(state.ceiling, (state.floor + 0.04f).coerceAtMost(state.ceiling - 0.005f))
                // The ramp is linear over 420 ms. At 210 ms with floor 0.2 and ceiling 0.5,
                // guaranteedFastTarget is 0.24 and rampTarget is 0.04 * 0.5 + 0.2 = 0.22.
                val tickProgress = clamp(elapsedMs.toFloat() / 420.0f, 0.0f, 1.0f)
                val rampTarget = (guaranteedFastTarget - state.floor) * tickProgress + state.floor
                val target = maxOf(fastStartTarget, rampTarget).coerceAtMost(state.ceiling)
                val stepBase = progress.floatValue
                // Progress only moves up; if the target drops below the current value, the bar
                // holds still rather than going back.
                if (stepBase < target) {
                    // Steps shrink as the bar fills. From 0.1 toward 0.35 the step is 0.035, and
                    // it is capped at the remaining gap, so it never overshoots.
                    val step = when {
                        stepBase < 0.2f -> 0.035f
                        stepBase < 0.6f -> 0.014f
                        stepBase < 0.8f -> 0.01f
                        else -> 0.004f
                    }.coerceAtMost(target - stepBase)
                    val value2 = stepBase + step
                    progress.floatValue = value2.coerceAtMost(target)
                } else {
                    progress.floatValue = stepBase
                }
                delay(120L)
            }
        }
        // This point is reached only with autoplay false. If the overlay was not up, there is
        // nothing to finish.
        if (!loading.value) {
            return
        }
        // Starting from 0.5 the bar goes 0.68, 0.86, 1.0, which takes three ticks of about 16 ms
        // each.
        while (progress.floatValue < 1.0f) {
            progress.floatValue = (progress.floatValue + 0.18f).coerceAtMost(1.0f)
            delay(16L)
        }
        delay(90L)
        loading.value = false
        // These resets let the next start begin again at 0.05 with a fresh clock.
        progress.floatValue = 0.0f
        session.longValue = 0L
        currentUrl.value = initial.key
    }

    suspend fun playAfterDelay(
        autoplay: Boolean,
        episode: Episode?,
        loading: MutableState<Boolean>,
        currentUrl: MutableState<String?>,
        counter: MutableState<Int>
    ) {
        // Loading is cleared even when the method returns early because the URL is blank.
        loading.value = false
        val previewUrl = currentUrl.value
        if (previewUrl.isNullOrBlank()) {
            return
        }
        Log.d("QSAI_TRAILER", "SERIES_EPISODE_TRAILER_URL url=${currentUrl.value}")
        // The episode and URL are captured before the wait so the check afterwards can detect a
        // change made during it.
        val previewEpisode = episode?.streamUrl
        delay(3_800L)
        // Stops if the episode or URL changed during the wait; autoplay is the value passed in, so
        // non-autoplay calls always stop here.
        if (episode?.streamUrl != previewEpisode || currentUrl.value != previewUrl || !autoplay) {
            Log.d("QSAI_TRAILER", "TRAILER_SESSION_CANCEL reason=stale_after_delay")
            return
        }
        // On each wait that survives the check, the counter goes up by one and loading is set
        // again.
        counter.value = counter.value + 1
        loading.value = true
    }
}
