/*
 * Shows the series section. SeriesUi.SeriesScreen switches between the catalogue and a series'
 * detail, and keeps the category and series name so the catalogue can come back to them.
 * SeriesDetail first lets SeriesCoroutine fill the seasons, then lets MetadataCoroutine add the
 * overview and cast, and both write into state holders that the layout reads. A tapped episode
 * plays through playEpisode's intent on Xtream portals, or through SeriesPlaybackLauncher on
 * Stalker portals. putPlaybackMetadata adds the subtitle-search extras to an intent.
 */
package app.series

import android.content.Context
import android.content.Intent
import androidx.activity.compose.BackHandler
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.catalog2.Episode
import app.catalog2.SeriesInfo
import app.catalog2.SeriesItem
import app.config.AppConfig
import app.metadata.CastMember
import app.metadata.LanguageTags
import app.metadata.MetadataCoroutine
import app.metadata.SeriesCoroutine
import app.metadata.SeriesMetadata
import app.metadata.TmdbMetadataClient
import app.model.PortalType
import com.quaratix.tv.R
import com.quaratix.tv.ui.series.SeriesEpisodePlayerActivity
import kotlinx.coroutines.launch

/** The series section of the home: the catalogue (SeriesLoader.kt's screen) and a series' seasons and episodes. */
object SeriesUi {
    /** The lock the home's back handlers take around the series selection. */
    @JvmField
    val cacheLock = Any()

    /** The same series of the same portal. */
    @JvmStatic
    fun isSameSeries(selected: SeriesItem?, series: SeriesItem): Boolean =
        selected != null && selected.id == series.id && selected.portalKey == series.portalKey

    /**
     * The catalogue, or the detail of series (one passed in from the search) or of the series
     * chosen in the catalogue; categoryId is the category it came from. Back leaves a detail opened
     * from the catalogue for the catalogue, anything else through onBack; a cast member opens
     * onOpenActor.
     */
    @JvmStatic
    @Composable
    fun SeriesScreen(series: SeriesItem?, categoryId: String?, onBack: () -> Unit, onOpenActor: (CastMember) -> Unit) {
        // Every holder is keyed on series, so a new series argument resets them all. A series
        // passed in opens its detail at once with fromList false.
        val opened = remember(series) { mutableStateOf(series) }
        val fromList = remember(series) { mutableStateOf(false) }
        val listCategory = remember(series) { mutableStateOf(categoryId ?: "") }
        val listSeries = remember(series) { mutableStateOf(series?.name ?: "") }
        val item = opened.value
        if (item != null) {
            // Back returns to the catalogue only for a detail chosen there. A detail opened from
            // the series argument leaves through onBack.
            BackHandler { if (fromList.value) opened.value = null else onBack() }
            SeriesDetail(item, onOpenActor)
        } else {
            BackHandler(onBack = onBack)
            // The package-qualified name reaches the top-level catalogue composable rather than
            // this object's own SeriesScreen. The remembered category and series name go back in,
            // so the catalogue is restored after a detail closes.
            app.series.SeriesScreen(AppConfig.portalKey(), "Series", listCategory.value, listSeries.value, onOpenSeries = { chosen, category ->
                listCategory.value = category
                listSeries.value = chosen.name
                fromList.value = true
                opened.value = chosen
            })
        }
    }
}

/**
 * Seasons and episodes of a series (SeriesCoroutine kind 4: cache, else get_series_info), then
 * its TMDB overview and cast (MetadataCoroutine kind 1). An episode plays in
 * SeriesEpisodePlayerActivity.
 */
