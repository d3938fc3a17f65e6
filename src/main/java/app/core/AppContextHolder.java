package app.core;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import androidx.media3.exoplayer.ExoPlayer;

import app.player.monitor.RenderEventListener;
import app.player.monitor.StallWatchdog;
import app.player.monitor.TrackSelectionListener;
import app.xtream.CallbackAdapter;

import app.channels.CategoryRepository;
import com.quaratix.tv.QsaiApp;

import kotlin.jvm.internal.Ref;

/**
 * The application context, for code that has no Context of its own (the Xtream repository's URL
 * store); and the shared player's stall watch.
 */
public final class AppContextHolder {
    private AppContextHolder() {
    }

    public static Context getContext() {
        return QsaiApp.appContext;
    }

    /**
     * Registers the stall watch on a new shared player: the track/buffering listener and the frame
     * listener feed the shared clocks, and the watchdog checks them every second on the main
     * thread, raising its alerts through alertSink.
     */
    public static void register(ExoPlayer player, CallbackAdapter alertSink) {
        long now = System.currentTimeMillis();
        Ref.LongRef lastSampleMs = new Ref.LongRef();
        Ref.LongRef lastPositionMs = new Ref.LongRef();
        lastPositionMs.element = -1L;
        Ref.LongRef lastMovedMs = new Ref.LongRef();
        lastMovedMs.element = now;
        Ref.LongRef bufferingStartMs = new Ref.LongRef();
        bufferingStartMs.element = -1L;
        Ref.LongRef lastBufferLogMs = new Ref.LongRef();
        Ref.LongRef lastVideoAdvanceMs = new Ref.LongRef();
        lastVideoAdvanceMs.element = now;
        Ref.BooleanRef videoTrackActive = new Ref.BooleanRef();
        player.addListener(new TrackSelectionListener(bufferingStartMs, lastVideoAdvanceMs, videoTrackActive));
        player.addAnalyticsListener(new RenderEventListener(lastVideoAdvanceMs, player, alertSink));
        Handler handler = new Handler(Looper.getMainLooper());
        handler.postDelayed(new StallWatchdog(player, lastSampleMs, lastPositionMs, lastMovedMs, bufferingStartMs,
                lastBufferLogMs, alertSink, lastVideoAdvanceMs, videoTrackActive, handler), 1000L);
    }

    /**
     * The one live-TV channel store the live-TV screens share, so a view model created again finds
     * the categories, country and channel of the one before it.
     */
    private static final CategoryRepository portalRepository = new CategoryRepository();

    public static CategoryRepository getPortalRepository() {
        return portalRepository;
    }
}
