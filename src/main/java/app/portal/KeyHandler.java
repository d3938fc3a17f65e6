package app.portal;

import android.view.KeyEvent;

import java.io.IOException;

/**
 * Kinds 0 and 1 return whether a key event was consumed. Any other kind treats its input as a
 * Throwable. D and z both report to this$0 as n4.k_2.
 */
public final class KeyHandler implements d4.c_2, w4.e_2 {
    public final Object $backFocusRequester;
    // Selects which of the merged handler bodies runs.
    public final int kind;
    public final Object this$0;

    public KeyHandler(d4.a_2 callback, b0.p_2 focusRequester) {
        this.kind = 1;
        this.this$0 = callback;
        this.$backFocusRequester = focusRequester;
    }

    /**
     * first is stored in $backFocusRequester and second in this$0, which is the reverse of the
     * other constructor's argument positions.
     */
    public KeyHandler(Object first, int kind, Object second) {
        this.kind = kind;
        this.$backFocusRequester = first;
        this.this$0 = second;
    }

    @Override
    public void D(w4.w_2 response) {
        ((n4.k_2) this.this$0).i(response);
    }

    @Override
    public final Object a(Object input) {
        boolean handled;
        switch (this.kind) {
            case 0:
                KeyEvent keyEvent = ((n0.b_2) input).a;
                e4.j_2.e(keyEvent, "event");
                K.a0_2 mutableState = (K.a0_2) this.this$0;
                // Kind 0 toggles the state. While it is false, an M type 1 event with code i or g
                // sets it and consumes the event. While it is true, a type 1 event with code j
                // clears it and calls the back requester.
                if (((Boolean) mutableState.getValue()).booleanValue() || n0.c_2.M(keyEvent) != 1 || (!n0.a_2.a(b3.g_2.e(keyEvent.getKeyCode()), n0.a_2.i) && !n0.a_2.a(b3.g_2.e(keyEvent.getKeyCode()), n0.a_2.g))) {
                    if (((Boolean) mutableState.getValue()).booleanValue() && n0.c_2.M(keyEvent) == 1 && n0.a_2.a(b3.g_2.e(keyEvent.getKeyCode()), n0.a_2.j)) {
                        mutableState.setValue(Boolean.FALSE);
                        ((b0.p_2) this.$backFocusRequester).b();
                        return Boolean.TRUE;
                    }
                } else {
                    mutableState.setValue(Boolean.TRUE);
                    return Boolean.TRUE;
                }
                // Every other event passes through unhandled.
                return Boolean.FALSE;
            case 1:
                KeyEvent keyEvent2 = ((n0.b_2) input).a;
                e4.j_2.e(keyEvent2, "event");
                // Only M type 2 events with code d react. The callback runs before the focus
                // request.
                if (n0.c_2.M(keyEvent2) == 2 && n0.a_2.a(b3.g_2.e(keyEvent2.getKeyCode()), n0.a_2.d)) {
                    ((d4.a_2) this.this$0).b();
                    b0.p_2 backFocusRequester = (b0.p_2) this.$backFocusRequester;
                    Object requestResult;
                    try {
                        backFocusRequester.b();
                        requestResult = Q3.o_2.a;
                    } catch (Throwable e) {
                        requestResult = E4.d_2.N(e);
                    }
                    // Handled only when the focus request did not fail.
                    handled = !(requestResult instanceof Q3.i);
                } else {
                    handled = false;
                }
                return Boolean.valueOf(handled);
            default:
                // cause is unused. The held object's d is called, and any exception it throws is
                // discarded.
                Throwable cause = (Throwable) input;
                try {
                    ((A4.j_2) this.$backFocusRequester).d();
                } catch (Throwable unused) {
                }
                return Q3.o_2.a;
        }
    }

    @Override
    public void z(A4.j_2 call, IOException exception) {
        // A failure is reported only while the call's s flag is false.
        if (!call.s) {
            ((n4.k_2) this.this$0).i(E4.d_2.N(exception));
        }
    }
}
