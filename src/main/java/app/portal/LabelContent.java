package app.portal;

import I.h1_2;
import I.i1_2;
import I.j1_2;

import app.epg.EpgEvent;

/** Text content for buttons, a text field decoration and list items; {@code kind} selects which. */
public final class LabelContent implements d4.f_2 {
    public final int kind;
    public final Object text;

    public LabelContent(int kind, Object text) {
        this.kind = kind;
        this.text = text;
    }

    @Override
    public final Object e(Object scopeArg, Object composerArg, Object changedArg) {
        // The type of text depends on kind. Cases 0 to 4 cast it to String, and the default case
        // casts it to EpgEvent. A mismatch throws ClassCastException.
        switch (kind) {
            case 0:
                {
                    x.J_2 rowScope = (x.J_2) scopeArg;
                    K.p_2 composer = (K.p_2) composerArg;
                    int changed = ((Number) changedArg).intValue();
                    e4.j_2.e(rowScope, "$this$Button");
                    // 0x11 keeps bits 0 and 4. Only 16, meaning bit 4 set and bit 0 clear, allows
                    // the skip.
                    if ((changed & 0x11) == 16 && composer.C()) {
                        composer.Q();
                    } else {
                        // Case 0 uses size 16 with J0.k_2.l, and case 1 uses 18 with J0.k_2.m.
                        // Cases 3 and 4 pass 0L for the size and draw the same way.
                        h1_2.b((String) this.text, null, 0L, E4.l_2.J(16), J0.k_2.l, 0L, null, 0L, 0, false, 0, 0,
                                null, composer, 199680, 0, 131030);
                    }
                    return Q3.o_2.a;
                }
            case 1:
                {
                    x.J_2 rowScope = (x.J_2) scopeArg;
                    K.p_2 composer = (K.p_2) composerArg;
                    int changed = ((Number) changedArg).intValue();
                    e4.j_2.e(rowScope, "$this$Button");
                    if ((changed & 0x11) == 16 && composer.C()) {
                        composer.Q();
                    } else {
                        h1_2.b((String) this.text, null, 0L, E4.l_2.J(18), J0.k_2.m, 0L, null, 0L, 0, false, 0, 0,
                                null, composer, 199680, 0, 131030);
                    }
                    return Q3.o_2.a;
                }
            case 2:
                {
                    // Text field decoration: shows a placeholder while the value is empty
                    d4.e_2 innerTextField = (d4.e_2) scopeArg;
                    K.p_2 composer = (K.p_2) composerArg;
                    int changed = ((Number) changedArg).intValue();
                    e4.j_2.e(innerTextField, "innerTextField");
                    // The state of innerTextField goes into bits 1–2: 4 or 2, but only when the
                    // caller left them zero. For example, changed 0 with h false gives dirty 2.
                    int dirty = (changed & 6) == 0 ? changed | (composer.h(innerTextField) ? 4 : 2) : changed;
                    // 0x13 keeps bits 0, 1 and 4, and skipping needs 18, with bits 1 and 4 set. A
                    // dirty of 2 does not match, so the field is drawn.
                    if ((dirty & 0x13) == 18 && composer.C()) {
                        composer.Q();
                    } else {
                        String value = (String) this.text;
                        t0.H_2 boxPolicy = x.o_2.e(W.b_2.g, false);
                        int compositeKeyHash = composer.P;
                        K.l0_2 localMap = composer.m();
                        W.o_2 materialized = W.a_2.c(composer, W.l_2.g);
                        v0.g_2.f.getClass();
                        v0.k_2 nodeFactory = v0.f_2.b;
                        composer.Z();
                        if (composer.O) {
                            composer.l(nodeFactory);
                        } else {
                            composer.i0();
                        }
                        K.d_2.V(composer, v0.f_2.e, boxPolicy);
                        K.d_2.V(composer, v0.f_2.d, localMap);
                        v0.e_2 setKeyHash = v0.f_2.f;
                        if (composer.O || !e4.j_2.a(composer.L(), compositeKeyHash)) {
                            U.v.s(compositeKeyHash, composer, compositeKeyHash, setKeyHash);
                        }
                        K.d_2.V(composer, v0.f_2.c, materialized);
                        composer.V(-650665368);
                        // The placeholder appears only for a zero-length value, so a value made of
                        // spaces hides it. value must be non-null, or length() throws.
                        if (value.length() == 0) {
                            h1_2.b(E4.l_2.a0(2131755371, composer), null, d0.P_2.d(4284111466L), E4.l_2.J(20), null,
                                    0L, null, 0L, 0, false, 0, 0, null, composer, 3456, 0, 131058);
                        }
                        composer.p(false);
                        // innerTextField is drawn after the placeholder in the same box. It
                        // receives only dirty & 0xe, the bits computed for it above.
                        innerTextField.f(composer, dirty & 0xe);
                        composer.p(true);
                    }
                    return Q3.o_2.a;
                }
            case 3:
                {
                    x.J_2 rowScope = (x.J_2) scopeArg;
                    K.p_2 composer = (K.p_2) composerArg;
                    int changed = ((Number) changedArg).intValue();
                    e4.j_2.e(rowScope, "$this$Button");
                    if ((changed & 0x11) == 16 && composer.C()) {
                        composer.Q();
                    } else {
                        h1_2.b((String) this.text, null, 0L, 0L, J0.k_2.m, 0L, null, 0L, 0, false, 0, 0, null,
                                composer, 196608, 0, 131038);
                    }
                    return Q3.o_2.a;
                }
            case 4:
                {
                    x.J_2 rowScope = (x.J_2) scopeArg;
                    K.p_2 composer = (K.p_2) composerArg;
                    int changed = ((Number) changedArg).intValue();
                    e4.j_2.e(rowScope, "$this$Button");
                    if ((changed & 0x11) == 16 && composer.C()) {
                        composer.Q();
                    } else {
                        h1_2.b((String) this.text, null, 0L, 0L, J0.k_2.m, 0L, null, 0L, 0, false, 0, 0, null,
                                composer, 196608, 0, 131038);
                    }
                    return Q3.o_2.a;
                }
            default:
                {
                    y.c_2 itemScope = (y.c_2) scopeArg;
                    K.p_2 composer = (K.p_2) composerArg;
                    int changed = ((Number) changedArg).intValue();
                    e4.j_2.e(itemScope, "$this$item");
                    if ((changed & 0x11) == 16 && composer.C()) {
                        composer.Q();
                    } else {
                        composer.V(-406390372);
                        // text must be a non-null EpgEvent here, since its title is read with no
                        // check.
                        String title = ((EpgEvent) this.text).title;
                        // Blank titles fall back to a resource string
                        String label = m4.h_2.r0(title) ? E4.l_2.a0(2131755228, composer) : title;
                        composer.p(false);
                        h1_2.b(label, null, d0.P_2.d(4292271848L), 0L, null, 0L, null, 0L, 0, false, 0, 0,
                                ((i1_2) composer.k(j1_2.b)).i, composer, 384, 0, 65530);
                    }
                    return Q3.o_2.a;
                }
        }
    }
}
