package app.series;

import app.catalog2.SeriesItem;

/**
 * Same steps as SelectionActionHandler mode 0. The index goes to both index states, the query is
 * cleared, and the item is written to both selectedItemState and itemState.
 */
public final class ItemSelectHandler implements d4.e_2 {
    public final K.a0_2 focusedIndexState;
    public final K.a0_2 indexState;
    public final K.a0_2 selectedItemState;
    public final K.a0_2 queryState;
    public final K.a0_2 itemState;

    public ItemSelectHandler(K.a0_2 focusedIndexState, K.a0_2 indexState, K.a0_2 selectedItemState, K.a0_2 queryState, K.a0_2 itemState) {
        this.focusedIndexState = focusedIndexState;
        this.indexState = indexState;
        this.selectedItemState = selectedItemState;
        this.queryState = queryState;
        this.itemState = itemState;
    }

    @Override
    public final Object f(Object first, Object second) {
        int intValue = ((Number) first).intValue();
        SeriesItem seriesItem = (SeriesItem) second;
        e4.j_2.e(seriesItem, "item");
        SeriesUi.setPageIndex(this.focusedIndexState, intValue);
        SeriesUi.setItemCount(this.indexState, intValue);
        // Unlike EpisodeSelectHandler, these writes happen on every call without comparing to the
        // current value.
        this.selectedItemState.setValue(seriesItem);
        this.queryState.setValue("");
        this.itemState.setValue(seriesItem);
        return Q3.o_2.a;
    }
}
