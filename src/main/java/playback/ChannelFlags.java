package playback;

import F1.I_2;

import android.os.SystemClock;
import android.util.Log;

import androidx.lifecycle.p_2;
import androidx.media3.exoplayer.ExoPlayer;

import C1.v;

import j3.G_2;

import m4.h_2;

import java.util.Objects;

import x1.H_2;
import x1.L_2;
import x1.Z_2;
import x1.a0_2;
import x1.e0_2;
import x1.q_2;

public final class ChannelFlags implements L_2 {
    public final I_2 player;

    /**
     * All events are compared against this player to detect stale callbacks.
     */
    public ChannelFlags(I_2 exoPlayerImpl) {
        this.player = exoPlayerImpl;
    }

    @Override
    public void H(boolean isPlaying) {
        String trim = h_2.L0(LivePlaybackController.currentPlaybackUrlValue).toString();
        // Events from a player or media item that no longer matches the current playback URL are
        // logged and dropped, so an old player cannot change shared controller state. The check
        // runs only when h_2.r0 rejects trim.
        if (!h_2.r0(trim) && !LivePlaybackController.isCurrentPlayback(this.player, trim)) {
            Log.d("QSAI_PLAYER", "PLAYER_IS_PLAYING ignored reason=stale_player_or_media isPlaying=" + isPlaying + " mediaUrl=" + LivePlaybackController.currentMediaUrl(this.player) + " currentPlaybackUrl=" + LivePlaybackController.currentPlaybackUrlValue);
            return;
        }
        // playWhenReady stays false if N throws. It is used only in the log line.
        boolean playWhenReady = false;
        try {
            playWhenReady = this.player.N();
        } catch (Throwable unused) {
        }
        Log.d("QSAI_PLAYER", "PLAYER_IS_PLAYING isPlaying=" + isPlaying + " playWhenReady=" + playWhenReady + " currentPlaybackUrl=" + LivePlaybackController.currentPlaybackUrlValue);
        LivePlaybackController.INSTANCE.handlePlaybackState(this.player, "is_playing_changed");
    }

    @Override
    public void a(e0_2 videoSize) {
        String trim = h_2.L0(LivePlaybackController.currentPlaybackUrlValue).toString();
        if (!h_2.r0(trim) && !LivePlaybackController.isCurrentPlayback(this.player, trim)) {
            Log.d("QSAI_PLAYER", "PLAYER_VIDEO_SIZE ignored reason=stale_player_or_media " + videoSize.a + "x" + videoSize.b + " mediaUrl=" + LivePlaybackController.currentMediaUrl(this.player) + " currentPlaybackUrl=" + LivePlaybackController.currentPlaybackUrlValue);
            return;
        }
        LivePlaybackController livePlaybackController = LivePlaybackController.INSTANCE;
        LivePlaybackController.videoWidth = videoSize.a;
        LivePlaybackController.videoHeight = videoSize.b;
        Log.d("QSAI_PLAYER", "PLAYER_VIDEO_SIZE width=" + videoSize.a + " height=" + videoSize.b + " currentPlaybackUrl=" + LivePlaybackController.currentPlaybackUrlValue);
        // Width and height were already stored above even when zero. Only a positive size triggers
        // the surface rebind, the progress stamp and the first-size trace.
        if (videoSize.a > 0 && videoSize.b > 0) {
            LivePlaybackController.postSurfaceRebind(this.player, "fullscreen_video_size_surface_confirm");
            synchronized (livePlaybackController) {
                LivePlaybackController.lastVideoProgressMs = SystemClock.uptimeMillis();
            }
            // A value of 0 means no size has been recorded for this zap, so the trace is written
            // once. Each dt is -1 when its start stamp is unset. Example: zapStageMs 1000 and
            // first size at 1450 give dt_buffering_to_video=450.
            if (LivePlaybackController.firstVideoSizeElapsedMs == 0) {
                LivePlaybackController.firstVideoSizeElapsedMs = SystemClock.elapsedRealtime();
                long j = LivePlaybackController.zapCount;
                long j2 = LivePlaybackController.zapStageMs;
                long j3 = j2 > 0 ? LivePlaybackController.firstVideoSizeElapsedMs - LivePlaybackController.zapStageMs : -1L;
                long j4 = LivePlaybackController.prepareElapsedMs;
                long j5 = j4 > 0 ? LivePlaybackController.firstVideoSizeElapsedMs - LivePlaybackController.prepareElapsedMs : -1L;
                long j6 = LivePlaybackController.firstVideoSizeElapsedMs;
                long j7 = LivePlaybackController.zapRequestElapsedMs;
                int i = videoSize.a;
                int i2 = videoSize.b;
                StringBuilder sb = new StringBuilder("ZAP_TRACE[");
                sb.append(j);
                sb.append("] FIRST_VIDEO_SIZE ");
                sb.append(i);
                sb.append("x");
                sb.append(i2);
                sb.append(" dt_buffering_to_video=");
                sb.append(j3);
                sb.append(" dt_prepare_to_video=");
                sb.append(j5);
                sb.append(" dt_request_to_video=");
                sb.append(j6 - j7);
                Log.d("QSAI_PLAYER", sb.toString());
            }
            LivePlaybackController.logNoFrameRetryResult("video_size", true);
            return;
        }
    }

