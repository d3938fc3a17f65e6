/*
 * Records when video frames render and reports that a frame was drawn again. lastFrameMs is a
 * mutable holder received from the creator, so every write here is visible to any other code
 * holding the same Ref. onRenderedFirstFrame stamps that holder with the wall-clock time, logs the
 * render time and then sends FRAME_SEEN_AGAIN to the alert sink. n only stamps the holder and
 * sends no alert.
 */
package app.player.monitor;

import androidx.media3.exoplayer.ExoPlayer;
import androidx.media3.exoplayer.analytics.AnalyticsListener;
import app.xtream.CallbackAdapter;

import android.util.Log;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref;

public final class RenderEventListener implements AnalyticsListener {
    public final CallbackAdapter alertSink;
    public final Ref.LongRef lastFrameMs;
    public final ExoPlayer player;

    public RenderEventListener(Ref.LongRef longRef, ExoPlayer exoPlayerImpl, CallbackAdapter callbackAdapter) {
        this.lastFrameMs = longRef;
        this.player = exoPlayerImpl;
        this.alertSink = callbackAdapter;
    }

    /**
     * A count of zero or less leaves the stored time unchanged, so only a positive count counts as
     * fresh video output.
     */
    public final void n(AnalyticsListener.EventTime analyticsEventSnapshot, int i) {
        if (i > 0) {
            this.lastFrameMs.element = System.currentTimeMillis();
        }
    }

    @Override
    public final void onRenderedFirstFrame(AnalyticsListener.EventTime analyticsEventSnapshot, Object obj, long j) {
        // A null output throws here, before the timestamp or the alert sink is touched.
        Intrinsics.checkNotNullParameter(obj, "output");
        this.lastFrameMs.element = System.currentTimeMillis();
        Log.d("QSAI_PLAYER", "SIGNAL -> frame_seen_again player=" + this.player.hashCode() + " renderTimeMs=" + j);
        this.alertSink.invoke(PlaybackAlert.FRAME_SEEN_AGAIN);
    }
}
