package app.playback2;

import androidx.media3.exoplayer.ExoPlayer;
import androidx.media3.ui.PlayerView;

import kotlin.jvm.internal.Intrinsics;

/**
 * Runnable with three modes: 0 rebinds the fullscreen player view, 1 searches for (or translates)
 * subtitles in the background, 2 shows the search outcome on the UI thread.
 */
public final class SubtitleSearchTask implements Runnable {

    // Field contents depend on the mode; see the constructors.
    public final int mode;
    public final Object target;
    public final String lang;
    public final Object view;
    public final Object extra;

    /**
     * Mode 0 stores the player in `target`, `url` in `lang`, the `PlayerView` in `view`, and the
     * expected URL in `extra`.
     */
    public SubtitleSearchTask(ExoPlayer player, String url, PlayerView playerView, String callback) {
        this.mode = 0; this.target = player; this.lang = url; this.view = playerView; this.extra = callback;
    }

    @Override
    public final void run() {
        switch (mode) {
            case 0:
                ExoPlayer player = (ExoPlayer) target;
                String url = lang;
                PlayerView playerView = (PlayerView) view;
                String expectedUrl = (String) extra;
                // Nothing happens unless `sharedPlayer` is still this player, fullscreen is
                // active, and `A.u_2.w` holds for the current playback URL and `url`.
                if (LivePlaybackController.sharedPlayer == player) {
                    if (LivePlaybackController.fullscreenActive && Intrinsics.areEqual(LivePlaybackController.currentPlaybackUrl, url)) {
                        LivePlaybackController.forceRebindFullscreen(playerView, player, expectedUrl);
                    }
                }
                return;
        }
    }
}
