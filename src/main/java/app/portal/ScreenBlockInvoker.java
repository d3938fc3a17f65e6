/*
 * Stores the label, value, three focus requesters, the selected flag and the click callback of one
 * option row. It replays them on each call of f by forwarding them to
 * AppHelpersKt.LanguageOptionItem with the composer and the stored flags with bit 0 set.
 */
package app.portal;

import app.epg.AppHelpersKt;

public final class ScreenBlockInvoker implements d4.e_2 {

    public final String label;
    public final String value;

    public final b0.p_2 focusRequester;

    public final b0.p_2 previousRequester;

    public final b0.p_2 nextRequester;

    public final boolean selected;

    public final d4.a_2 onClick;

    public final int changedFlags;

    public ScreenBlockInvoker(String label, String value, b0.p_2 focusRequester, b0.p_2 previousRequester, b0.p_2 nextRequester, boolean selected, d4.a_2 onClick, int changedFlags) {
        this.label = label;
        this.value = value;
        this.focusRequester = focusRequester;
        this.previousRequester = previousRequester;
        this.nextRequester = nextRequester;
        this.selected = selected;
        this.onClick = onClick;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object f(Object obj, Object obj2) {
        K.p_2 composerImpl = (K.p_2) obj;
        ((Integer) obj2).getClass();
        // For example, changedFlags 4 is passed to K.d_2.Z as 5; the Integer supplied by the
        // caller is only type-checked and not used.
        AppHelpersKt.LanguageOptionItem(this.label, this.value, this.focusRequester, this.previousRequester, this.nextRequester, this.selected, this.onClick, composerImpl, K.d_2.Z(this.changedFlags | 1));
        return Q3.o_2.a;
    }
}
