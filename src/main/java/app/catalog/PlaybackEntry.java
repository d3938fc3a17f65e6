package app.catalog;

import A.u_2;

import U.v;

/**
 * Playback progress for one item on one portal, with times in milliseconds. For example, a
 * 90-minute film has a durationMs of 5,400,000. ItemComparator kind 0 orders these entries by
 * updatedAtMs.
 */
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
    public final long updatedAtMs;

    public PlaybackEntry(String movieId, String title, String posterUrl, String containerExtension, String mediaType, String portalKey, String baseUrl, long positionMs, long durationMs, long updatedAtMs) {
        e4.j_2.e(movieId, "movieId");
        e4.j_2.e(containerExtension, "containerExtension");
        e4.j_2.e(portalKey, "portalKey");
        e4.j_2.e(baseUrl, "baseUrl");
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
        // Equality includes the position and both timestamps, so two saves of the same movie at
        // different points are not equal. Matching by movie has to compare movieId and portalKey
        // alone.
        return e4.j_2.a(this.movieId, entry.movieId)
                && e4.j_2.a(this.title, entry.title)
                && e4.j_2.a(this.posterUrl, entry.posterUrl)
                && e4.j_2.a(this.containerExtension, entry.containerExtension)
                && e4.j_2.a(this.mediaType, entry.mediaType)
                && e4.j_2.a(this.portalKey, entry.portalKey)
                && e4.j_2.a(this.baseUrl, entry.baseUrl)
                && this.positionMs == entry.positionMs
                && this.durationMs == entry.durationMs
                && this.updatedAtMs == entry.updatedAtMs;
    }

    @Override
    public final int hashCode() {
        int b = u_2.b(this.movieId.hashCode() * 31, 31, this.title);
        String str = this.posterUrl;
        // updatedAtMs and positionMs both feed the hash, so an entry whose progress changes hashes
        // differently and will not be found again in a hash-based set.
        return Long.hashCode(this.updatedAtMs)
                + v.b(
                        v.b(
                                u_2.b(
                                        u_2.b(
                                                u_2.b(
                                                        u_2.b((b + (str == null ? 0 : str.hashCode())) * 31, 31, this.containerExtension),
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
        // The label printed is "Entry(", not the class name.
        StringBuilder concatFive = app.catalog2.LogStringHelper.concatFive("Entry(movieId=", this.movieId, ", title=", this.title, ", posterUrl=");
        v.A(concatFive, this.posterUrl, ", containerExtension=", this.containerExtension, ", mediaType=");
        v.A(concatFive, this.mediaType, ", portalKey=", this.portalKey, ", baseUrl=");
        concatFive.append(this.baseUrl);
        concatFive.append(", positionMs=");
        concatFive.append(this.positionMs);
        app.catalog2.LogStringHelper.appendWithLong(concatFive, ", durationMs=", this.durationMs, ", updatedAtMs=");
        return concatFive.append(this.updatedAtMs).append(")").toString();
    }
}
