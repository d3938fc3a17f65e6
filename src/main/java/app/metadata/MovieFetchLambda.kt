/*
 * Runs one movie metadata fetch as a callable. Case 0 calls TmdbMetadataClient directly on the IO
 * dispatcher, other cases use the repository's cached path, and any exception becomes null.
 */
package app.metadata

import app.catalog.VodItem
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class MovieFetchLambda(
    private val caseId: Int,
    private val repository: MovieRepository,
    private val movie: VodItem
) {
    suspend operator fun invoke(): VodMetadata? = if (caseId == 0) {
        runCatching { withContext(Dispatchers.IO) { (repository.metadataSource as TmdbMetadataClient).fetchMovieDetails(movie) } }.getOrNull()
    } else {
        runCatching { repository.fetchMetadata(movie) }.getOrNull()
    }
}
