/*
 * Immutable metadata for one VOD item: TMDB id, canonical title, image URLs, overview, year, cast,
 * trailer key and a float confidence. equals and hashCode tolerate null in every field except the
 * primitive confidence, and they cover all nine fields in constructor order.
 */
package app.metadata;

import kotlin.jvm.internal.Intrinsics;

import java.util.List;

public final class VodMetadata {
    public final String backdropUrl;
    public final List cast;
    public final String canonicalTitle;
    /**
     * Compared with Float.compare, so NaN equals NaN and 0.0 differs from -0.0, unlike with ==.
     */
    public final float confidence;
    public final String overview;
    public final String posterUrl;
    public final Integer tmdbId;
    public final String trailerKey;
    public final Integer year;

    /**
     * Parameter order: id, title, backdrop, poster, overview, year, cast, trailer key, confidence.
     * This differs from the declaration order above.
     */
    public VodMetadata(Integer num, String str, String str2, String str3, String str4, Integer num2, List list, String str5, float f) {
        this.tmdbId = num;
        this.canonicalTitle = str;
        this.backdropUrl = str2;
        this.posterUrl = str3;
        this.overview = str4;
        this.year = num2;
        this.cast = list;
        this.trailerKey = str5;
        this.confidence = f;
    }

    /**
     * The only field with a getter; the others are read directly as public finals.
     */
    public final String getTrailerKey() {
        return this.trailerKey;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof VodMetadata)) {
            return false;
        }
        VodMetadata vodMetadata = (VodMetadata) obj;
        // Fields are checked in constructor order, and the check stops at the first mismatch.
        if (!Intrinsics.areEqual(this.tmdbId, vodMetadata.tmdbId)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.canonicalTitle, vodMetadata.canonicalTitle)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.backdropUrl, vodMetadata.backdropUrl)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.posterUrl, vodMetadata.posterUrl)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.overview, vodMetadata.overview)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.year, vodMetadata.year)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.cast, vodMetadata.cast)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.trailerKey, vodMetadata.trailerKey)) {
            return false;
        }
        return Float.compare(this.confidence, vodMetadata.confidence) == 0;
    }

    public final int hashCode() {
        Integer num = this.tmdbId;
        int hashCode = (num == null ? 0 : num.hashCode()) * 31;
        String str = this.canonicalTitle;
        int hashCode2 = (hashCode + (str == null ? 0 : str.hashCode())) * 31;
        String str2 = this.backdropUrl;
        int hashCode3 = (hashCode2 + (str2 == null ? 0 : str2.hashCode())) * 31;
        String str3 = this.posterUrl;
        int hashCode4 = (hashCode3 + (str3 == null ? 0 : str3.hashCode())) * 31;
        String str4 = this.overview;
        int hashCode5 = (hashCode4 + (str4 == null ? 0 : str4.hashCode())) * 31;
        Integer num2 = this.year;
        // The cast list is null-checked inline, in the same 31-fold as the other fields. A null
        // anywhere contributes 0.
        int c = ((hashCode5 + (num2 == null ? 0 : num2.hashCode())) * 31 + (this.cast == null ? 0 : this.cast.hashCode())) * 31;
        String str5 = this.trailerKey;
        // Confidence is added last with no further multiply, so it changes the hash only by its
        // Float.hashCode.
        return Float.hashCode(this.confidence) + ((c + (str5 != null ? str5.hashCode() : 0)) * 31);
    }

    public final String toString() {
        // Prints the fields in constructor order, with a null field shown as "null", e.g.
        // VodMetadata(tmdbId=null, ...).
        StringBuilder sb = new StringBuilder("VodMetadata(tmdbId=");
        sb.append(this.tmdbId);
        sb.append(", canonicalTitle=");
        sb.append(this.canonicalTitle);
        sb.append(", backdropUrl=");
        sb.append(this.backdropUrl).append(", posterUrl=").append(this.posterUrl).append(", overview=");
        sb.append(this.overview);
        sb.append(", year=");
        sb.append(this.year);
        sb.append(", cast=");
        sb.append(this.cast);
        sb.append(", trailerKey=");
        sb.append(this.trailerKey);
        sb.append(", confidence=");
        sb.append(this.confidence);
        sb.append(")");
        return sb.toString();
    }
}
