/*
 * Adapts a no-argument callback into a Function0 whose invoke runs that callback once and returns
 * Unit.INSTANCE. The $kind value fixed at construction only decides whether a null callback is
 * tolerated.
 */
package app.home;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class CallbackAction implements Function0 {
    public final int $kind;
    public final Function0 $callback;

    public CallbackAction(Function0 callback, int i) {
        this.$kind = i;
        this.$callback = callback;
    }

    @Override
    public final Object invoke() {
        int i = this.$kind;
        Unit unit = Unit.INSTANCE;
        // Kinds 1, 2 and 3 call the callback directly, so a null callback there throws
        // NullPointerException. Kind 0 and every other value, negative ones included, check for
        // null first and then just return Unit.
        switch (i) {
            case 0:
                Function0 optionalCallback = this.$callback;
                if(optionalCallback != null) {
                    optionalCallback.invoke();
                }
                return unit;
            case 1:
                this.$callback.invoke();
                return unit;
            case 2:
                this.$callback.invoke();
                return unit;
            case 3:
                this.$callback.invoke();
                return unit;
            default:
                Function0 callback = this.$callback;
                if(callback != null) {
                    callback.invoke();
                }
                return unit;
        }
    }
}
