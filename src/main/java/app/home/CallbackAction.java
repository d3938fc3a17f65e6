package app.home;

/**
 * Wraps a no-argument callback, and $kind decides whether a null callback is tolerated.
 */
public final class CallbackAction implements d4.a_2 {
    public final int $kind;
    public final d4.a_2 $callback;

    public CallbackAction(d4.a_2 callback, int i) {
        this.$kind = i;
        this.$callback = callback;
    }

    @Override
    public final Object b() {
        // Kind 0 and every kind outside 1 to 3 skip a null callback. Kinds 1 to 3 call it
        // directly, so a null there throws NullPointerException.
        int i = this.$kind;
        Q3.o_2 unit = Q3.o_2.a;
        switch (i) {
            case 0:
                d4.a_2 optionalCallback = this.$callback;
                if(optionalCallback != null) {
                    optionalCallback.b();
                }
                return unit;
            case 1:
                this.$callback.b();
                return unit;
            case 2:
                this.$callback.b();
                return unit;
            case 3:
                this.$callback.b();
                return unit;
            default:
                d4.a_2 callback = this.$callback;
                if(callback != null) {
                    callback.b();
                }
                return unit;
        }
    }
}
