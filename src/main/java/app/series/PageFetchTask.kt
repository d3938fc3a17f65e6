package app.series

import app.catalog2.SeriesItem
import app.util.ClosingHelper
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.cancellation.CancellationException

/** Page-fetch worker for paging. */
internal class PageFetchTask(
    val variant: Int,
    val categoryId: String,
    val page: Int,
    val scope: CoroutineScope,
) {
    /**
     * Any exception from the page fetch other than cancellation comes back as a failed Result instead of being thrown.
     */
    suspend operator fun invoke(): Result<Pair<List<SeriesItem>, Boolean>> = runCatching {
        ClosingHelper.fetchSeriesPage(categoryId, page)
    }.onFailure { if (it is CancellationException) throw it }
}
