package app.series;

import java.util.List;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function0;
import kotlinx.coroutines.flow.FlowCollector;

public final class LoadMoreTrigger implements FlowCollector {
    public final List items;
    public final boolean hasMore;
    public final boolean isFetching;
    public final Function0 onLoadMore;

    public LoadMoreTrigger(List list, boolean z, boolean z2, Function0 onLoadMore) {
        this.items = list;
        this.hasMore = z;
        this.isFetching = z2;
        this.onLoadMore = onLoadMore;
    }

    @Override
    public final Object emit(Object obj, Continuation continuation) {
        int index = ((Number) obj).intValue();
        // Fires within the last 8 items, for example indices 32 to 39 of 40. With 8 or fewer items
        // every non-negative index qualifies. It may fire again for each index received.
        if (index >= this.items.size() - 8 && this.hasMore && !this.isFetching) {
            this.onLoadMore.invoke();
        }
        return Unit.INSTANCE;
    }
}
