package app.portal;

import android.view.KeyEvent;

public final class EpisodeKeyHandler implements d4.c_2 {
    public final b0.p_2 focusCallback;
    public final d4.c_2 onIndexChange;
    public final int index;
    public final int count;

    public EpisodeKeyHandler(int index, b0.p_2 focusCallback, d4.c_2 onIndexChange, int count) {
        this.index = index;
        this.focusCallback = focusCallback;
        this.onIndexChange = onIndexChange;
        this.count = count;
    }

    // Moves between items on key down; leaving the first item hands focus back to focusCallback.
    @Override
    public final Object a(Object obj) {
        KeyEvent event = ((n0.b_2) obj).a;
        e4.j_2.e(event, "event");
        boolean handled = false;
        // Any other event returns false, so it is left for other handlers.
        if (n0.c_2.M(event) != 2) {
            return Boolean.FALSE;
        }
        long key = b3.g_2.e(event.getKeyCode());
        boolean isPrev = n0.a_2.a(key, n0.a_2.c);
        d4.c_2 onIndexChange = this.onIndexChange;
        int current = this.index;
        if (isPrev) {
            if (current == 0) {
                this.focusCallback.b();
            } else {
                onIndexChange.a(current - 1);
            }
            // A back press is always consumed, even at index 0.
            handled = true;
        } else if (n0.a_2.a(key, n0.a_2.d)) {
            // At the last item a forward press is still reported as handled, so it goes nowhere.
            // With count 0 or 1, no move ever happens.
            if (current < this.count - 1) {
                onIndexChange.a(current + 1);
            }
            handled = true;
        }
        return Boolean.valueOf(handled);
    }
}
