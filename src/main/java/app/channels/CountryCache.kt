package app.channels

import android.content.Context
import android.content.Intent
import androidx.activity.compose.BackHandler
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.epg.EpgEvent
import app.home.RecentlyWatchedChannelUiModel
import app.playback2.LivePlaybackController
import com.quaratix.tv.R
import com.quaratix.tv.ui.player.FullscreenPlayerActivity
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * The live-TV screen that ContentScreen draws, in its plainest working form over LiveTvViewModel:
 * countries (with favourites and the recently watched channels) → a country's subgroups → their
 * channels with the programme on now → the selected channel's guide, each programme with its day.
 * Selecting a channel plays it in the shared player; selecting the playing channel again opens it in
 * FullscreenPlayerActivity, whose CH+/CH- zap through this list. A past programme with replay plays as a replay.
 */
object CountryCache {
    private const val FAVORITES = "\u2605"
    private const val RECENT = "\u21BA"

    /**
     * onReset leaves live TV for the home; mode opens a section (favourites, sport, news, kids) and
     * onModeHandled puts it back to DEFAULT; with autoStart the channel to open (openChannel, from the
     * home's recently watched) goes to fullscreen at once, then onAutoStartHandled clears the flag;
     * onReady runs once the screen is drawn (it unblocks the remote).
     */
    @JvmStatic
    @Composable
    fun render(
        onReset: () -> Unit,
        mode: ChannelNameParser,
        autoStart: Boolean,
        onAutoStartHandled: () -> Unit,
        openChannel: RecentlyWatchedChannelUiModel?,
        onModeHandled: () -> Unit,
        onReady: () -> Unit,
        vm: LiveTvViewModel,
    ) {
        val context = LocalContext.current
        val countries by vm.countries.collectAsState()
        val subgroups by vm.subgroups.collectAsState()
        val channels by vm.channels.collectAsState()
        val favorites by vm.favorites.collectAsState()
        val events by vm.epgEvents.collectAsState()
        val loading by vm.loading.collectAsState()
        val error by vm.error.collectAsState()
        val session by vm.session.collectAsState()
        val selectedSubgroup by vm.channelStore.selectedSubgroup.collectAsState()
        val country = remember { mutableStateOf(if (mode == ChannelNameParser.FAVORITES) FAVORITES else session.countryCode) }
        val shown = when (country.value) {
            FAVORITES -> favorites
            RECENT -> recentChannels()
            else -> channels
        }

        BackHandler(onBack = onReset)
        LaunchedEffect(Unit) { onReady() }
        // CH+/CH- in fullscreen follow this screen's list only while it is shown.
        DisposableEffect(Unit) {
            onDispose {
                LivePlaybackController.primaryScreenAction = null
                LivePlaybackController.secondaryScreenAction = null
            }
        }
        // A section asked for from the home (favourites, or sport, news, kids: the matching subgroup of
        // the country once it is in) is applied once, then the mode goes back to DEFAULT.
        LaunchedEffect(subgroups, mode) {
            if (mode == ChannelNameParser.DEFAULT) return@LaunchedEffect
            val word = sectionWord(mode)
            if (word != null) {
                // Until a country's subgroups are in there is nothing to match yet.
                if (subgroups.isEmpty()) return@LaunchedEffect
                subgroups.firstOrNull { it.title.contains(word, ignoreCase = true) }?.let { vm.selectSubgroup(it.title) }
            }
            onModeHandled()
        }
        // A channel from the home's recently watched plays at once, in fullscreen on an auto-start.
        LaunchedEffect(openChannel) {
            val target = openChannel ?: return@LaunchedEffect
            if (vm.playResolvedUrl(target.url, target.channelName, target.logoUrl) && autoStart) {
                onAutoStartHandled()
                openFullscreen(context, target.channelName, target.logoUrl, vm, returnToMain = true)
            }
        }
        // The last session ended in fullscreen (MainActivity's auto-start): the channel the view model
        // restores plays again and goes back to fullscreen, and Back there returns to the home.
        LaunchedEffect(autoStart, session.playUrl) {
            val channel = session.channel
            val url = session.playUrl
            if (autoStart && openChannel == null && url != null && channel != null) {
                if (LivePlaybackController.currentPlaybackUrl != url && !vm.playResolvedUrl(url, channel.channelName, channel.logoUrl)) return@LaunchedEffect
                onAutoStartHandled()
                openFullscreen(context, channel.channelName, channel.logoUrl, vm, returnToMain = true)
            }
        }

        Column(Modifier.fillMaxSize().background(Color(0xFF101418)).padding(24.dp)) {
            val status = error ?: if (loading) stringResource(R.string.live_loading) else null
            if (status != null) Text(status, color = if (error != null) Color(0xFFFF8A80) else Color(0xFFB0BEC5))
            val favoritesLabel = stringResource(R.string.live_favorites)
            val recentLabel = stringResource(R.string.live_recent)
            Row(Modifier.fillMaxSize(), horizontalArrangement = Arrangement.spacedBy(8.dp)) {
                Pane {
                    item(FAVORITES, favoritesLabel, country.value == FAVORITES) { country.value = FAVORITES }
                    item(RECENT, recentLabel, country.value == RECENT) { country.value = RECENT }
                    items(countries) { code ->
                        Entry(ChannelNames.localizeLabel(context, code), country.value == code) {
                            country.value = code
                            vm.selectCountry(code, vm.channelStore.categoryMap.value[code] ?: emptyList())
                        }
                    }
                }
                if (country.value != FAVORITES && country.value != RECENT) {
                    Pane {
                        items(subgroups) { group ->
                            Entry(group.title, group.title == selectedSubgroup) { vm.selectSubgroup(group.title) }
                        }
                    }
                }
                Pane {
                    items(shown) { channel ->
                        val playing = session.channel?.channelId == channel.channelId && session.playUrl != null
                        val now = if (playing) events.firstOrNull { it.isNow }?.title else null
                        Row {
                            Entry(if (now.isNullOrBlank()) channel.channelName else "${channel.channelName} · $now", playing, Modifier.weight(1f)) {
                                if (playing) {
                                    zapThrough(shown, vm)
                                    openFullscreen(context, channel.channelName, channel.logoUrl, vm)
                                } else if (country.value == RECENT) {
                                    // A recently watched entry is its resolved URL.
                                    vm.playResolvedUrl(channel.playUrl, channel.channelName, channel.logoUrl)
                                } else {
                                    vm.playChannel(channel)
                                }
                            }
                            TextButton(onClick = { vm.toggleFavorite(channel) }) {
                                Text(if (favorites.any { it.channelId == channel.channelId }) "\u2605" else "\u2606")
                            }
                        }
                    }
                }
                val playingChannel = session.channel
                if (playingChannel != null && events.isNotEmpty()) {
                    Pane {
                        items(events) { event ->
                            val past = event.endMillis < System.currentTimeMillis()
                            val replay = past && vm.findReplaySource(playingChannel) != null
                            Entry("${guideDay(event.startMillis)} ${event.start} ${event.title}", event.isNow) {
                                if (replay) replay(vm, playingChannel, event)
                            }
                        }
                    }
                }
            }
        }
    }

