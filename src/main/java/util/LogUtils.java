package util;

import androidx.compose.runtime.MutableState;
import androidx.compose.ui.focus.FocusState;

/** The focus step that the focus callbacks share. */
public abstract class LogUtils {
    /** Stores whether the element is focused. */
    public static void applyToState(FocusState focusState, MutableState state) {
        state.setValue(focusState.isFocused());
    }
}
