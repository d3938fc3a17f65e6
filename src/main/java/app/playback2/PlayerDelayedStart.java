package app.playback2;

import android.view.View;
import android.view.ViewTreeObserver;

import com.quaratix.tv.login.LiveTvInitialLoadActivity;

import kotlin.jvm.internal.Ref.ObjectRef;

/**
 * A start posted to run after the current frame. Kind 1 (the initial-load screen's first draw):
 * removes the one-shot draw listener held in the ref and starts the initial load.
 */
public final class PlayerDelayedStart implements Runnable {
    public final Object first;
    public final Object second;
    public final Object third;
    public final int kind;

    public PlayerDelayedStart(Object first, Object second, Object third, int kind) {
        this.first = first;
        this.second = second;
        this.third = third;
        this.kind = kind;
    }

    @Override
    public void run() {
        if (kind == 1) {
            View view = (View) first;
            ViewTreeObserver.OnDrawListener listener = (ViewTreeObserver.OnDrawListener) ((ObjectRef) second).element;
            ViewTreeObserver observer = view.getViewTreeObserver();
            if (listener != null && observer.isAlive()) {
                observer.removeOnDrawListener(listener);
            }
            ((LiveTvInitialLoadActivity) third).startInitialLoad();
        }
    }
}
