package app.portal;

import android.util.Log;

import androidx.media3.exoplayer.ExoPlayer;

/** Dispose callback that releases the server or player held in a state. */
public final class PlayerReleaser implements K.F_2 {
    public final int kind;
    public final K.a0_2 playerState;

    public PlayerReleaser(K.a0_2 playerState, int kind) {
        this.kind = kind;
        this.playerState = playerState;
    }

    @Override
    public final void a() {
        // Kind 0 holds an NsdHttpServer. Every other kind holds an ExoPlayer, and cases 1, 2 and
        // default run the same steps.
        switch (kind) {
            case 0:
                {
                    K.a0_2 playerState = this.playerState;
                    NsdHttpServer server = (NsdHttpServer) playerState.getValue();
                    if (server != null) {
                        server.stop();
                    }
                    // The state is cleared even when no server was set. The player cases leave a
                    // null state untouched.
                    playerState.setValue(null);
                    return;
                }
            case 1:
                {
                    K.a0_2 playerState = this.playerState;
                    ExoPlayer player = (ExoPlayer) playerState.getValue();
                    if (player != null) {
                        Log.d("VEXA_TRAILER", "TRAILER_PREWARM_RELEASED reason=dispose");
                        ((androidx.lifecycle.p_2) player).b();
                        F1.I_2 playerImpl = (F1.I_2) player;
                        playerImpl.k0();
                        playerImpl.Z();
                        playerState.setValue(null);
                    }
                    return;
                }
            case 2:
                {
                    K.a0_2 playerState = this.playerState;
                    ExoPlayer player = (ExoPlayer) playerState.getValue();
                    if (player != null) {
                        Log.d("VEXA_TRAILER", "TRAILER_PREWARM_RELEASED reason=dispose");
                        ((androidx.lifecycle.p_2) player).b();
                        F1.I_2 playerImpl = (F1.I_2) player;
                        playerImpl.k0();
                        playerImpl.Z();
                        playerState.setValue(null);
                    }
                    return;
                }
            default:
                {
                    K.a0_2 playerState = this.playerState;
                    ExoPlayer player = (ExoPlayer) playerState.getValue();
                    if (player != null) {
                        Log.d("VEXA_TRAILER", "TRAILER_PREWARM_RELEASED reason=dispose");
                        ((androidx.lifecycle.p_2) player).b();
                        F1.I_2 playerImpl = (F1.I_2) player;
                        playerImpl.k0();
                        playerImpl.Z();
                        playerState.setValue(null);
                    }
                    return;
                }
        }
    }
}