    @Override
    public void b(H_2 error) {
        String concat;
        String trim = h_2.L0(LivePlaybackController.currentPlaybackUrlValue).toString();
        if (!h_2.r0(trim) && !LivePlaybackController.isCurrentPlayback(this.player, trim)) {
            String currentMediaUrl = LivePlaybackController.currentMediaUrl(this.player);
            String str = LivePlaybackController.currentPlaybackUrlValue;
            String message = error.getMessage();
            if (message == null) {
                message = error.getClass().getSimpleName();
            }
            StringBuilder sb = new StringBuilder("PLAYER_ERROR_IGNORED reason=stale_player_or_media mediaUrl=");
            sb.append(currentMediaUrl);
            sb.append(" currentPlaybackUrl=");
            sb.append(str);
            sb.append(" error=");
            sb.append(message);
            Log.w("QSAI_PLAYER", sb.toString());
            return;
        }
        // Past the stale check, the error belongs to the current playback, so all recovery below
        // acts on it.
        String str2 = LivePlaybackController.currentPlaybackUrlValue;
        String message2 = error.getMessage();
        if (message2 == null) {
            message2 = error.getClass().getSimpleName();
        }
        Log.e("QSAI_PLAYER", "PLAYER_ERROR currentPlaybackUrl=" + str2 + " error=" + message2, error);
        // A zap whose target is the failing URL is reported once as failed. Clearing zapTargetUrl
        // stops n() from later logging it as a first frame.
        if (!h_2.r0(LivePlaybackController.zapTargetUrl) && Objects.equals(LivePlaybackController.zapTargetUrl, h_2.L0(LivePlaybackController.currentPlaybackUrlValue).toString())) {
            String str3 = LivePlaybackController.currentPlaybackUrlValue;
            String message3 = error.getMessage();
            Log.w("QSAI_PLAYER", "LIVE_ZAP_HARD_RESET_FAILED newUrl=" + str3 + " reason=" + (message3 == null ? error.getClass().getSimpleName() : message3));
            LivePlaybackController.zapTargetUrl = "";
        }
        if (LivePlaybackController.hardRecoveryPending) {
            Log.w("QSAI_PLAYER", "HARD_VIDEO_STALL_RECOVERY_FAILED url=" + LivePlaybackController.currentPlaybackUrlValue + " reason=player_error");
            LivePlaybackController.hardRecoveryPending = false;
            LivePlaybackController.hardRecoveryUrl = "";
        }
        if (LivePlaybackController.rendererRebuilding) {
            Log.w("QSAI_PLAYER", "LIVE_RENDERER_REBUILD_FAILED url=" + LivePlaybackController.currentPlaybackUrlValue + " reason=player_error");
            LivePlaybackController.rendererRebuilding = false;
            LivePlaybackController.rendererRebuildUrl = "";
        }
        LivePlaybackController livePlaybackController = LivePlaybackController.INSTANCE;
        // Look for an HTTP response code anywhere in the cause chain.
        Throwable th = error;
        // Only the first v in the cause chain counts; a status deeper in the chain is never read.
        Integer num = null;
        while (true) {
            if (th == null) {
                break;
            }
            if (th instanceof v) {
                num = Integer.valueOf(((v) th).k);
                break;
            }
            th = th.getCause();
        }
        // HTTP 401 and 404 mark the URL bad with no retry. Any other error, or none found, goes to
        // decoder-crash recovery for live URLs and to FAILED for the rest.
        if ((num == null || num.intValue() != 401) && (num == null || num.intValue() != 404)) {
            if (LivePlaybackController.isLiveUrl(trim)) {
                I_2 exoPlayerImpl = this.player;
                long uptimeMillis = SystemClock.uptimeMillis();
                String str4 = "unknown";
                Throwable th2 = error;
                // decoder stays "unknown" unless some message in the cause chain contains "Decoder
                // failed:". Only the first such message is used.
                while (true) {
                    if (th2 == null) {
                        break;
                    }
                    String message4 = th2.getMessage();
                    if (message4 == null) {
                        message4 = "";
                    }
                    if (h_2.g0(message4, "Decoder failed:", false)) {
                        str4 = h_2.L0(h_2.E0(message4, "Decoder failed:", message4)).toString();
                        break;
                    }
                    th2 = th2.getCause();
                }
                // Crash attempts are counted per URL within a two-minute window.
                if (!Objects.equals(LivePlaybackController.recoveryNote, trim) || LivePlaybackController.lastSeekMs == 0 || uptimeMillis - LivePlaybackController.lastSeekMs >= 120000) {
                    LivePlaybackController.liveEndedDedupCount = 0;
                    LivePlaybackController.recoveryNote = trim;
                    LivePlaybackController.lastSeekMs = uptimeMillis;
                }
                LivePlaybackController.liveEndedDedupCount++;
                int i = LivePlaybackController.liveEndedDedupCount;
                String identityString = LivePlaybackController.identityString(exoPlayerImpl);
                Throwable cause = error.getCause();
                // Reports the class of the cause's cause when there is one, otherwise the error's
                // own class.
                String simpleName = (cause == null || cause.getCause() == null) ? error.getClass().getSimpleName() : cause.getCause().getClass().getSimpleName();
                Log.w("QSAI_PLAYER", "LIVE_DECODER_CRASH_DETECTED url=" + trim + " attempt=" + i + " max=3 decoder=" + str4 + " player=" + identityString + " err=" + simpleName);
                // Attempts 1 to 3 get a delayed rebuild. Attempt 4 sets FAILED and stops. A first
                // frame resets the count in n().
                if (i > 3) {
                    Log.w("QSAI_PLAYER", "LIVE_DECODER_CRASH_RECOVERY_GIVE_UP url=" + trim + " attempt=" + i + " decoder=" + str4);
                    livePlaybackController.setState(PlaybackState2.FAILED, "decoder_crash_give_up");
                    return;
                }
                String identityString2 = LivePlaybackController.identityString(exoPlayerImpl);
                Log.w("QSAI_PLAYER", "LIVE_DECODER_CRASH_RECOVERY_START url=" + trim + " attempt=" + i + " decoder=" + str4 + " player=" + identityString2);
                // Each call has its own try, so a throw from k0 does not skip b.
                try {
                    exoPlayerImpl.k0();
                } catch (Throwable unused) {
                }
                try {
                    exoPlayerImpl.b();
                } catch (Throwable unused2) {
                }
                // Per-stream state is cleared before the delayed task runs, so the retry starts
                // without the old size, frame, progress or recovery flags. lastPreparedUrl is kept
                // here, unlike the bad-stream path.
                LivePlaybackController.currentPlaybackUrlValue = "";
                LivePlaybackController.firstFrameSeen = false;
                LivePlaybackController.playbackSeen = false;
                LivePlaybackController.videoWidth = 0;
                LivePlaybackController.videoHeight = 0;
                LivePlaybackController.lastVideoProgressMs = 0L;
                LivePlaybackController.softRecoveryAttempts = 0;
                LivePlaybackController.hardRecoveryPending = false;
                LivePlaybackController.hardRecoveryUrl = "";
                LivePlaybackController.rendererRebuilding = false;
                LivePlaybackController.rendererRebuildUrl = "";
                LivePlaybackController.lastPosMs = -1L;
                LivePlaybackController.lastRecoveryAttemptMs = uptimeMillis;
                LivePlaybackController.lastProgressMs = 0L;
                LivePlaybackController.stableSinceMs = 0L;
                livePlaybackController.resetRecoveryState();
                // liveResumeFlag marks a decoder-crash rebuild in flight. n() reads it on the next
                // first frame to log success and reset the attempt counter and window.
                LivePlaybackController.liveResumeFlag = true;
                livePlaybackController.setState(PlaybackState2.RECOVERING_HARD, "decoder_crash_recovery_start");
                long j = LivePlaybackController.startId;
                // startId is read now and handed to the task with the attempt number and URL. The
                // task runs 1500 ms later on mainHandler.
                LivePlaybackController.mainHandler.postDelayed(new PlayerRecoveryTask(exoPlayerImpl, i, trim, j), 1500L);
                return;
            }
            livePlaybackController.setState(PlaybackState2.FAILED, "player_error");
            return;
        }
        concat = "http_" + num;
        // Marking the URL bad and tearing down the player happen under the controller lock.
        synchronized (livePlaybackController) {
            String badUrl = h_2.L0(trim).toString();
            // If h_2.r0 rejects the URL, nothing is marked bad, but PLAYER_ERROR_FINAL is still
            // logged.
            if (!h_2.r0(badUrl)) {
                LivePlaybackController.failedUrl = badUrl;
                LivePlaybackController.failedReason = concat;
                livePlaybackController.resetRecoveryState();
                LivePlaybackController.recoveryStartedAtMs = 0L;
                LivePlaybackController.stableSinceMs = 0L;
                LivePlaybackController.badStreamMarked = true;
                livePlaybackController.setState(PlaybackState2.FAILED, concat);
                Log.w("QSAI_PLAYER", "LIVE_STREAM_MARK_BAD reason=" + concat + " url=" + badUrl + " channelId=" + LivePlaybackController.extractTitleFromUrl(badUrl));
                ExoPlayer exoPlayer = LivePlaybackController.exoPlayer;
                // Tear down the player only if it is still playing the bad stream.
                if (exoPlayer != null && Objects.equals(h_2.L0(LivePlaybackController.currentPlaybackUrlValue).toString(), badUrl)) {
                    // Every teardown call has its own try, so one throwing does not stop the rest
                    // or the state reset below.
                    try {
                        ((I_2) exoPlayer).f0(false);
                    } catch (Throwable unused3) {
                    }
                    try {
                        ((I_2) exoPlayer).k0();
                    } catch (Throwable unused4) {
                    }
                    try {
                        ((p_2) exoPlayer).b();
                    } catch (Throwable unused5) {
                    }
                    try {
                        ((I_2) exoPlayer).x();
                    } catch (Throwable unused6) {
                    }
                    // Unlike the decoder-crash path, lastPreparedUrl is cleared too, matching
                    // nextStartClean=true in the log below.
                    LivePlaybackController.currentPlaybackUrlValue = "";
                    LivePlaybackController.lastPreparedUrl = "";
                    LivePlaybackController.firstFrameSeen = false;
                    LivePlaybackController.playbackSeen = false;
                    LivePlaybackController.videoWidth = 0;
                    LivePlaybackController.videoHeight = 0;
                    LivePlaybackController.lastVideoProgressMs = 0L;
                    LivePlaybackController.softRecoveryAttempts = 0;
                    LivePlaybackController.hardRecoveryPending = false;
                    LivePlaybackController.hardRecoveryUrl = "";
                    LivePlaybackController.rendererRebuilding = false;
                    LivePlaybackController.rendererRebuildUrl = "";
                    Log.w("QSAI_PLAYER", "BAD_STREAM_ISOLATED reason=" + concat + " url=" + badUrl + " nextStartClean=true");
                }
            }
        }
        // Logged whether or not the player was torn down above.
        Log.w("QSAI_PLAYER", "PLAYER_ERROR_FINAL reason=" + concat + " noRecovery=true url=" + trim + " channelId=" + LivePlaybackController.extractTitleFromUrl(trim));
    }

