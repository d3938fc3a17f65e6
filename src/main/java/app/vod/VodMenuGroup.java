/*
 * Immutable menu entry pairing a non-null key and display label with a list of VodCategory items
 * and an isGrouped flag. It has value equality over all four fields and a readable toString.
 */
package app.vod;

import app.catalog.VodCategory;
import app.catalog2.LogStringHelper;
import app.text.TextHelpers;
import kotlin.jvm.internal.Intrinsics;

import java.util.List;

public final class VodMenuGroup {
    public final String key;
    public final String displayLabel;
    public final List<VodCategory> categories;
    public final boolean isGrouped;

    public VodMenuGroup(String key, String displayLabel, List categories, boolean isGrouped) {
        // A null key or displayLabel fails here. categories gets no check, but hashCode calls
        // categories.hashCode() directly, so the list must be non-null.
        Intrinsics.checkNotNullParameter(key, "key");
        Intrinsics.checkNotNullParameter(displayLabel, "displayLabel");
        this.key = key;
        this.displayLabel = displayLabel;
        // The list is stored as given, and getCategories returns that same instance.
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
        // Equal only if all four fields match. categories uses List equality, so the same
        // categories in a different order are not equal.
        return Intrinsics.areEqual(this.key, vodMenuGroup.key) && Intrinsics.areEqual(this.displayLabel, vodMenuGroup.displayLabel) && Intrinsics.areEqual(this.categories, vodMenuGroup.categories) && this.isGrouped == vodMenuGroup.isGrouped;
    }

    @Override
    public final int hashCode() {
        // Chains key, then displayLabel through TextHelpers.hashStep, then categories, multiplying
        // by 31 between steps, and adds isGrouped last.
        return Boolean.hashCode(this.isGrouped) + (TextHelpers.hashStep(this.key.hashCode() * 31, 31, this.displayLabel) + this.categories.hashCode()) * 31;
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
