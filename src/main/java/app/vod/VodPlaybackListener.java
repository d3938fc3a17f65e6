/*
 * Reacts to playback events from a VOD player and mirrors them into the owning VodPlayerActivity,
 * whose public fields (playing flags, playback state, recovery flags, subtitle preferences) are
 * the state shared between this listener and the activity's UI. Most callbacks store a value,
 * write diagnostic log lines and then ask the activity to refresh its UI, progress or controls.
 * onPlayerError logs the error and each HTTP cause in its chain, then tries three steps in order:
 * one resume retry without a position on the same player, a one-time hard recovery that releases
 * the current player and builds a new one with its own listener, and finally an error message
 * shown with the controls. onTracksChanged completes a pending subtitle choice, and
 * onPlaybackStateChanged starts the next-episode countdown at the end and runs a one-time audio
 * track scan when playback first becomes ready.
 */
package app.vod;

import android.net.Uri;
import android.os.Handler;
import android.util.Log;

import androidx.media3.ui.PlayerView;

import com.quaratix.tv.R;
import com.quaratix.tv.ui.vod.VodPlayerActivity;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.Map;
import java.util.regex.Pattern;

import app.collections.ArrayReadOnlyList;
import app.collections.ReadOnlyList;
import app.collections.ReadOnlyListIterator;
import app.common.AppConstants;
import app.common.Charsets;
import app.common.StringExt;
import app.common.StringUtils;
import app.core.Failure;
import app.core.Pair;
import app.core.Result;
import app.core.ResultKt;
import app.core.Unit;
import app.net.HttpSourceException;
import app.net.InvalidHttpResponseException;
import app.player.ExoPlayerImpl;
import app.player.PlayerBuilder;
import app.player.PlayerFactory;
import app.player.cue.CueGroupHolder;
import app.player.cue.SubtitleCue;
import app.player.model.PlayerError;
import app.player.model.PlayerListener;
import app.player.model.TrackFormat;
import app.player.model.TrackGroupHolder;
import app.player.model.TrackGroups;
import app.util.ListUtils;
import app.util.LogUtils;
import app.util.StringBuilderUtils;

/**
 * Each instance is bound to one player. Hard recovery creates a fresh listener for the replacement
 * player, so the player field here can differ from activity.player once a recovery has happened.
 */
public final class VodPlaybackListener implements PlayerListener {
    public final VodPlayerActivity activity;
    /**
     * The player this listener was registered on. The resume retry in onPlayerError acts on this
     * instance, while hard recovery tears down whatever activity.player currently holds.
     */
    public final ExoPlayerImpl player;

    public VodPlaybackListener(VodPlayerActivity vodPlayerActivity, ExoPlayerImpl exoPlayerImpl) {
        this.activity = vodPlayerActivity;
        this.player = exoPlayerImpl;
    }

