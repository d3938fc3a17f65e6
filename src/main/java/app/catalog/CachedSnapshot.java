/*
 * Immutable pair of a category list and a map from category id to its streams. Both values take
 * part in equality, hashing and the text form.
 */
package app.catalog;

import java.util.LinkedHashMap;
import java.util.List;

public final class CachedSnapshot {
    public final Object categories;
    public final LinkedHashMap streamsByCategoryId;

    public CachedSnapshot(LinkedHashMap streamsByCategoryId, List categories) {
        this.categories = categories;
        this.streamsByCategoryId = streamsByCategoryId;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof CachedSnapshot)) {
            return false;
        }
        CachedSnapshot cachedSnapshot = (CachedSnapshot) other;
        // Equal only when both the category lists and the maps are equal; LinkedHashMap equality
        // ignores insertion order, so the same entries added in another order still match.
        return this.categories.equals(cachedSnapshot.categories) && this.streamsByCategoryId.equals(cachedSnapshot.streamsByCategoryId);
    }

    @Override
    public final int hashCode() {
        // Adds the map's hash to 31 times the categories' hash; with a categories hash of 2 and a
        // map hash of 5 this gives 5 + 2*31 = 67.
        return this.streamsByCategoryId.hashCode() + (this.categories.hashCode() * 31);
    }

    @Override
    public final String toString() {
        return "CachedSnapshot(categories=" + this.categories + ", streamsByCategoryId=" + this.streamsByCategoryId + ")";
    }
}
