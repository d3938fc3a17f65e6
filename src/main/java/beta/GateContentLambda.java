/*
 * Function2 that passes a stored mode, dismiss callback and dismissable flag, together with the
 * composer, to DelegatableNodeUtils.showGateContent.
 */
package beta;

import K.d_2;
import K.p_2;

import d4.Function0;
import d4.Function2;

import b3.DelegatableNodeUtils;

import Q3.Unit;

public final class GateContentLambda implements Function2 {

    public final boolean dismissable;

    public final Function0 onDismiss;

    public final int mode;

    /**
     * The changed argument is not stored. The constructor order (mode, changed, onDismiss,
     * dismissable) differs from the order used when forwarding.
     */
    public GateContentLambda(int mode, int changed, Function0 onDismiss, boolean dismissable) {
        this.mode = mode;
        this.dismissable = dismissable;
        this.onDismiss = onDismiss;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        p_2 composer = (p_2) composerArg;
        ((Integer) changedArg).getClass();
        // As in BetaGateContent, the incoming value is only cast, and d_2.Z(1) is forwarded.
        int changedFlags = d_2.Z(1);
        DelegatableNodeUtils.showGateContent(mode, changedFlags, composer, onDismiss, dismissable);
        return Unit.INSTANCE;
    }
}
