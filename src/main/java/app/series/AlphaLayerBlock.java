/*
 * Computes the alpha of a graphics layer from a pressed flag and an enabled flag. The layer is
 * hidden only while the shared pressed state reads true and the block was built disabled;
 * otherwise it is fully opaque. Both variant values run the same steps, so the variant does not
 * change the outcome.
 */
package app.series;

import app.playback.MutableState;
import core.Unit;
import functions.Function1;
import graphics.GraphicsLayerScope;
import jvm.Intrinsics;

public final class AlphaLayerBlock implements Function1 {
    public final int variant;
    public final boolean enabled;
    /**
     * This state is read again on every invoke, so a change to it is picked up the next time the
     * layer block runs.
     */
    public final MutableState pressedState;

    public AlphaLayerBlock(boolean enabled, MutableState mutableState, int variant) {
        this.variant = variant;
        this.enabled = enabled;
        this.pressedState = mutableState;
    }

    @Override // functions.Function1
    public final Object invoke(Object obj) {
        boolean visible;
        switch (this.variant) {
            case 0:
                GraphicsLayerScope graphicsLayerScope = (GraphicsLayerScope) obj;
                Intrinsics.checkNotNullParameter(graphicsLayerScope, "$this$graphicsLayer");
                if (SeriesUi.readBoolean(this.pressedState) && !this.enabled) {
                    visible = false;
                } else {
                    visible = true;
                }
                // Example: pressed true and enabled false gives 0.0f, while pressed true and
                // enabled true gives 1.0f.
                graphicsLayerScope.setAlpha(visible ? 1.0f : 0.0f);
                return Unit.INSTANCE;
            default:
                GraphicsLayerScope graphicsLayerScope2 = (GraphicsLayerScope) obj;
                Intrinsics.checkNotNullParameter(graphicsLayerScope2, "$this$graphicsLayer");
                if (SeriesUi.readBoolean(this.pressedState) && !this.enabled) {
                    visible = false;
                } else {
                    visible = true;
                }
                graphicsLayerScope2.setAlpha(visible ? 1.0f : 0.0f);
                return Unit.INSTANCE;
        }
    }
}
