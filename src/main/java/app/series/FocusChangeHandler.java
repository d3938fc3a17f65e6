package app.series;

import androidx.compose.runtime.MutableState;
import androidx.compose.ui.focus.FocusState;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class FocusChangeHandler implements Function1 {
    public final int kind;
    public final Function0 onComplete;
    public final MutableState state;

    /**
     * kind comes last here, after the state it writes.
     */
    public FocusChangeHandler(Function0 onComplete, MutableState mutableState, int kind) {
        this.kind = kind;
        this.onComplete = onComplete;
        this.state = mutableState;
    }

    @Override
    public final Object invoke(Object obj) {
        FocusState it = (FocusState) obj;
        // All three kinds behave the same way.
        switch (this.kind) {
            case 0:
                Intrinsics.checkNotNullParameter(it, "it");
                Boolean valueOf = Boolean.valueOf(it.isFocused());
                // The state receives every change, including false. onComplete runs only when
                // it.b() is true.
                this.state.setValue(valueOf);
                if (it.isFocused()) {
                    this.onComplete.invoke();
                }
                return Unit.INSTANCE;
            case 1:
                Intrinsics.checkNotNullParameter(it, "it");
                Boolean valueOf1 = Boolean.valueOf(it.isFocused());
                this.state.setValue(valueOf1);
                if (it.isFocused()) {
                    this.onComplete.invoke();
                }
                return Unit.INSTANCE;
            default:
                Intrinsics.checkNotNullParameter(it, "it");
                Boolean valueOf2 = Boolean.valueOf(it.isFocused());
                this.state.setValue(valueOf2);
                if (it.isFocused()) {
                    this.onComplete.invoke();
                }
                return Unit.INSTANCE;
        }
    }
}