    /**
     * This callback runs without the stale-player check the others use. playbackSeen is set from
     * every track update.
     */
    @Override
    public void g(a0_2 tracks) {
        LivePlaybackController livePlaybackController = LivePlaybackController.INSTANCE;
        G_2 groups = tracks.a;
        // True when any video group has at least one selected track.
        boolean videoSelected = false;
        if (!groups.isEmpty()) {
            int groupCount = groups.size();
            search:
            for (int g = 0; g < groupCount; g++) {
                Z_2 group = (Z_2) groups.get(g);
                // Type 2 is the only group type tested here. The search stops at the first
                // selected track in such a group.
                if (group.b.c == 2) {
                    for (int t = 0; t < group.a; t++) {
                        if (group.e[t]) {
                            videoSelected = true;
                            break search;
                        }
                    }
                }
            }
        }
        LivePlaybackController.playbackSeen = videoSelected;
        synchronized (livePlaybackController) {
            // TRACKS_CHANGED is traced only while zapFlagT is false, then the flag is set, so
            // later track updates do not log.
            if (!LivePlaybackController.zapFlagT) {
                LivePlaybackController.zapFlagT = true;
                long elapsedRealtime = SystemClock.elapsedRealtime();
                long j = LivePlaybackController.prepareElapsedMs;
                long j2 = j > 0 ? elapsedRealtime - LivePlaybackController.prepareElapsedMs : -1L;
                long j3 = LivePlaybackController.zapRequestElapsedMs;
                Log.d("QSAI_PLAYER", "ZAP_TRACE[" + LivePlaybackController.zapCount + "] TRACKS_CHANGED dt_prepare_to_tracks_changed=" + j2 + " dt_request_to_tracks_changed=" + (elapsedRealtime - j3));
            }
            // The scan is skipped once both the audio and the video selection have been traced.
            if (!LivePlaybackController.zapFlagU || !LivePlaybackController.zapFlagV) {
                G_2 selectedGroups = tracks.a;
                int size = selectedGroups.size();
                for (int i2 = 0; i2 < size; i2++) {
                    Z_2 trackGroupHolder = (Z_2) selectedGroups.get(i2);
                    int i3 = trackGroupHolder.a;
                    for (int i4 = 0; i4 < i3; i4++) {
                        if (trackGroupHolder.e[i4]) {
                            int i5 = trackGroupHolder.b.c;
                            // Type 1 is traced as audio and type 2 as video, each only while its
                            // flag is false. Other types are ignored.
                            if (i5 == 1) {
                                if (!LivePlaybackController.zapFlagV) {
                                    LivePlaybackController.zapFlagV = true;
                                    q_2 format = trackGroupHolder.a(i4);
                                    String describeFormat = LivePlaybackController.describeFormat(format);
                                    long elapsedRealtime2 = SystemClock.elapsedRealtime();
                                    long j4 = LivePlaybackController.prepareElapsedMs;
                                    long j5 = j4 > 0 ? elapsedRealtime2 - LivePlaybackController.prepareElapsedMs : -1L;
                                    long j6 = LivePlaybackController.zapRequestElapsedMs;
                                    long j7 = LivePlaybackController.zapCount;
                                    StringBuilder sb = new StringBuilder("ZAP_TRACE[");
                                    sb.append(j7);
                                    sb.append("] AUDIO_TRACK_SELECTED ");
                                    sb.append(describeFormat);
                                    sb.append(" dt_prepare_to_audio_track_selected=");
                                    sb.append(j5);
                                    sb.append(" dt_request_to_audio_track_selected=");
                                    sb.append(elapsedRealtime2 - j6);
                                    Log.d("QSAI_PLAYER", sb.toString());
                                }
                            } else if (i5 == 2 && !LivePlaybackController.zapFlagU) {
                                LivePlaybackController.zapFlagU = true;
                                q_2 format2 = trackGroupHolder.a(i4);
                                String describeFormat2 = LivePlaybackController.describeFormat(format2);
                                long elapsedRealtime3 = SystemClock.elapsedRealtime();
                                long j8 = LivePlaybackController.prepareElapsedMs;
                                long j9 = j8 > 0 ? elapsedRealtime3 - LivePlaybackController.prepareElapsedMs : -1L;
                                long j10 = LivePlaybackController.zapRequestElapsedMs;
                                long j11 = LivePlaybackController.zapCount;
                                StringBuilder sb2 = new StringBuilder("ZAP_TRACE[");
                                sb2.append(j11);
                                sb2.append("] VIDEO_TRACK_SELECTED ");
                                sb2.append(describeFormat2);
                                sb2.append(" dt_prepare_to_video_track_selected=");
                                sb2.append(j9);
                                sb2.append(" dt_request_to_video_track_selected=");
                                sb2.append(elapsedRealtime3 - j10);
                                Log.d("QSAI_PLAYER", sb2.toString());
                            }
                        }
                    }
                }
            }
        }
    }

