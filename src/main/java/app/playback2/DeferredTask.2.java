// Moved unchanged from DeferredTask.java: kinds 1-8 of the merged class, copies of library internals
// (RecyclerView, appcompat, Compose, OkHttp) that no app code posts. Not compiled.
package app.playback2;

import android.animation.ValueAnimator;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.animation.AnimationUtils;
import android.view.inputmethod.InputMethodManager;
import androidx.appcompat.widget.ActionMenuView;
import androidx.appcompat.widget.SearchView;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;
import h1.C_2;
import java.lang.reflect.Field;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.logging.Level;
import l.P_2;

/**
 * Runs one of several jobs on target, chosen by taskType. The runnable field wraps run, so kinds
 * 7, 8 and the default can post, remove or resubmit this same object.
 */
final class DeferredTaskLibraryKinds {
    int taskType;
    Object target;
    private final Runnable runnable = this::run;

    void run() {
        switch (this.taskType) {
            case 1:
                M2.l_2 fadeState = (M2.l_2) this.target;
                ValueAnimator valueAnimator = fadeState.z;
                int state = fadeState.A;
                // Kind 1: state 1 cancels the running animator first, and state 2 goes on without
                // cancelling. Any other state returns untouched. Both handled states then set A to
                // 3 and animate from the current animated value down to 0 over 500 ms.
                if (state != 1) {
                    if (state != 2) {
                        return;
                    }
                } else {
                    valueAnimator.cancel();
                }
                fadeState.A = 3;
                valueAnimator.setFloatValues(((Float) valueAnimator.getAnimatedValue()).floatValue(), 0.0f);
                valueAnimator.setDuration(500L);
                valueAnimator.start();
                return;
            case 2:
                ((StaggeredGridLayoutManager) this.target).t0();
                return;
            case 3:
                ((V1.m_2) this.target).g();
                return;
            case 4:
                P_2 view = (P_2) this.target;
                view.r = null;
                view.drawableStateChanged();
                return;
            case 5:
                SearchView.SearchAutoComplete searchAutoComplete = (SearchView.SearchAutoComplete) this.target;
                // The keyboard is shown only while flag l is set, and clearing the flag makes each
                // request a one-shot.
                if (searchAutoComplete.l) {
                    Object systemService = searchAutoComplete.getContext().getSystemService("input_method");
                    ((InputMethodManager) systemService).showSoftInput(searchAutoComplete, 0);
                    searchAutoComplete.l = false;
                    return;
                }
                return;
            case 6:
                // Kind 6 stops quietly when the menu view or its presenter is still null.
                ActionMenuView actionMenuView = ((Toolbar) this.target).g_3;
                if (actionMenuView == null) {
                    return;
                }
                l.i presenter = actionMenuView.y;
                if (presenter == null) {
                    return;
                }
                presenter.k();
                return;
            case 7:
                m1.e_2 flingHelper = (m1.e_2) this.target;
                final P_2 targetView = flingHelper.i;
                m1.a_2 flingCurve = flingHelper.g;
                // Kind 7 does nothing once u is false. The first run after s is set puts
                // flingCurve's e and f at the current animation time, g at -1 and h at 0.5.
                if (flingHelper.u) {
                    if (flingHelper.s) {
                        flingHelper.s = false;
                        long currentAnimationTimeMillis = AnimationUtils.currentAnimationTimeMillis();
                        flingCurve.e = currentAnimationTimeMillis;
                        flingCurve.g = -1L;
                        flingCurve.f = currentAnimationTimeMillis;
                        flingCurve.h = 0.5f;
                    }
                    // The run ends and u is cleared once a positive g plus i has passed, or when
                    // e() returns false; neither exit reposts.
                    if (flingCurve.g > 0 && AnimationUtils.currentAnimationTimeMillis() > flingCurve.g + flingCurve.i) {
                        flingHelper.u = false;
                        return;
                    } else if (!flingHelper.e()) {
                        flingHelper.u = false;
                        return;
                    } else {
                        // When t is set, a single ACTION_CANCEL event (action 3) is sent to
                        // targetView before scrolling, and t is cleared.
                        if (flingHelper.t) {
                            flingHelper.t = false;
                            long uptimeMillis = SystemClock.uptimeMillis();
                            MotionEvent obtain = MotionEvent.obtain(uptimeMillis, uptimeMillis, 3, 0.0f, 0.0f, 0);
                            targetView.onTouchEvent(obtain);
                            obtain.recycle();
                        }
                        if (flingCurve.f == 0) {
                            throw new RuntimeException("Cannot compute scroll delta before calling start()");
                        }
                        long currentAnimationTimeMillis2 = AnimationUtils.currentAnimationTimeMillis();
                        float value = flingCurve.a(currentAnimationTimeMillis2);
                        long elapsed = currentAnimationTimeMillis2 - flingCurve.f;
                        flingCurve.f = currentAnimationTimeMillis2;
                        // The factor 4v(1-v) peaks at v = 0.5, where f equals elapsed. At that
                        // peak, 16 ms gives f = 16, and delta is flingCurve.d times 16, truncated
                        // to int. At v = 0 or 1 the step is 0.
                        float f = elapsed * ((((-4.0f) * value) * value) + (4.0f * value));
                        int delta = (int) (flingCurve.d * f);
                        flingHelper.w.scrollListBy(delta);
                        // static read kept for class initialization
                        Field field = C_2.a;
                        // Reposting on the next animation frame repeats this kind every frame
                        // until one of the exits above clears u.
                        targetView.postOnAnimation(runnable);
                        return;
                    }
                } else {
                    return;
                }
            case 8:
                w0.u_2 touchHandler = (w0.u_2) this.target;
                // Kind 8 first drops any earlier posting of this runnable, so only the current run
                // acts.
                touchHandler.removeCallbacks(runnable);
                MotionEvent motionEvent = touchHandler.t0_3;
                if (motionEvent != null) {
                    // Tool type 3 is a mouse in MotionEvent. A mouse's hover exit (10) or up (1),
                    // or an up from any other tool, ends the run without calling H.
                    boolean isMouse = motionEvent.getToolType(0) == 3;
                    int action = motionEvent.getActionMasked();
                    if (isMouse) {
                        if (action == 10 || action == 1) {
                            return;
                        }
                    } else if (action == 1) {
                        return;
                    }
                    w0.u_2 touchHandler2 = (w0.u_2) this.target;
                    // H receives the last event, along with u0 and false. The second argument is 7
                    // when the action is hover move or hover enter (7 or 9), and 2 otherwise.
                    touchHandler2.H(motionEvent, action == 7 || action == 9 ? 7 : 2, touchHandler2.u0, false);
                    return;
                }
                return;
            default:
                // The default drains target's tasks. Each c() call happens under the runner's
                // lock, and a null task ends the loop.
                while (true) {
                    z4.a_2 task;
                    z4.c_2 runner = (z4.c_2) this.target;
                    synchronized (runner) {
                        task = runner.c();
                    }
                    if (task == null) {
                        return;
                    }
                    z4.b_2 queue = task.c;
                    z4.c_2 runner2 = (z4.c_2) this.target;
                    boolean isLoggable = z4.c_2.i.isLoggable(Level.FINE);
                    long startNanos = -1;
                    // The start time and the starting, failed and finished logs are taken only
                    // when FINE logging is enabled on i.
                    if (isLoggable) {
                        startNanos = System.nanoTime();
                        a1.l_2.g(task, queue, "starting");
                    }
                    // If a task throws, this runnable is resubmitted to the executor in a.g before
                    // the throwable propagates, so the remaining tasks keep being drained on the
                    // pool.
                    try {
                        z4.c_2.a(runner2, task);
                    } catch (Throwable throwable) {
                        try {
                            ((ThreadPoolExecutor) runner2.a.g).execute(runnable);
                            throw throwable;
                        } finally {
                            if (isLoggable) {
                                a1.l_2.g(task, queue, "failed a run in " + a1.l_2.w(System.nanoTime() - startNanos));
                            }
                        }
                    }
                    if (isLoggable) {
                        a1.l_2.g(task, queue, "finished run in " + a1.l_2.w(System.nanoTime() - startNanos));
                    }
                }
        }
    }
}