    /**
     * Only writes one diagnostic line per cue update and changes no state. The line holds the cue
     * count, the current position, the first selected track found in a type-3 group, and a
     * shortened copy of the first cue's text.
     */
    @Override // app.player.model.PlayerListener
    public final void onCues(CueGroupHolder cueGroup) {
        ArrayReadOnlyList cues = cueGroup.cues;
        ExoPlayerImpl currentPlayer = this.activity.player;
        Object position;
        // The position read is wrapped so that a player throwing here yields -1 instead of
        // aborting the callback; -1 also stands in when the activity has no player.
        try {
            position = currentPlayer != null ? currentPlayer.getCurrentPosition() : -1L;
        } catch (Throwable th) {
            position = ResultKt.createFailure(th);
        }
        if (position instanceof Failure) {
            position = -1L;
        }
        long positionMs = ((Number) position).longValue();
        TrackGroups currentTracks = currentPlayer != null ? currentPlayer.getCurrentTracks() : null;
        String selected = "none";
        if (currentTracks != null) {
            // Groups are walked in order and the search stops at the first selected track of the
            // first type-3 group that has one. groupIndex counts every group, including skipped
            // ones, so it matches the position in currentTracks.groups; a selected track 0 in the
            // third group logs as "group=2,index=0,...".
            Iterator it = currentTracks.groups.iterator();
            int groupIndex = 0;
            groups:
            while (it.hasNext()) {
                int nextGroupIndex = groupIndex + 1;
                TrackGroupHolder group = (TrackGroupHolder) it.next();
                if (group.mediaTrackGroup.type == 3) {
                    int length = group.length;
                    for (int trackIndex = 0; trackIndex < length; trackIndex++) {
                        if (group.trackSelected[trackIndex]) {
                            TrackFormat trackFormat = group.getTrackFormat(trackIndex);
                            String language = trackFormat.language;
                            if (language == null) {
                                language = "";
                            }
                            String label = trackFormat.label;
                            if (label == null) {
                                label = "";
                            }
                            String mime = trackFormat.sampleMimeType;
                            if (mime == null) {
                                mime = "";
                            }
                            // Null language, label and MIME type were each replaced by an empty
                            // string, so they print as "lang=" rather than "lang=null".
                            selected = "group=" + groupIndex + ",index=" + trackIndex + ",lang=" + language
                                    + ",label=" + label + ",mime=" + mime;
                            break groups;
                        }
                    }
                }
                groupIndex = nextGroupIndex;
            }
        }
        SubtitleCue firstCue = (SubtitleCue) ListUtils.firstOrNull(cues);
        String firstText = null;
        if (firstCue != null) {
            CharSequence text = firstCue.text;
            if (text != null) {
                String rawText = text.toString();
                if (rawText != null) {
                    // Runs of whitespace, including line breaks, collapse to a single space, the
                    // result is trimmed and at most 120 characters are kept; for example "Hello\n
                    // world " becomes "Hello world".
                    Pattern compile = Pattern.compile("\\s+");
                    String collapsed = compile.matcher(rawText).replaceAll(" ");
                    String trimmed = StringUtils.trim(collapsed).toString();
                    if (trimmed != null) {
                        firstText = StringUtils.take(trimmed, 120);
                    }
                }
            }
            // A cue without text logs as empty. With no cues at all firstText stays null and the
            // next line also turns it into an empty string, so both cases print "first=".
            if (firstText == null) {
                firstText = "";
            }
        }
        String first = firstText != null ? firstText : "";
        Log.d("ACME_SUBTITLE_DIAG", "cues count=" + cues.size + " positionMs=" + positionMs + " selected=" + selected + " first=" + first);
    }

    /**
     * The flag is stored before refreshUi and syncPlayingState so both read the new value.
     * scheduleHideControls is called again only while the controls are visible.
     */
    @Override // app.player.model.PlayerListener
    public final void onIsPlayingChanged(boolean isPlaying) {
        VodPlayerActivity vodPlayerActivity = this.activity;
        vodPlayerActivity.isPlaying = isPlaying;
        Log.d("ACME_VOD_PLAYER", "isPlaying=" + isPlaying);
        vodPlayerActivity.refreshUi();
        VodPlayerActivity.syncPlayingState(vodPlayerActivity);
        if (vodPlayerActivity.isControlsVisible()) {
            vodPlayerActivity.scheduleHideControls();
        }
    }