@Composable
internal fun SeriesDetail(series: SeriesItem, onOpenActor: (CastMember) -> Unit) {
    val context = LocalContext.current
    // Each holder is keyed on series, so another series starts from no info, season 1, no
    // selection and no metadata.
    val info = remember(series) { mutableStateOf<SeriesInfo?>(null) }
    val season = remember(series) { mutableStateOf(1) }
    val selection = remember(series) { mutableStateOf<Episode?>(null) }
    val loading = remember(series) { mutableStateOf(false) }
    val status = remember(series) { mutableStateOf("") }
    // active is cleared when the series changes or the detail leaves composition. It is the flag
    // handed to MetadataCoroutine.
    val active = remember(series) { mutableStateOf(true) }
    // selected starts as the shown series and is the holder MetadataCoroutine receives.
    val selected = remember(series) { mutableStateOf<SeriesItem?>(series) }
    val metadata = remember(series) { mutableStateOf<SeriesMetadata?>(null) }
    val metadataLoading = remember(series) { mutableStateOf(false) }
    // Episode clicks launch in this scope, which ends when the detail leaves composition.
    val scope = rememberCoroutineScope()
    val playStatus = remember(series) { mutableStateOf<String?>(null) }
    DisposableEffect(series) { onDispose { active.value = false } }
    // The effect restarts when series changes, and the previous run is cancelled.
    LaunchedEffect(series) {
        // MetadataCoroutine starts only after SeriesCoroutine's invoke returns, so both calls run
        // one after the other in the same effect.
        SeriesCoroutine(series, info, season, selection, loading, status, 4).invoke(this)
        MetadataCoroutine(active, LanguageTags.currentLocaleTag(), selected, info, metadata, metadataLoading, TmdbMetadataClient()).invoke(this)
    }
    val details = info.value
    val seasons = details?.seasons ?: emptyList()
    // The episodes are those of the season whose number equals the selected one. When no season
    // carries that number, for example when the seasons start at 0 and the selection is still 1,
    // the list stays empty until a season button is pressed.
    val episodes = seasons.firstOrNull { it.seasonNumber == season.value }?.episodes ?: emptyList()
    Column(Modifier.fillMaxSize().background(Color(0xFF101418)).padding(32.dp), verticalArrangement = Arrangement.spacedBy(12.dp)) {
        Text(details?.name ?: series.name, color = Color.White)
        (metadata.value?.overview ?: details?.plot ?: series.plot)?.let { Text(it, color = Color(0xFFB0BEC5)) }
        // A blank status shows nothing.
        if (status.value.isNotBlank()) Text(status.value, color = Color(0xFFB0BEC5))
        // playStatus is written by SeriesPlaybackLauncher, and a null or blank value shows
        // nothing.
        playStatus.value?.takeIf { it.isNotBlank() }?.let { Text(it, color = Color(0xFFB0BEC5)) }
        // Only CastMember values from the metadata's cast become buttons, so the row is hidden
        // when none are left.
        val cast = metadata.value?.cast?.filterIsInstance<CastMember>() ?: emptyList()
        if (cast.isNotEmpty()) {
            LazyRow(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
                items(cast) { member -> OutlinedButton(onClick = { onOpenActor(member) }) { Text(member.name, color = Color.White) } }
            }
        }
        // The message needs loaded details. Because all is true on an empty list, a series with no
        // seasons shows it too.
        if (details != null && seasons.all { it.episodes.isEmpty() }) {
            Text(stringResource(R.string.series_no_episodes), color = Color(0xFFB0BEC5))
        }
        // The selected season's button is drawn green, and the others are grey.
        LazyRow(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
            items(seasons) { entry ->
                Button(
                    onClick = { season.value = entry.seasonNumber },
                    colors = ButtonDefaults.buttonColors(containerColor = if (entry.seasonNumber == season.value) Color(0xFF2E7D32) else Color(0xFF37474F)),
                ) { Text(stringResource(R.string.series_season, entry.seasonNumber), color = Color.White) }
            }
        }
        // weight(1f) gives the episode list the Column's remaining height, so the list scrolls
        // below the fixed rows.
        LazyColumn(Modifier.weight(1f), verticalArrangement = Arrangement.spacedBy(8.dp)) {
            items(episodes) { episode ->
                Button(onClick = {
                    // A Stalker episode's command plays through its link (create_link) in the movie player.
                    if (AppConfig.portalType == PortalType.STALKER) scope.launch {
                        // Stalker episodes carry a command instead of a stream URL, so the
                        // launcher gets the portal key and the trimmed base to resolve it. It also
                        // gets playStatus and loading to report progress.
                        SeriesPlaybackLauncher(context, episode, series, playStatus, loading, info, AppConfig.currentPortalKey(), AppConfig.baseUrl.trim()).invoke()
                    } else playEpisode(context, episode)
                }, modifier = Modifier.fillMaxWidth()) {
                    // The label is formatted from the resource with the episode number and title.
                    Text(stringResource(R.string.series_episode, episode.episodeNumber, episode.title))
                }
            }
        }
    }
}

private fun playEpisode(context: Context, episode: Episode) {
    // The intent carries the episode's streamUrl, which fetchSeriesInfo builds for Xtream episodes
    // as base/series/user/pass/id.extension.
    context.startActivity(
        Intent(context, SeriesEpisodePlayerActivity::class.java)
            .putExtra("extra_episode_id", episode.id)
            .putExtra("extra_title", episode.title)
            .putExtra("extra_season_number", episode.seasonNumber)
            .putExtra("extra_episode_number", episode.episodeNumber)
            .putExtra("extra_container_extension", episode.containerExtension)
            .putExtra("extra_stream_url", episode.streamUrl)
    )
}

/**
 * An episode's subtitle-search extras for the movie player (SeriesPlaybackLauncher): its series'
 * clean title, the episode's and series' ids, season, episode and the series' year when known.
 */
fun putPlaybackMetadata(intent: Intent, title: String, seriesId: String, episodeId: String, season: Int, episode: Int, year: Int?) {
    // The subtitle content id is the episode id, while the series id goes in its own extra.
    intent.putExtra("extra_subtitle_content_type", "series")
        .putExtra("extra_subtitle_title", title)
        .putExtra("extra_subtitle_content_id", episodeId)
        .putExtra("extra_series_id", seriesId)
        .putExtra("extra_season_number", season)
        .putExtra("extra_episode_number", episode)
    // A null year leaves the extra out entirely, so no placeholder value is sent.
    if (year != null) intent.putExtra("extra_subtitle_year", year)
}
