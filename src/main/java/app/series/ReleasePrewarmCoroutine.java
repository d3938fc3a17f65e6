/*
 * Provides two one-shot coroutine bodies that react to a launch-block flag. Type 0 clears
 * flagState and, when targetState holds an ExoPlayer, releases that player and empties the state.
 * Type 1 resets two Boolean states when the block is on. create copies the captured values into a
 * new instance, and invoke runs it synchronously and returns Unit. targetState must hold a player
 * or null for type 0 but a Boolean for type 1, so each type must be paired with states of the
 * matching contents.
 */
package app.series;


import androidx.compose.runtime.MutableState;
import androidx.media3.exoplayer.ExoPlayer;

import app.util.LogUtils;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

public final class ReleasePrewarmCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {

    /**
     * 0 selects the release path and any other value the reset path; create turns every non-zero
     * value into 1.
     */
    public final int type;
    /**
     * Neither path writes any state unless this is true.
     */
    public final boolean blockLaunch;
    public final MutableState flagState;
    public final MutableState targetState;

    public ReleasePrewarmCoroutine(boolean blockLaunch, MutableState flagState, MutableState targetState, Continuation continuation, int type) {
        super(2, continuation);
        this.type = type;
        this.blockLaunch = blockLaunch;
        this.flagState = flagState;
        this.targetState = targetState;
    }

    @Override
    public final Continuation create(Object scope, Continuation completion) {
        switch (this.type) {
            case 0: {
                MutableState targetState = this.targetState;

                return new ReleasePrewarmCoroutine(this.blockLaunch, this.flagState, targetState, completion, 0);
            }

            default: {
                MutableState targetState = this.targetState;

                return new ReleasePrewarmCoroutine(this.blockLaunch, this.flagState, targetState, completion, 1);
            }

        }

    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int type = this.type;
        CoroutineScope coroutineScope = (CoroutineScope) obj;
        Continuation completion = (Continuation) obj2;

        switch (type) {
            case 0: {
                ReleasePrewarmCoroutine releasePrewarmCoroutine = (ReleasePrewarmCoroutine) create(coroutineScope, completion);
                Unit unit = Unit.INSTANCE;
                releasePrewarmCoroutine.invokeSuspend(unit);
                return unit;
            }

            default: {
                ReleasePrewarmCoroutine releasePrewarmCoroutine2 = (ReleasePrewarmCoroutine) create(coroutineScope, completion);
                Unit unit2 = Unit.INSTANCE;
                releasePrewarmCoroutine2.invokeSuspend(unit2);
                return unit2;
            }

        }
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        switch (this.type) {
            case 0: {
                ResultKt.throwOnFailure(obj);

                // an episode launch releases the prewarmed trailer player
                if (this.blockLaunch) {
                    // Cleared before the player check, so flagState becomes false even when no
                    // player is held.
                    this.flagState.setValue(Boolean.FALSE);

                    MutableState mutableState = this.targetState;

                    // The cast fails if targetState holds anything other than an ExoPlayer or
                    // null.
                    ExoPlayer exoPlayer = (ExoPlayer) mutableState.getValue();
                    if (exoPlayer != null) {
                        LogUtils.logWithTime(System.currentTimeMillis(), "TRAILER_PREWARM_RELEASED reason=episode_launch_block t=", "ACME_TRAILER");

                        // Clears the items, stops, then releases; a released player cannot be used
                        // again, so the state is set to null so that nothing reaches it through
                        // the state afterwards.
                        exoPlayer.clearMediaItems();
                        exoPlayer.stop();
                        exoPlayer.release();

                        mutableState.setValue(null);
                    }
                }

                return Unit.INSTANCE;
            }

            default: {
                ResultKt.throwOnFailure(obj);
                MutableState flagState = this.flagState;
                // Unboxing throws if flagState holds null, so this path needs a non-null Boolean
                // there.
                boolean flagValue = (Boolean) flagState.getValue();
                boolean blockLaunch = this.blockLaunch;

                // Example: with the flag true and the block true, the flag becomes false, and then
                // a true target is cleared as well because the flag now reads false.
                if (flagValue && blockLaunch) {
                    flagState.setValue(Boolean.FALSE);
                }

                MutableState targetState = this.targetState;
                // Reads flagState again after the possible write above, so this check sees the
                // updated value.
                if ((Boolean) targetState.getValue() && !(Boolean) flagState.getValue() && blockLaunch) {
                    targetState.setValue(Boolean.FALSE);
                }

                return Unit.INSTANCE;
            }

        }
    }
}
