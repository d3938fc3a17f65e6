/*
 * Turns D-pad up and down presses into index changes over a list of count items, reporting the new
 * index through onIndexChange instead of changing its own index. Because index is fixed at
 * construction, the handler keeps seeing the old value after a move until a new instance replaces
 * it; SeriesRowContent rebuilds it whenever the index changes.
 */
package app.portal;

import android.view.KeyEvent;

import androidx.compose.ui.focus.FocusRequester;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class EpisodeKeyHandler implements Function1 {
    public final FocusRequester focusCallback;
    public final Function1 onIndexChange;
    public final int index;
    public final int count;

    public EpisodeKeyHandler(int index, FocusRequester focusCallback, Function1 onIndexChange, int count) {
        this.index = index;
        this.focusCallback = focusCallback;
        this.onIndexChange = onIndexChange;
        this.count = count;
    }

    // Moves between items on key down; leaving the first item hands focus back to focusCallback.
    @Override
    public final Object invoke(Object obj) {
        KeyEvent event = ((androidx.compose.ui.input.key.KeyEvent) obj).getNativeKeyEvent();
        Intrinsics.checkNotNullParameter(event, "event");
        boolean handled = false;
        // Only ACTION_DOWN is processed, so key-up events return false and stay available to other
        // handlers; keys other than up and down also return false.
        if (event.getAction() != KeyEvent.ACTION_DOWN) {
            return Boolean.FALSE;
        }
        int key = event.getKeyCode();
        boolean isPrev = key == KeyEvent.KEYCODE_DPAD_UP;
        Function1 onIndexChange = this.onIndexChange;
        int current = this.index;
        if (isPrev) {
            if (current == 0) {
                this.focusCallback.requestFocus();
            } else {
                onIndexChange.invoke(current - 1);
            }
            handled = true;
        } else if (key == KeyEvent.KEYCODE_DPAD_DOWN) {
            // At the last item (count 5, index 4) the press is still reported as handled, so focus
            // does not leave the list downward. With count 0 or 1, onIndexChange is never called
            // for a down press.
            if (current < this.count - 1) {
                onIndexChange.invoke(current + 1);
            }
            handled = true;
        }
        return Boolean.valueOf(handled);
    }
}