    /**
     * Logs the error in several layers, then decides between the resume retry, hard recovery and
     * showing an error. The method runs inside the player's callback, so each recovery step that
     * calls into a player is wrapped to keep an exception from escaping.
     */
    @Override // app.player.model.PlayerListener
    public final void onPlayerError(PlayerError error) {
        int errorCode = error.errorCode;
        AppConstants appConstants = VodPlayerActivity.APP_CONSTANTS;
        // Collects the error and its causes, capped at 16 entries so the walk ends even on a very
        // long or looping cause chain. For example error → IOException →
        // InvalidHttpResponseException yields three entries that both filter loops below examine.
        ArrayList causes = new ArrayList();
        Throwable cause = error;
        while (cause != null && causes.size() < 16) {
            causes.add(cause);
            cause = cause.getCause();
        }
        long sessionId = this.activity.playbackSessionId;
        String portalKey = this.activity.portalKey;
        String baseUrl = this.activity.baseUrl;
        String movieId = this.activity.movieId;
        String extension = this.activity.extension;
        String url = this.activity.url;
        String errorCodeName = error.getErrorCodeName();
        String message = error.getMessage();
        if (message == null) {
            message = "";
        }
        String causeChain = VodPlayerActivity.describeCauseChain(error);
        // The first log entry identifies the session and source (session id, portal key, base URL,
        // movie id, extension, URL) and adds the error code, code name, message and cause chain,
        // with the throwable attached for a stack trace.
        StringBuilder builder = new StringBuilder("VOD_HTTP_ERROR | playbackSessionId=");
        builder.append(sessionId);
        builder.append(" | portalKey=");
        builder.append(portalKey);
        LogUtils.appendAll(builder, " | baseUrl=", baseUrl, " | movieId=", movieId);
        LogUtils.appendAll(builder, " | extension=", extension, " | url=", url);
        Log.e("ACME_VOD_HTTP", builder.append(" | errorCode=").append(errorCode).append(" | errorCodeName=").append(errorCodeName)
                .append(" | message=").append(message).append(" | causeChain=").append(causeChain).toString(), error);
        // Every InvalidHttpResponseException in the chain gets its own log line with the status
        // code, request URI, headers and a body preview, all prefixed by the same session fields.
        ArrayList responseErrors = new ArrayList();
        for (Object item : causes) {
            if (item instanceof InvalidHttpResponseException) {
                responseErrors.add(item);
            }
        }
        Iterator it = responseErrors.iterator();
        while (it.hasNext()) {
            InvalidHttpResponseException responseException = (InvalidHttpResponseException) it.next();
            long responseSessionId = this.activity.playbackSessionId;
            String responsePortalKey = this.activity.portalKey;
            String responseBaseUrl = this.activity.baseUrl;
            String responseMovieId = this.activity.movieId;
            String responseExtension = this.activity.extension;
            String responseUrl = this.activity.url;
            int responseCode = responseException.responseCode;
            Uri uri = responseException.dataSpec.uri;
            Map headerFields = responseException.headerFields;
            String headers;
            if (headerFields.isEmpty()) {
                headers = "{}";
            } else {
                // A non-empty header map is joined with braces around it, each entry formatted by
                // EntryFormatter, and the text is cut to 2000 characters; an empty map logs as
                // "{}".
                headers = StringUtils.take(ListUtils.joinToString((Iterable) headerFields.entrySet(), null, "{", "}", new EntryFormatter(5), 25), 2000);
            }
            byte[] body = responseException.responseBody;
            String bodyPreview;
            // An empty body logs as "<empty>". Otherwise the bytes are decoded as UTF-8,
            // whitespace runs become single spaces and at most 500 characters are kept.
            if (body.length == 0) {
                bodyPreview = "<empty>";
            } else {
                String bodyText = new String(body, Charsets.UTF_8);
                Pattern compile = Pattern.compile("\\s+");
                String collapsed = compile.matcher(bodyText).replaceAll(" ");
                bodyPreview = StringUtils.take(collapsed, 500);
            }
            StringBuilder responseBuilder = new StringBuilder("VOD_HTTP_INVALID_RESPONSE | playbackSessionId=");
            responseBuilder.append(responseSessionId);
            responseBuilder.append(" | portalKey=");
            responseBuilder.append(responsePortalKey);
            LogUtils.appendAll(responseBuilder, " | baseUrl=", responseBaseUrl, " | movieId=", responseMovieId);
            LogUtils.appendAll(responseBuilder, " | extension=", responseExtension, " | url=", responseUrl);
            Log.e("ACME_VOD_HTTP", responseBuilder.append(" | responseCode=").append(responseCode).append(" | dataSpecUri=").append(uri)
                    .append(" | responseHeaders=").append(headers).append(" | responseBodyPreview=").append(bodyPreview).toString(),
                    responseException);
        }
        // Every HttpSourceException in the chain is logged with its reason code and message, using
        // the same session prefix as above.
        ArrayList sourceErrors = new ArrayList();
        for (Object item : causes) {
            if (item instanceof HttpSourceException) {
                sourceErrors.add(item);
            }
        }
        Iterator sourceIterator = sourceErrors.iterator();
        while (sourceIterator.hasNext()) {
            HttpSourceException sourceException = (HttpSourceException) sourceIterator.next();
            long sourceSessionId = this.activity.playbackSessionId;
            String sourcePortalKey = this.activity.portalKey;
            String sourceBaseUrl = this.activity.baseUrl;
            String sourceMovieId = this.activity.movieId;
            String sourceExtension = this.activity.extension;
            String sourceUrl = this.activity.url;
            int reason = sourceException.reason;
            String sourceMessage = sourceException.getMessage();
            if (sourceMessage == null) {
                sourceMessage = "";
            }
            StringBuilder sourceBuilder = new StringBuilder("VOD_HTTP_DATASOURCE_EXCEPTION | playbackSessionId=");
            sourceBuilder.append(sourceSessionId);
            sourceBuilder.append(" | portalKey=");
            sourceBuilder.append(sourcePortalKey);
            LogUtils.appendAll(sourceBuilder, " | baseUrl=", sourceBaseUrl, " | movieId=", sourceMovieId);
            LogUtils.appendAll(sourceBuilder, " | extension=", sourceExtension, " | url=", sourceUrl);
            Log.e("ACME_VOD_HTTP", sourceBuilder.append(" | reason=").append(reason).append(" | message=").append(sourceMessage).toString(),
                    sourceException);
        }
        // Summary line under the player tag. Here the message is appended without the empty-string
        // substitution used earlier, so a null message prints as "null".
        String playbackErrorCodeName = error.getErrorCodeName();
        String playbackMessage = error.getMessage();
        String playbackCauseChain = VodPlayerActivity.describeCauseChain(error);
        Log.e("ACME_VOD_PLAYER", "VOD_PLAYBACK_ERROR | errorCodeName=" + playbackErrorCodeName + " | errorCode=" + errorCode + " | message=" + playbackMessage + " | causeChain=" + playbackCauseChain, error);
        // The resume retry uses the player this listener is bound to, not activity.player.
        ExoPlayerImpl exoPlayerImpl = this.player;
        // A failed resume is retried once from the start before the player is recreated.
        if (this.activity.resumePending && !this.activity.resumeRetryAttempted && !StringUtils.isBlank(this.activity.url)) {
            VodPlayerActivity vodPlayerActivity = this.activity;
            vodPlayerActivity.resumeRetryAttempted = true;
            vodPlayerActivity.resumePending = false;
            vodPlayerActivity.errorMessage = null;
            Log.w("ACME_VOD_PLAYER", "VOD_RESUME_RETRY_WITHOUT_POSITION | playbackSessionId=" + this.activity.playbackSessionId + " | movieId=" + this.activity.movieId + " | url=" + this.activity.url);
            Object retryResult;
            try {
                // The same player is reset and given a freshly built media item with no start
                // position, then prepared and set to play. On success the UI is refreshed and the
                // method returns, leaving hard recovery for a later error; on failure the
                // exception type is logged and control falls through to the checks below.
                exoPlayerImpl.stop();
                exoPlayerImpl.clearMediaItems();
                exoPlayerImpl.setMediaItem(VodPlayerActivity.buildMediaItem(this.activity.url, this.activity.mediaItemOptions));
                exoPlayerImpl.prepare();
                exoPlayerImpl.setPlayWhenReady(true);
                retryResult = Unit.INSTANCE;
            } catch (Throwable th) {
                retryResult = ResultKt.createFailure(th);
            }
            if (!(retryResult instanceof Failure)) {
                this.activity.refreshUi();
                return;
            }
            Throwable retryError = Result.exceptionOrNull(retryResult);
            if (retryError != null) {
                Log.w("ACME_VOD_PLAYER", "VOD_RESUME_RETRY_FAILED | playbackSessionId=" + this.activity.playbackSessionId + " | movieId=" + this.activity.movieId + " | type=" + retryError.getClass().getSimpleName());
            }
        }
        // Final branch: either hard recovery was already used or there is no URL to reload. The
        // error text is built from a string resource filled with the error code name, and the
        // controls are shown with the reason "player_error".
        if (this.activity.autoHardRecoveryAttempted || StringUtils.isBlank(this.activity.url)) {
            Log.e("ACME_VOD_PLAYER", "VOD_AUTO_HARD_RECOVERY_FAILED | playbackSessionId=" + this.activity.playbackSessionId + " | movieId=" + this.activity.movieId + " | autoHardRecoveryAttempted=" + this.activity.autoHardRecoveryAttempted);
            this.activity.errorMessage = this.activity.getString(R.string.vod_player_error_text, error.getErrorCodeName());
            this.activity.refreshUi();
            this.activity.showControls("player_error");
            return;
        }
        // The failed position is read before teardown so the new player can resume near it. A
        // throwing call gives 0, which restarts from the beginning.
        Object position;
        try {
            position = exoPlayerImpl.getCurrentPosition();
        } catch (Throwable th) {
            position = ResultKt.createFailure(th);
        }
        if (position instanceof Failure) {
            position = 0L;
        }
        long failedPosition = ((Number) position).longValue();
        // The flag is set before teardown, so an error reported by the new player's own listener,
        // which reads the same activity, reaches the final branch above instead of recovering
        // again.
        if (!this.activity.autoHardRecoveryAttempted) {
            this.activity.autoHardRecoveryAttempted = true;
            Log.w("ACME_VOD_PLAYER", "VOD_AUTO_HARD_RECOVERY_START | playbackSessionId=" + this.activity.playbackSessionId + " | movieId=" + this.activity.movieId + " | failedAtPosition=" + failedPosition);
            // activity.player is cleared and the view detached first, so nothing else in the
            // activity reaches the old instance while it is shut down.
            ExoPlayerImpl oldPlayer = this.activity.player;
            this.activity.player = null;
            try {
                PlayerView playerView = this.activity.playerView;
                if (playerView != null) {
                    playerView.setPlayer(null);
                }
            } catch (Throwable th) {
                ResultKt.createFailure(th);
            }
            if (oldPlayer != null) {
                // Each teardown call (pause, stop, clear, release) sits in its own try block, so
                // one failing call does not skip the rest; the captured failures are discarded.
                try {
                    oldPlayer.setPlayWhenReady(false);
                } catch (Throwable th) {
                    ResultKt.createFailure(th);
                }
            }
            if (oldPlayer != null) {
                try {
                    oldPlayer.stop();
                } catch (Throwable th) {
                    ResultKt.createFailure(th);
                }
            }
            if (oldPlayer != null) {
                try {
                    oldPlayer.clearMediaItems();
                } catch (Throwable th) {
                    ResultKt.createFailure(th);
                }
            }
            if (oldPlayer != null) {
                try {
                    oldPlayer.release();
                } catch (Throwable th) {
                    ResultKt.createFailure(th);
                }
            }
            Log.w("ACME_VOD_PLAYER", "VOD_AUTO_HARD_RECOVERY_RELEASE_OLD | playbackSessionId=" + this.activity.playbackSessionId);
            VodPlayerActivity vodPlayerActivity2 = this.activity;
            // Per-playback flags are reset for the new player: first frame not yet seen, no error,
            // no pending resume, the resume retry available again, and the audio scan rerun on the
            // next READY state.
            vodPlayerActivity2.firstFrameRendered = false;
            vodPlayerActivity2.errorMessage = null;
            vodPlayerActivity2.resumePending = false;
            vodPlayerActivity2.resumeRetryAttempted = false;
            vodPlayerActivity2.audioScanDone = false;
            // The replacement player is built with rendererMode 1 and decoder fallback enabled,
            // then published in activity.player and attached to the view before media is set.
            PlayerBuilder playerBuilder = new PlayerBuilder(this.activity);
            playerBuilder.rendererMode = 1;
            playerBuilder.decoderFallback = true;
            ExoPlayerImpl newPlayer = new PlayerFactory(this.activity, playerBuilder).build();
            Log.w("ACME_VOD_PLAYER", "VOD_AUTO_HARD_RECOVERY_CREATE_NEW | playbackSessionId=" + this.activity.playbackSessionId);
            this.activity.player = newPlayer;
            try {
                PlayerView playerView2 = this.activity.playerView;
                if (playerView2 != null) {
                    playerView2.setPlayer(newPlayer);
                }
            } catch (Throwable th) {
                ResultKt.createFailure(th);
            }
            // A new listener is bound to the new player; this listener stays tied to the released
            // one.
            PlayerListener playbackListener = new VodPlaybackListener(this.activity, newPlayer);
            newPlayer.listeners.add(playbackListener);
            // Positions in the first two seconds restart from the beginning.
            long startPosition = failedPosition > 2000 ? failedPosition : 0;
            // Examples: a failure at 45000 ms passes 45000 to setMediaItemAt; a failure at 1500
            // ms, exactly 2000 ms, or with an unreadable position (0) uses setMediaItem and starts
            // from the beginning.
            if (startPosition > 0) {
                newPlayer.setMediaItemAt(VodPlayerActivity.buildMediaItem(this.activity.url, this.activity.mediaItemOptions), startPosition);
            } else {
                newPlayer.setMediaItem(VodPlayerActivity.buildMediaItem(this.activity.url, this.activity.mediaItemOptions));
            }
            Log.w("ACME_VOD_PLAYER", LogUtils.builderWithNumber(this.activity.playbackSessionId, "VOD_AUTO_HARD_RECOVERY_PREPARE | playbackSessionId=", " | startPositionMs=") + startPosition);
            newPlayer.prepare();
            newPlayer.setPlayWhenReady(true);
            this.activity.refreshUi();
        }
    }

