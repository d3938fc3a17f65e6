package app.series;

import java.util.List;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class PrefetchTrigger implements Function0 {
    public final int prefetchDistance;
    public final List items;
    public final boolean hasMore;
    public final boolean loading;
    public final Function0 onLoadMore;

    public PrefetchTrigger(int prefetchDistance, List list, boolean z, boolean z2, Function0 onLoadMore) {
        this.prefetchDistance = prefetchDistance;
        this.items = list;
        this.hasMore = z;
        this.loading = z2;
        this.onLoadMore = onLoadMore;
    }

    @Override
    public final Object invoke() {
        // prefetchDistance is compared as a position. With 40 items, values of 32 and above fire
        // onLoadMore. With 8 or fewer items, any non-negative value does.
        if (this.prefetchDistance >= this.items.size() - 8 && this.hasMore && !this.loading) {
            this.onLoadMore.invoke();
        }
        return Unit.INSTANCE;
    }
}
