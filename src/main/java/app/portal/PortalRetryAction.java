package app.portal;

import app.epg.AppHelpersKt;
import app.model.SourceConfig;
import app.util.AppContextHolder;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/**
 * Two-argument composable callback that re-calls one of two content functions with captured
 * arguments: kind 0 shows entry details for a portal, and kind 1 shows a retry display.
 */
public final class PortalRetryAction implements Function2 {
    public final int kind;
    /**
     * Holds a SourceConfig for kind 0 and a Function1 for kind 1.
     */
    public final Object portal;
    public final boolean force;
    /**
     * Holds a Long for kind 0 and a String for kind 1.
     */
    public final Object key;

    /**
     * The trailing int is ignored, and this constructor always sets kind 0.
     */
    public PortalRetryAction(SourceConfig sourceConfig, boolean z, Long l, int i) {
        this.kind = 0;
        this.portal = sourceConfig;
        this.force = z;
        this.key = l;
    }

    @Override
    public final Object invoke(Object composer, Object integer) {
        K.p_2 composer2;
        switch (kind) {
            case 0:
                composer2 = (K.p_2) composer;
                ((Number) integer).intValue();
                // The int passed in is read and then discarded; the changed flags come from a
                // fixed 1.
                int changedFlags = K.d_2.Z(1);
                AppHelpersKt.showEntryDetails((SourceConfig) portal, force, (Long) key, composer2, changedFlags);
                break;
            default:
                composer2 = (K.p_2) composer;
                ((Number) integer).intValue();
                int changedFlags2 = K.d_2.Z(1);
                AppContextHolder.showRetry((Function1) portal, (String) key, force, composer2, changedFlags2);
                break;
        }
        return Unit.INSTANCE;
    }

    /**
     * Sets kind 1; the trailing int is ignored here as well.
     */
    public PortalRetryAction(Function1 function1, String str, boolean z, int i) {
        this.kind = 1;
        this.portal = function1;
        this.key = str;
        this.force = z;
    }
}
