/*
 * Immutable copy of one portal's categories and its per-category stream lists. StreamCache.persist
 * builds it from copied lists and hands it to a background CoroutineTask, so later edits to the
 * cache do not reach it.
 */
package app.catalog;

import java.util.LinkedHashMap;
import java.util.List;

public final class DiskSnapshot {
    public final String portalKey;
    public final List<VodCategory> categories;
    public final LinkedHashMap<String, List<VodItem>> streamsByCategoryId;

    public DiskSnapshot(String portalKey, List categories, LinkedHashMap streamsByCategoryId) {
        this.portalKey = portalKey;
        this.categories = categories;
        this.streamsByCategoryId = streamsByCategoryId;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof DiskSnapshot)) {
            return false;
        }
        DiskSnapshot diskSnapshot = (DiskSnapshot) other;
        // The portal key must match as well, so identical catalogs from two portals are not equal.
        return this.portalKey.equals(diskSnapshot.portalKey) && this.categories.equals(diskSnapshot.categories) && this.streamsByCategoryId.equals(diskSnapshot.streamsByCategoryId);
    }

    @Override
    public final int hashCode() {
        // Folds the three hashes in order, ((portalKey*31) + categories)*31 + streams; hashes 1, 2
        // and 3 give (31+2)*31+3 = 1026.
        return this.streamsByCategoryId.hashCode() + (this.portalKey.hashCode() * 31 + this.categories.hashCode()) * 31;
    }

    @Override
    public final String toString() {
        return "DiskSnapshot(portalKey=" + this.portalKey + ", categories=" + this.categories + ", streamsByCategoryId=" + this.streamsByCategoryId + ")";
    }
}
