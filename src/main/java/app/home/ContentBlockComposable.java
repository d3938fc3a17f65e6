/*
 * Holds the inputs for one content block and, when f runs, passes all of them unchanged, together
 * with the composer, to HomeScreen.contentBlock. The constructor only stores its arguments and
 * does not keep its int flags parameter. f does not pass on the flags it receives; it sends a
 * value that K.d_2.Z computes from a fixed constant.
 */
package app.home;

import model.Language;

public final class ContentBlockComposable implements d4.e_2 {
    public final Language language;
    public final long width;
    public final long height;
    public final long padding;
    public final long spacing;
    public final long radius;
    public final long textSize;
    public final long lineSpacing;
    public final d4.a_2 onClick;
    public final d4.a_2 onFocus;
    public final d4.c_2 content;

    public ContentBlockComposable(Language language, long width, long height, long padding,
            long spacing, long radius, long textSize, long lineSpacing, d4.a_2 onClick, d4.a_2 onFocus,
            d4.c_2 content, int flags) {
        this.language = language;
        this.width = width;
        this.height = height;
        this.padding = padding;
        this.spacing = spacing;
        this.radius = radius;
        this.textSize = textSize;
        this.lineSpacing = lineSpacing;
        this.onClick = onClick;
        this.onFocus = onFocus;
        this.content = content;
    }

    @Override
    public final Object f(Object composerArg, Object flags) {
        K.p_2 startRestartGroup = (K.p_2) composerArg;
        ((Integer) flags).getClass();
        // The cast on the line above is the only use of the incoming flags. It throws
        // ClassCastException when flags is not an Integer and NullPointerException when flags is
        // null, so the row is drawn only for a non-null Integer.
        int changedInstance = K.d_2.Z(115043761);
        HomeScreen.contentBlock(language, width, height, padding, spacing, radius, textSize, lineSpacing, onClick, onFocus, content, startRestartGroup, changedInstance);
        return Q3.o_2.a;
    }
}
