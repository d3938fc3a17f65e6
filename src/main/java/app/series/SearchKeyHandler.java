package app.series;

import android.view.KeyEvent;
import app.vod.CategoryGrouper;

/**
 * Both modes run the same test. A key counts as handled only when the search flag is true,
 * n0.c_2.M returns 2 and the key code matches n0.a_2.e. A handled key clears the flag.
 */
public final class SearchKeyHandler implements d4.c_2 {
    public final int mode;
    public final K.a0_2 isSearchActive;

    public SearchKeyHandler(K.a0_2 isSearchActive, int mode) {
        this.mode = mode;
        this.isSearchActive = isSearchActive;
    }

    @Override
    public final Object a(Object event) {
        switch (this.mode) {
            case 0: {
                KeyEvent keyEvent = ((n0.b_2) event).a;
                e4.j_2.e(keyEvent, "event");
                Object lock = SeriesUi.cacheLock;
                // The flag must be a non-null Boolean. When it is false, the key is not examined
                // at all.
                boolean handled = ((Boolean) this.isSearchActive.getValue()).booleanValue() && n0.c_2.M(keyEvent) == 2 && n0.a_2.a(b3.g_2.e(keyEvent.getKeyCode()), n0.a_2.e);
                if (handled) {
                    this.isSearchActive.setValue(Boolean.FALSE);
                }
                // The result is true exactly when the flag was cleared here.
                return Boolean.valueOf(handled);
            }
            default: {
                KeyEvent keyEvent = ((n0.b_2) event).a;
                e4.j_2.e(keyEvent, "event");
                m4.f_2 pattern = CategoryGrouper.arabicPattern;
                boolean handled = ((Boolean) this.isSearchActive.getValue()).booleanValue() && n0.c_2.M(keyEvent) == 2 && n0.a_2.a(b3.g_2.e(keyEvent.getKeyCode()), n0.a_2.e);
                if (handled) {
                    this.isSearchActive.setValue(Boolean.FALSE);
                }
                return Boolean.valueOf(handled);
            }
        }
    }
}
