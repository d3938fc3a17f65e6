/*
 * Holds a visibility state and a one-argument callback. Depending on $kind, it either builds a
 * result for a DisposableEffect or reacts to a selection by updating the state and forwarding a
 * value to the callback. In kinds 1 to 3 the state is set before the callback runs, so the
 * callback already sees the new value.
 */
package app.home;

import app.language.Language;
import app.metadata.CastMember;
import app.series.SeriesUi;
import app.vod.CategoryGrouper;

public final class SelectionEffectBlock implements d4.c_2 {
    public final int $kind;
    public final d4.c_2 $callback;
    public final K.a0_2 $visibleState;

    /**
     * Both constructors fill the same three fields and differ only in parameter order: state first
     * here, callback first in the other.
     */
    public SelectionEffectBlock(K.a0_2 mutableState, d4.c_2 function1, int i) {
        this.$kind = i;
        this.$visibleState = mutableState;
        this.$callback = function1;
    }

    @Override
    public final Object a(Object obj) {
        Q3.o_2 unit = Q3.o_2.a;
        switch (this.$kind) {
            case 0:
                e4.j_2.e((K.G_2) obj, "$this$DisposableEffect");
                return new A.c0_2(this.$visibleState, 4, this.$callback);
            case 1:
                e4.j_2.e((t0.r_2) obj, "it");
                Boolean visible = Boolean.TRUE;
                this.$visibleState.setValue(visible);
                this.$callback.a(visible);
                return unit;
            case 2:
                Language language = (Language) obj;
                e4.j_2.e(language, "language");
                // Kinds 2 and 3 hide the element and hand the chosen Language or CastMember on. An
                // argument of another type throws ClassCastException.
                this.$visibleState.setValue(Boolean.FALSE);
                this.$callback.a(language);
                return unit;
            case 3:
                CastMember actor = (CastMember) obj;
                e4.j_2.e(actor, "actor");
                Object lock = SeriesUi.cacheLock;
                this.$visibleState.setValue(Boolean.FALSE);
                this.$callback.a(actor);
                return unit;
            default:
                CastMember selectedActor = (CastMember) obj;
                e4.j_2.e(selectedActor, "actor");
                CategoryGrouper.writeLoading(this.$visibleState, false);
                this.$callback.a(selectedActor);
                return unit;
        }
    }

    public SelectionEffectBlock(d4.c_2 function1, K.a0_2 mutableState, int i) {
        this.$kind = i;
        this.$callback = function1;
        this.$visibleState = mutableState;
    }
}
