/*
 * A suspend block that sets a shared scale state to 1.08 when a title string is present and to 1
 * otherwise, then finishes without suspending. Invoke builds a fresh copy via create with the
 * given continuation and runs it at once. Both variants keep their variant number across create
 * and perform the same steps.
 */
package app.series;

import androidx.compose.runtime.MutableState;
import kotlin.coroutines.Continuation;
import kotlin.Unit;
import kotlinx.coroutines.CoroutineScope;
import kotlin.jvm.functions.Function2;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.ResultKt;

public final class ScaleEffect extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * Owned by the caller; this block only writes to it, and the value written is a boxed Float.
     */
    public final MutableState scaleState;
    public final String title;
    public final int variant;

    public ScaleEffect(String str, MutableState mutableState, Continuation continuation, int variant) {
        // Arity 2 matches the (scope, continuation) pair that invoke receives.
        super(2, continuation);
        this.variant = variant;
        this.title = str;
        this.scaleState = mutableState;
    }

    @Override // functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        // The returned copy, not this instance, runs invokeSuspend, so each invoke works on its
        // own instance bound to the continuation passed in.
        ScaleEffect scaleEffect = (ScaleEffect) create((CoroutineScope) obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        switch (this.variant) {
            case 0:
                scaleEffect.invokeSuspend(unit);
                return unit;
            default:
                scaleEffect.invokeSuspend(unit);
                return unit;
        }
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        switch (this.variant) {
            case 0:
                return new ScaleEffect(this.title, this.scaleState, continuation, 0);
            default:
                return new ScaleEffect(this.title, this.scaleState, continuation, 1);
        }
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        float scale;
        // Stored as an int and widened to float on assignment, so the null-title case writes 1.0f.
        int defaultScale = 1;
        Unit unit = Unit.INSTANCE;
        switch (this.variant) {
            case 0:
                // Rethrows if the resumed value carries a failure, before any state is touched.
                ResultKt.throwOnFailure(obj);
                MutableState mutableState = this.scaleState;
                // Zoom in slightly while an image is shown
                if (this.title != null) {
                    scale = 1.08f;
                } else {
                    scale = defaultScale;
                }
                mutableState.setValue(Float.valueOf(scale));
                return unit;
            default:
                ResultKt.throwOnFailure(obj);
                MutableState mutableState2 = this.scaleState;
                if (this.title != null) {
                    scale = 1.08f;
                } else {
                    scale = defaultScale;
                }
                mutableState2.setValue(Float.valueOf(scale));
                return unit;
        }
    }
}
