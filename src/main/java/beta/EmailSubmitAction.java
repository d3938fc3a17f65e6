/*
 * Submit handler that passes the current text of emailState to onSubmit.
 */
package beta;

import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.State;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.text.StringsKt;

public final class EmailSubmitAction implements Function0 {

    public final boolean readOnly;

    public final Function1 onSubmit;

    public final MutableState emailState;

    public EmailSubmitAction(boolean readOnly, Function1 onSubmit, MutableState emailState) {
        this.readOnly = readOnly;
        this.onSubmit = onSubmit;
        this.emailState = emailState;
    }

    @Override
    public final Object invoke() {
        State state = this.emailState;
        // Does nothing when the text is blank, whitespace-only included, or when readOnly is set.
        // emailState must hold a String, and its value is read again when forwarded.
        if (!StringsKt.isBlank((String) state.getValue()) && !this.readOnly) {
            this.onSubmit.invoke((String) state.getValue());
        }
        return Unit.INSTANCE;
    }

}
