/*
 * Stateless singleton Function2 that emits one title through h1_2.b.
 */
package beta;

import I.h1_2;

import d0.P_2;

import K.p_2;

import d4.Function2;

import E4.l_2;

import Q3.Unit;

public final class TitleContent implements Function2 {

    public static final TitleContent INSTANCE = new TitleContent();

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        p_2 composer = (p_2) composerArg;
        // When changed masked with 3 equals 2 and composer.C() returns true, it calls
        // composer.Q(). Otherwise it passes l_2.a0 of a fixed id and P_2.d of a fixed constant.
        if ((((Number) changedArg).intValue() & 3) == 2 && composer.C()) {
            composer.Q();
        } else {
            h1_2.b(l_2.a0(2131755044, composer), null, P_2.d(4283782502L), 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 384, 0, 131066);
        }
        return Unit.INSTANCE;
    }

}
