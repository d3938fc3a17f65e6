package app.catalog

import android.content.Context
import android.content.Intent
import android.util.Log
import androidx.compose.runtime.snapshotFlow
import androidx.compose.runtime.withFrameMillis
import androidx.compose.runtime.withFrameNanos
import app.catalog2.SeriesCache
import app.epg.ChannelPolicy
import app.hash.sha256Hex
import app.tv.jobs.JobSlot
import app.livetv.LiveTvViewModel
import app.portal.LiveTvInitialLoadUiState
import app.livetv.load.LiveTvLoader
import app.metadata.MetadataFeed
import app.portal.StalkerApiProvider
import app.scroll.ListScrollState
import app.support.flush
import app.tv.jobs.BackgroundTaskCoroutine
import app.xtream.CallbackAdapter
import app.background.tasks.SuspendTask
import com.quaratix.tv.MainActivity
import com.quaratix.tv.QsaiApp
import com.quaratix.tv.R
import com.quaratix.tv.login.LiveTvInitialLoadActivity
import com.quaratix.tv.ui.player.FullscreenPlayerActivity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.mapLatest
import kotlinx.coroutines.withContext
import org.json.JSONArray
import org.json.JSONObject

/**
 * Suspend work for several screens and components; [kind] selects which body runs against [target].
 * For kind 14, [label] is the item index to jump to.
 */
