/*
 * Lays out one grid cell per element of items whenever it is invoked with a scope object, passing
 * the list size and three objects built from that same list to d0 on the scope, and then returning
 * Unit. The timing values, extras, column count, modifier, content callback and padding are not
 * read here. They are only carried into the MonitorContinuation that the last argument wraps. An
 * empty list passes a count of zero.
 */
package app.vod;

import java.util.List;
import java.util.Map;

import app.grid.GridItemAction;
import app.portal.ItemSelector;
import app.portal.ListIndexLambda;
import d4.Function1;
import d4.Function2;
import Q3.Unit;

public final class VodGridContent implements Function1 {
    /**
     * Read once per invoke. Its size at that moment is the count passed to d0, and this one
     * reference goes to all three helpers, twice into MonitorContinuation.
     */
    public final List items;
    public final long startMs;
    public final long endMs;
    public final long bufferMs;
    public final long deadlineMs;
    public final Map extras;
    public final int columns;
    public final b0.p_2 modifier;
    public final Function2 content;
    public final K.a0_2 contentPadding;

    public VodGridContent(List items, long startMs, long endMs, long bufferMs, long deadlineMs, Map extras, int columns, b0.p_2 modifier, Function2 content, K.a0_2 contentPadding) {
        this.items = items;
        this.startMs = startMs;
        this.endMs = endMs;
        this.bufferMs = bufferMs;
        this.deadlineMs = deadlineMs;
        this.extras = extras;
        this.columns = columns;
        this.modifier = modifier;
        this.content = content;
        this.contentPadding = contentPadding;
    }

    @Override
    public final Object invoke(Object scope) {
        // The cast throws ClassCastException if the caller passes a scope of any other type.
        z.h_2 lazyGridScope = (z.h_2) scope;
        ItemSelector itemSelector = new ItemSelector(7, (byte) 0);
        List list = this.items;
        int size = list.size();
        GridItemAction gridItemAction = new GridItemAction(itemSelector, 23, list);
        ListIndexLambda listIndexLambda = new ListIndexLambda(21, list);
        MonitorContinuation vodPlayerContent;
        vodPlayerContent = new MonitorContinuation(list, startMs, endMs, bufferMs, deadlineMs, extras, columns, list, modifier, content, contentPadding);
        lazyGridScope.d0(size, gridItemAction, listIndexLambda, new S.b_2(1229287273, vodPlayerContent, true));
        return Unit.INSTANCE;
    }
}
