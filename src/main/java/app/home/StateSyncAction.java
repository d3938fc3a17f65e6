/*
 * Holds focus-change callbacks chosen by kind. Kind 0 selects its row and scrolls the list forward
 * to the last full window. Kind 1 and the default kind copy the focus flag into a state and report
 * the focused index together with a SeriesItem or a VodItem.
 */
package app.home;

import app.catalog.VodItem;
import app.catalog2.SeriesItem;
import androidx.compose.runtime.MutableIntState;
import androidx.compose.runtime.MutableState;
import kotlin.Unit;
import androidx.compose.ui.focus.FocusState;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import androidx.compose.foundation.lazy.LazyListState;
import java.util.ArrayList;

public final class StateSyncAction implements Function1 {

    public final int kind;

    public final Object first;

    public final int index;

    public final Object second;

    public final Object third;

    /**
     * The argument order differs from the field order: index and kind come first, and first,
     * second and third are cast in invoke according to kind.
     */
    public StateSyncAction(int index, int kind, Object first, Object second, Object third) {
        this.kind = kind;
        this.first = first;
        this.index = index;
        this.second = second;
        this.third = third;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.kind) {
            case 0: {
                MutableIntState selectedIndex = (MutableIntState) this.first;
                ArrayList entries = (ArrayList) this.second;
                LazyListState listState = (LazyListState) this.third;
                FocusState focusState = (FocusState) obj;
                if (focusState.isFocused()) {
                    selectedIndex.setIntValue(this.index);
                    // lastStart is the size minus 4, floored at 0: 10 entries give 6, and 3
                    // entries give 0.
                    int lastStart = entries.size() - 4;
                    if (lastStart < 0) {
                        lastStart = 0;
                    }
                    // Scrolls only forward: if the first visible item is already at or beyond
                    // lastStart, the list stays where it is.
                    if (listState.getFirstVisibleItemIndex() < lastStart) {
                        listState.requestScrollToItem(lastStart, 0);
                    }
                }
                return Unit.INSTANCE;
            }
            case 1: {
                Function2 onFocused = (Function2) this.first;
                SeriesItem seriesItem = (SeriesItem) this.second;
                MutableState focusedState = (MutableState) this.third;
                FocusState focusState = (FocusState) obj;
                // Written on every focus event, loss included, so the state tracks focus both
                // ways; the callback runs only when focus is gained.
                focusedState.setValue(focusState.isFocused());
                if (focusState.isFocused()) {
                    onFocused.invoke(this.index, seriesItem);
                }
                return Unit.INSTANCE;
            }
            default: {
                Function2 onFocused = (Function2) this.first;
                VodItem vodItem = (VodItem) this.second;
                MutableState focusedState = (MutableState) this.third;
                FocusState focusState = (FocusState) obj;
                focusedState.setValue(focusState.isFocused());
                // This kind accepts a null callback and still updates the state.
                if (focusState.isFocused() && onFocused != null) {
                    onFocused.invoke(this.index, vodItem);
                }
                return Unit.INSTANCE;
            }
        }
    }
}
