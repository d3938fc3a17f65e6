/*
 * Function that re-runs TrailerPlayerContainer with the Composer it is handed. It uses the state,
 * callbacks, player, trailer list, start index and flags captured at construction.
 */
package app.vod;

import androidx.media3.exoplayer.ExoPlayer;
import app.playback.Composer;
import app.playback.ComposerUtils;
import core.Unit;
import functions.Function1;
import functions.Function2;
import functions.NoArgCallback;
import media.MediaSourceFactory;
import java.util.List;

public final class TrailerPlayerContent implements Function2 {
    public final TrailerPlayerState state;
    public final NoArgCallback onReady;
    public final MediaSourceFactory mediaSourceFactory;
    public final ExoPlayer player;
    public final NoArgCallback onDismiss;
    public final List trailers;
    public final int startIndex;
    public final Function1 onProgress;
    /**
     * These are the caller's change flags. On re-invocation bit 0 is added before
     * updateChangedFlags adjusts them; for example, 6 becomes 7.
     */
    public final int changed;
    /**
     * Passed through unchanged on each re-invocation.
     */
    public final int defaults;

    public TrailerPlayerContent(TrailerPlayerState trailerPlayerState, NoArgCallback noArgCallback, MediaSourceFactory mediaSourceFactory, ExoPlayer exoPlayer, NoArgCallback noArgCallback2, List list, int i, Function1 function1, int i2, int i3) {
        this.state = trailerPlayerState;
        this.onReady = noArgCallback;
        this.mediaSourceFactory = mediaSourceFactory;
        this.player = exoPlayer;
        this.onDismiss = noArgCallback2;
        this.trailers = list;
        this.startIndex = i;
        this.onProgress = function1;
        this.changed = i2;
        this.defaults = i3;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Number) obj2).intValue();
        int iUpdateChangedFlags = ComposerUtils.updateChangedFlags(this.changed | 1);
        TrailerPlayerContainerKt.TrailerPlayerContainer(this.state, this.onReady, this.mediaSourceFactory, this.player, this.onDismiss, this.trailers, this.startIndex, this.onProgress, composer, iUpdateChangedFlags, this.defaults);
        return Unit.INSTANCE;
    }
}