    @Override
    public void n() {
        String trim = h_2.L0(LivePlaybackController.currentPlaybackUrlValue).toString();
        if (!h_2.r0(trim) && !LivePlaybackController.isCurrentPlayback(this.player, trim)) {
            Log.d("QSAI_PLAYER", "PLAYER_FIRST_FRAME ignored reason=stale_player_or_media mediaUrl=" + LivePlaybackController.currentMediaUrl(this.player) + " currentPlaybackUrl=" + LivePlaybackController.currentPlaybackUrlValue);
            return;
        }
        // The first frame time is stamped once, while zapStartMs is 0. Example: size at 1450 and
        // frame at 1600 give dt_video_to_frame=150.
        if (LivePlaybackController.zapStartMs == 0) {
            LivePlaybackController.zapStartMs = SystemClock.elapsedRealtime();
            long j = LivePlaybackController.zapCount;
            long j2 = LivePlaybackController.firstVideoSizeElapsedMs;
            long j3 = j2 > 0 ? LivePlaybackController.zapStartMs - LivePlaybackController.firstVideoSizeElapsedMs : -1L;
            long j4 = LivePlaybackController.zapStageMs;
            long j5 = j4 > 0 ? LivePlaybackController.zapStartMs - LivePlaybackController.zapStageMs : -1L;
            long j6 = LivePlaybackController.prepareElapsedMs;
            long j7 = j6 > 0 ? LivePlaybackController.zapStartMs - LivePlaybackController.prepareElapsedMs : -1L;
            long j8 = LivePlaybackController.zapStartMs;
            long j9 = LivePlaybackController.zapRequestElapsedMs;
            StringBuilder sb = new StringBuilder("ZAP_TRACE[");
            sb.append(j);
            sb.append("] FIRST_FRAME dt_video_to_frame=");
            sb.append(j3);
            sb.append(" dt_buffering_to_frame=");
            sb.append(j5);
            sb.append(" dt_prepare_to_frame=");
            sb.append(j7);
            sb.append(" dt_request_to_frame=");
            sb.append(j8 - j9);
            Log.d("QSAI_PLAYER", sb.toString());
        }
        // A first frame on the URL last marked failed clears that mark.
        if (Objects.equals(LivePlaybackController.failedUrl, h_2.L0(LivePlaybackController.currentPlaybackUrlValue).toString())) {
            LivePlaybackController.failedUrl = "";
            LivePlaybackController.failedReason = "";
        }
        LivePlaybackController.firstFrameSeen = true;
        Log.d("QSAI_PLAYER", "PLAYER_FIRST_FRAME currentPlaybackUrl=" + LivePlaybackController.currentPlaybackUrlValue);
        LivePlaybackController.postSurfaceRebind(this.player, "fullscreen_first_frame_video_surface_confirm");
        if (!h_2.r0(LivePlaybackController.zapTargetUrl) && Objects.equals(LivePlaybackController.zapTargetUrl, h_2.L0(LivePlaybackController.currentPlaybackUrlValue).toString())) {
            Log.w("QSAI_PLAYER", "LIVE_ZAP_HARD_RESET_FIRST_FRAME newUrl=" + LivePlaybackController.currentPlaybackUrlValue);
            LivePlaybackController.zapTargetUrl = "";
        }
        // Reaching a frame ends the crash recovery. Resetting the count and lastSeekMs lets a
        // later crash start again at attempt 1.
        if (LivePlaybackController.liveResumeFlag) {
            Log.w("QSAI_PLAYER", "LIVE_DECODER_CRASH_RECOVERY_FIRST_FRAME url=" + trim + " attempt=" + LivePlaybackController.liveEndedDedupCount);
            Log.w("QSAI_PLAYER", "LIVE_DECODER_CRASH_RECOVERY_SUCCESS url=" + trim + " attempt=" + LivePlaybackController.liveEndedDedupCount);
            LivePlaybackController.liveResumeFlag = false;
            LivePlaybackController.liveEndedDedupCount = 0;
            LivePlaybackController.lastSeekMs = 0L;
        }
        LivePlaybackController.logNoFrameRetryResult("first_frame", true);
        LivePlaybackController.INSTANCE.onFirstFrame();
    }

