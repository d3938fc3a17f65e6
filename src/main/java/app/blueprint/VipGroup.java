/*
 * A result for groups marked VIP, always titled "VIP", so any two instances are equal and hash
 * alike.
 */
package app.blueprint;

import kotlin.jvm.internal.Intrinsics;

import classification.ClassificationResult;

public final class VipGroup extends ClassificationResult {
    /**
     * Fixed rather than passed in; equals, hashCode and toString all rely on it.
     */
    public final String subgroupTitle = "VIP";

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof VipGroup)) {
            return false;
        }
        VipGroup vipGroup = (VipGroup) other;
        if (!Intrinsics.areEqual(this.subgroupTitle, vipGroup.subgroupTitle)) {
            return false;
        }
        return true;
    }

    public final String getSubgroupTitle() {
        return this.subgroupTitle;
    }

    @Override
    public final int hashCode() {
        return this.subgroupTitle.hashCode();
    }

    @Override
    public final String toString() {
        return "Vip(subgroupTitle=" + this.subgroupTitle + ")";
    }
}
