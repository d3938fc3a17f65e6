package app.series;

public final class MenuIconContent implements d4.e_2 {
    public final int kind;
    public final long color;

    /**
     * Both kinds draw the same icon in color.
     */
    public MenuIconContent(long j, int i) {
        this.kind = i;
        this.color = j;
    }

    @Override
    public final Object f(Object obj, Object obj2) {
        switch (this.kind) {
            case 0:
                K.p_2 composer = (K.p_2) obj;
                // When obj2's low two bits equal 2 and composer.C() is true, drawing is skipped
                // through composer.Q(). Any other value redraws the icon.
                if ((((Number) obj2).intValue() & 3) == 2 && composer.C()) {
                    composer.Q();
                } else {
                    String icon = "☰";
                    E0.J_2 style = ((I.i1_2) composer.k(I.j1_2.b)).e;
                    J0.k_2 weight = J0.k_2.m;
                    I.h1_2.b(icon, null, this.color, 0L, weight, 0L, null, 0L, 0, false, 0, 0, style, composer, 196614, 0, 65498);
                }
                return Q3.o_2.a;
            default:
                K.p_2 composer2 = (K.p_2) obj;
                if ((((Number) obj2).intValue() & 3) == 2 && composer2.C()) {
                    composer2.Q();
                } else {
                    String icon2 = "☰";
                    E0.J_2 style2 = ((I.i1_2) composer2.k(I.j1_2.b)).e;
                    J0.k_2 weight2 = J0.k_2.m;
                    I.h1_2.b(icon2, null, this.color, 0L, weight2, 0L, null, 0L, 0, false, 0, 0, style2, composer2, 196614, 0, 65498);
                }
                return Q3.o_2.a;
        }
    }
}
