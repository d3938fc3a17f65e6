package app.series;

import java.util.List;

public final class LoadMoreTrigger implements q4.e_2 {
    public final List items;
    public final boolean hasMore;
    public final boolean isFetching;
    public final d4.a_2 onLoadMore;

    public LoadMoreTrigger(List list, boolean z, boolean z2, d4.a_2 onLoadMore) {
        this.items = list;
        this.hasMore = z;
        this.isFetching = z2;
        this.onLoadMore = onLoadMore;
    }

    @Override
    public final Object j(Object obj, U3.d_2 continuation) {
        int index = ((Number) obj).intValue();
        // Fires within the last 8 items, for example indices 32 to 39 of 40. With 8 or fewer items
        // every non-negative index qualifies. It may fire again for each index received.
        if (index >= this.items.size() - 8 && this.hasMore && !this.isFetching) {
            this.onLoadMore.b();
        }
        return Q3.o_2.a;
    }
}
