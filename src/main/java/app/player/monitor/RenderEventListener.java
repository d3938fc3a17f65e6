package app.player.monitor;

import F1.I_2;
import analytics.AnalyticsEventSnapshot;
import analytics.AnalyticsListener;
import app.xtream.CallbackAdapter;

import android.util.Log;

import internal.Intrinsics;
import internal.LongRef;

public final class RenderEventListener implements AnalyticsListener {
    public final CallbackAdapter alertSink;
    public final LongRef lastFrameMs;
    public final I_2 player;

    public RenderEventListener(LongRef longRef, I_2 exoPlayerImpl, CallbackAdapter callbackAdapter) {
        this.lastFrameMs = longRef;
        this.player = exoPlayerImpl;
        this.alertSink = callbackAdapter;
    }

    /**
     * Counts as a fresh frame only when i is positive. Zero or negative leaves the timestamp
     * unchanged.
     */
    @Override
    public final void n(AnalyticsEventSnapshot analyticsEventSnapshot, int i) {
        if (i > 0) {
            this.lastFrameMs.element = System.currentTimeMillis();
        }
    }

    /**
     * Every call refreshes lastFrameMs and emits FRAME_SEEN_AGAIN, with no throttling between
     * calls.
     */
    @Override
    public final void d(AnalyticsEventSnapshot analyticsEventSnapshot, Object obj, long j) {
        Intrinsics.checkNotNullParameter(obj, "output");
        this.lastFrameMs.element = System.currentTimeMillis();
        Log.d("QSAI_PLAYER", "SIGNAL -> frame_seen_again player=" + this.player.hashCode() + " renderTimeMs=" + j);
        this.alertSink.invoke(PlaybackAlert.FRAME_SEEN_AGAIN);
    }
}
