package app.vod;

import android.util.Log;

import androidx.media3.exoplayer.ExoPlayer;
import androidx.media3.ui.PlayerView;

public final class TrailerPlayerDisposable implements K.F_2 {
    public final TrailerPlayerListener listener;
    public final K.a0_2 playerView;
    public final K.a0_2 sessionId;
    public final ExoPlayer player;

    public TrailerPlayerDisposable(TrailerPlayerListener listener, ExoPlayer player, K.a0_2 sessionId, K.a0_2 playerView) {
        this.listener = listener;
        this.player = player;
        this.sessionId = sessionId;
        this.playerView = playerView;
    }

    /**
     * Nothing happens without a player. The listener is removed only when both exist. The
     * PlayerView is then detached before the player calls run, so a live view is unbound first.
     */
    @Override
    public final void a() {
        ExoPlayer ExoPlayer = this.player;
        TrailerPlayerListener TrailerPlayerListener = this.listener;
        if (TrailerPlayerListener != null && ExoPlayer != null) {
            ((F1.I_2) ExoPlayer).a0(TrailerPlayerListener);
        }
        if (ExoPlayer != null) {
            Log.d("QSAI_TRAILER", "TRAILER_PLAYER_RELEASE reason=dispose sessionId=" + this.sessionId.getValue());
            PlayerView playerView = (PlayerView) this.playerView.getValue();
            if (playerView != null) {
                playerView.setPlayer(null);
            }
            ((androidx.lifecycle.p_2) ExoPlayer).b();
            ((F1.I_2) ExoPlayer).k0();
            ((F1.I_2) ExoPlayer).Z();
        }
    }
}
