/*
 * Immutable pair of a category id and a display title, both non-null, used for provider group
 * rows. Equality and hashing cover both fields, so two groups with the same id but different
 * titles are distinct.
 */
package app.playback2;

import kotlin.jvm.internal.Intrinsics;

public final class ProviderGroup {

    public final String categoryId;

    public final String title;

    public ProviderGroup(String categoryId, String title) {
        Intrinsics.checkNotNullParameter(categoryId, "categoryId");
        Intrinsics.checkNotNullParameter(title, "title");
        this.categoryId = categoryId;
        this.title = title;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof ProviderGroup)) {
            return false;
        }
        ProviderGroup that = (ProviderGroup) other;
        return Intrinsics.areEqual(this.categoryId, that.categoryId) && Intrinsics.areEqual(this.title, that.title);
    }

    @Override
    public final int hashCode() {
        // Combines the id and then the title with multiplier 31; both fields are non-null, so this
        // never throws.
        return (this.categoryId.hashCode() * 31) + this.title.hashCode();
    }

    @Override
    public final String toString() {
        return "ProviderGroup(categoryId=" + this.categoryId + ", title=" + this.title + ")";
    }
}
