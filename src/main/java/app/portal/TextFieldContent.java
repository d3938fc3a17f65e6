/*
 * Holds every argument of one text-field call and passes them unchanged to E4.d_2.i each time it
 * is invoked with a composer, so the call can be repeated with identical inputs.
 */
package app.portal;

public final class TextFieldContent implements d4.e_2 {
    public final String label;
    public final d4.c_2 onValueChange;
    public final String hint;
    public final int minLines;
    public final int maxLines;
    public final W.o_2 modifier;
    public final b0.p_2 focusRequester;
    public final d4.a_2 onDone;
    public final d4.a_2 onCancel;
    public final K0.H_2 textStyle;
    public final int changed;
    public final int flags;

    public TextFieldContent(String label, d4.c_2 onValueChange, String hint, int minLines, int maxLines, W.o_2 modifier, b0.p_2 focusRequester, d4.a_2 onDone, d4.a_2 onCancel, K0.H_2 textStyle, int changed, int flags) {
        this.label = label;
        this.onValueChange = onValueChange;
        this.hint = hint;
        this.minLines = minLines;
        this.maxLines = maxLines;
        this.modifier = modifier;
        this.focusRequester = focusRequester;
        this.onDone = onDone;
        this.onCancel = onCancel;
        this.textStyle = textStyle;
        this.changed = changed;
        this.flags = flags;
    }

    @Override
    public final Object f(Object obj, Object obj2) {
        K.p_2 composer = (K.p_2) obj;
        ((Integer) obj2).getClass();
        // The lowest bit is forced on before K.d_2.Z, so changed 6 becomes 7 and 7 stays 7. flags
        // is passed through untouched.
        E4.d_2.i(this.label, this.onValueChange, this.hint, this.minLines, this.maxLines, this.modifier, this.focusRequester, this.onDone, this.onCancel, this.textStyle, composer, K.d_2.Z(this.changed | 1), this.flags);
        return Q3.o_2.a;
    }
}
