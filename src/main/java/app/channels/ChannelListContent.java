/*
 * Supplies the body of a lazy column that shows one entry per element of a captured list. Invoking
 * it registers list.size() items with the scope and hands each row to a ChannelRow built from the
 * same eleven captured values, so every row sees exactly what this object was constructed with.
 */
package app.channels;

import android.content.Context;

import app.common.GridItemAction;
import app.composables.ComposableLambda;
import app.functions.Function1;
import app.functions.NoArgCallback;
import app.intrinsics.Intrinsics;
import app.lazy.LazyColumnScope;
import app.portal.ItemSelector;
import app.portal.ListIndexLambda;
import app.runtime.Unit;

import java.util.List;

public final class ChannelListContent implements Function1 {
    public final long anchorId;
    public final boolean showHeader;
    public final long focusId;
    public final NoArgCallback onSelect;
    public final long panelId;
    public final List items;
    public final long rowKey;
    public final Context context;
    public final long rowId;
    public final LiveTvViewModel listState;
    public final long scrollId;

    public ChannelListContent(List items, boolean showHeader, long anchorId, long rowId, long rowKey, NoArgCallback onSelect, long focusId, Context context, long panelId, LiveTvViewModel listState, long scrollId) {
        this.items = items;
        this.showHeader = showHeader;
        this.anchorId = anchorId;
        this.rowId = rowId;
        this.rowKey = rowKey;
        this.onSelect = onSelect;
        this.focusId = focusId;
        this.context = context;
        this.panelId = panelId;
        this.listState = listState;
        this.scrollId = scrollId;
    }

    @Override
    public final Object invoke(Object scope) {
        // A null scope passes the cast and is then rejected by the check that follows, before the
        // list is read.
        LazyColumnScope lazyColumn = (LazyColumnScope) scope;
        Intrinsics.checkNotNullParameter(lazyColumn, "$this$LazyColumn");
        List list = this.items;
        // The count is read from the list on each invocation, so an empty list registers no rows.
        // The two helper objects and the row lambda all receive this same list reference.
        lazyColumn.items(list.size(), new GridItemAction(new ItemSelector(2, (byte) 0), 10, list), new ListIndexLambda(8, list), new ComposableLambda(-1091073711, new ChannelRow(list, this.showHeader, this.anchorId, this.rowId, this.rowKey, this.onSelect, this.focusId, this.context, this.panelId, this.listState, this.scrollId), true));
        return Unit.INSTANCE;
    }
}
