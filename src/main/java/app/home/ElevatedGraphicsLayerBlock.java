/*
 * Supplies a graphics-layer block that copies three observed State values onto a
 * GraphicsLayerScope each time it runs: one uniform scale and an x and y translation. It also sets
 * a rounded shape with clipping off. The case 0 and 1 branch and the default branch hold the same
 * code, so $kind never changes the result. The States are read inside the block rather than at
 * construction, so the layer reflects their values at the moment it runs.
 */
package app.home;

import androidx.compose.foundation.shape.RoundedCornerShapeKt;
import androidx.compose.runtime.State;
import androidx.compose.ui.graphics.GraphicsLayerScope;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class ElevatedGraphicsLayerBlock implements Function1 {
    public final int $kind;
    public final State $scale$delegate;
    public final State $translationX$delegate;
    public final State $translationY$delegate;

    /**
     * The three States are taken in the order scale, translation x, translation y. Each must hold
     * a Number, since invoke casts its value to Number before reading it as a float.
     */
    public ElevatedGraphicsLayerBlock(State mutableObjectState, State mutableObjectState2, State mutableObjectState3, int i) {
        this.$kind = i;
        this.$scale$delegate = mutableObjectState;
        this.$translationX$delegate = mutableObjectState2;
        this.$translationY$delegate = mutableObjectState3;
    }

    @Override
    public final Object invoke(Object obj) {
        int i = this.$kind;
        // obj must be a GraphicsLayerScope, otherwise the cast throws ClassCastException. A null
        // obj passes the cast and is rejected by the checkNotNullParameter call that follows.
        GraphicsLayerScope graphicsLayerScope = (GraphicsLayerScope) obj;
        switch (i) {
            case 0:
            case 1:
                Intrinsics.checkNotNullParameter(graphicsLayerScope, "$this$graphicsLayer");
                // The scale State is read once per axis, so both axes get the same factor. For
                // example, a value of 1.08 enlarges the layer by 8 percent horizontally and
                // vertically.
                graphicsLayerScope.setScaleX(((Number) this.$scale$delegate.getValue()).floatValue());
                graphicsLayerScope.setScaleY(((Number) this.$scale$delegate.getValue()).floatValue());
                graphicsLayerScope.setTranslationX(((Number) this.$translationX$delegate.getValue()).floatValue());
                graphicsLayerScope.setTranslationY(((Number) this.$translationY$delegate.getValue()).floatValue());
                // RoundedCornerShape with an Int argument takes a percentage, so corners round by
                // 14 percent of the shorter side. With clip false, the shape defines the outline
                // without cutting off the content.
                graphicsLayerScope.setShape(RoundedCornerShapeKt.RoundedCornerShape(14));
                graphicsLayerScope.setClip(false);
                break;
            default:
                Intrinsics.checkNotNullParameter(graphicsLayerScope, "$this$graphicsLayer");
                graphicsLayerScope.setScaleX(((Number) this.$scale$delegate.getValue()).floatValue());
                graphicsLayerScope.setScaleY(((Number) this.$scale$delegate.getValue()).floatValue());
                graphicsLayerScope.setTranslationX(((Number) this.$translationX$delegate.getValue()).floatValue());
                graphicsLayerScope.setTranslationY(((Number) this.$translationY$delegate.getValue()).floatValue());
                graphicsLayerScope.setShape(RoundedCornerShapeKt.RoundedCornerShape(14));
                graphicsLayerScope.setClip(false);
                break;
        }
        return Unit.INSTANCE;
    }
}
