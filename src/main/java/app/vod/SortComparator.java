package app.vod;

import app.catalog.VodCategory;
import stdlib.ComparatorFactory;
import java.util.Comparator;
import java.util.List;

/**
 * Variant 0 sorts menu groups by sort order, variant 1 sorts categories by name, and any other
 * variant sorts lists by size. All of them sort in ascending order.
 */
public final class SortComparator implements Comparator {
    public final int variant;

    public SortComparator(int i) {
        this.variant = i;
    }

    @Override
    public final int compare(Object obj, Object obj2) {
        switch (this.variant) {
            case 0:
                return ComparatorFactory.compareValues(CategoryGrouper.sortOrder((VodMenuGroup) obj), CategoryGrouper.sortOrder((VodMenuGroup) obj2));
            case 1:
                return ComparatorFactory.compareValues(((VodCategory) obj).name, ((VodCategory) obj2).name);
            default:
                // Sizes are boxed so compareValues can compare them.
                return ComparatorFactory.compareValues(Integer.valueOf(((List) obj).size()), Integer.valueOf(((List) obj2).size()));
        }
    }
}
