/*
 * Holds the arguments for one list view: the items, a selected index, three colour longs, three
 * styles and select and dismiss callbacks. When f is called, it forwards them in constructor order
 * to SeriesScreensKt.o with the p_2 argument and an int flag, then returns Q3.o_2.a.
 */
package app.series;

import app.screens.SeriesScreensKt;

import java.util.List;

public final class ListContent implements d4.e_2 {

    public final List items;
    public final int index;
    public final long color;
    public final long onColor;
    public final long tint;
    public final b0.p_2 titleStyle;
    public final b0.p_2 bodyStyle;
    public final b0.p_2 labelStyle;
    public final d4.c_2 onSelect;
    public final d4.a_2 onDismiss;

    public ListContent(
            List items,
            int index,
            long color,
            long onColor,
            long tint,
            b0.p_2 titleStyle,
            b0.p_2 bodyStyle,
            b0.p_2 labelStyle,
            d4.c_2 onSelect,
            d4.a_2 onDismiss,
            int i) {
        this.items = items;
        this.index = index;
        this.color = color;
        this.onColor = onColor;
        this.tint = tint;
        this.titleStyle = titleStyle;
        this.bodyStyle = bodyStyle;
        this.labelStyle = labelStyle;
        this.onSelect = onSelect;
        this.onDismiss = onDismiss;
    }

    @Override
    public final Object f(Object p1, Object p2) {
        K.p_2 composer = (K.p_2) p1;
        ((Number) p2).intValue();
        // The flag passed as o's last argument depends only on the constant 14380417, so every
        // call passes the same value.
        int changed = K.d_2.Z(14380417);
        SeriesScreensKt.o(items, index, color, onColor, tint, titleStyle, bodyStyle, labelStyle, onSelect, onDismiss, composer, changed);
        return Q3.o_2.a;
    }
}
