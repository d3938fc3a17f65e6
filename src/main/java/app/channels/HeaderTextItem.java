package app.channels;

import app.epg.EpgEvent;

/**
 * Header text composable. Variant 0 expects data to be a String, and the other variant expects an
 * EpgEvent.
 */
public final class HeaderTextItem implements d4.f_2 {
    public final int variant;
    public final long color;
    public final Object data;

    public HeaderTextItem(int i, long j, Object obj) {
        this.variant = i;
        this.data = obj;
        this.color = j;
    }

    @Override
    public final Object e(Object obj, Object obj2, Object obj3) {
        int i = this.variant;
        K.p_2 composer = (K.p_2) obj2;
        switch (i) {
            case 0:
                int intValue = ((Number) obj3).intValue();
                // When bits 0 and 4 of the flags equal 16 and C returns true, drawing is skipped
                // through Q.
                if ((intValue & 17) != 16 || !composer.C()) {
                    composer.V(-406914549);
                    String str = (String) this.data;
                    // When r0 holds for the text, a string resource is shown instead.
                    if (m4.h_2.r0(str)) {
                        str = E4.l_2.a0(2131755227, composer);
                    }
                    composer.p(false);
                    E0.J_2 textStyle = ((I.i1_2) composer.k(I.j1_2.b)).j;
                    I.h1_2.b(str, null, this.color, 0L, null, 0L, null, 0L, 0, false, 0, 0, textStyle, composer, 384, 0, 65530);
                } else {
                    composer.Q();
                }
                return Q3.o_2.a;
            default:
                int intValue2 = ((Number) obj3).intValue();
                if ((intValue2 & 17) != 16 || !composer.C()) {
                    String str2 = ((EpgEvent) this.data).title;
                    // When r0 holds for the EPG title, a dash is shown instead, so the row is
                    // never left without text.
                    String str3 = m4.h_2.r0(str2) ? "—" : str2;
                    E0.J_2 textStyle2 = ((I.i1_2) composer.k(I.j1_2.b)).e;
                    I.h1_2.b(str3, null, this.color, 0L, J0.k_2.m, 0L, null, 0L, 0, false, 0, 0, textStyle2, composer, 196992, 0, 65498);
                } else {
                    composer.Q();
                }
                return Q3.o_2.a;
        }
    }
}
