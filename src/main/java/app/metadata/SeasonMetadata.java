/*
 * Value object for one season: its number, an optional overview and poster URL, and an
 * insertion-ordered map of episodes. Equality and hashing cover all four.
 */
package app.metadata;

import kotlin.jvm.internal.Intrinsics;

import java.util.LinkedHashMap;

public final class SeasonMetadata {
    public final LinkedHashMap episodes;
    public final String overview;
    public final String posterUrl;
    public final int seasonNumber;

    public SeasonMetadata(int i, String str, String str2, LinkedHashMap linkedHashMap) {
        this.seasonNumber = i;
        this.overview = str;
        this.posterUrl = str2;
        this.episodes = linkedHashMap;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj instanceof SeasonMetadata) {
            SeasonMetadata seasonMetadata = (SeasonMetadata) obj;
            // Episodes are compared with map equality, which ignores insertion order. Two seasons
            // holding the same entries in a different order are therefore equal.
            if (this.seasonNumber == seasonMetadata.seasonNumber && Intrinsics.areEqual(this.overview, seasonMetadata.overview) && Intrinsics.areEqual(this.posterUrl, seasonMetadata.posterUrl) && this.episodes.equals(seasonMetadata.episodes)) {
                return true;
            }
        }
        return false;
    }

    public final int hashCode() {
        int hashCode = Integer.hashCode(this.seasonNumber) * 31;
        String str = this.overview;
        int hashCode2 = (hashCode + (str == null ? 0 : str.hashCode())) * 31;
        String str2 = this.posterUrl;
        // The running hash is multiplied by 31 twice before episodes are added. This folds in a
        // zero for the backdrop slot, which toString always prints as null.
        return this.episodes.hashCode() + ((hashCode2 + (str2 != null ? str2.hashCode() : 0)) * 31 * 31);
    }

    public final String toString() {
        return "TmdbSeasonMetadata(seasonNumber=" + this.seasonNumber + ", overview=" + this.overview + ", posterUrl=" + this.posterUrl + ", backdropUrl=null, episodes=" + this.episodes + ")";
    }
}
