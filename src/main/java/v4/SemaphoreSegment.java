/*
 * A segment holding SEGMENT_SIZE atomic slots, which reports that same size through g. Cancelling
 * slot i through h stores the CANCELLED marker in that slot and then calls the inherited i().
 */
package v4;

import java.util.concurrent.atomic.AtomicReferenceArray;

import context.CoroutineContext;
import support.Segment;

public final class SemaphoreSegment extends Segment {
    public final AtomicReferenceArray slots = new AtomicReferenceArray(SemaphoreKt.SEGMENT_SIZE);

    public SemaphoreSegment(long j, SemaphoreSegment semaphoreSegment, int i) {
        super(j, semaphoreSegment, i);
    }

    @Override
    public final int g() {
        return SemaphoreKt.SEGMENT_SIZE;
    }

    @Override
    public final void h(int i, CoroutineContext coroutineContext) {
        // The marker is written before i() runs, so i() already sees the slot as cancelled; an
        // index outside 0 to SEGMENT_SIZE-1 throws IndexOutOfBoundsException.
        this.slots.set(i, SemaphoreKt.CANCELLED);
        i();
    }

    @Override
    public final String toString() {
        return "SemaphoreSegment[id=" + this.id + ", hashCode=" + hashCode() + ']';
    }
}
