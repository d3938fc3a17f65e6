/*
 * Checks TMDB lookups for movies and series against the server from TmdbStandIn.start, which is
 * started per test with a key. Before each test, the qsai_tmdb_settings preferences are given that
 * server's API base and the key, so repository lookups go to it. MovieRepository.fetchMetadata
 * returns null for unknown or weakly matching titles, and otherwise the match with poster, trailer
 * and cast. MetadataCoroutine builds SeriesMetadata holding only the requested seasons the server
 * has.
 */
package app.metadata

import app.catalog.VodItem
import com.quaratix.tv.QsaiApp
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import tmdb.TmdbStandIn

@RunWith(RobolectricTestRunner::class)
class TmdbMetadataTest {
    private lateinit var tmdb: TmdbStandIn

    @Before
    fun pointTmdbAtStandIn() {
        tmdb = TmdbStandIn.start("stand-in-key")
        // Mode 0 is MODE_PRIVATE. commit() writes synchronously, so the settings are in place
        // before any lookup reads them.
        QsaiApp.appContext.getSharedPreferences("qsai_tmdb_settings", 0).edit()
            .putString("api_base", tmdb.apiBase()).putString("api_key", "stand-in-key").commit()
    }

    @After
    fun stop() = tmdb.stop()

    /**
     * Only the id and the raw name vary; the name carries the prefix and tags that title cleaning
     * must strip.
     */
    private fun movie(id: String, name: String) = VodItem(id, name, null, "mkv", "portal-a", "")

    @Test
    fun movieIsLookedUpByItsCleanedTitleWithTrailerAndCast() {
        // The raw name "EN | Harbor Lights - 2019 4K" must reduce to the title Harbor Lights and
        // the year 2019, dropping the prefix before the bar, the dash and the quality tag.
        val metadata = runBlocking { MovieRepository().fetchMetadata(movie("7", "EN | Harbor Lights - 2019 4K")) }!!
        assertEquals(41001, metadata.tmdbId)
        assertEquals("Harbor Lights", metadata.canonicalTitle)
        assertEquals(2019, metadata.year)
        // Image paths are joined to the TMDB image host at size w1280 for posters and w185 for
        // cast. A cast member without a profile image keeps null.
        assertEquals("https://image.tmdb.org/t/p/w1280/harbor-lights-poster.jpg", metadata.posterUrl)
        // Official YouTube trailers rank before teasers and unofficial ones; other sites are ignored.
        assertEquals("hl-trailer-04", metadata.trailerKey)
        assertEquals(
            listOf(CastMember(9101, "Mara Quell", "https://image.tmdb.org/t/p/w185/mara-quell.jpg"), CastMember(9102, "Tobin Reyes", null)),
            metadata.cast,
        )
    }

    @Test
    fun unknownOrWeaklyMatchingTitlesGiveNoMetadata() {
        val repository = MovieRepository()
        // A title with no match at all yields null rather than throwing.
        assertNull(runBlocking { repository.fetchMetadata(movie("8", "Completely Unknown Film")) })
        // "Lights Harbor" only overlaps word-wise with the Harbor Lights films: below the 0.78 threshold.
        assertNull(runBlocking { repository.fetchMetadata(movie("9", "Lights Harbor")) })
    }

    @Test
    fun seriesIsLookedUpWithItsSeasonsAndCast() {
        val metadata = runBlocking {
            // Seasons 1 to 3 are requested, and the result is cast to SeriesMetadata.
            MetadataCoroutine("Glass Valley (2020)", TmdbMetadataClient(), arrayListOf(1, 2, 3)).invoke(this)
        } as SeriesMetadata
        assertEquals(52001, metadata.tmdbId)
        assertEquals("https://image.tmdb.org/t/p/w1280/glass-valley-backdrop.jpg", metadata.backdropUrl)
        // Season 3 does not exist; season 2's placeholder overview and blank fields become null.
        assertEquals(setOf(1, 2), metadata.seasons.keys)
        val first = metadata.seasons[1] as SeasonMetadata
        assertEquals("The furnace relights after twenty years.", first.overview)
        // Episode 2 of season 1 keeps its numbers and title, and its missing fields are null.
        assertEquals(
            TmdbEpisodeMetadata(1, 2, "Sand and Ash", null, null, null),
            first.episodes[2],
        )
        val second = metadata.seasons[2] as SeasonMetadata
        assertNull(second.overview)
        assertNull(second.posterUrl)
        assertEquals("Cullet", (second.episodes[1] as TmdbEpisodeMetadata).title)
        assertEquals(listOf("Rhea Lindqvist", "Omar Sadeq"), metadata.cast.map { (it as CastMember).name })
    }
}
