package app.series

import app.catalog2.SeriesItem
import kotlinx.coroutines.CoroutineScope

/**
 * Body that the series screens run on the IO dispatcher. Kind 20, the only one written, loads the
 * series' seasons and episodes (get_series_info) as a Result.
 */
class SeriesLoadTask(private val series: SeriesItem, private val kind: Int) : suspend (CoroutineScope) -> Any? {
    override suspend fun invoke(scope: CoroutineScope): Any? = when (kind) {
        20 -> runCatching { fetchSeriesInfo(series) }
        else -> throw IllegalArgumentException("SeriesLoadTask kind $kind is not written")
    }
}
