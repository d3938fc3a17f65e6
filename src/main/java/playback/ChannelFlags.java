/*
 * Connects one ExoPlayer's Media3 callbacks to the shared static state of LivePlaybackController.
 * Each callback first trims currentPlaybackUrl and, when it is not blank, drops the event if
 * isCurrentPlayback says this player no longer plays that URL. Accepted events update controller
 * fields in the order the callbacks arrive: buffering, video size, track selection and first frame
 * each record a zap timestamp and log a ZAP_TRACE line the first time they occur. Errors split
 * three ways: HTTP 401/404 marks the stream bad and isolates the shared player, other errors on
 * live URLs start delayed decoder-crash recovery with at most three attempts, and anything else
 * sets FAILED. Several updates run inside synchronized blocks on LivePlaybackController.INSTANCE.
 */
package playback;

import app.playback2.LivePlaybackController;
import app.playback2.PlaybackState2;
import app.playback2.PlayerRecoveryTask;


import android.os.SystemClock;
import android.util.Log;

import androidx.media3.common.Format;
import androidx.media3.common.PlaybackException;
import androidx.media3.common.Player;
import androidx.media3.common.Tracks;
import androidx.media3.common.VideoSize;
import androidx.media3.exoplayer.ExoPlayer;

import androidx.media3.datasource.HttpDataSource;

import com.google.common.collect.ImmutableList;

import kotlin.text.StringsKt;

import java.util.Objects;


public final class ChannelFlags implements Player.Listener {
    /**
     * The player whose callbacks this listener receives; every staleness check, state hand-off and
     * recovery task uses this instance.
     */
    public final ExoPlayer player;

    public ChannelFlags(ExoPlayer exoPlayerImpl) {
        this.player = exoPlayerImpl;
    }

    @Override
    public void onIsPlayingChanged(boolean isPlaying) {
        // Trimming first means a URL of only whitespace counts as blank, so the staleness check is
        // skipped for it too.
        String trim = StringsKt.trim(LivePlaybackController.currentPlaybackUrl).toString();
        // Events from a player or media item that no longer matches the current playback URL are
        // logged and dropped, so an old player cannot change shared controller state. The check
        // runs only when trim is not blank.
        if (!StringsKt.isBlank(trim) && !LivePlaybackController.isCurrentPlayback(this.player, trim)) {
            Log.d("QSAI_PLAYER", "PLAYER_IS_PLAYING ignored reason=stale_player_or_media isPlaying=" + isPlaying + " mediaUrl=" + LivePlaybackController.currentMediaUrl(this.player) + " currentPlaybackUrl=" + LivePlaybackController.currentPlaybackUrl);
            return;
        }
        // The query is guarded so a throwing player only affects the log value, which stays false,
        // and never stops the hand-off below.
        boolean playWhenReady = false;
        try {
            playWhenReady = this.player.getPlayWhenReady();
        } catch (Throwable unused) {
        }
        Log.d("QSAI_PLAYER", "PLAYER_IS_PLAYING isPlaying=" + isPlaying + " playWhenReady=" + playWhenReady + " currentPlaybackUrl=" + LivePlaybackController.currentPlaybackUrl);
        // The reason tag lets handlePlaybackState tell this trigger apart from the
        // "player_state_N" tags sent by onPlaybackStateChanged.
        LivePlaybackController.INSTANCE.handlePlaybackState(this.player, "is_playing_changed");
    }

