/*
 * Runnable that runs one of several small UI or playback steps on the fullscreen player activity,
 * chosen by the integer action given at construction. Several actions hide a view: the overlay
 * container, the loading overlay or the provider dock. Others reapply immersive mode, refresh the
 * playback UI, or focus the provider search field and show the keyboard. Actions 7 and 8 resync
 * the activity's stored player with the controller's shared player, reattach it to the player view
 * when it is not already bound, and force playback on. A view that was never assigned when the
 * task runs throws UninitializedPropertyAccessException.
 */
package app.playback2;

import androidx.media3.common.Player;


import android.util.Log;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import androidx.media3.exoplayer.ExoPlayer;
import androidx.media3.ui.PlayerView;

import com.quaratix.tv.ui.player.FullscreenPlayerActivity;

import kotlin.jvm.internal.Intrinsics;

public final class FullscreenAction implements Runnable {
    /**
     * Selects the branch in run: values 0 to 9 each map to one step, and any other value falls to
     * the replay-overlay default.
     */
    public final int action;
    public final FullscreenPlayerActivity activity;

    public FullscreenAction(FullscreenPlayerActivity fullscreenPlayerActivity, int i) {
        this.action = i;
        this.activity = fullscreenPlayerActivity;
    }

    @Override // java.lang.Runnable
    public final void run() {
        // Becomes true only in actions 7 and 8, when the shared player exists and differs from the
        // stored one; it is also printed in their log line.
        boolean staleAtAssign = false;
        switch (this.action) {
            case 0:
                FullscreenPlayerActivity screen = this.activity;
                View overlayContainer = screen.overlayContainer;
                if (overlayContainer == null) {
                    // throwUninitializedPropertyAccessException always throws, so the throw null
                    // after it never runs.
                    Intrinsics.throwUninitializedPropertyAccessException("overlayContainer");
                    throw null;
                }
                // 8 is View.GONE, so the overlay is taken out of layout, not just hidden.
                overlayContainer.setVisibility(8);
                Log.d(screen.traceTag, "REPLAY_OVERLAY visible=false");
                break;
            case 1: {
                FullscreenPlayerActivity host = this.activity;
                boolean wasResumed = FullscreenPlayerActivity.resumed;
                // Restores player state first, then reapplies immersive mode and the overlays, and
                // refreshes the playback UI last with true; action 9 passes false instead.
                host.restorePlayerState();
                host.applyImmersiveMode();
                host.refreshOverlays();
                host.updatePlaybackUi(true);
                break;
            }
            case 2: {
                FullscreenPlayerActivity host = this.activity;
                View searchInput = host.providerSearchInput;
                if (searchInput == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("providerDockSearchInput");
                    throw null;
                }
                // The field takes focus before showSoftInput, which acts on a focused view.
                searchInput.requestFocus();
                // If no input method service is returned, the keyboard step is skipped but the
                // field keeps focus.
                InputMethodManager inputMethodManager = host.getSystemService(InputMethodManager.class);
                if (inputMethodManager != null) {
                    EditText input = host.providerSearchInput;
                    if (input == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("providerDockSearchInput");
                        throw null;
                    }
                    // Flag 1 is InputMethodManager.SHOW_IMPLICIT.
                    inputMethodManager.showSoftInput(input, 1);
                }
                break;
            }
            case 3: {
                FullscreenPlayerActivity host = this.activity;
                boolean wasResumed = FullscreenPlayerActivity.resumed;
                // The task may fire after teardown has begun, so immersive mode is applied only
                // while the activity is neither finishing nor destroyed.
                if (!host.isFinishing() && !host.isDestroyed()) {
                    host.applyImmersiveMode();
                }
                break;
            }
            case 4:
                View loadingOverlay = this.activity.loadingOverlay;
                if (loadingOverlay == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("loadingOverlay");
                    throw null;
                }
                loadingOverlay.setVisibility(8);
                break;
            case 5:
                View overlayContainer2 = this.activity.overlayContainer;
                if (overlayContainer2 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("overlayContainer");
                    throw null;
                }
                overlayContainer2.setVisibility(8);
                break;
            case 6:
                View providerDockContainer = this.activity.providerDockContainer;
                if (providerDockContainer == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("providerDockContainer");
                    throw null;
                }
                providerDockContainer.setVisibility(8);
                break;
            case 7: {
                FullscreenPlayerActivity host = this.activity;
                boolean wasResumed = FullscreenPlayerActivity.resumed;
                LivePlaybackController shared = LivePlaybackController.INSTANCE;
                ExoPlayer livePlayer = LivePlaybackController.sharedPlayer;
                // Adopts the shared player when it exists and is a different instance. For
                // example, shared P2 and stored P1 set staleAtAssign to true and make exoPlayer
                // P2.
                if (livePlayer != null && livePlayer != host.exoPlayer) {
                    staleAtAssign = true;
                }
                if (staleAtAssign) {
                    host.exoPlayer = livePlayer;
                }
                // Prefers the shared player and falls back to the stored one; current is null only
                // when both are null.
                ExoPlayer current = LivePlaybackController.sharedPlayer;
                if (current == null) {
                    current = host.exoPlayer;
                }
                Log.w("ACME_FULLSCREEN",
                        "FS_REBIND_140ms open=" + FullscreenPlayerActivity.resumed + " wasStale=" + staleAtAssign + " current="
                        + FullscreenPlayerActivity.describeObject(current) + " " + host.describeState());
                // Acts only while the activity is marked resumed and some player exists; otherwise
                // this run only logs.
                if (FullscreenPlayerActivity.resumed && current != null) {
                    // Reattach the surface only when the player is not already bound to the view.
                    if (!shared.isBoundTo(current, LivePlaybackController.getFullscreenView())) {
                        // A failed rebind is swallowed, so the play-state steps below still run.
                        try {
                            PlayerView playerView = host.playerView;
                            if (playerView == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("playerView");
                                throw null;
                            }
                            LivePlaybackController.forceRebindFullscreen(playerView, current, "fullscreen_on_resume_surface_ready");
                        } catch (Throwable e) {}
                    }
                    try {
                        ExoPlayer impl = current;
                        // Each playback step has its own catch, so a failure in setPlayWhenReady
                        // does not skip the play attempt.
                        if (!impl.getPlayWhenReady()) {
                            impl.setPlayWhenReady(true);
                        }
                    } catch (Throwable e) {}
                    try {
                        ExoPlayer basePlayer = current;
                        if (!basePlayer.isPlaying()) {
                            basePlayer.play();
                        }
                    } catch (Throwable e) {}
                }
                break;
            }
            case 8: {
                FullscreenPlayerActivity host = this.activity;
                boolean wasResumed = FullscreenPlayerActivity.resumed;
                LivePlaybackController shared = LivePlaybackController.INSTANCE;
                ExoPlayer livePlayer = LivePlaybackController.sharedPlayer;
                // Same sequence as action 7. Only the log prefix (420ms rather than 140ms) and the
                // rebind reason string differ.
                if (livePlayer != null && livePlayer != host.exoPlayer) {
                    staleAtAssign = true;
                }
                if (staleAtAssign) {
                    host.exoPlayer = livePlayer;
                }
                ExoPlayer current = LivePlaybackController.sharedPlayer;
                if (current == null) {
                    current = host.exoPlayer;
                }
                Log.w("ACME_FULLSCREEN",
                        "FS_REBIND_420ms open=" + FullscreenPlayerActivity.resumed + " wasStale=" + staleAtAssign + " current="
                        + FullscreenPlayerActivity.describeObject(current) + " " + host.describeState());
                if (FullscreenPlayerActivity.resumed && current != null) {
                    // Reattach the surface only when the player is not already bound to the view.
                    if (!shared.isBoundTo(current, LivePlaybackController.getFullscreenView())) {
                        try {
                            PlayerView playerView = host.playerView;
                            if (playerView == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("playerView");
                                throw null;
                            }
                            LivePlaybackController.forceRebindFullscreen(playerView, current, "fullscreen_on_resume_surface_verify");
                        } catch (Throwable e) {}
                    }
                    try {
                        ExoPlayer impl = current;
                        if (!impl.getPlayWhenReady()) {
                            impl.setPlayWhenReady(true);
                        }
                    } catch (Throwable e) {}
                    try {
                        ExoPlayer basePlayer = current;
                        if (!basePlayer.isPlaying()) {
                            basePlayer.play();
                        }
                    } catch (Throwable e) {}
                }
                break;
            }
            case 9: {
                FullscreenPlayerActivity host = this.activity;
                boolean wasResumed = FullscreenPlayerActivity.resumed;
                // Refreshes the playback UI with false, where action 1 passes true.
                host.updatePlaybackUi(false);
                break;
            }
            default:
                FullscreenPlayerActivity replayHost = this.activity;
                // Hides the replay overlay only while replay mode is on; otherwise the default
                // does nothing.
                if (replayHost.replayMode) {
                    replayHost.setReplayOverlayVisible(false);
                    break;
                }
                break;
        }
    }
}
