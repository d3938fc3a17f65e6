package app.home;

public final class BooleanCallbackAdapter implements d4.c_2 {
    public final d4.e_2 action;
    public final int value;

    public BooleanCallbackAdapter(d4.e_2 action, int value) {
        this.action = action;
        this.value = value;
    }

    @Override
    public final Object a(Object o) {
        Boolean flag = (Boolean) o;
        // A null flag throws here, before action runs.
        flag.booleanValue();
        Integer boxedValue = value;
        action.f(boxedValue, flag);
        return Q3.o_2.a;
    }
}
