/*
 * Renders the list overlay by handing items, the five colors, the two focus objects and enabled to
 * RailComposables.listOverlay, together with the composer that f receives.
 */
package app.home;

import java.util.List;

public final class ListOverlayContent implements d4.e_2 {
    public final List items;
    public final long primaryColor;
    public final long secondaryColor;
    public final long borderColor;
    public final long backgroundColor;
    public final long highlightColor;
    /**
     * startFocus and endFocus are forwarded in that order, directly before enabled.
     */
    public final b0.p_2 startFocus;
    public final b0.p_2 endFocus;
    public final boolean enabled;

    public ListOverlayContent(
        List items, long primaryColor, long secondaryColor, long borderColor,
        long backgroundColor, long highlightColor, b0.p_2 startFocus,
        b0.p_2 endFocus, boolean enabled, int changedFlag
    ) {
        this.items = items;
        this.primaryColor = primaryColor;
        this.secondaryColor = secondaryColor;
        this.borderColor = borderColor;
        this.backgroundColor = backgroundColor;
        this.highlightColor = highlightColor;
        this.startFocus = startFocus;
        this.endFocus = endFocus;
        this.enabled = enabled;
    }

    @Override
    public final Object f(Object composerValue, Object changedValue) {
        K.p_2 composer = (K.p_2) composerValue;
        ((Integer) changedValue).getClass();
        // changedValue only has to be an Integer, and its value is not used. What goes on is
        // always K.d_2.Z of the fixed constant, whatever changedValue held.
        int changed = K.d_2.Z(14380465);
        RailComposables.listOverlay(
            items, primaryColor, secondaryColor, borderColor, backgroundColor, highlightColor,
            startFocus, endFocus, enabled, composer, changed
        );
        return Q3.o_2.a;
    }
}
