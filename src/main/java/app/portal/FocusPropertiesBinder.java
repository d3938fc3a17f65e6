/*
 * Applies up to two stored b0.p_2 requesters to a focus-properties receiver of type b0.k_2 through
 * its single-letter methods, with the pairing chosen by variant. Each call first passes the
 * receiver and its label to e4.j_2.e, then makes the variant's calls, then returns Q3.o_2.a.
 * Variants 0, 2 and the default skip a null requester. Variant 1 passes both values through even
 * when they are null.
 */
package app.portal;

public final class FocusPropertiesBinder implements d4.c_2 {

    public final b0.p_2 firstRequester;
    public final b0.p_2 secondRequester;

    public final int variant;

    public FocusPropertiesBinder(b0.p_2 firstRequester, b0.p_2 secondRequester, int variant) {
        this.variant = variant;
        this.firstRequester = firstRequester;
        this.secondRequester = secondRequester;
    }

    @Override
    public final Object a(Object obj) {
        int variant = this.variant;
        b0.k_2 focusProperties = (b0.k_2) obj;
        switch (variant) {
            case 0:
                e4.j_2.e(focusProperties, "$this$focusProperties");
                b0.p_2 first = this.firstRequester;
                if (first != null) {
                    // Variant 0 sends the first requester to f and the second to b, each only when
                    // it is non-null.
                    focusProperties.f(first);
                }
                b0.p_2 second = this.secondRequester;
                if (second != null) {
                    focusProperties.b(second);
                }
                return Q3.o_2.a;
            case 1:
                e4.j_2.e(focusProperties, "$this$focusProperties");
                b0.p_2 first2 = this.firstRequester;
                // Unlike the other branches, variant 1 has no null checks, so a null requester
                // reaches f or a as null.
                focusProperties.f(first2);
                focusProperties.a(this.secondRequester);
                return Q3.o_2.a;
            case 2:
                e4.j_2.e(focusProperties, "$this$focusProperties");
                b0.p_2 first3 = this.firstRequester;
                if (first3 != null) {
                    // Variant 2 sends the first requester to a and the second to g; the default
                    // branch below makes the same calls.
                    focusProperties.a(first3);
                }
                b0.p_2 second3 = this.secondRequester;
                if (second3 != null) {
                    focusProperties.g(second3);
                }
                return Q3.o_2.a;
            default:
                e4.j_2.e(focusProperties, "$this$focusProperties");
                b0.p_2 first4 = this.firstRequester;
                if (first4 != null) {
                    focusProperties.a(first4);
                }
                b0.p_2 second4 = this.secondRequester;
                if (second4 != null) {
                    focusProperties.g(second4);
                }
                return Q3.o_2.a;
        }
    }
}