    /**
     * The subtitle selection only runs while pendingSubtitleSelect is set; the tracks are logged
     * on every call.
     */
    @Override // app.player.model.PlayerListener
    public final void onTracksChanged(TrackGroups tracks) {
        VodPlayerActivity vodPlayerActivity = this.activity;
        if (vodPlayerActivity.pendingSubtitleSelect) {
            String preferredLang = StringUtils.trim(vodPlayerActivity.preferredSubtitleLanguage).toString();
            LogUtils.logText("pending_select_start preferredLang=", preferredLang, "ACME_SUBTITLE");
            ReadOnlyList groups = tracks.groups;
            ReadOnlyListIterator listIterator = groups.listIterator(0);
            // Every type-3 group is scanned for supported "application/x-subrip" tracks, and the
            // last one seen becomes the fallback. A track whose trimmed language equals a
            // non-blank preferred language, ignoring case, is selected at once and the scan stops.
            // With preferred "de" and tracks "fr" and "EN ", no language matches, so "EN " is
            // selected as the fallback.
            Pair fallback = null;
            search:
            while (true) {
                boolean hasNext = listIterator.hasNext();
                ExoPlayerImpl currentPlayer = this.player;
                if (hasNext) {
                    TrackGroupHolder group = (TrackGroupHolder) listIterator.next();
                    if (group.mediaTrackGroup.type == 3) {
                        int length = group.length;
                        for (int trackIndex = 0; trackIndex < length; trackIndex++) {
                            TrackFormat trackFormat = group.getTrackFormat(trackIndex);
                            String language = trackFormat.language;
                            if ("application/x-subrip".equals(trackFormat.sampleMimeType) && group.isTrackSupported(trackIndex)) {
                                String shownLanguage = language == null ? "" : language;
                                Log.d("ACME_VOD_PLAYER", "external_srt_track_available language=" + shownLanguage + " selected=" + group.trackSelected[trackIndex]);
                                fallback = new Pair(group, Integer.valueOf(trackIndex));
                                String trimmedLanguage;
                                if (language != null) {
                                    trimmedLanguage = StringUtils.trim(language).toString();
                                } else {
                                    trimmedLanguage = null;
                                }
                                if (trimmedLanguage == null) {
                                    trimmedLanguage = "";
                                }
                                if (!StringUtils.isBlank(preferredLang) && trimmedLanguage.equalsIgnoreCase(preferredLang)) {
                                    vodPlayerActivity.selectSubtitleTrack(currentPlayer, group, trackIndex, "external_srt_language_match");
                                    Log.d("ACME_SUBTITLE", "pending_select_matched lang=" + preferredLang + " trackIndex=" + trackIndex);
                                    // Clearing the pending flag and the stored preference makes
                                    // later onTracksChanged calls skip the selection entirely.
                                    vodPlayerActivity.pendingSubtitleSelect = false;
                                    vodPlayerActivity.preferredSubtitleLanguage = "";
                                    TrackGroups matchedTracks = currentPlayer.getCurrentTracks();
                                    VodPlayerActivity.logTracks("after_pending_language_match", matchedTracks);
                                    break search;
                                }
                            }
                        }
                    }
                    continue;
                }
                // Reached once all groups are scanned without a language match. When no SRT track
                // exists, only failure logs are written and pendingSubtitleSelect stays true, so
                // the next track change tries again.
                if (fallback != null) {
                    Object fallbackIndex = fallback.second;
                    vodPlayerActivity.selectSubtitleTrack(currentPlayer, (TrackGroupHolder) fallback.first, ((Number) fallbackIndex).intValue(), "external_srt_fallback");
                    Log.d("ACME_SUBTITLE", "pending_select_fallback_srt preferredLang=" + preferredLang + " trackIndex=" + fallbackIndex);
                    vodPlayerActivity.pendingSubtitleSelect = false;
                    vodPlayerActivity.preferredSubtitleLanguage = "";
                    TrackGroups fallbackTracks = currentPlayer.getCurrentTracks();
                    VodPlayerActivity.logTracks("after_pending_fallback", fallbackTracks);
                    break;
                }
                Log.d("ACME_SUBTITLE", "pending_select_no_track preferredLang=" + preferredLang);
                Log.d("ACME_VOD_PLAYER", "external_srt_track_select_failed reason=no_srt_track");
                LogUtils.logText("pending_select_failed reason=no_srt_track preferredLanguage=", preferredLang, "ACME_SUBTITLE_DIAG");
                break;
            }
        }
        VodPlayerActivity.logTracks("on_tracks_changed", tracks);
    }