    @Override
    public void x(int playbackState) {
        String trim = h_2.L0(LivePlaybackController.currentPlaybackUrlValue).toString();
        if (!h_2.r0(trim) && !LivePlaybackController.isCurrentPlayback(this.player, trim)) {
            Log.d("QSAI_PLAYER", "PLAYER_STATE ignored reason=stale_player_or_media state=" + playbackState + " mediaUrl=" + LivePlaybackController.currentMediaUrl(this.player) + " currentPlaybackUrl=" + LivePlaybackController.currentPlaybackUrlValue);
            return;
        }
        // State 2 is buffering; record when it is first reached for this zap.
        if (playbackState == 2 && LivePlaybackController.zapStageMs == 0) {
            LivePlaybackController.zapStageMs = SystemClock.elapsedRealtime();
            long j = LivePlaybackController.zapCount;
            long j2 = LivePlaybackController.prepareElapsedMs > 0 ? LivePlaybackController.zapStageMs - LivePlaybackController.prepareElapsedMs : -1L;
            long j3 = LivePlaybackController.zapStageMs - LivePlaybackController.zapRequestElapsedMs;
            Log.d("QSAI_PLAYER", "ZAP_TRACE[" + j + "] BUFFERING dt_prepare_to_buffering=" + j2 + " dt_request_to_buffering=" + j3);
        }
        // Both values stay false if the player call throws. They only feed the log, not
        // handlePlaybackState.
        boolean playWhenReady = false;
        boolean isPlaying = false;
        try {
            isPlaying = this.player.k();
        } catch (Throwable unused) {
        }
        try {
            playWhenReady = this.player.N();
        } catch (Throwable unused2) {
        }
        Log.d("QSAI_PLAYER", "PLAYER_STATE state=" + playbackState + " isPlaying=" + isPlaying + " playWhenReady=" + playWhenReady + " currentPlaybackUrl=" + LivePlaybackController.currentPlaybackUrlValue);
        // The reason passed on is "player_state_" plus the raw state number, for example
        // "player_state_3".
        LivePlaybackController.INSTANCE.handlePlaybackState(this.player, "player_state_" + playbackState);
    }
}
