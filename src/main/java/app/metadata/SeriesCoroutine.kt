/*
 * Loads series details into Compose states, acting as a suspend function object run with a scope,
 * where the kind passed to the constructor selects the block to run. Only kind 4 is handled, and
 * any other kind throws. Kind 4 reads the series from SeriesCache first and otherwise loads it on
 * the IO dispatcher, caching a successful result. The states passed in are the only channel back
 * to the caller.
 */
package app.metadata

import android.util.Log
import androidx.compose.runtime.MutableState
import app.catalog2.SeriesCache
import app.catalog2.SeriesInfo
import app.catalog2.SeriesItem
import app.series.SeriesLoadTask
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

// One suspend block per kind; each constructor captures the values its block needs.
@Suppress("UNCHECKED_CAST")
class SeriesCoroutine private constructor(
    private val kind: Int,
    private val first: Any?,
    private val second: Any?,
    private val third: Any?,
    private val fourth: Any?,
    private val fifth: Any?,
    private val sixth: Any?
) : suspend (CoroutineScope) -> Any? {

    /**
     * Slots map in order: firstValue is first up to fourthValue as fourth, firstState becomes
     * fifth and secondState sixth. For kind 4 they must be series, info state, season state,
     * selection state, loading state and status state.
     */
    constructor(
        firstValue: Any?,
        secondValue: Any?,
        thirdValue: Any?,
        fourthValue: Any?,
        firstState: MutableState<*>,
        secondState: MutableState<*>,
        kind: Int
    ) : this(kind, firstValue, secondValue, thirdValue, fourthValue, firstState, secondState)

    override suspend fun invoke(scope: CoroutineScope): Any? = when (kind) {
        4 -> this.loadSeriesDetail()
        // The other kinds stay in SeriesCoroutine.2.kt until the screens they serve are built.
        else -> throw IllegalArgumentException("SeriesCoroutine kind $kind is left out of the build")
    }

    /**
     * Always returns Unit; all output goes through the states.
     */
    private suspend fun loadSeriesDetail(): Any? {
        val selectionState = fourth as MutableState<Any?>
        val infoState = second as MutableState<SeriesInfo?>
        val loadingState = fifth as MutableState<Boolean>
        val series = first as SeriesItem
        val seriesId = series.id
        val statusState = sixth as MutableState<String>
        val seasonState = third as MutableState<Int>
        val cached: SeriesInfo? = SeriesCache.INSTANCE.getSeriesInfo(seriesId)
        // A cache hit never sets loading to true, so no loading status shows.
        if (cached != null) {
            val seasons = cached.seasons
            infoState.value = cached
            // Keep the selected season if the series has it, else fall back to the first one.
            if (seasons.none { it.seasonNumber == seasonState.value }) {
                // Example: with seasons numbered 2 and 3 and 1 selected, this picks 2; with no
                // seasons it picks 1.
                seasonState.value = seasons.firstOrNull()?.seasonNumber ?: 1
            }
            selectionState.value = null
            loadingState.value = false
            statusState.value = ""
            return Unit
        }
        loadingState.value = true
        statusState.value = "Loading series..."
        // The IO block's result is cast to Result, so a failure arrives as a value rather than a
        // thrown exception.
        val result = withContext(Dispatchers.IO, SeriesLoadTask(series, 20)) as Result<SeriesInfo?>
        val error = result.exceptionOrNull()
        val loaded: SeriesInfo? = if (error != null) {
            Log.e("QSAI_SERIES_DETAIL", "SERIES_INFO_FAILED seriesId=" + seriesId + " err=" + error.message)
            null
        } else {
            result.getOrNull()
        }
        if (loaded != null) {
            val seasons = loaded.seasons
            // Caching here lets the next call for this id take the cache branch.
            SeriesCache.INSTANCE.putSeriesInfo(loaded)
            infoState.value = loaded
            if (seasons.none { it.seasonNumber == seasonState.value }) {
                seasonState.value = seasons.firstOrNull()?.seasonNumber ?: 1
            }
            selectionState.value = null
            statusState.value = ""
        } else {
            // On failure the info, season and selection states keep their old values.
            statusState.value = "Seriendetails konnten nicht geladen werden"
        }
        // Loading is cleared on both success and failure.
        loadingState.value = false
        return Unit
    }
}