    @Override
    public void onVideoSizeChanged(VideoSize videoSize) {
        String trim = StringsKt.trim(LivePlaybackController.currentPlaybackUrl).toString();
        if (!StringsKt.isBlank(trim) && !LivePlaybackController.isCurrentPlayback(this.player, trim)) {
            Log.d("QSAI_PLAYER", "PLAYER_VIDEO_SIZE ignored reason=stale_player_or_media " + videoSize.width + "x" + videoSize.height + " mediaUrl=" + LivePlaybackController.currentMediaUrl(this.player) + " currentPlaybackUrl=" + LivePlaybackController.currentPlaybackUrl);
            return;
        }
        LivePlaybackController livePlaybackController = LivePlaybackController.INSTANCE;
        // The size is stored before the positive check, so a 0x0 report still overwrites the
        // stored dimensions with zeros.
        LivePlaybackController.videoWidth = videoSize.width;
        LivePlaybackController.videoHeight = videoSize.height;
        Log.d("QSAI_PLAYER", "PLAYER_VIDEO_SIZE width=" + videoSize.width + " height=" + videoSize.height + " currentPlaybackUrl=" + LivePlaybackController.currentPlaybackUrl);
        // Only a real frame size counts as video progress; a 0x0 size skips the surface rebind,
        // the progress timestamp, the trace and the retry log.
        if (videoSize.width > 0 && videoSize.height > 0) {
            LivePlaybackController.postFullscreenSurfaceRebind(this.player, "fullscreen_video_size_surface_confirm");
            // Locked on the controller instance, the same monitor used in onTracksChanged and the
            // bad-stream branch of onPlayerError.
            synchronized (livePlaybackController) {
                LivePlaybackController.lastVideoProgressMs = SystemClock.uptimeMillis();
            }
            // Zero means no size has been traced for this zap, so only the first positive size is
            // logged. Example: request at 10000, prepare at 10050, buffering at 10100, size at
            // 10400 gives dt_buffering_to_video=300, dt_prepare_to_video=350,
            // dt_request_to_video=400; an unset buffering or prepare time logs -1 instead.
            if (LivePlaybackController.firstVideoSizeElapsedMs == 0) {
                LivePlaybackController.firstVideoSizeElapsedMs = SystemClock.elapsedRealtime();
                long j = LivePlaybackController.zapCount;
                long j2 = LivePlaybackController.zapStageMs;
                long j3 = j2 > 0 ? LivePlaybackController.firstVideoSizeElapsedMs - LivePlaybackController.zapStageMs : -1L;
                long j4 = LivePlaybackController.prepareElapsedMs;
                long j5 = j4 > 0 ? LivePlaybackController.firstVideoSizeElapsedMs - LivePlaybackController.prepareElapsedMs : -1L;
                long j6 = LivePlaybackController.firstVideoSizeElapsedMs;
                long j7 = LivePlaybackController.zapRequestElapsedMs;
                int i = videoSize.width;
                int i2 = videoSize.height;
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
                // Unlike the other two deltas this one has no guard, so an unset
                // zapRequestElapsedMs of zero logs the raw elapsedRealtime.
                sb.append(j6 - j7);
                Log.d("QSAI_PLAYER", sb.toString());
            }
            // Reports to the controller that the no-frame retry succeeded, with "video_size" as
            // the trigger.
            LivePlaybackController.logNoFrameRetryResult("video_size", true);
            return;
        }
    }

