/*
 * Forwards the stored checked flag to AppHelpersKt.LabelText on each call of f, together with the
 * composer and K.d_2.Z(1).
 */
package app.portal;

import app.epg.AppHelpersKt;

public final class ToggleBlockInvoker implements d4.e_2 {
    public final boolean checked;

    public ToggleBlockInvoker(int flags, boolean checked) {
        this.checked = checked;
    }

    @Override
    public final Object f(Object obj, Object obj2) {
        K.p_2 composerImpl = (K.p_2) obj;
        ((Integer) obj2).getClass();
        // LabelText takes the flags first and the checked value last, unlike the order used by the
        // other forwarders here.
        AppHelpersKt.LabelText(K.d_2.Z(1), composerImpl, this.checked);
        return Q3.o_2.a;
    }
}
