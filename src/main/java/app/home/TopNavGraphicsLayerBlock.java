/*
 * Supplies one of four fixed graphics-layer looks chosen by $kind. Each look combines an alpha, an
 * enlarged scale and a horizontal shift driven by two observed States. The first State sets the
 * base alpha, and the second, stored as $elevation$delegate, sets the translation base. Both must
 * hold a Number and are read on every invocation. Clipping is turned off in every branch.
 */
package app.home;

import androidx.compose.runtime.State;
import androidx.compose.ui.graphics.GraphicsLayerScope;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class TopNavGraphicsLayerBlock implements Function1 {
    public final int $kind;
    public final State $alpha$delegate;
    public final State $elevation$delegate;

    public TopNavGraphicsLayerBlock(State mutableObjectState, State mutableObjectState2, int i) {
        this.$kind = i;
        this.$alpha$delegate = mutableObjectState;
        this.$elevation$delegate = mutableObjectState2;
    }

    @Override
    public final Object invoke(Object obj) {
        int i = this.$kind;
        GraphicsLayerScope graphicsLayerScope = (GraphicsLayerScope) obj;
        // Kinds 0, 4 and 8 share the first look, 1, 5 and 9 the second, and 2, 6 and 10 the third.
        // Every other value, including 3, 7, 11, negatives and anything above 11, falls to the
        // default, so kind 12 does not repeat the first look.
        switch (i) {
            case 0:
            case 4:
            case 8:
                Intrinsics.checkNotNullParameter(graphicsLayerScope, "$this$graphicsLayer");
                graphicsLayerScope.setAlpha(((Number) this.$alpha$delegate.getValue()).floatValue());
                graphicsLayerScope.setScaleX(1.7f);
                graphicsLayerScope.setScaleY(1.58f);
                // With a second State of 40, the shift is 18 px here, 23.2 in the second look, 30
                // in the third and 36 in the default. The alpha factors are 1, 0.78, 1 and 0.95.
                graphicsLayerScope.setTranslationX(((Number) this.$elevation$delegate.getValue()).floatValue() * 0.45f);
                graphicsLayerScope.setClip(false);
                break;
            case 1:
            case 5:
            case 9:
                Intrinsics.checkNotNullParameter(graphicsLayerScope, "$this$graphicsLayer");
                graphicsLayerScope.setAlpha(((Number) this.$alpha$delegate.getValue()).floatValue() * 0.78f);
                graphicsLayerScope.setScaleX(1.32f);
                graphicsLayerScope.setScaleY(1.3f);
                graphicsLayerScope.setTranslationX(((Number) this.$elevation$delegate.getValue()).floatValue() * 0.58f);
                graphicsLayerScope.setClip(false);
                break;
            case 2:
            case 6:
            case 10:
                Intrinsics.checkNotNullParameter(graphicsLayerScope, "$this$graphicsLayer");
                graphicsLayerScope.setAlpha(((Number) this.$alpha$delegate.getValue()).floatValue());
                graphicsLayerScope.setScaleX(1.3f);
                graphicsLayerScope.setScaleY(1.28f);
                graphicsLayerScope.setTranslationX(((Number) this.$elevation$delegate.getValue()).floatValue() * 0.75f);
                graphicsLayerScope.setClip(false);
                break;
            default:
                Intrinsics.checkNotNullParameter(graphicsLayerScope, "$this$graphicsLayer");
                graphicsLayerScope.setAlpha(((Number) this.$alpha$delegate.getValue()).floatValue() * 0.95f);
                graphicsLayerScope.setScaleX(1.13f);
                graphicsLayerScope.setScaleY(1.12f);
                graphicsLayerScope.setTranslationX(((Number) this.$elevation$delegate.getValue()).floatValue() * 0.9f);
                graphicsLayerScope.setClip(false);
                break;
        }
        return Unit.INSTANCE;
    }
}
