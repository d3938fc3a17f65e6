package app.channels;

import app.playback2.CorePlayer;
import app.playback2.HistoryItem;
import app.playback2.LivePlaybackController;
import app.playback2.PlaybackMode;

import java.util.Collections;

/**
 * Plays a recent channel, picked by its URL from the fullscreen player's history, in the shared
 * player under the title the history holds for it.
 */
public final class HistoryPlaybackAction {
    public void play(String url) {
        String title = "";
        synchronized (LivePlaybackController.channelLock) {
            for (Object item : LivePlaybackController.recentChannels) {
                if (((HistoryItem) item).url.equals(url)) {
                    title = ((HistoryItem) item).title;
                    break;
                }
            }
        }
        CorePlayer.INSTANCE.startPlayback(url, title, PlaybackMode.FULLSCREEN, null, Collections.emptyMap());
    }
}