    @Override
    public void onPlayerError(PlaybackException error) {
        String concat;
        // The trimmed URL is kept for the whole method; the crash-recovery branch later blanks
        // currentPlaybackUrl but still needs this value for the log and the recovery task.
        String trim = StringsKt.trim(LivePlaybackController.currentPlaybackUrl).toString();
        if (!StringsKt.isBlank(trim) && !LivePlaybackController.isCurrentPlayback(this.player, trim)) {
            String currentMediaUrl = LivePlaybackController.currentMediaUrl(this.player);
            String str = LivePlaybackController.currentPlaybackUrl;
            String message = error.getMessage();
            // getMessage may be null, so the exception's simple class name stands in for the log.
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
        String str2 = LivePlaybackController.currentPlaybackUrl;
        String message2 = error.getMessage();
        if (message2 == null) {
            message2 = error.getClass().getSimpleName();
        }
        Log.e("QSAI_PLAYER", "PLAYER_ERROR currentPlaybackUrl=" + str2 + " error=" + message2, error);
        // A failing zap hard reset for the current URL is reported and its target cleared, so
        // onRenderedFirstFrame will not later log a hard-reset first frame for it.
        if (!StringsKt.isBlank(LivePlaybackController.zapTargetUrl) && Objects.equals(LivePlaybackController.zapTargetUrl, StringsKt.trim(LivePlaybackController.currentPlaybackUrl).toString())) {
            String str3 = LivePlaybackController.currentPlaybackUrl;
            String message3 = error.getMessage();
            Log.w("QSAI_PLAYER", "LIVE_ZAP_HARD_RESET_FAILED newUrl=" + str3 + " reason=" + (message3 == null ? error.getClass().getSimpleName() : message3));
            LivePlaybackController.zapTargetUrl = "";
        }
        // Any error ends an in-progress hard stall recovery or renderer rebuild, so both markers
        // and their URLs are cleared before the error is classified.
        if (LivePlaybackController.hardRecoveryPending) {
            Log.w("QSAI_PLAYER", "HARD_VIDEO_STALL_RECOVERY_FAILED url=" + LivePlaybackController.currentPlaybackUrl + " reason=player_error");
            LivePlaybackController.hardRecoveryPending = false;
            LivePlaybackController.hardRecoveryUrl = "";
        }
        if (LivePlaybackController.rendererRebuilding) {
            Log.w("QSAI_PLAYER", "LIVE_RENDERER_REBUILD_FAILED url=" + LivePlaybackController.currentPlaybackUrl + " reason=player_error");
            LivePlaybackController.rendererRebuilding = false;
            LivePlaybackController.rendererRebuildUrl = "";
        }
        LivePlaybackController livePlaybackController = LivePlaybackController.INSTANCE;
        // Look for an HTTP response code anywhere in the cause chain.
        Throwable th = error;
        // Stays null when no InvalidResponseCodeException is in the chain; the outermost one found
        // sets the code.
        Integer num = null;
        while (true) {
            if (th == null) {
                break;
            }
            if (th instanceof HttpDataSource.InvalidResponseCodeException) {
                num = Integer.valueOf(((HttpDataSource.InvalidResponseCodeException) th).responseCode);
                break;
            }
            th = th.getCause();
        }
        // Any code other than 401 or 404, or no code at all, takes this branch; 403 on a live URL
        // starts crash recovery, while 404 skips down to marking the stream bad.
        if ((num == null || num.intValue() != 401) && (num == null || num.intValue() != 404)) {
            if (LivePlaybackController.isLiveUrl(trim)) {
                ExoPlayer exoPlayerImpl = this.player;
                long uptimeMillis = SystemClock.uptimeMillis();
                // Walks the cause chain for the first message holding "Decoder failed:"
                // (case-sensitive) and keeps the trimmed text after it, so "Decoder failed: abc "
                // yields "abc"; with no match the name stays "unknown".
                String str4 = "unknown";
                Throwable th2 = error;
                while (true) {
                    if (th2 == null) {
                        break;
                    }
                    String message4 = th2.getMessage();
                    if (message4 == null) {
                        message4 = "";
                    }
                    if (StringsKt.contains(message4, "Decoder failed:", false)) {
                        str4 = StringsKt.trim(StringsKt.substringAfter(message4, "Decoder failed:", message4)).toString();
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
                // Names the cause's own cause when the chain is at least two deep, otherwise the
                // top-level error class.
                String simpleName = (cause == null || cause.getCause() == null) ? error.getClass().getSimpleName() : cause.getCause().getClass().getSimpleName();
                Log.w("QSAI_PLAYER", "LIVE_DECODER_CRASH_DETECTED url=" + trim + " attempt=" + i + " max=3 decoder=" + str4 + " player=" + identityString + " err=" + simpleName);
                // The fourth crash in a window gives up: the state becomes FAILED and the player
                // is left as it is, with no reset or retry.
                if (i > 3) {
                    Log.w("QSAI_PLAYER", "LIVE_DECODER_CRASH_RECOVERY_GIVE_UP url=" + trim + " attempt=" + i + " decoder=" + str4);
                    livePlaybackController.setState(PlaybackState2.FAILED, "decoder_crash_give_up");
                    return;
                }
                String identityString2 = LivePlaybackController.identityString(exoPlayerImpl);
                Log.w("QSAI_PLAYER", "LIVE_DECODER_CRASH_RECOVERY_START url=" + trim + " attempt=" + i + " decoder=" + str4 + " player=" + identityString2);
                // Stop and clear run in separate try blocks so a throw from one still lets the
                // other run.
                try {
                    exoPlayerImpl.stop();
                } catch (Throwable unused) {
                }
                try {
                    exoPlayerImpl.clearMediaItems();
                } catch (Throwable unused2) {
                }
                // With currentPlaybackUrl blank, the staleness check in every callback is skipped,
                // so this player's events are processed until a new URL is set.
                LivePlaybackController.currentPlaybackUrl = "";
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
                // Records the time of this recovery attempt; the other progress and stability
                // timers are zeroed so earlier playback does not count.
                LivePlaybackController.lastRecoveryAttemptMs = uptimeMillis;
                LivePlaybackController.lastProgressMs = 0L;
                LivePlaybackController.stableSinceMs = 0L;
                livePlaybackController.clearRecoveryStage();
                // onRenderedFirstFrame reads this flag to log a successful recovery and reset the
                // attempt count and window.
                LivePlaybackController.liveResumeFlag = true;
                livePlaybackController.setState(PlaybackState2.RECOVERING_HARD, "decoder_crash_recovery_start");
                // startId is read when the task is posted, and the task receives it with the
                // player, attempt number and URL; it runs on mainHandler after 1500 ms.
                long j = LivePlaybackController.startId;
                LivePlaybackController.mainHandler.postDelayed(new PlayerRecoveryTask(exoPlayerImpl, i, trim, j), 1500L);
                return;
            }
            // Errors on non-live URLs without a 401 or 404 fail at once with no retry.
            livePlaybackController.setState(PlaybackState2.FAILED, "player_error");
            return;
        }
        // The reason string carries the status code, e.g. "http_404"; it becomes both failedReason
        // and the state reason.
        concat = "http_" + num;
        synchronized (livePlaybackController) {
            String badUrl = StringsKt.trim(trim).toString();
            // If the URL is blank, nothing is marked bad, but PLAYER_ERROR_FINAL is still
            // logged.
            if (!StringsKt.isBlank(badUrl)) {
                // failedUrl and failedReason remain set until a first frame is rendered for the
                // same URL, which clears them in onRenderedFirstFrame.
                LivePlaybackController.failedUrl = badUrl;
                LivePlaybackController.failedReason = concat;
                livePlaybackController.clearRecoveryStage();
                LivePlaybackController.recoveryStartedAtMs = 0L;
                LivePlaybackController.stableSinceMs = 0L;
                LivePlaybackController.badStreamMarked = true;
                livePlaybackController.setState(PlaybackState2.FAILED, concat);
                Log.w("QSAI_PLAYER", "LIVE_STREAM_MARK_BAD reason=" + concat + " url=" + badUrl + " channelId=" + LivePlaybackController.lastPathSegmentName(badUrl));
                // The teardown targets sharedPlayer, not this listener's player, and only runs
                // when that shared player is still on the bad URL.
                ExoPlayer exoPlayer = LivePlaybackController.sharedPlayer;
                // Tear down the player only if it is still playing the bad stream.
                if (exoPlayer != null && Objects.equals(StringsKt.trim(LivePlaybackController.currentPlaybackUrl).toString(), badUrl)) {
                    // Each teardown call has its own try block so one throw does not skip the
                    // later steps, including detaching the surface.
                    try {
                        exoPlayer.setPlayWhenReady(false);
                    } catch (Throwable unused3) {
                    }
                    try {
                        exoPlayer.stop();
                    } catch (Throwable unused4) {
                    }
                    try {
                        exoPlayer.clearMediaItems();
                    } catch (Throwable unused5) {
                    }
                    try {
                        exoPlayer.clearVideoSurface();
                    } catch (Throwable unused6) {
                    }
                    // Unlike the decoder-crash reset, this one also blanks lastPreparedUrl,
                    // matching the nextStartClean=true in the log below.
                    LivePlaybackController.currentPlaybackUrl = "";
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
        // Logged for every 401 or 404, whether or not a URL was marked or the player torn down.
        Log.w("QSAI_PLAYER", "PLAYER_ERROR_FINAL reason=" + concat + " noRecovery=true url=" + trim + " channelId=" + LivePlaybackController.lastPathSegmentName(trim));
    }

    /**
     * This callback runs the same stale-player check the others use. playbackSeen is set from
     * every track update of the current playback.
     */
    @Override
    public void onTracksChanged(Tracks tracks) {
        // Trimmed once so the same value drives the staleness check as in the other callbacks.
        String trim = StringsKt.trim(LivePlaybackController.currentPlaybackUrl).toString();
        if (!StringsKt.isBlank(trim) && !LivePlaybackController.isCurrentPlayback(this.player, trim)) {
            Log.d("QSAI_PLAYER", "PLAYER_TRACKS ignored reason=stale_player_or_media mediaUrl=" + LivePlaybackController.currentMediaUrl(this.player) + " currentPlaybackUrl=" + LivePlaybackController.currentPlaybackUrl);
            return;
        }
        LivePlaybackController livePlaybackController = LivePlaybackController.INSTANCE;
        ImmutableList<Tracks.Group> groups = tracks.getGroups();
        // True when any video group has at least one selected track.
        boolean videoSelected = false;
        if (!groups.isEmpty()) {
            int groupCount = groups.size();
            search:
            for (int g = 0; g < groupCount; g++) {
                Tracks.Group group = groups.get(g);
                // Type 2 is Media3's video track type; groups of other types are skipped.
                if (group.getType() == 2) {
                    for (int t = 0; t < group.length; t++) {
                        if (group.isTrackSelected(t)) {
                            videoSelected = true;
                            break search;
                        }
                    }
                }
            }
        }
        // An empty group list or audio-only selection stores false here, so playbackSeen follows
        // the latest track update rather than latching true.
        LivePlaybackController.playbackSeen = videoSelected;
        synchronized (livePlaybackController) {
            // zapFlagT latches after the first tracks update, so only one TRACKS_CHANGED trace is
            // logged until it is cleared elsewhere; the request delta has no unset guard.
            if (!LivePlaybackController.zapFlagT) {
                LivePlaybackController.zapFlagT = true;
                long elapsedRealtime = SystemClock.elapsedRealtime();
                long j = LivePlaybackController.prepareElapsedMs;
                long j2 = j > 0 ? elapsedRealtime - LivePlaybackController.prepareElapsedMs : -1L;
                long j3 = LivePlaybackController.zapRequestElapsedMs;
                Log.d("QSAI_PLAYER", "ZAP_TRACE[" + LivePlaybackController.zapCount + "] TRACKS_CHANGED dt_prepare_to_tracks_changed=" + j2 + " dt_request_to_tracks_changed=" + (elapsedRealtime - j3));
            }
            // The scan only runs while the audio or video selection is still unlogged; each is
            // logged once, for the first selected track of that type found.
            if (!LivePlaybackController.zapFlagU || !LivePlaybackController.zapFlagV) {
                ImmutableList<Tracks.Group> selectedGroups = tracks.getGroups();
                int size = selectedGroups.size();
                for (int i2 = 0; i2 < size; i2++) {
                    Tracks.Group trackGroupHolder = selectedGroups.get(i2);
                    int i3 = trackGroupHolder.length;
                    for (int i4 = 0; i4 < i3; i4++) {
                        if (trackGroupHolder.isTrackSelected(i4)) {
                            int i5 = trackGroupHolder.getType();
                            // Type 1 is Media3's audio track type.
                            if (i5 == 1) {
                                if (!LivePlaybackController.zapFlagV) {
                                    LivePlaybackController.zapFlagV = true;
                                    Format format = trackGroupHolder.getTrackFormat(i4);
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
                                Format format2 = trackGroupHolder.getTrackFormat(i4);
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
    public void onRenderedFirstFrame() {
        String trim = StringsKt.trim(LivePlaybackController.currentPlaybackUrl).toString();
        if (!StringsKt.isBlank(trim) && !LivePlaybackController.isCurrentPlayback(this.player, trim)) {
            Log.d("QSAI_PLAYER", "PLAYER_FIRST_FRAME ignored reason=stale_player_or_media mediaUrl=" + LivePlaybackController.currentMediaUrl(this.player) + " currentPlaybackUrl=" + LivePlaybackController.currentPlaybackUrl);
            return;
        }
        // zapStartMs is reused as the first-frame time; zero means not yet traced. Example:
        // request 10000, prepare 10050, buffering 10100, video size 10400, frame 10480 gives
        // dt_video_to_frame=80, dt_buffering_to_frame=380, dt_prepare_to_frame=430,
        // dt_request_to_frame=480.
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
        // A rendered frame on the URL that was marked failed clears the mark, since the stream has
        // now delivered video.
        if (Objects.equals(LivePlaybackController.failedUrl, StringsKt.trim(LivePlaybackController.currentPlaybackUrl).toString())) {
            LivePlaybackController.failedUrl = "";
            LivePlaybackController.failedReason = "";
        }
        // Set before the surface rebind and the onFirstFrame call, so both see the frame as
        // already rendered.
        LivePlaybackController.firstFrameSeen = true;
        Log.d("QSAI_PLAYER", "PLAYER_FIRST_FRAME currentPlaybackUrl=" + LivePlaybackController.currentPlaybackUrl);
        LivePlaybackController.postFullscreenSurfaceRebind(this.player, "fullscreen_first_frame_video_surface_confirm");
        // A pending zap hard reset for this URL is reported as reaching its first frame and then
        // cleared.
        if (!StringsKt.isBlank(LivePlaybackController.zapTargetUrl) && Objects.equals(LivePlaybackController.zapTargetUrl, StringsKt.trim(LivePlaybackController.currentPlaybackUrl).toString())) {
            Log.w("QSAI_PLAYER", "LIVE_ZAP_HARD_RESET_FIRST_FRAME newUrl=" + LivePlaybackController.currentPlaybackUrl);
            LivePlaybackController.zapTargetUrl = "";
        }
        // A first frame after decoder-crash recovery resets the attempt count and the window
        // start, so a later crash begins a new window at attempt 1.
        if (LivePlaybackController.liveResumeFlag) {
            Log.w("QSAI_PLAYER", "LIVE_DECODER_CRASH_RECOVERY_FIRST_FRAME url=" + trim + " attempt=" + LivePlaybackController.liveEndedDedupCount);
            Log.w("QSAI_PLAYER", "LIVE_DECODER_CRASH_RECOVERY_SUCCESS url=" + trim + " attempt=" + LivePlaybackController.liveEndedDedupCount);
            LivePlaybackController.liveResumeFlag = false;
            LivePlaybackController.liveEndedDedupCount = 0;
            LivePlaybackController.lastSeekMs = 0L;
        }
        LivePlaybackController.logNoFrameRetryResult("first_frame", true);
        // Called last, after every flag and marker above has been updated.
        LivePlaybackController.INSTANCE.onFirstFrame();
    }

    @Override
    public void onPlaybackStateChanged(int playbackState) {
        String trim = StringsKt.trim(LivePlaybackController.currentPlaybackUrl).toString();
        if (!StringsKt.isBlank(trim) && !LivePlaybackController.isCurrentPlayback(this.player, trim)) {
            Log.d("QSAI_PLAYER", "PLAYER_STATE ignored reason=stale_player_or_media state=" + playbackState + " mediaUrl=" + LivePlaybackController.currentMediaUrl(this.player) + " currentPlaybackUrl=" + LivePlaybackController.currentPlaybackUrl);
            return;
        }
        // State 2 is buffering; record when it is first reached for this zap.
        if (playbackState == 2 && LivePlaybackController.zapStageMs == 0) {
            // The prepare delta logs -1 when prepareElapsedMs is unset; the request delta has no
            // such guard.
            LivePlaybackController.zapStageMs = SystemClock.elapsedRealtime();
            long j = LivePlaybackController.zapCount;
            long j2 = LivePlaybackController.prepareElapsedMs > 0 ? LivePlaybackController.zapStageMs - LivePlaybackController.prepareElapsedMs : -1L;
            long j3 = LivePlaybackController.zapStageMs - LivePlaybackController.zapRequestElapsedMs;
            Log.d("QSAI_PLAYER", "ZAP_TRACE[" + j + "] BUFFERING dt_prepare_to_buffering=" + j2 + " dt_request_to_buffering=" + j3);
        }
        boolean playWhenReady = false;
        boolean isPlaying = false;
        // Both player queries are guarded independently so a throw leaves false in the log and
        // never skips the hand-off below.
        try {
            isPlaying = this.player.isPlaying();
        } catch (Throwable unused) {
        }
        try {
            playWhenReady = this.player.getPlayWhenReady();
        } catch (Throwable unused2) {
        }
        Log.d("QSAI_PLAYER", "PLAYER_STATE state=" + playbackState + " isPlaying=" + isPlaying + " playWhenReady=" + playWhenReady + " currentPlaybackUrl=" + LivePlaybackController.currentPlaybackUrl);
        // The reason embeds the raw state number, e.g. "player_state_3" for ready.
        LivePlaybackController.INSTANCE.handlePlaybackState(this.player, "player_state_" + playbackState);
    }
}
