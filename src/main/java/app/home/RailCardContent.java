/*
 * Captures the arguments of a rail card and replays them into RailComposables.railCard whenever
 * its two-argument f is called, returning Q3.o_2.a. Nothing is mutated, so repeated calls pass
 * identical values apart from the first argument of f.
 */
package app.home;

public final class RailCardContent implements d4.e_2 {
    public final long $accent;
    public final int $autoFocus;
    public final d4.c_2 $block;
    public final int $changed;
    public final long $focusBorder;
    public final RailStyle $rail;
    public final t0.j_2 $style;
    public final d4.a_2 $onMenuOrProp;
    public final d4.a_2 $onSameLongClick;
    public final RailLayout $layout;
    public final String $label;

    /**
     * By position, j becomes $accent, j2 becomes $focusBorder and i becomes $changed. That last
     * value is not passed through as stored but is altered in f.
     */
    public RailCardContent(RailLayout railLayout, String str, int autoFocus, long j, long j2, t0.j_2 style, RailStyle railStyle, d4.c_2 block, d4.a_2 onSameLongClick, d4.a_2 onMenuOrProp, int i) {
        this.$layout = railLayout;
        this.$label = str;
        this.$autoFocus = autoFocus;
        this.$accent = j;
        this.$focusBorder = j2;
        this.$style = style;
        this.$rail = railStyle;
        this.$block = block;
        this.$onSameLongClick = onSameLongClick;
        this.$onMenuOrProp = onMenuOrProp;
        this.$changed = i;
    }

    @Override
    public final Object f(Object object0, Object object1) {
        // $changed | 1 turns on the lowest bit before K.d_2.Z receives it: a stored 6 becomes 7,
        // while a stored 7 stays 7. object0 must be a K.p_2 or the cast throws ClassCastException.
        RailComposables.railCard(this.$layout, this.$label, this.$autoFocus, this.$accent, this.$focusBorder, this.$style, this.$rail, this.$block, this.$onSameLongClick, this.$onMenuOrProp, ((K.p_2) object0), K.d_2.Z(this.$changed | 1));
        return Q3.o_2.a;
    }
}
