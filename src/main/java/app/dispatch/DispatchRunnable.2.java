// Moved unchanged from DispatchRunnable.java: the merged class's kinds other than 19 and 20 (the VOD
// player's subtitle download and attach): copies of media3 internals (player, analytics, audio
// routing, thumbnails, downloads), the fullscreen history scroll (kind 15) and VOD views (kind 21),
// whose parts are left out. Not compiled.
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

/**
 * Runs one action picked by the switch, reading the two stored objects obj and obj2 as the pair of
 * types that action needs. Each case ends after its own action. Any value without its own case,
 * including any outside 0 to 28, goes to the surface swap in the default branch.
 */
final class DispatchRunnableLibraryKinds {
    /**
     * A pair of the wrong types fails with a ClassCastException at the first cast of the chosen
     * case, before that case has any effect.
     */
    void run() {
        switch (f) {
            case 0: {
                EpgDedupKey key = (EpgDedupKey) obj;
                // The transform gets the key's current value, and its result is stored back before
                // the update is posted. A later transform on the same key therefore starts from
                // this result, whether or not the post below happens.
                Object applied = ((StateTransform) obj2).apply(key.currentValue);
                key.currentValue = applied;
                BlueprintType update = new BlueprintType(key, applied, 1);
                BasketballMatcher dispatcher = (BasketballMatcher) key.dispatcher;
                // The update is posted only while the dispatcher's looper thread is alive. If that
                // thread has ended, nothing is posted, but currentValue already holds the new
                // value.
                if ((dispatcher.handler.getLooper().getThread().isAlive())) {
                    dispatcher.post(update);
                    return;
                }
                return;
            }
            case 1: {
                Category2 category = (Category2) obj;
                Context context = (Context) obj2;
                // Registers a receiver for the platform connectivity-change broadcast on the given
                // context. The receiver is a PrefixBlueprint built with 0 and the category; case 2
                // takes a receiver of this type and reads its category from the listener field.
                IntentFilter intentFilter = new IntentFilter();
                intentFilter.addAction("android.net.conn.CONNECTIVITY_CHANGE");
                context.registerReceiver(new PrefixBlueprint(0, category), intentFilter);
                return;
            }
            case 2: {
                PrefixBlueprint receiver = (PrefixBlueprint) obj;
                Context context = (Context) obj2;
                Category2 category = (Category2) receiver.listener;
                // getSystemService may return null here. In that case networkType keeps its
                // starting value of 0 and goes to the category unchanged.
                ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService("connectivity");
                int networkType = 0;
                if (connectivityManager != null) {
                    NetworkInfo networkInfo = null;
                    boolean queried = true;
                    // Reading the active network can throw SecurityException. The catch leaves
                    // queried false, so networkType also stays 0 on this path.
                    try {
                        networkInfo = connectivityManager.getActiveNetworkInfo();
                    } catch (SecurityException unused) {
                        queried = false;
                    }
                    if (queried) {
                        // No active network, or one that is not connected, yields 1 whatever its
                        // type.
                        if (networkInfo == null || !networkInfo.isConnected()) {
                            networkType = 1;
                        } else {
                            // Types 0, 4 and 5 are narrowed by subtype below; types 1, 6 and 9 map
                            // straight to 2, 5 and 7; any other type yields 8.
                            switch (networkInfo.getType()) {
                                case 0:
                                case 4:
                                case 5:
                                    // Subtypes 1 and 2 give 3; the long listed group gives 4; 13
                                    // gives 5; 18 gives 2; any unlisted subtype (for example 16)
                                    // gives 6. Example: type 0 with subtype 13 gives 5.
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
                                            // Subtype 20 gives 9 only on API 29 and up. On older
                                            // releases it falls back to 0.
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
                // On API 31 and up, a result of 5 is passed to refineNetworkType together with the
                // category, and updateNetworkType is not called on this path. Every other result,
                // and 5 on older releases, is reported straight to the category.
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
                // Subtracts the acks this update carries from the player's pending count. Example:
                // with 3 pending and an update carrying 2, 1 remains, so only the discontinuity
                // fields below change and the playback info is not applied yet.
                int remainingAcks = player.pendingOperationAcks - update.operationAcks;
                player.pendingOperationAcks = remainingAcks;
                // The discontinuity flag is recorded even while acks remain, so a discontinuity
                // from an earlier update stays pending until the final ack arrives. The reason is
                // overwritten by each later update that carries one.
                if (update.positionDiscontinuity) {
                    player.pendingDiscontinuityReason = update.discontinuityReason;
                    player.pendingDiscontinuity = true;
                }
                if (remainingAcks == 0) {
                    PlaybackPosition newInfo = (PlaybackPosition) update.playbackInfo;
                    Timeline timeline = newInfo.timeline;
                    int windowIndex = -1;
                    // Going from a non-empty to an empty timeline resets the masking window index
                    // to -1 and its position to 0.
                    if (!player.playbackInfo.timeline.isEmpty() && timeline.isEmpty()) {
                        player.maskingWindowIndex = -1;
                        player.maskingWindowPositionMs = 0L;
                    }
                    // Hands each child timeline to the media source holder at the same index.
                    // checkState requires the counts to match, so a mismatch fails before any
                    // holder is changed.
                    if (!timeline.isEmpty()) {
                        List list = Arrays.asList(((TimelineSnapshot) timeline).childTimelines);
                        ClassificationResult.checkState(list.size() == player.mediaSourceHolders.size());
                        for (int i = 0; i < list.size(); i++) {
                            ((MediaItemHolder) player.mediaSourceHolders.get(i)).timeline = (Timeline) list.get(i);
                        }
                    }
                    boolean positionDiscontinuity = false;
                    // Long.MIN_VALUE + 1 is the value passed on unchanged when no discontinuity is
                    // reported. windowIndex likewise stays -1 in that case.
                    long j = -9223372036854775807L;
                    if (player.pendingDiscontinuity) {
                        boolean bothEmpty = newInfo.timeline.isEmpty() && player.playbackInfo.timeline.isEmpty();
                        boolean samePeriod = newInfo.periodId.equals(player.playbackInfo.periodId);
                        boolean samePosition = newInfo.discontinuityStartPositionUs == player.playbackInfo.positionUs;
                        // A discontinuity counts only when the old and new timelines are not both
                        // empty and either the period or the position has changed.
                        positionDiscontinuity = !bothEmpty && (!samePeriod || !samePosition);
                        if (positionDiscontinuity) {
                            // The window index is read before updatePlaybackInfo runs, so it is
                            // the player's index from before this update.
                            windowIndex = player.getCurrentWindowIndexInternal();
                            // For a non-ad period in a non-empty timeline, the period's offset
                            // inside its window is added. Example: a start of 2,000,000 us with
                            // positionInWindowUs 500,000 gives 2,500,000. Ads and empty timelines
                            // pass the start position through unchanged.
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
                    // The pending flag is cleared whether or not a discontinuity was reported, so
                    // it cannot carry over into the next update.
                    player.pendingDiscontinuity = false;
                    player.updatePlaybackInfo(newInfo, 1, positionDiscontinuity, player.pendingDiscontinuityReason, j, windowIndex, false);
                    return;
                }
                return;
            }
            // Cases 4 to 8 each forward one media metrics event type to the MetricsReporter static
            // method for that type.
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
                // The client's listener is read as an AudioSinkHost and then as a
                // PlayerEventSource to reach the player's analytics collector.
                AudioSinkHost sinkHost = (AudioSinkHost) client.listener;
                String str = SharedTag.value;
                AnalyticsCollector collector = ((PlayerEventSource) sinkHost).player.analyticsCollector;
                // The event time is built from the collector's reading period, and the event goes
                // out under id 1013 with an AnalyticsEventFactory of kind 19.
                AnalyticsEventSnapshot eventTime = collector.eventTimeFor((MediaPeriodId) collector.periodQueue.readingPeriod);
                collector.sendEvent(eventTime, 1013, new AnalyticsEventFactory(19));
                return;
            }
            case 10: {
                HttpClient client = (HttpClient) obj;
                ListenerEvent event = (ListenerEvent) obj2;
                AudioSinkHost sinkHost = (AudioSinkHost) client.listener;
                String str2 = SharedTag.value;
                // Fans the event out to the player's audio event targets. Case 25 does the same
                // for the video targets.
                HttpClient.dispatch(((PlayerEventSource) sinkHost).player.audioEventTargets, event);
                return;
            }
            case 11: {
                AudioRouteTracker tracker = (AudioRouteTracker) obj;
                // A null routed device posts nothing.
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
                // Does nothing while the tracker has no routing object.
                if (((AudioRouting2) tracker.routing) != null) {
                    AudioRoutingListener listener = ((AudioSinkWrapper) ((PlayerBridge) tracker.bridge).delegate).routingListener;
                    // The listener is notified only when it exists and the device differs from the
                    // one it last stored. A repeat of the same device causes no capability
                    // recompute.
                    if (listener != null && !audioDeviceInfo.equals(listener.routedDevice)) {
                        // The device is stored before the callback, so the callback and any later
                        // comparison already see the new device.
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
                // Keeps the tapped item plus a 10 dp margin inside the visible part of
                // historyScroll. Each read of historyScroll throws if the property has not been
                // initialized.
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
                int scrollTarget = left - dpToPx;
                // If the item's left edge minus the margin lies left of the view, that value
                // becomes the target. Example with a 20 px margin and visible range 100 to 500:
                // left 50 gives a target of 30.
                if (scrollTarget >= scrollX) {
                    int rightEdge = right + dpToPx;
                    // If the item sticks out on the right, the view scrolls so its right edge plus
                    // the margin meets the right border. Example: right 520 gives 540 - 400 = 140.
                    // An item already fully visible keeps the current scrollX, so nothing moves.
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
                // Negative targets are clamped to 0, since the view cannot scroll left of its
                // start.
                historyScroll5.smoothScrollTo(scrollTarget >= 0 ? scrollTarget : 0, 0);
                return;
            }
            case 16:
                {
                    StreamLoader streamLoader = (StreamLoader) obj;
                    Uri uri2 = (Uri) obj2;
                    // The pending flag is cleared before the load, so it already reads false while
                    // loadNow runs.
                    streamLoader.loadPending = false;
                    streamLoader.loadNow(uri2);
                }
                return;
            case 17:
                {
                    ProgressReporter reporter = (ProgressReporter) obj;
                    DispatchRunnable task = (DispatchRunnable) obj2;
                    // Waits for the condition outside the lock, so a blocked waiter does not hold
                    // the monitor.
                    reporter.condition.block();
                    ProgressLock progressLock = reporter.lock;
                    // The reset and the task run together under the monitor, so code that also
                    // synchronizes on it never sees a reset without the task's effects.
                    synchronized (progressLock.monitor) {
                        progressLock.reset();
                        task.run();
                    }
                }
                return;
            case 18: {
                SegmentDownloader segmentDownloader = (SegmentDownloader) obj;
                HttpClient httpClient = (HttpClient) obj2;
                // Builds a task from the http client, the stored options and 0, then stores it
                // with pendingTask.set in place of any earlier task.
                segmentDownloader.pendingTask.set(segmentDownloader.createTask(httpClient, segmentDownloader.options, 0));
                return;
            }
            case 21: {
                View scrollView3 = (View) obj;
                ScrollView scrollView2 = (ScrollView) obj2;
                AppConstants constants = VodPlayerActivity.CONSTANTS;
                // Centers the item vertically in the scroll view: its top, minus half the scroll
                // view's height, plus half the item's height. Example: top 800, scroll height 600,
                // item height 100 gives 800 - 300 + 50 = 550. A top of 100 gives -150, which is
                // clamped to 0.
                int top2 = (scrollView3.getTop() - (scrollView2.getHeight() / 2)) + (scrollView3.getHeight() / 2);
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
                // The error is stored on the player before event 25 is sent, so listeners that
                // read player.playerError during the event see this error.
                player.playerError = playerError;
                player.listeners.sendEvent(25, new DeviceInfoEvent(playerError));
                return;
            }
            case 27: {
                MultiHolder holder = (MultiHolder) obj;
                String name = (String) obj2;
                SessionHost sessionHost = (SessionHost) holder.delegate;
                String str10 = SharedTag.value;
                AnalyticsCollector collector = ((PlayerEventSource) sessionHost).player.analyticsCollector;
                // The reading-period event time is computed once and used both as the event time
                // and inside the factory with the name, under id 1019.
                AnalyticsEventSnapshot eventTime = collector.readingEventTime();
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
                // The previous texture and surface are saved first so they can be released after
                // the swap. Both are null on the first call, and then nothing is released.
                SurfaceTexture surfaceTexture = holder.surfaceTexture;
                Surface surface = holder.surface;
                Surface surface2 = new Surface(newTexture);
                // The new texture and surface are stored before any player is told, so the holder
                // never points at a surface that is about to be released.
                holder.surfaceTexture = newTexture;
                holder.surface = surface2;
                // Iterating a CopyOnWriteArrayList walks a snapshot, so listeners added or removed
                // during the loop do not affect this pass.
                for (PlayerEventSource eventSource : (CopyOnWriteArrayList<PlayerEventSource>) holder.listeners) {
                    eventSource.player.setVideoSurfaceInternal(surface2);
                }
                // The old texture and surface are released only after every player has moved to
                // the new surface.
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
