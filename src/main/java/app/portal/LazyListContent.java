/*
 * Fills a LazyColumn scope with one entry per element of items, using a key provider built from an
 * ItemSelector and a ListIndexLambda over the same list. Each entry's content is an
 * ItemListContent wrapped in S.b_2, which receives the lists, the source config, the list state,
 * the focus requester, every item callback and the selection state. When the list is empty, a
 * single placeholder entry is added instead.
 */
package app.portal;

import app.source.SourceConfig;

import java.util.List;

public final class LazyListContent implements d4.c_2 {

    public final List items;
    public final List extraItems;

    public final SourceConfig sourceConfig;

    public final d4.c_2 onItemClick;

    public final y.v listState;

    public final b0.p_2 focusRequester;

    public final d4.c_2 onItemFocus;

    public final d4.c_2 onItemLongClick;

    public final d4.c_2 onItemAction;

    public final d4.c_2 onItemToggle;

    public final K.a0_2 selectionState;

    public LazyListContent(List items, List extraItems, SourceConfig sourceConfig, d4.c_2 onItemClick, y.v listState, b0.p_2 focusRequester, d4.c_2 onItemFocus, d4.c_2 onItemLongClick, d4.c_2 onItemAction, d4.c_2 onItemToggle, K.a0_2 selectionState) {
        this.items = items;
        this.extraItems = extraItems;
        this.sourceConfig = sourceConfig;
        this.onItemClick = onItemClick;
        this.listState = listState;
        this.focusRequester = focusRequester;
        this.onItemFocus = onItemFocus;
        this.onItemLongClick = onItemLongClick;
        this.onItemAction = onItemAction;
        this.onItemToggle = onItemToggle;
        this.selectionState = selectionState;
    }

    @Override
    public final Object a(Object obj) {
        y.i scope = (y.i) obj;
        e4.j_2.e(scope, "$this$LazyColumn");
        ItemSelector itemSelector = new ItemSelector(0, (byte) 0);
        List list = this.items;
        // The size is read once per call, so the number of entries matches the list as it was when
        // the scope was filled.
        int size = list.size();
        A.d0_2 keyProvider = new A.d0_2(itemSelector, 7, list);
        // The items list is passed to ItemListContent twice, once as the main list and once again
        // after sourceConfig, so both positions refer to the same elements.
        scope.e0(size, keyProvider, new ListIndexLambda(0, list), new S.b_2(-1091073711, new ItemListContent(list, this.extraItems, this.sourceConfig, list, this.onItemClick, this.listState, this.focusRequester, this.onItemFocus, this.onItemLongClick, this.onItemAction, this.onItemToggle, this.selectionState), true));
        // An empty list still gets a single placeholder item.
        if (list.isEmpty()) {
            y.i.d0(scope, null, LiveTvStateLambdas.emptyListItem, 3);
        }
        return Q3.o_2.a;
    }
}
