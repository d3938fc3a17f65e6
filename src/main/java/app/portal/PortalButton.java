package app.portal;

public final class PortalButton implements d4.f_2 {
    public final String label;
    public final boolean highlighted;
    public final String subtitle;
    public final K.a0_2 pressed$delegate;

    public PortalButton(String str, boolean bl, String str2, K.a0_2 mutableState) {
        this.label = str;
        this.highlighted = bl;
        this.subtitle = str2;
        this.pressed$delegate = mutableState;
    }

    @Override
    public final Object e(Object obj2, Object obj3, Object obj4) {
        x.J_2 Button = (x.J_2)obj2;
        K.p_2 $composer = (K.p_2)obj3;
        int $changed = ((Number)obj4).intValue();
        e4.j_2.e(Button, "$this$Button");
        // Calls Q() only when $changed has bit 4 set and bit 0 clear and C() is true. Otherwise
        // the row is emitted.
        if (($changed & 0x11) == 16 && $composer.C()) {
            $composer.Q();
        } else {
            W.f_2 alignment = W.b_2.q;
            x.a_2 verticalArrangement = x.i.a;
            x.I_2 measurePolicy = x.H_2.a(new x.f_2(6), alignment, $composer, 54);
            int compositeKeyHash = $composer.P;
            K.l0_2 localMap = $composer.m();
            W.o_2 materialized = W.a_2.c($composer, W.l_2.g);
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
            // The hash setter runs when O is set or the stored value differs from
            // compositeKeyHash.
            if ($composer.O || !e4.j_2.a($composer.L(), compositeKeyHash)) {
                U.v.s(compositeKeyHash, $composer, compositeKeyHash, setHash);
            }
            K.d_2.V($composer, v0.f_2.c, materialized);
            // The label gets the highlight color only while highlighted and not pressed. Otherwise
            // it matches the subtitle color.
            long textColor = this.highlighted && !((Boolean)this.pressed$delegate.getValue()).booleanValue() ? d0.P_2.d(4_294_937_747L) : d0.x_2.d;
            long labelSize = E4.l_2.J(13);
            J0.k_2 m = J0.k_2.m;
            I.h1_2.b(this.label, null, textColor, labelSize, m, 0L, null, 0L, 0, false, 0, 0, null, $composer, 199_680, 0, 131_026);
            long subtitleColor = d0.x_2.d;
            long subtitleSize = E4.l_2.J(13);
            J0.k_2 l = J0.k_2.l;
            I.h1_2.b(this.subtitle, null, subtitleColor, subtitleSize, l, 0L, null, 0L, 0, false, 0, 0, null, $composer, 200_064, 0, 131_026);
            // p(true) follows the Z() call above on every non-skipping path.
            $composer.p(true);
        }
        return Q3.o_2.a;
    }
}
