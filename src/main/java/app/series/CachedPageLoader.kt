/*
 * Loads initial pages for each series category missing from the shared cache, one at a time with
 * an 80 ms pause between loads, then starts SeriesUi's round-robin if anything was loaded. The
 * running flag gates the whole pass, and the active flag is rechecked around every load. The first
 * non-empty list also becomes the shown results.
 */
package app.series

import androidx.compose.runtime.MutableState
import app.catalog2.SeriesCategory
import app.catalog2.SeriesItem
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import R3.m_2
import U.u_2

internal class CachedPageLoader(
    private val runningFlow: MutableState<Boolean>,
    private val activeFlow: MutableState<Boolean>,
    private val queryFlow: MutableState<String>,
    private val resultsFlow: MutableState<List<SeriesItem>>,
    private val currentIdFlowSource: MutableState<String?>,
    private val currentItemFlowSource: MutableState<SeriesItem?>,
    private val cache: u_2<String, List<SeriesItem>>,
    private val inFlight: u_2<String, List<SeriesItem>>,
    private val ids: List<SeriesCategory>,
    private val excluded: List<SeriesCategory>,
    private val settings: Map<String, Any?>,
    private val scope: CoroutineScope
) : SuspendLambda {

    override suspend fun invokeSuspend() {
        if (!runningFlow.value) {
            return
        }
        if (ids.isEmpty() || excluded.isNotEmpty()) {
            return
        }
        var flags = false
        for (category in ids) {
            // Active is checked before and after each suspended load, so turning it off during a
            // load drops that result instead of caching it.
            if (!activeFlow.value) {
                return
            }
            // Any existing key counts, even one holding an empty list, so a category that loaded
            // empty is not retried here.
            if (cache.containsKey(category.id)) continue
            val categoryId = category.id
            val loadInitialPages = SeriesUi.loadInitialPages(inFlight, activeFlow, queryFlow, categoryId)
            if (!activeFlow.value) {
                return
            }
            cache[category.id] = loadInitialPages
            flags = true
            // Only the first non-empty load fills an empty result list. Later loads go to the
            // cache only.
            if (loadInitialPages.isNotEmpty() && resultsFlow.value.isEmpty()) {
                resultsFlow.value = loadInitialPages
                currentIdFlowSource.value = category.id
                currentItemFlowSource.value = m_2.M0(loadInitialPages)
            }
            delay(80L)
        }
        if (flags) {
            SeriesUi.startRoundRobin(
                settings,
                scope,
                activeFlow,
                inFlight,
                cache,
                currentIdFlowSource,
                resultsFlow
            )
        }
    }
}
