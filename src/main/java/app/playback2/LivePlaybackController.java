/*
 * Keeps one process-wide ExoPlayer for live and timeshift streams and moves its video output
 * between a small picture-in-picture PlayerView and a fullscreen PlayerView. It also watches
 * playback so that stalls and ended streams are retried in escalating steps. All state lives in
 * static volatile fields, shared by the static helpers and by the synchronized instance methods of
 * INSTANCE; monitorPlayback also locks INSTANCE for its recovery steps. A start goes through
 * playIfNeeded, which either resumes the same healthy stream or commits the new URL, bumps startId
 * through resetStartState and prepares a fresh source from mediaSource with the headers kept in
 * urlHeaders. Delayed work captures startId and the URL, and isCurrentStart or isCurrentPlayback
 * later reject it once a newer start or another player has taken over. owner and ownedUrl record
 * which view shows which URL, and the attach, detach and rebind methods keep them in step with
 * each view's bound player.
 */
package app.playback2;

import androidx.media3.common.Format;
import androidx.media3.common.MediaItem;
import androidx.media3.common.Player;

import kotlin.collections.ArrayDeque;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

import app.xtream.CallbackAdapter;
import app.core.AppContextHolder;
import app.config.AppConfig;
import app.channels.HistoryPlaybackAction;
import app.model.PortalType;

import playback.ChannelFlags;

import android.content.Context;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.util.Log;

import androidx.media3.common.AudioAttributes;
import androidx.media3.common.C;
import androidx.media3.exoplayer.DefaultLoadControl;
import androidx.media3.exoplayer.DefaultRenderersFactory;
import androidx.media3.exoplayer.ExoPlayer;
import androidx.media3.exoplayer.audio.AudioCapabilities;
import androidx.media3.exoplayer.mediacodec.MediaCodecInfo;
import androidx.media3.exoplayer.mediacodec.MediaCodecUtil;
import androidx.media3.exoplayer.source.DefaultMediaSourceFactory;
import androidx.media3.exoplayer.source.MediaSource;
import androidx.media3.datasource.DefaultHttpDataSource;
import androidx.media3.ui.PlayerView;

import kotlin.NoWhenBranchMatchedException;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Map;


public final class LivePlaybackController {
    /**
     * Step of the video-freeze soft ladder in monitorPlayback. At 0 the next expiry seeks, at 1 it
     * pauses and plays, and at 2 or more the stall goes to hard recovery, rebuildLiveRenderer or
     * handleStall. Start resets, a position that advances during recovery and stable playback in
     * handlePlaybackState put it back to 0.
     */
    public static volatile int softRecoveryAttempts;
    /**
     * Number of the current fullscreen session, copied from fullscreenOpenCount when
     * attachFullscreen opens fullscreen while it was not active; it appears only in log lines.
     */
    public static volatile int sessionId;
    /**
     * Uptime at which the current fullscreen session opened, or 0 when none is open;
     * detachFullscreen logs a close and zeroes the session timestamps only when this is positive.
     */
    public static volatile long fullscreenOpenedAtMs;
    /**
     * Set together with hardRecoveryUrl when the video-freeze path refreshes the surface as hard
     * recovery; onFirstFrame and the start resets clear it. While it is set for the stalled URL,
     * the next freeze after the window goes to rebuildLiveRenderer instead of another refresh.
     */
    public static volatile boolean hardRecoveryPending;
    /**
     * Uptime when the fullscreen view was first bound to the player in the current session, or 0;
     * attachFullscreen or forceRebindFullscreen set it at most once per session.
     */
    public static volatile long fullscreenAttachedAtMs;
    /**
     * True from the start of rebuildLiveRenderer until onFirstFrame, a failed replay or a start
     * reset clears it, so a second rebuild cannot begin while one is in flight.
     */
    public static volatile boolean rendererRebuilding;
    /**
     * Zero until a first frame after the fullscreen attach is recorded; while it stays zero more
     * than 500 ms after the attach, every monitorPlayback pass logs a render mismatch.
     */
    public static volatile long firstFrameAfterFullscreenMs;
    /**
     * Allows one no-frame retry per start. monitorPlayback sets it when it restarts a start that
     * never showed video and resetStartState clears it, so a later expiry with it still set only
     * logs the retry as failed.
     */
    public static volatile boolean noFrameRetryPending;
    /**
     * Increases on every resetStartState and resetForFreshStart; code that captures it and later
     * passes it to isCurrentStart treats any newer start as stale, even when the URL is the same.
     */
    public static volatile long startId;
    /**
     * Counts zap requests; the number tags the ZAP_TRACE log lines from onZapRequested and
     * playIfNeeded so one zap can be followed through them.
     */
    public static volatile long zapCount;
    /**
     * The zap timing fields use SystemClock.elapsedRealtime, unlike the uptime clock of the
     * recovery fields, so values from the two sets must not be subtracted from each other.
     */
    public static volatile long zapRequestElapsedMs;
    public static volatile long playEntryElapsedMs;
    public static volatile long prepareElapsedMs;
    public static volatile long zapStageMs;
    public static volatile long firstVideoSizeElapsedMs;
    public static volatile long recoveryStartedAtMs;
    public static volatile boolean badStreamMarked;
    public static volatile String lastPreparedUrl = "";
    /** Bitrate measured for measuredBitrateUrl (bits per second); nothing measures it yet, so 0. */
    public static volatile long measuredBitrate;
    public static volatile String measuredBitrateUrl = "";
    public static volatile HistoryPlaybackAction historyPlaybackAction = new HistoryPlaybackAction();
    /** Written by RendererEventLogger: the last audio underrun's elapsed-since-feed value and its URL. */
    public static volatile long lastResetValue;
    public static volatile String lastResetUrl = "";
    /** RendererEventLogger's once-only ZAP_TRACE lines. */
    public static volatile boolean audioDecoderInitLogged;
    public static volatile boolean audioInputFormatLogged;
    public static volatile boolean videoInputFormatLogged;
    public static volatile boolean videoDecoderInitLogged;
    /**
     * Zeroed by onZapRequested together with the other zap timing fields.
     */
    public static volatile long zapStartMs;
    /**
     * Cleared as a group by clearZapFlags on each zap request and again on each new prepare in
     * playIfNeeded.
     */
    public static volatile boolean zapFlagT;
    public static volatile boolean zapFlagU;
    public static volatile boolean zapFlagV;
    public static volatile boolean zapFlagW;
    public static volatile boolean zapFlagX;
    public static volatile boolean zapFlagY;
    public static volatile boolean zapFlagZ;
    /**
     * The one player instance: getOrCreate builds it, and rebuildLiveRenderer and
     * releaseForAppExit set it to null. isCurrentPlayback and the attach methods compare player
     * references with it to tell the live player from a stale one.
     */
    public static volatile ExoPlayer sharedPlayer;
    /**
     * True while the fullscreen view should own the video surface; attachPip, registerPipView and
     * maybeAttachPendingPip clear it if that view has left its window.
     */
    public static volatile boolean fullscreenActive;
    /**
     * URL most recently put at the front of recentChannels under channelLock; a repeated
     * rememberChannel for it only updates the title and logo instead of reordering the list.
     */
    public static volatile String lastRecentUrl;
    /**
     * Callbacks set from outside; releaseForAppExit clears them all. stateListener receives every
     * state transition from setState and epgTimeListener every updateEpgNow, and anything they
     * throw is swallowed.
     */
    public static volatile Function0 primaryScreenAction;
    public static volatile Function0 secondaryScreenAction;
    public static volatile Function1 searchSubmitAction;
    public static volatile Function1 stateListener;
    public static volatile Function2 epgTimeListener;
    /**
     * Views are held weakly, and getPipView and getFullscreenView return a view only while it is
     * still attached to a window, so a destroyed screen yields null rather than a dead view.
     */
    public static WeakReference<PlayerView> pipViewRef;
    public static WeakReference<PlayerView> fullscreenViewRef;
    /**
     * Set when fullscreen closes while a player exists but no PiP view can take the surface;
     * registerPipView or maybeAttachPendingPip binds the next PiP view and clears it.
     * isSurfaceHealthy reports false while it is set.
     */
    public static volatile boolean pendingPipRebind;
    /**
     * Set by resetForRebind while a URL is playing; through isFreshLiveAfterExit the next
     * playIfNeeded for that URL prepares from scratch, and playIfNeeded clears it only after
     * prepare returns.
     */
    public static volatile boolean liveReentryPending;
    /**
     * ENDED retries made for the current start, at most 3; reset by the start resets and when
     * playback is seen READY or advancing again.
     */
    public static volatile int liveEndedRetryCount;
    /**
     * Makes the DeferredTask post once per player life; rebuildLiveRenderer and releaseForAppExit
     * clear it so the next player created posts its own.
     */
    public static boolean playerCreated;
    /**
     * True while an ENDED retry is posted; handlePlaybackState skips further ENDED reports while
     * it is set, and its give-up branch and the start resets clear it.
     */
    public static volatile boolean liveEndedRecoveryActive;
    public static volatile int liveEndedDedupCount;
    /**
     * Uptime of the last sample or recovery action. The no-frame retry waits 3500 ms from it and
     * the position-stall path 3000 ms; most monitorPlayback branches and handleStall refresh it.
     */
    public static long lastRecoveryAttemptMs;
    /**
     * Step of handleStall's ladder, from 0 to 3; clearRecoveryStage resets it together with
     * recoveryDeadlineMs.
     */
    public static int recoveryStage;
    public static volatile long lastSeekMs;
    public static volatile boolean liveResumeFlag;
    /**
     * Uptime until which the current recovery step is given time: before it, monitorPlayback only
     * refreshes its samples and handleStall does nothing. 0 means no window is open.
     */
    public static volatile long recoveryDeadlineMs;
    /**
     * Deadline whose expiry was last logged, so each recovery window is reported once.
     */
    public static long lastRecoveryWindowMs;
    /**
     * Uptime at which the position was first seen advancing since the last reset, or 0;
     * handlePlaybackState needs 2500 ms of it before moving from recovery to PLAYING.
     */
    public static volatile long stableSinceMs;
    public static volatile long sourceTitleUpdatedMs;
    /**
     * Used by handleStall for video stalls: the first such signal only stamps it, and recovery
     * starts once 6000 ms have passed. onFirstFrame and the resets put it back to 0.
     */
    public static volatile long lastProgressMs;
    public static volatile boolean firstFrameSeen;
    /**
     * Uptime of a replay seek on a timeshift stream, or 0; within 4500 ms of it handleStall holds
     * off its stage 2 and later steps.
     */
    public static volatile long replaySeekAtMs;
    public static volatile boolean playbackSeen;
    /**
     * Start of the 9000 ms start grace, set by resetStartState for a non-blank URL and by
     * rebuildLiveRenderer; inside the grace neither the video-freeze nor the position-stall path
     * recovers.
     */
    public static volatile long replayWindowStartMs;
    public static volatile int videoWidth;
    public static volatile int videoHeight;
    public static volatile int fullscreenOpenCount;
    /**
     * Uptime of the last known video progress. onFirstFrame sets it, and monitorPlayback moves it
     * forward only after that and only when the position moved; while it is 0 the freeze check
     * stays off.
     */
    public static volatile long lastVideoProgressMs;
    public static volatile int fullscreenCloseCount;
    public static final LivePlaybackController INSTANCE = new LivePlaybackController();
    public static final Handler mainHandler = new Handler(Looper.getMainLooper());
    /**
     * Position from the last sample; -1 means none, so the next READY pass records a baseline
     * instead of comparing.
     */
    public static long lastPosMs = -1L;
    /**
     * Current playback phase, changed only through setState, which also notifies stateListener.
     */
    public static volatile PlaybackState2 runtimeState = PlaybackState2.IDLE;
    public static volatile String hardRecoveryUrl = "";
    public static volatile String rendererRebuildUrl = "";
    public static volatile String zapTargetUrl = "";
    /**
     * With surfaceAttachedStartId, records the URL and start for which a fullscreen surface rebind
     * was last posted, so postFullscreenSurfaceRebind posts once per start; resetStartState clears
     * both.
     */
    public static volatile String surfaceAttachedUrl = "";
    public static volatile long surfaceAttachedStartId = -1L;
    /**
     * With noFrameRetryUrl, names the start that got a no-frame retry; logNoFrameRetryResult logs
     * only while this equals startId and then sets it back to -1, so each retry's result is logged
     * once.
     */
    public static volatile long noFrameRetryStartId = -1L;
    public static volatile String noFrameRetryUrl = "";
    /**
     * Guards recentChannels and lastRecentUrl; the list is read and edited only inside it.
     */
    public static final Object channelLock = new Object();
    /**
     * Recent channels as HistoryItem entries, most recent first, at most 10 and without duplicate
     * URLs.
     */
    public static final ArrayDeque recentChannels = new ArrayDeque(0);
    /** The request headers (referer, user agent, a portal's cookie and token) given with each URL. */
    public static final Map<String, Map> urlHeaders = new java.util.concurrent.ConcurrentHashMap<>();

    /** The media source of an item: every request for it sends the headers given with its URL. */
    public static MediaSource mediaSource(MediaItem item) {
        // The key is the item's URI string, so a URL that differs from the stored key in any
        // character, encoding included, finds no headers and the factory gets an empty map.
        Map headers = urlHeaders.get(item.localConfiguration == null ? "" : item.localConfiguration.uri.toString());
        // A new data source factory is built on each call, so a header change for a URL takes
        // effect the next time its source is built, in playIfNeeded or in handleStall's media
        // reset.
        return new DefaultMediaSourceFactory(new DefaultHttpDataSource.Factory()
                .setDefaultRequestProperties(headers == null ? Collections.emptyMap() : headers)).createMediaSource(item);
    }
    /**
     * Title of the playing channel, written by rememberChannel and setTitle.
     */
    public static volatile String currentChannelName = "";
    /**
     * EPG text for the URL in epgPlaybackUrl; updateEpgNow writes all three, and stopPlayback
     * blanks them without calling epgTimeListener.
     */
    public static volatile String epgNow = "";
    public static volatile String epgTime = "";
    public static volatile String epgPlaybackUrl = "";
    /**
     * The URL the controller treats as current. Most checks compare against its trimmed value, and
     * a blank value means nothing is playing: handlePlaybackState then reports IDLE and
     * handleStall does nothing.
     */
    public static volatile String currentPlaybackUrl = "";
    /**
     * A URL given up on: handleStall and rebuildLiveRenderer leave it alone and isSameUrlPlaying
     * reports it as not playing. playIfNeeded forgets it as soon as another URL is requested.
     */
    public static volatile String failedUrl = "";
    public static volatile String failedReason = "";
    public static volatile String recoveryNote = "";
    /**
     * Which view the player was last bound to for ownedUrl; the attach, detach and rebind methods
     * update both only after checking the view's bound player.
     */
    public static volatile WindowMode owner = WindowMode.NONE;
    public static volatile String ownedUrl = "";
    public static volatile String currentSourceTitle = "";
    /**
     * Media3's C.TIME_UNSET value marks it unset; monitorPlayback records the first READY position
     * of a timeshift stream here, clamped at 0.
     */
    public static volatile long startGraceStartMs = -9223372036854775807L;

    /**
     * Trims the URL and compares case-sensitively. Example: a path containing "/timeshift/"
     * matches, and so does a "/live/" path whose query has both "start=" and "duration="; a
     * "/live/" URL with only "start=" does not.
     */
    public static boolean isTimeshiftUrl(String url) {
        String r = StringsKt.trim(url).toString();
        return !StringsKt.isBlank(r) && (StringsKt.contains(r, "/timeshift/", false) || StringsKt.contains(r, "/streaming/timeshift/", false)
                || StringsKt.contains(r, "/live/", false) && StringsKt.contains(r, "start=", false) && StringsKt.contains(r, "duration=", false));
    }

    /**
     * All five checks must hold: portal type API, configured base URL equal to the fixed host
     * after trimming trailing slashes, configured username with the fixed ending, a URL starting
     * with that host's live path (case ignored), and not a timeshift URL. playIfNeeded uses it to
     * skip the hard reset when switching to such a URL.
     */
    public static boolean isTargetPortalUrl(String url) {
        String r = StringsKt.trim(url).toString();
        boolean hostMatches = StringsKt.equals(StringsKt.trimEnd(StringsKt.trim(AppConfig.baseUrl).toString(), '/'), "http://stream-host.example", false);
        boolean accountMatches = StringsKt.endsWith(StringsKt.trim(AppConfig.username).toString(), "7e10", false);
        boolean apiSource = AppConfig.type == PortalType.API;
        boolean livePath = StringsKt.startsWith(r, "http://stream-host.example/live/", true);
        return apiSource && hostMatches && accountMatches && livePath && !isTimeshiftUrl(r);
    }

