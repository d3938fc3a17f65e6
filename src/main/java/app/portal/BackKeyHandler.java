/*
 * Turns a Compose key event into its native Android event and acts only on a confirm key. invoke
 * sorts the action into up (1), down (2) or other (0). On key-up of ENTER or DPAD_CENTER, a TV
 * build hands the stored config to onBack and any other build shows a short toast from a string
 * resource. The Boolean result says whether the event was consumed.
 */
package app.portal;

import android.content.Context;
import android.view.KeyEvent;
import android.widget.Toast;

import app.model.SourceConfig;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

/** Handles confirm keys on key-up: runs the callback or shows a toast. */
public final class BackKeyHandler implements Function1 {
    /**
     * Fixed at construction; decides between calling onBack and showing the toast.
     */
    public final boolean isTv;
    public final Function1 onBack;
    public final SourceConfig config;
    public final Context context;

    public BackKeyHandler(boolean isTv, Function1 onBack, SourceConfig config, Context context) {
        this.isTv = isTv;
        this.onBack = onBack;
        this.config = config;
        this.context = context;
    }

    @Override
    public final Object invoke(Object keyEvent) {
        // The cast throws ClassCastException if the argument is not a Compose KeyEvent.
        KeyEvent event = ((androidx.compose.ui.input.key.KeyEvent) keyEvent).getNativeKeyEvent();
        Intrinsics.checkNotNullParameter(event, "event");
        // Key-down is sorted into 2 but nothing acts on it.
        int type = event.getAction() == KeyEvent.ACTION_UP ? 1 : event.getAction() == KeyEvent.ACTION_DOWN ? 2 : 0;
        boolean handled = false;
        // Only key-up events of ENTER or DPAD_CENTER are consumed. Every other
        // event returns false.
        if (type == 1 && (event.getKeyCode() == KeyEvent.KEYCODE_ENTER
                || event.getKeyCode() == KeyEvent.KEYCODE_DPAD_CENTER)) {
            if (isTv) {
                onBack.invoke(this.config);
            } else {
                Context context = this.context;
                // A duration of 0 is Toast.LENGTH_SHORT.
                Toast.makeText(context, context.getString(2131755346), 0).show();
            }
            handled = true;
        }
        return handled;
    }
}
