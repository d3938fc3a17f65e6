package app.portal;

public final class ButtonContent implements d4.f_2 {
    public final int kind;
    /**
     * In kind 0 this selects the smaller text sizes. In other kinds, true draws I.z0_2 in place of
     * the text.
     */
    public final boolean labelRes;

    public ButtonContent(int n, boolean bl) {
        this.kind = n;
        this.labelRes = bl;
    }

    @Override
    public final Object e(Object obj2, Object obj3, Object obj4) {
        x.J_2 Button = (x.J_2)obj2;
        K.p_2 $composer = (K.p_2)obj3;
        int $changed = ((Number)obj4).intValue();
        Q3.o_2 unit = Q3.o_2.a;
        W.l_2 spacing = W.l_2.g;
        boolean labelRes = this.labelRes;
        // Kind 0 draws "+" plus a label; every other kind uses the default branch.
        switch (this.kind) {
            case 0: {
                e4.j_2.e(Button, "$this$Button");
                // Calls Q() only when $changed has bit 4 set and bit 0 clear and C() is true.
                if (($changed & 0x11) == 16 && $composer.C()) {
                    $composer.Q();
                } else {
                    W.f_2 alignment = W.b_2.q;
                    x.a_2 verticalArrangement = x.i.a;
                    x.I_2 measurePolicy = x.H_2.a(new x.f_2(6), alignment, $composer, 54);
                    int compositeKeyHash = $composer.P;
                    K.l0_2 localMap = $composer.m();
                    W.o_2 materialized = W.a_2.c($composer, spacing);
                    v0.g_2.f.getClass();
                    v0.k_2 nodeFactory = v0.f_2.b;
                    $composer.Z();
                    if ($composer.O) {
                        $composer.l(nodeFactory);
                    } else {
                        $composer.i0();
                    }
                    K.d_2.V($composer, v0.f_2.e, measurePolicy);
                    K.d_2.V($composer, v0.f_2.d, localMap);
                    v0.e_2 setHash = v0.f_2.f;
                    if ($composer.O || !e4.j_2.a($composer.L(), compositeKeyHash)) {
                        U.v.s(compositeKeyHash, $composer, compositeKeyHash, setHash);
                    }
                    K.d_2.V($composer, v0.f_2.c, materialized);
                    long c = d0.x_2.d;
                    // labelRes true gives "+" at 18 and the label at 14; false gives both at 21.
                    long l = labelRes ? E4.l_2.J(18) : E4.l_2.J(21);
                    J0.k_2 m = J0.k_2.m;
                    I.h1_2.b("+", null, c, l, m, 0L, null, 0L, 0, false, 0, 0, null, $composer, 196_998, 0, 131_026);
                    I.h1_2.b(E4.l_2.a0(2_131_755_338, $composer), null, c, E4.l_2.J(labelRes ? 14 : 21), m, 0L, null, 0L, 0, false, 0, 0, null, $composer, 196_992, 0, 131_026);
                    // p(true) follows the Z() call above on every non-skipping path.
                    $composer.p(true);
                }
                break;
            }
            default: {
                e4.j_2.e(Button, "$this$Button");
                if (($changed & 0x11) == 16 && $composer.C()) {
                    $composer.Q();
                } else if (labelRes) {
                    // Each branch wraps its content in V with its own key and p(false); the
                    // distinct keys keep the two alternatives apart.
                    $composer.V(1_797_585_938);
                    I.z0_2.b(androidx.compose.foundation.layout.c_2.m(spacing, 24), d0.x_2.d, 2, 0L, 0, $composer, 438, 24);
                    $composer.p(false);
                } else {
                    $composer.V(1_797_823_367);
                    I.h1_2.b(E4.l_2.a0(2_131_755_051, $composer), null, 0L, E4.l_2.J(18), J0.k_2.k, 0L, null, 0L, 0, false, 0, 0, null, $composer, 199_680, 0, 131_030);
                    $composer.p(false);
                }
            }
        }
        return unit;
    }
}
