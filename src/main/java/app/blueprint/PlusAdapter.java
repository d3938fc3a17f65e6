/*
 * Adapts the two int-plus function objects to java.util.function.BiFunction, choosing between them
 * by selector.
 */
package app.blueprint;

import java.util.function.BiFunction;

public final class PlusAdapter implements BiFunction {
    public PlusAdapter(int selector) {
        this.selector = selector;
    }

    public final int selector;

    @Override
    public final Object apply(Object first, Object second) {
        switch (selector) {
            case 0: {
                return (Integer) IntPlusFunctionOne.INSTANCE.invoke(first, second);
            }
            default: {
                return (Integer) IntPlusFunctionTwo.INSTANCE.invoke(first, second);
            }
        }
    }
}
