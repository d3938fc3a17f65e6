// Moved unchanged from ViewAttachListener.java: kinds 1-4 and the default of the merged class, copies of
// appcompat/Compose internals (popup observers, accessibility delegate, view disposal) that no app code
// creates. Not compiled.
package app.playback2;

import android.view.ViewParent;
import android.view.ViewTreeObserver;
import android.view.accessibility.AccessibilityManager;
import com.quaratix.tv.R;
import h1.H_2;
import java.util.Iterator;
import n4.t0_2;
import w0.E_2;

/**
 * Attach-state callbacks that act on target according to kind. Kinds 1 and 2 and the default
 * remove this listener on detach, so each fires once.
 */
final class ViewAttachListenerLibraryKinds {
    void onViewAttachedToWindow(View v) {
        switch (kind) {
            // On attach, only kind 3 acts: it registers the two accessibility listeners that its
            // detach removes. Every other kind does nothing.
            case 1: // Kind 1
            case 2: // Kind 2
                break;
            case 3: // Kind 3
                E_2 delegate = (E_2) target;
                AccessibilityManager acm1 = delegate.g;
                acm1.addAccessibilityStateChangeListener(delegate.i_2);
                acm1.addTouchExplorationStateChangeListener(delegate.j);
                break;
            default:
                break;
        }
    }

    void onViewDetachedFromWindow(View v) {
        switch (kind) {
            case 1: { // Kind 1
                k.f_2 obs1 = (k.f_2) target;
                ViewTreeObserver vto1 = obs1.D;
                // A ViewTreeObserver that is no longer alive throws when used, so a dead stored
                // observer is first replaced by the view's current one. Only then is the layout
                // listener removed. A null observer skips the removal, but the listener still
                // detaches itself.
                if (vto1 != null) {
                    if (!vto1.isAlive()) {
                        obs1.D = v.getViewTreeObserver();
                    }
                    obs1.D.removeGlobalOnLayoutListener(obs1.o);
                }
                v.removeOnAttachStateChangeListener(this);
                break;
            }
            case 2: { // Kind 2
                k.r_2 obs2 = (k.r_2) target;
                ViewTreeObserver vto2 = obs2.u;
                // Same steps as kind 1, using fields u and o.
                if (vto2 != null) {
                    if (!vto2.isAlive()) {
                        obs2.u = v.getViewTreeObserver();
                    }
                    obs2.u.removeGlobalOnLayoutListener(obs2.o);
                }
                v.removeOnAttachStateChangeListener(this);
                break;
            }
            case 3: { // Kind 3
                E_2 delegate2 = (E_2) target;
                // Kind 3 also removes any pending callback K from l before unregistering the
                // listeners added on attach.
                delegate2.l.removeCallbacks(delegate2.K);
                AccessibilityManager acm2 = delegate2.g;
                acm2.removeAccessibilityStateChangeListener(delegate2.i_2);
                acm2.removeTouchExplorationStateChangeListener(delegate2.j);
                break;
            }
            case 4: { // Kind 4
                w0.a_2 composeView = (w0.a_2) target;
                ViewParent root5 = composeView.getParent();
                boolean anyNested1 = false;
                // Walk up the parent chain looking for an ancestor whose tag is Boolean.TRUE.
                Iterator it5 = l4.k_2.S(root5, H_2.o).iterator();
                do {
                    Iterator itA = it5;
                    if (!itA.hasNext()) break;
                    Object viewA = itA.next();
                    if (viewA instanceof View) {
                        View va = (View) viewA;
                        e4.j_2.e(va, "<this>");
                        Object tagObj = va.getTag(R.id.compose_view_saveable_id_tag);
                        // A missing tag, or one that is not a Boolean, counts as false.
                        boolean isSaveable = (tagObj instanceof Boolean ? (Boolean) tagObj : null) != null ? ((Boolean) tagObj).booleanValue() : false;
                        if (isSaveable) {
                            it5 = itA;
                            anyNested1 = true;
                            break;
                        }
                        it5 = itA;
                    }
                } while (true);
                // c() runs only when no ancestor carries a true tag; one true ancestor is enough
                // to skip it.
                if (!anyNested1) composeView.c();
                break;
            }
            default:
                // Any other kind detaches once: the listener removes itself before target's c
                // receives null.
                v.removeOnAttachStateChangeListener(this);
                ((t0_2) target).c(null);
                break;
        }
    }
}
