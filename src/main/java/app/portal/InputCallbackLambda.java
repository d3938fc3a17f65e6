/*
 * Adapts one-argument callbacks in one of two ways: it strips line breaks from typed text before
 * forwarding it, or it reduces a FocusState to its isFocused flag.
 */
package app.portal;

import androidx.compose.ui.focus.FocusState;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

public final class InputCallbackLambda implements Function1 {
    // 0: text input without line breaks, 1: focus state as Boolean
    public final int kind;
    public final Function1 callback;

    public InputCallbackLambda(Function1 callback, int kind) {
        this.kind = kind;
        this.callback = callback;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.kind) {
            case 0:
                String input = (String) obj;
                Intrinsics.checkNotNullParameter(input, "input");
                // Both LF and CR are removed in two passes, so "a\r\nb" and "a\nb" both become
                // "ab" and the value stays on one line.
                String newValue = StringsKt.replace(StringsKt.replace(input, "\n", "", false), "\r", "", false);
                this.callback.invoke(newValue);
                return Unit.INSTANCE;
            // Any kind other than 0 lands here, so obj must then be a FocusState or the cast
            // throws.
            default:
                FocusState it = (FocusState) obj;
                Intrinsics.checkNotNullParameter(it, "it");
                this.callback.invoke(Boolean.valueOf(it.isFocused()));
                return Unit.INSTANCE;

        }
    }
}
