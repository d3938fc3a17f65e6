package app.vod;

/**
 * Graphics-layer block that sets alpha to 0 when hidden and to 1 otherwise.
 */
public final class GraphicsLayerAlpha implements d4.c_2 {
    public final boolean hidden;
    public final int kind;

    public GraphicsLayerAlpha(int i, boolean hidden) {
        this.kind = i;
        this.hidden = hidden;
    }

    @Override // d4.c_2
    public final Object a(Object obj) {
        int i = this.kind;
        d0.T_2 graphicsLayerScope = (d0.T_2) obj;
        boolean isHidden = this.hidden;
        Q3.o_2 unit = Q3.o_2.a;
        // Every kind produces the same result. The kind value only selects among identical
        // branches.
        switch (i) {
            case 0:
                e4.j_2.e(graphicsLayerScope, "$this$graphicsLayer");
                graphicsLayerScope.b(isHidden ? 0.0f : 1.0f);
                return unit;
            case 1:
                e4.j_2.e(graphicsLayerScope, "$this$graphicsLayer");
                graphicsLayerScope.b(isHidden ? 0.0f : 1.0f);
                return unit;
            case 2:
                e4.j_2.e(graphicsLayerScope, "$this$graphicsLayer");
                graphicsLayerScope.b(isHidden ? 0.0f : 1.0f);
                return unit;
            default:
                e4.j_2.e(graphicsLayerScope, "$this$graphicsLayer");
                graphicsLayerScope.b(isHidden ? 0.0f : 1.0f);
                return unit;
        }
    }
}
