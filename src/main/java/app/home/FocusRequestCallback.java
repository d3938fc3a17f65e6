/*
 * Acts as a focus-change handler that keeps a shared MutableIntState in step with whichever index
 * holds focus. Several instances with different index values can share one state. Both kind
 * branches run the same logic.
 */
package app.home;

import androidx.compose.runtime.MutableIntState;
import androidx.compose.ui.focus.FocusState;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

// Records the focused index, and clears it to -1 once focus leaves that index.
public final class FocusRequestCallback implements Function1 {
    public final int kind;
    public final MutableIntState focusIndex;
    public final int index;

    public FocusRequestCallback(MutableIntState focusIndex, int index, int kind) {
        this.kind = kind;
        this.focusIndex = focusIndex;
        this.index = index;
    }

    @Override
    public final Object invoke(Object obj) {
        FocusState focusChanged = (FocusState) obj;
        switch (kind) {
            case 0:
                // A null FocusState throws through checkNotNullParameter before the state is
                // touched.
                Intrinsics.checkNotNullParameter(focusChanged, "state");
                if (focusChanged.isFocused()) {
                    this.focusIndex.setIntValue(this.index);
                } else if (!focusChanged.getHasFocus() && this.focusIndex.getIntValue() == this.index) {
                    this.focusIndex.setIntValue(-1);
                }
                return Unit.INSTANCE;
            default:
                Intrinsics.checkNotNullParameter(focusChanged, "state");
                if (focusChanged.isFocused()) {
                    this.focusIndex.setIntValue(this.index);
                } else if (!focusChanged.getHasFocus() && this.focusIndex.getIntValue() == this.index) {
                    this.focusIndex.setIntValue(-1);
                }
                return Unit.INSTANCE;

        }
    }
}
