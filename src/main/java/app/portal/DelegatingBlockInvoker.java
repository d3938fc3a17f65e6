/*
 * Replays one of two stored composable calls: ActionPairRow for the first constructor or
 * SectionHeader for the second. The constructor records the choice in variant and keeps the second
 * callback or the title in the shared payload field. Each call of f casts payload back to the type
 * its variant stored and passes changedFlags with bit 0 set through K.d_2.Z.
 */
package app.portal;

import app.epg.AppHelpersKt;
import app.iptv.ui.IptvUiHelpers;

public final class DelegatingBlockInvoker implements d4.e_2 {

    public final b0.p_2 firstRequester;

    public final b0.p_2 secondRequester;

    public final d4.a_2 onClick;

    /**
     * Holds a d4.a_2 when variant is 0 and a String when variant is 1; the casts in f rely on this
     * pairing.
     */
    public final Object payload;

    /**
     * Set only by the constructors, 0 for the callback form and 1 for the title form, so any other
     * value cannot occur.
     */
    public final int variant;

    public final int changedFlags;

    public DelegatingBlockInvoker(b0.p_2 firstRequester, b0.p_2 secondRequester, d4.a_2 onClick, d4.a_2 onSecondaryClick, int changedFlags) {
        this.variant = 0;
        this.firstRequester = firstRequester;
        this.secondRequester = secondRequester;
        this.onClick = onClick;
        this.payload = onSecondaryClick;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object f(Object obj, Object obj2) {
        switch (this.variant) {
            case 0:
                ((Integer) obj2).intValue();
                // ORs 1 into the stored flags before K.d_2.Z; for example a stored 6 is passed as
                // 7, and a stored 7 stays 7.
                AppHelpersKt.ActionPairRow(this.firstRequester, this.secondRequester, this.onClick, (d4.a_2) this.payload, (K.p_2) obj, K.d_2.Z(this.changedFlags | 1));
                return Q3.o_2.a;
            default:
                ((Integer) obj2).getClass();
                // SectionHeader takes onClick before secondRequester, the reverse of
                // ActionPairRow, so the two calls do not share argument order.
                IptvUiHelpers.SectionHeader((String) this.payload, this.firstRequester, this.onClick, this.secondRequester, (K.p_2) obj, K.d_2.Z(this.changedFlags | 1));
                return Q3.o_2.a;
        }
    }

    /**
     * Title form: stores the title in payload and sets variant to 1 so that f routes to
     * SectionHeader.
     */
    public DelegatingBlockInvoker(String title, b0.p_2 firstRequester, d4.a_2 onClick, b0.p_2 secondRequester, int changedFlags) {
        this.variant = 1;
        this.payload = title;
        this.firstRequester = firstRequester;
        this.onClick = onClick;
        this.secondRequester = secondRequester;
        this.changedFlags = changedFlags;
    }
}
