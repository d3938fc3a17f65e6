/*
 * Function1 applied to a GraphicsLayerScope that sets the alpha to 0 when hidden is true and to 1
 * otherwise. kind selects one of four branches, but every branch runs the same null check and the
 * same alpha step, so the result depends only on hidden.
 */
package app.vod;

import androidx.compose.ui.graphics.GraphicsLayerScope;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class GraphicsLayerAlpha implements Function1 {
    public final boolean hidden;
    public final int kind;

    public GraphicsLayerAlpha(int i, boolean hidden) {
        this.kind = i;
        this.hidden = hidden;
    }

    @Override // Function1
    public final Object invoke(Object obj) {
        int i = this.kind;
        GraphicsLayerScope graphicsLayerScope = (GraphicsLayerScope) obj;
        boolean isHidden = this.hidden;
        Unit unit = Unit.INSTANCE;
        switch (i) {
            case 0:
                // checkNotNullParameter throws if the scope is null, before any alpha is set.
                Intrinsics.checkNotNullParameter(graphicsLayerScope, "$this$graphicsLayer");
                graphicsLayerScope.setAlpha(isHidden ? 0.0f : 1.0f);
                return unit;
            case 1:
                Intrinsics.checkNotNullParameter(graphicsLayerScope, "$this$graphicsLayer");
                graphicsLayerScope.setAlpha(isHidden ? 0.0f : 1.0f);
                return unit;
            case 2:
                Intrinsics.checkNotNullParameter(graphicsLayerScope, "$this$graphicsLayer");
                graphicsLayerScope.setAlpha(isHidden ? 0.0f : 1.0f);
                return unit;
            default:
                Intrinsics.checkNotNullParameter(graphicsLayerScope, "$this$graphicsLayer");
                graphicsLayerScope.setAlpha(isHidden ? 0.0f : 1.0f);
                return unit;
        }
    }
}
