/*
 * Logs renderer, decoder and frame events for one ExoPlayer. Each line is stamped with the
 * player's identity string, the session number and the current URL, all read from
 * LivePlaybackController statics, and most lines also carry the fullscreen flag. Most callbacks
 * log on every call under QSAI_RENDERER with an uptimeMillis stamp. The four decoder-init and
 * input-format callbacks instead write one ZAP_TRACE line under QSAI_PLAYER while their flag is
 * clear, set the flag, and time themselves against elapsedRealtime. Three handlers also write
 * shared state back: first frame after a fullscreen attach, last video progress time, and last
 * underrun value and URL.
 */
package app.playback2;

import androidx.media3.common.Format;
import androidx.media3.exoplayer.DecoderCounters;
import androidx.media3.exoplayer.DecoderReuseEvaluation;
import androidx.media3.exoplayer.ExoPlayer;
import androidx.media3.exoplayer.analytics.AnalyticsListener;

import android.os.SystemClock;
import android.util.Log;

import androidx.media3.ui.PlayerView;

import java.lang.ref.Reference;

/**
 * Writes renderer events from AnalyticsListener callbacks to the log, adding the shared state held in
 * LivePlaybackController statics; renderer lines use the QSAI_RENDERER tag.
 */
public final class RendererEventLogger implements AnalyticsListener {
    /**
     * Used only to build the player identity text in each line; no callback reads its EventTime
     * argument.
     */
    public final ExoPlayer player;

    public RendererEventLogger(ExoPlayer player) {
        this.player = player;
    }

    @Override
    public final void onSurfaceSizeChanged(AnalyticsListener.EventTime analyticsEventSnapshot, int width, int height) {
        LivePlaybackController controller = LivePlaybackController.INSTANCE;
        String identityString = LivePlaybackController.identityString(this.player);
        boolean fullscreenActive = LivePlaybackController.fullscreenActive;
        int sessionId = LivePlaybackController.sessionId;
        // The reference may be null or its view already cleared; in both cases describeView
        // receives null.
        Reference<PlayerView> weakReference = LivePlaybackController.fullscreenViewRef;
        String describeView = LivePlaybackController.describeView(weakReference != null ? weakReference.get() : null);
        String currentPlaybackUrlValue = LivePlaybackController.currentPlaybackUrl;
        // uptimeMillis stops during deep sleep, so these stamps share a clock with the fullscreen
        // first-frame timing below but not with the elapsedRealtime values in the ZAP_TRACE lines.
        long uptimeMillis = SystemClock.uptimeMillis();
        StringBuilder sb = new StringBuilder("SURFACE_SIZE_CHANGED ");
        sb.append(width);
        sb.append("x");
        sb.append(height);
        sb.append(" player=");
        sb.append(identityString);
        sb.append(" fullscreenActive=");
        sb.append(fullscreenActive);
        sb.append(" session=");
        sb.append(sessionId);
        sb.append(" fsView=");
        sb.append(describeView);
        sb.append(" url=");
        sb.append(currentPlaybackUrlValue);
        sb.append(" uptime=");
        sb.append(uptimeMillis);
        Log.w("QSAI_RENDERER", sb.toString());
    }

