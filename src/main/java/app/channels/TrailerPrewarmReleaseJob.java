package app.channels;

import android.util.Log;

import androidx.media3.exoplayer.ExoPlayer;

import app.vod.CategoryGrouper;

import java.util.List;

/**
 * variant selects one of three behaviours. n creates a fresh job with the same variant, and f runs
 * it at once with a unit result.
 */
public final class TrailerPrewarmReleaseJob extends W3.i implements d4.e_2 {
    public final int variant;
    public final boolean $trailerActive;
    public final K.a0_2 $playerHolder$delegate;

    public TrailerPrewarmReleaseJob(boolean trailerActive, K.a0_2 playerHolder, U3.d_2 completion, int variant) {
        super(2, completion);
        this.variant = variant;
        this.$trailerActive = trailerActive;
        this.$playerHolder$delegate = playerHolder;
    }

    @Override
    public final Object f(Object scope, Object continuation) {
        U3.d_2 completion = (U3.d_2) continuation;
        switch (this.variant) {
            case 0: {
                TrailerPrewarmReleaseJob job = (TrailerPrewarmReleaseJob) n(completion, scope);
                Q3.o_2 unit = Q3.o_2.a;
                job.p(unit);
                return unit;
            }
            case 1: {
                TrailerPrewarmReleaseJob job = (TrailerPrewarmReleaseJob) n(completion, scope);
                Q3.o_2 unit = Q3.o_2.a;
                job.p(unit);
                return unit;
            }
            default: {
                TrailerPrewarmReleaseJob job = (TrailerPrewarmReleaseJob) n(completion, scope);
                Q3.o_2 unit = Q3.o_2.a;
                job.p(unit);
                return unit;
            }
        }
    }

    @Override
    public final U3.d_2 n(U3.d_2 completion, Object value) {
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
    public final Object p(Object result) {
        Q3.o_2 unit = Q3.o_2.a;
        boolean active = this.$trailerActive;
        K.a0_2 holder = this.$playerHolder$delegate;
        // Variant 0 resets the holder to an empty string when no trailer is active. Variant 1
        // releases the held player when a trailer is active. Variant 2 releases it when none is
        // active.
        switch (this.variant) {
            case 0:
                E4.d_2.j0(result);
                if (!active) {
                    List sections = LiveTvScreenKt.screenSections;
                    holder.setValue("");
                }
                return unit;
            case 1:
                E4.d_2.j0(result);
                if (active) {
                    m4.f_2 pattern = CategoryGrouper.groupPattern;
                    ExoPlayer value = (ExoPlayer) holder.getValue();
                    // The holder is set to null after release, so a later run finds nothing and
                    // does not release the same player twice.
                    if (value != null) {
                        U.v.t(System.currentTimeMillis(), "TRAILER_PREWARM_RELEASED reason=vod_launch_block t=",
                                "NOVA_TRAILER");
                        ((androidx.lifecycle.p_2) value).b();
                        F1.I_2 player = (F1.I_2) value;
                        player.k0();
                        player.Z();
                        holder.setValue(null);
                    }
                }
                return unit;
            default:
                E4.d_2.j0(result);
                if (!active) {
                    m4.f_2 pattern = CategoryGrouper.groupPattern;
                    ExoPlayer value = (ExoPlayer) holder.getValue();
                    if (value != null) {
                        Log.d("NOVA_TRAILER", "TRAILER_PREWARM_RELEASED reason=trailer_inactive");
                        ((androidx.lifecycle.p_2) value).b();
                        F1.I_2 player = (F1.I_2) value;
                        player.k0();
                        player.Z();
                        holder.setValue(null);
                    }
                }
                return unit;
        }
    }
}
