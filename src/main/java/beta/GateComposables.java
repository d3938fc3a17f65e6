/*
 * One Function3 class backs three shared instances, selected by kind, which the three holder
 * classes wrap. Each branch passes l_2.a0 of a fixed id to h1_2.b, along with the composer and
 * further arguments.
 */
package beta;

import I.h1_2;

import d0.P_2;
import d0.V_2;
import d0.x_2;

import x.J_2;

import K.p_2;

import J0.k_2;

import E4.l_2;

import d4.Function3;

import Q3.Unit;

import e4.Intrinsics;

public final class GateComposables implements Function3 {

    public static final GateComposables buttonContent = new GateComposables(0);

    public static final GateComposables animatedContent = new GateComposables(1);

    public static final GateComposables expiredButtonContent = new GateComposables(2);

    /**
     * 0 selects the first branch and 1 the second. Any other value, including 2, falls to the
     * default branch.
     */
    public final int kind;

    public GateComposables(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object scopeArg, Object composerArg, Object changedArg) {
        E0.J_2 textStyle;
        switch (this.kind) {
            case 0: {
                J_2 buttonScope = (J_2) scopeArg;
                p_2 composer = (p_2) composerArg;
                int changed = ((Number) changedArg).intValue();
                Intrinsics.checkNotNullParameter(buttonScope, "$this$Button");
                // When changed masked with 17 equals 16 and composer.C() returns true, the branch
                // calls composer.Q() and emits nothing. The mask keeps bits 0 and 4, so it matches
                // when bit 4 is set and bit 0 is clear.
                if ((changed & 17) == 16 && composer.C()) {
                    composer.Q();
                } else {
                    h1_2.b(l_2.a0(2131755052, composer), null, 0L, l_2.J(18), k_2.k, 0L, null, 0L, 0, false, 0, 0, null, composer, 199680, 0, 131030);
                }
                return Unit.INSTANCE;
            }
            case 1: {
                q.i animatedVisibilityScope = (q.i) scopeArg;
                p_2 composer2 = (p_2) composerArg;
                ((Number) changedArg).intValue();
                // This branch never takes the skip path, because the changed value is read but not
                // tested.
                Intrinsics.checkNotNullParameter(animatedVisibilityScope, "$this$AnimatedVisibility");
                // Unlike the other branches, this one also passes a style built around P_2.c of a
                // fixed constant.
                h1_2.b(l_2.a0(2131755057, composer2), null, x_2.d, l_2.J(26), k_2.l, l_2.J(3), null, 0L, 0, false, 0, 0, textStyle = new E0.J_2(0L, 0L, null, 0L, new V_2(P_2.c(1728053247), 2), 0, 0L, 16769023), composer2, 12782976, 1572864, 65362);
                return Unit.INSTANCE;
            }
            default: {
                J_2 buttonScope2 = (J_2) scopeArg;
                p_2 composer3 = (p_2) composerArg;
                int changed3 = ((Number) changedArg).intValue();
                Intrinsics.checkNotNullParameter(buttonScope2, "$this$Button");
                // Same skip test as kind 0. It uses a different resource id and l_2.J(20) in place
                // of l_2.J(18).
                if ((changed3 & 17) == 16 && composer3.C()) {
                    composer3.Q();
                } else {
                    h1_2.b(l_2.a0(2131755060, composer3), null, 0L, l_2.J(20), k_2.m, 0L, null, 0L, 0, false, 0, 0, null, composer3, 199680, 0, 131030);
                }
                return Unit.INSTANCE;
            }
        }
    }

}
