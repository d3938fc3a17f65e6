/*
 * Packs three small coroutine bodies, chosen by variant, that act on a MutableState which may hold
 * an ExoPlayer, depending on whether the trailer is active. invoke makes a fresh instance through
 * create with the same variant and captured values, runs its invokeSuspend once with Unit and
 * returns Unit; none of the bodies suspends. Variant 0 writes an empty string into the holder when
 * inactive; variant 1 releases the held player when active; any other variant releases it when
 * inactive.
 */
package app.channels;

import androidx.compose.runtime.MutableState;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import app.util.LogUtils;
import android.util.Log;

import androidx.media3.exoplayer.ExoPlayer;


import java.util.List;

public final class TrailerPrewarmReleaseJob extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * Any value other than 0 or 1 behaves as 2: both invoke and create send it to their default
     * branch.
     */
    public final int variant;
    public final boolean $trailerActive;
    public final MutableState $playerHolder$delegate;

    public TrailerPrewarmReleaseJob(boolean trailerActive, MutableState playerHolder, Continuation completion, int variant) {
        super(2, completion);
        this.variant = variant;
        this.$trailerActive = trailerActive;
        this.$playerHolder$delegate = playerHolder;
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        Continuation completion = (Continuation) continuation;
        // All three branches are identical: each builds a fresh job via create, runs it
        // synchronously and returns Unit, ignoring invokeSuspend's result.
        switch (this.variant) {
            case 0: {
                TrailerPrewarmReleaseJob job = (TrailerPrewarmReleaseJob) create(scope, completion);
                Unit unit = Unit.INSTANCE;
                job.invokeSuspend(unit);
                return unit;
            }
            case 1: {
                TrailerPrewarmReleaseJob job = (TrailerPrewarmReleaseJob) create(scope, completion);
                Unit unit = Unit.INSTANCE;
                job.invokeSuspend(unit);
                return unit;
            }
            default: {
                TrailerPrewarmReleaseJob job = (TrailerPrewarmReleaseJob) create(scope, completion);
                Unit unit = Unit.INSTANCE;
                job.invokeSuspend(unit);
                return unit;
            }
        }
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        // The value argument is unused; the copy shares this job's trailerActive flag and holder.
        switch (this.variant) {
            case 0:
                return new TrailerPrewarmReleaseJob(this.$trailerActive, this.$playerHolder$delegate, completion, 0);
            case 1:
                return new TrailerPrewarmReleaseJob(this.$trailerActive, this.$playerHolder$delegate, completion, 1);
            default:
                return new TrailerPrewarmReleaseJob(this.$trailerActive, this.$playerHolder$delegate, completion, 2);
        }
    }

    @Override
    public final Object invokeSuspend(Object result) {
        Unit unit = Unit.INSTANCE;
        boolean active = this.$trailerActive;
        MutableState holder = this.$playerHolder$delegate;
        switch (this.variant) {
            case 0:
                // throwOnFailure rethrows if a failed result was passed in; invoke always passes
                // Unit.
                ResultKt.throwOnFailure(result);
                if (!active) {
                    holder.setValue("");
                }
                return unit;
            case 1:
                ResultKt.throwOnFailure(result);
                if (active) {
                    ExoPlayer value = (ExoPlayer) holder.getValue();
                    if (value != null) {
                        LogUtils.logWithTime(System.currentTimeMillis(), "TRAILER_PREWARM_RELEASED reason=vod_launch_block t=",
                                "NOVA_TRAILER");
                        // Release order: media items cleared, player stopped, then released, and
                        // only then the holder set to null, so a later run finds null and skips; a
                        // null holder means there is nothing to release.
                        value.clearMediaItems();
                        ExoPlayer player = value;
                        player.stop();
                        player.release();
                        holder.setValue(null);
                    }
                }
                return unit;
            default:
                ResultKt.throwOnFailure(result);
                if (!active) {
                    ExoPlayer value = (ExoPlayer) holder.getValue();
                    if (value != null) {
                        // Same release sequence as variant 1 but triggered by an inactive trailer,
                        // and logged with Log.d instead of LogUtils.
                        Log.d("NOVA_TRAILER", "TRAILER_PREWARM_RELEASED reason=trailer_inactive");
                        value.clearMediaItems();
                        ExoPlayer player = value;
                        player.stop();
                        player.release();
                        holder.setValue(null);
                    }
                }
                return unit;
        }
    }
}
