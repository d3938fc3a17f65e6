/*
 * Requests focus on the stored FocusRequester each time it is invoked, returning Unit so it can be
 * used as a no-argument callback.
 */
package app.portal;

import androidx.compose.ui.focus.FocusRequester;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class InvokeAction implements Function0 {

    public final int variant;

    public final FocusRequester focusRequester;

    public InvokeAction(FocusRequester focusRequester, int variant) {
        this.variant = variant;
        this.focusRequester = focusRequester;
    }

    @Override
    public final Object invoke() {
        // All four branches run the same call, so the variant value makes no difference to the
        // result.
        switch (this.variant) {
            case 0:
                this.focusRequester.requestFocus();
                return Unit.INSTANCE;
            case 1:
                this.focusRequester.requestFocus();
                return Unit.INSTANCE;
            case 2:
                this.focusRequester.requestFocus();
                return Unit.INSTANCE;
            default:
                this.focusRequester.requestFocus();
                return Unit.INSTANCE;
        }
    }
}
