package app.series;

import android.view.KeyEvent;
import androidx.compose.ui.focus.FocusRequester;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class KeyPressHandler implements Function1 {
    public final int kind;
    public Object target;

    @Override
    public final Object invoke(Object obj) {
        switch (this.kind) {
            case 0:
                KeyEvent event = ((androidx.compose.ui.input.key.KeyEvent) obj).getNativeKeyEvent();
                Intrinsics.checkNotNullParameter(event, "event");
                // Only key-down events of DPAD_DOWN are consumed.
                if (event.getAction() != KeyEvent.ACTION_DOWN || event.getKeyCode() != KeyEvent.KEYCODE_DPAD_DOWN) {
                    return Boolean.FALSE;
                }
                try {
                    ((FocusRequester) this.target).requestFocus();
                    return Boolean.TRUE;
                } catch (IllegalStateException ignored) {
                    // Focus could not be requested; the event is left unconsumed.
                    return Boolean.FALSE;
                }
            default:
                throw new IllegalArgumentException("KeyPressHandler kind " + this.kind);
        }
    }

    public KeyPressHandler(FocusRequester focusRequester) {
        this.kind = 0;
        this.target = focusRequester;
    }
}
