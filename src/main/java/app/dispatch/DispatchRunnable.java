package app.dispatch;

import app.analytics.AnalyticsCollector;
import app.analytics.AnalyticsEventFactory;
import app.analytics.AnalyticsEventFactoryWithArg;
import app.analytics.AnalyticsEventSnapshot;
import app.analytics.MetricsReporter;
import app.audio.AudioDeviceFormatter;
import app.audio.AudioRouting2;
import app.audio.AudioRoutingListener;
import app.audio.AudioSinkHost;
import app.audio.AudioSinkWrapper;
import app.collections.ByteHexFormatter;
import app.collections.CollectionSizes;
import app.collections.IndexChecks;
import app.collections.ListUtils;
import app.common.ClassificationResult;
import app.core.EventDispatcher;
import app.core.MultiHolder;
import app.core.SessionHost;
import app.download.ProgressLock;
import app.download.ProgressReporter;
import app.download.SegmentDownloader;
import app.events.SourceEvent;
import app.io.ClosingHelper;
import app.io.FileReading;
import app.media.Period;
import app.media.PlayerError;
import app.media.SourceInfo;
import app.media.Timeline;
import app.media.TrackGroups;
import app.player.Counters;
import app.player.DeviceInfoEvent;
import app.player.ExoPlayerImpl;
import app.player.ListenerEvent;
import app.player.MediaItemHolder;
import app.player.PlaybackPosition;
import app.player.PlayerEventSource;
import app.player.PlaylistUpdate;
import app.player.StateTransform;
import app.player.TimelineSnapshot;
import app.player.bridge.PlayerBridge;
import app.result.Failure;
import app.result.LazyValue;
import app.result.Results;
import app.routing.AudioRouteTracker;
import app.source.MediaPeriodId;
import app.source.MediaSourceEventHandler;
import app.sparse.LongSparseArrayHandler;
import app.sparse.SparseArrayCallbacks;
import app.streaming.StreamLoader;
import app.subtitle.DownloadedSubtitle;
import app.subtitle.ExternalSubtitleResult;
import app.subtitle.SubtitleRepository;
import app.support.Wrappers;
import app.surface.SurfaceTextureHolder;
import app.text.AppConstants;
import app.text.Replacements;
import app.text.StringUtils;
import app.text.TextCharsets;
import app.thumbnails.ThumbnailCache;
import app.thumbnails.ThumbnailLoader;
import app.thumbnails.ThumbnailRequest;
import app.tracks.TrackParams;
import app.tracks.TrackParamsBuilder;
import app.tv.jobs.HttpClient;
import app.vod.SubtitleCuePreview;
import app.vod.SubtitleSourceMode;
import app.vod.ValueMapper;

import android.content.Context;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.graphics.SurfaceTexture;
import android.media.AudioDeviceInfo;
import android.media.AudioRouting;
import android.media.metrics.NetworkEvent;
import android.media.metrics.PlaybackErrorEvent;
import android.media.metrics.PlaybackMetrics;
import android.media.metrics.PlaybackStateEvent;
import android.media.metrics.TrackChangeEvent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.util.Log;
import android.util.LongSparseArray;
import android.view.Surface;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.ScrollView;

import androidx.media3.ui.PlayerView;

import com.quaratix.tv.ui.player.FullscreenPlayerActivity;
import com.quaratix.tv.ui.vod.VodPlayerActivity;

import java.io.File;
import java.io.FileInputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import kotlin.jvm.internal.Intrinsics;

// Runs one of several small tasks, selected by kind, on a target and an argument.
public final class DispatchRunnable implements Runnable {

    public final int kind;
    public final Object target;
    public final Object argument;

    public DispatchRunnable(Object target, int kind, Object argument) {
        this.kind = kind;
        this.target = target;
        this.argument = argument;
    }

