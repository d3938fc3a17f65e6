package app.livetv.load

import android.content.Context
import android.content.Intent
import app.blueprint.ClassifierApi
import app.channels.LiveTvDefaultsProvider
import app.portal.LiveTvInitialLoadUiState
import app.xtream.XtreamLiveCategory
import com.quaratix.tv.MainActivity
import com.quaratix.tv.R
import com.quaratix.tv.login.LiveTvInitialLoadActivity
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext

/**
 * The initial live-TV load that LiveTvInitialLoadActivity.startInitialLoad launches (CoroutineTask's
 * kind 2, moved here): runs LiveTvLoadCoroutine over the active portal's live categories, holds
 * the complete state briefly and hands off to the home, or shows the error with its retry.
 */
class InitialLoadTask(private val activity: LiveTvInitialLoadActivity) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = runLiveTvInitialLoad(activity)

    private suspend fun runLiveTvInitialLoad(a : LiveTvInitialLoadActivity) {
        a.setUiState(a.buildInitialState())
        try {
            val onProgress: (LiveTvInitialLoadUiState) -> Unit = { state -> a.setUiState(state) }
            // Suspends here until the whole load finishes on the IO dispatcher.
            withContext(Dispatchers.IO) { LiveTvLoadCoroutine.run(a, a.applicationContext, ::fetchLiveCategories) }
            // Keeps the last reported title, detail and error, and marks the load complete at full
            // progress.
            a.uiState.value.let {
                a.setUiState(
                    LiveTvInitialLoadUiState(
                        1f,
                        it.title,
                        it.detail,
                        it.errorMessage,
                        true,
                    ),
                )
            }
            delay(900) // Brief complete-state hold before handoff.
            val intent = Intent(a, MainActivity::class.java)
                .putExtra("portal_load_handoff", true)
                .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK)
            a.startActivity(intent)
            a.finish()
        } catch (e: CancellationException) {
            throw e
        } catch (t: Throwable) {
            // Cleared so the failed load is no longer marked as started.
            a.loadStarted = false
            a.setUiState(
                LiveTvInitialLoadUiState(
                    1f,
                    a.getString( R.string.portal_setup_loading_live_tv_error),
                    a.getString (R.string.portal_setup_loading_live_tv_error_detail),
                    t.message ?: t::class.java.simpleName,
                    false,
                ),
            )
        }
    }

    /**
     * The live categories of the session's portal (AppConfig, set by LiveTvLoadCoroutine), through
     * its portal type's repository.
     */
    private suspend fun fetchLiveCategories(context: Context): List<XtreamLiveCategory> {
        val repository = LiveTvDefaultsProvider(11).invoke() as ClassifierApi
        return repository.loadAll()
    }
}
