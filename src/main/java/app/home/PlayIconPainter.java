/*
 * Draws a filled play triangle in the given draw scope, sized from the scope's width and height.
 * It uses the highlight colour while highlighted holds true and the plain colour otherwise. A new
 * path is built on every draw, so a change of size needs no extra state.
 */
package app.home;

import android.graphics.Path;
import androidx.compose.runtime.MutableState;
import androidx.compose.ui.graphics.AndroidPath;
import androidx.compose.ui.graphics.AndroidPath_androidKt;
import androidx.compose.ui.graphics.drawscope.DrawScope;
import app.util.ComposeCalls;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class PlayIconPainter implements Function1 {

    public final MutableState highlighted;

    public final long highlightColor;

    public final long color;

    public PlayIconPainter(MutableState highlighted, long highlightColor, long color) {
        this.highlighted = highlighted;
        this.highlightColor = highlightColor;
        this.color = color;
    }

    @Override
    public final Object invoke(Object obj) {
        DrawScope drawScope = (DrawScope) obj;
        AndroidPath path = (AndroidPath) AndroidPath_androidKt.Path();
        // The points are fractions of the drawing area: on a 100 by 100 area they are (18, 10),
        // (18, 90) and (88, 50).
        float startX = ComposeCalls.drawWidth(drawScope) * 0.18F;
        float startY = ComposeCalls.drawHeight(drawScope) * 0.1F;
        // Triangle pointing right
        Path nativePath = path.getInternalPath();
        nativePath.moveTo(startX, startY);
        nativePath.lineTo(ComposeCalls.drawWidth(drawScope) * 0.18F, ComposeCalls.drawHeight(drawScope) * 0.9F);
        nativePath.lineTo(ComposeCalls.drawWidth(drawScope) * 0.88F, ComposeCalls.drawHeight(drawScope) * 0.5F);
        nativePath.close();
        // highlighted is read at draw time, and its value must be a Boolean or the cast fails.
        ComposeCalls.fillPath(drawScope, path, ((Boolean) this.highlighted.getValue()).booleanValue() ? this.highlightColor : this.color);
        return Unit.INSTANCE;
    }
}
