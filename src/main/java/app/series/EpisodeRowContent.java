package app.series;

import app.catalog2.SeriesItem;

/**
 * Forwards its stored fields to SeriesUi.drawPoster each time f is invoked.
 */
public final class EpisodeRowContent implements d4.e_2 {
    public final int index;
    public final SeriesItem item;
    public final long color;
    public final b0.p_2 focusRequester;
    public final b0.p_2 neighborFocusRequester;
    public final d4.e_2 onSelect;
    public final d4.e_2 onFocus;

    /**
     * The trailing int is accepted and ignored.
     */
    public EpisodeRowContent(int i, SeriesItem seriesItem, long j, b0.p_2 focusRequester, b0.p_2 neighborFocusRequester, d4.e_2 onSelect, d4.e_2 onFocus, int unused) {
        this.index = i;
        this.item = seriesItem;
        this.color = j;
        this.focusRequester = focusRequester;
        this.neighborFocusRequester = neighborFocusRequester;
        this.onSelect = onSelect;
        this.onFocus = onFocus;
    }

    @Override
    public final Object f(Object p0, Object p1) {
        K.p_2 composer = (K.p_2) p0;
        ((Integer) p1).getClass();
        // p1 is only type-checked, and the fixed K.d_2.Z(1) is passed in its place.
        int changed = K.d_2.Z(1);
        SeriesUi.drawPoster(this.index, this.item, this.color, this.focusRequester, this.neighborFocusRequester, this.onSelect, this.onFocus, composer, changed);
        return Q3.o_2.a;
    }
}
