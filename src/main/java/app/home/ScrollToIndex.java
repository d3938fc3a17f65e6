/*
 * Handles focus changes for a list row. When the row gains focus, it stores its index as the
 * selected one and scrolls the lazy list so that index sits near the top. Both kinds run the same
 * steps, except that the default kind casts entries to ArrayList first. Losing focus changes
 * nothing.
 */
package app.home;

import androidx.compose.runtime.MutableIntState;
import kotlin.collections.CollectionsKt;
import kotlin.Unit;
import androidx.compose.ui.focus.FocusState;
import kotlin.jvm.functions.Function1;
import androidx.compose.foundation.lazy.LazyListState;
import kotlin.ranges.RangesKt;
import java.util.ArrayList;
import java.util.List;

public final class ScrollToIndex implements Function1 {

    public final int kind;

    public final MutableIntState selectedIndex;

    public final int index;

    public final List entries;

    public final LazyListState listState;

    public ScrollToIndex(MutableIntState selectedIndex, int index, List entries, LazyListState listState, int kind) {
        this.kind = kind;
        this.selectedIndex = selectedIndex;
        this.index = index;
        this.entries = entries;
        this.listState = listState;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.kind) {
            case 0: {
                FocusState focusState = (FocusState) obj;
                if (focusState.isFocused()) {
                    MutableIntState selectedIndex = this.selectedIndex;
                    int target = this.index;
                    selectedIndex.setIntValue(target);
                    // The first visible item is clamped to the range 0 to max(lastIndex - 4, 0).
                    // With 10 entries, lastIndex is 9, so index 7 gives 5 and index 1 gives 0.
                    // With four or fewer entries, or none at all, the start is always 0.
                    int maxStart = CollectionsKt.getLastIndex(this.entries) - 4;
                    target -= 2;
                    // Keeps the focused entry two rows below the first visible one
                    int start = RangesKt.coerceIn(target, 0, maxStart < 0 ? 0 : maxStart);
                    LazyListState listState = this.listState;
                    // A scroll is requested only when the start actually differs, so moving focus
                    // within the same window leaves the list still.
                    if (listState.getFirstVisibleItemIndex() != start) {
                        listState.requestScrollToItem(start, 0);
                    }
                }
                return Unit.INSTANCE;
            }
            default: {
                FocusState focusState = (FocusState) obj;
                if (focusState.isFocused()) {
                    MutableIntState selectedIndex = this.selectedIndex;
                    int target = this.index;
                    selectedIndex.setIntValue(target);
                    int maxStart = CollectionsKt.getLastIndex((ArrayList) this.entries) - 4;
                    target -= 2;
                    int start = RangesKt.coerceIn(target, 0, maxStart < 0 ? 0 : maxStart);
                    LazyListState listState = this.listState;
                    if (listState.getFirstVisibleItemIndex() != start) {
                        listState.requestScrollToItem(start, 0);
                    }
                }
                return Unit.INSTANCE;
            }
        }
    }
}
