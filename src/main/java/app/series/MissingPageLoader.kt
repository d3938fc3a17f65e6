/*
 * Retries categories whose cached page list is missing or empty, loading each through
 * SeriesUi.loadInitialPages and caching the result. It starts the round-robin when at least one
 * load ran. Unlike the cached loader, it uses the running flag instead of active, both to stop
 * early and as the flag handed to the loads and the round-robin. It also does not pause between
 * loads.
 */
package app.series

import androidx.compose.runtime.MutableState
import app.catalog2.SeriesCategory
import app.catalog2.SeriesItem
import kotlinx.coroutines.CoroutineScope
import R3.m_2
import U.u_2

internal class MissingPageLoader(
    private val runningFlow: MutableState<Boolean>,
    private val activeFlow: MutableState<Boolean>,
    private val queryFlow: MutableState<String>,
    private val resultsFlow: MutableState<List<SeriesItem>>,
    private val currentIdFlow: MutableState<String?>,
    private val currentItemFlow: MutableState<SeriesItem?>,
    private val cache: u_2<String, List<SeriesItem>>,
    private val inFlight: u_2<String, List<SeriesItem>>,
    private val ids: List<SeriesCategory>,
    private val candidates: List<SeriesCategory>,
    private val settings: Map<String, Any?>,
    private val scope: CoroutineScope
) : SuspendLambda {

    override suspend fun invokeSuspend() {
        if (ids.isEmpty()) {
            return
        }
        if (!activeFlow.value) {
            return
        }
        val candidateIds = ArrayList<SeriesCategory>()
        // This first pass picks every candidate whose entry is absent or empty, so a category
        // cached with an empty list is picked again.
        for (candidate in candidates) {
            val existing = cache[candidate.id] ?: emptyList()
            if (existing.isEmpty()) {
                candidateIds.add(candidate)
            }
        }
        if (candidateIds.isEmpty()) {
            return
        }
        var loadedAny = false
        for (candidate in candidateIds) {
            if (!runningFlow.value) {
                return
            }
            // The entry is read again because the cache may have been filled since the first pass,
            // and such categories are skipped.
            val existing = cache[candidate.id] ?: emptyList()
            if (existing.isNotEmpty()) continue
            val loaded = SeriesUi.loadInitialPages(inFlight, runningFlow, queryFlow, candidate.id)
            loadedAny = true
            if (!runningFlow.value) {
                return
            }
            cache[candidate.id] = loaded
            // The same first-non-empty rule as the cached loader applies: results that are already
            // shown are left alone.
            if (loaded.isNotEmpty() && resultsFlow.value.isEmpty()) {
                resultsFlow.value = loaded
                currentIdFlow.value = candidate.id
                currentItemFlow.value = m_2.M0(loaded)
            }
        }
        if (loadedAny) {
            SeriesUi.startRoundRobin(
                settings,
                scope,
                runningFlow,
                inFlight,
                cache,
                currentIdFlow,
                resultsFlow
            )
        }
    }
}
