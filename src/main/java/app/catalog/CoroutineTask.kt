package app.catalog

import android.content.Context
import android.util.Log
import app.catalog2.SeriesCache
import androidx.compose.runtime.withFrameNanos
import app.epg.AppHelpersKt.sha256Hex
import com.quaratix.tv.MainActivity
import com.quaratix.tv.ui.player.FullscreenPlayerActivity
import com.quaratix.tv.QsaiApp
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.delay
import org.json.JSONArray
import org.json.JSONObject
import kotlin.coroutines.Continuation

/**
 * Suspend work for several screens and components; [kind] selects which body runs against [target].
 * For kind 14, [label] is the item index to jump to.
 */
internal class CoroutineTask @JvmOverloads constructor(
    private val target: Any?,
    continuation: Continuation<*>?,
    private val kind: Int,
    private val label: Int = 0,
) : suspend (CoroutineScope) -> Any? {
    /**
     * Delegates to run, so an instance can be passed anywhere a suspend (CoroutineScope) -> Any?
     * block is expected; no branch reads the scope.
     */
    override suspend fun invoke(scope: CoroutineScope): Any? = run(scope)

    @OptIn(ExperimentalCoroutinesApi::class)
    suspend fun run(scope: CoroutineScope): Any? {
        // Each branch casts target to its own type, so a target of the wrong type throws
        // ClassCastException. Kinds other than 0, 4, 9 and 13 do nothing and return Unit.
        when (kind) {
            0 -> {
                // delay is cancellable, so if this coroutine is cancelled within the 500 ms wait
                // the snapshot is never written.
                delay(500)
                saveCategoryDiskCache(target as DiskSnapshot)
            }
            4 -> {
                // The callback gets System.nanoTime() after roughly one 60 Hz frame (16 ms). Its
                // result is returned, which makes this the only branch that returns something
                // other than Unit.
                val callback = target as (Long) -> Any?
                delay(16)
                return callback(System.nanoTime())
            }
            9 -> {
                val activity = target as MainActivity
                // Runs only while the loading flag is set. It polls once per frame until
                // FullscreenPlayerActivity.resumed turns true, then clears the flag. If resumed
                // never becomes true, the loop lasts until the coroutine is cancelled.
                // withFrameNanos needs a MonotonicFrameClock in the coroutine context.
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
            13 -> {
                // Same cancellable 500 ms wait as kind 0, but for the series snapshot type.
                delay(500)
                persistSeriesCache(target as app.catalog2.DiskSnapshot)
            }
        }
        return Unit
    }

    private fun saveCategoryDiskCache(c : DiskSnapshot) {
        val portalKey = c.portalKey
        val categories = c.categories
        val streamsByCategoryId = c.streamsByCategoryId
        try {
            // The preference key below also embeds this hash, so each portal keeps its own VOD
            // entry.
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
                    // Each category id maps to its array of streams. A null posterUrl is stored as
                    // an empty string, so every entry has a string there.
                    put(categoryId, arr)
                }
            }
            // Records the save time as epoch milliseconds next to the fixed schema version.
            val root = JSONObject()
                .put("portal_hash", hash)
                .put("schema_version", 1)
                .put("ts", System.currentTimeMillis())
                .put("categories", cats)
                .put("streams", streams)
            // apply() updates the in-memory preferences at once and writes to disk in the
            // background, so a disk write failure is not seen by the catch below.
            QsaiApp.contextApp
                .getSharedPreferences("qsai_vod_disk_cache", Context.MODE_PRIVATE)
                .edit()
                .putString("vod_cache_v1_${sha256Hex(portalKey)}", root.toString())
                .apply()
            // Counts come from the snapshot's own collections, not from the JSON that was built.
            Log.d("QSAI_VOD_DISK", "SAVE OK categories=${categories.size} streamCategories=${streamsByCategoryId.size}")
        } catch (t: Throwable) {
            // A failure while building the JSON happens before putString runs, so the entry saved
            // earlier for this portal stays unchanged.
            Log.w("QSAI_VOD_DISK", "SAVE FAILED", t)
        }
    }

    private fun persistSeriesCache(snapshot :app.catalog2.DiskSnapshot  ) {
        // Any failure is logged through onFailure and not rethrown, so the caller always gets
        // Unit.
        kotlin.runCatching {
            // The portal hash here comes from SeriesCache.hashPortal, not from sha256Hex as in the
            // VOD cache.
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
            // The key is fixed, so each save replaces the previous series snapshot whatever its
            // portal. portal_hash inside the JSON is the only portal marker.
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
