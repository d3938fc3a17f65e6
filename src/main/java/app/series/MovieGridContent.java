/*
 * Builds the body of a vertical lazy grid of movies. It adds one grid entry per list element, and
 * each entry is drawn by MovieGridItemContent using the column count, the three timestamps, the
 * title style, the click callback and the context held here.
 */
package app.series;

import android.content.Context;
import app.portal.ItemSelector;
import app.portal.ListIndexLambda;
import java.util.List;

public final class MovieGridContent implements d4.c_2 {
    public final List movies;
    public final int columnCount;
    public final long releaseTime;
    public final long lastWatchedTime;
    public final long addedTime;
    public final b0.p_2 titleStyle;
    public final d4.c_2 onClick;
    public final Context context;

    public MovieGridContent(List movies, int columnCount, long releaseTime, long lastWatchedTime, long addedTime, b0.p_2 titleStyle, d4.c_2 onClick, Context context) {
        this.movies = movies;
        this.columnCount = columnCount;
        this.releaseTime = releaseTime;
        this.lastWatchedTime = lastWatchedTime;
        this.addedTime = addedTime;
        this.titleStyle = titleStyle;
        this.onClick = onClick;
        this.context = context;
    }

    @Override
    public final Object a(Object receiver) {
        z.h_2 lazyGridScope = (z.h_2) receiver;
        e4.j_2.e(lazyGridScope, "$this$LazyVerticalGrid");
        List list = this.movies;
        // The entry count is the list size, so an empty list adds no entries; the two lambdas and
        // MovieGridItemContent all receive this same list instance.
        lazyGridScope.d0(list.size(), new A.d0_2(new ItemSelector(5, (byte) 0), 21, list), new ListIndexLambda(18, list), new S.b_2(1229287273, new MovieGridItemContent(list, this.columnCount, this.releaseTime, this.lastWatchedTime, this.addedTime, this.titleStyle, this.onClick, this.context), true));
        return Q3.o_2.a;
    }
}
