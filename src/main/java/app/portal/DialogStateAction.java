package app.portal;

import androidx.compose.runtime.MutableState;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * A dialog's visibility action over its flag, by kind: 24 dismisses the exit dialog, 25 the notice
 * dialog, and 26 (Back on the home) opens the exit dialog.
 */
public final class DialogStateAction implements Function0 {
    public final MutableState state;
    public final int kind;

    public DialogStateAction(MutableState state, int kind) {
        this.state = state;
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        this.state.setValue(this.kind == 26);
        return Unit.INSTANCE;
    }
}
