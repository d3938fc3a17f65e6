/*
 * Pairs a required series with an optional category id as an immutable value; equality, hashing
 * and the text form cover both fields, so two targets are equal exactly when both the series and
 * the category id are equal.
 */
package app.main.screen;

import app.catalog2.SeriesItem;

import kotlin.jvm.internal.Intrinsics;

public final class PendingSeriesTarget {
    public final SeriesItem series;
    public final String categoryId;

    public PendingSeriesTarget(SeriesItem series, String categoryId) {
        // The series must be non-null, while the category id may be null.
        Intrinsics.checkNotNullParameter(series, "series");
        this.series = series;
        this.categoryId = categoryId;
    }

    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof PendingSeriesTarget)) {
            return false;
        }
        PendingSeriesTarget pendingSeriesTarget = (PendingSeriesTarget) other;
        return Intrinsics.areEqual(this.series, pendingSeriesTarget.series) && Intrinsics.areEqual(this.categoryId, pendingSeriesTarget.categoryId);
    }

    public int hashCode() {
        // Hash is 31 times the series hash plus the category hash, with a null category adding 0.
        int result = this.series.hashCode() * 31;
        String category = this.categoryId;
        return result + (category == null ? 0 : category.hashCode());
    }

    public String toString() {
        return "PendingSeriesTarget(series=" + this.series + ", categoryId=" + this.categoryId + ')';
    }
}
