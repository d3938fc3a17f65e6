package app.series;

import android.util.Log;

import androidx.media3.exoplayer.ExoPlayer;

import app.vod.CategoryGrouper;

/**
 * Error listener for a prewarmed trailer player. All variants log the error and tear the player
 * down in the same way.
 */
public final class TrailerPrewarmErrorListener implements x1.L_2 {
    public final F1.I_2 player;
    public final K.a0_2 playerState;
    public final int variant;

    public TrailerPrewarmErrorListener(F1.I_2 exoPlayerImpl, K.a0_2 mutableStateOf, int i) {
        this.variant = i;
        this.player = exoPlayerImpl;
        this.playerState = mutableStateOf;
    }

    @Override
    public final void b(x1.H_2 error) {
        int i = this.variant;
        F1.I_2 player = this.player;
        K.a0_2 playerState = this.playerState;
        e4.j_2.e(error, "error");

        // release the prewarmed player only if it is still the current one
        switch (i) {
            case 0:
                Log.w("ACME_TRAILER", "TRAILER_PREWARM_ERROR ".concat(error.a()));
                // Comparing with the state's current value keeps a late error from an older player
                // from tearing down or clearing a newer player that has since replaced it.
                if (e4.j_2.a((ExoPlayer) playerState.getValue(), player)) {
                    player.a0(this);
                    player.b();
                    player.k0();
                    player.Z();
                    // Clearing the state after teardown leaves no player behind, so a later error
                    // or release finds nothing to tear down.
                    playerState.setValue(null);
                    break;
                }
                break;

            case 1:
                Log.w("ACME_TRAILER", "TRAILER_PREWARM_ERROR ".concat(error.a()));
                Object emptyValue = WarmupStep.EmptyValue;
                if (e4.j_2.a((ExoPlayer) playerState.getValue(), player)) {
                    player.a0(this);
                    player.b();
                    player.k0();
                    player.Z();
                    playerState.setValue(null);
                    break;
                }
                break;

            default:
                Log.w("ACME_TRAILER", "TRAILER_PREWARM_ERROR ".concat(error.a()));
                m4.f_2 arabicPattern = CategoryGrouper.arabicPattern;
                if (e4.j_2.a((ExoPlayer) playerState.getValue(), player)) {
                    player.a0(this);
                    player.b();
                    player.k0();
                    player.Z();
                    playerState.setValue(null);
                    break;
                }
                break;
        }
    }
}
