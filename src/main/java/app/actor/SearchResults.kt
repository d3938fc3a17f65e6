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
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.catalog.StreamCache
import app.catalog.VodItem
import app.catalog2.SeriesCache
import app.catalog2.SeriesItem
import com.quaratix.tv.R

/**
 * The search screen that HeaderContent draws, in its plainest working form: a query field over the
 * title, and the movies (StreamCache) and series (SeriesCache) of the portal whose names contain
 * it; opening one calls onMovie / onSeries with the item and its category. An actor query (a cast
 * member chosen in a movie's or series' details) fills the field with the person's name.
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
    val movies = if (query.isEmpty()) emptyList() else matchingMovies(query)
    val series = if (query.isEmpty()) emptyList() else matchingSeries(query)
    Column(
        Modifier.fillMaxSize().background(Color(0xFF101418)).padding(32.dp),
        verticalArrangement = Arrangement.spacedBy(12.dp),
    ) {
        TextField(value = title, onValueChange = onTitleChange, label = { Text(stringResource(R.string.search_hint)) })
        if (actorQuery != null) Text(actorQuery.name, color = Color(0xFFB0BEC5))
        if (query.isNotEmpty() && movies.isEmpty() && series.isEmpty()) {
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

private fun matchingMovies(query: String): List<Pair<VodItem, String>> {
    val streams = StreamCache.INSTANCE.snapshotOrEmpty().streamsByCategoryId as Map<*, *>
    return streams.flatMap { (categoryId, items) ->
        (items as List<*>).filterIsInstance<VodItem>()
            .filter { it.name.contains(query, ignoreCase = true) }
            .map { it to categoryId.toString() }
    }.distinctBy { it.first.id }
}

private fun matchingSeries(query: String): List<Pair<SeriesItem, String>> {
    val byCategory = SeriesCache.INSTANCE.snapshotOrEmpty().seriesByCategoryId as Map<*, *>
    return byCategory.flatMap { (categoryId, items) ->
        (items as List<*>).filterIsInstance<SeriesItem>()
            .filter { it.name.contains(query, ignoreCase = true) }
            .map { it to categoryId.toString() }
    }.distinctBy { it.first.id }
}
