/*
 * Starts one fetch per genre in the given scope on the IO dispatcher and waits for all of them.
 * The results come back in the set's iteration order. Concurrency and progress are governed inside
 * fetchChannels by the shared semaphore, counter and genre set.
 */
package app.channels

import app.stalker.StalkerRepository
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.sync.Semaphore
import java.util.concurrent.atomic.AtomicInteger

/**
 * awaitAll rethrows the first exception, but fetchChannels turns ordinary failures into results,
 * so only cancellation propagates here.
 */
internal suspend fun fetchAllGenres(
    scope: CoroutineScope,
    genreSet: Set<String>,
    semaphore: Semaphore,
    country: String,
    initialWindowPages: Int,
    repository: StalkerRepository?,
    viewModel: LiveTvViewModel,
    isGermany: Boolean,
    titlesByGenre: Map<String, String>,
    tag: String,
    counter: AtomicInteger,
): List<CategoryLoadResult> = genreSet.map { genreId -> scope.async(Dispatchers.IO) { fetchChannels(semaphore, country, genreId, initialWindowPages, repository, viewModel, isGermany, titlesByGenre, tag, counter, genreSet) } }.awaitAll()
