package app.series;

import java.util.List;

public final class ControlBarContent implements d4.e_2 {
    public final String title;
    public final List items;
    public final int selectedIndex;
    public final boolean hasMore;
    public final boolean loading;
    public final d4.a_2 onLoadMore;
    public final d4.e_2 onItemClick;
    public final d4.a_2 onDismiss;

    /**
     * The trailing int is accepted and ignored.
     */
    public ControlBarContent(String str, List list, int i, boolean z, boolean z2, d4.a_2 onLoadMore, d4.e_2 onItemClick, d4.a_2 onDismiss, int unused) {
        this.title = str;
        this.items = list;
        this.selectedIndex = i;
        this.hasMore = z;
        this.loading = z2;
        this.onLoadMore = onLoadMore;
        this.onItemClick = onItemClick;
        this.onDismiss = onDismiss;
    }

    @Override
    public final Object f(Object p0, Object p1) {
        K.p_2 composer = (K.p_2) p0;
        ((Integer) p1).getClass();
        // p1 is only type-checked above, which fails on null or a non-Integer. The call always
        // gets K.d_2.Z(1), whatever p1's value is.
        int changed = K.d_2.Z(1);
        n0.c_2.g(this.title, this.items, this.selectedIndex, this.hasMore, this.loading, this.onLoadMore, this.onItemClick, this.onDismiss, composer, changed);
        return Q3.o_2.a;
    }
}
