@file:JvmName("SearchScreenKt")

package app.actor

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Text
import androidx.compose.material3.TextField
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.catalog.StreamCache
import app.catalog.VodItem
import app.catalog2.SeriesCache
import app.catalog2.SeriesItem
import app.metadata.CastMember
import app.metadata.LanguageTags
import app.metadata.MetadataCache
import com.quaratix.tv.R

/**
 * The search screen that HeaderContent draws, in its plainest working form, with the rules of the
 * first commit's search (SearchScreenKt.searchScreen, left out): a query of at least two characters
 * matches the titles of the portal's movies (StreamCache) and series (SeriesCache), 30 of each; an
 * actor query (a cast member chosen in a movie's or series' details) lists the titles whose cached
 * TMDB metadata names that person, 40 of each. Opening one calls onMovie / onSeries with the item and
 * its category; typing clears the actor query (HeaderContent's StateAssignCallback).
 */
@Composable
fun SearchResults(
    title: String,
    onTitleChange: (String) -> Unit,
    onMovie: (VodItem, String) -> Unit,
    onSeries: (SeriesItem, String) -> Unit,
    onBack: () -> Unit,
    actorQuery: ActorQuery?,
) {
    BackHandler(onBack = onBack)
    val query = title.trim()
    val allMovies = remember { allMovies() }
    val allSeries = remember { allSeries() }
    val movies = remember(query, actorQuery) {
        if (actorQuery != null) allMovies.filter { (movie, _) -> hasCastMember(movieCast(movie), actorQuery) }.take(40)
        else if (query.length < 2) emptyList()
        else allMovies.filter { it.first.name.contains(query, ignoreCase = true) }.take(30)
    }
    val series = remember(query, actorQuery) {
        if (actorQuery != null) allSeries.filter { (item, _) -> hasCastMember(seriesCast(item), actorQuery) }.take(40)
        else if (query.length < 2) emptyList()
        else allSeries.filter { it.first.name.contains(query, ignoreCase = true) }.take(30)
    }
    Column(
        Modifier.fillMaxSize().background(Color(0xFF101418)).padding(32.dp),
        verticalArrangement = Arrangement.spacedBy(12.dp),
    ) {
        TextField(value = title, onValueChange = onTitleChange, label = { Text(stringResource(R.string.search_hint)) })
        if ((actorQuery != null || query.length >= 2) && movies.isEmpty() && series.isEmpty()) {
            Text(stringResource(R.string.search_no_results), color = Color(0xFFB0BEC5))
        }
        LazyColumn(verticalArrangement = Arrangement.spacedBy(6.dp)) {
            items(movies) { (movie, categoryId) ->
                OutlinedButton(onClick = { onMovie(movie, categoryId) }) { Text(movie.name, color = Color.White) }
            }
            items(series) { (item, categoryId) ->
                OutlinedButton(onClick = { onSeries(item, categoryId) }) { Text(item.name, color = Color.White) }
            }
        }
    }
}

/** Every movie of the catalogue with its category, once each. */
private fun allMovies(): List<Pair<VodItem, String>> {
    val streams = StreamCache.INSTANCE.snapshotOrEmpty().streamsByCategoryId as Map<*, *>
    return streams.flatMap { (categoryId, items) ->
        (items as List<*>).filterIsInstance<VodItem>().map { it to categoryId.toString() }
    }.distinctBy { it.first.id }
}

/** Every series of the catalogue with its category, once each. */
private fun allSeries(): List<Pair<SeriesItem, String>> {
    val byCategory = SeriesCache.INSTANCE.snapshotOrEmpty().seriesByCategoryId as Map<*, *>
    return byCategory.flatMap { (categoryId, items) ->
        (items as List<*>).filterIsInstance<SeriesItem>().map { it to categoryId.toString() }
    }.distinctBy { it.first.id }
}

/** The cast of the movie's metadata that the shared repository (StreamCache.lock) already holds. */
private fun movieCast(movie: VodItem): List<*>? =
    StreamCache.lock.cache.movies[MetadataCache.keyFor(movie, LanguageTags.currentLocaleTag())]?.cast

private fun seriesCast(series: SeriesItem): List<*>? =
    SeriesCache.INSTANCE.getTmdbInfo(series.id, LanguageTags.currentLocaleTag())?.cast

/** A cast member is the person by TMDB id, or by name. */
private fun hasCastMember(cast: List<*>?, actor: ActorQuery): Boolean =
    cast.orEmpty().filterIsInstance<CastMember>().any { member ->
        actor.personId != null && member.id == actor.personId || member.name.trim().equals(actor.name.trim(), ignoreCase = true)
    }
