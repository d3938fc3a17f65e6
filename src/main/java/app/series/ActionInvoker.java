/*
 * Adapts a one-argument action into a no-argument callback. It stores the action and an Episode at
 * construction, and each call of invoke passes that same Episode to the action.
 */
package app.series;

import app.catalog2.Episode;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

/**
 * Both kinds pass item to action and return Unit. kind does not change the behaviour.
 */
public final class ActionInvoker implements Function0 {
    public final int kind;

    public final Function1 action;
    public final Episode item;

    public ActionInvoker(Function1 action, Episode item, int kind) {
        this.kind = kind;
        this.action = action;
        this.item = item;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 0:
                {
                    this.action.invoke(this.item);
                    break;
                }
            default:
                {
                    this.action.invoke(this.item);
                    break;
                }
        }
        // Whatever the action returns is discarded, so callers of invoke always receive
        // Unit.INSTANCE.
        return Unit.INSTANCE;
    }
}
