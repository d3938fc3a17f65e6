/*
 * Starts the trailer preview for a series after a 3.8 second wait. The preview flag is cleared
 * first. A blank URL or an open detail or more-info view ends the run. The preview is enabled only
 * if the captured id and URL still match after the wait.
 */
package app.series

import androidx.compose.runtime.MutableState
import app.catalog2.SeriesItem
import kotlinx.coroutines.delay

/** Trailer-preview timer: turns the preview on after a delay if the series and trailer URL are unchanged. */
internal class TrailerPreviewTask(
    private val detailActive: Boolean,
    private val moreInfoOpen: Boolean,
    private val series: SeriesItem?,
    private val previewActive: MutableState<Boolean>,
    private val trailerUrl: MutableState<String?>,
    private val cancelCount: MutableState<Int>,
) {
    suspend fun run() {
        previewActive.value = false
        val url = trailerUrl.value ?: ""
        if (url.isBlank()) return
        android.util.Log.d("QSAI_TRAILER", "SERIES_TRAILER_STREAM_URL url=$url")
        if (detailActive || moreInfoOpen) {
            android.util.Log.d("QSAI_TRAILER", "TRAILER_HERO_PREVIEW_BLOCKED reason=${if (detailActive) "detail_active" else "more_info_open"}")
            return
        }
        val capturedId  = series?.id
        val capturedUrl = trailerUrl.value
        delay(3800L)
        // The state URL is read again, so a trailer change during the wait ends the run with the
        // preview still off.
        if (series?.id != capturedId || trailerUrl.value != capturedUrl || detailActive) {
            android.util.Log.d("QSAI_TRAILER", "TRAILER_SESSION_CANCEL reason=stale_after_delay")
            return
        }
        // cancelCount goes up once for each preview that actually starts.
        cancelCount.value += 1
        previewActive.value = true
    }
}
