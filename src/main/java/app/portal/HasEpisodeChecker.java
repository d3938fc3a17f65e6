package app.portal;

import java.util.Collection;
import java.util.Iterator;

public final class HasEpisodeChecker implements d4.a_2 {
    public final y.v state;
    public final int targetId;

    public HasEpisodeChecker(y.v state, int targetId) {
        this.state = state;
        this.targetId = targetId;
    }

    // True when an item with the target index is among the laid-out items.
    @Override
    public final Object b() {
        // The j value must be a Collection, because it is cast to one below.
        Iterable iterable = (Iterable) this.state.h().j;
        Object found = Boolean.FALSE;
        // An empty list yields false without iterating.
        if (!((Collection) iterable).isEmpty()) {
            Iterator iterator = iterable.iterator();
            while (iterator.hasNext()) {
                // Stops at the first match on the item's a field.
                if (((y.p_2) iterator.next()).a == this.targetId) {
                    found = Boolean.TRUE;
                    break;
                }
            }
        }
        return found;
    }
}
