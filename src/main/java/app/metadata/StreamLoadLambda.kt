/*
 * Turns one TMDB season response into a SeasonMetadata, choosing the work by caseId from untyped
 * constructor arguments. Case 0 casts those arguments to their roles and has the client fetch the
 * season JSON. It keeps only non-blank, non-placeholder text, turns image paths into full URLs and
 * keys episodes by episode number in response order. Failures inside runCatching, such as a fetch
 * or JSON error, give null. A failed argument cast or any other caseId throws instead.
 */
package app.metadata

import android.util.Log
import org.json.JSONObject

class StreamLoadLambda(
    private val caseId: Int,
    private val page: Int,
    private val source: Any?,
    private val key: Any?,
    private val target: Any?,
    private val extra: Any?
) {
    suspend operator fun invoke(): Any? = when (caseId) {
        0 -> {
            // These casts run before runCatching, so a mismatched argument throws
            // ClassCastException rather than returning null.
            val client = source as TmdbMetadataClient
            val showId = key as String
            val tmdbId = extra as Int
            val seasonNumber = page
            val language = target as String
            runCatching {
                val payload = client.fetchJson(
                    TmdbMetadataClient.buildSeasonUrl(tmdbId, seasonNumber, showId, language)
                )
                val root = JSONObject(payload)
                // Blank overviews and placeholder overviews both become null.
                val seasonOverview = root.optString("overview").trim().takeIf {
                    it.isNotEmpty() && !TmdbMetadataClient.isPlaceholderOverview(it)
                }
                val posterPath = root.optString("poster_path").trim().takeIf { it.isNotEmpty() }
                val episodesJson = root.optJSONArray("episodes")
                val episodes = linkedMapOf<Int, TmdbEpisodeMetadata>()
                if (episodesJson != null) {
                    for (i in 0 until episodesJson.length()) {
                        val ep = episodesJson.optJSONObject(i) ?: continue
                        // Episodes without a positive number are skipped. A repeated number
                        // overwrites the earlier entry but keeps its first position in the linked
                        // map.
                        val episodeNumber = ep.optInt("episode_number").takeIf { it > 0 } ?: continue
                        // Falls back to the requested season when the episode has no positive
                        // season_number, so a request for season 3 with that field absent gives 3.
                        val responseSeasonNumber = ep.optInt("season_number").takeIf { it > 0 } ?: seasonNumber
                        val title = ep.optString("name").trim().takeIf { it.isNotEmpty() }
                        val episodeOverview = ep.optString("overview").trim().takeIf {
                            it.isNotEmpty() && !TmdbMetadataClient.isPlaceholderOverview(it)
                        }
                        val stillPath = ep.optString("still_path").trim().takeIf { it.isNotEmpty() }
                        // A zero or absent runtime becomes null instead of 0.
                        val runtime = ep.optInt("runtime").takeIf { it > 0 }
                        // Still paths get the w500 image base prepended, and a missing still
                        // leaves stillUrl null.
                        episodes[episodeNumber] = TmdbEpisodeMetadata(
                            responseSeasonNumber,
                            episodeNumber,
                            title,
                            episodeOverview,
                            stillPath?.let { "https://image.tmdb.org/t/p/w500$it" },
                            runtime
                        )
                    }
                }
                // These counts are only used in the log line below.
                val episodesWithTitle = episodes.values.count { !it.title.isNullOrBlank() }
                val episodesWithOverview = episodes.values.count { !it.overview.isNullOrBlank() }
                val episodesWithStill = episodes.values.count { !it.stillUrl.isNullOrBlank() }
                Log.d(
                    "ACMETV_TMDB_SEASON",
                    "season_fetched tmdbId=$tmdbId lang=$language season=$seasonNumber episodeCount=${episodes.size} episodesWithOverview=$episodesWithOverview episodesWithStill=$episodesWithStill episodesWithTitle=$episodesWithTitle"
                )

                // The season number is always the requested one, even if episodes report another.
                // The poster gets the w1280 base.
                SeasonMetadata(
                    seasonNumber,
                    seasonOverview,
                    posterPath?.let { "https://image.tmdb.org/t/p/w1280$it" },
                    episodes
                )
            }.getOrNull()
        }
        // The other cases stay in StreamLoadLambda.2.kt until the classes they reach are built.
        else -> throw IllegalArgumentException("StreamLoadLambda case $caseId is left out of the build")
    }
}
