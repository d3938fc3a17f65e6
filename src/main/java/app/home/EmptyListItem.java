/*
 * Supplies the body of a list item that renders HomeScreen.emptyList with the stored items, sizes,
 * radius and two focus requesters. Apart from forwarding its fields, it derives one boolean from
 * the tags list: whether the list has any entries.
 */
package app.home;

import java.util.ArrayList;
import java.util.List;

public final class EmptyListItem implements d4.f_2 {
    public final List items;
    public final long width;
    public final long height;
    public final long padding;
    public final long spacing;
    public final long radius;
    public final b0.p_2 focusRequester;
    public final b0.p_2 nextFocusRequester;
    public final ArrayList tags;

    public EmptyListItem(List items, long width, long height, long padding, long spacing, long radius,
            b0.p_2 focusRequester, b0.p_2 nextFocusRequester, ArrayList tags) {
        this.items = items;
        this.width = width;
        this.height = height;
        this.padding = padding;
        this.spacing = spacing;
        this.radius = radius;
        this.focusRequester = focusRequester;
        this.nextFocusRequester = nextFocusRequester;
        this.tags = tags;
    }

    @Override
    public final Object e(Object receiver, Object composerArg, Object flags) {
        y.c_2 scope = (y.c_2) receiver;
        K.p_2 startRestartGroup = (K.p_2) composerArg;
        int changedInstance = ((Number) flags).intValue();
        e4.j_2.e(scope, "$this$item");
        // When bit 0 of flags is clear, bit 4 is set and composer.C() returns true, composer.Q()
        // is called instead of rendering.
        if ((changedInstance & 17) == 16 && startRestartGroup.C()) {
            startRestartGroup.Q();
        } else {
            // An empty tags list passes false and any entry passes true. tags must not be null,
            // because isEmpty is called on it directly.
            boolean hasTags = !tags.isEmpty();
            HomeScreen.emptyList(items, width, height, padding,
                    spacing, radius, focusRequester, nextFocusRequester, hasTags, startRestartGroup, 14380464);
        }
        return Q3.o_2.a;
    }
}
