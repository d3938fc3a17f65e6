/*
 * Value object for a series: its TMDB id, an optional backdrop and overview, an insertion-ordered
 * map of seasons and a cast list. Equality and hashing cover all five.
 */
package app.metadata;

import kotlin.jvm.internal.Intrinsics;

import java.util.LinkedHashMap;
import java.util.List;

public final class SeriesMetadata {
    public final String backdropUrl;
    public final List cast;
    public final String overview;
    public final LinkedHashMap seasons;
    public final Integer tmdbId;

    public SeriesMetadata(Integer num, String str, String str2, LinkedHashMap linkedHashMap, List list) {
        this.tmdbId = num;
        this.backdropUrl = str;
        this.overview = str2;
        this.seasons = linkedHashMap;
        this.cast = list;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof SeriesMetadata)) {
            return false;
        }
        SeriesMetadata seriesMetadata = (SeriesMetadata) obj;
        // tmdbId, seasons and cast are dereferenced directly here and in hashCode, so both methods
        // need them non-null. Only the two strings tolerate null. Seasons match as maps,
        // regardless of insertion order.
        if (this.tmdbId.equals(seriesMetadata.tmdbId) && Intrinsics.areEqual(this.backdropUrl, seriesMetadata.backdropUrl) && Intrinsics.areEqual(this.overview, seriesMetadata.overview) && this.seasons.equals(seriesMetadata.seasons) && this.cast.equals(seriesMetadata.cast)) {
            return true;
        }
        return false;
    }

    public final int hashCode() {
        int hashCode = this.tmdbId.hashCode() * 31;
        String str = this.backdropUrl;
        int hashCode2 = (hashCode + (str == null ? 0 : str.hashCode())) * 31;
        String str2 = this.overview;
        // The fields are folded in the order tmdbId, backdropUrl, overview, seasons, cast, and
        // each step multiplies the running hash by 31.
        return this.cast.hashCode() + ((this.seasons.hashCode() + ((hashCode2 + (str2 != null ? str2.hashCode() : 0)) * 31)) * 31);
    }

    public final String toString() {
        return "TmdbSeriesMetadata(tmdbId=" + this.tmdbId + ", backdropUrl=" + this.backdropUrl + ", overview=" + this.overview + ", seasons=" + this.seasons + ", cast=" + this.cast + ")";
    }
}
