/*
 * Applies one stored b0.p_2 requester to a b0.k_2 focus-properties receiver, with the method
 * chosen by variant, and returns Q3.o_2.a. Variant 0 calls b. Variants 1, 2 and 4 call g. Variant
 * 3 calls a. These first five pass the requester even when it is null. Variants 5 and the default
 * call a, and variant 6 calls g, but only for a non-null requester, so a null requester makes
 * those three leave the receiver untouched.
 */
package app.portal;

public final class FocusRequesterAction implements d4.c_2 {

    public final b0.p_2 focusRequester;

    public final int variant;

    public FocusRequesterAction(b0.p_2 focusRequester, int variant) {
        this.variant = variant;
        this.focusRequester = focusRequester;
    }

    @Override
    public final Object a(Object obj) {
        int variant = this.variant;
        b0.k_2 focusProperties = (b0.k_2) obj;
        switch (variant) {
            case 0:
                e4.j_2.e(focusProperties, "$this$focusProperties");
                // Variants 0 to 4 make their call without a null check, so whatever the
                // constructor received is passed through.
                focusProperties.b(this.focusRequester);
                break;
            case 1:
                e4.j_2.e(focusProperties, "$this$focusProperties");
                focusProperties.g(this.focusRequester);
                break;
            case 2:
                e4.j_2.e(focusProperties, "$this$focusProperties");
                focusProperties.g(this.focusRequester);
                break;
            case 3:
                e4.j_2.e(focusProperties, "$this$focusProperties");
                focusProperties.a(this.focusRequester);
                break;
            case 4:
                e4.j_2.e(focusProperties, "$this$focusProperties");
                focusProperties.g(this.focusRequester);
                break;
            case 5:
                e4.j_2.e(focusProperties, "$this$focusProperties");
                b0.p_2 requester = this.focusRequester;
                if (requester != null) {
                    // Variants 5 and 6 and the default guard against null, so a requester that is
                    // not yet available is skipped and not forwarded.
                    focusProperties.a(requester);
                }
                break;
            case 6:
                e4.j_2.e(focusProperties, "$this$focusProperties");
                b0.p_2 requester2 = this.focusRequester;
                if (requester2 != null) {
                    focusProperties.g(requester2);
                }
                break;
            default:
                e4.j_2.e(focusProperties, "$this$focusProperties");
                b0.p_2 requester3 = this.focusRequester;
                if (requester3 != null) {
                    focusProperties.a(requester3);
                }
                break;
        }
        return Q3.o_2.a;
    }
}
