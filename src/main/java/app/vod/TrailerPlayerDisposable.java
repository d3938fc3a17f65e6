/*
 * Tears down a trailer ExoPlayer when the Compose effect that created it leaves composition.
 * dispose() unhooks the listener, logs the release with the current session id, and detaches the
 * player from the PlayerView held in shared state. It then clears, stops and releases the player.
 */
package app.vod;

import android.util.Log;

import androidx.compose.runtime.DisposableEffectResult;
import androidx.compose.runtime.MutableState;
import androidx.media3.exoplayer.ExoPlayer;
import androidx.media3.ui.PlayerView;

public final class TrailerPlayerDisposable implements DisposableEffectResult {
    public final TrailerPlayerListener listener;
    public final MutableState playerView;
    public final MutableState sessionId;
    public final ExoPlayer player;

    public TrailerPlayerDisposable(TrailerPlayerListener listener, ExoPlayer player, MutableState sessionId, MutableState playerView) {
        this.listener = listener;
        this.player = player;
        this.sessionId = sessionId;
        this.playerView = playerView;
    }

    @Override
    public final void dispose() {
        ExoPlayer ExoPlayer = this.player;
        TrailerPlayerListener TrailerPlayerListener = this.listener;
        if (TrailerPlayerListener != null && ExoPlayer != null) {
            ExoPlayer.removeListener(TrailerPlayerListener);
        }
        if (ExoPlayer != null) {
            Log.d("QSAI_TRAILER", "TRAILER_PLAYER_RELEASE reason=dispose sessionId=" + this.sessionId.getValue());
            // The view is read from shared state at dispose time, so the most recently stored view
            // is the one detached; a null value skips detaching.
            PlayerView playerView = (PlayerView) this.playerView.getValue();
            if (playerView != null) {
                playerView.setPlayer(null);
            }
            ExoPlayer.clearMediaItems();
            ExoPlayer.stop();
            ExoPlayer.release();
        }
    }
}
