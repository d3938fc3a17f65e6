package app.series;

import app.catalog2.SeriesItem;

public final class ItemContent implements d4.e_2 {
    public final int index;
    public final SeriesItem item;
    public final boolean selected;
    public final long textColor;
    public final long backgroundColor;
    public final b0.p_2 focusRequester;
    public final d4.a_2 onFocused;
    public final d4.a_2 onClick;
    public final int changed;

    /**
     * Unlike the sibling wrappers, changed is kept and forwarded.
     */
    public ItemContent(int index, SeriesItem seriesItem, boolean z, long j, long j2, b0.p_2 focusRequester, d4.a_2 onFocused, d4.a_2 onClick, int changed) {
        this.index = index;
        this.item = seriesItem;
        this.selected = z;
        this.textColor = j;
        this.backgroundColor = j2;
        this.focusRequester = focusRequester;
        this.onFocused = onFocused;
        this.onClick = onClick;
        this.changed = changed;
    }

    @Override
    public final Object f(Object p0, Object p1) {
        K.p_2 composer = (K.p_2) p0;
        ((Integer) p1).intValue();
        // Bit 1 is ORed into the stored changed before K.d_2.Z, so the caller's other bits
        // survive. p1's value is unused.
        int updatedChanged = K.d_2.Z(this.changed | 1);
        n0.c_2.a(this.index, this.item, this.selected, this.textColor, this.backgroundColor, this.focusRequester, this.onFocused, this.onClick, composer, updatedChanged);
        return Q3.o_2.a;
    }
}
