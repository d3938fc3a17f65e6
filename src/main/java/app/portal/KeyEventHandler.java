/*
 * Handles two kinds of callback, chosen by classId. Variant 0 takes a number and either triggers
 * the card requester at that index or writes the number into the holder in meta1. Every other
 * variant takes a key event and returns whether it consumed it.
 */
package app.portal;

import android.view.KeyEvent;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import java.util.Collection;
import java.util.Iterator;
import java.util.List;

public final class KeyEventHandler implements Function1 {
    public final int classId;
    public final Object arg;
    public final Object meta;
    public final Object meta1;

    public KeyEventHandler(Object obj, Object obj2, Object obj3, int i3) {
        this.classId = i3;
        this.arg = obj;
        this.meta = obj2;
        this.meta1 = obj3;
    }

    @Override
    public final Object invoke(Object p0) {
        switch (this.classId) {
            case 0: {
                int iIntValue = ((Number) p0).intValue();
                Object pages = ((y.v) this.arg).h().j;
                // If the collection is empty, the number goes straight to meta1. Otherwise the
                // loop looks for an element whose a field equals the number.
                if (((Collection) pages).isEmpty()) {
                    ((K.a0_2) this.meta1).setValue(iIntValue);
                } else {
                    Iterator it = ((Iterable) pages).iterator();
                    while (true) {
                        if (!it.hasNext()) {
                            ((K.a0_2) this.meta1).setValue(iIntValue);
                            break;
                        }
                        if (((y.p_2) it.next()).a == iIntValue) {
                            ((PortalItemRequesters) ((List) this.meta).get(iIntValue)).card.b();
                            break;
                        }
                    }
                }
                return Unit.INSTANCE;
            }
            default: {
                KeyEvent event = ((n0.b_2) p0).a;
                boolean handled;
                // Only key-up of the two confirm keys is handled here
                if (n0.c_2.M(event) == 2 && (n0.a_2.a(b3.g_2.e(event.getKeyCode()), n0.a_2.g)
                        || n0.a_2.a(b3.g_2.e(event.getKeyCode()), n0.a_2.i))) {
                    // If arg's g is null, the no-argument callback in meta runs. Otherwise the
                    // string is converted and passed to the one-argument callback in meta1.
                    Object pending = ((Q3.g_2) this.arg).g;
                    if (pending == null) {
                        ((Function0) this.meta).invoke();
                    } else {
                        ((Function1) this.meta1).invoke(A1.j_2.q((String) pending));
                    }
                    handled = true;
                } else {
                    handled = false;
                }
                // Any other key or action returns false, so the caller treats the event as not
                // consumed.
                return handled;
            }
        }
    }
}
