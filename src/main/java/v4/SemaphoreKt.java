/*
 * Shared constants for the semaphore: four named marker objects and two sizes, each read through
 * s4.a_2.k with a system property name and a default of 16 or 100.
 */
package v4;

public abstract class SemaphoreKt {
    public static final int MAX_SPIN_CYCLES;
    public static final B1.a_2 PERMIT;
    public static final B1.a_2 TAKEN;
    public static final B1.a_2 BROKEN = new B1.a_2("BROKEN", 5);
    public static final B1.a_2 CANCELLED = new B1.a_2("CANCELLED", 5);
    /**
     * Every SemaphoreSegment sizes its slot array from this value. Because it is set once when the
     * class loads, all segments get the same length.
     */
    public static final int SEGMENT_SIZE = s4.a_2.k(16, 12, "kotlinx.coroutines.semaphore.segmentSize");

    static {
        int i = s4.a_2.k(100, 12, "kotlinx.coroutines.semaphore.maxSpinCycles");
        MAX_SPIN_CYCLES = i;
        PERMIT = new B1.a_2("PERMIT", 5);
        TAKEN = new B1.a_2("TAKEN", 5);
    }
}