    /**
     * Visibility 0 is View.VISIBLE for both the view and its window; a null view, a view of zero
     * size or any exception reads as not renderable.
     */
    public static boolean isViewRenderable(PlayerView view) {
        try {
            if (view != null && view.isAttachedToWindow() && view.getVisibility() == 0
                    && view.getWindowVisibility() == 0 && view.getWidth() > 0 && view.getHeight() > 0) {
                return true;
            }
        } catch (Throwable th) {
        }
        return false;
    }

    public static String lastPathSegmentName(String url) {
        String trimmed = StringsKt.trim(url).toString();
        String path = StringsKt.trimEnd(StringsKt.substringBefore(trimmed, '?', trimmed), '/');
        String last = StringsKt.substringAfterLast(path, '/', path);
        String name = StringsKt.substringBefore(last, '.', last);
        return StringsKt.isBlank(name) ? "" : name;
    }

    /**
     * Logs the outcome of the no-frame retry only while it belongs to the current start, then
     * clears the retry markers so later monitorPlayback passes do not log it again.
     */
    public static void logNoFrameRetryResult(String reason, boolean success) {
        String url = noFrameRetryUrl;
        if (noFrameRetryStartId == startId && !StringsKt.isBlank(url)) {
            Log.d("QSAI_PLAYER", "NO_FRAME_RETRY_RESULT success=" + success + " reason=" + reason + " startId=" + startId
                    + " url=" + url + " firstFrameSeen=" + firstFrameSeen + " videoSize=" + videoWidth + "x" + videoHeight);
            noFrameRetryStartId = -1L;
            noFrameRetryUrl = "";
        }
    }

    /**
     * Returns the trimmed URI of the current media item, or an empty string when there is no item,
     * no local configuration, or the player throws.
     */
    public static String currentMediaUrl(ExoPlayer exo) {
        try {
            MediaItem itemAtIndex = exo.getCurrentMediaItem();
            MediaItem.LocalConfiguration localConfig;
            Uri uri;
            String it;
            if (itemAtIndex != null && (localConfig = itemAtIndex.localConfiguration) != null && (uri = localConfig.uri) != null) {
                it = uri.toString();
            } else {
                it = null;
            }
            return StringsKt.trim(it == null ? "" : it).toString();
        } catch (Throwable th) {
            return "";
        }
    }

    /**
     * True only while liveReentryPending is set and the request is blank, no URL is current, or
     * the request equals the current URL; a different URL returns false and goes through
     * playIfNeeded's usual URL-change handling.
     */
    public static boolean isFreshLiveAfterExit(String url) {
        String r = StringsKt.trim(url).toString();
        if (r == null) {
            r = "";
        }
        if (liveReentryPending) {
            if (!StringsKt.isBlank(r)) {
                String current = StringsKt.trim(currentPlaybackUrl).toString();
                if (!StringsKt.isBlank(current) && !current.equals(r)) {
                    return false;
                }
            }
            return true;
        }
        return false;
    }

    /**
     * "@" plus the identity hash in hex tells player instances apart in logs; viewIdentity uses
     * "#" so players and views can be told apart in the same line.
     */
    public static String identityString(Object obj) {
        if (obj == null) {
            return "null";
        }
        return "@" + Integer.toHexString(System.identityHashCode(obj));
    }

    /**
     * Blank URLs are ignored, and the logo is kept only when non-blank. Example: with [A, B, C]
     * and lastRecentUrl A, remembering B gives [B, A, C]; remembering B again only refreshes the
     * current title and B's logo.
     */
    public static void rememberChannel(String title, String url, String logoUrl) {
        String cleanTitle = StringsKt.trim(title).toString();
        String cleanUrl = StringsKt.trim(url).toString();
        String cleanLogo = null;
        if (logoUrl != null) {
            String trimmedLogo = StringsKt.trim(logoUrl).toString();
            if (trimmedLogo != null && !StringsKt.isBlank(trimmedLogo)) {
                cleanLogo = trimmedLogo;
            }
        }
        if (StringsKt.isBlank(cleanUrl)) {
            return;
        }
        synchronized (channelLock) {
            // A URL different from the last one moves to the front: every entry with that URL is
            // removed first, so the list never holds it twice.
            if (!Intrinsics.areEqual(lastRecentUrl, cleanUrl)) {
                lastRecentUrl = cleanUrl;
                Iterator iterator = recentChannels.iterator();
                // Matches are gathered first and removed afterwards, outside the iteration over
                // the deque.
                ArrayList matches = new ArrayList<>();
                while (iterator.hasNext()) {
                    HistoryItem item = (HistoryItem) iterator.next();
                    if (Intrinsics.areEqual(item.url, cleanUrl)) {
                        matches.add(item);
                    }
                }
                int size = matches.size();
                int index = 0;
                while (index < size) {
                    Object match = matches.get(index);
                    index++;
                    recentChannels.remove((HistoryItem) match);
                }
                // A blank title is recorded as "Channel".
                String entryTitle = StringsKt.isBlank(cleanTitle) ? "Channel" : cleanTitle;
                recentChannels.addFirst(new HistoryItem(entryTitle, cleanUrl, cleanLogo, SystemClock.uptimeMillis()));
                currentChannelName = entryTitle;
                // Keep at most 10 recent channels
                while (recentChannels.size() > 10) {
                    recentChannels.removeLast();
                }
                return;
            }
            // Same URL as last time: order and timestamp stay, and only the current title and,
            // when a logo is given, the entry's logo change.
            if (!StringsKt.isBlank(cleanTitle)) {
                currentChannelName = cleanTitle;
            }
            if (cleanLogo != null) {
                Iterator iterator = recentChannels.iterator();
                int found = -1;
                int position = 0;
                while (iterator.hasNext()) {
                    if (Intrinsics.areEqual(((HistoryItem) iterator.next()).url, cleanUrl)) {
                        found = position;
                        break;
                    }
                    position++;
                }
                if (found >= 0) {
                    HistoryItem old = (HistoryItem) recentChannels.get(found);
                    recentChannels.remove(old);
                    String entryTitle = StringsKt.isBlank(cleanTitle) ? old.title : cleanTitle;
                    // The entry is rebuilt at the same index with its original timestamp, and a
                    // blank title keeps the old one rather than overwriting it.
                    recentChannels.add(found, new HistoryItem(entryTitle, old.url, cleanLogo, old.atUptimeMs));
                }
            }
        }
    }

    /** Logs where a live start comes from (a restore, a channel, a URL); the live-TV view model marks each. */
    public static void markStart(String reason, String url) {
        Log.d("QSAI_TRACE", "START_MARK reason=" + reason + " url=" + (url == null ? "" : url));
    }

    public static void setTitle(String title) {
        currentChannelName = StringsKt.trim(title).toString();
    }

    /** Forgets the playing URL (a portal switch: the old portal's stream is no longer current). */
    public static void resetPlaybackUrl() {
        currentPlaybackUrl = "";
        // The headers go too, since they were given with the old portal's URLs.
        urlHeaders.clear();
    }

    public static void clearEpgNow() {
        // Keeps the current URL but blanks both texts and notifies epgTimeListener with two empty
        // strings.
        updateEpgNow(currentPlaybackUrl, "", "");
    }

    public static void updateEpgNow(String playbackUrl, String now, String time) {
        String url = StringsKt.trim(playbackUrl).toString();
        String nowText = StringsKt.trim(now).toString();
        String timeText = StringsKt.trim(time).toString();
        // The three fields are written before the listener runs, so snapshotState called from the
        // listener already returns the new values.
        epgPlaybackUrl = url;
        epgNow = nowText;
        epgTime = timeText;
        // A throwing listener is ignored, so an EPG update never fails its caller.
        try {
            Function2 listener = epgTimeListener;
            if (listener != null) {
                listener.invoke(nowText, timeText);
            }
        } catch (Throwable th) {
        }
    }

    public static void setSharedPlayer(ExoPlayer player) {
        sharedPlayer = player;
    }

    /**
     * Acts only while fullscreen is active for the shared player's current URL, and posts at most
     * once per URL and startId; the task runs later on the view's message queue with the player,
     * URL, view and reason.
     */
    public static final void postFullscreenSurfaceRebind(ExoPlayer exo, String reason) {
        String url = StringsKt.trim(currentPlaybackUrl).toString();
        if (!StringsKt.isBlank(url) && fullscreenActive && isCurrentPlayback(exo, url)) {
            PlayerView view = getFullscreenView();
            if (view != null) {
                long id = startId;
                if (!Intrinsics.areEqual(surfaceAttachedUrl, url) || surfaceAttachedStartId != id) {
                    surfaceAttachedUrl = url;
                    surfaceAttachedStartId = id;
                    view.post(new SubtitleSearchTask(exo, url, view, reason));
                }
            }
        }
    }

