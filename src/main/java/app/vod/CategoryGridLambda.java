/*
 * Holds the arguments of one CategoryGrouper.OptionButton call so that the composable can be
 * invoked again from just a Composer and a change mask. Each invocation forwards the stored
 * string, the five FocusRequesters and the two callbacks unchanged, in constructor order, and
 * returns Unit.
 */
package app.vod;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.focus.FocusRequester;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class CategoryGridLambda implements Function2 {
    public final String cacheKey;
    public final FocusRequester stateA;
    public final FocusRequester stateB;
    public final FocusRequester stateC;
    public final FocusRequester stateD;
    public final FocusRequester stateE;
    public final Function0 onRetry;
    public final Function0 onClose;
    public final int flags;

    public CategoryGridLambda(String cacheKey, FocusRequester stateA, FocusRequester stateB, FocusRequester stateC, FocusRequester stateD, FocusRequester stateE, Function0 onRetry, Function0 onClose, int flags) {
        this.cacheKey = cacheKey;
        this.stateA = stateA;
        this.stateB = stateB;
        this.stateC = stateC;
        this.stateD = stateD;
        this.stateE = stateE;
        this.onRetry = onRetry;
        this.onClose = onClose;
        this.flags = flags;
    }

    @Override // d4.Function2
    public final Object invoke(Object composerArg, Object changed) {
        Composer composer = (Composer) composerArg;
        ((Integer) changed).getClass();
        // The incoming change mask is only unboxed, which throws if it is null, and is then
        // ignored. The captured flags with bit 1 set are passed through updateChangedFlags
        // instead.
        CategoryGrouper.INSTANCE.OptionButton(this.cacheKey, this.stateA, this.stateB, this.stateC, this.stateD, this.stateE, this.onRetry, this.onClose, composer, RecomposeScopeImplKt.updateChangedFlags(this.flags | 1));
        return Unit.INSTANCE;
    }
}
