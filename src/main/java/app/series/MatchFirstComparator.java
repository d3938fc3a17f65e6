/*
 * Compares two categories only by whether each one's id equals a target id, mapping a match to 0
 * and a non-match to 1. A stable sort such as List.sort therefore moves the matching entry to the
 * front and leaves the others in their original order.
 */
package app.series;

import java.util.Comparator;

import app.catalog2.SeriesCategory;
import app.catalog.VodCategory;
import kotlin.comparisons.ComparisonsKt;
import kotlin.jvm.internal.Intrinsics;

/** Orders the entry whose id matches the given one before all others. */
public final class MatchFirstComparator implements Comparator {
    /**
     * Picks the element type: 0 casts both arguments to SeriesCategory, any other value casts them
     * to VodCategory.
     */
    public final int seasonState;
    /**
     * The id to move to the front; compared with areEqual, so a null target matches only a null
     * id.
     */
    public final String playerState;

    public MatchFirstComparator(String str, int i) {
        this.seasonState = i;
        this.playerState = str;
    }

    @Override // java.util.Comparator
    public final int compare(Object obj, Object obj2) {
        switch (this.seasonState) {
            case 0:
                // Example: with ids x and y and target y, the keys are 1 and 0, so y sorts first;
                // two non-matching entries compare equal.
                return ComparisonsKt.compareValues(!Intrinsics.areEqual(((SeriesCategory) obj).id, this.playerState) ? 1 : 0, !Intrinsics.areEqual(((SeriesCategory) obj2).id, this.playerState) ? 1 : 0);
            default:
                return ComparisonsKt.compareValues(!Intrinsics.areEqual(((VodCategory) obj).id, this.playerState) ? 1 : 0, !Intrinsics.areEqual(((VodCategory) obj2).id, this.playerState) ? 1 : 0);
        }
    }
}