    /**
     * Periodic health check for the shared player. The steps run in a fixed order: a no-frame
     * retry for a start that never showed video, then the recovery-deadline hold, then position
     * sampling that drives video-freeze and position-stall recovery. Nothing at all happens unless
     * exo.getPlayWhenReady() is true.
     */
    public static final void monitorPlayback(ExoPlayer exo) {
        LivePlaybackController controller = INSTANCE;
        // A player that is not set to play is not checked at all, so a pause never counts as a
        // stall and no samples are refreshed.
        if (!exo.getPlayWhenReady()) {
            return;
        }
        // Logs on every playing pass once fullscreen has been attached for more than 500 ms
        // without a first frame after the attach; it only logs.
        if (fullscreenActive && fullscreenAttachedAtMs > 0L && firstFrameAfterFullscreenMs == 0L) {
            long sinceAttach = SystemClock.uptimeMillis() - fullscreenAttachedAtMs;
            if (sinceAttach > 500L) {
                Log.w("QSAI_SESSION", "FULLSCREEN_RENDER_MISMATCH session=" + sessionId + " sinceAttachMs=" + sinceAttach
                        + " player=" + identityString(exo) + " sharedPlayer=" + identityString(sharedPlayer)
                        + " fsView=" + describeView(getFullscreenView()) + " pip=" + describeView(getPipView())
                        + " " + describeState());
            }
        }
        // No-frame retry: a start whose URL is current but has shown neither a first frame nor a
        // video size.
        String url = StringsKt.trim(currentPlaybackUrl).toString();
        if (!StringsKt.isBlank(url)) {
            long startId2 = startId;
            // A different shared player or a media item with another URL makes the start stale,
            // and nothing is retried.
            if (!isCurrentPlayback(exo, url)) {
                Log.d("QSAI_PLAYER", "NO_FRAME_RETRY skipped reason=stale_player_or_media startId=" + startId2 + " url=" + url
                        + " mediaUrl=" + currentMediaUrl(exo) + " currentPlaybackUrl=" + currentPlaybackUrl);
            } else if (firstFrameSeen || videoWidth > 0 && videoHeight > 0) {
                logNoFrameRetryResult("start_ok", true);
            } else {
                long now = SystemClock.uptimeMillis();
                // The 3500 ms gap is measured from lastRecoveryAttemptMs, which the later steps of
                // this method and handleStall also refresh.
                if (now - lastRecoveryAttemptMs >= 3500L) {
                    if (!noFrameRetryPending) {
                        // The start is checked against startId again so a start replaced in the
                        // meantime is not restarted.
                        if (!isCurrentStart(startId2, url)) {
                            long currentStartId = startId;
                            String playbackUrl = currentPlaybackUrl;
                            Log.d("QSAI_PLAYER", "NO_FRAME_RETRY skipped reason=stale_start startId=" + startId2
                                    + " currentStartId=" + currentStartId + " url=" + url
                                    + " currentPlaybackUrl=" + playbackUrl);
                        } else {
                            // The retry markers are set before the restart so
                            // logNoFrameRetryResult can later report the outcome for this start.
                            noFrameRetryPending = true;
                            noFrameRetryStartId = startId2;
                            noFrameRetryUrl = url;
                            controller.setState(PlaybackState2.RECOVERING_HARD, "start_no_frame_retry");
                            Log.w("QSAI_PLAYER", "NO_FRAME_RETRY trigger startId=" + startId2 + " url=" + url
                                    + " firstFrameSeen=" + firstFrameSeen + " videoSize=" + videoWidth + "x" + videoHeight
                                    + " playbackState=" + exo.getPlaybackState());
                            // The active view is rebound first, then stop and prepare reload the
                            // player's current playlist without building a new source; each call
                            // is guarded on its own so one failure does not skip the rest.
                            controller.refreshActiveSurface(exo);
                            try {
                                exo.stop();
                            } catch (Throwable th) {
                            }
                            try {
                                exo.prepare();
                            } catch (Throwable th) {
                            }
                            try {
                                exo.setPlayWhenReady(true);
                            } catch (Throwable th) {
                            }
                            try {
                                exo.play();
                            } catch (Throwable th) {
                            }
                            // -1 makes the next READY pass take a fresh baseline position.
                            lastPosMs = -1L;
                            lastRecoveryAttemptMs = now;
                        }
                    } else {
                        // The one retry of this start has already run and video is still missing,
                        // so its failure is logged once.
                        logNoFrameRetryResult("retry_failed", false);
                    }
                }
            }
        }
        long now2 = SystemClock.uptimeMillis();
        // Inside a recovery window the samples are refreshed but nothing is judged, giving the
        // last step time to work.
        if (now2 < recoveryDeadlineMs) {
            lastPosMs = exo.getCurrentPosition();
            lastRecoveryAttemptMs = now2;
            return;
        }
        long deadline = recoveryDeadlineMs;
        // Only logs the expiry; the comparison with lastRecoveryWindowMs makes each window report
        // once.
        if (deadline > 0L && deadline > lastRecoveryWindowMs) {
            lastRecoveryWindowMs = deadline;
            int stage = recoveryStage;
            PlaybackState2 state = runtimeState;
            long pos = exo.getCurrentPosition();
            int playbackState = exo.getPlaybackState();
            Log.d("QSAI_PLAYER", "RECOVERY_WINDOW_EXPIRED lastStage=" + stage + " runtimeState=" + state + " pos=" + pos
                    + " playbackState=" + playbackState + " url=" + currentPlaybackUrl);
        }
        // State 3 is Player.STATE_READY; while buffering, idle or ended there is no position to
        // judge, so the baseline is dropped and the timer refreshed.
        if (exo.getPlaybackState() != 3) {
            lastPosMs = -1L;
            lastRecoveryAttemptMs = now2;
            return;
        }
        long p = exo.getCurrentPosition();
        // Records the first READY position of a timeshift stream, clamped at 0.
        if (isTimeshiftUrl(currentPlaybackUrl) && startGraceStartMs == -9223372036854775807L) {
            startGraceStartMs = p < 0L ? 0L : p;
        }
        // The first READY sample after a reset only becomes the baseline.
        if (lastPosMs < 0L) {
            lastPosMs = p;
            lastRecoveryAttemptMs = now2;
            return;
        }
        // Within 9000 ms of replayWindowStartMs stalls are not acted on. Example: a start at
        // uptime 100000 is in grace until 108999.
        boolean withinStartGrace = replayWindowStartMs > 0L && now2 - replayWindowStartMs < 9000L;
        // Movement means at least 500 ms of position change since lastPosMs. Example: lastPosMs
        // 10000 and p 10400 is no movement; p 10500 is.
        boolean positionMoved = Math.abs(p - lastPosMs) >= 500L;
        // Because this refresh happens in the same pass, the freeze branch below runs only when
        // this pass saw no movement and at least 4000 ms have passed since the last pass that did.
        if (positionMoved && lastVideoProgressMs > 0L) {
            lastVideoProgressMs = now2;
        }
        // Video-freeze candidate: the stream has played before, is READY and set to play, has had
        // video progress, has shown no movement for at least 4000 ms and is out of the start
        // grace.
        if (playbackSeen && exo.getPlaybackState() == 3 && exo.getPlayWhenReady() && lastVideoProgressMs > 0L && now2 - lastVideoProgressMs >= 4000L
                && !withinStartGrace) {
            String playbackUrl = currentPlaybackUrl;
            long sinceVideoProgress = now2 - lastVideoProgressMs;
            long lastPos = lastPosMs;
            boolean playWhenReady = false;
            try {
                playWhenReady = exo.getPlayWhenReady();
            } catch (Throwable th) {
            }
            int playbackState = 1;
            try {
                playbackState = exo.getPlaybackState();
            } catch (Throwable th) {
            }
            Log.w("QSAI_PLAYER", "SIGNAL -> semantic_video_freeze_candidate currentPlaybackUrl=" + playbackUrl
                    + " sinceLastVideoProgress=" + sinceVideoProgress + " positionAdvancing=" + positionMoved
                    + " currentPosition=" + p + " lastPosMs=" + lastPos + " playWhenReady=" + playWhenReady
                    + " playbackState=" + playbackState);
            // The lock is taken and the URL, player, deadline and grace are checked again, since a
            // start or recovery on another thread may have changed them since the sample.
            synchronized (controller) {
                if (StringsKt.isBlank(currentPlaybackUrl)) {
                    return;
                }
                long now = SystemClock.uptimeMillis();
                String stallUrl = StringsKt.trim(currentPlaybackUrl).toString();
                long stallStartId = startId;
                if (!isCurrentPlayback(exo, stallUrl)) {
                    Log.d("QSAI_PLAYER", "VIDEO_STALL_IGNORED reason=stale_player_or_media startId=" + stallStartId
                            + " url=" + stallUrl + " mediaUrl=" + currentMediaUrl(exo) + " currentPlaybackUrl="
                            + currentPlaybackUrl);
                    return;
                }
                if (now < recoveryDeadlineMs) {
                    return;
                }
                if (replayWindowStartMs > 0L && now - replayWindowStartMs < 9000L) {
                    Log.d("QSAI_PLAYER", "VIDEO_STALL_IGNORED reason=start_grace currentPlaybackUrl=" + currentPlaybackUrl
                            + " sinceStartMs=" + (now - replayWindowStartMs));
                    return;
                }
                String stalledPlaybackUrl = currentPlaybackUrl;
                int attempts = softRecoveryAttempts;
                long loggedPosition = -1L;
                try {
                    loggedPosition = exo.getCurrentPosition();
                } catch (Throwable th) {
                }
                Log.w("QSAI_PLAYER", "VIDEO_STALL_DETECTED currentPlaybackUrl=" + stalledPlaybackUrl + " softAttempts="
                        + attempts + " currentPosition=" + loggedPosition);
                controller.setState(PlaybackState2.STALLED, "video_stall_detected");
                long currentPosition = -1L;
                try {
                    currentPosition = exo.getCurrentPosition();
                } catch (Throwable th) {
                }
                // Compares a fresh position with the last sample; -1 on either side counts as not
                // advancing.
                long previousPos = lastPosMs;
                boolean positionAdvancing = previousPos >= 0L && currentPosition >= 0L
                        && Math.abs(currentPosition - previousPos) >= 500L;
                long sinceLastVideoProgress;
                // 0 when video progress was never recorded, which leaves the 10000 ms
                // hard-recovery threshold unmet.
                if (lastVideoProgressMs > 0L) {
                    sinceLastVideoProgress = now - lastVideoProgressMs;
                } else {
                    sinceLastVideoProgress = 0L;
                }
                // Hard recovery only for a live stream whose audio/position still advances while video is frozen
                boolean canHardRecover = false;
                // Hard recovery also needs: a URL not marked failed, READY with no player error,
                // set to play, the position advancing, at least 10000 ms since video progress, at
                // least 2 soft attempts, and no hard recovery already pending for this URL.
                if (isLiveUrl(stallUrl) && !Intrinsics.areEqual(failedUrl, stallUrl)) {
                    boolean readyWithoutError;
                    try {
                        readyWithoutError = exo.getPlayerError() == null && exo.getPlaybackState() == 3;
                    } catch (Throwable th) {
                        readyWithoutError = false;
                    }
                    if (readyWithoutError) {
                        boolean stillPlaying = false;
                        try {
                            stillPlaying = exo.getPlayWhenReady();
                        } catch (Throwable th) {
                        }
                        if (stillPlaying && positionAdvancing && sinceLastVideoProgress >= 10000L
                                && softRecoveryAttempts >= 2
                                && (!hardRecoveryPending || !Intrinsics.areEqual(hardRecoveryUrl, stallUrl))) {
                            canHardRecover = true;
                        }
                    }
                }
                if (canHardRecover) {
                    // A newer start makes this hard recovery stale and it is skipped; the method
                    // still returns without running a soft step.
                    if (!isCurrentStart(stallStartId, stallUrl)) {
                        Log.d("QSAI_PLAYER", "HARD_VIDEO_STALL_RECOVERY_SKIP reason=stale_start startId=" + stallStartId
                                + " currentStartId=" + startId + " url=" + stallUrl + " currentPlaybackUrl="
                                + currentPlaybackUrl);
                    } else {
                        // Hard recovery here only rebinds the surface and restarts playback, with
                        // a 6000 ms window. onFirstFrame clears the pending flag if a frame
                        // arrives; otherwise the next freeze reaches the rebuild branch below.
                        hardRecoveryPending = true;
                        hardRecoveryUrl = stallUrl;
                        controller.clearRecoveryStage();
                        recoveryDeadlineMs = now + 6000L;
                        controller.setState(PlaybackState2.RECOVERING_HARD, "hard_video_stall_recovery");
                        Log.w("QSAI_PLAYER", "HARD_VIDEO_STALL_RECOVERY_START url=" + stallUrl + " sinceLastVideoProgress="
                                + sinceLastVideoProgress + " softAttempts=" + softRecoveryAttempts);
                        controller.refreshActiveSurface(exo);
                        Log.w("QSAI_PLAYER", "HARD_VIDEO_STALL_RECOVERY_SURFACE_REFRESH_ONLY url=".concat(stallUrl));
                        try {
                            exo.setPlayWhenReady(true);
                        } catch (Throwable th) {
                        }
                        try {
                            exo.play();
                        } catch (Throwable th) {
                        }
                        lastPosMs = -1L;
                        lastRecoveryAttemptMs = now;
                    }
                    return;
                }
                // Soft ladder, one step per expiry with a 3500 ms window each. Attempt 0 seeks to
                // the current position and attempt 1 calls exo.pause() before restarting. From attempt
                // 2 on, the stall goes either to the renderer rebuild or to handleStall.
                int softAttempts = softRecoveryAttempts;
                if (softAttempts == 0) {
                    if (!isCurrentStart(stallStartId, stallUrl)) {
                        return;
                    }
                    // Step 0 seeks in place and gives 3500 ms before the next freeze may escalate.
                    softRecoveryAttempts = 1;
                    recoveryDeadlineMs = now + 3500L;
                    controller.setState(PlaybackState2.RECOVERING_SOFT, "video_stall_soft_seek");
                    long pos = exo.getCurrentPosition();
                    // A negative position is clamped to 0 before seeking.
                    long seekPos = pos < 0L ? 0L : pos;
                    try {
                        exo.seekTo(seekPos);
                    } catch (Throwable th) {
                    }
                    try {
                        exo.setPlayWhenReady(true);
                    } catch (Throwable th) {
                    }
                    try {
                        exo.play();
                    } catch (Throwable th) {
                    }
                } else if (softAttempts == 1) {
                    if (!isCurrentStart(stallStartId, stallUrl)) {
                        return;
                    }
                    // Step 1 pauses and plays at once, again with a 3500 ms window.
                    softRecoveryAttempts = 2;
                    recoveryDeadlineMs = now + 3500L;
                    controller.setState(PlaybackState2.RECOVERING_SOFT, "video_stall_soft_pause_play");
                    try {
                        exo.pause();
                    } catch (Throwable th) {
                    }
                    try {
                        exo.setPlayWhenReady(true);
                    } catch (Throwable th) {
                    }
                    try {
                        exo.play();
                    } catch (Throwable th) {
                    }
                } else {
                    if (!isCurrentStart(stallStartId, stallUrl)) {
                        return;
                    }
                    // Step 2 and later: once a hard surface refresh for this URL has timed out,
                    // the renderer is rebuilt; if the rebuild is refused, a 6000 ms window is
                    // armed again so the next freeze comes back here.
                    if (hardRecoveryPending && Intrinsics.areEqual(hardRecoveryUrl, stallUrl)) {
                        Log.w("QSAI_PLAYER", "HARD_VIDEO_STALL_RECOVERY_FAILED url=" + stallUrl
                                + " reason=surface_refresh_timeout");
                        if (controller.rebuildLiveRenderer()) {
                            return;
                        }
                        recoveryDeadlineMs = now + 6000L;
                        lastPosMs = -1L;
                        lastRecoveryAttemptMs = now;
                        return;
                    }
                    // Otherwise the stall goes to handleStall's ladder; softRecoveryAttempts stays
                    // at 2 or more, so later freezes of this start come to this branch again.
                    controller.handleStall(exo, "video_stall_detected");
                    return;
                }
                // After a soft step the baseline is dropped so the next READY pass takes a fresh
                // one.
                lastPosMs = -1L;
                lastRecoveryAttemptMs = now;
            }
        } else if (positionMoved) {
            // stableSinceMs is set only at the first advancing sample after a reset;
            // handlePlaybackState measures stability from it.
            if (stableSinceMs == 0L) {
                stableSinceMs = now2;
            }
            lastPosMs = p;
            lastRecoveryAttemptMs = now2;
            // Movement ends any recovery: ENDED retries and soft attempts are reset, the ladder
            // stage and window cleared, and the state set to PLAYING.
            if (runtimeState == PlaybackState2.RECOVERING_SOFT || runtimeState == PlaybackState2.RECOVERING_HARD) {
                if (liveEndedRetryCount > 0) {
                    Log.d("QSAI_PLAYER", "LIVE_ENDED_RECOVERY_SUCCESS retry=" + liveEndedRetryCount + " url="
                            + currentPlaybackUrl);
                    liveEndedRetryCount = 0;
                }
                softRecoveryAttempts = 0;
                controller.clearRecoveryStage();
                PlaybackState2 state = runtimeState;
                String playbackUrl = currentPlaybackUrl;
                Log.d("QSAI_PLAYER", "RECOVERY_STATE_EXIT_TO_PLAYING runtimeState=" + state + " url=" + playbackUrl);
                controller.setState(PlaybackState2.PLAYING, "recovery_exit_position_advancing");
            }
        } else if (!withinStartGrace && now2 - lastRecoveryAttemptMs >= 3000L) {
            synchronized (controller) {
                Log.d("QSAI_PLAYER", "SIGNAL -> position_stall_detected currentPlaybackUrl=" + currentPlaybackUrl);
                controller.handleStall(exo, "position_stall_detected");
            }
        }
    }

    /**
     * Returns null when the view was collected or has left its window, so callers never bind a
     * detached view.
     */
    public static PlayerView getFullscreenView() {
        WeakReference<PlayerView> ref = fullscreenViewRef;
        if (ref != null) {
            PlayerView view = ref.get();
            if (view != null && view.isAttachedToWindow()) {
                return view;
            }
        }
        return null;
    }

    /**
     * One-line summary of player, views, surface flags, URL, thread and uptime appended to the
     * surface and session log lines.
     */
    public static String describeState() {
        String player = identityString(sharedPlayer);
        WeakReference<PlayerView> fsRef = fullscreenViewRef;
        String fs = viewIdentity(fsRef != null ? fsRef.get() : null);
        WeakReference<PlayerView> pipRef = pipViewRef;
        String pip = viewIdentity(pipRef != null ? pipRef.get() : null);
        boolean fsActive = fullscreenActive;
        boolean pending = pendingPipRebind;
        String url = currentPlaybackUrl;
        String name = Thread.currentThread().getName();
        long uptimeMillis = SystemClock.uptimeMillis();
        return "player=" + player + " fs=" + fs + " pip=" + pip + " fullscreenActive=" + fsActive
                + " pendingPipRebind=" + pending + " url=" + url + " thread=" + name + " uptime=" + uptimeMillis;
    }

    public static PlayerView getPipView() {
        WeakReference<PlayerView> ref = pipViewRef;
        if (ref != null) {
            PlayerView view = ref.get();
            if (view != null && view.isAttachedToWindow()) {
                return view;
            }
        }
        return null;
    }

    /**
     * Moves the player's output from one view to another and logs the binding of both views before
     * and after.
     */
    public static void switchSurfaceOwner(ExoPlayer exo, PlayerView from, PlayerView to) {
        String playerId = identityString(exo);
        String fromId = viewIdentity(from);
        boolean fromBound = (from != null ? from.getPlayer() : null) == exo;
        String toId = viewIdentity(to);
        boolean toBound = (to != null ? to.getPlayer() : null) == exo;
        String state = describeState();
        Log.d("QSAI_FULLSCREEN", "SWITCH_TARGET player=" + playerId + " from=" + fromId + " fromBound=" + fromBound
                + " to=" + toId + " toBound=" + toBound + " " + state);
        if (from != null && to != null) {
            boolean usedStatic;
            try {
                // PlayerView's static target switch, looked up by its name
                Class[] parameterTypes = {Player.class, PlayerView.class, PlayerView.class};
                // PlayerView.switchTargetView is a public static Media3 method that moves the
                // player from the old view to the new one; if the lookup or the call throws, the
                // fallback unbinds the old view and binds the new one.
                PlayerView.class.getMethod("switchTargetView", parameterTypes).invoke(null, exo, from, to);
                usedStatic = true;
            } catch (Throwable th) {
                try {
                    from.setPlayer(null);
                } catch (Throwable th2) {
                }
                try {
                    to.setPlayer(exo);
                } catch (Throwable th2) {
                }
                usedStatic = false;
            }
            String donePlayerId = identityString(exo);
            boolean fromBoundAfter = from.getPlayer() == exo;
            boolean toBoundAfter = to.getPlayer() == exo;
            String fromAfter = viewIdentity(from);
            String toAfter = viewIdentity(to);
            Log.d("QSAI_FULLSCREEN", "SWITCH_TARGET_DONE usedStaticSwitch=" + usedStatic + " player=" + donePlayerId
                    + " fromBound=" + fromBoundAfter + " toBound=" + toBoundAfter + " from=" + fromAfter + " to=" + toAfter);
            return;
        }
        // With one view missing, the view that is present is unbound or bound directly.
        if (from != null) {
            try {
                from.setPlayer(null);
            } catch (Throwable th) {
            }
        }
        if (to != null) {
            try {
                to.setPlayer(exo);
            } catch (Throwable th) {
            }
        }
        Log.d("QSAI_FULLSCREEN", "SWITCH_TARGET_DIRECT player=" + identityString(exo) + " fromNull=" + (from == null)
                + " toNull=" + (to == null) + " toBound=" + ((to != null ? to.getPlayer() : null) == exo));
    }

    /**
     * Turns off the controller and its auto-show, sets the buffering indicator to 0
     * (PlayerView.SHOW_BUFFERING_NEVER) and hides any visible controller; failures are ignored.
     */
    public static void resetViewControls(PlayerView view) {
        try {
            view.setUseController(false);
            view.setControllerAutoShow(false);
            view.setShowBuffering(0);
            view.hideController();
        } catch (Throwable th) {
        }
    }

    public static String viewIdentity(PlayerView view) {
        if (view == null) {
            return "null";
        }
        return "#" + Integer.toHexString(System.identityHashCode(view));
    }

    /**
     * Attachment, visibility, window visibility, size and bound player of a view for logs, or
     * "err" if reading any of them throws.
     */
    public static String describeView(PlayerView view) {
        if (view == null) {
            return "null";
        }
        try {
            return "attached=" + view.isAttachedToWindow() + " vis=" + view.getVisibility() + " winVis="
                    + view.getWindowVisibility() + " size=" + view.getWidth() + "x" + view.getHeight() + " bound="
                    + identityString(view.getPlayer());
        } catch (Throwable th) {
            return "err";
        }
    }

