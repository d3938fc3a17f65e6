/*
 * Supplies the body of a list item that renders HomeScreen.sectionHeader from the stored items,
 * sizes, content callback and two b0.p_2 values. When flags have bit 0 clear and bit 4 set and
 * composer.C() returns true, composer.Q() is called instead. Every other case draws the header.
 */
package app.home;

import java.util.ArrayList;

public final class SectionHeaderItem implements d4.f_2 {
    public final ArrayList items;
    public final long width;
    public final long height;
    public final long padding;
    public final long spacing;
    public final d4.c_2 content;
    public final b0.p_2 action;
    public final b0.p_2 onClick;

    public SectionHeaderItem(ArrayList items, long width, long height, long padding,
            long spacing, d4.c_2 content, b0.p_2 action, b0.p_2 onClick) {
        this.items = items;
        this.width = width;
        this.height = height;
        this.padding = padding;
        this.spacing = spacing;
        this.content = content;
        this.action = action;
        this.onClick = onClick;
    }

    @Override
    public final Object e(Object receiver, Object composerArg, Object flags) {
        // Despite its name, startRestartGroup here holds the item receiver, which is checked for
        // null next. The composer is the second argument.
        y.c_2 startRestartGroup = (y.c_2) receiver;
        K.p_2 composer = (K.p_2) composerArg;
        int bitsSnapshotId2 = ((Number) flags).intValue();
        e4.j_2.e(startRestartGroup, "$this$item");
        if ((bitsSnapshotId2 & 17) == 16 && composer.C()) {
            composer.Q();
        } else {
            b0.p_2 captured5 = this.onClick;
            HomeScreen.sectionHeader(items, width, height,
                    padding, spacing, content, action, captured5, composer, 14183856);
        }
        return Q3.o_2.a;
    }
}
