/*
 * Opens a movie or a series from a callback that receives an item and a source string, with the
 * mode choosing which MainContent opener to use. Modes 1 and 3 read the first argument as a
 * VodItem and call openMovieItem. Modes 2 and 4 read it as a SeriesItem and call openSeriesItem.
 * Each branch wraps the item and source in a pending target and passes it on with the five holders
 * in constructor order.
 */
package app.series;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

import app.catalog.VodItem;
import app.catalog2.SeriesItem;
import app.main.screen.MainContent;
import app.main.screen.PendingMovieTarget;
import app.main.screen.PendingSeriesTarget;

public final class SelectionActionHandler implements Function2 {
    /**
     * Modes 1 and 3 act identically, as do 2 and 4.
     */
    public final int mode;
    /**
     * Declared as Object but only ever set to MutableState by the constructor; each branch casts
     * all five back in the same order.
     */
    public final Object primaryState;
    public final Object secondaryState;
    public final Object selectedItemState;
    public final Object searchQueryState;
    public final Object focusedItemState;

    /**
     * Modes 0 to 4 cast all five fields to MutableState. Passing 5 or more here sends f to the default
     * branch, whose casts would then throw ClassCastException.
     */
    public SelectionActionHandler(MutableState primaryState, MutableState secondaryState, MutableState selectedItemState, MutableState searchQueryState, MutableState focusedItemState, int mode) {
        this.mode = mode;
        this.primaryState = primaryState;
        this.secondaryState = secondaryState;
        this.selectedItemState = selectedItemState;
        this.searchQueryState = searchQueryState;
        this.focusedItemState = focusedItemState;
    }

    @Override
    public final Object invoke(Object first, Object second) {
        switch (this.mode) {
            case 1: {
                MutableState primary = (MutableState) this.primaryState;
                MutableState secondary = (MutableState) this.secondaryState;
                MutableState selected = (MutableState) this.selectedItemState;
                MutableState query = (MutableState) this.searchQueryState;
                MutableState focused = (MutableState) this.focusedItemState;
                // Only the item is null-checked; the source string is cast and passed on without a
                // check.
                VodItem vodItem = (VodItem) first;
                String source = (String) second;
                Intrinsics.checkNotNullParameter(vodItem, "movie");
                // Holders go in constructor order: primary, secondary, selected, query, focused,
                // followed by the target pairing the item with its source.
                MainContent.openMovieItem(primary, secondary, selected, query, focused, new PendingMovieTarget(vodItem, source));
                return Unit.INSTANCE;
            }
            case 2: {
                MutableState primary = (MutableState) this.primaryState;
                MutableState secondary = (MutableState) this.secondaryState;
                MutableState selected = (MutableState) this.selectedItemState;
                MutableState query = (MutableState) this.searchQueryState;
                MutableState focused = (MutableState) this.focusedItemState;
                // Passing a VodItem in a series mode fails here with ClassCastException before
                // openSeriesItem is called.
                SeriesItem seriesItem = (SeriesItem) first;
                String source = (String) second;
                Intrinsics.checkNotNullParameter(seriesItem, "series");
                MainContent.openSeriesItem(primary, secondary, selected, query, focused, new PendingSeriesTarget(seriesItem, source));
                return Unit.INSTANCE;
            }
            case 3: {
                MutableState primary = (MutableState) this.primaryState;
                MutableState secondary = (MutableState) this.secondaryState;
                MutableState selected = (MutableState) this.selectedItemState;
                MutableState query = (MutableState) this.searchQueryState;
                MutableState focused = (MutableState) this.focusedItemState;
                VodItem vodItem = (VodItem) first;
                String source = (String) second;
                Intrinsics.checkNotNullParameter(vodItem, "movie");
                MainContent.openMovieItem(primary, secondary, selected, query, focused, new PendingMovieTarget(vodItem, source));
                return Unit.INSTANCE;
            }
            case 4: {
                MutableState primary = (MutableState) this.primaryState;
                MutableState secondary = (MutableState) this.secondaryState;
                MutableState selected = (MutableState) this.selectedItemState;
                MutableState query = (MutableState) this.searchQueryState;
                MutableState focused = (MutableState) this.focusedItemState;
                SeriesItem seriesItem = (SeriesItem) first;
                String source = (String) second;
                Intrinsics.checkNotNullParameter(seriesItem, "series");
                // Same call as mode 2.
                MainContent.openSeriesItem(primary, secondary, selected, query, focused, new PendingSeriesTarget(seriesItem, source));
                return Unit.INSTANCE;
            }
            default:
                // Mode 0 and any value outside 1 to 4 end here with IllegalArgumentException
                // naming the mode, thrown before any field is cast.
                throw new IllegalArgumentException("SelectionActionHandler mode " + this.mode);
        }
    }
}
