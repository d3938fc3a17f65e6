/*
 * Runs on a Handler about once a second and turns the player's state into buffering and stall
 * alerts. All fields except the player, sink and handler are mutable holders passed in, so values
 * written into the same holders elsewhere feed these checks, and this class writes back into them.
 * Each tick samples the position, reports buffering that lasts 6.5 s or more, and reports a ready,
 * playing video whose frames and position have both been idle for 2.5 s. It then posts itself
 * again.
 */
package app.player.monitor;

import androidx.media3.exoplayer.ExoPlayer;

import app.xtream.CallbackAdapter;

import android.os.Handler;
import android.util.Log;

import kotlin.jvm.internal.Ref;

public final class StallWatchdog implements Runnable {
    public final Ref.LongRef bufferingStartMs;
    public final Ref.LongRef lastBufferLogMs;
    public final CallbackAdapter alertSink;
public final Ref.LongRef lastMovedMs;
public final Ref.LongRef lastPositionMs;
public final Ref.LongRef lastSampleMs;
public final Ref.LongRef lastVideoAdvanceMs;
public final ExoPlayer player;
public final Ref.BooleanRef videoTrackActive;
public final Handler handler;

    /**
     * The six long holders map by position to sample time, position, moved time, buffering start,
     * buffer-log time and, after the sink, last video advance; swapping two same-typed holders
     * still compiles but mixes up the checks.
     */
    public StallWatchdog(ExoPlayer exoPlayerImpl, Ref.LongRef longRef, Ref.LongRef longRef2, Ref.LongRef longRef3, Ref.LongRef longRef4, Ref.LongRef longRef5, CallbackAdapter callbackAdapter, Ref.LongRef longRef6, Ref.BooleanRef translationFlags, Handler handler) {
        this.player = exoPlayerImpl;
        this.lastSampleMs = longRef;
        this.lastPositionMs = longRef2;
        this.lastMovedMs = longRef3;
        this.bufferingStartMs = longRef4;
        this.lastBufferLogMs = longRef5;
        this.alertSink = callbackAdapter;
        this.lastVideoAdvanceMs = longRef6;
        this.videoTrackActive = translationFlags;
        this.handler = handler;
    }

    @Override
public final void run() {
        Handler handler = this.handler;
        Ref.LongRef bufferingStartMs = this.bufferingStartMs;
        Ref.LongRef lastVideoAdvanceMs = this.lastVideoAdvanceMs;
        ExoPlayer player = this.player;
        try {
            long now = System.currentTimeMillis();
            long position = player.getCurrentPosition();
            // Clamping means a stored position is never negative, so only the holder's starting
            // value can take the "no previous sample" branch below.
            if (position < 0L) {
                position = 0L;
            }
            Ref.LongRef lastSampleMs = this.lastSampleMs;
            Ref.LongRef lastPositionMs = this.lastPositionMs;
            Ref.LongRef lastMovedMs = this.lastMovedMs;
            // sample the position at most once a second; a jump forward or any rewind counts as movement
            if (now - lastSampleMs.element >= 1000L) {
                long previousPosition = lastPositionMs.element;
                // A negative previous value counts as movement, so the first sample stamps
                // lastMovedMs. With a previous value of 10000, a position of 10400 is not
                // movement, 10600 is, and 9000 (a rewind) is; normal playback advances about 1000
                // ms per sample and so counts.
                if (previousPosition < 0L || position > previousPosition + 500L || position < previousPosition) {
                    lastMovedMs.element = now;
                }
                lastPositionMs.element = position;
                lastSampleMs.element = now;
            }
            CallbackAdapter alertSink = this.alertSink;
            // State 2 is Player.STATE_BUFFERING. A start of 0 or less means no start time is
            // recorded, so the elapsed checks are skipped.
            if (player.getPlaybackState() == 2) {
                long bufferingStart = bufferingStartMs.element;
                if (bufferingStart > 0L) {
                    long bufferingForMs = now - bufferingStart;
                    Ref.LongRef lastBufferLogMs = this.lastBufferLogMs;
                    // The elapsed-time log line is limited to one every 2 s, although the tick
                    // runs every second.
                    if (now - lastBufferLogMs.element >= 2000L) {
                        lastBufferLogMs.element = now;
                        Log.d("QSAI_PLAYER",
                                "BUFFERING_ELAPSED bufferingForMs=" + bufferingForMs + " pos=" + position + " isPlaying=" + player.isPlaying()
                                + " playbackState=" + player.getPlaybackState() + " player=" + player.hashCode());
                    }
                    // Setting the start to now re-arms the alert, so continuous buffering fires
                    // roughly every 6.5 to 7 s instead of on every tick past the limit.
                    if (bufferingForMs >= 6500L) {
                        Log.w("QSAI_PLAYER",
                                "SIGNAL -> buffering_too_long player=" + player.hashCode() + " bufferingForMs=" + bufferingForMs);
                        alertSink.invoke(PlaybackAlert.BUFFERING_TOO_LONG);
                        bufferingStartMs.element = now;
                    }
                }
            }
            boolean playing = player.isPlaying();
            // State 3 is Player.STATE_READY.
            boolean ready = player.getPlaybackState() == 3;
            boolean videoStale = now - lastVideoAdvanceMs.element >= 2500L;
            boolean positionMovedRecently = now - lastMovedMs.element < 2500L;
            // ready and playing, but neither video frames nor the position have advanced lately
            if (this.videoTrackActive.element && ready && playing && videoStale && !positionMovedRecently) {
                Log.w("QSAI_PLAYER",
                        "SIGNAL -> video_stall_detected player=" + player.hashCode() + " pos=" + position + " lastPosAt=" + lastPositionMs.element
                        + " videoStaleMs=" + (now - lastVideoAdvanceMs.element) + " positionIdleMs="
                        + (now - lastMovedMs.element));
                alertSink.invoke(PlaybackAlert.VIDEO_STALL_DETECTED);
                // Stamping the advance time as now stops the alert from repeating on the next
                // tick; it can fire again only after another 2.5 s without an advance.
                lastVideoAdvanceMs.element = now;
            }
        } catch (Throwable ignored) {
            // a failing tick must not stop the watchdog
        }
        // The repost sits outside the try, so the next tick is scheduled even after an exception;
        // the loop continues until this runnable is removed from the handler.
        handler.postDelayed(this, 1000L);
}
}
