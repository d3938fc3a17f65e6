package beta;

import K.M0_2;
import K.a0_2;

import d4.Function0;
import d4.Function1;

import m4.h_2;

import Q3.Unit;

public final class EmailSubmitAction implements Function0 {

    public final boolean readOnly;

    public final Function1 onSubmit;

    public final a0_2 emailState;

    public EmailSubmitAction(boolean readOnly, Function1 onSubmit, a0_2 emailState) {
        this.readOnly = readOnly;
        this.onSubmit = onSubmit;
        this.emailState = emailState;
    }

    @Override
    public final Object invoke() {
        M0_2 state = this.emailState;
        if (!h_2.r0((String) state.getValue()) && !this.readOnly) {
            this.onSubmit.invoke((String) state.getValue());
        }
        return Unit.INSTANCE;
    }

}
