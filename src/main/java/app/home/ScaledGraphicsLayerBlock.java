package app.home;

import K.M0_2;

/**
 * Both branches apply identical settings, so $kind does not change the result. Edit both together
 * if either changes.
 */
public final class ScaledGraphicsLayerBlock implements d4.c_2 {
    public final int $kind;
    public final M0_2 $alphaState;
    public final float $scale;

    public ScaledGraphicsLayerBlock(float f, M0_2 mutableObjectState, int i) {
        this.$kind = i;
        this.$scale = f;
        this.$alphaState = mutableObjectState;
    }

    @Override
    public final Object a(Object obj) {
        int i = this.$kind;
        d0.T_2 graphicsLayerScope = (d0.T_2) obj;
        switch (i) {
            case 0:
            case 1:
                e4.j_2.e(graphicsLayerScope, "$this$graphicsLayer");
                // Alpha is scaled to 72% of the state value, so 0.5 becomes 0.36. $scale is passed
                // through unchanged.
                graphicsLayerScope.b(((Number) this.$alphaState.getValue()).floatValue() * 0.72f);
                graphicsLayerScope.h(1.2f);
                graphicsLayerScope.i(1.18f);
                graphicsLayerScope.r(this.$scale);
                graphicsLayerScope.e(false);
                break;
            default:
                e4.j_2.e(graphicsLayerScope, "$this$graphicsLayer");
                graphicsLayerScope.b(((Number) this.$alphaState.getValue()).floatValue() * 0.72f);
                graphicsLayerScope.h(1.2f);
                graphicsLayerScope.i(1.18f);
                graphicsLayerScope.r(this.$scale);
                graphicsLayerScope.e(false);
                break;
        }
        return Q3.o_2.a;
    }
}
