/*
 * Releases a resource held in a shared MutableState when a DisposableEffect leaves composition.
 * Kind 0 expects an NsdHttpServer in the state, stops it if present and then clears the state.
 * Every other kind expects an ExoPlayer: only when one is present does it log, clear the media
 * items, stop and release the player, and then clear the state. Kinds 1, 2 and any higher value
 * run the same steps.
 */
package app.portal;

import android.util.Log;

import androidx.compose.runtime.DisposableEffectResult;
import androidx.compose.runtime.MutableState;
import androidx.media3.exoplayer.ExoPlayer;

/** Dispose callback that releases the server or player held in a state. */
public final class PlayerReleaser implements DisposableEffectResult {
    public final int kind;
    public final MutableState playerState;

    /**
     * The state comes first and kind second, unlike the field order.
     */
    public PlayerReleaser(MutableState playerState, int kind) {
        this.kind = kind;
        this.playerState = playerState;
    }

    @Override
    public final void dispose() {
        switch (kind) {
            case 0:
                {
                    MutableState playerState = this.playerState;
                    // The cast throws ClassCastException if the state holds something other than
                    // an NsdHttpServer, for example when kind 0 is paired with a player state.
                    NsdHttpServer server = (NsdHttpServer) playerState.getValue();
                    if (server != null) {
                        server.stop();
                    }
                    // Cleared even when the state was already null, so later readers never see a
                    // stopped server.
                    playerState.setValue(null);
                    return;
                }
            case 1:
                {
                    MutableState playerState = this.playerState;
                    ExoPlayer player = (ExoPlayer) playerState.getValue();
                    if (player != null) {
                        Log.d("VEXA_TRAILER", "TRAILER_PREWARM_RELEASED reason=dispose");
                        // Media items are cleared before stop and release. A released player
                        // cannot be used again, which is why the state is set to null right after.
                        player.clearMediaItems();
                        ExoPlayer playerImpl = player;
                        playerImpl.stop();
                        playerImpl.release();
                        playerState.setValue(null);
                    }
                    return;
                }
            case 2:
                {
                    MutableState playerState = this.playerState;
                    ExoPlayer player = (ExoPlayer) playerState.getValue();
                    if (player != null) {
                        Log.d("VEXA_TRAILER", "TRAILER_PREWARM_RELEASED reason=dispose");
                        player.clearMediaItems();
                        ExoPlayer playerImpl = player;
                        playerImpl.stop();
                        playerImpl.release();
                        playerState.setValue(null);
                    }
                    return;
                }
            default:
                {
                    MutableState playerState = this.playerState;
                    ExoPlayer player = (ExoPlayer) playerState.getValue();
                    if (player != null) {
                        Log.d("VEXA_TRAILER", "TRAILER_PREWARM_RELEASED reason=dispose");
                        player.clearMediaItems();
                        ExoPlayer playerImpl = player;
                        playerImpl.stop();
                        playerImpl.release();
                        playerState.setValue(null);
                    }
                    return;
                }
        }
    }
}
