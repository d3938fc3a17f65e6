/*
 * Holds every argument of an action-button row and replays it on each call of f(composer, changed)
 * by forwarding them in the same order to AppHelpersKt.ActionButtons, together with the composer
 * and K.d_2.Z(1). The three d4.a_2 callbacks and the b0.p_2 requesters are stored unchanged, and
 * the Integer passed in is only type-checked.
 */
package app.portal;

import app.epg.AppHelpersKt;

public final class ContentBlockInvoker implements d4.e_2 {
    public final boolean enabled;
    public final b0.p_2 startFocus;
    public final b0.p_2 endFocus;
    public final b0.p_2 upFocus;
    public final b0.p_2 downFocus;
    public final PortalItemRequesters leadingSlot;

    public final PortalItemRequesters trailingSlot;

    public final b0.p_2 focusNext;

    public final d4.a_2 onClick;

    public final d4.a_2 onLongClick;

    public final d4.a_2 onDismiss;

    public ContentBlockInvoker(boolean enabled, b0.p_2 startFocus, b0.p_2 endFocus, b0.p_2 upFocus, b0.p_2 downFocus, PortalItemRequesters leadingSlot, PortalItemRequesters trailingSlot, b0.p_2 focusNext, d4.a_2 onClick, d4.a_2 onLongClick, d4.a_2 onDismiss, int flags) {
        this.enabled = enabled;
        this.startFocus = startFocus;
        this.endFocus = endFocus;
        this.upFocus = upFocus;
        this.downFocus = downFocus;
        this.leadingSlot = leadingSlot;
        this.trailingSlot = trailingSlot;
        this.focusNext = focusNext;
        this.onClick = onClick;
        this.onLongClick = onLongClick;
        this.onDismiss = onDismiss;
    }

    @Override
    public final Object f(Object obj, Object obj2) {
        K.p_2 composerImpl = (K.p_2) obj;
        ((Integer) obj2).getClass();
        // The value passed to K.d_2.Z is always 1, whatever Integer the caller supplied, so the
        // caller's flags never reach ActionButtons.
        AppHelpersKt.ActionButtons(this.enabled, this.startFocus, this.endFocus, this.upFocus, this.downFocus, this.leadingSlot, this.trailingSlot, this.focusNext, this.onClick, this.onLongClick, this.onDismiss, composerImpl, K.d_2.Z(1));
        return Q3.o_2.a;
    }
}