    @Override
    public final void onRenderedFirstFrame(AnalyticsListener.EventTime eventTime, Object output, long renderTimeMs) {
        // Labels the output surface by its identity hash in hex, so a hash of 255 gives "#ff". The
        // same label appears in both lines this callback can write, so they can be matched to each
        // other.
        String concatPair = "#" + Integer.toHexString(System.identityHashCode(output));
        LivePlaybackController controller = LivePlaybackController.INSTANCE;
        String identityString = LivePlaybackController.identityString(this.player);
        boolean fullscreenActive = LivePlaybackController.fullscreenActive;
        int sessionId = LivePlaybackController.sessionId;
        Reference<PlayerView> weakReference = LivePlaybackController.fullscreenViewRef;
        // Both the fullscreen and pip views are described, and each may come out as null text when
        // its reference is missing or cleared.
        String describeView = LivePlaybackController.describeView(weakReference != null ? weakReference.get() : null);
        Reference<PlayerView> weakReference2 = LivePlaybackController.pipViewRef;
        String describeView2 = LivePlaybackController.describeView(weakReference2 != null ? weakReference2.get() : null);
        String currentPlaybackUrlValue = LivePlaybackController.currentPlaybackUrl;
        long uptimeMillis = SystemClock.uptimeMillis();
        StringBuilder sb = new StringBuilder();
        sb.append("RENDERED_FIRST_FRAME surface=");
        sb.append(concatPair);
        sb.append(" renderTimeMs=");
        sb.append(renderTimeMs);
        sb.append("ms player=");
        sb.append(identityString);
        sb.append(" fullscreenActive=");
        sb.append(fullscreenActive);
        sb.append(" session=");
        sb.append(sessionId);
        sb.append(" fsView=");
        sb.append(describeView);
        sb.append(" pip=");
        sb.append(describeView2);
        sb.append(" url=");
        sb.append(currentPlaybackUrlValue);
        sb.append(" uptime=");
        sb.append(uptimeMillis);
        Log.w("QSAI_RENDERER", sb.toString());
        // A frame counts as the first after fullscreen only if fullscreen is on, an attach time
        // has been set, and no first frame is recorded yet (0). Storing a time here makes later
        // frames skip the block until that field is back at 0.
        if (LivePlaybackController.fullscreenActive && LivePlaybackController.fullscreenAttachedAtMs > 0 && LivePlaybackController.firstFrameAfterFullscreenMs == 0) {
            LivePlaybackController.firstFrameAfterFullscreenMs = SystemClock.uptimeMillis();
            // Time from the attach to this frame on the uptime clock; for example, an attach at
            // 5000 and a frame at 5320 give dtSinceAttach=320ms.
            long firstFrameAfterFullscreenMs = SystemClock.uptimeMillis() - LivePlaybackController.fullscreenAttachedAtMs;
            String identityString2 = LivePlaybackController.identityString(this.player);
            String currentPlaybackUrlValue2 = LivePlaybackController.currentPlaybackUrl;
            StringBuilder sb12 = new StringBuilder();
            // Written under QSAI_SESSION rather than the renderer tag, with the session number
            // read again here instead of the copy taken above.
            sb12.append("FS_SESSION_FIRST_FRAME session=");
            sb12.append(LivePlaybackController.sessionId);
            sb12.append(" surface=");
            sb12.append(concatPair);
            sb12.append(" dtSinceAttach=");
            sb12.append(firstFrameAfterFullscreenMs);
            sb12.append("ms player=");
            sb12.append(identityString2);
            sb12.append(" url=");
            sb12.append(currentPlaybackUrlValue2);
            sb12.append(" uptime=");
            sb12.append(SystemClock.uptimeMillis());
            Log.w("QSAI_SESSION", sb12.toString());
        }
    }

    @Override
    public final void onVideoDisabled(AnalyticsListener.EventTime analyticsEventSnapshot, DecoderCounters decoderCounters) {
        LivePlaybackController controller = LivePlaybackController.INSTANCE;
        String identityString = LivePlaybackController.identityString(this.player);
        boolean fullscreenActive = LivePlaybackController.fullscreenActive;
        int sessionId = LivePlaybackController.sessionId;
        // Both counts come from the counters object handed to this callback when the video
        // renderer is disabled.
        int skipped = decoderCounters.skippedOutputBufferCount;
        int dropped = decoderCounters.droppedBufferCount;
        String currentPlaybackUrlValue = LivePlaybackController.currentPlaybackUrl;
        long uptimeMillis = SystemClock.uptimeMillis();
        StringBuilder sb = new StringBuilder();
        sb.append("VIDEO_RENDERER_DISABLED player=");
        sb.append(identityString);
        sb.append(" fullscreenActive=");
        sb.append(fullscreenActive);
        sb.append(" session=");
        sb.append(sessionId);
        sb.append(" skipped=");
        sb.append(skipped);
        sb.append(" dropped=");
        sb.append(dropped);
        sb.append(" url=");
        sb.append(currentPlaybackUrlValue);
        sb.append(" uptime=");
        sb.append(uptimeMillis);
        Log.w("QSAI_RENDERER", sb.toString());
    }

    @Override
    public final void onDroppedVideoFrames(AnalyticsListener.EventTime analyticsEventSnapshot, int droppedFrames, long elapsed) {
        // A report of zero or fewer dropped frames writes no line.
        if (droppedFrames <= 0) {
            return;
        }
        LivePlaybackController controller = LivePlaybackController.INSTANCE;
        String identityString = LivePlaybackController.identityString(this.player);
        boolean fullscreenActive = LivePlaybackController.fullscreenActive;
        int sessionId = LivePlaybackController.sessionId;
        String currentPlaybackUrlValue = LivePlaybackController.currentPlaybackUrl;
        StringBuilder sb = new StringBuilder();
        sb.append("DROPPED_FRAMES count=");
        sb.append(droppedFrames);
        sb.append(" elapsed=");
        sb.append(elapsed);
        sb.append("ms player=");
        sb.append(identityString);
        sb.append(" fullscreenActive=");
        sb.append(fullscreenActive);
        sb.append(" session=");
        sb.append(sessionId);
        sb.append(" url=");
        sb.append(currentPlaybackUrlValue);
        sb.append(" uptime=");
        sb.append(SystemClock.uptimeMillis());
        Log.w("QSAI_RENDERER", sb.toString());
    }

