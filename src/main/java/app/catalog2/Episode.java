/*
 * Immutable value for one playable episode: its ids, titles, season and episode numbers, container
 * extension, optional stream URL and playback command, and three optional text fields. Some string
 * fields are required at construction and the rest may be null; equals and hashCode treat null as
 * an ordinary value. The masked constructor lets a caller drop optional arguments by setting bits,
 * and it reuses id and title as the episode id and name.
 */
package app.catalog2;

import kotlin.jvm.internal.Intrinsics;

public final class Episode {
    public final String id;
    public final String title;
    public final int seasonNumber;
    public final int episodeNumber;
    public final String containerExtension;
    public final String streamUrl;
    public final String playbackCommand;
    public final String episodeId;
    public final String episodeName;
    public final String plot;
    public final String overview;
    public final String description;

    /**
     * Throws through the Kotlin intrinsics if id, title, containerExtension, episodeId or
     * episodeName is null; streamUrl, playbackCommand, plot, overview and description are accepted
     * as null.
     */
    public Episode(String id, String title, int seasonNumber, int episodeNumber,
            String containerExtension, String streamUrl, String playbackCommand,
            String episodeId, String episodeName, String plot, String overview,
            String description) {
        Intrinsics.checkNotNullParameter(id, "id");
        Intrinsics.checkNotNullParameter(title, "title");
        Intrinsics.checkNotNullParameter(containerExtension, "containerExtension");
        Intrinsics.checkNotNullParameter(episodeId, "episodeId");
        Intrinsics.checkNotNullParameter(episodeName, "episodeName");
        this.id = id;
        this.title = title;
        this.seasonNumber = seasonNumber;
        this.episodeNumber = episodeNumber;
        this.containerExtension = containerExtension;
        this.streamUrl = streamUrl;
        this.playbackCommand = playbackCommand;
        this.episodeId = episodeId;
        this.episodeName = episodeName;
        this.plot = plot;
        this.overview = overview;
        this.description = description;
    }

    // Set bits in mask replace the matching optional argument with null; id and title double as episodeId and episodeName.
    public Episode(String id, String title, int seasonNumber, int episodeNumber, String containerExtension, String streamUrl, String playbackCommand, String plot, String overview, String description, int mask) {
        // Only bits 32, 64, 512, 1024 and 2048 are read, for streamUrl, playbackCommand, plot,
        // overview and description in that order, and any other bit has no effect. For example,
        // mask 96 (32 + 64) nulls both the stream URL and the playback command but keeps plot,
        // overview and description, while mask 0 passes every argument through.
        this(id, title, seasonNumber, episodeNumber, containerExtension, (mask & 32) != 0 ? null : streamUrl, (mask & 64) != 0 ? null : playbackCommand, id, title, (mask & 512) != 0 ? null : plot, (mask & 1024) != 0 ? null : overview, (mask & 2048) != 0 ? null : description);
    }

    public final String getId() {
        return this.id;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof Episode)) {
            return false;
        }
        Episode other = (Episode) obj;
        // Compares all twelve fields; Intrinsics.areEqual is null-safe, so two episodes that both
        // lack a stream URL still match.
        return Intrinsics.areEqual(this.id, other.id) && Intrinsics.areEqual(this.title, other.title) && this.seasonNumber == other.seasonNumber && this.episodeNumber == other.episodeNumber && Intrinsics.areEqual(this.containerExtension, other.containerExtension) && Intrinsics.areEqual(this.streamUrl, other.streamUrl) && Intrinsics.areEqual(this.playbackCommand, other.playbackCommand) && Intrinsics.areEqual(this.episodeId, other.episodeId) && Intrinsics.areEqual(this.episodeName, other.episodeName) && Intrinsics.areEqual(this.plot, other.plot) && Intrinsics.areEqual(this.overview, other.overview) && Intrinsics.areEqual(this.description, other.description);
    }

    @Override
    public int hashCode() {
        // Folds the twelve fields in declaration order, multiplying the running value by 31 before
        // each one; the required strings are hashed directly, while each nullable field adds 0
        // when absent instead of throwing, which keeps the hash consistent with equals.
        int result = this.id.hashCode();
        int result2 = ((((((((result * 31) + this.title.hashCode()) * 31) + Integer.hashCode(this.seasonNumber)) * 31) + Integer.hashCode(this.episodeNumber)) * 31) + this.containerExtension.hashCode()) * 31;
        String str = this.streamUrl;
        int result3 = ((result2 + (str == null ? 0 : str.hashCode())) * 31) + (this.playbackCommand == null ? 0 : this.playbackCommand.hashCode());
        int result4 = ((((result3 * 31) + this.episodeId.hashCode()) * 31) + this.episodeName.hashCode()) * 31;
        String str2 = this.plot;
        int result5 = (result4 + (str2 == null ? 0 : str2.hashCode())) * 31;
        String str3 = this.overview;
        return ((result5 + (str3 == null ? 0 : str3.hashCode())) * 31) + (this.description == null ? 0 : this.description.hashCode());
    }

    @Override
    public String toString() {
        return "Episode(id=" + this.id + ", title=" + this.title + ", seasonNumber=" + this.seasonNumber + ", episodeNumber=" + this.episodeNumber + ", containerExtension=" + this.containerExtension + ", streamUrl=" + this.streamUrl + ", playbackCommand=" + this.playbackCommand + ", episodeId=" + this.episodeId + ", episodeName=" + this.episodeName + ", plot=" + this.plot + ", overview=" + this.overview + ", description=" + this.description + ")";
    }
}
