/*
 * Captures every argument a channel card needs and, when its two-argument f is called, forwards
 * them unchanged to RailComposables.channelCard and returns Q3.o_2.a. Nothing is mutated after
 * construction, so each call passes the same captured values; only the first argument of f varies
 * between calls.
 */
package app.home;

import android.graphics.Bitmap;

public final class ChannelCardContent implements d4.e_2 {
    public final long $backgroundColor;
    public final long $borderColor;
    public final long $contentColor;
    public final boolean $focused;
    public final long $height;
    public final long $iconColor;
    public final boolean $inWatchlist;
    public final Bitmap $logo;
    public final b0.p_2 $onEnter;
    public final b0.p_2 $onExit;
    public final d4.a_2 $onClick;
    public final d4.a_2 $onLongClick;
    public final long $padding;
    public final long $shadowColor;
    public final HeroUiModel $style;
    public final String $subtitle;
    public final long $textColor;
    public final String $title;
    public final long $width;

    /**
     * Parameters map by position: z is $focused, l is $contentColor, j is $borderColor, j1 is
     * $iconColor, str is $subtitle, j2, j3 and j4 are $width, $height and $padding, and z1 is
     * $inWatchlist. Keep this order in step with the call in f, since many neighbours share the
     * long type and a swap would still compile.
     */
    public ChannelCardContent(boolean z, String title, long backgroundColor, long l, long j, long textColor, long j1, long shadowColor, HeroUiModel style, Bitmap logo, String str, long j2, long j3, long j4, d4.a_2 onClick, b0.p_2 onEnter, b0.p_2 onExit, boolean z1, d4.a_2 onLongClick, int changedFlags) {
        this.$focused = z;
        this.$title = title;
        this.$backgroundColor = backgroundColor;
        this.$contentColor = l;
        this.$borderColor = j;
        this.$textColor = textColor;
        this.$iconColor = j1;
        this.$shadowColor = shadowColor;
        this.$style = style;
        this.$logo = logo;
        this.$subtitle = str;
        this.$width = j2;
        this.$height = j3;
        this.$padding = j4;
        this.$onClick = onClick;
        this.$onEnter = onEnter;
        this.$onExit = onExit;
        this.$inWatchlist = z1;
        this.$onLongClick = onLongClick;
    }

    @Override
    public final Object f(Object object0, Object object1) {
        // object0 must be a K.p_2 or the cast throws ClassCastException. The final argument is
        // K.d_2.Z(14380417), a fixed value rather than one taken from the constructor.
        RailComposables.channelCard(this.$focused, this.$title, this.$backgroundColor, this.$contentColor, this.$borderColor, this.$textColor, this.$iconColor, this.$shadowColor, this.$style, this.$logo, this.$subtitle, this.$width, this.$height, this.$padding, this.$onClick, this.$onEnter, this.$onExit, this.$inWatchlist, this.$onLongClick, ((K.p_2) object0), K.d_2.Z(14380417));
        return Q3.o_2.a;
    }
}
