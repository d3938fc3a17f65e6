package app.details;

/** A title's overview text, as the subtitle service's metadata translation returns it. */
public final class SubtitleOverview {
    public final String overview;

    public SubtitleOverview(String description) {
        this.overview = description;
    }
}
