package app.playback2;

import x1.H_2;
import x1.L_2;

public final class PlaybackErrorListener implements L_2 {

    /**
     * Any error marks ERROR (mask 95) whatever the current token, keeping every other field.
     */
    @Override
    public void b(H_2 error) {
        e4.j_2.e(error, "error");
        do {
            Object prev = CorePlayer.stateFlow.getValue();
            CoreState next = CoreState.copy((CoreState) prev, null, null, null,
                    PlaybackState.ERROR, 95);
            // Repeats until g accepts the pair, so next is always built from the value just read.
            if (CorePlayer.stateFlow.g(prev, next)) break;
        } while (true);
    }

    @Override
    public void t(int reason, boolean flag) {
        // A null token updates whatever start is current.
        CorePlayer.updateState(null);
    }

    @Override
    public void x(int state) {
        CorePlayer.updateState(null);
    }
}
