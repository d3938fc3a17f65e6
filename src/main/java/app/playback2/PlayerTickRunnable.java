/*
 * Self-rescheduling ticks for the fullscreen player activity, posted on its mainHandler and chosen
 * by kind. Kind 0 refreshes the progress bar. Kind 1 logs a render health check and cancels
 * pending zap work once the video has a size. Any other kind refreshes stream stats every second.
 * Each tick posts this same instance again, so removing this object from mainHandler stops the
 * loop, and kind 1 also stops by itself when the activity is not resumed.
 */
package app.playback2;

import androidx.media3.common.Player;
import kotlin.jvm.internal.Intrinsics;

import androidx.media3.common.VideoSize;

import android.view.View;

import androidx.media3.exoplayer.ExoPlayer;
import androidx.media3.ui.PlayerView;

import app.catalog2.LogStringHelper;

import com.quaratix.tv.ui.player.FullscreenPlayerActivity;


public final class PlayerTickRunnable implements Runnable {
    public final int kind;
    public final FullscreenPlayerActivity activity;

    public PlayerTickRunnable(FullscreenPlayerActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override public void run() {
        switch (kind) {
            case 0: { // Kind 0
                FullscreenPlayerActivity fs1 = activity;
                fs1.updateProgressBar();
                FullscreenPlayerActivity fs2 = activity;
                // Every second while replayMode is set, otherwise every minute.
                long delay = !fs2.replayMode ? 60_000L : 1000L;
                fs2.mainHandler.postDelayed(this, delay);
                break;
            }
            case 1: // Kind 1
                // When not resumed, nothing is logged and nothing is reposted, so the 500 ms check
                // loop ends until something posts it again.
                if (FullscreenPlayerActivity.resumed) {
                    FullscreenPlayerActivity fs3 = activity;
                    ExoPlayer player = fs3.exoPlayer;
                    // Prefers the activity's own player and falls back to the controller's shared
                    // one.
                    if (player == null) {
                        player = LivePlaybackController.sharedPlayer;
                    }
                    boolean hasVideo;
                    if (player != null) {
                        try {
                            ExoPlayer impl = player;
                            VideoSize videoSize = impl.getVideoSize();
                            // Video counts as present only with a positive width and height; a
                            // size such as 0x0, or any exception, means no video.
                            hasVideo = videoSize != null && videoSize.width > 0 && videoSize.height > 0;
                        } catch (Throwable e) {
                            hasVideo = false;
                        }
                    } else {
                        hasVideo = false;
                    }
                    LivePlaybackController lpc2 = LivePlaybackController.INSTANCE;
                    int session1 = LivePlaybackController.sessionId;
                    FullscreenPlayerActivity fs4 = activity;
                    PlayerView pv1 = fs4.playerView;
                    // Each read of playerView throws UninitializedPropertyAccessException if the
                    // view has not been set yet.
                    if (pv1 == null) Intrinsics.throwUninitializedPropertyAccessException("playerView");
                    boolean pvHasPlayer = pv1.getPlayer() != null;
                    String playerId1 = FullscreenPlayerActivity.describeObject(player);
                    FullscreenPlayerActivity fs5 = activity;
                    View pv2 = fs5.playerView;
                    if (pv2 == null) Intrinsics.throwUninitializedPropertyAccessException("playerView");
                    boolean isAttached = pv2.isAttachedToWindow();
                    FullscreenPlayerActivity fs6 = activity;
                    View pv3 = fs6.playerView;
                    if (pv3 == null) Intrinsics.throwUninitializedPropertyAccessException("playerView");
                    int pvWidth = pv3.getWidth();
                    FullscreenPlayerActivity fs7 = activity;
                    View pv4 = fs7.playerView;
                    if (pv4 == null) Intrinsics.throwUninitializedPropertyAccessException("playerView");
                    int pvHeight = pv4.getHeight();
                    // Null when there is no player, and logged as null; an exception while
                    // querying logs false.
                    Boolean isPlaying = null;
                    if (player != null) {
                        try {
                            isPlaying = player.isPlaying();
                        } catch (Throwable e) {
                            isPlaying = Boolean.FALSE;
                        }
                    }
                    FullscreenPlayerActivity fs8 = activity;
                    String stateSnap = fs8.describeState();
                    StringBuilder sb = new StringBuilder();
                    sb.append("FS_RENDER_CHECK session=").append(session1)
                        .append(" bound=").append(pvHasPlayer)
                        .append(" player=").append(playerId1)
                        .append(" attached=").append(isAttached)
                        .append(" size=").append(pvWidth).append("x").append(pvHeight)
                        .append(" hasVideo=").append(hasVideo)
                        .append(" isPlaying=").append(isPlaying)
                        .append(" ");
                    LogStringHelper.appendAndLog(sb, stateSnap, "TVBOX_SURFACE");
                    // Pending zap runnables are cancelled on every tick that sees sized video, not
                    // only the first.
                    if (hasVideo) {
                        FullscreenPlayerActivity fs9 = activity;
                        fs9.cancelPendingZapRunnables();
                    }
                    FullscreenPlayerActivity fs10 = activity;
                    // Reposted every 500 ms only while resumed, because this call sits inside the
                    // resumed check.
                    fs10.mainHandler.postDelayed(this, 500L);
                }
                break;
            // Runs for every kind other than 0 and 1 and always reposts after one second, with no
            // stop condition of its own.
            default: {
                FullscreenPlayerActivity fs11 = activity;
                fs11.updateStreamStats();
                FullscreenPlayerActivity fs12 = activity;
                fs12.mainHandler.postDelayed(this, 1000L);
                break;
            }
        }
    }
}
