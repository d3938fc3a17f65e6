/*
 * Renders a text field by forwarding the stored text, hint, options, colors, style and callbacks
 * to RailComposables.textField, along with the composer that f receives. Unlike the other content
 * wrappers here, the value sent on is built from the stored flags rather than from a fixed
 * constant. extra follows it unchanged.
 */
package app.home;

import java.util.List;

public final class TextFieldContent implements d4.e_2 {
    public final String text;
    public final String hint;
    public final List options;
    public final long textColor;
    public final long placeholderColor;
    public final long cursorColor;
    public final long selectionColor;
    public final t0.j_2 textStyle;
    /**
     * singleLine, onDone, modifier, onValueChange and onClick keep their constructor order when
     * forwarded, so reordering either list means changing both.
     */
    public final boolean singleLine;
    public final d4.a_2 onDone;
    public final RailStyle modifier;
    public final d4.c_2 onValueChange;
    public final d4.a_2 onClick;
    public final int flags;
    public final int extra;

    public TextFieldContent(
        String text, String hint, List options, long textColor, long placeholderColor,
        long cursorColor, long selectionColor, t0.j_2 textStyle, boolean singleLine,
        d4.a_2 onDone, RailStyle modifier, d4.c_2 onValueChange,
        d4.a_2 onClick, int flags, int extra
    ) {
        this.text = text;
        this.hint = hint;
        this.options = options;
        this.textColor = textColor;
        this.placeholderColor = placeholderColor;
        this.cursorColor = cursorColor;
        this.selectionColor = selectionColor;
        this.textStyle = textStyle;
        this.singleLine = singleLine;
        this.onDone = onDone;
        this.modifier = modifier;
        this.onValueChange = onValueChange;
        this.onClick = onClick;
        this.flags = flags;
        this.extra = extra;
    }

    @Override
    public final Object f(Object composerValue, Object changedValue) {
        K.p_2 composer = (K.p_2) composerValue;
        ((Integer) changedValue).getClass();
        // flags | 1 always sets the lowest bit before K.d_2.Z: flags 6 becomes 7, while flags 7
        // stays 7. The incoming changedValue only has to pass its Integer cast.
        int changed = K.d_2.Z(flags | 1);
        RailComposables.textField(
            text, hint, options, textColor, placeholderColor, cursorColor, selectionColor,
            textStyle, singleLine, onDone, modifier, onValueChange, onClick, composer, changed, extra
        );
        return Q3.o_2.a;
    }
}
