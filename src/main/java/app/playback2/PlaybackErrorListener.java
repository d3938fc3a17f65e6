/*
 * Media3 player listener that CorePlayer attaches to the current shared player. Any player error
 * marks the state ERROR whatever the start token. Play-when-ready and playback-state changes
 * re-derive the state from the controller through updateState(null).
 */
package app.playback2;

import androidx.media3.common.PlaybackException;
import androidx.media3.common.Player;

import kotlin.jvm.internal.Intrinsics;

public final class PlaybackErrorListener implements Player.Listener {

    @Override
    public void onPlayerError(PlaybackException error) {
        Intrinsics.checkNotNullParameter(error, "error");
        do {
            Object prev = CorePlayer.stateFlow.getValue();
            CoreState next = CoreState.copy((CoreState) prev, null, null, null,
                    PlaybackState.ERROR, 95);
            if (CorePlayer.stateFlow.compareAndSet(prev, next)) break;
        } while (true);
    }

    @Override
    public void onPlayWhenReadyChanged(boolean flag, int reason) {
        CorePlayer.updateState(null);
    }

    @Override
    public void onPlaybackStateChanged(int state) {
        CorePlayer.updateState(null);
    }
}
