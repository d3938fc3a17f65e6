/*
 * Handles key events for a row of count entries and moves the selection by one step through
 * RailComposables.moveSelection. Only events where n0.c_2.M returns 2 and rows with count above
 * zero are considered. The current index comes from RailComposables.resolveIndex, or from
 * listState.g() when that gives null. The result is true whenever the key matches n0.a_2.e or
 * n0.a_2.f, and false otherwise.
 */
package app.home;

import android.view.KeyEvent;

import java.util.List;

public final class KeyNavigationHandler implements d4.c_2 {
    public final int count;
    public final K.e0_2 listState;
    public final List entries;
    public final K.a0_2 selectedState;
    public final s4.d_2 scope;
    public final K.e0_2 pagerState;
    public final y.v selectionCallback;

    public KeyNavigationHandler(
        int count, K.e0_2 listState, List entries, K.a0_2 selectedState,
        s4.d_2 scope, K.e0_2 pagerState, y.v selectionCallback
    ) {
        this.count = count;
        this.listState = listState;
        this.entries = entries;
        this.selectedState = selectedState;
        this.scope = scope;
        this.pagerState = pagerState;
        this.selectionCallback = selectionCallback;
    }

    @Override
    public final Object a(Object o) {
        KeyEvent event = ((n0.b_2) o).a;
        e4.j_2.e(event, "event");
        if (n0.c_2.M(event) == 2) {
            int count = this.count;
            // With count 0 no index can be chosen, so the event falls through to FALSE.
            if (count > 0) {
                List entries = this.entries;
                K.e0_2 listState = this.listState;
                Integer found = RailComposables.resolveIndex(count, listState.g(), entries);
                boolean handled = false;
                int current;
                if (found != null) {
                    current = found;
                } else {
                    // Fall back to the stored index, kept within the list bounds
                    current = b4.b_2.w(listState.g(), 0, count - 1);
                }
                long key = b3.g_2.e(event.getKeyCode());
                boolean isPrevious = n0.a_2.a(key, n0.a_2.e);
                s4.d_2 scope = this.scope;
                if (isPrevious) {
                    if (current > 0) {
                        y.v controller = this.selectionCallback;
                        RailComposables.moveSelection(
                            this.count, selectedState, scope, pagerState, controller, current - 1
                        );
                    }
                    // handled is set even when no move happens. At current 0 this key is still
                    // reported as handled, so it does not pass on.
                    handled = true;
                } else if (n0.a_2.a(key, n0.a_2.f)) {
                    int total = this.count;
                    // With count 5 and current 4, the test 4 < 4 fails and the selection stays
                    // where it is, yet true is still returned.
                    if (current < total - 1) {
                        y.v controller = this.selectionCallback;
                        RailComposables.moveSelection(
                            total, selectedState, scope, pagerState, controller, current + 1
                        );
                    }
                    handled = true;
                }
                // The primitive handled is boxed into a Boolean as the return value.
                return handled;
            }
        }
        return Boolean.FALSE;
    }
}
