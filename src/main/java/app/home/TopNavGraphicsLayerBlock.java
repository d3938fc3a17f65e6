package app.home;

import K.M0_2;

/**
 * Kinds 0/4/8, 1/5/9 and 2/6/10 each select one preset. Kinds 3, 7, 11 and every other value, 12
 * and negatives included, get the last preset.
 */
public final class TopNavGraphicsLayerBlock implements d4.c_2 {
    public final int $kind;
    public final M0_2 $alpha$delegate;
    public final M0_2 $elevation$delegate;

    public TopNavGraphicsLayerBlock(M0_2 mutableObjectState, M0_2 mutableObjectState2, int i) {
        this.$kind = i;
        this.$alpha$delegate = mutableObjectState;
        this.$elevation$delegate = mutableObjectState2;
    }

    @Override
    public final Object a(Object obj) {
        int i = this.$kind;
        d0.T_2 graphicsLayerScope = (d0.T_2) obj;
        switch (i) {
            case 0:
            case 4:
            case 8:
                e4.j_2.e(graphicsLayerScope, "$this$graphicsLayer");
                // Each preset scales the elevation state by its own factor. An elevation of 10
                // gives 4.5 here, and 5.8, 7.5 or 9 in the other presets.
                graphicsLayerScope.b(((Number) this.$alpha$delegate.getValue()).floatValue());
                graphicsLayerScope.h(1.7f);
                graphicsLayerScope.i(1.58f);
                graphicsLayerScope.r(((Number) this.$elevation$delegate.getValue()).floatValue() * 0.45f);
                graphicsLayerScope.e(false);
                break;
            case 1:
            case 5:
            case 9:
                e4.j_2.e(graphicsLayerScope, "$this$graphicsLayer");
                graphicsLayerScope.b(((Number) this.$alpha$delegate.getValue()).floatValue() * 0.78f);
                graphicsLayerScope.h(1.32f);
                graphicsLayerScope.i(1.3f);
                graphicsLayerScope.r(((Number) this.$elevation$delegate.getValue()).floatValue() * 0.58f);
                graphicsLayerScope.e(false);
                break;
            case 2:
            case 6:
            case 10:
                e4.j_2.e(graphicsLayerScope, "$this$graphicsLayer");
                graphicsLayerScope.b(((Number) this.$alpha$delegate.getValue()).floatValue());
                graphicsLayerScope.h(1.3f);
                graphicsLayerScope.i(1.28f);
                graphicsLayerScope.r(((Number) this.$elevation$delegate.getValue()).floatValue() * 0.75f);
                graphicsLayerScope.e(false);
                break;
            default:
                e4.j_2.e(graphicsLayerScope, "$this$graphicsLayer");
                // The default preset keeps 95% of alpha, so 0.8 becomes 0.76.
                graphicsLayerScope.b(((Number) this.$alpha$delegate.getValue()).floatValue() * 0.95f);
                graphicsLayerScope.h(1.13f);
                graphicsLayerScope.i(1.12f);
                graphicsLayerScope.r(((Number) this.$elevation$delegate.getValue()).floatValue() * 0.9f);
                graphicsLayerScope.e(false);
                break;
        }
        return Q3.o_2.a;
    }
}
