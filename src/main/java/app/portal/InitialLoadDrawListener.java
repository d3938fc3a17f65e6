/*
 * Waits for a view's first draw, then schedules a PlayerDelayedStart for the initial-load activity
 * on that view. The Ref holders are shared with whoever created the listener.
 */
package app.portal;

import android.view.View;
import android.view.ViewTreeObserver;

import com.quaratix.tv.login.LiveTvInitialLoadActivity;

import app.playback2.PlayerDelayedStart;

import kotlin.jvm.internal.Ref.BooleanRef;
import kotlin.jvm.internal.Ref.ObjectRef;

public final class InitialLoadDrawListener implements ViewTreeObserver.OnDrawListener {

    public final BooleanRef loadState;
    public final View targetView;
    public final ObjectRef onReady;
    public final LiveTvInitialLoadActivity activity;

    public InitialLoadDrawListener(BooleanRef loadState, View targetView, ObjectRef onReady, LiveTvInitialLoadActivity activity) {
        this.loadState = loadState;
        this.targetView = targetView;
        this.onReady = onReady;
        this.activity = activity;
    }

    // Posts the delayed start only on the first draw.
    @Override
    public final void onDraw() {
        int loadFlag = LiveTvInitialLoadActivity.LOAD_FLAG_NONE;
        if (this.loadState.element) {
            return;
        }
        // The shared flag is set before posting, which makes every later draw return at once. post
        // defers the start until after the current draw pass, so it does not run inside onDraw.
        this.loadState.element = true;
        View targetView = this.targetView;
        ObjectRef onReady = this.onReady;
        LiveTvInitialLoadActivity activity = this.activity;
        targetView.post(new PlayerDelayedStart(targetView, onReady, activity, 1));
    }
}
