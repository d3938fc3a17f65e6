package app.series;

import android.util.Log;
import android.view.KeyEvent;

/**
 * Has no state, so one shared INSTANCE serves all callers. It only logs a matching key and always
 * returns false.
 */
public final class EpisodeDownKeyHandler implements d4.c_2 {
    public static final EpisodeDownKeyHandler INSTANCE = new EpisodeDownKeyHandler();

    @Override
    public final Object a(Object event) {
        KeyEvent keyEvent = ((n0.b_2) event).a;
        e4.j_2.e(keyEvent, "event");
        if (n0.c_2.M(keyEvent) == 2 && n0.a_2.a(b3.g_2.e(keyEvent.getKeyCode()), n0.a_2.d)) {
            Log.d("QSAI_FOCUS", "DOWN to episodes");
        }
        return Boolean.FALSE;
    }
}
