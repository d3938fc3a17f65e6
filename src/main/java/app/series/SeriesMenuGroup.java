package app.series;

import java.util.List;

import app.catalog2.LogStringHelper;
import kotlin.jvm.internal.Intrinsics;
import app.util.LogUtils;

/**
 * Menu group value. Equality covers all four fields, with categories compared as lists.
 */
public final class SeriesMenuGroup {
    public final String key;
    public final String displayLabel;
    public final List categories;
    public final boolean isGrouped;

    public SeriesMenuGroup(String key, String displayLabel, List categories, boolean isGrouped) {
        // Only key and displayLabel are checked for null. categories is stored unchecked.
        Intrinsics.checkNotNullParameter(key, "key");
        Intrinsics.checkNotNullParameter(displayLabel, "displayLabel");
        this.key = key;
        this.displayLabel = displayLabel;
        this.categories = categories;
        this.isGrouped = isGrouped;
    }

    public final List getCategories() {
        return this.categories;
    }

    public final String getKey() {
        return this.key;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) return true;
        if (!(obj instanceof SeriesMenuGroup)) return false;
        SeriesMenuGroup other = (SeriesMenuGroup) obj;
        return Intrinsics.areEqual(this.key, other.key) &&
                Intrinsics.areEqual(this.displayLabel, other.displayLabel) &&
                Intrinsics.areEqual(this.categories, other.categories) &&
                this.isGrouped == other.isGrouped;
    }

    @Override
    public final int hashCode() {
        // The hash chain folds in key, label and categories, then adds isGrouped. Keep it aligned
        // with the fields in equals.
        int result = ((this.key.hashCode() * 31 + this.displayLabel.hashCode()) * 31 + this.categories.hashCode()) * 31;
        return Boolean.hashCode(this.isGrouped) + result;
    }

    @Override
    public final String toString() {
        return LogStringHelper.concatFive("SeriesMenuGroup(key=", this.key, ", displayLabel=", this.displayLabel, ", categories=").toString() + this.categories + ", isGrouped=" + this.isGrouped + ")";
    }
}