    /**
     * Rebinds the fullscreen view to the player even if it is already bound. A blank current URL
     * or a view out of its window skips the rebind; a player other than sharedPlayer is only
     * logged.
     */
    public static void forceRebindFullscreen(PlayerView view, ExoPlayer exo, String reason) {
        WindowMode fullscreenMode = WindowMode.FULLSCREEN;
        String urlSnap = StringsKt.trim(currentPlaybackUrl).toString();
        String playerId = identityString(exo);
        String viewId = viewIdentity(view);
        boolean attached = view.isAttachedToWindow();
        boolean urlBlank = StringsKt.isBlank(urlSnap);
        String state = describeState();
        Log.w("QSAI_FULLSCREEN", "FORCE_REBIND_FS_BEFORE reason=" + reason + " argPlayer=" + playerId + " argView="
                + viewId + " attached=" + attached + " urlBlank=" + urlBlank + " " + state);
        if (exo != sharedPlayer) {
            String argPlayer = identityString(exo);
            String shared = identityString(sharedPlayer);
            int session = sessionId;
            String staleState = describeState();
            Log.w("QSAI_SESSION", "FORCE_REBIND_STALE_PLAYER reason=" + reason + " argPlayer=" + argPlayer
                    + " sharedPlayer=" + shared + " session=" + session + " " + staleState);
        }
        if (StringsKt.isBlank(urlSnap)) {
            Log.w("QSAI_FULLSCREEN", "FORCE_REBIND_FS_SKIPPED reason=" + reason + " cause=blank_url " + describeState());
            return;
        }
        if (!view.isAttachedToWindow()) {
            Log.w("QSAI_FULLSCREEN", "FORCE_REBIND_FS_SKIPPED reason=" + reason + " cause=not_attached_to_window "
                    + describeState());
            return;
        }
        Player boundPlayer = view.getPlayer();
        // Already bound and rendering video: only the fullscreen ownership fields are recorded, so
        // a working surface is not torn down.
        if (boundPlayer == exo && firstFrameSeen && videoWidth > 0 && videoHeight > 0) {
            boolean frameSeen = firstFrameSeen;
            int width = videoWidth;
            int height = videoHeight;
            String skipState = describeState();
            Log.w("QSAI_FULLSCREEN", "FORCE_REBIND_FS_SKIPPED reason=" + reason
                    + " cause=already_bound_video_rendering firstFrameSeen=" + frameSeen + " videoSize=" + width + "x"
                    + height + " " + skipState);
            fullscreenActive = true;
            fullscreenViewRef = new WeakReference<>(view);
            owner = fullscreenMode;
            ownedUrl = urlSnap;
            pendingPipRebind = false;
            return;
        }
        fullscreenActive = true;
        fullscreenViewRef = new WeakReference<>(view);
        resetViewControls(view);
        // PlayerView.setPlayer ignores the player it already holds, so unbinding first forces the
        // view to attach its surface again.
        try {
            view.setPlayer(null);
        } catch (Throwable th) {
        }
        try {
            view.setPlayer(exo);
        } catch (Throwable th) {
        }
        // Ownership and pendingPipRebind change only when the bind took.
        boolean boundMatch = view.getPlayer() == exo;
        if (boundMatch) {
            owner = fullscreenMode;
            ownedUrl = urlSnap;
            pendingPipRebind = false;
            // The attach time is set once per fullscreen session and only while a session is open.
            if (fullscreenAttachedAtMs == 0L && fullscreenOpenedAtMs > 0L) {
                fullscreenAttachedAtMs = SystemClock.uptimeMillis();
                int session = sessionId;
                long sinceOpen = SystemClock.uptimeMillis() - fullscreenOpenedAtMs;
                String attachPlayer = identityString(exo);
                String fsView = describeView(view);
                String attachState = describeState();
                Log.w("QSAI_SESSION", "FS_SESSION_SURFACE_ATTACH reason=" + reason + " session=" + session
                        + " dtSinceOpen=" + sinceOpen + "ms player=" + attachPlayer + " fsView=" + fsView + " "
                        + attachState);
            }
        }
        Log.d("QSAI_SURFACE", "LIVE_SURFACE_REBIND owner=FULLSCREEN reason=" + reason + " rebound=" + boundMatch
                + " currentPlaybackUrl=" + urlSnap);
        Log.w("QSAI_FULLSCREEN", "FORCE_REBIND_FS_AFTER reason=" + reason + " rebound=" + boundMatch + " fsView="
                + describeView(view) + " " + describeState());
    }

    /**
     * Joins the known fields with spaces; width, height, sample rate and channel count of 0 or
     * less (Format.NO_VALUE is -1) are left out. Example: an AVC video format of 1920x1080 gives
     * "mime=video/avc width=1920 height=1080".
     */
    public static String describeFormat(Format format) {
        ArrayList parts = new ArrayList<>();
        String mime = format.sampleMimeType;
        // A missing mime type is written as "mime=" with nothing after it.
        parts.add("mime=".concat(mime == null ? "" : mime));
        int width = format.width;
        if (width > 0) {
            parts.add("width=" + width);
        }
        int height = format.height;
        if (height > 0) {
            parts.add("height=" + height);
        }
        int sampleRate = format.sampleRate;
        if (sampleRate > 0) {
            parts.add("sampleRate=" + sampleRate);
        }
        int channels = format.channelCount;
        if (channels > 0) {
            parts.add("channels=" + channels);
        }
        return String.join(" ", parts);
    }

    /**
     * Copies the EPG URL, now-text and time-text last written by updateEpgNow or stopPlayback.
     */
    public static EpgNowSnapshot snapshotState() {
        return new EpgNowSnapshot(epgPlaybackUrl, epgNow, epgTime);
    }

    /**
     * Index 0 is the most recent channel; an index out of range gives null.
     */
    public static HistoryItem getChannelAt(int index) {
        synchronized (channelLock) {
            if (index >= 0) {
                ArrayDeque channels = recentChannels;
                if (index < channels.size()) {
                    return (HistoryItem) channels.get(index);
                }
            }
            return null;
        }
    }