    /**
     * This method is not an AnalyticsListener override. A positive count stamps
     * lastVideoProgressMs with uptimeMillis under the controller lock; zero or less leaves the
     * stamp unchanged.
     */
    public final void n(AnalyticsListener.EventTime analyticsEventSnapshot, int droppedFrames) {
        if (droppedFrames <= 0) {
            return;
        }
        synchronized (LivePlaybackController.INSTANCE) {
            LivePlaybackController.lastVideoProgressMs = SystemClock.uptimeMillis();
        }
    }

    @Override
    public final void onAudioUnderrun(AnalyticsListener.EventTime analyticsEventSnapshot, int droppedFrames, long timestampUs, long fallbackTimestampUs) {
        // The underrun is ignored unless the last long argument is positive. Otherwise that value
        // and the current URL become the last reset value and URL, with no lock taken and no line
        // logged.
        if (fallbackTimestampUs <= 0) {
            return;
        }
        LivePlaybackController controller = LivePlaybackController.INSTANCE;
        LivePlaybackController.lastResetValue = fallbackTimestampUs;
        SystemClock.elapsedRealtime();
        LivePlaybackController.lastResetUrl = LivePlaybackController.currentPlaybackUrl;
    }

    @Override
    public final void onAudioDecoderInitialized(AnalyticsListener.EventTime analyticsEventSnapshot, String decoderName, long initializedTimestampMs, long initializationDurationMs) {
        // The lock makes the check and the set of audioDecoderInitLogged one step with respect to
        // other code locking INSTANCE. Only the first call while the flag is clear logs.
        synchronized (LivePlaybackController.INSTANCE) {
            if (LivePlaybackController.audioDecoderInitLogged) {
                return;
            }
            LivePlaybackController.audioDecoderInitLogged = true;
            long now = SystemClock.elapsedRealtime();
            // dt_prepare is -1 when prepareElapsedMs is 0 or less, but dt_request has no such
            // guard. For example, a request at 11500, a prepare at 11700 and now at 12000 give 300
            // and 500.
            Log.d("QSAI_PLAYER", "ZAP_TRACE[" + LivePlaybackController.zapCount + "] AUDIO_DECODER_INIT name=" + decoderName + " dt_prepare_to_audio_decoder=" + (LivePlaybackController.prepareElapsedMs > 0 ? now - LivePlaybackController.prepareElapsedMs : -1) + " dt_request_to_audio_decoder=" + (now - LivePlaybackController.zapRequestElapsedMs));
        }
    }

    @Override
    public final void onAudioInputFormatChanged(AnalyticsListener.EventTime analyticsEventSnapshot, Format format, DecoderReuseEvaluation decoderReuseEvaluation) {
        // Follows the same once-only pattern as the audio decoder trace, keyed on
        // audioInputFormatLogged.
        synchronized (LivePlaybackController.INSTANCE) {
            if (LivePlaybackController.audioInputFormatLogged) {
                return;
            }
            LivePlaybackController.audioInputFormatLogged = true;
            long now = SystemClock.elapsedRealtime();
            // The format is written through describeFormat, and the two intervals follow the same
            // -1 rule as in the decoder trace.
            Log.d("QSAI_PLAYER", "ZAP_TRACE[" + LivePlaybackController.zapCount + "] AUDIO_INPUT_FORMAT " + LivePlaybackController.describeFormat(format) + " dt_prepare_to_audio_input_format=" + (LivePlaybackController.prepareElapsedMs > 0 ? now - LivePlaybackController.prepareElapsedMs : -1) + " dt_request_to_audio_input_format=" + (now - LivePlaybackController.zapRequestElapsedMs));
        }
    }

