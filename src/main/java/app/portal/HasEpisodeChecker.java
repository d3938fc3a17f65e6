/*
 * Reports, each time it is invoked, whether the item at list position targetId is currently laid
 * out in the given LazyListState. It reads the layout info fresh on every call, so the answer
 * follows scrolling.
 */
package app.portal;

import androidx.compose.foundation.lazy.LazyListItemInfo;
import androidx.compose.foundation.lazy.LazyListState;
import kotlin.jvm.functions.Function0;

import java.util.Collection;
import java.util.Iterator;

public final class HasEpisodeChecker implements Function0 {
    public final LazyListState state;
    public final int targetId;

    public HasEpisodeChecker(LazyListState state, int targetId) {
        this.state = state;
        this.targetId = targetId;
    }

    // True when an item with the target index is among the laid-out items.
    @Override
    public final Object invoke() {
        Iterable iterable = (Iterable) this.state.getLayoutInfo().getVisibleItemsInfo();
        Object found = Boolean.FALSE;
        // An empty visible list yields false without iterating. For example, targetId 7 with
        // visible indices 3 to 6 also yields false.
        if (!((Collection) iterable).isEmpty()) {
            Iterator iterator = iterable.iterator();
            while (iterator.hasNext()) {
                if (((LazyListItemInfo) iterator.next()).getIndex() == this.targetId) {

                    found = Boolean.TRUE;
                    break;
                }
            }
        }
        return found;
    }
}
