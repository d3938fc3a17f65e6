/*
 * Immutable details for one series: its id, name, plot, backdrop and poster URLs, and its list of
 * seasons. SeriesCache keeps these in memory by id through putSeriesInfo and getSeriesInfo, and
 * they are not part of the persisted disk snapshot.
 */
package app.catalog2;

import kotlin.jvm.internal.Intrinsics;

import java.util.List;

public final class SeriesInfo {
    public final String id;
    public final String name;
    public final String plot;
    public final String backdropUrl;
    public final String posterUrl;
    public final List<Season> seasons;

    public SeriesInfo(String id, String name, String plot, String backdropUrl,
            String posterUrl, List<Season> seasons) {
        // Only id is null-checked; plot, backdropUrl and posterUrl may be null, and name and
        // seasons are not checked here.
        Intrinsics.checkNotNullParameter(id, "id");
        this.id = id;
        this.name = name;
        this.plot = plot;
        this.backdropUrl = backdropUrl;
        this.posterUrl = posterUrl;
        this.seasons = seasons;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof SeriesInfo)) {
            return false;
        }
        SeriesInfo other = (SeriesInfo) obj;
        return Intrinsics.areEqual(this.id, other.id) && Intrinsics.areEqual(this.name, other.name) && Intrinsics.areEqual(this.plot, other.plot) && Intrinsics.areEqual(this.backdropUrl, other.backdropUrl) && Intrinsics.areEqual(this.posterUrl, other.posterUrl) && Intrinsics.areEqual(this.seasons, other.seasons);
    }

    @Override
    public int hashCode() {
        int result = this.id.hashCode();
        // name and seasons are hashed without a null guard, so hashing needs both non-null, while
        // plot and the two URL fields each add 0 when absent.
        int result2 = ((result * 31) + this.name.hashCode()) * 31;
        String str = this.plot;
        int result3 = (result2 + (str == null ? 0 : str.hashCode())) * 31;
        String str2 = this.backdropUrl;
        int result4 = (result3 + (str2 == null ? 0 : str2.hashCode())) * 31;
        String str3 = this.posterUrl;
        return ((result4 + (str3 == null ? 0 : str3.hashCode())) * 31) + this.seasons.hashCode();
    }

    @Override
    public String toString() {
        return "SeriesInfo(id=" + this.id + ", name=" + this.name + ", plot=" + this.plot + ", backdropUrl=" + this.backdropUrl + ", posterUrl=" + this.posterUrl + ", seasons=" + this.seasons + ")";
    }
}
