/*
 * Immutable record of what the series cache persists for one portal: the portal key, whether
 * categories were loaded, the category list and the series lists keyed by category id.
 * SeriesCache.saveToDisk builds one from copied lists, and only when the key is non-blank, then
 * hands it to a background task; equality and hashing cover all four fields.
 */
package app.catalog2;

import java.util.LinkedHashMap;
import java.util.List;

public final class DiskSnapshot {
    public final String portalKey;
    public final boolean hasLoadedCategories;
    public final List<SeriesCategory> categories;
    public final LinkedHashMap<String, List<SeriesItem>> seriesByCategoryId;

    /**
     * Stores the given references as they are; the caller makes the copies.
     */
    public DiskSnapshot(String portalKey, boolean hasLoadedCategories,
            List<SeriesCategory> categories,
            LinkedHashMap<String, List<SeriesItem>> seriesByCategoryId) {
        this.portalKey = portalKey;
        this.hasLoadedCategories = hasLoadedCategories;
        this.categories = categories;
        this.seriesByCategoryId = seriesByCategoryId;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof DiskSnapshot)) {
            return false;
        }
        DiskSnapshot other = (DiskSnapshot) obj;
        // Fields are dereferenced without null checks, so every field must be non-null for equals
        // and hashCode.
        return this.portalKey.equals(other.portalKey) && this.hasLoadedCategories == other.hasLoadedCategories && this.categories.equals(other.categories) && this.seriesByCategoryId.equals(other.seriesByCategoryId);
    }

    @Override
    public int hashCode() {
        int result = this.portalKey.hashCode();
        return (((((result * 31) + Boolean.hashCode(this.hasLoadedCategories)) * 31) + this.categories.hashCode()) * 31) + this.seriesByCategoryId.hashCode();
    }

    @Override
    public String toString() {
        return "DiskSnapshot(portalKey=" + this.portalKey + ", hasLoadedCategories=" + this.hasLoadedCategories + ", categories=" + this.categories + ", seriesByCategoryId=" + this.seriesByCategoryId + ")";
    }
}
