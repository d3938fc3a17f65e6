/*
 * Wraps the search-exit rule in a Compose key callback and returns its result boxed. Compose
 * treats a true result as a consumed key and stops it from propagating further, while false lets
 * other handlers see it. The mode only decides what is read before the test, either the shared
 * cache lock or the grouper's pattern; neither value feeds into the result.
 */
package app.series;

import android.view.KeyEvent;
import app.vod.CategoryGrouper;
import androidx.compose.runtime.MutableState;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.Regex;

/**
 * Both modes run the same test. A key counts as handled only when the search flag is true,
 * the event is a key-down and the key code is DPAD_LEFT. A handled key clears the flag.
 */
public final class SearchKeyHandler implements Function1 {
    /**
     * 0 takes the first branch, and every other value takes the default one.
     */
    public final int mode;
    public final MutableState isSearchActive;

    public SearchKeyHandler(MutableState isSearchActive, int mode) {
        this.mode = mode;
        this.isSearchActive = isSearchActive;
    }

    @Override
    public final Object invoke(Object event) {
        switch (this.mode) {
            case 0: {
                KeyEvent keyEvent = ((androidx.compose.ui.input.key.KeyEvent) event).getNativeKeyEvent();
                Intrinsics.checkNotNullParameter(keyEvent, "event");
                Object lock = SeriesUi.cacheLock;
                // Short-circuit order means the key is checked only while search is on. The flag
                // holder must contain a non-null Boolean, or unboxing throws.
                boolean handled = ((Boolean) this.isSearchActive.getValue()).booleanValue() && keyEvent.getAction() == KeyEvent.ACTION_DOWN && keyEvent.getKeyCode() == KeyEvent.KEYCODE_DPAD_LEFT;
                if (handled) {
                    // Clearing the flag means a second left press is no longer handled here and
                    // returns false.
                    this.isSearchActive.setValue(Boolean.FALSE);
                }
                return Boolean.valueOf(handled);
            }
            default: {
                KeyEvent keyEvent = ((androidx.compose.ui.input.key.KeyEvent) event).getNativeKeyEvent();
                Intrinsics.checkNotNullParameter(keyEvent, "event");
                Regex pattern = CategoryGrouper.INSTANCE.getArabicPattern();
                // Same test as the first branch, so for example a left key-down with search off
                // returns false in both modes.
                boolean handled = ((Boolean) this.isSearchActive.getValue()).booleanValue() && keyEvent.getAction() == KeyEvent.ACTION_DOWN && keyEvent.getKeyCode() == KeyEvent.KEYCODE_DPAD_LEFT;
                if (handled) {
                    this.isSearchActive.setValue(Boolean.FALSE);
                }
                return Boolean.valueOf(handled);
            }
        }
    }
}
