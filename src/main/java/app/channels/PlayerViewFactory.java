/*
 * Builds or updates media3 PlayerView instances for the held player, with the mode fixed at
 * construction choosing the job. Mode 0 creates a live view with no controller, buffering
 * indicator or focus, and registers it with LivePlaybackController. Mode 1 re-checks an existing
 * view: it detaches the player while fullscreen is active and re-attaches only when the view holds
 * a different player. Any other mode creates a full-size trailer view with fixed-width scaling and
 * a layout listener.
 */
package app.channels;

import android.content.Context;
import android.util.Log;
import android.view.ViewGroup;

import androidx.media3.exoplayer.ExoPlayer;
import androidx.media3.ui.PlayerView;

import app.playback2.LivePlaybackController;
import player.TrailerLayoutListener;

public final class PlayerViewFactory implements d4.c_2 {

    public final int mode;
    public final ExoPlayer player;

    public PlayerViewFactory(ExoPlayer exoPlayer, int mode) {
        this.mode = mode;
        this.player = exoPlayer;
    }

    @Override
    public final Object a(Object obj) {
        switch (this.mode) {
            case 0:
                Context context = (Context) obj;
                e4.j_2.e(context, "context");
                PlayerView playerView = new PlayerView(context, null);
                playerView.setUseController(false);
                playerView.setControllerAutoShow(false);
                // Buffering mode 0 never shows the buffering indicator, and resize mode 4 is
                // media3's zoom mode.
                playerView.setShowBuffering(0);
                playerView.setResizeMode(4);
                playerView.setFocusable(false);
                playerView.setFocusableInTouchMode(false);
                // Any Throwable from playerView.e() is dropped, so the view still gets attached
                // and returned.
                try {
                    playerView.e();
                } catch (Throwable ignored) {
                }
                LivePlaybackController.INSTANCE.attachView(playerView, this.player);
                return playerView;
            case 1:
                PlayerView mountedView = (PlayerView) obj;
                e4.j_2.e(mountedView, "view");
                mountedView.setFocusable(false);
                mountedView.setFocusableInTouchMode(false);
                mountedView.setResizeMode(4);
                LivePlaybackController livePlaybackController = LivePlaybackController.INSTANCE;
                // While fullscreen is active the inline view is left without a player and nothing
                // is attached.
                if (LivePlaybackController.fullscreenActive) {
                    mountedView.setPlayer(null);
                    return Q3.o_2.a;
                }
                ExoPlayer exoPlayer = this.player;
                // Checking the view's current player first keeps repeated calls with the same
                // player from attaching the view again.
                if (mountedView.getPlayer() != exoPlayer) {
                    livePlaybackController.attachView(mountedView, exoPlayer);
                    mountedView.setPlayer(exoPlayer);
                    mountedView.setUseController(false);
                    mountedView.setControllerAutoShow(false);
                    try {
                        mountedView.e();
                    } catch (Throwable ignored) {
                    }
                }
                return Q3.o_2.a;
            default:
                Context trailerContext = (Context) obj;
                e4.j_2.e(trailerContext, "ctx");
                Log.d("QSAI_TRAILER", "TRAILER_PLAYER_VIEW_MOUNTED t=" + System.currentTimeMillis());
                PlayerView trailerView = new PlayerView(trailerContext, null);
                // -1 for both sides is MATCH_PARENT, so the trailer view fills its parent.
                trailerView.setLayoutParams(new ViewGroup.LayoutParams(-1, -1));
                Log.d("QSAI_TRAILER", "TRAILER_SURFACE_TYPE surfaceview_default");
                trailerView.setPlayer(this.player);
                trailerView.setResizeMode(1);
                Log.d("QSAI_TRAILER", "TRAILER_RESIZE_MODE RESIZE_MODE_FIXED_WIDTH");
                trailerView.setUseController(false);
                trailerView.addOnLayoutChangeListener(new TrailerLayoutListener());
                return trailerView;
        }
    }
}
