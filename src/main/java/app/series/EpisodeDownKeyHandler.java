/*
 * Logs a focus-trace message on each D-pad down key press and always returns false, so the event
 * is never consumed and keeps propagating to other handlers.
 */
package app.series;

import android.util.Log;
import android.view.KeyEvent;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class EpisodeDownKeyHandler implements Function1 {
    /**
     * Holds no state, so one shared instance serves every caller.
     */
    public static final EpisodeDownKeyHandler INSTANCE = new EpisodeDownKeyHandler();

    @Override
    public final Object invoke(Object event) {
        KeyEvent keyEvent = ((androidx.compose.ui.input.key.KeyEvent) event).getNativeKeyEvent();
        Intrinsics.checkNotNullParameter(keyEvent, "event");
        if (keyEvent.getAction() == KeyEvent.ACTION_DOWN && keyEvent.getKeyCode() == KeyEvent.KEYCODE_DPAD_DOWN) {
            Log.d("QSAI_FOCUS", "DOWN to episodes");
        }
        return Boolean.FALSE;
    }
}
