package app.main.screen;

import K.a0_2;

/**
 * Type 0 writes Boolean.FALSE and any other type writes the string "DEFAULT", so the state must
 * accept the value its type writes.
 */
public final class ValueSetter implements d4.a_2 {
    public final int $type;
    public final a0_2 $state;

    public ValueSetter(a0_2 mutableState, int i) {
        this.$type = i;
        this.$state = mutableState;
    }

    @Override
    public final Object b() {
        switch (this.$type) {
            case 0:
                this.$state.setValue(Boolean.FALSE);
                break;
            default:
                this.$state.setValue("DEFAULT");
                break;
        }
        return Q3.o_2.a;
    }
}
