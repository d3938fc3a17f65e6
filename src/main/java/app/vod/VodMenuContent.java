/*
 * Holds the eleven content values plus the change and default bits of one n0.c_2.f call, so the
 * call can be replayed. f takes the composer as its first argument, ignores the second, re-issues
 * the call with the stored values, and returns Q3.o_2.a.
 */
package app.vod;

import java.util.List;

public final class VodMenuContent implements d4.e_2 {
    public final String text;
    public final String secondText;
    public final String thirdText;
    public final boolean flag;
    public final String fourthText;
    public final List list;
    public final long value;
    public final String fifthText;
    public final String sixthText;
    public final d4.a_2 onAction;
    public final d4.c_2 onResult;
    public final int changed;
    public final int defaults;

    public VodMenuContent(String text, String secondText, String thirdText, boolean flag, String fourthText, List list, long value, String fifthText, String sixthText, d4.a_2 onAction, d4.c_2 onResult, int changed, int defaults) {
        this.text = text;
        this.secondText = secondText;
        this.thirdText = thirdText;
        this.flag = flag;
        this.fourthText = fourthText;
        this.list = list;
        this.value = value;
        this.fifthText = fifthText;
        this.sixthText = sixthText;
        this.onAction = onAction;
        this.onResult = onResult;
        this.changed = changed;
        this.defaults = defaults;
    }

    @Override
    public final Object f(Object obj, Object obj2) {
        // changed has bit 0 forced on before K.d_2.Z, while defaults goes through K.d_2.Z as
        // stored.
        n0.c_2.f(this.text, this.secondText, this.thirdText, this.flag, this.fourthText, this.list, this.value, this.fifthText, this.sixthText, this.onAction, this.onResult, (K.p_2) obj, K.d_2.Z(this.changed | 1), K.d_2.Z(this.defaults));
        return Q3.o_2.a;
    }
}
