/*
 * Provides five stateless content bodies, shared as static singletons and told apart by kind. e
 * takes a scope, a K.p_2 and an int, and first passes the scope to e4.j_2.e. It then does its work
 * only when the int's bits 0 and 4 are not exactly 16 or C() returns false; otherwise it calls
 * only Q(). Kinds 0 and 4 pass the fixed labels "Understand" and "Back" to h1_2.b. Kinds 1 and 2
 * pass the result of E4.l_2.a0 on an int constant, and kind 3 calls AppHelpersKt.Separator.
 */
package app.portal;

import I.h1_2;

import app.epg.AppHelpersKt;

public final class StaticContent implements d4.f_2 {
    /**
     * Each singleton passes its kind to the constructor; ComposableCache builds from kinds 0 and
     * 1.
     */
    public static final StaticContent understandButtonContent = new StaticContent(0);
    public static final StaticContent labelButtonContent = new StaticContent(1);
    public static final StaticContent textContent = new StaticContent(2);
    public static final StaticContent itemContent = new StaticContent(3);
    public static final StaticContent backButtonContent = new StaticContent(4);
    // Selects which of the merged content bodies runs.
    public final int kind;

    public StaticContent(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object e(Object scope, Object composerArg, Object changedArg) {
        switch (this.kind) {
            case 0:
                K.p_2 composer = (K.p_2) composerArg;
                int intValue = ((Number) changedArg).intValue();
                e4.j_2.e((x.J_2) scope, "$this$Button");
                // The mask 17 keeps bits 0 and 4. For example, changed 16 gives 16, so with C()
                // true only Q() runs, while 17 gives 17 and always calls h1_2.b.
                if ((intValue & 17) != 16 || !composer.C()) {
                    h1_2.b("Understand", null, 0L, E4.l_2.J(16), J0.k_2.m, 0L, null, 0L, 0, false, 0, 0, null, composer, 199686, 0, 131030);
                    break;
                } else {
                    composer.Q();
                    break;
                }
            case 1:
                K.p_2 composer2 = (K.p_2) composerArg;
                int intValue2 = ((Number) changedArg).intValue();
                e4.j_2.e((x.J_2) scope, "$this$Button");
                if ((intValue2 & 17) != 16 || !composer2.C()) {
                    h1_2.b(E4.l_2.a0(2131755360, composer2), null, 0L, E4.l_2.J(18), J0.k_2.m, 0L, null, 0L, 0, false, 0, 0, null, composer2, 199680, 0, 131030);
                    break;
                } else {
                    composer2.Q();
                    break;
                }
            case 2:
                K.p_2 composer3 = (K.p_2) composerArg;
                int intValue3 = ((Number) changedArg).intValue();
                e4.j_2.e((x.J_2) scope, "$this$Button");
                if ((intValue3 & 17) != 16 || !composer3.C()) {
                    h1_2.b(E4.l_2.a0(2131755089, composer3), null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer3, 0, 0, 131070);
                    break;
                } else {
                    composer3.Q();
                    break;
                }
            case 3:
                K.p_2 composer4 = (K.p_2) composerArg;
                int intValue4 = ((Number) changedArg).intValue();
                // Kind 3 casts its scope to y.c_2 rather than x.J_2, so it must be invoked with
                // that scope type or the cast fails.
                e4.j_2.e((y.c_2) scope, "$this$item");
                if ((intValue4 & 17) != 16 || !composer4.C()) {
                    AppHelpersKt.Separator(0, composer4);
                    break;
                } else {
                    composer4.Q();
                    break;
                }
            default:
                K.p_2 composer5 = (K.p_2) composerArg;
                int intValue5 = ((Number) changedArg).intValue();
                e4.j_2.e((x.J_2) scope, "$this$Button");
                if ((intValue5 & 17) != 16 || !composer5.C()) {
                    h1_2.b("Back", null, d0.x_2.d, E4.l_2.J(18), J0.k_2.m, 0L, null, 0L, 0, false, 0, 0, null, composer5, 200070, 0, 131026);
                    break;
                } else {
                    composer5.Q();
                    break;
                }
        }
        return Q3.o_2.a;
    }
}
