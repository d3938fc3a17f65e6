/*
 * Immutable view of the cache for one portal as StreamCache returns it. It holds the portal key,
 * whether categories were loaded, the categories, and the streams per category id.
 * hasLoadedCategories lets callers tell a catalog that was never loaded from one that loaded
 * empty.
 */
package app.catalog;

import java.util.List;
import java.util.Map;

public final class Snapshot {
    public final String portalKey;
    public final boolean hasLoadedCategories;
    public final List<VodCategory> categories;
    public final Map<String, List<VodItem>> streamsByCategoryId;

    public Snapshot(String portalKey, boolean hasLoadedCategories, List categories, Map streamsByCategoryId) {
        this.portalKey = portalKey;
        this.hasLoadedCategories = hasLoadedCategories;
        this.categories = categories;
        this.streamsByCategoryId = streamsByCategoryId;
    }

    public final List getCategories() {
        return this.categories;
    }

    public final Map getStreamsByCategoryId() {
        return this.streamsByCategoryId;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof Snapshot)) {
            return false;
        }
        Snapshot snapshot = (Snapshot) other;
        // All four fields must match, so a loaded snapshot and an unloaded one with the same empty
        // lists are not equal.
        return this.portalKey.equals(snapshot.portalKey)
                && this.hasLoadedCategories == snapshot.hasLoadedCategories
                && this.categories.equals(snapshot.categories)
                && this.streamsByCategoryId.equals(snapshot.streamsByCategoryId);
    }

    @Override
    public final int hashCode() {
        // Folds in the order portalKey, flag, categories, streams: ((portalKey*31 + flag)*31 +
        // categories)*31 + streams; Boolean.hashCode gives 1231 for true and 1237 for false.
        return this.streamsByCategoryId.hashCode() + ((this.portalKey.hashCode() * 31 + Boolean.hashCode(this.hasLoadedCategories)) * 31 + this.categories.hashCode()) * 31;
    }

    @Override
    public final String toString() {
        return "Snapshot(portalKey=" + this.portalKey + ", hasLoadedCategories=" + this.hasLoadedCategories + ", categories=" + this.categories + ", streamsByCategoryId=" + this.streamsByCategoryId + ")";
    }
}
