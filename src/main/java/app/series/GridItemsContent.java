package app.series;

import java.util.List;

import app.catalog2.SeriesItem;
import app.portal.ScreenContent2;

/**
 * Draws one grid cell by index: either a series poster or a trailing page counter.
 */
public final class GridItemsContent extends e4.k_2 implements d4.g_2 {
    public final List entries;
    public final long accentColor;
    public final b0.p_2 focusRequester;
    public final b0.p_2 neighborFocusRequester;
    public final d4.e_2 onSelect;
    public final d4.e_2 onFocus;
    public final long counterColor;
    public final long counterBackground;
    public final d4.a_2 onLoadMore;

    public GridItemsContent(List list, long j, b0.p_2 focusRequester, b0.p_2 neighborFocusRequester, d4.e_2 onSelect, d4.e_2 onFocus, long j2, long j3, d4.a_2 onLoadMore) {
        super(4);
        this.entries = list;
        this.accentColor = j;
        this.focusRequester = focusRequester;
        this.neighborFocusRequester = neighborFocusRequester;
        this.onSelect = onSelect;
        this.onFocus = onFocus;
        this.counterColor = j2;
        this.counterBackground = j3;
        this.onLoadMore = onLoadMore;
    }

    @Override
    public final Object l(Object obj, Object obj2, Object obj3, Object obj4) {
        y.c_2 scope = (y.c_2) obj;
        int index = ((Number) obj2).intValue();
        K.p_2 composer = (K.p_2) obj3;
        int changed = ((Number) obj4).intValue();
        int dirty;
        // If the caller left bits 0x6 unset, they are filled here: 4 when composer.f reports the
        // scope changed, 2 when it does not.
        if ((changed & 6) == 0) {
            dirty = (composer.f(scope) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        // Likewise, bits 0x30 get 32 or 16 for the index. Drawing is skipped only when the masked
        // bits equal 146 (0x92) and composer.C() holds. Bit 0x80 comes only from the caller's
        // changed, so with changed 0 the cell always draws.
        if ((((changed & 0x30) == 0 ? dirty | (composer.d(index) ? 32 : 16) : dirty) & 0x93) == 146 && composer.C()) {
            composer.Q();
        } else {
            GridEntry entry = (GridEntry) this.entries.get(index);
            composer.V(1894857011);
            if (entry instanceof IndexedSeriesItem) {
                composer.V(1894905928);
                IndexedSeriesItem indexed = (IndexedSeriesItem) entry;
                int position = indexed.index;
                SeriesItem item = indexed.item;
                // Only the entry at position 0 receives the focus requesters.
                b0.p_2 focus = position == 0 ? this.focusRequester : null;
                b0.p_2 neighborFocus = position == 0 ? this.neighborFocusRequester : null;
                composer.V(476782259);
                d4.e_2 onSelect = this.onSelect;
                boolean selectChanged = composer.f(onSelect);
                Object cachedComposable = composer.L();
                // The select handler is rebuilt only when onSelect changed or nothing was cached
                // yet.
                if (selectChanged || cachedComposable == K.l_2.a) {
                    cachedComposable = new ScreenContent2(3, onSelect);
                    composer.f0(cachedComposable);
                }
                d4.e_2 selectHandler = (d4.e_2) cachedComposable;
                composer.p(false);
                d4.e_2 onFocus = this.onFocus;
                SeriesUi.drawPoster(position, item, this.accentColor, focus, neighborFocus, selectHandler, onFocus, composer, 0);
                composer.p(false);
            } else {
                // Any entry other than these two types throws. The group opened for it is closed
                // first, so group calls stay paired.
                if (!(entry instanceof MoreItem)) {
                    composer.V(476766416);
                    composer.p(false);
                    throw new A0.e_2(0);
                }
                composer.V(1895637621);
                int loadedCount = ((MoreItem) entry).loadedCount;
                d4.a_2 onLoadMore = this.onLoadMore;
                SeriesUi.drawPageCounter(loadedCount, this.accentColor, this.counterColor, this.counterBackground, onLoadMore, composer, 0);
                composer.p(false);
            }
            composer.p(false);
        }
        return Q3.o_2.a;
    }
}
