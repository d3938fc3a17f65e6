package app.home;

import java.util.List;

/**
 * Focus rules for one item in a row. The first item and the item at R3.n_2.q0(items) get extra
 * rules, and wrapAround adds the requester to every item.
 */
public final class EdgeFocusProperties implements d4.c_2 {
    public final int index;
    public final List items;
    public final boolean wrapAround;
    public final b0.p_2 focusRequester;

    public EdgeFocusProperties(int index, List items, boolean wrapAround, b0.p_2 focusRequester) {
        this.index = index;
        this.items = items;
        this.wrapAround = wrapAround;
        this.focusRequester = focusRequester;
    }

    @Override
    public final Object a(Object o) {
        b0.k_2 focusProperties = (b0.k_2) o;
        e4.j_2.e(focusProperties, "$this$focusProperties");
        int index = this.index;
        if (index == 0) {
            focusProperties.f(b0.p_2.c);
        }
        // This check is independent of the one above, so an index matching both conditions gets
        // both rules.
        if (index == R3.n_2.q0(items)) {
            focusProperties.b(b0.p_2.c);
        }
        if (wrapAround) {
            focusProperties.a(focusRequester);
        }
        return Q3.o_2.a;
    }
}
