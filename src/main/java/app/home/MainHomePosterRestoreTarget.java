/*
 * Identifies a poster by row id, item id and index, with value equality over all three;
 * PosterClickAction builds it with the rows trending_movies and popular_series.
 */
package app.home;

import app.catalog2.LogStringHelper;
import app.text.StringHelpers;
import kotlin.jvm.internal.Intrinsics;

public final class MainHomePosterRestoreTarget {
    public final String rowId;
    public final String itemId;
    public final int index;

    /**
     * index comes first in the argument list but last among the fields. Only itemId is
     * null-checked, yet hashCode calls rowId.hashCode, so hashing needs a non-null rowId.
     */
    public MainHomePosterRestoreTarget(int index, String rowId, String itemId) {
        Intrinsics.checkNotNullParameter(itemId, "itemId");
        this.rowId = rowId;
        this.itemId = itemId;
        this.index = index;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof MainHomePosterRestoreTarget)) {
            return false;
        }
        MainHomePosterRestoreTarget mainHomePosterRestoreTarget = (MainHomePosterRestoreTarget) obj;
        if (!Intrinsics.areEqual(this.rowId, mainHomePosterRestoreTarget.rowId) || !Intrinsics.areEqual(this.itemId, mainHomePosterRestoreTarget.itemId) || this.index != mainHomePosterRestoreTarget.index) {
            return false;
        }
        return true;
    }

    public final int hashCode() {
        // Starts from 31 times the rowId hash, lets StringHelpers.addHash fold in itemId, then
        // adds the index hash.
        return Integer.hashCode(this.index) + StringHelpers.addHash(this.rowId.hashCode() * 31, 31, this.itemId);
    }

    public final String toString() {
        String rowId = this.rowId;
        String itemId = this.itemId;
        return LogStringHelper.concatFive("MainHomePosterRestoreTarget(rowId=", rowId, ", itemId=", itemId, ", index=").append(this.index).append(")").toString();
    }
}
