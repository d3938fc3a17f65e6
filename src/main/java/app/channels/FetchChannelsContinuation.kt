/*
 * Loads one category's streams and turns each stream into a Channel, holding a permit of the
 * shared semaphore for the whole attempt. Errors become a CategoryLoadResult carrying a message
 * and no channels, while cancellation propagates. After every attempt, the finally block advances
 * the shared counter and publishes country progress, unless the coroutine is cancelled or the
 * country request is stale.
 */
package app.channels

import android.util.Log
import app.config.AppConfig
import app.blueprint.ClassifierApi
import app.model.PortalType
import app.stalker.StalkerRepository
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.currentCoroutineContext
import kotlinx.coroutines.isActive
import kotlinx.coroutines.sync.Semaphore
import kotlinx.coroutines.sync.withPermit
import kotlinx.coroutines.withContext
import java.util.concurrent.atomic.AtomicInteger

internal suspend fun fetchChannels(
    semaphore: Semaphore,
    country: String,
    categoryId: String,
    initialWindowPages: Int,
    repository: StalkerRepository?,
    viewModel: LiveTvViewModel,
    isGermany: Boolean,
    titlesByGenre: Map<String, String>,
    tag: String,
    counter: AtomicInteger,
    genreSet: Set<String>,
): CategoryLoadResult {
    // The permit covers the network call and the finally block, so no more categories load at once
    // than the semaphore allows.
    semaphore.withPermit {
        try {
            Log.d("QSAI_LiveTvVM", "STREAMS START: country=$country categoryId=$categoryId initialWindowPages=$initialWindowPages")
            // A supplied repository is used through its ClassifierApi view on the IO dispatcher;
            // without one, the view model's backend serves the same call.
            val streams = if (repository != null) withContext(Dispatchers.IO) { (repository as ClassifierApi).loadRules(categoryId) } else viewModel.backend.loadRules(categoryId)
            val channels = streams.map { stream ->
                val inputUrl = if (viewModel.backend is StalkerRepository || AppConfig.portalType == PortalType.STALKER) "stalker://stream/${stream.streamId.trim()}" else viewModel.backend.resolveLabel(stream.streamId, stream.containerExtension ?: "")
                Channel(stream.streamId, stream.name, inputUrl, stream.streamIcon, stream.containerExtension, stream.epgChannelId, stream.hasReplay, categoryId, stream.streamCommand, null)
            }
            // The Germany branch only logs and leaves the channel list unchanged.
            if (isGermany) {
                val genreTitle = titlesByGenre[categoryId] ?: ""
                Log.d("QSAI_GERMANY_DEBUG", "germany_fetch_result title=$genreTitle genreId=$categoryId fetchedChannelCount=${channels.size}")
                if (channels.isEmpty()) {
                    Log.d("QSAI_GERMANY_DEBUG", "germany_merge_action title=${titlesByGenre[categoryId] ?: ""} genreId=$categoryId action=fetched_empty")
                } else {
                    Log.d("QSAI_GERMANY_DEBUG", "germany_merge_action title=${titlesByGenre[categoryId] ?: ""} genreId=$categoryId action=added_raw_category_channels")
                }
            }
            Log.d("QSAI_LiveTvVM", "STREAMS OK: country=$country categoryId=$categoryId streams=${streams.size} channels=${channels.size} maxPageRequestedDuringInitialLoad=$initialWindowPages")
            // Returning still runs the finally block before the permit is released. With four
            // genres, the third category to finish publishes CountryLoadProgress(3, 4).
            return CategoryLoadResult(categoryId, null, channels)
        } catch (e: CancellationException) {
            // Rethrown so that cancellation is not reported as a failed category.
            throw e
        } catch (t: Throwable) {
            Log.e("QSAI_LiveTvVM", "STREAMS FAIL: country=$country categoryId=$categoryId", t)
            if (isGermany) {
                Log.d("QSAI_GERMANY_DEBUG", "germany_fetch_result title=${titlesByGenre[categoryId] ?: ""} genreId=$categoryId fetchedChannelCount=0")
                Log.d("QSAI_GERMANY_DEBUG", "germany_merge_action title=${titlesByGenre[categoryId] ?: ""} genreId=$categoryId action=fetch_failed")
            }
            // When the exception has no message, its simple class name becomes the error text.
            return CategoryLoadResult(categoryId, t.message ?: t::class.java.simpleName, emptyList<Channel>())
        } finally {
            // Progress is reported whether the category loaded or failed.
            if (currentCoroutineContext().isActive && !viewModel.isStaleCountryRequest(country, tag)) viewModel.countryProgressFlow.value = CountryLoadProgress(counter.incrementAndGet(), genreSet.size)
        }
    }
}
