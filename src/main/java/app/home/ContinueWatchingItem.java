/*
 * Supplies the body of one list item that draws a continue-watching row through
 * HomeScreen.continueWatchingRow. One class serves two rows: kind 0 passes the key
 * "continue_movies", and any other kind passes "continue_series". Every other argument is the same
 * in both cases, so the stored label, items, sizes, railStyle and callbacks reach the row
 * unchanged. The receiver must be a y.c_2 and is checked for null before use.
 */
package app.home;

public final class ContinueWatchingItem implements d4.f_2 {
    public final int kind;
    public final String label;
    public final U.r_2 items;
    public final long width;
    public final long height;
    public final long padding;
    public final long spacing;
    public final MainHomePosterRestoreTarget railStyle;
    public final d4.c_2 onClick;
    public final d4.a_2 onFocus;

    public ContinueWatchingItem(String label, U.r_2 items, long width, long height, long padding, long spacing, MainHomePosterRestoreTarget railStyle,
    d4.c_2 onClick, d4.a_2 onFocus, int kind) {
        this.kind = kind;
        this.label = label;
        this.items = items;
        this.width = width;
        this.height = height;
        this.padding = padding;
        this.spacing = spacing;
        this.railStyle = railStyle;
        this.onClick = onClick;
        this.onFocus = onFocus;
    }

    @Override
    public final Object e(Object receiver, Object composerArg, Object flags) {
        // Only the exact value 0 selects the movies row. Any other value, negative ones included,
        // falls through to the default branch.
        switch(kind) {
            case 0:{
                y.c_2 scope = (y.c_2) receiver;
                K.p_2 startRestartGroup = (K.p_2) composerArg;
                int changedInstance = ((Number) flags).intValue();
                e4.j_2.e(scope, "$this$item");
                // When bit 0 of flags is clear and bit 4 is set (for example 16 or 48, but not 17
                // or 0), and composer.C() also returns true, composer.Q() is called and no row is
                // drawn. Every other combination draws the row.
                if ((changedInstance & 17) == 16 && startRestartGroup.C()) {
                    startRestartGroup.Q();
                } else {
                    HomeScreen.continueWatchingRow(label, "continue_movies",
                            items, width, height, padding, spacing, t0.i.a, false, null,
                            railStyle, onClick, onFocus,
                            startRestartGroup, 115043376, 1536);
                }
                return Q3.o_2.a;
            }
            // This branch matches case 0 except for the row key.
            default:{
                y.c_2 scope = (y.c_2) receiver;
                K.p_2 startRestartGroup = (K.p_2) composerArg;
                int changedInstance = ((Number) flags).intValue();
                e4.j_2.e(scope, "$this$item");
                if ((changedInstance & 17) == 16 && startRestartGroup.C()) {
                    startRestartGroup.Q();
                } else {
                    HomeScreen.continueWatchingRow(label, "continue_series",
                            items, width, height, padding, spacing, t0.i.a, false, null,
                            railStyle, onClick, onFocus,
                            startRestartGroup, 115043376, 1536);
                }
                return Q3.o_2.a;
            }
        }

    }
}
