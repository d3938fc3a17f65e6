/*
 * Turns a call with one Boolean into a call to action, passing the stored int first and the flag
 * second, and returns Unit.
 */
package app.home;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class BooleanCallbackAdapter implements Function1 {
    public final Function2 action;
    public final int value;

    public BooleanCallbackAdapter(Function2 action, int value) {
        this.action = action;
        this.value = value;
    }

    @Override
    public final Object invoke(Object o) {
        Boolean flag = (Boolean) o;
        // Unboxing here throws NullPointerException for a null argument before action is reached.
        flag.booleanValue();
        Integer boxedValue = value;
        action.invoke(boxedValue, flag);
        return Unit.INSTANCE;
    }
}
