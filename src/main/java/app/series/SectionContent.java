package app.series;

import java.util.List;

public final class SectionContent implements d4.e_2 {
    public final String title;
    public final List items;
    public final long textColor;
    public final long secondaryTextColor;
    public final long backgroundColor;
    public final long focusedColor;
    public final d4.c_2 onItemSelected;

    /**
     * The trailing int is ignored.
     */
    public SectionContent(String str, List list, long j, long j2, long j3, long j4, d4.c_2 onItemSelected, int unused) {
        this.title = str;
        this.items = list;
        this.textColor = j;
        this.secondaryTextColor = j2;
        this.backgroundColor = j3;
        this.focusedColor = j4;
        this.onItemSelected = onItemSelected;
    }

    @Override
    public final Object f(Object p0, Object p1) {
        K.p_2 composer = (K.p_2) p0;
        ((Integer) p1).getClass();
        // The fixed 224641 goes through K.d_2.Z in place of p1, which is only type-checked.
        int changed = K.d_2.Z(224641);
        SeriesUi.drawCategorySection(this.title, this.items, this.textColor, this.secondaryTextColor, this.backgroundColor, this.focusedColor, this.onItemSelected, composer, changed);
        return Q3.o_2.a;
    }
}
