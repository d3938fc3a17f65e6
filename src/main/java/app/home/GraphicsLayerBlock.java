/*
 * Provides a graphics-layer block whose single State drives either a tilted, faded layer or a
 * uniform scale, depending on $kind. Kinds 0 to 2 read the State as alpha and add a fixed shadow,
 * rotation and shift. Every other kind reads the same State as the scale factor for both axes.
 */
package app.home;

import androidx.compose.runtime.State;
import androidx.compose.ui.graphics.GraphicsLayerScope;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class GraphicsLayerBlock implements Function1 {
    public final int $kind;
    public final State $alpha$delegate;

    public GraphicsLayerBlock(State mutableObjectState, int i) {
        this.$kind = i;
        this.$alpha$delegate = mutableObjectState;
    }

    @Override
    public final Object invoke(Object obj) {
        int i = this.$kind;
        GraphicsLayerScope graphicsLayerScope = (GraphicsLayerScope) obj;
        switch (i) {
            case 0:
            case 1:
            case 2:
                Intrinsics.checkNotNullParameter(graphicsLayerScope, "$this$graphicsLayer");
                graphicsLayerScope.setAlpha(((Number) this.$alpha$delegate.getValue()).floatValue());
                // GraphicsLayerScope takes shadow elevation and translation in pixels and rotation
                // in degrees. This gives a 16 px shadow, a 22 degree tilt and an 18 px shift to
                // the left, none of them depending on the State.
                float f = 16;
                graphicsLayerScope.setShadowElevation(f);
                graphicsLayerScope.setRotationZ(22.0f);
                graphicsLayerScope.setTranslationX(-18.0f);
                break;
            case 3:
            case 4:
            case 5:
            default:
                Intrinsics.checkNotNullParameter(graphicsLayerScope, "$this$graphicsLayer");
                // Here the State must hold a Number used as a scale factor. A value of 0.9 shrinks
                // the layer to 90 percent in both directions.
                graphicsLayerScope.setScaleX(((Number) this.$alpha$delegate.getValue()).floatValue());
                graphicsLayerScope.setScaleY(((Number) this.$alpha$delegate.getValue()).floatValue());
                break;
        }
        return Unit.INSTANCE;
    }
}
