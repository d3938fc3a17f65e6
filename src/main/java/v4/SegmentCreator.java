/*
 * A two-argument function object that builds a new SemaphoreSegment from a long id and a previous
 * segment, always passing 0 as the third constructor argument. INSTANCE is the one shared
 * instance, so callers need no new function object per use.
 */
package v4;

import internal.FunctionAdapter;
import functions.Function2;

public final class SegmentCreator extends FunctionAdapter implements Function2 {
    public static final SegmentCreator INSTANCE = new SegmentCreator(2, SemaphoreKt.class, "createSegment", "createSegment(JLkotlinx/coroutines/sync/SemaphoreSegment;)Lkotlinx/coroutines/sync/SemaphoreSegment;", 1);

    public SegmentCreator(int i, java.lang.Class cls, String str, String str2, int i2) {
        super(i, cls, str, str2, i2);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // A first argument that is not a Number throws ClassCastException; a null second argument
        // passes the cast and reaches the constructor as null.
        long jLongValue = ((Number) obj).longValue();
        SemaphoreSegment semaphoreSegment = (SemaphoreSegment) obj2;
        int i = SemaphoreKt.MAX_SPIN_CYCLES;
        return new SemaphoreSegment(jLongValue, semaphoreSegment, 0);
    }
}
