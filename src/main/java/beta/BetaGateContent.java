/*
 * Function2 that passes a stored enabled flag and callback, together with the composer, to
 * BetaGateLayout.show.
 */
package beta;

import K.d_2;
import K.p_2;

import Q3.Unit;

import d4.Function0;
import d4.Function2;

import b4.BetaGateLayout;

public final class BetaGateContent implements Function2 {

    public final boolean enabled;
    public final Function0 callback;

    public BetaGateContent(boolean enabled, Function0 callback, int flags) {
        this.enabled = enabled;
        this.callback = callback;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        p_2 composer = (p_2) composerArg;
        ((Integer) changedArg).getClass();
        // The incoming changed value is only cast, which throws unless it is an Integer. The flags
        // passed on are always d_2.Z(1).
        int updateChangedFlags = d_2.Z(1);
        BetaGateLayout.show(enabled, callback, composer, updateChangedFlags);
        return Unit.INSTANCE;
    }

}
