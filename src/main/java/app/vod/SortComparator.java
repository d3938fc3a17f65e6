/*
 * Comparator with three orders picked by variant: 0 sorts VodMenuGroup values by categoryRank, 1
 * sorts VodCategory values by name, and any other variant sorts lists by size, all ascending.
 */
package app.vod;

import app.catalog.VodCategory;
import kotlin.comparisons.ComparisonsKt;
import java.util.Comparator;
import java.util.List;

public final class SortComparator implements Comparator {
    public final int variant;

    public SortComparator(int i) {
        this.variant = i;
    }

    @Override
    public final int compare(Object obj, Object obj2) {
        switch (this.variant) {
            case 0:
                return ComparisonsKt.compareValues(VodScreen_2Kt.categoryRank((VodMenuGroup) obj), VodScreen_2Kt.categoryRank((VodMenuGroup) obj2));
            case 1:
                // compareValues puts a null name before any non-null name.
                return ComparisonsKt.compareValues(((VodCategory) obj).name, ((VodCategory) obj2).name);
            default:
                return ComparisonsKt.compareValues(Integer.valueOf(((List) obj).size()), Integer.valueOf(((List) obj2).size()));
        }
    }
}
