/*
 * Draws an action button with the stored state, click action and enabled flag when invoked with a
 * composer and an Integer argument.
 */
package app.portal;

import app.epg.AppHelpersKt;

public final class StoreAction implements d4.e_2 {
    public final d4.a_2 action;
    public final W.o_2 state;
    public final boolean enabled;
    public final int flags;

    public StoreAction(int flags, W.o_2 state, d4.a_2 action, boolean enabled) {
        this.state = state;
        this.enabled = enabled;
        this.action = action;
        this.flags = flags;
    }

    @Override
    public final Object f(Object obj, Object obj2) {
        K.p_2 composer = (K.p_2) obj;
        ((Integer) obj2).getClass();
        // The low bit is always set before the flags go to K.d_2.Z, so 6 becomes 7 and 7 stays 7.
        int i = this.flags | 1;
        AppHelpersKt.ActionButton(K.d_2.Z(i), composer, this.state, this.action, this.enabled);
        return Q3.o_2.a;
    }
}