    /**
     * Marks the first frame, records a FIRST_FRAME playback event and shows the controls. The
     * recovery success line is logged for any first frame while autoHardRecoveryAttempted stays
     * set.
     */
    @Override // app.player.model.PlayerListener
    public final void onRenderedFirstFrame() {
        this.activity.firstFrameRendered = true;
        Log.d("ACME_VOD_PLAYER", "first_frame");
        VodPlayerActivity.markPlaybackEvent(this.activity, "FIRST_FRAME");
        if (this.activity.autoHardRecoveryAttempted) {
            Log.w("ACME_VOD_PLAYER", "VOD_AUTO_HARD_RECOVERY_SUCCESS_FIRST_FRAME | playbackSessionId=" + this.activity.playbackSessionId + " | movieId=" + this.activity.movieId);
        }
        this.activity.refreshUi();
        Log.d("ACME_VOD_PLAYER", "controls_show_from_first_frame");
        this.activity.showControls("first_frame");
    }

    /**
     * Mirrors onIsPlayingChanged for playWhenReady: store the value, refresh, sync the playing
     * state and call scheduleHideControls again while the controls are visible.
     */
    @Override // app.player.model.PlayerListener
    public final void onPlayWhenReadyChanged(int reason, boolean playWhenReady) {
        this.activity.playWhenReady = playWhenReady;
        Log.d("ACME_VOD_PLAYER", "playWhenReady=" + playWhenReady + " reason=" + reason);
        this.activity.refreshUi();
        VodPlayerActivity.syncPlayingState(this.activity);
        if (this.activity.isControlsVisible()) {
            this.activity.scheduleHideControls();
        }
    }

