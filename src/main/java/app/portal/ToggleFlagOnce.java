package app.portal;

/**
 * Two-argument lambda whose body depends on kind: kind 0 calls onSleep only while the flag is
 * true, and kind 1 sets the flag and calls onSleep at most once.
 */
public final class ToggleFlagOnce extends W3.i implements d4.e_2 {
    public final K.a0_2 $flag;
    public final b0.p_2 $onSleep;
    // Selects which of the two lambda bodies runs.
    public final int kind;

    /**
     * Argument order picks the body: (flag, onSleep) gives kind 1 and (onSleep, flag) gives kind
     * 0.
     */
    public ToggleFlagOnce(K.a0_2 flag, b0.p_2 onSleep, U3.d_2 continuation) {
        super(2, continuation);
        this.kind = 1;
        this.$flag = flag;
        this.$onSleep = onSleep;
    }

    public ToggleFlagOnce(b0.p_2 onSleep, K.a0_2 flag, U3.d_2 continuation) {
        super(2, continuation);
        this.kind = 0;
        this.$onSleep = onSleep;
        this.$flag = flag;
    }

    @Override
    public final U3.d_2 n(U3.d_2 continuation, Object value) {
        switch (this.kind) {
            case 0:
                // Each copy is built with the same argument order, so it keeps this instance's
                // kind.
                return new ToggleFlagOnce(this.$onSleep, this.$flag, continuation);
            default:
                return new ToggleFlagOnce(this.$flag, this.$onSleep, continuation);
        }
    }

    @Override
    public final Object f(Object scopeArg, Object continuationArg) {
        int currentKind = this.kind;
        n4.A_2 coroutineScope = (n4.A_2) scopeArg;
        U3.d_2 continuation = (U3.d_2) continuationArg;
        switch (currentKind) {
            case 0:
                // Runs the body on a fresh copy bound to the given continuation, then returns the
                // unit value.
                ToggleFlagOnce toggleFlagOnce = (ToggleFlagOnce) n(continuation, coroutineScope);
                Q3.o_2 unit = Q3.o_2.a;
                toggleFlagOnce.p(unit);
                return unit;
            default:
                ToggleFlagOnce toggleFlagOnce2 = (ToggleFlagOnce) n(continuation, coroutineScope);
                Q3.o_2 unit2 = Q3.o_2.a;
                toggleFlagOnce2.p(unit2);
                return unit2;
        }
    }

    @Override
    public final Object p(Object result) {
        switch (this.kind) {
            case 0:
                E4.d_2.j0(result);
                // Kind 0 never changes the flag. It calls onSleep only when the flag is already
                // true.
                if (((Boolean) this.$flag.getValue()).booleanValue()) {
                    this.$onSleep.b();
                }
                return Q3.o_2.a;
            default:
                E4.d_2.j0(result);
                K.a0_2 mutableState = this.$flag;
                // Only the first run sets the flag and fires the requester.
                if (!((Boolean) mutableState.getValue()).booleanValue()) {
                    // The flag is set before onSleep is called, so any later run sees true and
                    // skips.
                    mutableState.setValue(Boolean.TRUE);
                    this.$onSleep.b();
                }
                return Q3.o_2.a;
        }
    }
}
