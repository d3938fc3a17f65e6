/*
 * A player listener that tears down a prewarmed ExoPlayer when that player reports a playback
 * error. It logs the error code name, then releases the player and clears the shared state only
 * while that state still holds this same player. Every variant value runs the same steps.
 */
package app.series;

import android.util.Log;

import androidx.media3.exoplayer.ExoPlayer;

import app.vod.CategoryGrouper;
import androidx.compose.runtime.MutableState;
import androidx.media3.common.PlaybackException;
import androidx.media3.common.Player;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.Regex;

public final class TrailerPrewarmErrorListener implements Player.Listener {
    /**
     * The player this listener belongs to; compared with the state's current value to decide
     * whether to release it.
     */
    public final ExoPlayer player;
    /**
     * Holds the current prewarmed player or null; set to null here after the release.
     */
    public final MutableState playerState;
    /**
     * Only selects a switch case; every case logs and releases in the same way.
     */
    public final int variant;

    public TrailerPrewarmErrorListener(ExoPlayer exoPlayerImpl, MutableState mutableStateOf, int i) {
        this.variant = i;
        this.player = exoPlayerImpl;
        this.playerState = mutableStateOf;
    }

    @Override
    public final void onPlayerError(PlaybackException error) {
        int i = this.variant;
        ExoPlayer player = this.player;
        MutableState playerState = this.playerState;
        Intrinsics.checkNotNullParameter(error, "error");

        // release the prewarmed player only if it is still the current one
        switch (i) {
            case 0:
                Log.w("ACME_TRAILER", "TRAILER_PREWARM_ERROR ".concat(error.getErrorCodeName()));
                // When the state holds another player or null, nothing is released, so a player
                // that has since taken this one's place in the state is never touched.
                if (Intrinsics.areEqual((ExoPlayer) playerState.getValue(), player)) {
                    // Detaches this listener first so that no further callbacks arrive for a
                    // player that is being released.
                    player.removeListener(this);
                    player.clearMediaItems();
                    player.stop();
                    player.release();
                    // Cleared last so that the state never points at a released player.
                    playerState.setValue(null);
                    break;
                }
                break;

            case 1:
                Log.w("ACME_TRAILER", "TRAILER_PREWARM_ERROR ".concat(error.getErrorCodeName()));
                if (Intrinsics.areEqual((ExoPlayer) playerState.getValue(), player)) {
                    player.removeListener(this);
                    player.clearMediaItems();
                    player.stop();
                    player.release();
                    playerState.setValue(null);
                    break;
                }
                break;

            default:
                Log.w("ACME_TRAILER", "TRAILER_PREWARM_ERROR ".concat(error.getErrorCodeName()));
                Regex arabicPattern = CategoryGrouper.INSTANCE.getArabicPattern();
                if (Intrinsics.areEqual((ExoPlayer) playerState.getValue(), player)) {
                    player.removeListener(this);
                    player.clearMediaItems();
                    player.stop();
                    player.release();
                    playerState.setValue(null);
                    break;
                }
                break;
        }
    }
}
