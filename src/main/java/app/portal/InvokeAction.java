package app.portal;

/**
 * Calls b on the captured requester. Every variant does the same thing, and a null requester
 * throws NullPointerException.
 */
public final class InvokeAction implements d4.a_2 {

    public final int variant;

    public final b0.p_2 focusRequester;

    public InvokeAction(b0.p_2 focusRequester, int variant) {
        this.variant = variant;
        this.focusRequester = focusRequester;
    }

    @Override
    public final Object b() {
        switch (this.variant) {
            case 0:
                this.focusRequester.b();
                return Q3.o_2.a;
            case 1:
                this.focusRequester.b();
                return Q3.o_2.a;
            case 2:
                this.focusRequester.b();
                return Q3.o_2.a;
            default:
                this.focusRequester.b();
                return Q3.o_2.a;
        }
    }
}
