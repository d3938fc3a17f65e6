/*
 * Raises any int below a fixed floor up to that floor and leaves larger values as they are, so
 * with minimum 1 the input -3 gives 1 and 7 gives 7.
 */
package app.stalker;

import java.util.function.IntUnaryOperator;

public final class ClampToMinimum implements IntUnaryOperator {
    public final int minimum;

    public ClampToMinimum(int minimum) {
        this.minimum = minimum;
    }

    @Override
    public int applyAsInt(int value) {
        return Math.max(value, this.minimum);
    }
}
