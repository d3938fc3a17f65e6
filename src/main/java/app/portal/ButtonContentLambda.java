/*
 * Draws the entry-details content inside a button row by forwarding its stored source, focused
 * flag and series id to AppHelpersKt.showEntryDetails; it keeps no other state.
 */
package app.portal;

import app.epg.AppHelpersKt;
import app.sources.SourceConfig;

public final class ButtonContentLambda implements d4.f_2 {
    public final SourceConfig source;
    public final boolean focused;
    public final Long seriesId;

    public ButtonContentLambda(SourceConfig source, boolean focused, Long seriesId) {
        this.source = source;
        this.focused = focused;
        this.seriesId = seriesId;
    }

    @Override
    public final Object e(Object obj, Object obj2, Object obj3) {
        x.J_2 rowScope = (x.J_2) obj;
        K.p_2 composer = (K.p_2) obj2;
        int intValue = ((Number) obj3).intValue();
        e4.j_2.e(rowScope, "$this$Button");
        // Only the bits masked by 17 matter here. A flags value of 16 with composer.C() returning
        // true takes the composer.Q() branch and draws nothing, while 17 or 0 always reaches
        // showEntryDetails.
        if ((intValue & 17) != 16 || !composer.C()) {
            AppHelpersKt.showEntryDetails(this.source, this.focused, this.seriesId, composer, 0);
        } else {
            composer.Q();
        }
        return Q3.o_2.a;
    }
}
