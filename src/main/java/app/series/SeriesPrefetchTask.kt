package app.series

import app.iptv.ui.IptvUiHelpers
import app.util.ClosingHelper
import kotlinx.coroutines.CoroutineScope

/**
 * Fetches page 1 (variant 0) or page 2 (variant 1) of a series category,
 * or otherwise the given page through IptvUiHelpers.
 */
internal class SeriesPrefetchTask(
    val variant: Int,
    val categoryId: String,
    val page: Int,
    val scope: CoroutineScope,
) {
    suspend operator fun invoke(): Result<Any> = runCatching {
        // Variants 0 and 1 ignore page and always ask for page 1 or 2; any other variant passes
        // page through unchanged.
        when (variant) {
            0 -> ClosingHelper.fetchSeriesPage(categoryId, 1)
            1 -> ClosingHelper.fetchSeriesPage(categoryId, 2)
            else -> IptvUiHelpers.loadStreamsPage(categoryId, page)
        }
    }
}
