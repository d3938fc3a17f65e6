package app.portal;

public final class InputCallbackLambda implements d4.c_2 {
    // 0: text input without line breaks, 1: focus state as Boolean
    public final int kind;
    public final d4.c_2 callback;

    public InputCallbackLambda(d4.c_2 callback, int kind) {
        this.kind = kind;
        this.callback = callback;
    }

    @Override
    public final Object a(Object obj) {
        switch (this.kind) {
            case 0:
                String input = (String) obj;
                e4.j_2.e(input, "input");
                // Both "\n" and "\r" are passed, so CRLF and lone CR line breaks are handled, not
                // just LF.
                String newValue = m4.o_2.a0(m4.o_2.a0(input, "\n", ""), "\r", "");
                this.callback.a(newValue);
                return Q3.o_2.a;
            default:
                b0.s_2 it = (b0.s_2) obj;
                e4.j_2.e(it, "it");
                // Forwards focus gain and focus loss alike.
                this.callback.a(Boolean.valueOf(it.b()));
                return Q3.o_2.a;
        }
    }
}
