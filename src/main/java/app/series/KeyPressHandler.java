package app.series;

import android.view.KeyEvent;

public final class KeyPressHandler implements d4.c_2 {
    public final int kind;
    public Object target;

    /**
     * Builds kind 1 with target left null until assigned. Until then its branch does nothing.
     */
    public KeyPressHandler() {
        this.kind = 1;
    }

    @Override
    public final Object a(Object obj) {
        switch (this.kind) {
            case 0:
                KeyEvent event = ((n0.b_2) obj).a;
                e4.j_2.e(event, "event");
                // Only events for which n0.c_2.M returns 2 and whose key is d are consumed.
                if (n0.c_2.M(event) != 2 || !n0.a_2.a(b3.g_2.e(event.getKeyCode()), n0.a_2.d)) {
                    return Boolean.FALSE;
                }
                try {
                    ((b0.p_2) this.target).b();
                    return Boolean.TRUE;
                } catch (IllegalStateException ignored) {
                    // Focus could not be requested; the event is left unconsumed.
                    return Boolean.FALSE;
                }
            default:
                // obj must be a non-null Boolean, because unboxing fails on null.
                boolean booleanValue = (Boolean) obj;
                p0.t_2 holder = (p0.t_2) this.target;
                if (holder != null) {
                    holder.i = booleanValue;
                }
                return Q3.o_2.a;
        }
    }

    public KeyPressHandler(b0.p_2 focusRequester) {
        this.kind = 0;
        this.target = focusRequester;
    }
}
