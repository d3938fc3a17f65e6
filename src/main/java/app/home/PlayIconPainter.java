package app.home;

import android.graphics.Path;
import app.playback.MutableState;
import core.Unit;
import drawing.DrawScope;
import drawing.Fill;
import functions.Function1;
import geometry.Size;
import graphics.AndroidPath;
import graphics.GraphicsKt;

/**
 * Draws the play triangle scaled to the canvas. The fill colour follows the highlighted state.
 */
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
        AndroidPath path = GraphicsKt.newPath();
        // Vertices are fractions of the size. On a 100 by 100 canvas they are (18,10), (18,90) and
        // (88,50).
        float startX = Size.getWidth(drawScope.getSize()) * 0.18F;
        float startY = Size.getHeight(drawScope.getSize()) * 0.1F;
        // Triangle pointing right
        Path nativePath = path.internalPath;
        nativePath.moveTo(startX, startY);
        nativePath.lineTo(Size.getWidth(drawScope.getSize()) * 0.18F, Size.getHeight(drawScope.getSize()) * 0.9F);
        nativePath.lineTo(Size.getWidth(drawScope.getSize()) * 0.88F, Size.getHeight(drawScope.getSize()) * 0.5F);
        nativePath.close();
        // Highlighted is read on every draw, so the painter need not be rebuilt when it toggles.
        // It must hold a non-null Boolean.
        drawScope.drawPath(path, ((Boolean) this.highlighted.getValue()).booleanValue() ? this.highlightColor : this.color, Fill.INSTANCE);
        return Unit.INSTANCE;
    }
}
