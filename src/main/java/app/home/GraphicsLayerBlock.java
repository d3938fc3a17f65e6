package app.home;

import K.M0_2;

/**
 * One class serves several call sites, and $kind picks the branch. Kinds 0 to 2 share the first
 * transform. Every other value, negatives included, takes the second.
 */
public final class GraphicsLayerBlock implements d4.c_2 {
    public final int $kind;
    public final M0_2 $alpha$delegate;

    public GraphicsLayerBlock(M0_2 mutableObjectState, int i) {
        this.$kind = i;
        this.$alpha$delegate = mutableObjectState;
    }

    @Override
    public final Object a(Object obj) {
        int i = this.$kind;
        d0.T_2 graphicsLayerScope = (d0.T_2) obj;
        switch (i) {
            case 0:
            case 1:
            case 2:
                e4.j_2.e(graphicsLayerScope, "$this$graphicsLayer");
                // Both branches read the alpha state each time the block runs, not once at
                // construction, so each run uses the current value.
                graphicsLayerScope.b(((Number) this.$alpha$delegate.getValue()).floatValue());
                float f = 16;
                graphicsLayerScope.g(f);
                graphicsLayerScope.q(22.0f);
                graphicsLayerScope.r(-18.0f);
                break;
            case 3:
            case 4:
            case 5:
            default:
                e4.j_2.e(graphicsLayerScope, "$this$graphicsLayer");
                graphicsLayerScope.h(((Number) this.$alpha$delegate.getValue()).floatValue());
                graphicsLayerScope.i(((Number) this.$alpha$delegate.getValue()).floatValue());
                break;
        }
        return Q3.o_2.a;
    }
}
