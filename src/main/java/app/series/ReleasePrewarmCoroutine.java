package app.series;

import androidx.media3.exoplayer.ExoPlayer;

import U.LogUtils;

/**
 * Type 0 releases the prewarmed trailer player when launching is blocked. Type 1 resets two
 * boolean flags. In type 0 targetState holds an ExoPlayer, and in type 1 it holds a Boolean, so
 * callers must pass the matching kind of state.
 */
public final class ReleasePrewarmCoroutine extends W3.i implements d4.e_2 {

    public final int type;
    public final boolean blockLaunch;
    public final K.a0_2 flagState;
    public final K.a0_2 targetState;

    public ReleasePrewarmCoroutine(boolean blockLaunch, K.a0_2 flagState, K.a0_2 targetState, U3.d_2 continuation, int type) {
        super(2, continuation);
        this.type = type;
        this.blockLaunch = blockLaunch;
        this.flagState = flagState;
        this.targetState = targetState;
    }

    @Override
    public final U3.d_2 n(U3.d_2 completion, Object scope) {
        switch (this.type) {
            case 0: {
                K.a0_2 targetState = this.targetState;

                return new ReleasePrewarmCoroutine(this.blockLaunch, this.flagState, targetState, completion, 0);
            }

            default: {
                K.a0_2 targetState = this.targetState;

                return new ReleasePrewarmCoroutine(this.blockLaunch, this.flagState, targetState, completion, 1);
            }

        }

    }

    @Override
    public final Object f(Object obj, Object obj2) {
        int type = this.type;
        n4.A_2 coroutineScope = (n4.A_2) obj;
        U3.d_2 completion = (U3.d_2) obj2;

        switch (type) {
            case 0: {
                ReleasePrewarmCoroutine releasePrewarmCoroutine = (ReleasePrewarmCoroutine) n(completion, coroutineScope);
                Q3.o_2 unit = Q3.o_2.a;
                releasePrewarmCoroutine.p(unit);
                return unit;
            }

            default: {
                ReleasePrewarmCoroutine releasePrewarmCoroutine2 = (ReleasePrewarmCoroutine) n(completion, coroutineScope);
                Q3.o_2 unit2 = Q3.o_2.a;
                releasePrewarmCoroutine2.p(unit2);
                return unit2;
            }

        }
    }

    @Override
    public final Object p(Object obj) {
        switch (this.type) {
            case 0: {
                E4.d_2.j0(obj);

                // an episode launch releases the prewarmed trailer player
                if (this.blockLaunch) {
                    // The flag is cleared even when no player is held.
                    this.flagState.setValue(Boolean.FALSE);

                    K.a0_2 mutableState = this.targetState;

                    ExoPlayer exoPlayer = (ExoPlayer) mutableState.getValue();
                    // A null player means nothing is prewarmed or it was already released, so a
                    // second run only clears the flag.
                    if (exoPlayer != null) {
                        LogUtils.logWithTime(System.currentTimeMillis(), "TRAILER_PREWARM_RELEASED reason=episode_launch_block t=", "ACME_TRAILER");

                        ((androidx.lifecycle.p_2) exoPlayer).b();
                        F1.I_2 exoPlayerImpl = (F1.I_2) exoPlayer;
                        exoPlayerImpl.k0();
                        exoPlayerImpl.Z();

                        // Clearing the state after release keeps the released player from being
                        // reused or released twice.
                        mutableState.setValue(null);
                    }
                }

                return Q3.o_2.a;
            }

            default: {
                E4.d_2.j0(obj);
                K.a0_2 flagState = this.flagState;
                // Unboxing requires flagState to hold a non-null Boolean, and the same holds for
                // targetState below.
                boolean flagValue = (Boolean) flagState.getValue();
                boolean blockLaunch = this.blockLaunch;

                // flagState is written here and read again below, so clearing it lets the next
                // check clear targetState too. With flag, target and blockLaunch all true, both
                // states end false. With blockLaunch false, nothing changes.
                if (flagValue && blockLaunch) {
                    flagState.setValue(Boolean.FALSE);
                }

                K.a0_2 targetState = this.targetState;
                if ((Boolean) targetState.getValue() && !(Boolean) flagState.getValue() && blockLaunch) {
                    targetState.setValue(Boolean.FALSE);
                }

                return Q3.o_2.a;
            }

        }
    }
}
