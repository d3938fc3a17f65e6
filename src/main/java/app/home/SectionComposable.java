/*
 * Holds two languages, layout sizes and callbacks, and when f runs passes them all unchanged, with
 * the composer, to HomeScreen.sectionComposable. The constructor does not store its flags
 * argument. f requires its own flags to be a non-null Integer, but passes on a value that K.d_2.Z
 * computes from a fixed constant instead.
 */
package app.home;

import model.Language;

public final class SectionComposable implements d4.e_2 {
    public final Language language;
    public final Language secondLanguage;
    public final long width;
    public final long height;
    public final long padding;
    public final long spacing;
    public final long radius;
    public final long textSize;
    public final long lineSpacing;
    public final d4.a_2 onClick;
    public final d4.c_2 content;
    public final d4.a_2 onFocus;

    /**
     * Both language fields are stored as given, and nothing in this class requires them to differ
     * or to be non-null.
     */
    public SectionComposable(Language language, Language secondLanguage, long width, long height, long padding, long spacing, long radius, long textSize, long lineSpacing, d4.a_2 onClick, d4.c_2 content, d4.a_2 onFocus, int flags) {
        this.language = language;
        this.secondLanguage = secondLanguage;
        this.width = width;
        this.height = height;
        this.padding = padding;
        this.spacing = spacing;
        this.radius = radius;
        this.textSize = textSize;
        this.lineSpacing = lineSpacing;
        this.onClick = onClick;
        this.content = content;
        this.onFocus = onFocus;
    }

    @Override
    public final Object f(Object composerArg, Object flags) {
        K.p_2 startRestartGroup = (K.p_2) composerArg;
        ((Integer) flags).getClass();
        int changedInstance = K.d_2.Z(920350081);
        HomeScreen.sectionComposable(language, secondLanguage, width, height, padding, spacing, radius, textSize, lineSpacing, onClick, content, onFocus, startRestartGroup, changedInstance);
        return Q3.o_2.a;
    }
}
