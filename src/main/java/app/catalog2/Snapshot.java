/*
 * Immutable view of the whole series cache at one moment: portal key, categories-loaded flag,
 * category list, series lists by category id, series info by id and TMDB metadata by
 * language-and-id key. SeriesCache.snapshot and snapshotOrEmpty build it, copying each map so that
 * later cache writes do not change the view, while the lists inside stay shared with the cache.
 * Unlike DiskSnapshot, it also carries the two maps that are kept only in memory.
 */
package app.catalog2;

import kotlin.jvm.internal.Intrinsics;

import app.metadata.SeriesMetadata;

import java.util.List;
import java.util.Map;

public final class Snapshot {
    public final String portalKey;
    public final boolean hasLoadedCategories;
    public final List<SeriesCategory> categories;
    public final Map<String, List<SeriesItem>> seriesByCategoryId;
    public final Map<String, SeriesInfo> infoBySeriesId;
    public final Map<String, SeriesMetadata> tmdbBySeriesKey;

    /**
     * Keeps the given references. snapshotOrEmpty passes empty collections and false when the
     * portal has changed, so an empty view does not by itself mean the portal has no series.
     */
    public Snapshot(String portalKey, boolean hasLoadedCategories,
            List<SeriesCategory> categories,
            Map<String, List<SeriesItem>> seriesByCategoryId,
            Map<String, SeriesInfo> infoBySeriesId,
            Map<String, SeriesMetadata> tmdbBySeriesKey) {
        this.portalKey = portalKey;
        this.hasLoadedCategories = hasLoadedCategories;
        this.categories = categories;
        this.seriesByCategoryId = seriesByCategoryId;
        this.infoBySeriesId = infoBySeriesId;
        this.tmdbBySeriesKey = tmdbBySeriesKey;
    }

    public final Map<String, List<SeriesItem>> getSeriesByCategoryId() {
        return this.seriesByCategoryId;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof Snapshot)) {
            return false;
        }
        Snapshot other = (Snapshot) obj;
        return Intrinsics.areEqual(this.portalKey, other.portalKey) && this.hasLoadedCategories == other.hasLoadedCategories && Intrinsics.areEqual(this.categories, other.categories) && Intrinsics.areEqual(this.seriesByCategoryId, other.seriesByCategoryId) && Intrinsics.areEqual(this.infoBySeriesId, other.infoBySeriesId) && Intrinsics.areEqual(this.tmdbBySeriesKey, other.tmdbBySeriesKey);
    }

    @Override
    public int hashCode() {
        int result = this.portalKey.hashCode();
        // portalKey and all collections are hashed directly, so each must be non-null.
        return (((((((((result * 31) + Boolean.hashCode(this.hasLoadedCategories)) * 31) + this.categories.hashCode()) * 31) + this.seriesByCategoryId.hashCode()) * 31) + this.infoBySeriesId.hashCode()) * 31) + this.tmdbBySeriesKey.hashCode();
    }

    @Override
    public String toString() {
        return "Snapshot(portalKey=" + this.portalKey + ", hasLoadedCategories=" + this.hasLoadedCategories + ", categories=" + this.categories + ", seriesByCategoryId=" + this.seriesByCategoryId + ", infoBySeriesId=" + this.infoBySeriesId + ", tmdbBySeriesKey=" + this.tmdbBySeriesKey + ")";
    }
}
