package app.vod;

import Q3.Unit;
import d4.Function0;
import d4.Function2;

/**
 * Holds the arguments for a later OptionButton call; invoke forwards them unchanged together with
 * the composer.
 */
public final class CategoryGridLambda implements Function2 {
    public final String cacheKey;
    public final b0.p_2 stateA;
    public final b0.p_2 stateB;
    public final b0.p_2 stateC;
    public final b0.p_2 stateD;
    public final b0.p_2 stateE;
    public final Function0 onRetry;
    public final Function0 onClose;
    public final int flags;

    public CategoryGridLambda(String cacheKey, b0.p_2 stateA, b0.p_2 stateB, b0.p_2 stateC, b0.p_2 stateD, b0.p_2 stateE, Function0 onRetry, Function0 onClose, int flags) {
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
        K.p_2 composer = (K.p_2) composerArg;
        ((Integer) changed).getClass();
        // The changed argument is only checked above: null or a non-Integer throws, and its value
        // is not read. Bit 0 is set on the stored flags before they are passed on.
        VodScreenKt.OptionButton(this.cacheKey, this.stateA, this.stateB, this.stateC, this.stateD, this.stateE, this.onRetry, this.onClose, composer, K.d_2.Z(this.flags | 1));
        return Unit.a;
    }
}
