/*
 * Decides whether to start a preview for the selected movie. It first clears any running preview,
 * then checks that the movie, its source id, a preview key and a non-blank stream category exist
 * and that nothing is playing or loading. It then waits 3.8 seconds and checks again before
 * publishing the key, the movie id and a new session number.
 */
package app.vod

import android.util.Log
import androidx.compose.runtime.MutableState
import app.catalog.VodItem
import kotlinx.coroutines.delay

internal class VodPreviewActivator(
    private val sourceId: String?,
    private val tmdbId: String?,
    private val streamCategory: String?,
    private val previewEnabled: MutableState<Boolean>,
    private val previewKeyState: MutableState<String?>,
    private val previewMovieIdState: MutableState<String?>,
    private val currentMovieState: MutableState<VodItem?>,
    private val trailerPlaying: MutableState<Boolean>,
    private val vodLoading: MutableState<Boolean>,
    private val detailsLoading: MutableState<Boolean>,
    private val launchInProgress: MutableState<Boolean>,
    private val sessionCounter: MutableState<Int>
) {
    suspend fun activate() {
        // Any running preview is reset before a new one is considered
        cancelPreview(previewKeyState, previewMovieIdState, "state_changed")
        val movie = currentMovieState.value
        if (movie == null) {
            return
        }
        val targetMovieId = movie.id
        val targetTitle = sourceId
        if (targetTitle == null) {
            return
        }
        // The key comes from tmdbId when present; otherwise it is the movie id prefixed with vod_
        // when a stream category exists, so id 42 without a tmdbId gives vod_42.
        val targetKey = tmdbId ?: (if (streamCategory != null) "vod_$targetMovieId" else null)
        if (targetKey == null) {
            return
        }
        if (streamCategory == null || streamCategory.isBlank()) {
            return
        }
        if (trailerPlaying.value || vodLoading.value || detailsLoading.value) {
            return
        }
        Log.d("QSAI_VOD_PREVIEW", "preview scheduled movieId=$targetMovieId keySource=${if (tmdbId != null) "tmdb" else "vod_stream"}")
        // The delay suspends; cancelling the calling coroutine here ends the activation before any
        // state is written.
        delay(3800L)
        if (!previewEnabled.value) return
        if (launchInProgress.value) {
            Log.d("QSAI_VOD_PREVIEW", "TRAILER_BLOCKED reason=vod_launch_in_progress movieId=${movie.id} t=${System.currentTimeMillis()}")
            return
        }
        // Re-validate after the delay: the selection may have changed meanwhile
        val currentMovie = currentMovieState.value
        // The movie counts as current only if its idForCompare matches sourceId, the value later
        // stored as the preview movie id.
        val isMovieStillCurrent = currentMovie != null && currentMovie.idForCompare() == targetTitle
        val currentKey = tmdbId ?: (if (streamCategory != null) "vod_${movie.id}" else null)
        val isKeyStillValid = currentKey == targetKey
        if (!isMovieStillCurrent || !isKeyStillValid || trailerPlaying.value || vodLoading.value || detailsLoading.value) {
            Log.d("QSAI_VOD_PREVIEW", "preview cancelled reason=stale_after_delay movieId=${movie.id}")
            return
        }
        previewKeyState.value = targetKey
        previewMovieIdState.value = targetTitle
        // Incremented after the key and movie id are set; the counter only rises, so each
        // activation gets a new value.
        sessionCounter.value += 1
        Log.d("QSAI_VOD_PREVIEW", "preview activated movieId=${movie.id} sessionId=${sessionCounter.value}")
    }
}