    /**
     * True when exo is the shared player, the trimmed url is the current URL, and the player's
     * item has that URL or none; a blank media URL counts as matching, as after the media items
     * are cleared.
     */
    public static boolean isCurrentPlayback(ExoPlayer exo, String url) {
        if (sharedPlayer == exo) {
            String r = StringsKt.trim(url).toString();
            if (!StringsKt.isBlank(r) && Intrinsics.areEqual(currentPlaybackUrl, r)) {
                String mediaUrl = currentMediaUrl(exo);
                if (StringsKt.isBlank(mediaUrl) || mediaUrl.equals(r)) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Matches both the start counter and the current URL, so a restart of the same URL still makes
     * older work stale.
     */
    public static boolean isCurrentStart(long id, String url) {
        String r = StringsKt.trim(url).toString();
        return !StringsKt.isBlank(r) && startId == id && Intrinsics.areEqual(currentPlaybackUrl, r);
    }

    /**
     * "/live/" is matched ignoring case, and timeshift URLs are excluded first. Example:
     * "/live/a/b/1.ts" is live; the same path with "start=" and "duration=" in its query is not.
     */
    public static boolean isLiveUrl(String url) {
        String r = StringsKt.trim(url).toString();
        if (!StringsKt.isBlank(r) && !isTimeshiftUrl(r)) {
            return StringsKt.contains(r, "/live/", true);
        }
        return false;
    }

    /**
     * Compares with sharedPlayer when one exists, otherwise with exo, and needs an attached PiP
     * view, PIP ownership and the same owned URL.
     */
    public final synchronized boolean isPipOwnedBy(ExoPlayer exo, String url) {
        String r = StringsKt.trim(url).toString();
        PlayerView pip = getPipView();
        if (pip == null) {
            return false;
        }
        ExoPlayer shared = sharedPlayer;
        ExoPlayer target = shared != null ? shared : exo;
        return !StringsKt.isBlank(r) && owner == WindowMode.PIP && Intrinsics.areEqual(ownedUrl, r) && pip.getPlayer() == target;
    }

    /**
     * Starts a new zap trace: the counter moves on and the stage timestamps and flags are zeroed,
     * so playIfNeeded's ZAP_TRACE lines measure from this request.
     */
    public final synchronized void onZapRequested(String url) {
        zapCount += 1L;
        zapRequestElapsedMs = SystemClock.elapsedRealtime();
        playEntryElapsedMs = 0L;
        prepareElapsedMs = 0L;
        zapStageMs = 0L;
        firstVideoSizeElapsedMs = 0L;
        zapStartMs = 0L;
        clearZapFlags();
        Log.d("QSAI_PLAYER", "ZAP_TRACE[" + zapCount + "] REQUEST url=" + url + " at=" + zapRequestElapsedMs);
    }

    /**
     * Binds a PiP view that waits for the surface after fullscreen closed. Returns false when no
     * rebind is pending, fullscreen still holds an attached view, or there is no player or PiP
     * view.
     */
    public final synchronized boolean maybeAttachPendingPip() {
        WindowMode beforeOwner = owner;
        boolean beforeFullscreen = fullscreenActive;
        boolean pendingRebind = pendingPipRebind;
        boolean pipAttached = getPipView() != null;
        boolean fullscreenAttached = getFullscreenView() != null;
        boolean playerExists = sharedPlayer != null;
        String beforeUrl = currentPlaybackUrl;
        Log.d("QSAI_SURFACE", "MAYBE_ATTACH_PENDING_PIP before owner=" + beforeOwner + " fullscreenActive="
                + beforeFullscreen + " pendingRebind=" + pendingRebind + " pipAttached=" + pipAttached
                + " fullscreenAttached=" + fullscreenAttached + " playerExists=" + playerExists + " currentPlaybackUrl="
                + beforeUrl);
        if (!pendingPipRebind) {
            return false;
        }
        if (fullscreenActive && getFullscreenView() != null) {
            return false;
        }
        // A fullscreen flag whose view has left the window is cleared so the PiP view can take
        // over.
        if (fullscreenActive && getFullscreenView() == null) {
            fullscreenActive = false;
            fullscreenViewRef = null;
        }
        ExoPlayer target = sharedPlayer;
        if (target == null) {
            return false;
        }
        PlayerView frame = getPipView();
        if (frame == null) {
            return false;
        }
        resetViewControls(frame);
        String urlSnap = StringsKt.trim(currentPlaybackUrl).toString();
        // Already owned by the PiP view for the current URL: only the pending flag is cleared.
        if (!StringsKt.isBlank(urlSnap) && owner == WindowMode.PIP && Intrinsics.areEqual(ownedUrl, urlSnap) && frame.getPlayer() == target) {
            pendingPipRebind = false;
            return true;
        }
        if (frame.getPlayer() != target) {
            try {
                frame.setPlayer(target);
            } catch (Throwable th) {
            }
        }
        boolean attached = frame.getPlayer() == target;
        // The pending flag is cleared whenever the bind worked, but ownership is recorded only for
        // a non-blank URL.
        if (attached) {
            pendingPipRebind = false;
            if (!StringsKt.isBlank(urlSnap)) {
                owner = WindowMode.PIP;
                ownedUrl = urlSnap;
            }
        }
        WindowMode afterOwner = owner;
        boolean pendingAfter = pendingPipRebind;
        String afterUrl = currentPlaybackUrl;
        Log.d("QSAI_SURFACE", "MAYBE_ATTACH_PENDING_PIP after owner=" + afterOwner + " attached=" + attached
                + " pendingRebind=" + pendingAfter + " currentPlaybackUrl=" + afterUrl);
        return attached;
    }

    /**
     * Starts video progress and stability timing now, restarts handleStall's video-stall timer,
     * and ends a pending hard recovery or renderer rebuild, logging each once.
     */
    public final synchronized void onFirstFrame() {
        lastVideoProgressMs = SystemClock.uptimeMillis();
        stableSinceMs = SystemClock.uptimeMillis();
        lastProgressMs = 0L;
        if (hardRecoveryPending) {
            Log.d("QSAI_PLAYER", "HARD_VIDEO_STALL_RECOVERY_FIRST_FRAME url=" + currentPlaybackUrl);
            hardRecoveryPending = false;
            hardRecoveryUrl = "";
        }
        if (rendererRebuilding) {
            Log.d("QSAI_PLAYER", "LIVE_RENDERER_REBUILD_FIRST_FRAME url=" + currentPlaybackUrl);
            rendererRebuilding = false;
            rendererRebuildUrl = "";
        }
    }

    /**
     * Detaches the player from every view without releasing it or clearing the URL. With a URL
     * playing it marks liveReentryPending and clears the recovery and no-frame-retry state, so the
     * next playIfNeeded prepares afresh instead of reusing the old surface.
     */
    public final synchronized void resetForRebind() {
        ExoPlayer exo = sharedPlayer;
        if (exo == null) {
            return;
        }
        if (!StringsKt.isBlank(currentPlaybackUrl)) {
            liveReentryPending = true;
            clearRecoveryStage();
            noFrameRetryPending = false;
            noFrameRetryStartId = -1L;
            noFrameRetryUrl = "";
            recoveryDeadlineMs = 0L;
            stableSinceMs = 0L;
            lastProgressMs = 0L;
            Log.d("QSAI_PLAYER", "LIVE_REENTRY fresh_prepare_required url=" + currentPlaybackUrl);
        }
        try {
            exo.setPlayWhenReady(false);
        } catch (Throwable th) {
        }
        try {
            exo.pause();
        } catch (Throwable th) {
        }
        try {
            exo.clearVideoSurface();
        } catch (Throwable th) {
        }
        detachPipSurface();
        WeakReference<PlayerView> fsRef = fullscreenViewRef;
        PlayerView view = fsRef != null ? fsRef.get() : null;
        if (view != null) {
            try {
                view.setPlayer(null);
            } catch (Throwable th) {
            }
        }
        // Fullscreen state is cleared unconditionally; the PiP reference stays, and only its
        // binding was removed by detachPipSurface.
        fullscreenViewRef = null;
        fullscreenActive = false;
        owner = WindowMode.NONE;
    }

    public final synchronized boolean playIfNeeded(ExoPlayer exo, String url, String title, String logoUrl, Map requestHeaders) {
        String requestedUrl = StringsKt.trim(url).toString();
        if (StringsKt.isBlank(requestedUrl)) {
            return false;
        }
        if (StringsKt.startsWith(requestedUrl, "stalker://", true)) {
            Log.w("QSAI_PLAYER", "PLAY_IF_NEEDED blocked unresolved Stalker placeholder url=".concat(requestedUrl));
            return false;
        }
        // Another URL wipes the failure mark so a new channel can start; asking for the failed URL
        // again keeps it marked.
        if (!StringsKt.isBlank(failedUrl) && !Intrinsics.areEqual(failedUrl, requestedUrl)) {
            Log.d("QSAI_PLAYER", "NEXT_ZAP_FRESH_START_ALLOWED previousFailedUrl=" + failedUrl + " nextUrl=" + requestedUrl
                    + " reason=" + failedReason);
            failedUrl = "";
            failedReason = "";
        }
        long zapNo = zapCount;
        playEntryElapsedMs = SystemClock.elapsedRealtime();
        Log.d("QSAI_PLAYER", "ZAP_TRACE[" + zapNo + "] PLAY_IF_NEEDED_ENTRY url=" + requestedUrl + " dt_request_to_entry="
                + (playEntryElapsedMs - zapRequestElapsedMs));
        String previousPlaybackUrl = StringsKt.trim(currentPlaybackUrl).toString();
        String currentItemUrl;
        try {
            MediaItem itemAtIndex = exo.getCurrentMediaItem();
            MediaItem.LocalConfiguration localConfig;
            Uri uri;
            if (itemAtIndex != null && (localConfig = itemAtIndex.localConfiguration) != null && (uri = localConfig.uri) != null) {
                currentItemUrl = uri.toString();
            } else {
                currentItemUrl = null;
            }
            if (currentItemUrl == null) {
                currentItemUrl = "";
            }
        } catch (Throwable th) {
            currentItemUrl = "";
        }
        // The same URL is recognised from either the remembered current URL or the player's
        // current item.
        boolean sameUrl = Intrinsics.areEqual(previousPlaybackUrl, requestedUrl) || currentItemUrl.equals(requestedUrl);
        boolean freshLivePrepare = isFreshLiveAfterExit(requestedUrl);
        // Reuse needs the same URL, no pending re-entry, a first frame already seen, and a view
        // that is healthy for this URL.
        boolean reuseSurface = sameUrl && !freshLivePrepare && firstFrameSeen && isSurfaceHealthy(exo, requestedUrl);
        // Example: previous "A" and request "B" is a change; previous blank, item "A" and request
        // "B" is a change; previous "A" and request "A" is not.
        boolean urlChanged = !StringsKt.isBlank(previousPlaybackUrl) && !previousPlaybackUrl.equals(requestedUrl)
                || StringsKt.isBlank(previousPlaybackUrl) && !StringsKt.isBlank(currentItemUrl) && !currentItemUrl.equals(requestedUrl);
        boolean targetPortal = isTargetPortalUrl(requestedUrl);
        // Re-entry always resets hard; a URL change resets hard unless the new URL is a
        // target-portal URL, which goes straight to setting the new source.
        boolean hardResetTriggered = freshLivePrepare || urlChanged && !targetPortal;
        Log.d("QSAI_PLAYER", "PLAY_IF_NEEDED requestUrl=" + requestedUrl + " title=" + title + " currentPlaybackUrlBefore="
                + previousPlaybackUrl + " currentItemUrl=" + currentItemUrl + " sameUrl=" + sameUrl + " sameUrlHealthy="
                + reuseSurface + " freshLivePrepareAfterUiExit=" + freshLivePrepare + " firstFrameSeen=" + firstFrameSeen);
        Log.d("QSAI_PLAYER_RESET", "PLAYER_RESET_CHECK requestUrl=" + requestedUrl + " previousCurrentPlaybackUrl="
                + previousPlaybackUrl + " currentItemUrl=" + currentItemUrl + " sameUrl=" + sameUrl
                + " hardResetTriggered=" + hardResetTriggered + " runtimeBefore=" + runtimeState);
        Log.d("QSAI_TARGET_GREEN_OPEN", "TARGET_GREEN_OPEN_CHECK targetPortalMatched=" + targetPortal
                + " usingGreenStyleOpenPath=" + targetPortal + " requestUrl=" + requestedUrl
                + " previousCurrentPlaybackUrl=" + previousPlaybackUrl);
        if (freshLivePrepare) {
            Log.d("QSAI_PLAYER", "LIVE_REENTRY fresh_prepare_start url=".concat(requestedUrl));
        }
        // Same healthy stream: playback resumes on the existing source and surface, and false
        // tells the caller nothing was prepared.
        if (reuseSurface) {
            currentPlaybackUrl = requestedUrl;
            ownedUrl = requestedUrl;
            rememberChannel(title, requestedUrl, logoUrl);
            try {
                exo.setPlayWhenReady(true);
            } catch (Throwable th) {
            }
            try {
                exo.play();
            } catch (Throwable th) {
            }
            handlePlaybackState(exo, "same_url_resume");
            String urlAfter = currentPlaybackUrl;
            boolean playWhenReady = false;
            try {
                playWhenReady = exo.getPlayWhenReady();
            } catch (Throwable th) {
            }
            Log.d("QSAI_PLAYER", "PLAY_IF_NEEDED skippedPrepare sameUrl=true healthy=true currentPlaybackUrlAfter="
                    + urlAfter + " playWhenReady=" + playWhenReady);
            return false;
        }
        try {
            if (hardResetTriggered) {
                Log.w("QSAI_PLAYER_RESET", "PLAYER_HARD_RESET_TRIGGERED requestUrl=" + requestedUrl
                        + " previousCurrentPlaybackUrl=" + previousPlaybackUrl + " currentItemUrl=" + currentItemUrl
                        + " sameUrl=" + sameUrl);
                // The URL is blanked and resetStartState("") bumps startId before the stop, so
                // anything checking the URL or startId while the old stream stops finds no current
                // start.
                currentPlaybackUrl = "";
                ownedUrl = "";
                resetStartState("");
                sourceTitleUpdatedMs = 0L;
                currentSourceTitle = "";
                Log.w("QSAI_PLAYER_SWITCH_ORDER", "PLAYER_SWITCH_DETACHED_OLD_STATE previousCurrentPlaybackUrl="
                        + previousPlaybackUrl + " requestUrl=" + requestedUrl
                        + " oldStateDetachedBeforeStop=true currentPlaybackUrl=" + currentPlaybackUrl + " runtime="
                        + runtimeState);
                try {
                    exo.setPlayWhenReady(false);
                } catch (Throwable th) {
                }
                try {
                    exo.pause();
                } catch (Throwable th) {
                }
                // stop and clearMediaItems drop the old stream before the new source is set.
                try {
                    exo.stop();
                } catch (Throwable th) {
                }
                try {
                    exo.clearMediaItems();
                } catch (Throwable th) {
                }
                Log.w("QSAI_PLAYER_RESET", "PLAYER_HARD_RESET_DONE requestUrl=" + requestedUrl
                        + " previousCurrentPlaybackUrl=" + previousPlaybackUrl + " postResetCurrentPlaybackUrl="
                        + currentPlaybackUrl + " runtimeAfter=" + runtimeState);
            }
            // The new URL is committed before prepare, and resetStartState bumps startId again, so
            // anything captured for the old stream is stale and the state is STARTING.
            currentPlaybackUrl = requestedUrl;
            resetStartState(requestedUrl);
            // Binds the active view first, but only when this URL is the zap target.
            attachZapHardReset(exo, requestedUrl);
            Log.d("QSAI_PLAYER_SWITCH_ORDER", "PLAYER_SWITCH_COMMITTED_NEW_URL previousCurrentPlaybackUrl="
                    + previousPlaybackUrl + " requestUrl=" + requestedUrl
                    + " newUrlCommittedBeforePrepare=true currentPlaybackUrl=" + currentPlaybackUrl + " runtime="
                    + runtimeState);
            clearZapFlags();
            MediaItem item;
            if (isTimeshiftUrl(requestedUrl)) {
                // Timeshift streams are built with an explicit MPEG-TS mime type
                item = new MediaItem.Builder().setUri(Uri.parse(requestedUrl)).setMimeType("video/mp2t").build();
            } else {
                item = MediaItem.fromUri(Uri.parse(requestedUrl));
            }
            Log.d("QSAI_PLAYER_RESET", "PLAYER_PREPARE_NEW_SOURCE requestUrl=" + requestedUrl
                    + " previousCurrentPlaybackUrl=" + previousPlaybackUrl + " hardResetTriggered=" + hardResetTriggered
                    + " postResetCurrentPlaybackUrl=" + currentPlaybackUrl);
            Log.d("QSAI_PLAYER_SWITCH_ORDER", "PLAYER_SWITCH_PREPARE_STARTED prepareUrl=" + requestedUrl
                    + " previousCurrentPlaybackUrl=" + previousPlaybackUrl + " currentPlaybackUrl=" + currentPlaybackUrl
                    + " oldStateDetachedBeforeStop=" + hardResetTriggered + " newUrlCommittedBeforePrepare="
                    + Intrinsics.areEqual(currentPlaybackUrl, requestedUrl));
            // Only logs.
            if (Intrinsics.areEqual(zapTargetUrl, requestedUrl)) {
                Log.w("QSAI_PLAYER", "LIVE_ZAP_HARD_RESET_PREPARE newUrl=".concat(requestedUrl));
            }
            // Playback is held off while the new source is set and prepared; it is turned back on
            // only after prepare.
            try {
                exo.setPlayWhenReady(false);
            } catch (Throwable th) {
            }
            try {
                exo.pause();
            } catch (Throwable th) {
            }
            ExoPlayer basePlayer = exo;
            // The request headers (referer, user agent, cookie) go with every request for the URL.
            if (!requestHeaders.isEmpty()) {
                urlHeaders.put(requestedUrl, requestHeaders);
            }
            // setMediaSource replaces whatever playlist the player held.
            exo.setMediaSource(mediaSource(item));
            prepareElapsedMs = SystemClock.elapsedRealtime();
            Log.d("QSAI_PLAYER", "ZAP_TRACE[" + zapNo + "] PREPARE url=" + requestedUrl + " dt_entry_to_prepare="
                    + (prepareElapsedMs - playEntryElapsedMs) + " dt_request_to_prepare="
                    + (prepareElapsedMs - zapRequestElapsedMs));
            ExoPlayer player = exo;
            player.prepare();
            // liveReentryPending is consumed only after exo.prepare() returns. If anything throws before
            // this point, it stays set and the next request prepares fresh again.
            if (freshLivePrepare) {
                liveReentryPending = false;
                Log.d("QSAI_PLAYER", "LIVE_REENTRY fresh_prepare_consumed url=".concat(requestedUrl));
            }
            player.setPlayWhenReady(true);
            basePlayer.play();
            // The URL and ownership are written again after the start, then the channel goes to
            // the recent list and the state is derived from the player.
            currentPlaybackUrl = requestedUrl;
            ownedUrl = requestedUrl;
            rememberChannel(title, requestedUrl, logoUrl);
            handlePlaybackState(exo, "prepared_and_started");
            String urlAfter = currentPlaybackUrl;
            boolean playWhenReady = false;
            try {
                playWhenReady = player.getPlayWhenReady();
            } catch (Throwable th) {
            }
            Log.d("QSAI_PLAYER", "PLAY_IF_NEEDED preparedAndStarted sameUrl=false currentPlaybackUrlAfter=" + urlAfter
                    + " playWhenReady=" + playWhenReady);
            Log.d("QSAI_PLAYER_SWITCH_ORDER", "PLAYER_SWITCH_COMPLETED requestUrl=" + requestedUrl
                    + " postSwitchCurrentPlaybackUrl=" + currentPlaybackUrl + " hardResetTriggered=" + hardResetTriggered);
            return true;
        } catch (Throwable t) {
            // Any throw in the prepare path marks the state FAILED and returns false; the URL
            // committed above stays current.
            setState(PlaybackState2.FAILED, "play_if_needed_error");
            Log.e("QSAI_PLAYER", "PLAY_IF_NEEDED error requestUrl=" + requestedUrl + " currentPlaybackUrlAfter="
                    + currentPlaybackUrl, t);
            return false;
        }
    }

    /**
     * Replaces the shared player: the old one is released, a new one is made by getOrCreate, bound
     * to the active view and restarted on the same URL through playIfNeeded. Refuses a non-live or
     * failed URL, a rebuild already running, and the absence of any attached view.
     */
    public final synchronized boolean rebuildLiveRenderer() {
        String url = StringsKt.trim(currentPlaybackUrl).toString();
        if (!isLiveUrl(url)) {
            return false;
        }
        if (Intrinsics.areEqual(failedUrl, url)) {
            Log.w("QSAI_PLAYER", "LIVE_RENDERER_REBUILD_FAILED url=" + url + " reason=final_failed_url");
            return false;
        }
        if (rendererRebuilding) {
            Log.d("QSAI_PLAYER", "LIVE_RENDERER_REBUILD_FAILED url=" + url + " reason=rebuild_already_running");
            return false;
        }
        PlayerView view = getPipView();
        PlayerView fullscreen = getFullscreenView();
        // The fullscreen view is used when fullscreen is active and attached; otherwise the PiP
        // view, and the fullscreen view only when there is no PiP view.
        if (!fullscreenActive || fullscreen == null) {
            if (view == null) {
                view = fullscreen;
            }
        } else {
            view = fullscreen;
        }
        if (view == null) {
            Log.w("QSAI_PLAYER", "LIVE_RENDERER_REBUILD_FAILED url=" + url + " reason=no_active_player_view");
            return false;
        }
        WindowMode targetOwner = view == fullscreen ? WindowMode.FULLSCREEN : WindowMode.PIP;
        ExoPlayer oldPlayer = sharedPlayer;
        String channelName = currentChannelName;
        String channelTitle = StringsKt.isBlank(channelName) ? "Channel" : channelName;
        String logoUrl;
        // The logo comes from the recent-channel entry for this URL, so the replay's
        // rememberChannel keeps it.
        synchronized (channelLock) {
            HistoryItem match = null;
            Iterator iterator = recentChannels.iterator();
            while (iterator.hasNext()) {
                HistoryItem item = (HistoryItem) iterator.next();
                if (Intrinsics.areEqual(item.url, url)) {
                    match = item;
                    break;
                }
            }
            logoUrl = match != null ? match.logoUrl : null;
        }
        // Set before playIfNeeded; a resetStartState there for the same URL keeps it, while one
        // with a blank URL clears it.
        rendererRebuilding = true;
        rendererRebuildUrl = url;
        Log.w("QSAI_PLAYER", "LIVE_RENDERER_REBUILD_START reason=surface_refresh_timeout url=" + url + " owner="
                + targetOwner);
        try {
            // Both views are unbound before the old player is released.
            WeakReference<PlayerView> pipRef = pipViewRef;
            if (pipRef != null) {
                PlayerView value = pipRef.get();
                if (value != null) {
                    value.setPlayer(null);
                }
            }
        } catch (Throwable th) {
        }
        try {
            WeakReference<PlayerView> fsRef = fullscreenViewRef;
            if (fsRef != null) {
                PlayerView value = fsRef.get();
                if (value != null) {
                    value.setPlayer(null);
                }
            }
        } catch (Throwable th) {
        }
        if (oldPlayer != null) {
            Log.w("QSAI_PLAYER", "LIVE_RENDERER_REBUILD_RELEASE_OLD url=" + url);
            try {
                oldPlayer.setPlayWhenReady(false);
            } catch (Throwable th) {
            }
            try {
                oldPlayer.pause();
            } catch (Throwable th) {
            }
            try {
                oldPlayer.stop();
            } catch (Throwable th) {
            }
            try {
                oldPlayer.clearMediaItems();
            } catch (Throwable th) {
            }
            try {
                oldPlayer.clearVideoSurface();
            } catch (Throwable th) {
            }
            try {
                oldPlayer.release();
            } catch (Throwable th) {
            }
        }
        // With sharedPlayer null, getOrCreate builds a new player, and playerCreated false lets it
        // post its DeferredTask.
        sharedPlayer = null;
        playerCreated = false;
        pendingPipRebind = false;
        firstFrameSeen = false;
        playbackSeen = false;
        videoWidth = 0;
        videoHeight = 0;
        lastVideoProgressMs = 0L;
        softRecoveryAttempts = 0;
        hardRecoveryPending = false;
        hardRecoveryUrl = "";
        clearRecoveryStage();
        recoveryDeadlineMs = 0L;
        stableSinceMs = 0L;
        lastProgressMs = 0L;
        lastPosMs = -1L;
        // The start grace begins now, giving the new player 9000 ms before stall checks act.
        replayWindowStartMs = lastRecoveryAttemptMs = SystemClock.uptimeMillis();
        // currentPlaybackUrl keeps the URL, so unless a re-entry is pending, playIfNeeded sees the
        // same URL with firstFrameSeen false: no reuse and no hard reset, straight to a new
        // prepare.
        currentPlaybackUrl = url;
        ownedUrl = "";
        // The application context is taken from the chosen view.
        Context context = view.getContext().getApplicationContext();
        ExoPlayer newPlayer = getOrCreate(context);
        // The chosen view is recorded as the active view of its kind before binding.
        switch (targetOwner) {
            case NONE:
                break;
            case PIP:
                fullscreenActive = false;
                pipViewRef = new WeakReference<>(view);
                break;
            case FULLSCREEN:
                fullscreenActive = true;
                fullscreenViewRef = new WeakReference<>(view);
                break;
            default:
                throw new NoWhenBranchMatchedException();
        }
        try {
            view.setPlayer(newPlayer);
        } catch (Throwable th) {
        }
        // Ownership is recorded only when the new player took.
        if (view.getPlayer() == newPlayer) {
            owner = targetOwner;
            ownedUrl = url;
        }
        boolean viewBound = view.getPlayer() == newPlayer;
        Log.w("QSAI_PLAYER", "LIVE_RENDERER_REBUILD_ATTACH owner=" + targetOwner + " viewBound=" + viewBound + " url=" + url);
        Log.w("QSAI_PLAYER", "LIVE_RENDERER_REBUILD_PREPARE url=" + url);
        // Empty headers are passed, but an entry already in urlHeaders for this URL is still used
        // by mediaSource.
        if (!playIfNeeded(newPlayer, url, channelTitle, logoUrl, Collections.emptyMap())) {
            rendererRebuilding = false;
            rendererRebuildUrl = "";
            Log.w("QSAI_PLAYER", "LIVE_RENDERER_REBUILD_FAILED url=" + url + " reason=play_if_needed_false");
            return false;
        }
        return true;
    }

    /**
     * Binds the player to the active view without unbinding first: fullscreen first when it is
     * active, otherwise PiP, each falling back to the other. A view already showing this player is
     * left as it is.
     */
    public final synchronized void refreshActiveSurface(ExoPlayer exo) {
        String snapshotUrl = StringsKt.trim(currentPlaybackUrl).toString();
        WindowMode ownerBefore = owner;
        boolean fullscreenBefore = fullscreenActive;
        Log.d("QSAI_SURFACE", "REFRESH_ACTIVE_SURFACE owner=" + ownerBefore + " fullscreenActive=" + fullscreenBefore
                + " currentPlaybackUrl=" + snapshotUrl);
        Log.d("QSAI_FULLSCREEN", "REFRESH_ACTIVE_SURFACE " + describeState());
        PlayerView activeView;
        if (fullscreenActive) {
            activeView = getFullscreenView();
            if (activeView == null) {
                activeView = getPipView();
            }
        } else {
            activeView = getPipView();
            if (activeView == null) {
                activeView = getFullscreenView();
            }
        }
        if (activeView != null) {
            if (activeView.getPlayer() != exo) {
                try {
                    activeView.setPlayer(exo);
                } catch (Throwable th) {
                }
            }
            // Ownership is recorded only for a non-blank URL and a view that really shows the
            // player.
            if (!StringsKt.isBlank(snapshotUrl) && activeView.getPlayer() == exo) {
                owner = activeView == getFullscreenView() ? WindowMode.FULLSCREEN : WindowMode.PIP;
                ownedUrl = snapshotUrl;
            }
            WindowMode ownerAfter = owner;
            boolean viewBound = activeView.getPlayer() == exo;
            Log.d("QSAI_SURFACE", "REFRESH_ACTIVE_SURFACE preserved owner=" + ownerAfter + " viewBound=" + viewBound
                    + " currentPlaybackUrl=" + snapshotUrl);
        } else {
            Log.d("QSAI_SURFACE", "REFRESH_ACTIVE_SURFACE skipped noActiveView currentPlaybackUrl=" + snapshotUrl);
        }
    }

    /**
     * Records the view as the PiP view and binds the shared player to it, or exo when none exists,
     * unless an attached fullscreen view holds the surface, in which case the PiP view is unbound.
     */
    public final synchronized void registerPipView(PlayerView view, ExoPlayer exo) {
        WindowMode beforeOwner = owner;
        boolean beforeFullscreen = fullscreenActive;
        boolean playerExists = sharedPlayer != null;
        boolean pipAttached = getPipView() != null;
        boolean fullscreenAttached = getFullscreenView() != null;
        boolean playWhenReady = false;
        try {
            playWhenReady = exo.getPlayWhenReady();
        } catch (Throwable th) {
        }
        String beforeUrl = currentPlaybackUrl;
        Log.d("QSAI_SURFACE", "REGISTER_PIP before owner=" + beforeOwner + " fullscreenActive=" + beforeFullscreen
                + " playerExists=" + playerExists + " pipAttached=" + pipAttached + " fullscreenAttached="
                + fullscreenAttached + " playWhenReady=" + playWhenReady + " currentPlaybackUrl=" + beforeUrl);
        pipViewRef = new WeakReference<>(view);
        resetViewControls(view);
        // sharedPlayer takes precedence over the argument, so a stale player passed by the caller
        // is not bound.
        ExoPlayer shared = sharedPlayer;
        if (shared != null) {
            exo = shared;
        }
        PlayerView fullscreenView = getFullscreenView();
        if (fullscreenActive && fullscreenView != null) {
            try {
                view.setPlayer(null);
            } catch (Throwable th) {
            }
            return;
        }
        if (fullscreenActive && fullscreenView == null) {
            fullscreenActive = false;
            fullscreenViewRef = null;
        }
        // A pending rebind is tried first; if it does not bind and the view is not in a window,
        // nothing else is done.
        if (pendingPipRebind) {
            if (maybeAttachPendingPip()) {
                return;
            }
            if (!view.isAttachedToWindow()) {
                return;
            }
        }
        String urlSnap = StringsKt.trim(currentPlaybackUrl).toString();
        // Already owned for the current URL: only the pending flag is cleared.
        if (!StringsKt.isBlank(urlSnap) && owner == WindowMode.PIP && Intrinsics.areEqual(ownedUrl, urlSnap) && view.getPlayer() == exo) {
            pendingPipRebind = false;
            return;
        }
        // When the fullscreen view still shows the player, the output is moved from it; otherwise
        // the view is bound directly.
        if (fullscreenView != null && fullscreenView.getPlayer() == exo) {
            switchSurfaceOwner(exo, fullscreenView, view);
        } else {
            try {
                view.setPlayer(exo);
            } catch (Throwable th) {
            }
        }
        // pendingPipRebind is cleared here whether or not the bind took.
        pendingPipRebind = false;
        if (!StringsKt.isBlank(urlSnap) && view.getPlayer() == exo) {
            owner = WindowMode.PIP;
            ownedUrl = urlSnap;
        }
        WindowMode afterOwner = owner;
        boolean afterFullscreen = fullscreenActive;
        boolean viewBound = view.getPlayer() == exo;
        boolean pendingAfter = pendingPipRebind;
        String afterUrl = currentPlaybackUrl;
        Log.d("QSAI_SURFACE", "REGISTER_PIP after owner=" + afterOwner + " fullscreenActive=" + afterFullscreen
                + " viewBound=" + viewBound + " pendingRebind=" + pendingAfter + " currentPlaybackUrl=" + afterUrl);
    }

    /**
     * Unbinds both views, stops and releases the player, then clears the URL, headers, callbacks,
     * ownership and recovery timers and sets IDLE; a later getOrCreate builds a new player.
     */
    public final synchronized void releaseForAppExit() {
        ExoPlayer exo = sharedPlayer;
        playerCreated = false;
        try {
            detachPipSurface();
        } catch (Throwable th) {
        }
        WeakReference<PlayerView> fsRef = fullscreenViewRef;
        PlayerView view = fsRef != null ? fsRef.get() : null;
        if (view != null) {
            try {
                view.setPlayer(null);
            } catch (Throwable th) {
            }
        }
        if (exo != null) {
            try {
                exo.setPlayWhenReady(false);
            } catch (Throwable th) {
            }
            try {
                exo.pause();
            } catch (Throwable th) {
            }
            try {
                exo.stop();
            } catch (Throwable th) {
            }
            try {
                exo.clearVideoSurface();
            } catch (Throwable th) {
            }
            try {
                exo.release();
            } catch (Throwable th) {
            }
        }
        sharedPlayer = null;
        pipViewRef = null;
        fullscreenViewRef = null;
        fullscreenActive = false;
        liveReentryPending = false;
        currentPlaybackUrl = "";
        urlHeaders.clear();
        replaySeekAtMs = 0L;
        replayWindowStartMs = 0L;
        startGraceStartMs = -9223372036854775807L;
        sourceTitleUpdatedMs = 0L;
        currentSourceTitle = "";
        owner = WindowMode.NONE;
        ownedUrl = "";
        primaryScreenAction = null;
        secondaryScreenAction = null;
        searchSubmitAction = null;
        stateListener = null;
        epgTimeListener = null;
        lastPosMs = -1L;
        lastRecoveryAttemptMs = 0L;
        clearRecoveryStage();
        resetStartState("");
        setState(PlaybackState2.IDLE, "release_for_app_exit");
    }

    /**
     * Stops the shared player and clears its items without releasing it or touching the views,
     * forgets the URL and every start and recovery field, bumps startId, and sets IDLE with the
     * reason appended.
     */
    public final synchronized void resetForFreshStart(String reason, String targetUrl) {
        ExoPlayer exo = sharedPlayer;
        String oldUrl = StringsKt.trim(currentPlaybackUrl).toString();
        String trimmedTarget;
        // A null target is logged as an empty string.
        if (targetUrl != null) {
            trimmedTarget = StringsKt.trim(targetUrl).toString();
        } else {
            trimmedTarget = null;
        }
        String targetSnap = trimmedTarget == null ? "" : trimmedTarget;
        Log.d("QSAI_PLAYER", "LIVE_FRESH_START_RESET reason=" + reason + " currentPlaybackUrl=" + currentPlaybackUrl
                + " runtime=" + runtimeState);
        Log.w("QSAI_FULLSCREEN", "PLAYER_RESET reason=" + reason + " oldUrl=" + oldUrl + " targetUrl=" + targetSnap + " "
                + describeState());
        if (exo != null) {
            try {
                exo.setPlayWhenReady(false);
            } catch (Throwable th) {
            }
            try {
                exo.pause();
            } catch (Throwable th) {
            }
            try {
                exo.stop();
            } catch (Throwable th) {
            }
            try {
                exo.clearMediaItems();
            } catch (Throwable th) {
            }
        }
        currentPlaybackUrl = "";
        ownedUrl = "";
        liveReentryPending = false;
        replaySeekAtMs = 0L;
        replayWindowStartMs = 0L;
        startGraceStartMs = -9223372036854775807L;
        sourceTitleUpdatedMs = 0L;
        currentSourceTitle = "";
        firstFrameSeen = false;
        playbackSeen = false;
        videoWidth = 0;
        videoHeight = 0;
        lastVideoProgressMs = 0L;
        softRecoveryAttempts = 0;
        hardRecoveryPending = false;
        hardRecoveryUrl = "";
        rendererRebuilding = false;
        rendererRebuildUrl = "";
        zapTargetUrl = "";
        noFrameRetryPending = false;
        liveEndedRetryCount = 0;
        liveEndedRecoveryActive = false;
        liveEndedDedupCount = 0;
        recoveryNote = "";
        lastSeekMs = 0L;
        liveResumeFlag = false;
        // The bump makes work captured for the old start stale.
        startId += 1L;
        noFrameRetryStartId = -1L;
        noFrameRetryUrl = "";
        lastPosMs = -1L;
        lastRecoveryAttemptMs = SystemClock.uptimeMillis();
        lastProgressMs = 0L;
        stableSinceMs = 0L;
        recoveryDeadlineMs = 0L;
        clearRecoveryStage();
        setState(PlaybackState2.IDLE, "live_fresh_start_reset_".concat(reason));
    }

    public final synchronized void clearZapFlags() {
        zapFlagT = false;
        zapFlagU = false;
        zapFlagV = false;
        zapFlagW = false;
        zapFlagX = false;
        zapFlagY = false;
        zapFlagZ = false;
    }

    /**
     * Puts every per-start field back for a new start of url and bumps startId. A blank url gives
     * IDLE and no start grace; otherwise STARTING with a 9000 ms grace from now. It is not
     * synchronized itself; its callers here hold the instance monitor.
     */
    public final void resetStartState(String url) {
        long now = SystemClock.uptimeMillis();
        firstFrameSeen = false;
        playbackSeen = false;
        videoWidth = 0;
        videoHeight = 0;
        lastVideoProgressMs = 0L;
        softRecoveryAttempts = 0;
        hardRecoveryPending = false;
        hardRecoveryUrl = "";
        // A running rebuild survives only when the new start is the same URL, as in
        // rebuildLiveRenderer's own replay.
        if (rendererRebuilding && (StringsKt.isBlank(url) || !Intrinsics.areEqual(rendererRebuildUrl, url))) {
            rendererRebuilding = false;
            rendererRebuildUrl = "";
        }
        surfaceAttachedUrl = "";
        surfaceAttachedStartId = -1L;
        noFrameRetryPending = false;
        liveEndedRetryCount = 0;
        liveEndedRecoveryActive = false;
        liveEndedDedupCount = 0;
        recoveryNote = "";
        lastSeekMs = 0L;
        liveResumeFlag = false;
        startId += 1L;
        // noFrameRetryStartId stays -1, which keeps logNoFrameRetryResult quiet until a retry
        // actually runs for this start.
        noFrameRetryStartId = -1L;
        noFrameRetryUrl = url;
        replaySeekAtMs = 0L;
        replayWindowStartMs = StringsKt.isBlank(url) ? 0L : now;
        startGraceStartMs = -9223372036854775807L;
        stableSinceMs = 0L;
        lastProgressMs = 0L;
        lastPosMs = -1L;
        lastRecoveryAttemptMs = now;
        clearRecoveryStage();
        if (StringsKt.isBlank(url)) {
            setState(PlaybackState2.IDLE, "reset_start_state");
            return;
        }
        setState(PlaybackState2.STARTING, "reset_start_state");
    }

    /**
     * Repeating the current state does nothing, so stateListener sees only transitions; its
     * exceptions are ignored.
     */
    public final synchronized void setState(PlaybackState2 state, String reason) {
        if (runtimeState == state) {
            return;
        }
        runtimeState = state;
        String url = currentPlaybackUrl;
        Log.d("QSAI_PLAYER", "STATE -> " + state + " reason=" + reason + " currentPlaybackUrl=" + url);
        try {
            Function1 listener = stateListener;
            if (listener != null) {
                listener.invoke(state);
            }
        } catch (Throwable th) {
        }
    }

    /**
     * Stops and clears the player and unbinds both views but keeps the player and view references,
     * then clears the URL, EPG text, ownership and recovery state and sets IDLE; startId is not
     * bumped.
     */
    public final synchronized void stopPlayback() {
        ExoPlayer exo = sharedPlayer;
        if (exo != null) {
            try {
                exo.setPlayWhenReady(false);
            } catch (Throwable th) {
            }
            try {
                exo.pause();
            } catch (Throwable th) {
            }
            try {
                exo.stop();
            } catch (Throwable th) {
            }
            try {
                exo.clearMediaItems();
            } catch (Throwable th) {
            }
            try {
                exo.clearVideoSurface();
            } catch (Throwable th) {
            }
        }
        try {
            WeakReference<PlayerView> pipRef = pipViewRef;
            if (pipRef != null) {
                PlayerView view = pipRef.get();
                if (view != null) {
                    view.setPlayer(null);
                }
            }
        } catch (Throwable th) {
        }
        try {
            WeakReference<PlayerView> fsRef = fullscreenViewRef;
            if (fsRef != null) {
                PlayerView view = fsRef.get();
                if (view != null) {
                    view.setPlayer(null);
                }
            }
        } catch (Throwable th) {
        }
        pendingPipRebind = false;
        fullscreenActive = false;
        owner = WindowMode.NONE;
        ownedUrl = "";
        liveReentryPending = false;
        currentPlaybackUrl = "";
        replaySeekAtMs = 0L;
        replayWindowStartMs = 0L;
        startGraceStartMs = -9223372036854775807L;
        sourceTitleUpdatedMs = 0L;
        currentSourceTitle = "";
        // The EPG fields are blanked directly, so epgTimeListener is not called.
        epgNow = "";
        epgTime = "";
        epgPlaybackUrl = "";
        firstFrameSeen = false;
        playbackSeen = false;
        videoWidth = 0;
        videoHeight = 0;
        lastVideoProgressMs = 0L;
        softRecoveryAttempts = 0;
        liveEndedRetryCount = 0;
        liveEndedRecoveryActive = false;
        liveEndedDedupCount = 0;
        recoveryNote = "";
        lastSeekMs = 0L;
        liveResumeFlag = false;
        rendererRebuilding = false;
        rendererRebuildUrl = "";
        lastPosMs = -1L;
        lastRecoveryAttemptMs = SystemClock.uptimeMillis();
        lastProgressMs = 0L;
        stableSinceMs = 0L;
        clearRecoveryStage();
        setState(PlaybackState2.IDLE, "stop_playback");
        Log.d("QSAI_PLAYER", "STOP_COMPLETED currentPlaybackUrl=" + currentPlaybackUrl);
    }

    /**
     * Maps the player state to PlaybackState2: a blank URL gives IDLE, a player error FAILED,
     * ENDED (4) a retry or FAILED, and while a recovery state is set other states leave it alone.
     * IDLE (1) gives STARTING or IDLE by playWhenReady, BUFFERING (2) gives BUFFERING, and READY
     * (3) gives PLAYING only after stable progress.
     */
    public final synchronized void handlePlaybackState(ExoPlayer exo, String reason) {
        if (StringsKt.isBlank(currentPlaybackUrl)) {
            setState(PlaybackState2.IDLE, reason);
            return;
        }
        boolean hasError;
        try {
            hasError = exo.getPlayerError() != null;
        } catch (Throwable th) {
            hasError = false;
        }
        if (hasError) {
            setState(PlaybackState2.FAILED, reason);
            return;
        }
        int playbackState = 1;
        try {
            playbackState = exo.getPlaybackState();
        } catch (Throwable th) {
        }
        if (playbackState == 4) {
            String url = StringsKt.trim(currentPlaybackUrl).toString();
            boolean playWhenReady = false;
            try {
                playWhenReady = exo.getPlayWhenReady();
            } catch (Throwable th) {
            }
            // A retry is already posted, so a repeated ENDED is skipped.
            if (liveEndedRecoveryActive) {
                Log.d("QSAI_PLAYER", "LIVE_ENDED_RECOVERY_DEDUP_SKIP retry=" + liveEndedRetryCount + " url=" + url);
                return;
            }
            // ENDED overrides a recovery in progress; its stage and window are cleared first.
            if (runtimeState == PlaybackState2.RECOVERING_SOFT || runtimeState == PlaybackState2.RECOVERING_HARD) {
                Log.w("QSAI_PLAYER", "LIVE_ENDED_FORCED_HANDLE_FROM_RECOVERY_STATE runtimeState=" + runtimeState + " url="
                        + url);
                clearRecoveryStage();
            }
            // Up to 3 retries, each posted 5000 ms later together with the current startId.
            // Retries stop when exo.getPlayWhenReady() is false or the URL is empty.
            if (playWhenReady && !StringsKt.isBlank(url) && liveEndedRetryCount < 3) {
                liveEndedRetryCount++;
                liveEndedRecoveryActive = true;
                int retry = liveEndedRetryCount;
                long startId2 = startId;
                Log.w("QSAI_PLAYER", "LIVE_ENDED_RECOVERY_START retry=" + retry + " url=" + url);
                setState(PlaybackState2.BUFFERING, "live_ended_recovery");
                // The task carries the player and the start id, URL and retry number captured
                // here.
                mainHandler.postDelayed(new PlayerRecoveryTask(exo, startId2, url, retry), 5000L);
            } else {
                // After 3 retries, or when playback is not wanted or no URL is current, the stream
                // fails.
                liveEndedRecoveryActive = false;
                Log.w("QSAI_PLAYER", "LIVE_ENDED_RECOVERY_GIVE_UP retry=" + liveEndedRetryCount + " url=" + url
                        + " playWhenReady=" + playWhenReady);
                setState(PlaybackState2.FAILED, reason);
            }
            return;
        }
        // Recovery states stay until monitorPlayback sees the position advance or a reset ends
        // them.
        if (runtimeState == PlaybackState2.RECOVERING_SOFT || runtimeState == PlaybackState2.RECOVERING_HARD) {
            return;
        }
        if (playbackState == 1) {
            boolean playWhenReady = false;
            try {
                playWhenReady = exo.getPlayWhenReady();
            } catch (Throwable th) {
            }
            if (playWhenReady) {
                setState(PlaybackState2.STARTING, reason);
            } else {
                setState(PlaybackState2.IDLE, reason);
            }
        } else if (playbackState == 2) {
            setState(PlaybackState2.BUFFERING, reason);
        } else if (playbackState == 3) {
            // Reaching READY after ENDED retries ends them.
            if (liveEndedRetryCount > 0) {
                Log.d("QSAI_PLAYER", "LIVE_ENDED_RECOVERY_SUCCESS retry=" + liveEndedRetryCount + " url="
                        + currentPlaybackUrl);
                liveEndedRetryCount = 0;
            }
            boolean hasVideo = firstFrameSeen || videoWidth > 0 && videoHeight > 0;
            long now = SystemClock.uptimeMillis();
            // Example: stableSinceMs 3000 ms ago, lastPosMs 40000 and the position now 40600 is
            // stable; a position of 40400 is not, and the state stays STARTING.
            boolean positionStable = stableSinceMs > 0L && now - stableSinceMs >= 2500L && lastPosMs >= 0L
                    && exo.getCurrentPosition() - lastPosMs > 500L;
            boolean playWhenReady = false;
            try {
                playWhenReady = exo.getPlayWhenReady();
            } catch (Throwable th) {
            }
            if (playWhenReady && hasVideo && positionStable) {
                int previousStage = recoveryStage;
                long stableFor = now - stableSinceMs;
                clearRecoveryStage();
                stableSinceMs = 0L;
                softRecoveryAttempts = 0;
                Log.d("QSAI_PLAYER", "RECOVERY_STAGE_RESET stableForMs=" + stableFor + " previousStage=" + previousStage
                        + " url=" + currentPlaybackUrl);
                setState(PlaybackState2.PLAYING, "stable_after_recovery");
            } else {
                setState(PlaybackState2.STARTING, "waiting_recovery_stability");
            }
        } else {
            // Any other state value gives FAILED.
            setState(PlaybackState2.FAILED, reason);
        }
    }

    /**
     * Binds the active view to exo only when url is the zap target: fullscreen if active and
     * attached, else PiP, else fullscreen. The resulting owner is recorded only when the bind
     * took.
     */
    public final synchronized void attachZapHardReset(ExoPlayer exo, String url) {
        if (!Intrinsics.areEqual(zapTargetUrl, url)) {
            return;
        }
        PlayerView pip = getPipView();
        PlayerView fs = getFullscreenView();
        boolean fsActive = fullscreenActive;
        PlayerView activeView;
        if (!fsActive || fs == null) {
            activeView = pip != null ? pip : fs;
        } else {
            activeView = fs;
        }
        WindowMode mode;
        if (Intrinsics.areEqual(activeView, fs)) {
            mode = WindowMode.FULLSCREEN;
        } else if (Intrinsics.areEqual(activeView, pip)) {
            mode = WindowMode.PIP;
        } else {
            // NONE when neither view is attached; nothing is bound then.
            mode = WindowMode.NONE;
        }
        String playerId = identityString(exo);
        String activeId = viewIdentity(activeView);
        String pipId = viewIdentity(pip);
        String fsId = viewIdentity(fs);
        String state = describeState();
        Log.w("QSAI_FULLSCREEN", "ZAP_HARD_RESET_ATTACH_BEFORE player=" + playerId + " targetOwner=" + mode
                + " activeView=" + activeId + " pip=" + pipId + " fs=" + fsId + " " + state);
        if (activeView != null) {
            resetViewControls(activeView);
            try {
                activeView.setPlayer(exo);
            } catch (Throwable th) {
            }
            if (activeView.getPlayer() == exo) {
                owner = mode;
                ownedUrl = url;
            }
        }
        boolean viewBound = (activeView != null ? activeView.getPlayer() : null) == exo;
        Log.w("QSAI_PLAYER", "LIVE_ZAP_HARD_RESET_ATTACH owner=" + mode + " viewBound=" + viewBound + " newUrl=" + url);
        String afterPlayerId = identityString(exo);
        boolean viewBoundAfter = (activeView != null ? activeView.getPlayer() : null) == exo;
        String afterState = describeState();
        Log.w("QSAI_FULLSCREEN", "ZAP_HARD_RESET_ATTACH_AFTER player=" + afterPlayerId + " owner=" + mode + " viewBound="
                + viewBoundAfter + " " + afterState);
    }

    /**
     * Makes the view the fullscreen view and moves the player's output onto it. A new session with
     * its counters and timestamps starts only when fullscreen was not already active.
     */
    public final synchronized void attachFullscreen(PlayerView view, ExoPlayer exo) {
        WindowMode beforeOwner = owner;
        boolean beforeFullscreen = fullscreenActive;
        boolean pipAttached = getPipView() != null;
        boolean fullscreenAttached = getFullscreenView() != null;
        boolean playerExists = sharedPlayer != null;
        boolean playWhenReady = false;
        try {
            playWhenReady = exo.getPlayWhenReady();
        } catch (Throwable th) {
        }
        String beforeUrl = currentPlaybackUrl;
        Log.d("QSAI_SURFACE", "ATTACH_FULLSCREEN before owner=" + beforeOwner + " fullscreenActive=" + beforeFullscreen
                + " pipAttached=" + pipAttached + " fullscreenAttached=" + fullscreenAttached + " playerExists="
                + playerExists + " playWhenReady=" + playWhenReady + " currentPlaybackUrl=" + beforeUrl);
        Log.w("QSAI_FULLSCREEN", "ATTACH_FULLSCREEN_BEFORE argPlayer=" + identityString(exo) + " argView="
                + viewIdentity(view) + " viewAlreadyBound=" + (view.getPlayer() == exo) + " sharedPlayerMatch="
                + (sharedPlayer == exo) + " " + describeState());
        if (exo != sharedPlayer) {
            Log.w("QSAI_SESSION", "FS_SESSION_STALE_ARG argPlayer=" + identityString(exo) + " sharedPlayer="
                    + identityString(sharedPlayer) + " session=" + sessionId + " " + describeState());
        }
        SystemClock.uptimeMillis();
        fullscreenViewRef = new WeakReference<>(view);
        resetViewControls(view);
        String urlSnap = StringsKt.trim(currentPlaybackUrl).toString();
        // Already bound and owned for the current URL: only fullscreenActive is set, and no new
        // session starts.
        if (!StringsKt.isBlank(urlSnap) && owner == WindowMode.FULLSCREEN && Intrinsics.areEqual(ownedUrl, urlSnap) && view.getPlayer() == exo) {
            fullscreenActive = true;
            Log.d("QSAI_FULLSCREEN", "ATTACH_FULLSCREEN_EARLY_RETURN already_attached " + describeState());
            return;
        }
        if (!fullscreenActive) {
            fullscreenOpenCount++;
            sessionId = fullscreenOpenCount;
            fullscreenOpenedAtMs = SystemClock.uptimeMillis();
            fullscreenAttachedAtMs = 0L;
            firstFrameAfterFullscreenMs = 0L;
            Log.w("QSAI_SESSION", "FS_SESSION_START session=" + sessionId + " openCount=" + fullscreenOpenCount
                    + " player=" + identityString(exo) + " sharedMatch=" + (exo == sharedPlayer) + " " + describeState());
        }
        fullscreenActive = true;
        PlayerView pip = getPipView();
        // A PiP view showing the player hands its output over; otherwise the fullscreen view is
        // bound directly.
        if (pip != null && pip.getPlayer() == exo) {
            Log.d("QSAI_FULLSCREEN", "ATTACH_FULLSCREEN_SWITCH pip=" + viewIdentity(pip) + " -> fs=" + viewIdentity(view));
            switchSurfaceOwner(exo, pip, view);
        } else {
            Log.d("QSAI_FULLSCREEN", "ATTACH_FULLSCREEN_DIRECT pip=" + viewIdentity(pip) + " pipBound="
                    + ((pip != null ? pip.getPlayer() : null) == exo) + " -> fs=" + viewIdentity(view));
            try {
                view.setPlayer(exo);
            } catch (Throwable th) {
            }
        }
        if (!StringsKt.isBlank(urlSnap) && view.getPlayer() == exo) {
            owner = WindowMode.FULLSCREEN;
            ownedUrl = urlSnap;
        }
        // The first successful bind of the session sets the attach time.
        if (view.getPlayer() == exo && fullscreenAttachedAtMs == 0L) {
            fullscreenAttachedAtMs = SystemClock.uptimeMillis();
            Log.w("QSAI_SESSION", "FS_SESSION_SURFACE_ATTACH session=" + sessionId + " dtSinceOpen="
                    + (fullscreenOpenedAtMs > 0L ? SystemClock.uptimeMillis() - fullscreenOpenedAtMs : -1L)
                    + "ms player=" + identityString(exo) + " fsView=" + describeView(view) + " " + describeState());
        }
        WindowMode afterOwner = owner;
        boolean afterFullscreen = fullscreenActive;
        boolean viewBound = view.getPlayer() == exo;
        String afterUrl = currentPlaybackUrl;
        Log.d("QSAI_SURFACE", "ATTACH_FULLSCREEN after owner=" + afterOwner + " fullscreenActive=" + afterFullscreen
                + " viewBound=" + viewBound + " currentPlaybackUrl=" + afterUrl);
        Log.w("QSAI_FULLSCREEN", "ATTACH_FULLSCREEN_AFTER viewBound=" + (view.getPlayer() == exo) + " " + describeState());
    }

    /**
     * Binds the shared player, or exo when none exists, to the PiP view. Returns false while an
     * attached fullscreen view holds the surface or when there is no PiP view, and true when the
     * PiP view ends up showing the player.
     */
    public final synchronized boolean attachPip(ExoPlayer exo) {
        ExoPlayer target = exo;
        WindowMode beforeOwner = owner;
        boolean beforeFullscreen = fullscreenActive;
        boolean pipAttached = getPipView() != null;
        boolean fullscreenAttached = getFullscreenView() != null;
        boolean playerExists = sharedPlayer != null;
        boolean playWhenReady = false;
        try {
            playWhenReady = exo.getPlayWhenReady();
        } catch (Throwable th) {
        }
        String beforeUrl = currentPlaybackUrl;
        Log.d("QSAI_SURFACE", "ATTACH_PIP before owner=" + beforeOwner + " fullscreenActive=" + beforeFullscreen
                + " pipAttached=" + pipAttached + " fullscreenAttached=" + fullscreenAttached + " playerExists="
                + playerExists + " playWhenReady=" + playWhenReady + " currentPlaybackUrl=" + beforeUrl);
        Log.d("QSAI_FULLSCREEN", "ATTACH_PIP_BEFORE argPlayer=" + identityString(exo) + " " + describeState());
        PlayerView fullscreenView = getFullscreenView();
        if (fullscreenActive && fullscreenView != null) {
            return false;
        }
        if (fullscreenActive && fullscreenView == null) {
            fullscreenActive = false;
            fullscreenViewRef = null;
        }
        PlayerView pipView = getPipView();
        if (pipView == null) {
            return false;
        }
        resetViewControls(pipView);
        String urlSnap = StringsKt.trim(currentPlaybackUrl).toString();
        ExoPlayer shared = sharedPlayer;
        if (shared != null) {
            target = shared;
        }
        if (!StringsKt.isBlank(urlSnap) && owner == WindowMode.PIP && Intrinsics.areEqual(ownedUrl, urlSnap) && pipView.getPlayer() == target) {
            pendingPipRebind = false;
            return true;
        }
        // If the fullscreen view still shows the player, the output is switched from it.
        if (fullscreenView != null && fullscreenView.getPlayer() == target) {
            switchSurfaceOwner(target, fullscreenView, pipView);
        } else {
            try {
                pipView.setPlayer(target);
            } catch (Throwable th) {
            }
        }
        boolean attached = pipView.getPlayer() == target;
        if (attached) {
            pendingPipRebind = false;
            if (!StringsKt.isBlank(urlSnap)) {
                owner = WindowMode.PIP;
                ownedUrl = urlSnap;
            }
        }
        WindowMode afterOwner = owner;
        boolean pendingAfter = pendingPipRebind;
        boolean afterFullscreen = fullscreenActive;
        String afterUrl = currentPlaybackUrl;
        Log.d("QSAI_SURFACE", "ATTACH_PIP after owner=" + afterOwner + " attached=" + attached + " pendingRebind="
                + pendingAfter + " fullscreenActive=" + afterFullscreen + " currentPlaybackUrl=" + afterUrl);
        Log.d("QSAI_FULLSCREEN", "ATTACH_PIP_AFTER attached=" + attached + " " + describeState());
        return attached;
    }

    /**
     * Ends the ladder stage and the recovery window together; callers combine it with their other
     * resets.
     */
    public final synchronized void clearRecoveryStage() {
        recoveryStage = 0;
        recoveryDeadlineMs = 0L;
    }

    /**
     * Closes the fullscreen session's statistics, if a session is open, then hands the surface
     * back through detachFullscreenInternal.
     */
    public final synchronized void detachFullscreen(PlayerView view) {
        WindowMode beforeOwner = owner;
        boolean beforeFullscreen = fullscreenActive;
        boolean pipAttached = getPipView() != null;
        boolean fullscreenAttached = getFullscreenView() != null;
        boolean playerExists = sharedPlayer != null;
        String beforeUrl = currentPlaybackUrl;
        Log.d("QSAI_SURFACE", "DETACH_FULLSCREEN before owner=" + beforeOwner + " fullscreenActive=" + beforeFullscreen
                + " pipAttached=" + pipAttached + " fullscreenAttached=" + fullscreenAttached + " playerExists="
                + playerExists + " currentPlaybackUrl=" + beforeUrl);
        Log.w("QSAI_FULLSCREEN", "DETACH_FULLSCREEN_BEFORE argView=" + viewIdentity(view) + " " + describeState());
        if (fullscreenOpenedAtMs > 0L) {
            fullscreenCloseCount++;
            long duration = SystemClock.uptimeMillis() - fullscreenOpenedAtMs;
            boolean gotFirstFrame = firstFrameAfterFullscreenMs > 0L;
            // Example: attached at 1000 and first frame at 1600 gives 600; without a first frame
            // or an attach time it is -1.
            long dtAttachToFirstFrame = gotFirstFrame && fullscreenAttachedAtMs > 0L
                    ? firstFrameAfterFullscreenMs - fullscreenAttachedAtMs
                    : -1L;
            Log.w("QSAI_SESSION", "FS_SESSION_CLOSE session=" + sessionId + " closeCount=" + fullscreenCloseCount
                    + " durationMs=" + duration + " gotFirstFrame=" + gotFirstFrame + " dtAttachToFirstFrameMs="
                    + dtAttachToFirstFrame + "ms " + describeState());
            fullscreenOpenedAtMs = 0L;
            fullscreenAttachedAtMs = 0L;
            firstFrameAfterFullscreenMs = 0L;
        }
        SystemClock.uptimeMillis();
        detachFullscreenInternal(view);
        WindowMode afterOwner = owner;
        boolean afterFullscreen = fullscreenActive;
        boolean pendingAfter = pendingPipRebind;
        boolean afterPip = getPipView() != null;
        boolean afterFullscreenAttached = getFullscreenView() != null;
        String afterUrl = currentPlaybackUrl;
        Log.d("QSAI_SURFACE", "DETACH_FULLSCREEN after owner=" + afterOwner + " fullscreenActive=" + afterFullscreen
                + " pendingRebind=" + pendingAfter + " pipAttached=" + afterPip + " fullscreenAttached="
                + afterFullscreenAttached + " currentPlaybackUrl=" + afterUrl);
        Log.w("QSAI_FULLSCREEN", "DETACH_FULLSCREEN_AFTER " + describeState());
    }

    /**
     * A view that is not the current fullscreen view is ignored, so a late detach from an old
     * screen cannot take the surface from a new one. Otherwise fullscreen ends, the surface moves
     * to an attached PiP view or pendingPipRebind waits for the next one, and the view is unbound
     * last.
     */
    public final synchronized void detachFullscreenInternal(PlayerView view) {
        ExoPlayer exo = sharedPlayer;
        PlayerView currentFs = getFullscreenView();
        Log.d("QSAI_FULLSCREEN", "DETACH_FULLSCREEN_INTERNAL argView=" + viewIdentity(view) + " currentFs="
                + viewIdentity(currentFs) + " exo=" + identityString(exo) + " pip=" + viewIdentity(getPipView()) + " "
                + describeState());
        if (currentFs != null && currentFs != view) {
            Log.d("QSAI_FULLSCREEN", "DETACH_FULLSCREEN_INTERNAL_SKIPPED mismatch argView=" + viewIdentity(view)
                    + " currentFs=" + viewIdentity(currentFs));
            return;
        }
        fullscreenActive = false;
        // When the fullscreen reference is gone or detached, it is still cleared if it points at
        // this view.
        if (currentFs != view) {
            WeakReference<PlayerView> fsRef = fullscreenViewRef;
            if ((fsRef != null ? fsRef.get() : null) == view) {
                fullscreenViewRef = null;
            }
        } else {
            fullscreenViewRef = null;
        }
        PlayerView existingPip = getPipView();
        if (exo != null && existingPip != null) {
            Log.d("QSAI_FULLSCREEN", "DETACH_FULLSCREEN_SWITCH fs=" + viewIdentity(view) + " -> pip="
                    + viewIdentity(existingPip) + " player=" + identityString(exo));
            switchSurfaceOwner(exo, view, existingPip);
            resetViewControls(existingPip);
            pendingPipRebind = false;
            // PIP ownership only when the PiP view shows the player for a non-blank URL; otherwise
            // NONE.
            if (!StringsKt.isBlank(currentPlaybackUrl) && existingPip.getPlayer() == exo) {
                owner = WindowMode.PIP;
                ownedUrl = currentPlaybackUrl;
            } else {
                owner = WindowMode.NONE;
            }
        } else if (exo != null) {
            Log.d("QSAI_FULLSCREEN", "DETACH_FULLSCREEN_NO_PIP player=" + identityString(exo) + " pendingPipRebind=true");
            pendingPipRebind = true;
            owner = WindowMode.NONE;
        }
        try {
            if (view.getPlayer() != null) {
                view.setPlayer(null);
            }
        } catch (Throwable th) {
        }
        Log.d("QSAI_FULLSCREEN", "DETACH_FULLSCREEN_INTERNAL_DONE " + describeState());
    }

    /**
     * Unbinds the PiP view but keeps its reference; ownership drops to NONE only if PiP owned the
     * surface.
     */
    public final synchronized void detachPipSurface() {
        WeakReference<PlayerView> pipRef = pipViewRef;
        PlayerView view = pipRef != null ? pipRef.get() : null;
        if (view != null) {
            try {
                view.setPlayer(null);
            } catch (Throwable th) {
            }
        }
        if (owner == WindowMode.PIP) {
            owner = WindowMode.NONE;
        }
    }

    /**
     * Rebinds the PiP view on return from fullscreen; does nothing while fullscreen is active, no
     * URL is current, or the view is out of its window. Unbinding before binding makes PlayerView
     * attach its surface again even for the same player.
     */
    public final synchronized void forceRebindPip(PlayerView view, ExoPlayer exo) {
        Log.d("QSAI_FULLSCREEN", "FORCE_REBIND_PIP_BEFORE reason=livetv_resume_from_fullscreen argPlayer="
                + identityString(exo) + " argView=" + viewIdentity(view) + " attached=" + view.isAttachedToWindow() + " "
                + describeState());
        if (fullscreenActive) {
            return;
        }
        String urlSnap = StringsKt.trim(currentPlaybackUrl).toString();
        if (StringsKt.isBlank(urlSnap)) {
            return;
        }
        if (!view.isAttachedToWindow()) {
            return;
        }
        resetViewControls(view);
        try {
            view.setPlayer(null);
        } catch (Throwable th) {
        }
        try {
            view.setPlayer(exo);
        } catch (Throwable th) {
        }
        boolean boundMatch = view.getPlayer() == exo;
        if (boundMatch) {
            pipViewRef = new WeakReference<>(view);
            pendingPipRebind = false;
            owner = WindowMode.PIP;
            ownedUrl = urlSnap;
        }
        Log.d("QSAI_SURFACE", "LIVE_SURFACE_REBIND owner=PIP reason=livetv_resume_from_fullscreen rebound=" + boundMatch
                + " currentPlaybackUrl=" + urlSnap);
        Log.d("QSAI_FULLSCREEN", "FORCE_REBIND_PIP_AFTER reason=livetv_resume_from_fullscreen rebound=" + boundMatch + " "
                + describeState());
    }

    /**
     * Returns the shared player, building it on first use with default load control, extension
     * renderers on (mode 1 is EXTENSION_RENDERER_MODE_ON), decoder fallback, the ChannelFlags
     * listener and RendererEventLogger. While playerCreated is false it also resets sampling and
     * posts DeferredTask.
     */
    public final synchronized ExoPlayer getOrCreate(Context ctx) {
        ExoPlayer existing = sharedPlayer;
        if (existing != null) {
            Log.d("QSAI_PLAYER", "GET_OR_CREATE reuseExisting player=true currentPlaybackUrl=" + currentPlaybackUrl);
            return existing;
        }
        DefaultLoadControl.Builder loadControlBuilder = new DefaultLoadControl.Builder();
        DefaultLoadControl loadControl = loadControlBuilder.build();
        DefaultRenderersFactory renderersFactory = new DefaultRenderersFactory(ctx.getApplicationContext());
        renderersFactory.setExtensionRendererMode(1);
        renderersFactory.setEnableDecoderFallback(true);
        ExoPlayer.Builder playerBuilder = new ExoPlayer.Builder(ctx.getApplicationContext(), renderersFactory);
        playerBuilder.setLoadControl(loadControl);
        ExoPlayer player = playerBuilder.build();
        try {
            // Wake and wifi locks both held while playing.
            player.setWakeMode(C.WAKE_MODE_NETWORK);
        } catch (Throwable th) {
        }
        ChannelFlags playerEventListener = new ChannelFlags(player);
        player.addListener(playerEventListener);
        RendererEventLogger analyticsListener = new RendererEventLogger(player);
        player.addAnalyticsListener(analyticsListener);
        // Diagnostics only: logs the AC3 and E-AC3 decoders and passthrough support (5 and 6 are
        // C.ENCODING_AC3 and C.ENCODING_E_AC3); any failure is logged and creation goes on.
        try {
            Context appContext = ctx.getApplicationContext();
            AudioCapabilities defaultCapabilities = AudioCapabilities.DEFAULT_AUDIO_CAPABILITIES;
            AudioCapabilities audioCapabilities = AudioCapabilities.getCapabilities(appContext, AudioAttributes.DEFAULT, null);
            Iterable ac3Infos = MediaCodecUtil.getDecoderInfos("audio/ac3", false, false);
            Iterable eac3Infos = MediaCodecUtil.getDecoderInfos("audio/eac3", false, false);
            ArrayList ac3Decoders = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(ac3Infos, 10));
            for (Object info : ac3Infos) {
                ac3Decoders.add(((MediaCodecInfo) info).name);
            }
            ArrayList eac3Decoders = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(eac3Infos, 10));
            for (Object info : eac3Infos) {
                eac3Decoders.add(((MediaCodecInfo) info).name);
            }
            boolean ac3Passthrough = audioCapabilities.supportsEncoding(5);
            boolean eac3Passthrough = audioCapabilities.supportsEncoding(6);
            Log.w("QSAI_PLAYER", "AUDIO_CODEC_DIAG ac3Decoders=" + ac3Decoders + " eac3Decoders=" + eac3Decoders
                    + " ac3Passthrough=" + ac3Passthrough + " eac3Passthrough=" + eac3Passthrough);
        } catch (Throwable t) {
            Log.e("QSAI_PLAYER", "AUDIO_CODEC_DIAG_FAILED", t);
        }
        // Published as sharedPlayer before the state is set to IDLE, so stateListener runs with
        // the new player in place.
        sharedPlayer = player;
        Log.w("QSAI_FULLSCREEN", "PLAYER_CREATED player=" + identityString(player) + " " + describeState());
        AppContextHolder.register(player, new CallbackAdapter(6, player));
        if (!playerCreated) {
            playerCreated = true;
            lastPosMs = -1L;
            lastRecoveryAttemptMs = SystemClock.uptimeMillis();
            clearRecoveryStage();
            mainHandler.post(new DeferredTask(0, player));
        }
        setState(PlaybackState2.IDLE, "player_created");
        Log.d("QSAI_PLAYER", "GET_OR_CREATE created player=true currentPlaybackUrl=" + currentPlaybackUrl);
        return player;
    }

    /**
     * Moves one ladder step per call once the checks pass: stage 0 pauses and seeks in place with
     * an 8000 ms window, stage 1 refreshes the surface with 3500 ms, stage 2 rebuilds the media
     * source at the current position with 6000 ms, and stage 3 stops and prepares again with 8000
     * ms and starts the ladder over.
     */
    public final synchronized void handleStall(ExoPlayer exo, String signal) {
        if (StringsKt.isBlank(currentPlaybackUrl)) {
            return;
        }
        String url = StringsKt.trim(currentPlaybackUrl).toString();
        long startId2 = startId;
        if (!isCurrentPlayback(exo, url)) {
            Log.d("QSAI_PLAYER", "RECOVERY_IGNORED reason=stale_player_or_media signal=" + signal + " startId=" + startId2
                    + " url=" + url + " mediaUrl=" + currentMediaUrl(exo) + " currentPlaybackUrl=" + currentPlaybackUrl);
            return;
        }
        if (Intrinsics.areEqual(failedUrl, url)) {
            return;
        }
        long now = SystemClock.uptimeMillis();
        // A video stall never escalates a ladder already running; only position stalls move it
        // past stage 0.
        boolean videoStall = signal.equals("video_stall_detected");
        long pos = 0L;
        if (videoStall) {
            // The first video stall only stamps the time. Example: stamped at 50000, nothing
            // happens before 56000.
            if (lastProgressMs == 0L) {
                lastProgressMs = now;
                return;
            }
            if (now - lastProgressMs < 6000L) {
                return;
            }
            if (recoveryStage > 0 || now < recoveryDeadlineMs) {
                return;
            }
        }
        if (now < recoveryDeadlineMs) {
            return;
        }
        if (!isCurrentStart(startId2, url)) {
            Log.d("QSAI_PLAYER", "RECOVERY_IGNORED reason=stale_start signal=" + signal + " startId=" + startId2
                    + " currentStartId=" + startId + " url=" + url + " currentPlaybackUrl=" + currentPlaybackUrl);
            return;
        }
        // Within 4500 ms of a timeshift replay seek, stage 2 and later are held off by extending
        // the window to 4500 ms after the seek.
        if (isTimeshiftUrl(currentPlaybackUrl) && replaySeekAtMs > 0L && now - replaySeekAtMs < 4500L && recoveryStage >= 2) {
            recoveryDeadlineMs = Math.max(recoveryDeadlineMs, replaySeekAtMs + 4500L);
            Log.d("QSAI_PLAYER", "REPLAY_RECOVERY suppress_hard reason=" + signal + " recoveryStage=" + recoveryStage
                    + " currentPlaybackUrl=" + currentPlaybackUrl + " graceUntil=" + recoveryDeadlineMs);
            return;
        }
        setState(PlaybackState2.STALLED, signal);
        int stage = recoveryStage;
        if (stage == 0) {
            // Stage 0 turns playWhenReady off, seeks to the current position clamped at 0, and
            // turns it on again.
            recoveryStage = 1;
            recoveryDeadlineMs = 8000L + now;
            setState(PlaybackState2.RECOVERING_SOFT, "seek_toggle");
            long current = exo.getCurrentPosition();
            if (current >= 0L) {
                pos = current;
            }
            try {
                exo.setPlayWhenReady(false);
            } catch (Throwable th) {
            }
            try {
                exo.seekTo(pos);
            } catch (Throwable th) {
            }
            try {
                exo.setPlayWhenReady(true);
            } catch (Throwable th) {
            }
        } else if (stage == 1) {
            recoveryStage = 2;
            recoveryDeadlineMs = 3500L + now;
            setState(PlaybackState2.RECOVERING_SOFT, "surface_refresh");
            refreshActiveSurface(exo);
        } else if (stage == 2) {
            recoveryStage = 3;
            recoveryDeadlineMs = 6000L + now;
            setState(PlaybackState2.RECOVERING_HARD, "media_reset_prepare");
            MediaItem item = exo.getCurrentMediaItem();
            long current = exo.getCurrentPosition();
            if (current >= 0L) {
                pos = current;
            }
            // A null item skips the new source, and prepare runs on whatever the player holds.
            if (item != null) {
                try {
                    exo.setMediaSource(mediaSource(item), pos);
                } catch (Throwable th) {
                }
            }
            try {
                exo.prepare();
            } catch (Throwable th) {
            }
            try {
                exo.setPlayWhenReady(true);
            } catch (Throwable th) {
            }
        } else {
            // After the last step the stage returns to 0 while an 8000 ms window is armed, so the
            // next stall begins the ladder again.
            clearRecoveryStage();
            recoveryDeadlineMs = 8000L + now;
            setState(PlaybackState2.RECOVERING_HARD, "stop_prepare_restart");
            try {
                exo.stop();
            } catch (Throwable th) {
            }
            try {
                exo.prepare();
            } catch (Throwable th) {
            }
            try {
                exo.setPlayWhenReady(true);
            } catch (Throwable th) {
            }
        }
        // The baseline is dropped so monitorPlayback samples afresh after the window.
        lastPosMs = -1L;
        lastRecoveryAttemptMs = now;
    }

    /**
     * Starts nothing: reports through isSameUrlPlaying, without the surface check, whether the
     * trimmed URL is already playing on the shared player; false for a blank URL or no player.
     */
    public final boolean playUrl(String url) {
        String requestedUrl = StringsKt.trim(url).toString();
        if (StringsKt.isBlank(requestedUrl)) {
            return false;
        }
        ExoPlayer exoPlayer = sharedPlayer;
        if (exoPlayer == null) {
            return false;
        }
        return isSameUrlPlaying(exoPlayer, requestedUrl, false);
    }

    /**
     * Healthy means no PiP rebind is pending and the view named by owner is attached, visible,
     * sized, shows exo and owns this URL; owner NONE is never healthy.
     */
    public final synchronized boolean isSurfaceHealthy(ExoPlayer exo, String url) {
        String r = StringsKt.trim(url).toString();
        if (StringsKt.isBlank(r)) {
            return false;
        }
        if (pendingPipRebind) {
            return false;
        }
        switch (owner) {
            case NONE:
                return false;
            case PIP: {
                PlayerView pip = getPipView();
                return Intrinsics.areEqual(ownedUrl, r) && isViewRenderable(pip) && (pip != null ? pip.getPlayer() : null) == exo;
            }
            case FULLSCREEN: {
                PlayerView fs = getFullscreenView();
                return Intrinsics.areEqual(ownedUrl, r) && isViewRenderable(fs) && (fs != null ? fs.getPlayer() : null) == exo;
            }
            default:
                throw new NoWhenBranchMatchedException();
        }
    }

    /** True when the view shows this player. */
    public final boolean isBoundTo(ExoPlayer exo, PlayerView view) {
        return view != null && view.getPlayer() == exo;
    }

    /**
     * Needs an attached fullscreen view showing exo and FULLSCREEN ownership of the trimmed URL.
     */
    public final synchronized boolean isFullscreenOwning(ExoPlayer exo, String url) {
        String r = StringsKt.trim(url).toString();
        PlayerView fs = getFullscreenView();
        if (fs == null) {
            return false;
        }
        return !StringsKt.isBlank(r) && owner == WindowMode.FULLSCREEN && Intrinsics.areEqual(ownedUrl, r) && fs.getPlayer() == exo;
    }

    /**
     * True only when item, current URL and request agree, the URL is not marked failed, no error
     * is reported, video has been seen, and the player is in state 3 with exo.isPlaying() or exo.getPlayWhenReady() true.
     * Any exception reading the player counts as not playing.
     */
    public final synchronized boolean isSameUrlPlaying(ExoPlayer exo, String url, boolean healthyOnly) {
        String itemUrl = "";
        try {
            MediaItem itemAt = exo.getCurrentMediaItem();
            MediaItem.LocalConfiguration localConfig;
            Uri uri;
            String it;
            if (itemAt != null && (localConfig = itemAt.localConfiguration) != null && (uri = localConfig.uri) != null) {
                it = uri.toString();
            } else {
                it = null;
            }
            itemUrl = StringsKt.trim(it == null ? "" : it).toString();
        } catch (Throwable th) {
        }
        // url is compared as given with trimmed values, so callers pass it trimmed, as playUrl
        // does.
        if (!Intrinsics.areEqual(itemUrl, url)) {
            return false;
        }
        if (!Intrinsics.areEqual(StringsKt.trim(currentPlaybackUrl).toString(), url)) {
            return false;
        }
        if (Intrinsics.areEqual(failedUrl, url)) {
            return false;
        }
        // healthyOnly adds the surface check on top of the URL checks.
        if (healthyOnly && !isSurfaceHealthy(exo, url)) {
            return false;
        }
        boolean playing = false;
        try {
            boolean hasVideo = firstFrameSeen || videoWidth > 0 && videoHeight > 0;
            ExoPlayer player = exo;
            // Video must have been seen, by a first frame or a size, and the player must be READY
            // without an error.
            if (player.getPlayerError() == null && hasVideo && player.getPlaybackState() == 3) {
                if (!player.isPlaying() && !player.getPlayWhenReady()) {
                    return false;
                }
                playing = true;
            }
        } catch (Throwable th) {
        }
        return playing;
    }
}
