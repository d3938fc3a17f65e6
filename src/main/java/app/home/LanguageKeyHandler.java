/*
 * Handles key events in one of two ways chosen by variant, and returns TRUE when it consumes the
 * event. Variant 0 reacts to key-down of DPAD_CENTER or ENTER by logging and calling action. Any
 * other variant reacts to key-down of DPAD_RIGHT by calling action, when action is non-null, and
 * returning its result.
 */
package app.home;

import android.util.Log;
import android.view.KeyEvent;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class LanguageKeyHandler implements Function1 {

    public final int variant;

    public final Function0 action;

    public LanguageKeyHandler(Function0 action, int variant) {
        this.variant = variant;
        this.action = action;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.variant) {
            case 0:
                KeyEvent keyEvent = ((androidx.compose.ui.input.key.KeyEvent) obj).getNativeKeyEvent();
                Intrinsics.checkNotNullParameter(keyEvent, "event");
                if (keyEvent.getAction() == KeyEvent.ACTION_DOWN && (keyEvent.getKeyCode() == KeyEvent.KEYCODE_DPAD_CENTER || keyEvent.getKeyCode() == KeyEvent.KEYCODE_ENTER)) {
                    Log.d("QSAI_LANG", "OPEN_CONTENT_LANGUAGE_DIALOG");
                    // Variant 0 calls action without a null check, so action must be set.
                    this.action.invoke();
                    return Boolean.TRUE;
                }
                return Boolean.FALSE;
            default:
                KeyEvent keyEvent2 = ((androidx.compose.ui.input.key.KeyEvent) obj).getNativeKeyEvent();
                Intrinsics.checkNotNullParameter(keyEvent2, "event");
                boolean z = false;
                Function0 callback;
                if (keyEvent2.getAction() == KeyEvent.ACTION_DOWN && keyEvent2.getKeyCode() == KeyEvent.KEYCODE_DPAD_RIGHT && (callback = this.action) != null) {
                    // In this variant action must return a Boolean; a false result leaves the key
                    // unconsumed.
                    z = ((Boolean) callback.invoke()).booleanValue();
                }
                return Boolean.valueOf(z);
        }
    }
}
