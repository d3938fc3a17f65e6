package app.series;

import app.vod.CategoryGrouper;

public final class TitleContent implements d4.e_2 {
    public final int kind;
    public final String title;
    public final long primaryColor;
    public final long secondaryColor;
    public final long tertiaryColor;

    /**
     * kind is the last argument, and the int before it is ignored.
     */
    public TitleContent(String str, long j, long j2, long j3, int unused, int kind) {
        this.kind = kind;
        this.title = str;
        this.primaryColor = j;
        this.secondaryColor = j2;
        this.tertiaryColor = j3;
    }

    @Override
    public final Object f(Object obj, Object obj2) {
        // Both kinds forward the same title, colours and constant 3505. Kind 0 draws the series
        // header and any other kind draws the category info section.
        switch (this.kind) {
            case 0:
                K.p_2 composer = (K.p_2) obj;
                ((Integer) obj2).getClass();
                int changed = K.d_2.Z(3505);
                SeriesUi.drawHeader(this.title, this.primaryColor, this.secondaryColor, this.tertiaryColor, composer, changed);
                break;
            default:
                K.p_2 composer2 = (K.p_2) obj;
                ((Integer) obj2).getClass();
                int changed2 = K.d_2.Z(3505);
                CategoryGrouper.InfoSection(this.title, this.primaryColor, this.secondaryColor, this.tertiaryColor, composer2, changed2);
                break;
        }
        return Q3.o_2.a;
    }
}
