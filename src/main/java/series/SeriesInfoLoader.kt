package series

import android.util.Log
import app.catalog2.SeriesInfo
import app.catalog2.SeriesItem
import app.series.fetchSeriesInfo

/** The series' seasons and episodes from its portal, or null when the fetch fails (logged). */
fun loadSeriesInfo(series: SeriesItem): SeriesInfo? = runCatching { fetchSeriesInfo(series) }
    .onFailure { Log.e("QSAI_SERIES_DETAIL", "SERIES_INFO_FAILED seriesId=${series.id} err=${it.message}") }
    .getOrNull()
