/*
 * Renders a placeholder by passing the three stored colors, in container, content and border
 * order, to RailComposables.placeholder with the composer that f receives.
 */
package app.home;

public final class PlaceholderContent implements d4.e_2 {
    public final long containerColor;
    public final long contentColor;
    public final long borderColor;

    public PlaceholderContent(long containerColor, long contentColor, long borderColor, int flag) {
        this.containerColor = containerColor;
        this.contentColor = contentColor;
        this.borderColor = borderColor;
    }

    @Override
    public final Object f(Object composerValue, Object changedValue) {
        K.p_2 composer = (K.p_2) composerValue;
        ((Integer) changedValue).getClass();
        // The incoming changed value only has to be an Integer. K.d_2.Z(439) is sent in its place.
        int changed = K.d_2.Z(439);
        RailComposables.placeholder(containerColor, contentColor, borderColor, composer, changed);
        return Q3.o_2.a;
    }
}
