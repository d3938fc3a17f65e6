/*
 * Supplies the body of a list item that draws HomeScreen.emptyState from three stored size values.
 * When flags have bit 0 clear and bit 4 set and composer.C() also returns true, composer.Q() is
 * called instead.
 */
package app.home;

public final class EmptyStateItem implements d4.f_2 {
    public final long width;
    public final long height;
    public final long padding;

    public EmptyStateItem(long width, long height, long padding) {
        this.width = width;
        this.height = height;
        this.padding = padding;
    }

    @Override
    public final Object e(Object receiver, Object composerArg, Object flags) {
        y.c_2 scope = (y.c_2) receiver;
        K.p_2 startRestartGroup = (K.p_2) composerArg;
        int changedInstance = ((Number) flags).intValue();
        e4.j_2.e(scope, "$this$item");
        if ((changedInstance & 17) == 16 && startRestartGroup.C()) {
            startRestartGroup.Q();
        } else {
            long padding = this.padding;
            HomeScreen.emptyState(width, height, padding, startRestartGroup, 438);
        }
        return Q3.o_2.a;
    }
}
