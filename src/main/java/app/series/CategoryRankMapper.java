/*
 * Maps a series or VOD category to its rank by looking up the category id in a shared map. Variant
 * 0 takes a SeriesCategory and any other variant takes a VodCategory.
 */
package app.series;

import app.catalog.VodCategory;
import app.catalog2.SeriesCategory;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import java.util.HashMap;

public final class CategoryRankMapper implements Function1 {
    public final int variant;
    public final HashMap rankMap;

    public CategoryRankMapper(HashMap map, int variant) {
        this.variant = variant;
        this.rankMap = map;
    }

    @Override // functions.Function1
    public final Object invoke(Object obj) {
        switch (this.variant) {
            case 0:
                SeriesCategory seriesCategory = (SeriesCategory) obj;
                Intrinsics.checkNotNullParameter(seriesCategory, "category");
                Object obj2 = this.rankMap.get(seriesCategory.id);
                // A missing id yields Integer.MAX_VALUE, so an unranked category compares above
                // every stored rank below that value. For example, a map holding only id "a"
                // returns MAX_VALUE for id "b".
                return obj2 == null ? Integer.MAX_VALUE : obj2;
            default:
                VodCategory vodCategory = (VodCategory) obj;
                Intrinsics.checkNotNullParameter(vodCategory, "category");
                Object obj3 = this.rankMap.get(vodCategory.id);
                return obj3 == null ? Integer.MAX_VALUE : obj3;
        }
    }
}
