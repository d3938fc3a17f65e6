/*
 * Stores a poster's title, watched flag, three timestamps, title style and click action, and on
 * each call forwards them with the composer to E4.d_2.m.
 */
package app.series;

public final class PosterContent implements d4.e_2 {
    public final String title;
    public final boolean isWatched;
    public final long releaseTime;
    public final long lastWatchedTime;
    public final long addedTime;
    public final b0.p_2 titleStyle;
    public final d4.a_2 onClick;

    /**
     * The final int parameter is not stored.
     */
    public PosterContent(String title, boolean isWatched, long releaseTime, long lastWatchedTime, long addedTime, b0.p_2 titleStyle, d4.a_2 onClick, int ignored) {
        this.title = title;
        this.isWatched = isWatched;
        this.releaseTime = releaseTime;
        this.lastWatchedTime = lastWatchedTime;
        this.addedTime = addedTime;
        this.titleStyle = titleStyle;
        this.onClick = onClick;
    }

    @Override
    public final Object f(Object first, Object second) {
        K.p_2 composer = (K.p_2) first;
        ((Number) second).intValue();
        // The flag word is always the fixed value 1 run through K.d_2.Z.
        E4.d_2.m(this.title, this.isWatched, this.releaseTime, this.lastWatchedTime, this.addedTime, this.titleStyle, this.onClick, composer, K.d_2.Z(1));
        return Q3.o_2.a;
    }
}
