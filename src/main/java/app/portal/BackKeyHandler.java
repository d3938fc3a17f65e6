package app.portal;

import android.content.Context;
import android.view.KeyEvent;
import android.widget.Toast;

import app.sources.SourceConfig;

/** Handles confirm keys on key-up: runs the callback or shows a toast. */
public final class BackKeyHandler implements d4.c_2 {
    public final boolean isTv;
    public final d4.c_2 onBack;
    public final SourceConfig config;
    public final Context context;

    public BackKeyHandler(boolean isTv, d4.c_2 onBack, SourceConfig config, Context context) {
        this.isTv = isTv;
        this.onBack = onBack;
        this.config = config;
        this.context = context;
    }

    @Override
    public final Object a(Object keyEvent) {
        KeyEvent event = ((n0.b_2) keyEvent).a;
        e4.j_2.e(event, "event");
        int type = n0.c_2.M(event);
        boolean handled = false;
        // Only events of type 1 whose key matches n0.a_2.i or n0.a_2.g are consumed. Every other
        // event returns false.
        if (type == 1 && (n0.a_2.a(b3.g_2.e(event.getKeyCode()), n0.a_2.i)
                || n0.a_2.a(b3.g_2.e(event.getKeyCode()), n0.a_2.g))) {
            // Both branches report the event as handled. When isTv is false, the key produces only
            // the toast, and onBack is not called.
            if (isTv) {
                onBack.a(this.config);
            } else {
                Context context = this.context;
                Toast.makeText(context, context.getString(2131755346), 0).show();
            }
            handled = true;
        }
        return handled;
    }
}
