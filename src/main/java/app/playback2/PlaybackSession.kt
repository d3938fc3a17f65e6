package app.playback2

import kotlinx.coroutines.flow.MutableStateFlow

/** What the live player shows as playing: the title and its subtitle (programme or time). */
data class NowPlayingInfo(val title: String = "", val subtitle: String = "")

/**
 * The live-TV screen's hold on the shared player: starts a URL in it (live in the PiP window, or
 * a replay), remembers the channel in the player's history and keeps the now-playing texts.
 */
object PlaybackSession {
    val nowPlaying = MutableStateFlow(NowPlayingInfo())

    fun start(url: String, title: String, mode: PlaybackMode, logoUrl: String?, headers: Map<String, String>): Boolean {
        val started = CorePlayer.INSTANCE.startPlayback(url, title, mode, null, headers)
        if (started) {
            nowPlaying.value = NowPlayingInfo(title, nowPlaying.value.subtitle)
            if (mode != PlaybackMode.REPLAY) {
                LivePlaybackController.rememberChannel(title, url, logoUrl)
            }
        }
        return started
    }

    fun setMeta(title: String, subtitle: String) {
        nowPlaying.value = NowPlayingInfo(title, subtitle)
        CorePlayer.updateNowText(title, subtitle)
    }
}
