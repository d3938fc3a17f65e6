/*
 * Wraps a movie row's data as a two-argument composable callback. It stores the title, the watched
 * and favorite flags, three timestamps, two text styles, an optional year and runtime, a click
 * action and three flag words. On each call it forwards all of these, together with the composer,
 * to E4.d_2.l.
 */
package app.series;

public final class MovieRowContent implements d4.e_2 {
    public final String title;
    public final boolean isWatched;
    public final long releaseTime;
    public final long lastWatchedTime;
    public final long addedTime;
    public final b0.p_2 titleStyle;
    public final b0.p_2 subtitleStyle;
    /**
     * Boxed Integer, so year and runtimeMinutes may be null and are passed on as they are.
     */
    public final Integer year;
    public final Integer runtimeMinutes;
    public final boolean isFavorite;
    public final d4.a_2 onClick;
    public final int flags;
    public final int modifierFlags;
    public final int changedFlags;

    public MovieRowContent(String title, boolean isWatched, long releaseTime, long lastWatchedTime, long addedTime, b0.p_2 titleStyle, b0.p_2 subtitleStyle, Integer year, Integer runtimeMinutes, boolean isFavorite, d4.a_2 onClick, int flags, int modifierFlags, int changedFlags) {
        this.title = title;
        this.isWatched = isWatched;
        this.releaseTime = releaseTime;
        this.lastWatchedTime = lastWatchedTime;
        this.addedTime = addedTime;
        this.titleStyle = titleStyle;
        this.subtitleStyle = subtitleStyle;
        this.year = year;
        this.runtimeMinutes = runtimeMinutes;
        this.isFavorite = isFavorite;
        this.onClick = onClick;
        this.flags = flags;
        this.modifierFlags = modifierFlags;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object f(Object first, Object second) {
        // Only the composer is used; the second argument is unboxed and then ignored.
        K.p_2 composer = (K.p_2) first;
        ((Number) second).intValue();
        // flags gets its lowest bit set before K.d_2.Z, so 6 becomes 7; modifierFlags goes through
        // Z unchanged, and changedFlags is passed raw.
        E4.d_2.l(this.title, this.isWatched, this.releaseTime, this.lastWatchedTime, this.addedTime, this.titleStyle, this.subtitleStyle, this.year, this.runtimeMinutes, this.isFavorite, this.onClick, composer, K.d_2.Z(this.flags | 1), K.d_2.Z(this.modifierFlags), this.changedFlags);
        return Q3.o_2.a;
    }
}
