/*
 * Returns movie metadata from a map in MetadataCache, keyed by movie and current locale tag. On a
 * miss it fetches through MovieFetchLambda. A non-null result is stored, and a null result removes
 * the key, so the next call asks the provider again.
 */
package app.metadata

import android.util.Log
import app.catalog.VodItem
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class MovieRepository {
    /**
     * MovieFetchLambda case 0 casts this to TmdbMetadataClient, so it must stay that type.
     */
    val metadataSource: MetadataProvider = TmdbMetadataClient()
    val cache = MetadataCache()

    suspend fun fetchMetadata(movie: VodItem): VodMetadata? {
        val language = LanguageTags.currentLocaleTag()
        val movies = cache.movies
        // The language is part of the key, so after a locale change the old entry is not used and
        // the movie is fetched again.
        val cacheKey = MetadataCache.keyFor(movie, language)
        // Only a stored non-null entry counts as a cache hit.
        if (movies.containsKey(cacheKey) && movies[cacheKey] != null) {
            val cached = movies[MetadataCache.keyFor(movie, language)]
            Log.d("ACMETV_TMDB", "repository cacheHit=true tmdbLanguage=$language metadataPresent=${cached != null}")
            return cached
        }
        Log.d("ACMETV_TMDB", "repository cacheHit=false tmdbLanguage=$language providerCalled=true")
        // Case 0 calls the client directly, because the other case calls fetchMetadata and would
        // come back into this method.
        val metadata = withContext(Dispatchers.IO) {
            MovieFetchLambda(
                caseId = 0,
                repository = this@MovieRepository,
                movie = movie
            )()
        }
        if (metadata == null) {
            movies.remove(cacheKey)
        } else {
            movies[cacheKey] = metadata
        }
        Log.d(
            "ACMETV_TMDB",
            "repository cached=${if (metadata != null) "metadata" else "null"} tmdbLanguage=$language backdropPresent=${!metadata?.backdropUrl.isNullOrBlank()} overviewPresent=${!metadata?.overview.isNullOrBlank()}"
        )
        return metadata
    }
}
