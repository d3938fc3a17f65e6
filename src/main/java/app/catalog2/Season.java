/*
 * Immutable value grouping a season number, its ordered episode list, a season id and a season
 * name. seasonId and seasonName must be non-null at construction, and equals and hashCode cover
 * all four fields.
 */
package app.catalog2;

import kotlin.jvm.internal.Intrinsics;

import java.util.List;

public final class Season {
    public final int seasonNumber;
    public final List<Episode> episodes;
    public final String seasonId;
    public final String seasonName;

    public Season(int seasonNumber, List<Episode> episodes, String seasonId, String seasonName) {
        Intrinsics.checkNotNullParameter(seasonId, "seasonId");
        Intrinsics.checkNotNullParameter(seasonName, "seasonName");
        this.seasonNumber = seasonNumber;
        // The episode list reference is kept as passed, not copied.
        this.episodes = episodes;
        this.seasonId = seasonId;
        this.seasonName = seasonName;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof Season)) {
            return false;
        }
        Season other = (Season) obj;
        return this.seasonNumber == other.seasonNumber && Intrinsics.areEqual(this.episodes, other.episodes) && Intrinsics.areEqual(this.seasonId, other.seasonId) && Intrinsics.areEqual(this.seasonName, other.seasonName);
    }

    @Override
    public int hashCode() {
        // episodes is hashed directly, so hashCode needs a non-null list even though the
        // constructor does not check it.
        return (((((Integer.hashCode(this.seasonNumber) * 31) + this.episodes.hashCode()) * 31) + this.seasonId.hashCode()) * 31) + this.seasonName.hashCode();
    }

    @Override
    public String toString() {
        return "Season(seasonNumber=" + this.seasonNumber + ", episodes=" + this.episodes + ", seasonId=" + this.seasonId + ", seasonName=" + this.seasonName + ")";
    }
}
