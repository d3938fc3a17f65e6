/*
 * Resets both group maps, then, when grouping is enabled and there are items, builds the groups
 * and their lookup map on Dispatchers.Default through buildCatalogGroups and publishes them. Start
 * and end are logged, with times measured from pipelineStartUptimeMs when that start has been
 * recorded.
 */
package app.channels

import android.os.SystemClock
import android.util.Log
import androidx.compose.runtime.MutableState
import app.diagnostics.pipelineStartUptimeMs
import app.metadata.CatalogJob
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class GroupPrepCoroutine(
    private val groupsState: MutableState<Map<String, List<CatalogJob.CategoryItem>>>,
    private val mapState: MutableState<Map<String, List<CatalogJob.CategoryItem>>>,
    private val itemsState: MutableState<List<CatalogJob.CategoryItem>>,
    private val enabled: Boolean,
    private val tab: ChannelCategory,
    private val groupKey: String
) {

    suspend fun prepare() {
        // Both maps are cleared before the early return, so disabled or empty input leaves them
        // empty and no groups from an earlier run stay visible.
        groupsState.value = emptyMap()
        mapState.value = emptyMap()
        if (!enabled || itemsState.value.isEmpty()) {
            return
        }
        val entry = "GROUP_PREP tab=$tab n=${itemsState.value.size}"
        val startMs = SystemClock.uptimeMillis()
        // The offset is -1 when pipelineStartUptimeMs is still 0, so the log shows that no
        // pipeline start was recorded.
        val sinceStart = if (pipelineStartUptimeMs > 0L) startMs - pipelineStartUptimeMs else -1L
        Log.d("LIVETV_PIPELINE", "BEGIN $entry +${sinceStart}ms")
        val (groups, map) = withContext(Dispatchers.Default) {
            buildCatalogGroups(itemsState, tab, groupKey)
        }
        val endMs = SystemClock.uptimeMillis()
        val duration = endMs - startMs
        val total = if (pipelineStartUptimeMs > 0L) endMs - pipelineStartUptimeMs else -1L
        Log.d("LIVETV_PIPELINE", "END GROUP_PREP dur=${duration}ms total+${total}ms")
        // Results are written only after withContext has returned to the caller's context, so both
        // states change together once the build is done.
        groupsState.value = groups
        mapState.value = map
    }
}
