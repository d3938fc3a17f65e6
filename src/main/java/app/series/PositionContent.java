package app.series;

import app.vod.CategoryGrouper;

public final class PositionContent implements d4.e_2 {
    public final int kind;
    public final long color;

    /**
     * The first int is ignored.
     */
    public PositionContent(int unused, int kind, long j) {
        this.kind = kind;
        this.color = j;
    }

    @Override
    public final Object f(Object obj, Object obj2) {
        K.p_2 composer = (K.p_2) obj;
        ((Integer) obj2).getClass();
        // Kind 0 draws the loading skeleton. Every other kind draws the divider rows.
        switch (this.kind) {
            case 0:
                int changed = K.d_2.Z(1);
                SeriesUi.drawLoadingSkeleton(this.color, composer, changed);
                break;
            default:
                int changed2 = K.d_2.Z(1);
                CategoryGrouper.DividerRows(this.color, composer, changed2);
                break;
        }
        return Q3.o_2.a;
    }
}
