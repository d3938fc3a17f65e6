/*
 * Writes a fixed value into one MutableState when invoked: type 0 sets Boolean.FALSE, every other
 * type sets the string "DEFAULT"; it returns Unit.
 */
package app.main.screen;

import androidx.compose.runtime.MutableState;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;


public final class ValueSetter implements Function0 {
    public final int $type;
    public final MutableState $state;

    public ValueSetter(MutableState mutableState, int i) {
        this.$type = i;
        this.$state = mutableState;
    }

    @Override
    public final Object invoke() {
        switch (this.$type) {
            case 0:
                this.$state.setValue(Boolean.FALSE);
                break;
            default:
                this.$state.setValue("DEFAULT");
                break;
        }
        return Unit.INSTANCE;
    }
}