internal class CoroutineTask(
    private val kind: Int,
    private val target: Any?,
    private val label: Int = 0,
) {
    suspend operator fun invoke(scope: CoroutineScope): Any? = run(scope)

    @OptIn(ExperimentalCoroutinesApi::class)
    suspend fun run(scope: CoroutineScope): Any? {
        when (kind) {
            0 -> {
                // If this coroutine is cancelled during the 500 ms wait, nothing is written, so a
                // newer save can replace a pending one.
                delay(500)
                saveCategoryDiskCache(target as CountryState)
            }
            1 -> {
                val slot = target as JobSlot
                // Returns only after runJob and any coroutines it starts in this scope have
                // finished.
                coroutineScope { slot.runJob() }
            }
            2 -> app.livetv.load.InitialLoadTask(target as LiveTvInitialLoadActivity).invoke(scope)
            3 -> {
                val viewModel = target as LiveTvViewModel
                viewModel.channelStore.bootstrapRun { viewModel.bootstrapChannels() }
            }
            4 -> {
                val callback = target as (Long) -> Any?
                delay(16)
                return callback(System.nanoTime())
            }
            5 -> return MovieRepository.metadataLoader.load(target as EpgDedupKey)
            6 -> {
                // Waits for the next frame before releasing the policy.
                withFrameNanos { }
                (target as ChannelPolicy).release()
            }
            7 -> {
                val feed = target as MetadataFeed
                // mapLatest cancels an unfinished load when the query changes, so only the latest
                // query's result is shown. Collect never ends on its own, so this kind runs until
                // cancelled.
                snapshotFlow { feed.currentQuery() }
                    .mapLatest { query -> feed.load(query) }
                    .collect { result -> feed.show(result) }
            }
            8 -> {
                val provider = target as StalkerApiProvider
                provider.refreshAction(provider)
            }
            9 -> {
                val activity = target as MainActivity
                // Polls once per frame only while loading is shown. If the player never resumes,
                // it keeps polling until cancelled.
                if (activity.loadingState.value) {
                    while (true) {
                        if (FullscreenPlayerActivity.resumed) {
                            activity.loadingState.value = false
                            break
                        }
                        withFrameNanos { }
                    }
                }
            }
            10 -> {
                val adapter = target as CallbackAdapter
                var firstCount = 0
                var secondCount = 0
                var thirdCount = 0
                // Counts add up from the start of collection. Any slot other than 0 or 1 counts as
                // the third. Every event reports all three totals.
                adapter.source.events.collect { event ->
                    when (adapter.slotOf(event)) {
                        0 -> firstCount++
                        1 -> secondCount++
                        else -> thirdCount++
                    }
                    adapter.onCounts(firstCount, secondCount, thirdCount)
                }
            }
            11 -> (target as BackgroundTaskCoroutine).flush(null)
            12 -> {
                val task = target as SuspendTask
                while (true) {
                    // Each signal leads to at most one refresh, made after the next frame.
                    task.signals?.receive()
                    if (task.overlay != null) {
                        withFrameMillis { }
                        // Checked again with ?. because overlay can become null during the frame
                        // wait.
                        task.overlay?.refresh()
                    }
                }
            }
            13 -> {
                delay(500)
                persistSeriesCache(target as SeriesCache.DiskSnapshot)
            }
            else -> {
                val state = target as ListScrollState
                val position = state.position
                // Item animations are reset only when the list actually moves. A jump to the
                // current index at offset 0 keeps them.
                if (position.index.get() != label || position.offset.get() != 0) {
                    state.itemAnimations.reset()
                }
                position.request(label, 0)
                position.lastKey = null
                state.remeasurer?.remeasure()
            }
        }
        // Every kind except 4 and 5 returns Unit.
        return Unit
    }

    private fun saveCategoryDiskCache(c : CountryState) {
        val portalKey = c.portalKey
        val categories = c.categories
        val streamsByCategoryId = c.streamsByCategoryId
        try {
            val hash = sha256Hex(portalKey )
            val cats = JSONArray().apply {
                categories.forEach { cat ->
                    put(JSONObject().put("id", cat.id).put("name", cat.name))
                }
            }
            val streams = JSONObject().apply {
                streamsByCategoryId.forEach { categoryId, items ->
                    val arr = JSONArray()
                    items.forEach { item ->
                        arr.put(JSONObject()
                            .put("id", item.id)
                            .put("name", item.name)
                            .put("poster", item.posterUrl .orEmpty() )
                            .put("ext", item.containerExtension)
                            .put("portal", item. portalKey)
                            .put("cmd", item.cmd))
                    }
                    put(categoryId, arr)
                }
            }
            val root = JSONObject()
                .put("portal_hash", hash)
                .put("schema_version", 1)
                .put("ts", System.currentTimeMillis())
                .put("categories", cats)
                .put("streams", streams)
            // One entry per portal, keyed by the same hash stored in portal_hash. apply() writes
            // asynchronously.
            QsaiApp.contextApp
                .getSharedPreferences("qsai_vod_disk_cache", Context.MODE_PRIVATE)
                .edit()
                .putString("vod_cache_v1_${sha256Hex(portalKey)}", root.toString())
                .apply()
            Log.d("QSAI_VOD_DISK", "SAVE OK categories=${categories.size} streamCategories=${streamsByCategoryId.size}")
        } catch (t: Throwable) {
            Log.w("QSAI_VOD_DISK", "SAVE FAILED", t)
        }
    }


    private fun persistSeriesCache(snapshot :SeriesCache.DiskSnapshot  ) {
        kotlin.runCatching {
            val root = JSONObject()
                .put("portal_hash", SeriesCache.hashPortal(snapshot.portalKey))
                .put("has_categories", snapshot.hasLoadedCategories)
                .put(
                    "categories",
                    JSONArray().apply {
                        snapshot.categories.forEach { category ->
                            put(JSONObject().put("id", category.id).put("name", category.name))
                        }
                    },
                )
                .put(
                    "series",
                    JSONObject().apply {
                        snapshot.seriesByCategoryId.forEach { (categoryId, items) ->
                            put(
                                categoryId,
                                JSONArray().apply {
                                    items.forEach { item ->
                                        put(
                                            JSONObject()
                                                .put("id", item.id)
                                                .put("name", item.name)
                                                .put("poster", item.posterUrl.orEmpty())
                                                .put("plot", item.plot.orEmpty())
                                                .put("release", item.releaseDate.orEmpty())
                                                .put("rating", item.rating.orEmpty())
                                                .put("portal", item.portalKey),
                                        )
                                    }
                                },
                            )
                        }
                    },
                )
            // Uses one fixed key, so saving a snapshot replaces the previous one whatever its
            // portal. portal_hash records which portal it belongs to.
            QsaiApp.contextApp
                .getSharedPreferences("qsai_series_disk_cache", Context.MODE_PRIVATE)
                .edit()
                .putString("series_cache_v1", root.toString())
                .apply()
        }.onFailure { throwable ->
            Log.w("QSAI_SERIES_CACHE", "Unable to persist series disk cache", throwable)
        }
    }
}
