/*
 * Handles picking an item at an index in episode view. Each call turns episode mode on, sets the
 * title and subtitle holders to the category name, and launches SuspendCallAdapter on the
 * coroutine scope when the controller is not at expectedIndex. It then records the index in two
 * holders and replaces the selected item. Each write except the first is guarded by a comparison,
 * so unchanged values are left alone.
 */
package app.series;

import app.catalog2.SeriesCategory;
import app.catalog2.SeriesItem;

public final class EpisodeSelectHandler implements d4.e_2 {
    public final SeriesCategory seriesTitle;
    public final y.v playbackController;
    /**
     * Target compared against the controller in f; when the two differ it is also passed to the
     * launched SuspendCallAdapter.
     */
    public final int expectedIndex;
    public final n4.A_2 scope;
    public final K.a0_2 isEpisodeMode;
    public final K.a0_2 titleState;
    public final K.a0_2 subtitleState;
    public final K.a0_2 focusedIndexState;
    public final K.a0_2 focusedIndexValue;
    public final K.a0_2 selectedItemState;
    public final K.a0_2 resetState;

    public EpisodeSelectHandler(SeriesCategory seriesTitle, y.v playbackController, int expectedIndex, n4.A_2 scope, K.a0_2 isEpisodeMode, K.a0_2 titleState, K.a0_2 subtitleState, K.a0_2 focusedIndexState, K.a0_2 focusedIndexValue, K.a0_2 selectedItemState, K.a0_2 resetState) {
        this.seriesTitle = seriesTitle;
        this.playbackController = playbackController;
        this.expectedIndex = expectedIndex;
        this.scope = scope;
        this.isEpisodeMode = isEpisodeMode;
        this.titleState = titleState;
        this.subtitleState = subtitleState;
        this.focusedIndexState = focusedIndexState;
        this.focusedIndexValue = focusedIndexValue;
        this.selectedItemState = selectedItemState;
        this.resetState = resetState;
    }

    @Override
    public final Object f(Object first, Object second) {
        int intValue = ((Number) first).intValue();
        SeriesItem seriesItem = (SeriesItem) second;
        e4.j_2.e(seriesItem, "item");
        Object lock = SeriesUi.cacheLock;
        // Set on every call, before any other write.
        this.isEpisodeMode.setValue(Boolean.TRUE);
        K.a0_2 title = this.titleState;
        String name = this.seriesTitle.name;
        // Title and subtitle both receive the category name, each written only when its current
        // text differs.
        if (!e4.j_2.a((String) title.getValue(), name)) {
            title.setValue(name);
        }
        K.a0_2 subtitle = this.subtitleState;
        if (!e4.j_2.a((String) subtitle.getValue(), name)) {
            subtitle.setValue(name);
        }
        y.v pagerState = this.playbackController;
        // Launches only on a mismatch: current 2 with expected 0 starts SuspendCallAdapter,
        // current 0 does not.
        if (pagerState.d.b.g() != this.expectedIndex) {
            n4.C_2.r(this.scope, null, new SuspendCallAdapter(pagerState, this.expectedIndex, null, 0), 3);
        }
        // The same clicked index goes to both holders.
        SeriesUi.setPageIndex(this.focusedIndexState, intValue);
        SeriesUi.setItemCount(this.focusedIndexValue, intValue);
        K.a0_2 selected = this.selectedItemState;
        // Only a different item, as judged by sameItem, replaces the selection and resets the last
        // holder to an empty string; picking the same item again keeps that holder's text.
        if (!SeriesUi.sameItem((SeriesItem) selected.getValue(), seriesItem)) {
            selected.setValue(seriesItem);
            this.resetState.setValue("");
        }
        return Q3.o_2.a;
    }
}