    @Override
    public final void onVideoEnabled(AnalyticsListener.EventTime analyticsEventSnapshot, DecoderCounters counters) {
        LivePlaybackController controller = LivePlaybackController.INSTANCE;
        String identityString = LivePlaybackController.identityString(this.player);
        boolean fullscreenActive = LivePlaybackController.fullscreenActive;
        int sessionId = LivePlaybackController.sessionId;
        Reference<PlayerView> weakReference = LivePlaybackController.fullscreenViewRef;
        String describeView = LivePlaybackController.describeView(weakReference != null ? weakReference.get() : null);
        Reference<PlayerView> weakReference2 = LivePlaybackController.pipViewRef;
        String describeView2 = LivePlaybackController.describeView(weakReference2 != null ? weakReference2.get() : null);
        String currentPlaybackUrlValue = LivePlaybackController.currentPlaybackUrl;
        long uptimeMillis = SystemClock.uptimeMillis();
        StringBuilder sb = new StringBuilder();
        sb.append("VIDEO_RENDERER_ENABLED player=");
        sb.append(identityString);
        sb.append(" fullscreenActive=");
        sb.append(fullscreenActive);
        sb.append(" session=");
        sb.append(sessionId);
        sb.append(" fsView=");
        sb.append(describeView);
        sb.append(" pip=");
        sb.append(describeView2);
        sb.append(" url=");
        sb.append(currentPlaybackUrlValue);
        sb.append(" uptime=");
        sb.append(uptimeMillis);
        Log.w("QSAI_RENDERER", sb.toString());
    }

    @Override
    public final void onVideoInputFormatChanged(AnalyticsListener.EventTime analyticsEventSnapshot, Format format, DecoderReuseEvaluation decoderReuseEvaluation) {
        // Video counterpart of the audio input-format trace with its own flag, so the audio and
        // video traces each log once, independently of each other.
        synchronized (LivePlaybackController.INSTANCE) {
            if (LivePlaybackController.videoInputFormatLogged) {
                return;
            }
            LivePlaybackController.videoInputFormatLogged = true;
            long now = SystemClock.elapsedRealtime();
            Log.d("QSAI_PLAYER", "ZAP_TRACE[" + LivePlaybackController.zapCount + "] VIDEO_INPUT_FORMAT " + LivePlaybackController.describeFormat(format) + " dt_prepare_to_video_input_format=" + (LivePlaybackController.prepareElapsedMs > 0 ? now - LivePlaybackController.prepareElapsedMs : -1) + " dt_request_to_video_input_format=" + (now - LivePlaybackController.zapRequestElapsedMs));
        }
    }

    @Override
    public final void onVideoDecoderInitialized(AnalyticsListener.EventTime analyticsEventSnapshot, String decoderName, long initializedTimestampMs, long initializationDurationMs) {
        // Once-only video decoder trace. The callback's init timestamp and duration arguments are
        // unused; both intervals come from elapsedRealtime instead.
        synchronized (LivePlaybackController.INSTANCE) {
            if (LivePlaybackController.videoDecoderInitLogged) {
                return;
            }
            LivePlaybackController.videoDecoderInitLogged = true;
            long now = SystemClock.elapsedRealtime();
            Log.d("QSAI_PLAYER", "ZAP_TRACE[" + LivePlaybackController.zapCount + "] VIDEO_DECODER_INIT name=" + decoderName + " dt_prepare_to_video_decoder=" + (LivePlaybackController.prepareElapsedMs > 0 ? now - LivePlaybackController.prepareElapsedMs : -1) + " dt_request_to_video_decoder=" + (now - LivePlaybackController.zapRequestElapsedMs));
        }
    }

    @Override
    public final void onVideoDecoderReleased(AnalyticsListener.EventTime analyticsEventSnapshot, String decoderName) {
        LivePlaybackController controller = LivePlaybackController.INSTANCE;
        String identityString = LivePlaybackController.identityString(this.player);
        boolean fullscreenActive = LivePlaybackController.fullscreenActive;
        int sessionId = LivePlaybackController.sessionId;
        String currentPlaybackUrlValue = LivePlaybackController.currentPlaybackUrl;
        long uptimeMillis = SystemClock.uptimeMillis();
        StringBuilder sb = new StringBuilder();
        sb.append("VIDEO_DECODER_RELEASED decoder=");
        sb.append(decoderName);
        sb.append(" player=");
        sb.append(identityString);
        sb.append(" fullscreenActive=");
        sb.append(fullscreenActive);
        sb.append(" session=");
        sb.append(sessionId);
        sb.append(" url=");
        sb.append(currentPlaybackUrlValue);
        sb.append(" uptime=");
        sb.append(uptimeMillis);
        Log.w("QSAI_RENDERER", sb.toString());
    }
}
