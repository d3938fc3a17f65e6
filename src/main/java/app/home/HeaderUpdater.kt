/*
 * Refreshes home header state on the IO dispatcher in one of two modes. With caseIndex 0 it loads
 * a hero value from lastKey and stores it only when non-empty. Otherwise it enriches the shown
 * quick preview with a year and overview for its movie, recording that movie's key in lastKey.
 */
package app.home

import androidx.compose.runtime.MutableState
import app.catalog.CoroutineTask
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal class HeaderUpdater(
    private val caseIndex: Int,
    private var lastKey: String?,
    private val state: MutableState<Any?>,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        if (this.caseIndex == 0) {
            val computed = withContext(Dispatchers.IO, HeroStateTask(this.lastKey, null, 0))
            if (computed.isNotEmpty()) this.state.value = computed
            return Unit
        }

        // A missing preview, movie or movie key ends the run before any loading.
        val current = this.state.value as HomeQuickPreviewModel? ?: return Unit
        val movie = current.movie ?: return Unit
        val movieKey = current.movieKey ?: return Unit
        this.lastKey = movieKey

        val info = withContext(Dispatchers.IO, CoroutineTask(movie, null, 5))

        // The preview may have changed while loading; only update the one that is still shown
        val latest = this.state.value as HomeQuickPreviewModel?
        if (latest == null || latest.movieKey != movieKey) return Unit
        if (info == null) return Unit

        val yearText = info.year?.takeIf { it > 0 }?.toString()
        val base = latest.meta?.trim()?.takeIf { it.isNotEmpty() }
        // The year and the existing meta join with a bullet, so 2019 and "Drama" give "2019 •
        // Drama"; a year of zero or less is dropped, and an empty join becomes null.
        val meta = listOfNotNull(yearText, base).joinToString(separator = " • ").takeIf { it.isNotEmpty() }
        val overview = info.overview?.trim()?.takeIf { it.isNotEmpty() }

        // No new model is written when neither meta nor overview would change.
        if (meta == latest.meta && (overview == null || overview == latest.overview)) return Unit

        this.state.value = HomeQuickPreviewModel(
            title = latest.title,
            posterUrl = latest.posterUrl,
            meta = meta,
            overview = overview ?: latest.overview,
            restoreTarget = latest.restoreTarget,
            movie = latest.movie,
            movieKey = latest.movieKey,
            onPlay = latest.onPlay,
        )
        return Unit
    }
}
