package app.series;

public final class FocusChangeHandler implements d4.c_2 {
    public final int kind;
    public final d4.a_2 onComplete;
    public final K.a0_2 state;

    /**
     * kind comes last here, after the state it writes.
     */
    public FocusChangeHandler(d4.a_2 onComplete, K.a0_2 mutableState, int kind) {
        this.kind = kind;
        this.onComplete = onComplete;
        this.state = mutableState;
    }

    @Override
    public final Object a(Object obj) {
        b0.s_2 it = (b0.s_2) obj;
        // All three kinds behave the same way.
        switch (this.kind) {
            case 0:
                e4.j_2.e(it, "it");
                Boolean valueOf = Boolean.valueOf(it.b());
                // The state receives every change, including false. onComplete runs only when
                // it.b() is true.
                this.state.setValue(valueOf);
                if (it.b()) {
                    this.onComplete.b();
                }
                return Q3.o_2.a;
            case 1:
                e4.j_2.e(it, "it");
                Boolean valueOf1 = Boolean.valueOf(it.b());
                this.state.setValue(valueOf1);
                if (it.b()) {
                    this.onComplete.b();
                }
                return Q3.o_2.a;
            default:
                e4.j_2.e(it, "it");
                Boolean valueOf2 = Boolean.valueOf(it.b());
                this.state.setValue(valueOf2);
                if (it.b()) {
                    this.onComplete.b();
                }
                return Q3.o_2.a;
        }
    }
}
