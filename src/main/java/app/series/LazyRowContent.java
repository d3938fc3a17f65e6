/*
 * Fills a lazy row with one item per list element. Invoke counts the list and builds a per-index
 * lambda over it. It also builds a GridItemsContent holding the spacing, focus targets, header and
 * footer slots, padding, arrangement and click callback. It then registers these with items on the
 * scope.
 */
package app.series;

import app.portal.ListIndexLambda;
import composable.ComposableLambda;
import core.Unit;
import focus.Action;
import functions.Function1;
import functions.Function2;
import functions.NoArgCallback;
import jvm.Intrinsics;
import lazy.LazyListScope;
import java.util.List;

public final class LazyRowContent implements Function1 {
    public final List items;
    public final long arrangement;
    public final long contentPadding;
    public final long itemSpacing;
    public final Action focusFirst;
    public final Action focusLast;
    public final Function2 footerContent;
    public final Function2 headerContent;
    public final NoArgCallback onItemClick;

    public LazyRowContent(List list, long itemSpacing, Action action, Action action2, Function2 function2, Function2 function22, long contentPadding, long arrangement, NoArgCallback noArgCallback) {
        this.items = list;
        this.itemSpacing = itemSpacing;
        this.focusFirst = action;
        this.focusLast = action2;
        this.headerContent = function2;
        this.footerContent = function22;
        this.contentPadding = contentPadding;
        this.arrangement = arrangement;
        this.onItemClick = noArgCallback;
    }

    @Override // functions.Function1
    public final Object invoke(Object obj) {
        LazyListScope lazyListScope = (LazyListScope) obj;
        Intrinsics.checkNotNullParameter(lazyListScope, "$this$LazyRow");
        final List list = this.items;
        // The size is read once here, so an empty list registers zero items.
        int size = list.size();
        ListIndexLambda listIndexLambda = new ListIndexLambda(19, list);
        GridItemsContent gridItemsContent = new GridItemsContent(list, this.itemSpacing, this.focusFirst, this.focusLast, this.headerContent, this.footerContent, this.contentPadding, this.arrangement, this.onItemClick);
        // Null is passed as the key argument. The item content is wrapped in a ComposableLambda
        // with a fixed key and its tracked flag set to true.
        lazyListScope.items(size, null, listIndexLambda, new ComposableLambda(-632812321, gridItemsContent, true));
        return Unit.INSTANCE;
    }
}