    @Override
    public final void run() {
        int f = kind;
        Object obj = target;
        Object obj2 = argument;
        switch (f) {
            case 0: {
                EpgDedupKey key = (EpgDedupKey) obj;
                Object applied = ((StateTransform) obj2).apply(key.currentValue);
                key.currentValue = applied;
                BlueprintType update = new BlueprintType(key, applied, 1);
                BasketballMatcher dispatcher = (BasketballMatcher) key.dispatcher;
                // The transform result is stored even when the dispatcher's looper thread has
                // died. Only the notification is dropped in that case.
                if ((dispatcher.handler.getLooper().getThread().isAlive())) {
                    dispatcher.post(update);
                    return;
                }
                return;
            }
            case 1: {
                Category2 category = (Category2) obj;
                Context context = (Context) obj2;
                IntentFilter intentFilter = new IntentFilter();
                intentFilter.addAction("android.net.conn.CONNECTIVITY_CHANGE");
                // Registers a receiver built as kind 0 with this category, to be notified on each
                // connectivity change broadcast.
                context.registerReceiver(new PrefixBlueprint(0, category), intentFilter);
                return;
            }
            case 2: {
                PrefixBlueprint receiver = (PrefixBlueprint) obj;
                Context context = (Context) obj2;
                Category2 category = (Category2) receiver.listener;
                ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService("connectivity");
                // Stays 0 if there is no ConnectivityManager, or if querying it throws
                // SecurityException. A missing or disconnected network gives 1.
                int networkType = 0;
                if (connectivityManager != null) {
                    NetworkInfo networkInfo = null;
                    boolean queried = true;
                    try {
                        networkInfo = connectivityManager.getActiveNetworkInfo();
                    } catch (SecurityException unused) {
                        queried = false;
                    }
                    if (queried) {
                        if (networkInfo == null || !networkInfo.isConnected()) {
                            networkType = 1;
                        } else {
                            // Types 0, 4 and 5 are mobile variants, classified by subtype. Any
                            // type not listed gives 8, and any mobile subtype not listed gives 6.
                            switch (networkInfo.getType()) {
                                case 0:
                                case 4:
                                case 5:
                                    switch (networkInfo.getSubtype()) {
                                        case 1:
                                        case 2:
                                            networkType = 3;
                                            break;
                                        case 3:
                                        case 4:
                                        case 5:
                                        case 6:
                                        case 7:
                                        case 8:
                                        case 9:
                                        case 10:
                                        case 11:
                                        case 12:
                                        case 14:
                                        case 15:
                                        case 17:
                                            networkType = 4;
                                            break;
                                        case 13:
                                            networkType = 5;
                                            break;
                                        case 18:
                                            networkType = 2;
                                            break;
                                        case 20:
                                            // Subtype 20 gives 9 only from API 29. Older versions
                                            // give 0.
                                            networkType = Build.VERSION.SDK_INT >= 29 ? 9 : 0;
                                            break;
                                        default:
                                            networkType = 6;
                                            break;
                                    }
                                    break;
                                case 1:
                                    networkType = 2;
                                    break;
                                case 6:
                                    networkType = 5;
                                    break;
                                case 9:
                                    networkType = 7;
                                    break;
                                default:
                                    networkType = 8;
                                    break;
                            }
                        }
                    }
                }
                // From API 31, value 5 is not stored directly and is refined by PrefixGroups
                // instead. Value 5 comes from mobile subtype 13 or type 6.
                if (Build.VERSION.SDK_INT >= 31 && networkType == 5) {
                    PrefixGroups.refineNetworkType(context, category);
                    return;
                }
                category.updateNetworkType(networkType);
                return;
            }
            case 3: {
                // Applies a playback info update once all pending operations are acknowledged.
                ExoPlayerImpl player = (ExoPlayerImpl) obj;
                PlaylistUpdate update = (PlaylistUpdate) obj2;
                // Each update acknowledges some pending operations. The update is applied only
                // when the count reaches 0, so intermediate states are never published.
                int remainingAcks = player.pendingOperationAcks - update.operationAcks;
                player.pendingOperationAcks = remainingAcks;
                // The discontinuity flag and reason are recorded even when acks remain. They carry
                // over to the update that finally brings the count to 0.
                if (update.positionDiscontinuity) {
                    player.pendingDiscontinuityReason = update.discontinuityReason;
                    player.pendingDiscontinuity = true;
                }
                if (remainingAcks == 0) {
                    PlaybackPosition newInfo = (PlaybackPosition) update.playbackInfo;
                    Timeline timeline = newInfo.timeline;
                    int windowIndex = -1;
                    // When the timeline becomes empty, the masking window index and position are
                    // reset so stale masking values are not used.
                    if (!player.playbackInfo.timeline.isEmpty() && timeline.isEmpty()) {
                        player.maskingWindowIndex = -1;
                        player.maskingWindowPositionMs = 0L;
                    }
                    if (!timeline.isEmpty()) {
                        List list = Arrays.asList(((TimelineSnapshot) timeline).childTimelines);
                        // The new timeline must have exactly one child per media source holder.
                        // checkState fails otherwise, before any holder is reassigned.
                        ClassificationResult.checkState(list.size() == player.mediaSourceHolders.size());
                        for (int i = 0; i < list.size(); i++) {
                            ((MediaItemHolder) player.mediaSourceHolders.get(i)).timeline = (Timeline) list.get(i);
                        }
                    }
                    boolean positionDiscontinuity = false;
                    // This stays the reported position (Long.MIN_VALUE + 1) when no discontinuity
                    // position is computed.
                    long j = -9223372036854775807L;
                    if (player.pendingDiscontinuity) {
                        boolean bothEmpty = newInfo.timeline.isEmpty() && player.playbackInfo.timeline.isEmpty();
                        boolean samePeriod = newInfo.periodId.equals(player.playbackInfo.periodId);
                        boolean samePosition = newInfo.discontinuityStartPositionUs == player.playbackInfo.positionUs;
                        // A discontinuity is reported only if at least one timeline is non-empty
                        // and either the period or the position changed.
                        positionDiscontinuity = !bothEmpty && (!samePeriod || !samePosition);
                        if (positionDiscontinuity) {
                            windowIndex = player.getCurrentWindowIndexInternal();
                            // Outside ads the position is made window-relative by adding the
                            // period's offset in its window. For example, 2,000,000 us into a
                            // period that starts 5,000,000 us into its window gives 7,000,000 us.
                            // Ads, and empty timelines, use the raw position.
                            if (!timeline.isEmpty() && !newInfo.periodId.isAd()) {
                                MediaPeriodId periodId = newInfo.periodId;
                                long startPositionUs = newInfo.discontinuityStartPositionUs;
                                Period period = player.period;
                                timeline.getPeriod(periodId.periodUid, period);
                                j = startPositionUs + period.positionInWindowUs;
                            } else {
                                j = newInfo.discontinuityStartPositionUs;
                            }
                        }
                    }
                    // Cleared whether or not a discontinuity was reported, so it never leaks into
                    // the next update.
                    player.pendingDiscontinuity = false;
                    player.updatePlaybackInfo(newInfo, 1, positionDiscontinuity, player.pendingDiscontinuityReason, j, windowIndex, false);
                    return;
                }
                return;
            }
            case 4:
                MetricsReporter.reportTrackChange((MetricsReporter) obj, (TrackChangeEvent) obj2);
                return;
            case 5:
                MetricsReporter.reportNetwork((MetricsReporter) obj, (NetworkEvent) obj2);
                return;
            case 6:
                MetricsReporter.reportPlaybackError((MetricsReporter) obj, (PlaybackErrorEvent) obj2);
                return;
            case 7:
                MetricsReporter.reportPlaybackMetrics((MetricsReporter) obj, (PlaybackMetrics) obj2);
                return;
            case 8:
                MetricsReporter.reportPlaybackState((MetricsReporter) obj, (PlaybackStateEvent) obj2);
                return;
            case 9: {
                HttpClient client = (HttpClient) obj;
                // Acquire the counters' monitor so their latest values are visible.
                synchronized ((Counters) obj2) {
                }
                AudioSinkHost sinkHost = (AudioSinkHost) client.listener;
                String str = SharedTag.value;
                AnalyticsCollector collector = ((PlayerEventSource) sinkHost).player.analyticsCollector;
                // Event 1013 is stamped with the event time of the reading period from the
                // collector's period queue.
                AnalyticsEventSnapshot eventTime = collector.eventTimeFor((MediaPeriodId) collector.periodQueue.readingPeriod);
                collector.sendEvent(eventTime, 1013, new AnalyticsEventFactory(19));
                return;
            }
            case 10: {
                HttpClient client = (HttpClient) obj;
                ListenerEvent event = (ListenerEvent) obj2;
                AudioSinkHost sinkHost = (AudioSinkHost) client.listener;
                String str2 = SharedTag.value;
                HttpClient.dispatch(((PlayerEventSource) sinkHost).player.audioEventTargets, event);
                return;
            }
            case 11: {
                AudioRouteTracker tracker = (AudioRouteTracker) obj;
                // A null routed device is ignored. Otherwise the update is posted to the tracker's
                // handler so the listener is only touched on that handler's thread.
                AudioDeviceInfo routedDevice = ((AudioRouting) obj2).getRoutedDevice();
                if (routedDevice != null) {
                    ((Handler) tracker.handler).post(new DispatchRunnable(tracker, 12, routedDevice));
                    return;
                }
                return;
            }
            case 12: {
                AudioRouteTracker tracker = (AudioRouteTracker) obj;
                AudioDeviceInfo audioDeviceInfo = (AudioDeviceInfo) obj2;
                if (((AudioRouting2) tracker.routing) != null) {
                    AudioRoutingListener listener = ((AudioSinkWrapper) ((PlayerBridge) tracker.bridge).delegate).routingListener;
                    // Capabilities are recomputed only when the routed device actually changes, so
                    // repeated routing callbacks for the same device are no-ops.
                    if (listener != null && !audioDeviceInfo.equals(listener.routedDevice)) {
                        listener.routedDevice = audioDeviceInfo;
                        listener.onCapabilitiesChanged(AudioDeviceFormatter.forDevice(listener.context, listener.attributes, audioDeviceInfo));
                    }
                    return;
                }
                return;
            }
            case 13:
                {
                    PlayerView playerView = (PlayerView) obj;
                    PlayerView.a(playerView, (Bitmap) obj2);
                }
                return;
            case 14: {
                ThumbnailLoader thumbnailLoader = (ThumbnailLoader) obj;
                ThumbnailRequest request = (ThumbnailRequest) obj2;
                PlayerBridge playerBridge = thumbnailLoader.bridge;
                Uri uri = request.uri;
                ((StreamLoader) ((ThumbnailCache) playerBridge.delegate).tracker.loaders.get(uri)).refresh(true);
                return;
            }
            case 15: {
                View scrollView = (View) obj;
                FullscreenPlayerActivity activity = (FullscreenPlayerActivity) obj2;
                boolean resumed = FullscreenPlayerActivity.resumed;
                int left = scrollView.getLeft();
                int right = scrollView.getRight();
                HorizontalScrollView historyScroll = activity.historyScroll;
                if (historyScroll == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("historyScroll");
                    throw null;
                }
                int scrollX = historyScroll.getScrollX();
                HorizontalScrollView historyScroll2 = activity.historyScroll;
                if (historyScroll2 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("historyScroll");
                    throw null;
                }
                int width = historyScroll2.getWidth() + scrollX;
                int dpToPx = activity.dpToPx(10);
                // Scrolls so the item sits at least a 10 dp margin inside the visible strip. For
                // example, with a 20 px margin, scrollX 200 and strip width 500, the visible range
                // is 200..700. An item at 300..400 leaves the scroll where it is. An item at
                // 190..290 scrolls left to 170. An item at 600..690 scrolls to 710 - 500 = 210.
                int scrollTarget = left - dpToPx;
                // Only a target left of the current scroll position scrolls left. Otherwise the
                // right edge decides whether to scroll right or stay.
                if (scrollTarget >= scrollX) {
                    int rightEdge = right + dpToPx;
                    if (rightEdge > width) {
                        HorizontalScrollView historyScroll3 = activity.historyScroll;
                        if (historyScroll3 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("historyScroll");
                            throw null;
                        }
                        scrollTarget = rightEdge - historyScroll3.getWidth();
                    } else {
                        HorizontalScrollView historyScroll4 = activity.historyScroll;
                        if (historyScroll4 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("historyScroll");
                            throw null;
                        }
                        scrollTarget = historyScroll4.getScrollX();
                    }
                }
                HorizontalScrollView historyScroll5 = activity.historyScroll;
                if (historyScroll5 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("historyScroll");
                    throw null;
                }
                // The target can go negative for items near the start, so it is clamped at 0.
                historyScroll5.smoothScrollTo(scrollTarget >= 0 ? scrollTarget : 0, 0);
                return;
            }
            case 16:
                {
                    StreamLoader streamLoader = (StreamLoader) obj;
                    Uri uri2 = (Uri) obj2;
                    // Cleared before loading, so the flag no longer reports a queued load once
                    // this one has started.
                    streamLoader.loadPending = false;
                    streamLoader.loadNow(uri2);
                }
                return;
            case 17:
                {
                    ProgressReporter reporter = (ProgressReporter) obj;
                    DispatchRunnable task = (DispatchRunnable) obj2;
                    // Blocks the calling thread until the reporter's condition is opened. The lock
                    // is then reset and the task run while holding its monitor, so no other holder
                    // of the monitor sees the reset state before the task runs.
                    reporter.condition.block();
                    ProgressLock progressLock = reporter.lock;
                    synchronized (progressLock.monitor) {
                        progressLock.reset();
                        task.run();
                    }
                }
                return;
            case 18: {
                SegmentDownloader segmentDownloader = (SegmentDownloader) obj;
                HttpClient httpClient = (HttpClient) obj2;
                // Replaces whatever task was pending with a freshly created one.
                segmentDownloader.pendingTask.set(segmentDownloader.createTask(httpClient, segmentDownloader.options, 0));
                return;
            }
            case 19: {
                VodPlayerActivity activity = (VodPlayerActivity) obj;
                ExternalSubtitleResult subtitleResult = (ExternalSubtitleResult) obj2;
                AppConstants constants = VodPlayerActivity.CONSTANTS;
                Object downloaded;
                try {
                    // Any failure in obtaining the repository or downloading becomes a null
                    // result, logged by exception type only. The outcome is always handed to the
                    // UI thread as kind 20.
                    downloaded = ((SubtitleRepository) ((LazyValue) activity.subtitleRepository).getValue()).downloadSubtitle(subtitleResult);
                } catch (Throwable th) {
                    downloaded = Wrappers.failure(th);
                }
                Throwable downloadError = Results.exceptionOrNull(downloaded);
                if (downloadError != null) {
                    Log.w("TVAPP_VOD_PLAYER", "external_subtitles_download_failed type=" + downloadError.getClass().getSimpleName());
                    downloaded = null;
                }
                activity.runOnUiThread(new DispatchRunnable((DownloadedSubtitle) downloaded, 20, activity));
                return;
            }
            case 20: {
                DownloadedSubtitle downloadedSubtitle = (DownloadedSubtitle) obj;
                VodPlayerActivity activity = (VodPlayerActivity) obj2;
                AppConstants constants = VodPlayerActivity.CONSTANTS;
                SubtitleSourceMode sourceMode = SubtitleSourceMode.MANUAL_EXTERNAL;
                // A null subtitle, a missing player and a blank stream URL all end the same way,
                // with the same toast and no change to the attached state.
                if (downloadedSubtitle == null) {
                    String string = activity.getString(2131755446);
                    Intrinsics.checkNotNullExpressionValue(string, "getString(...)");
                    activity.showToast(string);
                    return;
                }
                Long fallbackLong = -1L;
                ExoPlayerImpl player = activity.player;
                if (player == null) {
                    String string2 = activity.getString(2131755446);
                    Intrinsics.checkNotNullExpressionValue(string2, "getString(...)");
                    activity.showToast(string2);
                    return;
                }
                String streamUrl = StringUtils.trim(activity.streamUrl).toString();
                if (StringUtils.isBlank(streamUrl)) {
                    String string3 = activity.getString(2131755446);
                    Intrinsics.checkNotNullExpressionValue(string3, "getString(...)");
                    activity.showToast(string3);
                    return;
                }
                Object positionResult;
                try {
                    // Position and playWhenReady are captured before the media item is replaced,
                    // so playback resumes where it was. They fall back to 0 and true if the player
                    // throws, and a negative position is clamped to 0.
                    positionResult = player.getCurrentPosition();
                } catch (Throwable th) {
                    positionResult = Wrappers.failure(th);
                }
                Long zero = 0L;
                long positionMs = ((Number) (positionResult instanceof Failure ? zero : positionResult)).longValue();
                if (positionMs < 0L) {
                    positionMs = 0L;
                }
                Object playWhenReadyResult;
                try {
                    playWhenReadyResult = player.getPlayWhenReady();
                } catch (Throwable th) {
                    playWhenReadyResult = Wrappers.failure(th);
                }
                Boolean fallbackTrue = Boolean.TRUE;
                boolean playWhenReady = (Boolean) (playWhenReadyResult instanceof Failure ? fallbackTrue : playWhenReadyResult);
                ExternalSubtitleResult result = downloadedSubtitle.result;
                File file = downloadedSubtitle.file;
                String mimeType = downloadedSubtitle.mimeType;
                Log.d("TVAPP_SUBTITLE", "attach_subtitle lang=" + result.languageCode + " path=" + file.getAbsolutePath() + " mime=" + mimeType + " positionMs=" + positionMs);
                DownloadedSubtitle previous = activity.attachedSubtitle;
                ExternalSubtitleResult previousResult = previous != null ? previous.result : null;
                String previousSource = previousResult != null ? previousResult.source : null;
                // Empty string when nothing was attached before, so the diagnostic line never
                // prints null.
                if (previousSource == null) {
                    previousSource = "";
                }
                // The new subtitle is marked attached and pending before the player is touched.
                // The failure branch below reverts these fields.
                activity.attachedSubtitle = downloadedSubtitle;
                activity.subtitleLabel = "";
                activity.externalSubtitlePending = true;
                String language = result.languageCode;
                String source = result.source;
                activity.pendingSubtitleLanguage = StringUtils.trim(language).toString();
                SourceInfo mediaItem = VodPlayerActivity.buildMediaItem(streamUrl, downloadedSubtitle);
                Object sizeResult;
                try {
                    sizeResult = file.length();
                } catch (Throwable th) {
                    sizeResult = Wrappers.failure(th);
                }
                // -1 in the size log means the length could not be read.
                long fileSize = ((Number) (sizeResult instanceof Failure ? fallbackLong : sizeResult)).longValue();
                Object textResult;
                try {
                    textResult = FileReading.readText(file, TextCharsets.UTF_8);
                } catch (Throwable th) {
                    textResult = Wrappers.failure(th);
                }
                String absolutePath = file.getAbsolutePath();
                boolean decodeFailed = textResult instanceof Failure;
                String diagTag = "TVAPP_SUBTITLE_DIAG";
                Log.d(diagTag, "file source=" + source + " lang=" + language + " path=" + absolutePath + " size=" + fileSize + " utf8=" + !decodeFailed + " mime=" + mimeType);
                // Log the first bytes of the file in hex for encoding diagnostics.
                try {
                    // Reads at most the first 16 bytes. An empty file logs an empty list. Any
                    // error here is swallowed so diagnostics never stop the attach.
                    FileInputStream fileInputStream = new FileInputStream(file);
                    byte[] head;
                    try {
                        byte[] buffer = new byte[16];
                        int read = fileInputStream.read(buffer);
                        if (read <= 0) {
                            head = new byte[0];
                        } else {
                            head = Arrays.copyOf(buffer, read);
                            Intrinsics.checkNotNullExpressionValue(head, "copyOf(...)");
                        }
                    } catch (Throwable th) {
                        // The stream is closed with the original exception preserved, then the
                        // exception is rethrown to the outer catch.
                        ClosingHelper.closeFinally(fileInputStream, th);
                        throw th;
                    }
                    fileInputStream.close();
                    Log.d(diagTag, "file_head_hex lang=" + language + " hex=[" + ByteHexFormatter.joinToString(head, " ", new ValueMapper(4)) + "]");
                } catch (Throwable th) {
                    Wrappers.failure(th);
                }
                String text = (String) (decodeFailed ? null : textResult);
                if (text == null) {
                    Log.d(diagTag, "file_decode_failed path=" + file.getAbsolutePath());
                } else {
                    // CRLF and lone CR are both turned into LF before splitting, so blocks are
                    // separated by two or more consecutive newlines in any line-ending style.
                    String normalized = Replacements.replaceChar(Replacements.replaceText(text, "\r\n", "\n"), '\r', '\n');
                    Pattern blockSeparator = Pattern.compile("\n{2,}");
                    Intrinsics.checkNotNullExpressionValue(blockSeparator, "compile(...)");
                    Matcher matcher = blockSeparator.matcher(normalized);
                    List blocks;
                    // With no separator, the whole text is a single block.
                    if (!matcher.find()) {
                        blocks = Wrappers.singletonList(normalized.toString());
                    } else {
                        ArrayList parts = new ArrayList<>(10);
                        int start = 0;
                        do {
                            parts.add(normalized.subSequence(start, matcher.start()).toString());
                            start = matcher.end();
                        } while (matcher.find());
                        parts.add(normalized.subSequence(start, normalized.length()).toString());
                        blocks = parts;
                    }
                    ArrayList cues = new ArrayList<>(5);
                    for (String block : (List<String>) blocks) {
                        Iterable lines = StringUtils.lines(block);
                        ArrayList trimmedLines = new ArrayList<>(CollectionSizes.sizeOrDefault(lines, 10));
                        for (String line : (Iterable<String>) lines) {
                            trimmedLines.add(StringUtils.trim(line).toString());
                        }
                        ArrayList nonBlankLines = new ArrayList<>();
                        for (Object line : trimmedLines) {
                            if (!StringUtils.isBlank((String) line)) {
                                nonBlankLines.add(line);
                            }
                        }
                        // Lines before the first line matching CUE_TIMESTAMP are ignored, such as
                        // a leading cue number. Blocks with no such line add no cue.
                        int timestampIndex = -1;
                        for (int i = 0; i < nonBlankLines.size(); i++) {
                            if (VodPlayerActivity.CUE_TIMESTAMP.matches((String) nonBlankLines.get(i))) {
                                timestampIndex = i;
                                break;
                            }
                        }
                        if (timestampIndex >= 0) {
                            String timestamp = (String) nonBlankLines.get(timestampIndex);
                            // The remaining lines are joined with spaces, runs of whitespace are
                            // collapsed, and the text is cut to 120 characters. For example,
                            // "Hello" and "  big   world" become "Hello big world".
                            String joined = ListUtils.joinToString(ListUtils.drop(nonBlankLines, timestampIndex + 1), " ", null, null, null, 62);
                            Pattern whitespace = Pattern.compile("\\s+");
                            Intrinsics.checkNotNullExpressionValue(whitespace, "compile(...)");
                            String collapsed = whitespace.matcher(joined).replaceAll(" ");
                            Intrinsics.checkNotNullExpressionValue(collapsed, "replaceAll(...)");
                            cues.add(new SubtitleCuePreview(timestamp, StringUtils.take(StringUtils.trim(collapsed).toString(), 120)));
                            // At most 5 cue previews are collected. Later blocks are not scanned.
                            if (cues.size() >= 5) {
                                break;
                            }
                        }
                    }
                    int index = 0;
                    for (Object cue : cues) {
                        int number = index + 1;
                        // Guard against the counter overflowing past Integer.MAX_VALUE. Cue
                        // numbers in the log start at 1.
                        if (index < 0) {
                            IndexChecks.throwIndexOverflow();
                            throw null;
                        }
                        SubtitleCuePreview preview = (SubtitleCuePreview) cue;
                        Log.d(diagTag, "cue" + number + "=" + preview.timestamp + " -> " + preview.text);
                        index = number;
                    }
                }
                Log.d(diagTag, "attach_start previousSource=" + previousSource + " newSource=" + source + " newLang=" + language + " mediaItemRecreated=true positionBeforeMs=" + positionMs + " playWhenReadyBefore=" + playWhenReady);
                Object attachResult;
                try {
                    // The media item is rebuilt with the subtitle and restored at the captured
                    // position and play state. Track type 3 is then enabled with its overrides
                    // cleared so the new track can be selected.
                    player.setMediaItem(mediaItem, positionMs);
                    player.prepare();
                    player.setPlayWhenReady(playWhenReady);
                    TrackParams params = (TrackParams) player.getTrackSelectionParameters();
                    TrackParamsBuilder builder = new TrackParamsBuilder(params);
                    builder.setTypeDisabled(3, false);
                    builder.clearOverrides(3);
                    player.setTrackSelectionParameters(builder.build());
                    // Log.d's return value only marks success. A throw anywhere above turns it
                    // into a Failure.
                    attachResult = Log.d("TVAPP_VOD_PLAYER", "pending_external_subtitle_waiting language=" + activity.pendingSubtitleLanguage);
                } catch (Throwable th) {
                    attachResult = Wrappers.failure(th);
                }
                // The success toast and diagnostics run only when every attach step completed.
                if (!(attachResult instanceof Failure)) {
                    ((Number) attachResult).intValue();
                    String string5 = activity.getString(2131755447);
                    Intrinsics.checkNotNullExpressionValue(string5, "getString(...)");
                    activity.showToast(string5);
                    Log.d("TVAPP_VOD_PLAYER", "external_subtitle_attached language=" + language + " mime=" + mimeType + " position=" + positionMs + " source=" + sourceMode);
                    Object positionAfterResult;
                    try {
                        positionAfterResult = player.getCurrentPosition();
                    } catch (Throwable th) {
                        positionAfterResult = Wrappers.failure(th);
                    }
                    Object positionAfter = positionAfterResult instanceof Failure ? fallbackLong : positionAfterResult;
                    Log.d(diagTag, "attach_success source=" + source + " lang=" + language + " positionBeforeMs=" + positionMs + " positionAfterMs=" + positionAfter + " setMediaItem=true prepare=true");
                    TrackGroups tracks = player.getCurrentTracks();
                    Intrinsics.checkNotNullExpressionValue(tracks, "getCurrentTracks(...)");
                    VodPlayerActivity.logTracks("after_attach_success", tracks);
                }
                // On failure the attached, pending and language fields are reset, so the activity
                // does not wait for a subtitle that was never attached.
                Throwable attachError = Results.exceptionOrNull(attachResult);
                if (attachError != null) {
                    activity.attachedSubtitle = null;
                    activity.externalSubtitlePending = false;
                    activity.pendingSubtitleLanguage = "";
                    String string6 = activity.getString(2131755446);
                    Intrinsics.checkNotNullExpressionValue(string6, "getString(...)");
                    activity.showToast(string6);
                    Log.w("TVAPP_VOD_PLAYER", "external_subtitle_attach_failed type=" + attachError.getClass().getSimpleName());
                    return;
                }
                return;
            }
            case 21: {
                View scrollView3 = (View) obj;
                ScrollView scrollView2 = (ScrollView) obj2;
                AppConstants constants = VodPlayerActivity.CONSTANTS;
                // Centers the child vertically in the scroll view. For example, child top 800,
                // child height 100 and view height 600 give 800 - 300 + 50 = 550.
                int top2 = (scrollView3.getTop() - (scrollView2.getHeight() / 2)) + (scrollView3.getHeight() / 2);
                // Clamped at 0 so children near the top do not request a negative scroll.
                scrollView2.smoothScrollTo(0, top2 >= 0 ? top2 : 0);
                return;
            }
            case 22:
                {
                    ((EpgItem) obj).accept(obj2);
                }
                return;
            case 23:
                {
                    MediaSourceEventHandler eventHandler = (MediaSourceEventHandler) obj;
                    eventHandler.handleEvent((SourceEvent) obj2);
                }
                return;
            case 24: {
                MultiHolder holder = (MultiHolder) obj;
                PlayerError playerError = (PlayerError) obj2;
                ((EventDispatcher) holder.delegate).listener.onPlayerError(playerError);
                return;
            }
            case 25: {
                MultiHolder holder = (MultiHolder) obj;
                ListenerEvent event = (ListenerEvent) obj2;
                SessionHost sessionHost = (SessionHost) holder.delegate;
                String str7 = SharedTag.value;
                HttpClient.dispatch(((PlayerEventSource) sessionHost).player.videoEventTargets, event);
                return;
            }
            case 26: {
                MultiHolder holder = (MultiHolder) obj;
                PlayerError playerError = (PlayerError) obj2;
                SessionHost sessionHost = (SessionHost) holder.delegate;
                String str8 = SharedTag.value;
                ExoPlayerImpl player = ((PlayerEventSource) sessionHost).player;
                player.playerError = playerError;
                // The error is stored on the player before listeners receive event 25, so
                // listeners can read it from the player.
                player.listeners.sendEvent(25, new DeviceInfoEvent(playerError));
                return;
            }
            case 27: {
                MultiHolder holder = (MultiHolder) obj;
                String name = (String) obj2;
                SessionHost sessionHost = (SessionHost) holder.delegate;
                String str10 = SharedTag.value;
                AnalyticsCollector collector = ((PlayerEventSource) sessionHost).player.analyticsCollector;
                AnalyticsEventSnapshot eventTime = collector.readingEventTime();
                // Event 1019 is stamped with the reading period's event time and carries the given
                // name.
                collector.sendEvent(eventTime, 1019, new AnalyticsEventFactoryWithArg(eventTime, name));
                return;
            }
            case 28:
                {
                    SparseArrayCallbacks.onArrayReady((LongSparseArrayHandler) obj, (LongSparseArray) obj2);
                }
                return;
            default: {
                SurfaceTextureHolder holder = (SurfaceTextureHolder) obj;
                SurfaceTexture newTexture = (SurfaceTexture) obj2;
                SurfaceTexture surfaceTexture = holder.surfaceTexture;
                Surface surface = holder.surface;
                // The new surface is installed and handed to every listener before the old texture
                // and surface are released. This way no player is left pointing at a released
                // surface.
                Surface surface2 = new Surface(newTexture);
                holder.surfaceTexture = newTexture;
                holder.surface = surface2;
                // The listener list is copy-on-write, so iterating here tolerates listeners being
                // added or removed meanwhile.
                for (PlayerEventSource eventSource : (CopyOnWriteArrayList<PlayerEventSource>) holder.listeners) {
                    eventSource.player.setVideoSurfaceInternal(surface2);
                }
                // Either old value may be null on the first swap, and then nothing is released.
                if (surfaceTexture != null) {
                    surfaceTexture.release();
                }
                if (surface != null) {
                    surface.release();
                }
            }
        }
    }
}
