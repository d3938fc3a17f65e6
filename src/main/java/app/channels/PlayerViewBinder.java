/*
 * Binds an `ExoPlayer` to a Media3 `PlayerView` shown as the picture-in-picture surface, acting as
 * a one-argument function in two variants. Both variants store the view in `playerViewState` and
 * keep it unfocusable with resize mode 4. They also log a status line under `QSAI_SURFACE` only
 * when it differs from the last line kept in `surfaceLogState`. The update variant is steered by
 * the shared static flags `LivePlaybackController.fullscreenActive` and `pendingPipRebind`.
 */
package app.channels;

import androidx.compose.runtime.MutableState;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import android.content.Context;
import android.util.Log;

import androidx.media3.exoplayer.ExoPlayer;
import androidx.media3.ui.PlayerView;

import app.playback2.LivePlaybackController;

public final class PlayerViewBinder implements Function1 {
    public final ExoPlayer player;
    public final MutableState playerViewState;
    public final MutableState surfaceLogState;
    public final int variant;

    public PlayerViewBinder(ExoPlayer exoPlayer, MutableState mutableState, MutableState mutableState2, int i) {
        this.variant = i;
        this.player = exoPlayer;
        this.playerViewState = mutableState;
        this.surfaceLogState = mutableState2;
    }

    // Variant 0 creates a new PlayerView from a Context; any other variant updates an existing PlayerView.
    @Override
    public final Object invoke(Object obj) {
        switch (this.variant) {
            case 0:
                final Context context = (Context) obj;
                // A null context throws here, before any view is made.
                Intrinsics.checkNotNullParameter(context, "context");
                PlayerView playerView = new PlayerView(context, null);
                ExoPlayer exoPlayer = this.player;
                // The new view is published to state before it is configured or returned.
                this.playerViewState.setValue(playerView);
                playerView.setUseController(false);
                playerView.setControllerAutoShow(false);
                // `setShowBuffering(0)` is Media3's never-show-buffering setting.
                // `setResizeMode(4)` is the zoom mode, which fills the view and crops overflow.
                playerView.setShowBuffering(0);
                playerView.setResizeMode(4);
                playerView.setFocusable(false);
                playerView.setFocusableInTouchMode(false);
                // A failure hiding the controller is ignored so registration and return still
                // happen.
                try {
                    playerView.hideController();
                } catch (Throwable unused) {
                }
                // Registration hands this view and player to the shared controller.
                LivePlaybackController.INSTANCE.registerPipView(playerView, exoPlayer);
                // The line records whether the view is attached, whether it holds this exact
                // player, and both controller flags. It is compared with the previous line so
                // repeated identical states log once.
                String str = "factory attached=" + playerView.isAttachedToWindow() + " playerBound=" + (playerView.getPlayer() == exoPlayer) + " pendingRebind=" + LivePlaybackController.pendingPipRebind + " fullscreenActive=" + LivePlaybackController.fullscreenActive;
                MutableState mutableState = this.surfaceLogState;
                if (!Intrinsics.areEqual((String) mutableState.getValue(), str)) {
                    mutableState.setValue(str);
                    Log.d("QSAI_SURFACE", "PIP_VIEW " + str);
                }
                return playerView;
            default:
                final PlayerView playerView2 = (PlayerView) obj;
                Intrinsics.checkNotNullParameter(playerView2, "view");
                final ExoPlayer exoPlayer2 = this.player;
                this.playerViewState.setValue(playerView2);
                playerView2.setFocusable(false);
                playerView2.setFocusableInTouchMode(false);
                playerView2.setResizeMode(4);
                // The flag is read once for the branch choice. The log line below reads it again.
                boolean z = LivePlaybackController.fullscreenActive;
                // While fullscreen is active, any player is detached from this view and nothing
                // else runs. No log is written and the controller settings are left as they were.
                if (z) {
                    if (playerView2.getPlayer() != null) {
                        try {
                            playerView2.setPlayer(null);
                        } catch (Throwable unused2) {
                        }
                    }
                } else {
                    // A rebind happens only if the view holds a different player, or none, or a
                    // rebind is pending. Example: already bound with nothing pending means no call
                    // is made. Failures are swallowed so logging still runs.
                    if (playerView2.getPlayer() != exoPlayer2 || LivePlaybackController.pendingPipRebind) {
                        try {
                            LivePlaybackController.INSTANCE.registerPipView(playerView2, exoPlayer2);
                        } catch (Throwable unused3) {
                        }
                    }
                    // The line is built after the rebind attempt, so `playerBound` reflects its
                    // outcome.
                    String str2 = "update attached=" + playerView2.isAttachedToWindow() + " playerBound=" + (playerView2.getPlayer() == exoPlayer2) + " pendingRebind=" + LivePlaybackController.pendingPipRebind + " fullscreenActive=" + LivePlaybackController.fullscreenActive;
                    MutableState mutableState2 = this.surfaceLogState;
                    if (!Intrinsics.areEqual((String) mutableState2.getValue(), str2)) {
                        mutableState2.setValue(str2);
                        Log.d("QSAI_SURFACE", "PIP_VIEW " + str2);
                    }
                    playerView2.setUseController(false);
                    playerView2.setControllerAutoShow(false);
                    try {
                        playerView2.hideController();
                    } catch (Throwable unused4) {
                    }
                }
                // The update variant returns `Unit`, while the factory returns the view.
                return Unit.INSTANCE;
        }
    }
}