    /** The guide holds several days: each programme shows its day ("Tue 16 Dec"). */
    fun guideDay(millis: Long): String = SimpleDateFormat("EEE d MMM", Locale.getDefault()).format(Date(millis))

    private fun sectionWord(mode: ChannelNameParser): String? = when (mode) {
        ChannelNameParser.SPORT -> "sport"
        ChannelNameParser.NEWS -> "news"
        ChannelNameParser.KIDS -> "kids"
        else -> null
    }

    /** The recently watched channels of the shared player, newest first. */
    private fun recentChannels(): List<Channel> = synchronized(LivePlaybackController.channelLock) {
        LivePlaybackController.recentChannels.toList().map { item ->
            item as app.playback2.HistoryItem
            Channel(item.url, item.title, item.url, item.logoUrl, "", "", false, "", "", "")
        }
    }

    /** CH+ and CH- in fullscreen play the channel after and before the playing one in the list. */
    private fun zapThrough(list: List<Channel>, vm: LiveTvViewModel) {
        fun step(by: Int) {
            val index = list.indexOfFirst { it.channelId == vm.session.value.channel?.channelId }
            if (index >= 0) list.getOrNull(index + by)?.let { vm.playChannel(it) }
        }
        LivePlaybackController.primaryScreenAction = { step(1) }
        LivePlaybackController.secondaryScreenAction = { step(-1) }
    }

    private fun replay(vm: LiveTvViewModel, channel: Channel, event: EpgEvent) {
        val source = vm.findReplaySource(channel) ?: return
        vm.startReplay(channel, event, source, "1", "guide", StreamSource.PRIMARY)
    }

    private fun openFullscreen(context: Context, title: String, logoUrl: String?, vm: LiveTvViewModel, returnToMain: Boolean = false) {
        val session = vm.session.value
        val now = vm.epgEvents.value.firstOrNull { it.isNow }
        context.startActivity(
            Intent(context, FullscreenPlayerActivity::class.java)
                .putExtra("extra_url", LivePlaybackController.currentPlaybackUrl)
                .putExtra("extra_title", title)
                .putExtra("extra_logo_url", logoUrl ?: "")
                .putExtra("extra_replay_mode", session.mode == PlaybackMode.REPLAY)
                .putExtra("extra_epg_now", now?.title ?: "")
                .putExtra("extra_epg_time", if (now != null) "${now.start} - ${now.end}" else "")
                .putExtra("extra_return_to_main_on_back", returnToMain),
        )
    }

    @Composable
    private fun RowScope.Pane(content: androidx.compose.foundation.lazy.LazyListScope.() -> Unit) {
        LazyColumn(Modifier.weight(1f).fillMaxHeight(), verticalArrangement = Arrangement.spacedBy(6.dp), content = content)
    }

    private fun androidx.compose.foundation.lazy.LazyListScope.item(key: String, label: String, selected: Boolean, onClick: () -> Unit) {
        item(key) { Entry(label, selected, onClick = onClick) }
    }

    @Composable
    private fun Entry(label: String, selected: Boolean, modifier: Modifier = Modifier, onClick: () -> Unit) {
        OutlinedButton(onClick = onClick, modifier = modifier) {
            Text(label, color = if (selected) Color(0xFF80CBC4) else Color.White)
        }
    }
}
