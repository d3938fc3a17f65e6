package app.series;

import app.catalog.VodItem;
import app.catalog2.SeriesItem;
import app.main.screen.MainContent;
import app.main.screen.PendingMovieTarget;
import app.main.screen.PendingSeriesTarget;
import app.metadata.VodMetadata;
import app.vod.CategoryGrouper;

/**
 * One class serves six callbacks. The mode picks the branch in f, and the constructor used decides
 * which types the fields hold and the casts in that branch expect.
 */
public final class SelectionActionHandler implements d4.e_2 {
    public final int mode;
    public final Object primaryState;
    public final Object secondaryState;
    public final Object selectedItemState;
    public final Object searchQueryState;
    public final Object focusedItemState;

    /**
     * Modes 0 to 4 cast all five fields to K.a0_2. Passing 5 or more here sends f to the default
     * branch, whose casts would then throw ClassCastException.
     */
    public SelectionActionHandler(K.a0_2 primaryState, K.a0_2 secondaryState, K.a0_2 selectedItemState, K.a0_2 searchQueryState, K.a0_2 focusedItemState, int mode) {
        this.mode = mode;
        this.primaryState = primaryState;
        this.secondaryState = secondaryState;
        this.selectedItemState = selectedItemState;
        this.searchQueryState = searchQueryState;
        this.focusedItemState = focusedItemState;
    }

    /**
     * Always sets mode 5, so f takes the default branch. The last argument is not stored.
     */
    public SelectionActionHandler(VodItem vodItem, VodMetadata vodMetadata, d4.a_2 firstAction, d4.a_2 secondAction, d4.c_2 itemAction, int ignored) {
        this.mode = 5;
        this.primaryState = vodItem;
        this.secondaryState = vodMetadata;
        this.selectedItemState = firstAction;
        this.searchQueryState = secondAction;
        this.focusedItemState = itemAction;
    }

    @Override
    public final Object f(Object first, Object second) {
        switch (this.mode) {
            // The same index argument goes to both setPageIndex and setItemCount. The query is
            // cleared to an empty string, and the item is written to both the selected and focused
            // states.
            case 0: {
                K.a0_2 primary = (K.a0_2) this.primaryState;
                K.a0_2 secondary = (K.a0_2) this.secondaryState;
                K.a0_2 selected = (K.a0_2) this.selectedItemState;
                K.a0_2 query = (K.a0_2) this.searchQueryState;
                K.a0_2 focused = (K.a0_2) this.focusedItemState;
                int intValue = ((Number) first).intValue();
                SeriesItem seriesItem = (SeriesItem) second;
                e4.j_2.e(seriesItem, "item");
                SeriesUi.setPageIndex(primary, intValue);
                SeriesUi.setItemCount(secondary, intValue);
                selected.setValue(seriesItem);
                query.setValue("");
                focused.setValue(seriesItem);
                return Q3.o_2.a;
            }
            // Mode 3 runs exactly this code. Keep the two branches in step when changing either
            // one.
            case 1: {
                K.a0_2 primary = (K.a0_2) this.primaryState;
                K.a0_2 secondary = (K.a0_2) this.secondaryState;
                K.a0_2 selected = (K.a0_2) this.selectedItemState;
                K.a0_2 query = (K.a0_2) this.searchQueryState;
                K.a0_2 focused = (K.a0_2) this.focusedItemState;
                VodItem vodItem = (VodItem) first;
                String source = (String) second;
                e4.j_2.e(vodItem, "movie");
                MainContent.openMovieItem(primary, secondary, selected, query, focused, new PendingMovieTarget(vodItem, source));
                return Q3.o_2.a;
            }
            // Mode 4 runs exactly this code. Keep the two branches in step when changing either
            // one.
            case 2: {
                K.a0_2 primary = (K.a0_2) this.primaryState;
                K.a0_2 secondary = (K.a0_2) this.secondaryState;
                K.a0_2 selected = (K.a0_2) this.selectedItemState;
                K.a0_2 query = (K.a0_2) this.searchQueryState;
                K.a0_2 focused = (K.a0_2) this.focusedItemState;
                SeriesItem seriesItem = (SeriesItem) first;
                String source = (String) second;
                e4.j_2.e(seriesItem, "series");
                MainContent.openSeriesItem(primary, secondary, selected, query, focused, new PendingSeriesTarget(seriesItem, source));
                return Q3.o_2.a;
            }
            case 3: {
                K.a0_2 primary = (K.a0_2) this.primaryState;
                K.a0_2 secondary = (K.a0_2) this.secondaryState;
                K.a0_2 selected = (K.a0_2) this.selectedItemState;
                K.a0_2 query = (K.a0_2) this.searchQueryState;
                K.a0_2 focused = (K.a0_2) this.focusedItemState;
                VodItem vodItem = (VodItem) first;
                String source = (String) second;
                e4.j_2.e(vodItem, "movie");
                MainContent.openMovieItem(primary, secondary, selected, query, focused, new PendingMovieTarget(vodItem, source));
                return Q3.o_2.a;
            }
            case 4: {
                K.a0_2 primary = (K.a0_2) this.primaryState;
                K.a0_2 secondary = (K.a0_2) this.secondaryState;
                K.a0_2 selected = (K.a0_2) this.selectedItemState;
                K.a0_2 query = (K.a0_2) this.searchQueryState;
                K.a0_2 focused = (K.a0_2) this.focusedItemState;
                SeriesItem seriesItem = (SeriesItem) first;
                String source = (String) second;
                e4.j_2.e(seriesItem, "series");
                MainContent.openSeriesItem(primary, secondary, selected, query, focused, new PendingSeriesTarget(seriesItem, source));
                return Q3.o_2.a;
            }
            // Every mode outside 0 to 4 lands here, including 5 from the second constructor. The
            // second argument must still be a Number, because it is cast and then discarded.
            default: {
                VodItem vodItem = (VodItem) this.primaryState;
                VodMetadata vodMetadata = (VodMetadata) this.secondaryState;
                d4.a_2 firstAction = (d4.a_2) this.selectedItemState;
                d4.a_2 secondAction = (d4.a_2) this.searchQueryState;
                d4.c_2 itemAction = (d4.c_2) this.focusedItemState;
                ((Number) second).intValue();
                // The last argument is always K.d_2.Z(1) and does not depend on second.
                CategoryGrouper.MovieDetails(vodItem, vodMetadata, firstAction, secondAction, itemAction, (K.p_2) first, K.d_2.Z(1));
                return Q3.o_2.a;
            }
        }
    }
}
