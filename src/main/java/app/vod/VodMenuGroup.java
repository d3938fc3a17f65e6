package app.vod;

import shared.SharedHelpers;
import app.catalog2.LogStringHelper;
import util.LogUtils;

import java.util.List;

/**
 * A menu group keyed by key with a display label. Both strings are null-checked in the
 * constructor, but categories is not.
 */
public final class VodMenuGroup {
    public final String key;
    public final String displayLabel;
    public final List categories;
    public final boolean isGrouped;

    public VodMenuGroup(String key, String displayLabel, List categories, boolean isGrouped) {
        e4.j_2.e(key, "key");
        e4.j_2.e(displayLabel, "displayLabel");
        this.key = key;
        this.displayLabel = displayLabel;
        this.categories = categories;
        this.isGrouped = isGrouped;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof VodMenuGroup)) {
            return false;
        }
        VodMenuGroup vodMenuGroup = (VodMenuGroup) obj;
        // Two groups are equal only when all four fields match, including the categories list and
        // the grouping flag.
        return e4.j_2.a(this.key, vodMenuGroup.key) && e4.j_2.a(this.displayLabel, vodMenuGroup.displayLabel) && e4.j_2.a(this.categories, vodMenuGroup.categories) && this.isGrouped == vodMenuGroup.isGrouped;
    }

    @Override
    public final int hashCode() {
        // Combines the same four fields that equals compares.
        return Boolean.hashCode(this.isGrouped) + LogUtils.hashCombine(SharedHelpers.hashString(this.key.hashCode() * 31, 31, this.displayLabel), 31, this.categories);
    }

    @Override
    public final String toString() {
        StringBuilder sbConcatFive = LogStringHelper.concatFive("VodMenuGroup(key=", this.key, ", displayLabel=", this.displayLabel, ", categories=");
        sbConcatFive.append(this.categories);
        sbConcatFive.append(", isGrouped=");
        sbConcatFive.append(this.isGrouped);
        sbConcatFive.append(")");
        return sbConcatFive.toString();
    }

    public final List getCategories() {
        return this.categories;
    }

    public final String getDisplayLabel() {
        return this.displayLabel;
    }

    public final String getKey() {
        return this.key;
    }
}
