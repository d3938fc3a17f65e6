package app.series

import app.catalog2.SeriesItem
import app.util.ClosingHelper
import kotlinx.coroutines.CoroutineScope

/** Page-fetch worker for paging. */
internal class PageFetchTask(
    val variant: Int,
    val categoryId: String,
    val page: Int,
    val scope: CoroutineScope,
) {
    /**
     * Any exception from the page fetch comes back as a failed Result instead of being thrown.
     */
    suspend operator fun invoke(): Result<Pair<List<SeriesItem>, Boolean>> = runCatching {
        ClosingHelper.fetchSeriesPage(categoryId, page)
    }
}
