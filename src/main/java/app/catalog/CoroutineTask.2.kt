/*
 * Runs the suspend body of a coroutine task chosen by its kind, and drives the live-TV initial
 * load screen. runLeftOutKind casts the target to the type its kind expects and runs that body.
 * Kind 5 is the only one that returns a value; every other kind returns Unit. Kinds 7 and 12 keep
 * running until their coroutine is cancelled or throws. runLiveTvInitialLoad shows the screen's
 * initial state, loads on the IO dispatcher while passing each progress state to the screen, then
 * shows a complete state, waits briefly and hands off to MainActivity; on failure it shows an
 * error state instead.
 */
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
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.mapLatest
import kotlinx.coroutines.withContext
import org.json.JSONArray
import org.json.JSONObject

// Left out of the build (see build/left-out.txt): the kinds of CoroutineTask whose bodies reach classes
// that are not built yet, moved here unchanged from CoroutineTask.kt.
internal suspend fun CoroutineTask.runLeftOutKind(kind: Int, target: Any?, label: Int): Any? {
        // Each branch casts target to its own type, so a target of the wrong type throws
        // ClassCastException. label is read only by the else branch, where it is the index to
        // scroll to.
        when (kind) {
            1 -> {
                val slot = target as JobSlot
                // coroutineScope makes this kind return only after the scope, and any coroutine
                // started in it, has completed.
                coroutineScope { slot.runJob() }
            }
            2 -> runLiveTvInitialLoad(target as LiveTvInitialLoadActivity)
            3 -> {
                val viewModel = target as LiveTvViewModel
                viewModel.channelStore.bootstrapRun { viewModel.bootstrapChannels() }
            }
            5 -> return MovieRepository.metadataLoader.load(target as EpgDedupKey)
            6 -> {
                // The policy is released only after waiting for the next frame.
                withFrameNanos { }
                (target as ChannelPolicy).release()
            }
            7 -> {
                val feed = target as MetadataFeed
                // snapshotFlow emits again whenever Compose state read by currentQuery changes.
                // mapLatest cancels the load for an older query when a newer one arrives, so only
                // the latest result reaches show. The flow never completes on its own.
                snapshotFlow { feed.currentQuery() }
                    .mapLatest { query -> feed.load(query) }
                    .collect { result -> feed.show(result) }
            }
            8 -> {
                val provider = target as StalkerApiProvider
                provider.refreshAction(provider)
            }
            10 -> {
                val adapter = target as CallbackAdapter
                var firstCount = 0
                var secondCount = 0
                var thirdCount = 0
                // The three counters last for the whole collection, and each event reports all
                // three totals. For example, events in slots 0, 1 and 5 give onCounts(1,0,0), then
                // (1,1,0), then (1,1,1), because any slot other than 0 or 1 counts as third.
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
                // Each received signal leads to an overlay refresh, but only while an overlay is
                // set.
                while (true) {
                    task.signals?.receive()
                    if (task.overlay != null) {
                        // Waits for the next frame before the overlay refreshes.
                        withFrameMillis { }
                        task.overlay?.refresh()
                    }
                }
            }
            else -> {
                val state = target as ListScrollState
                val position = state.position
                // Item animations are reset only when the list is not already at the target. At
                // index 3 with offset 0 and label 3 nothing resets; at offset 12 it does.
                if (position.index.get() != label || position.offset.get() != 0) {
                    state.itemAnimations.reset()
                }
                position.request(label, 0)
                position.lastKey = null
                // Remeasures so the requested position takes effect, provided a remeasurer is
                // attached.
                state.remeasurer?.remeasure()
            }
        }
        return Unit
}

internal suspend fun runLiveTvInitialLoad(a : LiveTvInitialLoadActivity) {
        a.setUiState(a.buildInitialState())
        try {
            val loader = LiveTvLoader(a)
            // The loader's progress states go straight to the screen.
            val onProgress: (LiveTvInitialLoadUiState) -> Unit = { state -> a.setUiState(state) }
            withContext(Dispatchers.IO) { loader.load(onProgress) }
            // The complete state keeps the last title, detail and error message, and forces
            // progress to 1 and complete to true.
            a.uiState.value.let {
                a.setUiState(
                    LiveTvInitialLoadUiState(
                        progress = 1f,
                        title = it.title,
                        detail = it.detail,
                        errorMessage = it.errorMessage,
                        complete = true,
                    ),
                )
            }
            delay(900) // Brief complete-state hold before handoff.
            // CLEAR_TASK together with NEW_TASK starts MainActivity in a fresh task, so this
            // activity's task does not stay underneath it.
            val intent = Intent(a, MainActivity::class.java)
                .putExtra("portal_load_handoff", true)
                .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK)
            a.startActivity(intent)
            a.finish()
        } catch (e: CancellationException) {
            throw e
        } catch (t: Throwable) {
            // The error state has progress 1 and complete false. Its message falls back to the
            // exception's simple class name when the message is null.
            a.loadStarted = false
            a.setUiState(
                LiveTvInitialLoadUiState(
                    progress = 1f,
                    title = a.getString( R.string.portal_setup_loading_live_tv_error),
                    detail = a.getString (R.string.portal_setup_loading_live_tv_error_detail),
                    errorMessage = t.message ?: t::class.java.simpleName,
                    complete = false,
                ),
            )
        }
    }

