/*
 * Comparator whose sortKind picks both the element type and the key: Season numbers,
 * SeasonMetadata numbers, a computed SeriesMenuGroup key, or SeriesCategory names. Elements of
 * another type make the cast throw ClassCastException.
 */
package app.series;

import java.util.Comparator;

import app.catalog2.Season;
import app.catalog2.SeriesCategory;
import app.common.CommonUtils;
import app.metadata.SeasonMetadata;

public final class SeriesComparator implements Comparator {
    public final int sortKind;

    public SeriesComparator(int sortKind) {
        this.sortKind = sortKind;
    }

    @Override
    public final int compare(Object a, Object b) {
        // 0 sorts Season ascending, 1 sorts Season descending, 2 and 3 both sort SeasonMetadata
        // ascending, 4 sorts groups by SeriesScreenLogic.groupSortKey, and any other value sorts
        // categories by name.
        switch (sortKind) {
            case 0:
                return CommonUtils.compareValues(((Season) a).seasonNumber, ((Season) b).seasonNumber);
            case 1:
                // The arguments are swapped, so seasons 1 and 3 compare as 3 before 1.
                return CommonUtils.compareValues(((Season) b).seasonNumber, ((Season) a).seasonNumber);
            case 2:
                return CommonUtils.compareValues(((SeasonMetadata) a).seasonNumber, ((SeasonMetadata) b).seasonNumber);
            case 3:
                return CommonUtils.compareValues(((SeasonMetadata) a).seasonNumber, ((SeasonMetadata) b).seasonNumber);
            case 4:
                return CommonUtils.compareValues(SeriesScreenLogic.groupSortKey((SeriesMenuGroup) a), SeriesScreenLogic.groupSortKey((SeriesMenuGroup) b));
            default:
                return CommonUtils.compareValues(((SeriesCategory) a).name, ((SeriesCategory) b).name);
        }
    }
}
