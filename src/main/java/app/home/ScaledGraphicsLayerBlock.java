/*
 * Supplies a graphics-layer block that draws a layer faded, slightly enlarged and shifted
 * sideways. The case 0 and 1 branch and the default branch hold identical code, so $kind has no
 * effect on the output.
 */
package app.home;

import androidx.compose.runtime.State;
import androidx.compose.ui.graphics.GraphicsLayerScope;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class ScaledGraphicsLayerBlock implements Function1 {
    public final int $kind;
    public final State $alphaState;
    public final float $scale;

    /**
     * The float argument is stored in $scale but applied as a horizontal translation in pixels,
     * not as a scale factor. The State supplies the base alpha and must hold a Number.
     */
    public ScaledGraphicsLayerBlock(float f, State mutableObjectState, int i) {
        this.$kind = i;
        this.$scale = f;
        this.$alphaState = mutableObjectState;
    }

    @Override
    public final Object invoke(Object obj) {
        int i = this.$kind;
        GraphicsLayerScope graphicsLayerScope = (GraphicsLayerScope) obj;
        switch (i) {
            case 0:
            case 1:
                Intrinsics.checkNotNullParameter(graphicsLayerScope, "$this$graphicsLayer");
                // Alpha is the State value times 0.72, so a State of 1.0 gives 0.72 and 0.5 gives
                // 0.36. The scale is fixed at 1.2 wide by 1.18 tall, independent of both
                // constructor values.
                graphicsLayerScope.setAlpha(((Number) this.$alphaState.getValue()).floatValue() * 0.72f);
                graphicsLayerScope.setScaleX(1.2f);
                graphicsLayerScope.setScaleY(1.18f);
                graphicsLayerScope.setTranslationX(this.$scale);
                graphicsLayerScope.setClip(false);
                break;
            default:
                Intrinsics.checkNotNullParameter(graphicsLayerScope, "$this$graphicsLayer");
                graphicsLayerScope.setAlpha(((Number) this.$alphaState.getValue()).floatValue() * 0.72f);
                graphicsLayerScope.setScaleX(1.2f);
                graphicsLayerScope.setScaleY(1.18f);
                graphicsLayerScope.setTranslationX(this.$scale);
                graphicsLayerScope.setClip(false);
                break;
        }
        return Unit.INSTANCE;
    }
}
