/*
 * Holds a title, subtitle, two colors and a change mask, and on each f call forwards them with the
 * composer to ComparatorFactory.render.
 */
package app.channels;

import ui.ComparatorFactory;

public final class ContentRenderer implements d4.e_2 {
    public final String title;
    public final String subtitle;
    public final long primaryColor;
    public final long secondaryColor;
    public final int changed;

    public ContentRenderer(String title, String subtitle, long primaryColor, long secondaryColor, int changed) {
        this.title = title;
        this.subtitle = subtitle;
        this.primaryColor = primaryColor;
        this.secondaryColor = secondaryColor;
        this.changed = changed;
    }

    @Override
    public final Object f(Object composerArg, Object changedArg) {
        K.p_2 composer = (K.p_2) composerArg;
        ((Integer) changedArg).intValue();
        // The changedArg passed to f is unboxed but not used; render gets this.changed with bit 1
        // set, run through K.d_2.Z, so 0 becomes Z(1).
        int updatedChanged = K.d_2.Z(this.changed | 1);
        ComparatorFactory.render(this.title, this.subtitle, this.primaryColor, this.secondaryColor, composer, updatedChanged);
        return Q3.o_2.a;
    }
}
