/*
 * An immutable-field result carrying a category title such as "Sport" or "News", with equality,
 * hashing and text form all derived from that title.
 */
package app.blueprint;

import kotlin.jvm.internal.Intrinsics;

import classification.ClassificationResult;

public final class ClassifiedGroup extends ClassificationResult {
    public final String subgroupTitle;

    public ClassifiedGroup(String subgroupTitle) {
        this.subgroupTitle = subgroupTitle;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof ClassifiedGroup)) {
            return false;
        }
        ClassifiedGroup classifiedGroup = (ClassifiedGroup) other;
        if (!Intrinsics.areEqual(this.subgroupTitle, classifiedGroup.subgroupTitle)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // The title must be non-null here, since hashCode is called on it directly, while equals
        // compares through areEqual.
        return this.subgroupTitle.hashCode();
    }

    @Override
    public final String toString() {
        return "Classified(subgroupTitle=" + this.subgroupTitle + ")";
    }
}
