/*
 * Immutable record of one TV episode's details, fixed by season and episode number, with optional
 * title, overview, still image URL and runtime. Its equals, hashCode and toString walk the same
 * six fields in the same order.
 */
package app.metadata;

import app.catalog2.LogStringHelper;

import kotlin.jvm.internal.Intrinsics;

public final class TmdbEpisodeMetadata {
    public final int episodeNumber;
    public final String overview;
    /**
     * Nullable, so a missing runtime stays distinct from a runtime of 0.
     */
    public final Integer runtimeMinutes;
    public final int seasonNumber;
    public final String stillUrl;
    public final String title;

    /**
     * The three strings may be null; equals and hashCode treat two nulls as equal.
     */
    public TmdbEpisodeMetadata(int seasonNumber, int episodeNumber, String title, String overview, String stillUrl, Integer runtimeMinutes) {
        this.seasonNumber = seasonNumber;
        this.episodeNumber = episodeNumber;
        this.title = title;
        this.overview = overview;
        this.stillUrl = stillUrl;
        this.runtimeMinutes = runtimeMinutes;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof TmdbEpisodeMetadata)) {
            return false;
        }
        TmdbEpisodeMetadata tmdbEpisodeMetadata = (TmdbEpisodeMetadata) obj;
        // The two int numbers are compared first, so episodes in different slots fail before any
        // string comparison.
        if (this.seasonNumber != tmdbEpisodeMetadata.seasonNumber || this.episodeNumber != tmdbEpisodeMetadata.episodeNumber || !Intrinsics.areEqual(this.title, tmdbEpisodeMetadata.title) || !Intrinsics.areEqual(this.overview, tmdbEpisodeMetadata.overview) || !Intrinsics.areEqual(this.stillUrl, tmdbEpisodeMetadata.stillUrl) || !Intrinsics.areEqual(this.runtimeMinutes, tmdbEpisodeMetadata.runtimeMinutes)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // A 31-multiplier chain in which each null field adds 0: season 1, episode 2 and all other
        // fields null give 33*31^4 = 30476193, and larger values wrap silently in int arithmetic.
        int hash = (Integer.hashCode(this.seasonNumber) * 31 + Integer.hashCode(this.episodeNumber)) * 31;
        String titleValue = this.title;
        int hashCode = (hash + (titleValue == null ? 0 : titleValue.hashCode())) * 31;
        String overviewValue = this.overview;
        int hashCode2 = (hashCode + (overviewValue == null ? 0 : overviewValue.hashCode())) * 31;
        String stillUrlValue = this.stillUrl;
        int hashCode3 = (hashCode2 + (stillUrlValue == null ? 0 : stillUrlValue.hashCode())) * 31;
        Integer runtime = this.runtimeMinutes;
        return hashCode3 + (runtime != null ? runtime.hashCode() : 0);
    }

    @Override
    public final String toString() {
        int season = this.seasonNumber;
        int episode = this.episodeNumber;
        String titleValue = this.title;
        String overviewValue = this.overview;
        String stillUrlValue = this.stillUrl;
        Integer runtime = this.runtimeMinutes;
        // The helper seeds the builder with the prefix, both numbers and the title label; the
        // remaining fields follow in constructor order.
        StringBuilder builder = LogStringHelper.buildWithNumbers("TmdbEpisodeMetadata(seasonNumber=", season, ", episodeNumber=", episode, ", title=");
        builder.append(titleValue).append(", overview=").append(overviewValue).append(", stillUrl=");
        builder.append(stillUrlValue);
        builder.append(", runtimeMinutes=");
        builder.append(runtime);
        builder.append(")");
        return builder.toString();
    }
}
