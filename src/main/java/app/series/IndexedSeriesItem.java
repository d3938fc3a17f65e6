/*
 * A series list entry that pairs a SeriesItem with an int position and compares by value, so two
 * entries are equal only when both the position and the item are equal.
 */
package app.series;

import app.catalog2.SeriesItem;
import app.intrinsics.Intrinsics;

public final class IndexedSeriesItem extends SeriesListEntry {
    public final int index;
    public final SeriesItem item;

    public IndexedSeriesItem(int index, SeriesItem item) {
        super();
        // item is checked for null before any field is set.
        Intrinsics.checkNotNullParameter(item, "item");
        this.index = index;
        this.item = item;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) return true;
        if (!(obj instanceof IndexedSeriesItem)) return false;
        IndexedSeriesItem other = (IndexedSeriesItem) obj;
        return this.index == other.index && Intrinsics.areEqual(this.item, other.item);
    }

    @Override
    public final int hashCode() {
        // The index is weighted by 31 and the item hash is added, so index 2 contributes 62 to the
        // item's hash.
        return this.item.hashCode() + Integer.hashCode(this.index) * 31;
    }

    @Override
    public final String toString() {
        return "Series(index=" + this.index + ", item=" + this.item + ")";
    }
}
