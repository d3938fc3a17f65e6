/*
 * Immutable entry for one series in a category listing: id, name, optional poster URL, plot,
 * release date and rating, and the portal key it came from. Lists of these are stored per category
 * id in SeriesCache, persisted, and rebuilt by restoreFromDisk, which turns blank optional fields
 * into null.
 */
package app.catalog2;

import kotlin.jvm.internal.Intrinsics;

public final class SeriesItem {
    public final String id;
    public final String name;
    public final String posterUrl;
    public final String plot;
    public final String releaseDate;
    public final String rating;
    public final String portalKey;

    /**
     * id, name and portalKey must be non-null; portalKey may still be an empty string, since
     * restoreFromDisk passes the trimmed stored value even when it is blank.
     */
    public SeriesItem(String id, String name, String posterUrl, String plot,
                      String releaseDate, String rating, String portalKey) {
        Intrinsics.checkNotNullParameter(id, "id");
        Intrinsics.checkNotNullParameter(name, "name");
        Intrinsics.checkNotNullParameter(portalKey, "portalKey");
        this.id = id;
        this.name = name;
        this.posterUrl = posterUrl;
        this.plot = plot;
        this.releaseDate = releaseDate;
        this.rating = rating;
        this.portalKey = portalKey;
    }

    public final String getId() {
        return this.id;
    }

    public final String getName() {
        return this.name;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof SeriesItem)) {
            return false;
        }
        SeriesItem other = (SeriesItem) obj;
        // All seven fields take part, including portalKey, so the same series id listed under two
        // portals gives two unequal items.
        return Intrinsics.areEqual(this.id, other.id) && Intrinsics.areEqual(this.name, other.name) && Intrinsics.areEqual(this.posterUrl, other.posterUrl) && Intrinsics.areEqual(this.plot, other.plot) && Intrinsics.areEqual(this.releaseDate, other.releaseDate) && Intrinsics.areEqual(this.rating, other.rating) && Intrinsics.areEqual(this.portalKey, other.portalKey);
    }

    @Override
    public int hashCode() {
        // Each nullable field contributes 0 when absent, which keeps hashCode consistent with the
        // null-safe equals.
        int result = this.id.hashCode();
        int result2 = ((result * 31) + this.name.hashCode()) * 31;
        String str = this.posterUrl;
        int result3 = (result2 + (str == null ? 0 : str.hashCode())) * 31;
        String str2 = this.plot;
        int result4 = (result3 + (str2 == null ? 0 : str2.hashCode())) * 31;
        String str3 = this.releaseDate;
        return ((((result4 + (str3 == null ? 0 : str3.hashCode())) * 31) + (this.rating == null ? 0 : this.rating.hashCode())) * 31) + this.portalKey.hashCode();
    }

    @Override
    public String toString() {
        return "SeriesItem(id=" + this.id + ", name=" + this.name + ", posterUrl=" + this.posterUrl + ", plot=" + this.plot + ", releaseDate=" + this.releaseDate + ", rating=" + this.rating + ", portalKey=" + this.portalKey + ")";
    }
}
