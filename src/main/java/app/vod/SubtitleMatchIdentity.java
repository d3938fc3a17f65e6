package app.vod;

/** The title and year that an external-subtitle search is matched against (the movie's, as the details gave them). */
public final class SubtitleMatchIdentity {
    public final String title;
    public final Integer year;

    public SubtitleMatchIdentity(String title, Integer year) {
        this.title = title;
        this.year = year;
    }
}
