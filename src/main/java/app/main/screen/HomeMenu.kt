package app.main.screen

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.Button
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.home.RecentlyWatchedChannelUiModel
import com.quaratix.tv.R

/**
 * The home in its plainest form, in place of the home tree (CatalogItemMapper.CatalogContent, not
 * built): the portal's name, one entry per section over HomeScreen's actions (live TV through
 * SectionAction 0, movies and series through PairedToggleAction, search through BackHandlerAction 9,
 * the portal list through MainActivityAction 1) and the recently watched channels
 * (ChannelClickHandler opens live TV on one).
 */
@Composable
fun HomeMenu(
    sourceName: String,
    recentlyWatched: List<RecentlyWatchedChannelUiModel>,
    onChannelClick: (RecentlyWatchedChannelUiModel) -> Unit,
    onLiveTv: () -> Unit,
    onMovies: () -> Unit,
    onSeries: () -> Unit,
    onSearch: () -> Unit,
    onPortal: () -> Unit,
) {
    Column(
        Modifier.fillMaxSize().background(Color(0xFF101418)).padding(48.dp),
        verticalArrangement = Arrangement.spacedBy(24.dp),
    ) {
        Text(sourceName, color = Color.White)
        Row(horizontalArrangement = Arrangement.spacedBy(16.dp)) {
            Button(onClick = onLiveTv) { Text(stringResource(R.string.home_live_tv)) }
            Button(onClick = onMovies) { Text(stringResource(R.string.home_movies)) }
            Button(onClick = onSeries) { Text(stringResource(R.string.home_series)) }
            Button(onClick = onSearch) { Text(stringResource(R.string.home_search)) }
            OutlinedButton(onClick = onPortal) { Text(stringResource(R.string.home_portal)) }
        }
        if (recentlyWatched.isNotEmpty()) {
            Text(stringResource(R.string.home_recently_watched), color = Color(0xFFB0BEC5))
            LazyRow(horizontalArrangement = Arrangement.spacedBy(12.dp)) {
                items(recentlyWatched) { channel ->
                    OutlinedButton(onClick = { onChannelClick(channel) }) { Text(channel.channelName) }
                }
            }
        }
    }
}
