package app.home;

import K.M0_2;

/**
 * Applies three states read at call time. Both branches are identical, so $kind does not change
 * the output.
 */
public final class ElevatedGraphicsLayerBlock implements d4.c_2 {
    public final int $kind;
    public final M0_2 $scale$delegate;
    public final M0_2 $translationX$delegate;
    public final M0_2 $translationY$delegate;

    public ElevatedGraphicsLayerBlock(M0_2 mutableObjectState, M0_2 mutableObjectState2, M0_2 mutableObjectState3, int i) {
        this.$kind = i;
        this.$scale$delegate = mutableObjectState;
        this.$translationX$delegate = mutableObjectState2;
        this.$translationY$delegate = mutableObjectState3;
    }

    @Override
    public final Object a(Object obj) {
        int i = this.$kind;
        d0.T_2 graphicsLayerScope = (d0.T_2) obj;
        switch (i) {
            case 0:
            case 1:
                e4.j_2.e(graphicsLayerScope, "$this$graphicsLayer");
                // The single scale state feeds both h and i, so the two always receive the same
                // value.
                graphicsLayerScope.h(((Number) this.$scale$delegate.getValue()).floatValue());
                graphicsLayerScope.i(((Number) this.$scale$delegate.getValue()).floatValue());
                graphicsLayerScope.r(((Number) this.$translationX$delegate.getValue()).floatValue());
                graphicsLayerScope.j(((Number) this.$translationY$delegate.getValue()).floatValue());
                // This argument is a fixed 14 and does not follow any state. The other four values
                // track the delegates.
                graphicsLayerScope.k(C.e_2.a(14));
                graphicsLayerScope.e(false);
                break;
            default:
                e4.j_2.e(graphicsLayerScope, "$this$graphicsLayer");
                graphicsLayerScope.h(((Number) this.$scale$delegate.getValue()).floatValue());
                graphicsLayerScope.i(((Number) this.$scale$delegate.getValue()).floatValue());
                graphicsLayerScope.r(((Number) this.$translationX$delegate.getValue()).floatValue());
                graphicsLayerScope.j(((Number) this.$translationY$delegate.getValue()).floatValue());
                graphicsLayerScope.k(C.e_2.a(14));
                graphicsLayerScope.e(false);
                break;
        }
        return Q3.o_2.a;
    }
}
