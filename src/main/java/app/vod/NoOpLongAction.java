/*
 * Shared single callback that accepts a Number, unboxes it to long, ignores it and returns Unit.
 */
package app.vod;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class NoOpLongAction implements Function1 {
    public static final NoOpLongAction INSTANCE = new NoOpLongAction();

    @Override
    public final Object invoke(Object obj) {
        ((Number) obj).longValue();
        return Unit.INSTANCE;
    }
}
