/*
 * Captures every argument for one season detail view: the Season, its metadata, two strings, three
 * colour longs, two styles and two callbacks. When f is called, it forwards them in constructor
 * order to SeriesScreensKt.v, together with the p_2 argument and an int flag, and then returns
 * Q3.o_2.a. The trailing int constructor argument is not kept.
 */
package app.series;

import app.catalog2.Season;
import app.metadata.SeasonMetadata;
import app.screens.SeriesScreensKt;

public final class DetailContent implements d4.e_2 {
    public final Season item;
    public final SeasonMetadata sort;
    public final String name;
    public final String path;
    public final long primary;
    public final long secondary;
    public final long background;
    public final b0.p_2 titleStyle;
    public final b0.p_2 bodyStyle;
    public final d4.c_2 onClick;
    public final d4.c_2 onLongClick;

    public DetailContent(
            Season item,
            SeasonMetadata sort,
            String name,
            String path,
            long primary,
            long secondary,
            long background,
            b0.p_2 titleStyle,
            b0.p_2 bodyStyle,
            d4.c_2 onClick,
            d4.c_2 onLongClick,
            int i) {
        this.item = item;
        this.sort = sort;
        this.name = name;
        this.path = path;
        this.primary = primary;
        this.secondary = secondary;
        this.background = background;
        this.titleStyle = titleStyle;
        this.bodyStyle = bodyStyle;
        this.onClick = onClick;
        this.onLongClick = onLongClick;
    }

    @Override
    public final Object f(Object p1, Object p2) {
        K.p_2 composer = (K.p_2) p1;
        ((Number) p2).intValue();
        // The flag passed as v's last argument comes only from the constant 920322055, so every
        // call of f passes the same value whatever p2 holds.
        int changed = K.d_2.Z(920322055);
        SeriesScreensKt.v(item, sort, name, path, primary, secondary, background, titleStyle, bodyStyle, onClick, onLongClick, composer, changed);
        return Q3.o_2.a;
    }
}
