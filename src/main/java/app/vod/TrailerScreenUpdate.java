/*
 * Function object holding every argument of one PortalUtils.MovieProgressRow call. When f receives
 * a composer as its first argument, it replays that call and returns Q3.o_2.a.
 */
package app.vod;

import app.portal.util.PortalUtils;

import java.util.List;

public final class TrailerScreenUpdate implements d4.e_2 {
    public final List list;
    public final long firstValue;
    public final long secondValue;
    public final W.o_2 modifier;
    public final int index;
    public final long thirdValue;
    public final b0.p_2 requester;
    public final d4.c_2 callback;
    /**
     * The caller's change bits, kept so the replayed call carries the same per-parameter
     * information.
     */
    public final int changed;
    public final int defaults;

    public TrailerScreenUpdate(List list, long firstValue, long secondValue, W.o_2 modifier, int index, long thirdValue, b0.p_2 requester, d4.c_2 callback, int changed, int defaults) {
        this.list = list;
        this.firstValue = firstValue;
        this.secondValue = secondValue;
        this.modifier = modifier;
        this.index = index;
        this.thirdValue = thirdValue;
        this.requester = requester;
        this.callback = callback;
        this.changed = changed;
        this.defaults = defaults;
    }

    @Override
    public final Object f(Object obj, Object obj2) {
        // The second argument is ignored. changed is resent with bit 0 forced on through K.d_2.Z,
        // while defaults passes through as stored.
        PortalUtils.MovieProgressRow(this.list, this.firstValue, this.secondValue, this.modifier, this.index, this.thirdValue, this.requester, this.callback, (K.p_2) obj, K.d_2.Z(this.changed | 1), this.defaults);
        return Q3.o_2.a;
    }
}
