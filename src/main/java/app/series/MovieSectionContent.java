/*
 * Holds a movie list, a column count, four timestamps and click and long-click callbacks. On each
 * two-argument call it hands all of them, together with the composer, to E4.d_2.n.
 */
package app.series;

import java.util.List;

public final class MovieSectionContent implements d4.e_2 {
    public final List movies;
    public final int columnCount;
    public final long releaseTime;
    public final long lastWatchedTime;
    public final long addedTime;
    public final long watchedTime;
    public final d4.a_2 onClick;
    public final d4.c_2 onLongClick;

    /**
     * The trailing int parameter is accepted but not kept.
     */
    public MovieSectionContent(List movies, int columnCount, long releaseTime, long lastWatchedTime, long addedTime, long watchedTime, d4.a_2 onClick, d4.c_2 onLongClick, int ignored) {
        this.movies = movies;
        this.columnCount = columnCount;
        this.releaseTime = releaseTime;
        this.lastWatchedTime = lastWatchedTime;
        this.addedTime = addedTime;
        this.watchedTime = watchedTime;
        this.onClick = onClick;
        this.onLongClick = onLongClick;
    }

    @Override
    public final Object f(Object first, Object second) {
        K.p_2 composer = (K.p_2) first;
        ((Number) second).intValue();
        // The flag word is the fixed value 224641 run through K.d_2.Z, not a value taken from the
        // caller.
        E4.d_2.n(this.movies, this.columnCount, this.releaseTime, this.lastWatchedTime, this.addedTime, this.watchedTime, this.onClick, this.onLongClick, composer, K.d_2.Z(224641));
        return Q3.o_2.a;
    }
}
