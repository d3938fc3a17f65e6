/*
 * Two suspend bodies share this class, chosen by constructor: the (arity, completion) form gives
 * kind 0 and the (ready, completion) form gives kind 1. In both, f builds a new instance through n
 * and runs its p. Kind 0 then returns the Boolean stored in ready. Kind 1 sets
 * ChannelIndexer.uiReady when ready is true and returns Q3.o_2.a.
 */
package app.portal;

import android.util.Log;

import app.blueprint.ChannelIndexer;

public final class UiReadySuspendLambda extends W3.i implements d4.e_2 {
    // 0: passes the Boolean through, 1: unblocks background indexing once the UI is ready
    public final int kind;
    /**
     * For kind 0, ready is set inside n after construction; for kind 1, it is set by the
     * constructor.
     */
    public boolean ready;

    public UiReadySuspendLambda(int arity, U3.d_2 completion) {
        super(arity, completion);
        this.kind = 0;
    }

    @Override
    public final Object f(Object obj, Object obj2) {
        switch (this.kind) {
            case 0:
                Boolean value = (Boolean) obj;
                value.booleanValue();
                // The incoming Boolean is copied into a fresh instance, so this instance's own
                // ready is never read here.
                return ((UiReadySuspendLambda) n((U3.d_2) obj2, value)).p(Q3.o_2.a);
            default:
                // For kind 1, n ignores the argument and copies this instance's ready into the new
                // instance. f then returns Q3.o_2.a instead of p's result.
                UiReadySuspendLambda uiReadySuspendLambda = (UiReadySuspendLambda) n((U3.d_2) obj2, (n4.A_2) obj);
                Q3.o_2 unit = Q3.o_2.a;
                uiReadySuspendLambda.p(unit);
                return unit;
        }
    }

    @Override
    public final U3.d_2 n(U3.d_2 completion, Object obj) {
        switch (this.kind) {
            case 0:
                UiReadySuspendLambda uiReadySuspendLambda = new UiReadySuspendLambda(2, completion);
                uiReadySuspendLambda.ready = ((Boolean) obj).booleanValue();
                return uiReadySuspendLambda;
            default:
                return new UiReadySuspendLambda(this.ready, completion);
        }
    }

    @Override
    public final Object p(Object obj) {
        switch (this.kind) {
            case 0:
                E4.d_2.j0(obj);
                boolean value = this.ready;
                return Boolean.valueOf(value);
            default:
                E4.d_2.j0(obj);
                if (this.ready) {
                    ChannelIndexer channelIndexer = ChannelIndexer.INSTANCE;
                    // The flag is set at most once. Later calls with ready true find it already
                    // set and skip the log line, and a ready of false leaves it untouched.
                    if (!ChannelIndexer.uiReady) {
                        ChannelIndexer.uiReady = true;
                        Log.d("ORBIT_BG_INDEX", "notifyUiReady: background indexing/prewarm unblocked");
                    }
                }
                return Q3.o_2.a;
        }
    }

    public UiReadySuspendLambda(boolean ready, U3.d_2 completion) {
        super(2, completion);
        this.ready = ready;
        this.kind = 1;
    }
}
