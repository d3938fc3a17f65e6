/*
 * Immutable record of how far one item was played on a given portal. It holds identifiers, display
 * data, and position, duration and last-update time, all in milliseconds. ItemComparator kind 0
 * orders these with the most recently updated first. Equality, hashing and the text form cover all
 * ten fields.
 */
package app.catalog;

import app.text.TextHelpers;

import app.util.LogUtils;
import kotlin.jvm.internal.Intrinsics;

public final class PlaybackEntry {
    public final String movieId;
    public final String title;
    public final String posterUrl;
    public final String containerExtension;
    public final String mediaType;
    public final String portalKey;
    public final String baseUrl;
    public final long positionMs;
    public final long durationMs;
    /**
     * Time of the last update in milliseconds; this is the field ItemComparator kind 0 reads.
     */
    public final long updatedAtMs;

    public PlaybackEntry(String movieId, String title, String posterUrl, String containerExtension, String mediaType, String portalKey, String baseUrl, long positionMs, long durationMs, long updatedAtMs) {
        // Only movieId, containerExtension, portalKey and baseUrl are checked, so title, posterUrl
        // and mediaType may be null.
        Intrinsics.checkNotNullParameter(movieId, "movieId");
        Intrinsics.checkNotNullParameter(containerExtension, "containerExtension");
        Intrinsics.checkNotNullParameter(portalKey, "portalKey");
        Intrinsics.checkNotNullParameter(baseUrl, "baseUrl");
        this.movieId = movieId;
        this.title = title;
        this.posterUrl = posterUrl;
        this.containerExtension = containerExtension;
        this.mediaType = mediaType;
        this.portalKey = portalKey;
        this.baseUrl = baseUrl;
        this.positionMs = positionMs;
        this.durationMs = durationMs;
        this.updatedAtMs = updatedAtMs;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof PlaybackEntry)) {
            return false;
        }
        PlaybackEntry entry = (PlaybackEntry) other;
        // Every field takes part, so two entries for the same movie become unequal once the
        // position or update time changes; areEqual treats two nulls as equal.
        return Intrinsics.areEqual(this.movieId, entry.movieId)
                && Intrinsics.areEqual(this.title, entry.title)
                && Intrinsics.areEqual(this.posterUrl, entry.posterUrl)
                && Intrinsics.areEqual(this.containerExtension, entry.containerExtension)
                && Intrinsics.areEqual(this.mediaType, entry.mediaType)
                && Intrinsics.areEqual(this.portalKey, entry.portalKey)
                && Intrinsics.areEqual(this.baseUrl, entry.baseUrl)
                && this.positionMs == entry.positionMs
                && this.durationMs == entry.durationMs
                && this.updatedAtMs == entry.updatedAtMs;
    }

    @Override
    public final int hashCode() {
        // The running hash starts from movieId*31 and then folds in title; posterUrl is added by
        // hand because it may be null, and null contributes 0.
        int b = TextHelpers.hashStep(this.movieId.hashCode() * 31, 31, this.title);
        String str = this.posterUrl;
        // The remaining fields are folded in declaration order, each step given the multiplier 31,
        // and the hash of updatedAtMs is added last.
        return Long.hashCode(this.updatedAtMs)
                + LogUtils.hashStep(
                        LogUtils.hashStep(
                                TextHelpers.hashStep(
                                        TextHelpers.hashStep(
                                                TextHelpers.hashStep(
                                                        TextHelpers.hashStep((b + (str == null ? 0 : str.hashCode())) * 31, 31, this.containerExtension),
                                                        31,
                                                        this.mediaType),
                                                31,
                                                this.portalKey),
                                        31,
                                        this.baseUrl),
                                31,
                                this.positionMs),
                        31,
                        this.durationMs);
    }

    @Override
    public final String toString() {
        // Builds the text field by field through shared string helpers; the printed label is
        // Entry, not PlaybackEntry.
        StringBuilder concatFive = app.catalog2.LogStringHelper.concatFive("Entry(movieId=", this.movieId, ", title=", this.title, ", posterUrl=");
        LogUtils.appendFour(concatFive, this.posterUrl, ", containerExtension=", this.containerExtension, ", mediaType=");
        LogUtils.appendFour(concatFive, this.mediaType, ", portalKey=", this.portalKey, ", baseUrl=");
        concatFive.append(this.baseUrl);
        concatFive.append(", positionMs=");
        concatFive.append(this.positionMs);
        app.catalog2.LogStringHelper.appendWithLong(concatFive, ", durationMs=", this.durationMs, ", updatedAtMs=");
        return concatFive.append(this.updatedAtMs).append(")").toString();
    }
}