    /**
     * Stores the state, then handles READY (3) and ENDED (4). refreshUi and refreshProgress run
     * after every state change, whichever branches applied.
     */
    @Override // app.player.model.PlayerListener
    public final void onPlaybackStateChanged(int state) {
        this.activity.playbackState = state;
        // States 1 to 4 are logged by name (IDLE, BUFFERING, READY, ENDED); any other value is
        // logged as its number.
        LogUtils.logText("state=", state != 1 ? state != 2 ? state != 3 ? state != 4 ? String.valueOf(state) : "ENDED" : "READY" : "BUFFERING" : "IDLE", "ACME_VOD_PLAYER");
        if (state == 3) {
            // Reaching READY clears a shown error only while playing or set to play, so a ready
            // but paused player keeps its error message.
            if (this.activity.errorMessage != null && (this.activity.isPlaying || this.activity.playWhenReady)) {
                this.activity.errorMessage = null;
            }
            VodPlayerActivity.markPlaybackEvent(this.activity, "STATE_READY");
        }
        if (state == 4) {
            CountdownRunnable countdownRunnable = this.activity.countdownRunnable;
            Handler handler = this.activity.handler;
            // The countdown starts at most once while nextEpisodeCountdownStarted stays set, and
            // only when a next episode exists. It begins at 5 seconds, and removing the runnable
            // before posting it leaves a single queued copy from this call.
            if (!this.activity.nextEpisodeCountdownStarted) {
                if (this.activity.nextEpisode == null) {
                    Log.d("ACME_VOD_PLAYER", "VOD_NEXT_EPISODE_SKIP | playbackSessionId=" + this.activity.playbackSessionId + " | reason=no_next_episode");
                } else {
                    VodPlayerActivity vodPlayerActivity = this.activity;
                    vodPlayerActivity.nextEpisodeCountdownStarted = true;
                    vodPlayerActivity.countdownSeconds = 5;
                    vodPlayerActivity.setNextEpisodeState("countdown_started");
                    this.activity.showNextEpisodeOverlay("next_episode_countdown");
                    LogUtils.logNumber(this.activity.playbackSessionId, "VOD_NEXT_EPISODE_COUNTDOWN_START | playbackSessionId=", "ACME_VOD_PLAYER");
                    handler.removeCallbacks(countdownRunnable);
                    handler.post(countdownRunnable);
                }
            }
        }
        // The audio scan runs on the first READY state and is then marked done; hard recovery
        // clears the mark so the new player is scanned too.
        if (state == 3 && !this.activity.audioScanDone) {
            this.activity.audioScanDone = true;
            ExoPlayerImpl currentPlayer = this.activity.player;
            TrackGroups currentTracks = currentPlayer != null ? currentPlayer.getCurrentTracks() : null;
            // '|' in the title becomes a space because the log line uses " | " to separate fields;
            // a blank title is logged as "Movie".
            String title = StringUtils.trim(StringExt.replace(this.activity.title, '|', ' ')).toString();
            if (StringUtils.isBlank(title)) {
                title = "Movie";
            }
            if (currentTracks == null) {
                Log.d("ACME_VOD_PLAYER", "VOD_AUDIO_SCAN | title=" + title + " | tracks=0 | lang= | error=no_player_tracks");
            } else {
                ArrayList languages = new ArrayList();
                Iterator iterator = currentTracks.groups.iterator();
                int groupIndex = 0;
                int trackCount = 0;
                while (iterator.hasNext()) {
                    int nextGroupIndex = groupIndex + 1;
                    TrackGroupHolder trackGroupHolder = (TrackGroupHolder) iterator.next();
                    // Only type-1 groups are scanned. Every track is counted and logged, but only
                    // non-blank languages other than "und" are collected, then joined
                    // comma-separated without duplicates. Tracks "en", "en", "und" and no language
                    // give tracks=4 and lang=en.
                    if (trackGroupHolder.mediaTrackGroup.type == 1) {
                        int length = trackGroupHolder.length;
                        for (int trackIndex = 0; trackIndex < length; trackIndex++) {
                            TrackFormat trackFormat = trackGroupHolder.getTrackFormat(trackIndex);
                            String language = trackFormat.language;
                            if (language != null) {
                                language = StringUtils.trim(language).toString();
                            }
                            if (language == null) {
                                language = "";
                            }
                            if (!StringUtils.isBlank(language) && !language.equals("und")) {
                                languages.add(language);
                            }
                            trackCount++;
                            Log.d("ACME_VOD_PLAYER", "VOD_AUDIO_SCAN_TRACK | title=" + title + " | group=" + groupIndex + " | index=" + trackIndex + " | supported=" + trackGroupHolder.isTrackSupported(trackIndex) + " | selected=" + trackGroupHolder.trackSelected[trackIndex] + " | label=" + trackFormat.label + " | language=" + trackFormat.language + " | mime=" + trackFormat.sampleMimeType);
                        }
                    }
                    groupIndex = nextGroupIndex;
                }
                String joinedLanguages = ListUtils.joinToString(ListUtils.distinct(languages), ",", null, null, null, 62);
                LogUtils.logBuilder(StringBuilderUtils.create("VOD_AUDIO_SCAN | title=", title, " | tracks=", trackCount, " | lang="), joinedLanguages, "ACME_VOD_PLAYER");
            }
        }
        this.activity.refreshUi();
        this.activity.refreshProgress();
    }
}
