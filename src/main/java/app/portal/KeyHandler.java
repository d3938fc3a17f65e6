/*
 * Merges two Compose key handlers and an OkHttp Callback into one class, with kind choosing the
 * body of invoke. Kind 0 flips a Boolean MutableState on key-up of Enter, D-pad center or Back.
 * Kind 1 runs a callback and requests focus on a D-pad-down key-down. Other kinds pair a Call with
 * a CancellableContinuation: invoke cancels the call, and the callbacks resume the continuation.
 */
package app.portal;

import android.view.KeyEvent;

import androidx.compose.runtime.MutableState;
import androidx.compose.ui.focus.FocusRequester;

import java.io.IOException;

import kotlin.Result;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import kotlinx.coroutines.CancellableContinuation;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

/**
 * Kinds 0 and 1 return whether a key event was consumed. Any other kind treats its input as a
 * Throwable. onResponse and onFailure both report to this$0 as a CancellableContinuation.
 */
public final class KeyHandler implements Function1, Callback {
    /**
     * Holds the FocusRequester for kinds 0 and 1, or the Call that the default kind cancels; the
     * three-argument constructor stores its first argument here.
     */
    public final Object $backFocusRequester;
    // Selects which of the merged handler bodies runs.
    public final int kind;
    /**
     * Holds the MutableState for kind 0, the Function0 callback for kind 1, or the
     * CancellableContinuation used by onResponse and onFailure.
     */
    public final Object this$0;

    /**
     * Always builds kind 1, with the callback in this$0 and the requester in $backFocusRequester.
     */
    public KeyHandler(Function0 callback, FocusRequester focusRequester) {
        this.kind = 1;
        this.this$0 = callback;
        this.$backFocusRequester = focusRequester;
    }

    public KeyHandler(Object first, int kind, Object second) {
        this.kind = kind;
        this.$backFocusRequester = first;
        this.this$0 = second;
    }

    @Override
    public void onResponse(Call call, Response response) {
        ((CancellableContinuation) this.this$0).resumeWith(response);
    }

    @Override
    public final Object invoke(Object input) {
        boolean handled;
        switch (this.kind) {
            case 0:
                KeyEvent keyEvent = ((androidx.compose.ui.input.key.KeyEvent) input).getNativeKeyEvent();
                Intrinsics.checkNotNullParameter(keyEvent, "event");
                MutableState mutableState = (MutableState) this.this$0;
                // Enter or D-pad center counts only on key-up while the flag is false. For
                // example, an ACTION_UP Enter with the flag false sets it to true, while the same
                // event with the flag true falls through to the Back check.
                if (((Boolean) mutableState.getValue()).booleanValue() || keyEvent.getAction() != KeyEvent.ACTION_UP || (keyEvent.getKeyCode() != KeyEvent.KEYCODE_ENTER && keyEvent.getKeyCode() != KeyEvent.KEYCODE_DPAD_CENTER)) {
                    if (((Boolean) mutableState.getValue()).booleanValue() && keyEvent.getAction() == KeyEvent.ACTION_UP && keyEvent.getKeyCode() == KeyEvent.KEYCODE_BACK) {
                        mutableState.setValue(Boolean.FALSE);
                        ((FocusRequester) this.$backFocusRequester).requestFocus();
                        return Boolean.TRUE;
                    }
                } else {
                    mutableState.setValue(Boolean.TRUE);
                    return Boolean.TRUE;
                }
                // Every other event, including key-down of these same keys, is left unconsumed.
                return Boolean.FALSE;
            case 1:
                KeyEvent keyEvent2 = ((androidx.compose.ui.input.key.KeyEvent) input).getNativeKeyEvent();
                Intrinsics.checkNotNullParameter(keyEvent2, "event");
                if (keyEvent2.getAction() == KeyEvent.ACTION_DOWN && keyEvent2.getKeyCode() == KeyEvent.KEYCODE_DPAD_DOWN) {
                    ((Function0) this.this$0).invoke();
                    FocusRequester backFocusRequester = (FocusRequester) this.$backFocusRequester;
                    Object requestResult;
                    try {
                        backFocusRequester.requestFocus();
                        requestResult = Unit.INSTANCE;
                    } catch (Throwable e) {
                        requestResult = ResultKt.createFailure(e);
                    }
                    // Handled only when the focus request did not fail.
                    handled = !(requestResult instanceof Result.Failure);
                } else {
                    handled = false;
                }
                return Boolean.valueOf(handled);
            default:
                Throwable cause = (Throwable) input;
                // Any exception thrown by cancel is swallowed, so this branch still returns Unit.
                try {
                    ((Call) this.$backFocusRequester).cancel();
                } catch (Throwable unused) {
                }
                return Unit.INSTANCE;
        }
    }

    @Override
    public void onFailure(Call call, IOException exception) {
        // Failures of a call that was canceled, such as one canceled through invoke, are not
        // passed on to the continuation.
        if (!call.isCanceled()) {
            ((CancellableContinuation) this.this$0).resumeWith(ResultKt.createFailure(exception));
        }
    }
}
