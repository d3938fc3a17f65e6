/*
 * Runs the fullscreen TV player screen, with every view built in code. A PlayerView shows the
 * ExoPlayer shared through LivePlaybackController. Over it sit a loading overlay, a left dock of
 * provider groups and channels with a quick search, and a bottom overlay with the channel title,
 * programme text and progress, stream statistics and a row of recent channels. dispatchKeyEvent
 * sends each key down one of three paths: dock open, replay mode or live mode. Those paths zap,
 * seek, move the history or dock selection, or close the screen. The redraw methods read
 * LivePlaybackController's shared fields, are called after each state change and from posted
 * runnables, and onResume attaches the player view while onPause and onDestroy stop the refresh
 * runnables and detach it.
 */
package com.quaratix.tv.ui.player;

import com.quaratix.tv.R;
import androidx.media3.common.MediaItem;
import androidx.media3.common.Player;
import kotlin.Pair;
import kotlin.jvm.internal.Ref;
import kotlin.text.StringsKt;
import kotlinx.coroutines.Job;

import androidx.activity.ComponentActivity;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;
import kotlin.ranges.RangesKt;
import kotlin.text.MatchResult;
import kotlin.text.Regex;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.drawable.ClipDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.LayerDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.text.Editable;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.media3.common.Format;
import androidx.media3.common.Tracks;
import androidx.media3.common.VideoSize;
import androidx.media3.exoplayer.ExoPlayer;
import androidx.media3.ui.PlayerView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.blueprint.ClassifierApi;

import app.portal.PortalCallbackAction;

import app.config.AppConfig;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Collection;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Objects;
import java.util.Set;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import app.channels.HistoryPlaybackAction;

import app.catalog2.LogStringHelper;

import kotlinx.coroutines.Job;

import app.playback2.EpgNowSnapshot;
import app.playback2.FullscreenAction;
import app.playback2.HistoryItem;
import app.playback2.LivePlaybackController;
import app.playback2.PlaybackState2;
import app.playback2.PlayerTickRunnable;
import app.playback2.ProviderAdapter;
import app.playback2.ProviderGroup;
import app.playback2.ProviderViewHolder;
import app.playback2.SearchActionListener;
import app.playback2.SearchTextWatcher;
import app.playback2.SidebarTab;
import app.playback2.SurfaceVerifyTask;
import app.playback2.ViewAttachListener;
import runnables.ScrollToPositionRunnable;

import textlog.LogUtils;

/**
 * State lives in plain fields that the main thread reads and writes. View fields stay null until
 * onCreate builds them, so only methods that check them for null first (setProviderDockVisible,
 * updateLoadingOverlay, updateProviderSearchUi, updateProviderDock) tolerate an earlier call. The
 * static volatile flags are the only state shared with other instances and threads.
 */
public final class FullscreenPlayerActivity extends ComponentActivity {
    /**
     * Set to true in onResume and false in onPause. updateLoadingOverlay shows the loading overlay
     * only while it is true, so a paused screen never brings the overlay back.
     */
    public static volatile boolean resumed;
    /**
     * Set to true in onBackPressed when extra_return_to_main_on_back was given, just before
     * finish(). Nothing in this class clears it.
     */
    public static volatile boolean returnToMainRequested;
    /**
     * Set to true when Back leaves replay mode, after the player view is detached and before
     * finish(). Nothing in this class clears it.
     */
    public static volatile boolean replayExitRequested;
    /**
     * Set together with detachPlayerView() and finish() in the live key handling. Nothing in this
     * class clears it.
     */
    public static volatile boolean finishRequested;
    /** Whether the provider dock (the channel listing) is open; MainContent reads it. */
    public static volatile boolean listingPanelVisible;
    /**
     * True while the hidden EditText owns input for the dock search. It is set by Enter or Center
     * while SEARCH has focus, and cleared by closeProviderSearch and when the dock opens. While it
     * is true, dispatchKeyEvent swallows the arrow keys and passes every other key down to the
     * EditText.
     */
    public boolean providerSearchActive;
    /**
     * Uptime of the last character added to the quick search. A gap longer than searchResetMs
     * (1800 ms) empties providerSearchQuery before the next character is added.
     * clearProviderSearch sets it back to 0.
     */
    public long lastSearchKeyMs;
    public PlayerView playerView;
    public FrameLayout loadingOverlay;
    public LinearLayout loadingPanel;
    /**
     * Category id whose channels are not in channelsByGroup yet. loadProviderChannels sets it on a
     * cache miss and clears it on a hit or when no group is selected; closing the dock also clears
     * it.
     */
    public String pendingCategoryId;
    public TextView loadingTitleText;
    /**
     * Coroutine job for a channel load. It is cancelled when the dock closes and again in
     * onDestroy; a null value is skipped both times.
     */
    public Job channelLoadJob;
    public TextView loadingHintText;
    public EditText providerSearchInput;
    public ProgressBar loadingBar;
    public TextView providerSearchText;
    public FrameLayout providerDockContainer;
    public LinearLayoutManager groupsLayoutManager;
    public LinearLayout providerDockGroupsPanel;
    public LinearLayoutManager channelsLayoutManager;
    public LinearLayout providerDockChannelsPanel;
    /**
     * Adapter for the groups column; updateProviderDock gives it providerGroups as items and sets
     * its selected row.
     */
    public ProviderAdapter groupsAdapter;
    public RecyclerView providerDockGroupsList;
    /**
     * Adapter for the channels column; updateProviderDock gives it providerChannels as items and
     * sets its selected row.
     */
    public ProviderAdapter channelsAdapter;
    public RecyclerView providerDockChannelsList;
    public TextView providerDockEmptyText;
    public LinearLayout overlayContainer;
    public TextView currentChannelTitle;
    public TextView currentNowTitle;
    public TextView currentNowTime;
    public ProgressBar currentNowProgress;
    public TextView modeBadge;
    public TextView replayFeedbackText;
    public TextView streamStatusText;
    public TextView streamInfoText;
    public TextView streamSpeedText;
    public View separatorLine;
    public TextView historySectionTitle;
    public HorizontalScrollView historyScroll;
    public LinearLayout historyBar;
    /**
     * Local reference to the player. onCreate and onResume refresh it from
     * LivePlaybackController.sharedPlayer, and the zap paths replace it when it differs from the
     * shared player. Most reads fall back to sharedPlayer when it is null.
     */
    public ExoPlayer exoPlayer;
    /**
     * Trimmed logo URL from the intent or from a chosen history item; onCreate stores null when
     * the extra is blank.
     */
    public String logoUrl;
    /**
     * Read once from extra_replay_mode in onCreate. It changes key handling, which overlay shows,
     * how progress is computed and what the status line says.
     */
    public boolean replayMode;
    /**
     * From extra_return_to_main_on_back. onBackPressed checks it after the dock and replay cases
     * to decide whether to raise returnToMainRequested.
     */
    public boolean returnToMainOnBack;
    /**
     * Uptime of the last seek that passed the 600 ms throttle in seekReplay, even if that seek was
     * then skipped as unavailable or a no-op.
     */
    public long lastSeekMs;
    /**
     * Uptime until which replayFeedbackMessage stays on screen. updateReplayStatus sets it back to
     * 0 once it has passed.
     */
    public long replayFeedbackUntilMs;
    /**
     * Uptime of the last accepted zap; zapChannel ignores calls that come within 180 ms of it.
     */
    public long lastZapMs;
    /**
     * True while the live info overlay with the history row is shown. Only the live branch of
     * setHistoryVisible writes it, and the key handling uses it to choose between zapping and
     * moving through history.
     */
    public boolean historyVisible;
    /**
     * Highlighted card in LivePlaybackController.recentChannels. setHistoryVisible clamps it to
     * the list each time it rebuilds, and Enter plays the channel at this index.
     */
    public int historySelectedIndex;
    /**
     * Makes detachPlayerView do its work only once per attach; onResume sets it back to false
     * after attaching again.
     */
    public boolean fullscreenDetached;
    /**
     * Instance copy of the dock state that picks the key-handling branch; listingPanelVisible
     * mirrors it for other code.
     */
    public boolean providerDockVisible;
    /**
     * Index in providerGroups. Up and Down move it while GROUPS has focus, and the search moves it
     * to a matching group.
     */
    public int selectedGroupIndex;
    /**
     * Index in providerChannels. It is set to 0 whenever the group changes, and updateProviderDock
     * clamps it to the current list.
     */
    public int selectedChannelIndex;
    public final String traceTag;
    public final String playerLogTag;
    /**
     * Section id taken when the activity is constructed. Dock groups and channel lists are only
     * loaded while AppConfig.sectionId() still returns the same value.
     */
    public final String currentSectionId;
    public final Handler mainHandler;
    /**
     * Title shown in the overlay. It comes from the intent, then from the newest history entry or
     * the controller's shared name, and also serves as the fallback programme text.
     */
    public String currentChannelName;
    public String currentNowText;
    public String currentNowTimeText;
    /**
     * Last non-blank trimmed playback URL seen. syncNowFromSharedState resets the programme text
     * when the URL changes, and accepts EPG text only when the snapshot's URL equals this one.
     */
    public String lastPlaybackUrl;
    /**
     * Last uptime at which the player was rendering video. The stream status stays STABLE for 3000
     * ms after it.
     */
    public long lastPlayingMs;
    public String replayFeedbackMessage;
    /**
     * Column of the dock that owns D-pad focus: SEARCH, GROUPS or CHANNELS. It decides which panel
     * is drawn active and which list scrolls to its selection.
     */
    public SidebarTab providerDockFocus;
    public final long searchResetMs;
    /**
     * Text typed into the dock search, either through the quick-search keys or through the hidden
     * EditText. Blank means no filter, and the hint text shows instead.
     */
    public String providerSearchQuery;
    /**
     * Declared as Object but always holds a List of ProviderGroup, and every use casts it. The
     * constructor sets it to the same empty list as providerChannels.
     */
    public Object providerGroups;
    public List providerChannels;
    /**
     * Cache from category id to its channel list. loadProviderChannels reads it; a missing entry
     * leads to the loading text instead of channels.
     */
    public final LinkedHashMap channelsByGroup;
    /**
     * Posted 1800 ms or 3000 ms after the live overlay is shown, and removed before each show or
     * hide so only one timer is pending.
     */
    public final FullscreenAction hideOverlayRunnable;
    /**
     * Posted 4000 ms after the replay overlay is shown, and removed each time
     * setReplayOverlayVisible runs.
     */
    public final FullscreenAction hideReplayOverlayRunnable;
    /**
     * Posted once at the end of onCreate and removed in onDestroy.
     */
    public final PlayerTickRunnable initialStateRunnable;
    /**
     * Posted in onResume and removed in onPause and onDestroy, so it is queued only while the
     * screen is resumed.
     */
    public final PlayerTickRunnable statsRefreshRunnable;
    /**
     * SurfaceVerifyTask runnables posted on playerView by schedulePlayerRefresh.
     * cancelPendingZapRunnables removes all of them from the view's queue and empties the list.
     */
    public final ArrayList pendingZapRunnables;
    /**
     * Posted in onResume and removed in onPause.
     */
    public final PlayerTickRunnable nowPlayingRefreshRunnable;
    /**
     * Set as LivePlaybackController.epgTimeListener in onCreate. onDestroy clears the registration
     * only if the controller still holds this instance.
     */
    public final PortalCallbackAction playerListener;

    /**
     * Only field defaults are set here; every view is created in onCreate. The programme text
     * starts as a placeholder, which onCreate replaces with the channel name when no EPG text is
     * given.
     */
    public FullscreenPlayerActivity() {
        traceTag = "QSAI_TRACE";
        playerLogTag = "QSAI_PLAYER";
        currentSectionId = AppConfig.sectionId();
        mainHandler = new Handler(Looper.getMainLooper());
        currentChannelName = "Channel";
        currentNowText = "\u2014";
        currentNowTimeText = "";
        lastPlaybackUrl = "";
        // Starting this at construction time makes the stream status read STABLE for the first
        // 3000 ms, before any frame has rendered.
        lastPlayingMs = SystemClock.uptimeMillis();
        replayFeedbackMessage = "";
        providerDockFocus = SidebarTab.GROUPS;
        searchResetMs = 1800L;
        providerSearchQuery = "";
        // Both lists start as the same immutable empty list, so nothing may add to either one in
        // place.
        List empty = CollectionsKt.emptyList();
        providerGroups = empty;
        providerChannels = empty;
        channelsByGroup = new LinkedHashMap<>();
        hideOverlayRunnable = new FullscreenAction(this, 9);
        hideReplayOverlayRunnable = new FullscreenAction(this, 10);
        initialStateRunnable = new PlayerTickRunnable(this, 0);
        statsRefreshRunnable = new PlayerTickRunnable(this, 2);
        pendingZapRunnables = new ArrayList<>();
        nowPlayingRefreshRunnable = new PlayerTickRunnable(this, 1);
        playerListener = new PortalCallbackAction(3, this);
    }

    /**
     * Restyles one dock row for its text and state. A new GradientDrawable is made on every call,
     * so each row's background can change alone. There are three outline colours: selected with
     * focus, selected only, and neither. Only selected-and-focused rows also get a different title
     * colour.
     */
    public static final void bindDockRow(FullscreenPlayerActivity activity, ProviderViewHolder holder, String text,
            boolean selected, boolean focused) {
        int strokeColor = selected && focused ? -11557889 : selected ? 1717209289 : 574243922;
        View root = holder.root;
        TextView subtitle = holder.subtitleView;
        TextView title = holder.titleView;
        GradientDrawable drawable = new GradientDrawable();
        // Shape 0 is GradientDrawable.RECTANGLE; its corners are rounded by the 12 dp radius
        // below.
        drawable.setShape(0);
        drawable.setCornerRadius(activity.dpToPx(12));
        drawable.setColor(selected ? 607672968 : 303044127);
        drawable.setStroke(activity.dpToPx(1), strokeColor);
        root.setBackground(drawable);
        title.setText(text);
        title.setTextColor(selected && focused ? -1378817 : -1);
        subtitle.setText("");
        // The subtitle is always emptied and set to GONE (8), so a row shows a single line
        // whatever its holder held before.
        subtitle.setVisibility(8);
    }


    /**
     * Builds one dock row: a vertical LinearLayout with a bold single-line title and a hidden
     * single-line subtitle, 12 dp side padding, 10 dp top and bottom padding, and an 8 dp gap
     * below each row. Both text views end with an ellipsis when too long, and the holder keeps the
     * layout and both texts for bindDockRow.
     */
    public static final ProviderViewHolder createDockRowHolder(FullscreenPlayerActivity activity, ViewGroup parent) {
        TextView textView = new TextView(parent.getContext());
        textView.setTextColor(-1);
        textView.setTextSize(13.0f);
        // Style 1 is Typeface.BOLD, applied to the view's current typeface.
        textView.setTypeface(textView.getTypeface(), 1);
        textView.setMaxLines(1);
        textView.setEllipsize(TextUtils.TruncateAt.END);
        TextView textView2 = new TextView(parent.getContext());
        textView2.setTextColor(-5256983);
        textView2.setTextSize(11.0f);
        textView2.setMaxLines(1);
        textView2.setEllipsize(TextUtils.TruncateAt.END);
        textView2.setVisibility(8);
        LinearLayout linearLayout = new LinearLayout(parent.getContext());
        // Orientation 1 is VERTICAL and gravity 16 is CENTER_VERTICAL, so the title sits above the
        // subtitle inside the row.
        linearLayout.setOrientation(1);
        linearLayout.setGravity(16);
        linearLayout.setPadding(activity.dpToPx(12), activity.dpToPx(10), activity.dpToPx(12), activity.dpToPx(10));
        // RecyclerView.LayoutParams is used as the row's MarginLayoutParams so bottomMargin can be set; -1 and -2 are
        // MATCH_PARENT and WRAP_CONTENT.
        ViewGroup.MarginLayoutParams rowLayoutParams = new RecyclerView.LayoutParams(-1, -2);
        rowLayoutParams.bottomMargin = activity.dpToPx(8);
        linearLayout.setLayoutParams(rowLayoutParams);
        linearLayout.addView(textView, new LinearLayout.LayoutParams(-1, -2));
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(-1, -2);
        layoutParams.topMargin = activity.dpToPx(6);
        linearLayout.addView(textView2, layoutParams);
        return new ProviderViewHolder(linearLayout, textView, textView2);
    }

    // -9223372036854775807L marks an unknown time.
    public static String formatTime(long timeMs) {
        // Negative values also give "--:--". Example: 3,725,000 ms is 3725 s, so hours 1, minutes
        // 125 / 60 = 2 and seconds 5, giving "1:02:05". 65,000 ms gives "01:05".
        if (timeMs != -9223372036854775807L && timeMs >= 0L) {
            long totalSeconds = timeMs / 1000L;
            long hours = totalSeconds / 3600L;
            long minutes = totalSeconds % 3600L / 60L;
            long seconds = totalSeconds % 60L;
            if (hours > 0L) {
                return String.format("%d:%02d:%02d",
                        Arrays.copyOf(new Object[]{Long.valueOf(hours), Long.valueOf(minutes), Long.valueOf(seconds)}, 3));
            }
            // Under an hour both parts are zero-padded; the hours above are not.
            return String.format("%02d:%02d", Arrays.copyOf(new Object[]{Long.valueOf(minutes), Long.valueOf(seconds)}, 2));
        }
        return "--:--";
    }

    /**
     * Tells player instances apart in logs by their identity hash in hex, which does not depend on
     * the object's own toString or hashCode.
     */
    public static String describeObject(Object o) {
        if (o == null) {
            return "null";
        }
        return LogUtils.concat("@", Integer.toHexString(System.identityHashCode(o)));
    }

    /**
     * Groups are never rebound here; only bit 2 of flags matters. Example: flags 3 gives 3 & 2 =
     * 2, so the channels are not rebound and only selection and scroll update. Flags 1 gives 0, so
     * the channel list is rebound as well.
     */
    public static void refreshProviderDock(FullscreenPlayerActivity activity, int flags) {
        activity.updateProviderDock(false, (flags & 2) == 0);
    }

    /**
     * Seeks the replay stream by deltaMs, with feedback shown on every path. Steps, in order: a
     * 600 ms throttle; each player property read separately, with a failed read turned into
     * "unknown"; a refusal when no item, timeline or position is known, or when there is neither a
     * duration nor a seekable item; clamping the target; a no-op check; then the seek itself.
     */
    public final void seekReplay(long deltaMs) {
        ExoPlayer player = this.exoPlayer;
        if (player == null) {
            player = LivePlaybackController.sharedPlayer;
            if (player == null) {
                return;
            }
        }
        long uptimeMillis = SystemClock.uptimeMillis();
        // Example: an attempt at uptime 1000 followed by one at 1400 gives 400 < 600, so the
        // second is refused and lastSeekMs stays 1000.
        if (uptimeMillis - lastSeekMs < 600L) {
            LogUtils.logWithLong(deltaMs, "REPLAY_SEEK throttled deltaMs=", traceTag);
            showReplayFeedback(2200L, getString(R.string.fs_seek_wait));
            return;
        }
        lastSeekMs = uptimeMillis;
        boolean mediaItemExists;
        // Each read has its own try, so one property that throws only marks that value unknown
        // instead of stopping the method.
        try {
            mediaItemExists = player.getCurrentMediaItem() != null;
        } catch (Throwable ignored) {
            mediaItemExists = false;
        }
        boolean timelineAvailable = false;
        try {
            timelineAvailable = !player.getCurrentTimeline().isEmpty();
        } catch (Throwable ignored) {}
        long currentPosition = -9223372036854775807L;
        try {
            currentPosition = player.getCurrentPosition();
        } catch (Throwable ignored) {}
        long duration = -9223372036854775807L;
        try {
            duration = player.getDuration();
        } catch (Throwable ignored) {}
        boolean itemSeekable = false;
        try {
            itemSeekable = player.isCurrentMediaItemSeekable();
        } catch (Throwable ignored) {}
        // The time-unset marker is a huge negative number, so it has to be excluded before the
        // duration can be used as an upper bound.
        boolean hasDuration = duration != -9223372036854775807L && duration > 0L;
        // Seeking needs a current item, a non-empty timeline and a known position, plus either a
        // known duration or a seekable item.
        if (!mediaItemExists || !timelineAvailable || currentPosition < 0L || !hasDuration && !itemSeekable) {
            StringBuilder builder = new StringBuilder("REPLAY_SEEK skipped deltaMs=");
            builder.append(deltaMs);
            builder.append(" mediaItemExists=");
            builder.append(mediaItemExists);
            builder.append(" timelineAvailable=");
            builder.append(timelineAvailable);
            builder.append(" currentPosition=");
            builder.append(currentPosition);
            LogStringHelper.appendWithLong(builder, " duration=", duration, " itemSeekable=");
            Log.d(traceTag, builder.append(itemSeekable).toString());
            showReplayFeedback(2200L, getString(R.string.fs_seek_unavailable));
            return;
        }
        long targetPosition;
        // Example: position 5000 with delta -10000 gives -5000, clamped to 0. Position 55,000 with
        // delta +10000 and duration 60,000 gives 65,000, clamped to 60,000.
        if (hasDuration) {
            targetPosition = RangesKt.coerceIn(currentPosition + deltaMs, 0L, duration);
        } else {
            // Without a duration only the lower bound 0 is enforced, so a seekable item with
            // unknown length can be moved forward without limit.
            targetPosition = currentPosition + deltaMs;
            if (targetPosition < 0L) {
                targetPosition = 0L;
            }
        }
        // Catches clamped targets such as seeking back at position 0 or forward at the end, so no
        // seek is issued and the no-op message shows instead.
        if (targetPosition == currentPosition) {
            StringBuilder builder = LogUtils.builderWithLong(deltaMs, "REPLAY_SEEK skipped_noop deltaMs=", " currentPosition=");
            builder.append(currentPosition);
            LogStringHelper.appendWithLong(builder, " duration=", duration, " itemSeekable=");
            Log.d(traceTag, builder.append(itemSeekable).append(" targetPosition=").append(targetPosition).toString());
            showReplayFeedback(2200L, getString(R.string.fs_seek_noop));
            return;
        }
        try {
            Log.d(traceTag,
                    "REPLAY_SEEK execute deltaMs=" + deltaMs + " currentPosition=" + currentPosition + " duration=" + duration
                    + " itemSeekable=" + itemSeekable + " targetPosition=" + targetPosition);
            player.seekTo(targetPosition);
            String sign;
            // replayWindowStartMs is shared controller state, so it is written under the
            // controller's lock right after the seek is issued.
            synchronized (LivePlaybackController.INSTANCE) {
                LivePlaybackController.replayWindowStartMs = SystemClock.uptimeMillis();
                Log.d("QSAI_PLAYER", "REPLAY_RECOVERY noteSeek currentPlaybackUrl=" + LivePlaybackController.currentPlaybackUrl);
                sign = deltaMs >= 0L ? "+" : "-";
            }
            // Example: delta -10000 landing at 50,000 of 60,000 shows "Seek -10s", then formatTime
            // values "00:50 / 01:00".
            showReplayFeedback(2200L, "Seek " + sign + Math.abs(deltaMs) / 1000L + "s  \u2022  " + formatTime(targetPosition)
                    + " / " + formatTime(duration));
        } catch (Throwable ignored) {
            // Any exception from seekTo or from the follow-up steps shows the failure message
            // instead of the seek result.
            showReplayFeedback(2200L, getString(R.string.fs_seek_failed));
        }
    }

    /**
     * In replay mode this only forwards to setReplayOverlayVisible. In live mode it fades the
     * overlay out, or shows it and rebuilds the history cards from a snapshot of recentChannels.
     * Every path that shows the overlay queues hideOverlayRunnable again.
     */
    public final void setHistoryVisible(boolean visible) {
        if (replayMode) {
            setReplayOverlayVisible(visible);
            return;
        }
        historyVisible = visible;
        // Removing the pending hide first means each show starts the timer over, and a hide cannot
        // be undone by an older timer.
        mainHandler.removeCallbacks(hideOverlayRunnable);
        if (!visible) {
            overlayContainer.animate().cancel();
            // 160 ms fade to alpha 0; the end action is a separate FullscreenAction, and
            // visibility is not changed here.
            overlayContainer.animate().alpha(0.0f).setDuration(160L).withEndAction(new FullscreenAction(this, 5)).start();
            return;
        }
        List historySnapshot;
        // The copy is taken under channelLock, so later changes to recentChannels cannot affect
        // the loop that builds the cards.
        synchronized (LivePlaybackController.channelLock) {
            historySnapshot = CollectionsKt.toList(LivePlaybackController.recentChannels);
        }
        // Title and programme text are refreshed from shared state before the overlay becomes
        // visible.
        updateChannelTitle();
        syncNowFromSharedState();
        overlayContainer.animate().cancel();
        overlayContainer.setAlpha(1.0f);
        overlayContainer.setVisibility(0);
        // An empty history shows a single message and hides after 1800 ms instead of the usual
        // 3000 ms.
        if (historySnapshot.isEmpty()) {
            historySectionTitle.setText(getString(R.string.fs_history_title));
            historyBar.removeAllViews();
            TextView textView = new TextView(this);
            textView.setText(getString(R.string.fs_history_empty));
            textView.setTextColor(-2697514);
            textView.setTextSize(14.0f);
            textView.setPadding(0, dpToPx(8), 0, dpToPx(8));
            historyBar.addView(textView);
            mainHandler.postDelayed(hideOverlayRunnable, 1800L);
            return;
        }
        // Keeps the highlight on an existing card. Example: index 5 with 3 entries becomes 2; the
        // list is not empty here, so the upper bound is never negative.
        historySelectedIndex = RangesKt.coerceIn(historySelectedIndex, 0, CollectionsKt.getLastIndex(historySnapshot));
        historySectionTitle.setText(getString(R.string.fs_history_title));
        historyBar.removeAllViews();
        Iterator iterator = historySnapshot.iterator();
        int index = 0;
        while (iterator.hasNext()) {
            Object next = iterator.next();
            int nextIndex = index + 1;
            // Counter guard from Kotlin's indexed iteration: the index goes negative only after
            // Integer.MAX_VALUE items, and then an overflow exception is thrown.
            if (index < 0) {
                CollectionsKt.throwIndexOverflow();
                throw null;
            }
            HistoryItem historyItem = (HistoryItem) next;
            // The selected card, its circle and its initials badge each use a second set of
            // colours.
            boolean selected = index == historySelectedIndex;
            LinearLayout card = new LinearLayout(this);
            card.setOrientation(1);
            card.setGravity(1);
            GradientDrawable gradientDrawable = new GradientDrawable();
            gradientDrawable.setShape(0);
            gradientDrawable.setCornerRadius(dpToPx(12));
            gradientDrawable.setColor(selected ? 858750198 : 370414612);
            int strokeWidth = dpToPx(1);
            // Starts as the selected badge colour and is replaced further down when the card is
            // not selected.
            int badgeColor = -13665034;
            gradientDrawable.setStroke(strokeWidth, selected ? -13665034 : 859454020);
            card.setBackground(gradientDrawable);
            card.setPadding(dpToPx(8), dpToPx(8), dpToPx(8), dpToPx(7));
            int cardWidth = dpToPx(134);
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(cardWidth, -2);
            layoutParams.rightMargin = dpToPx(8);
            card.setLayoutParams(layoutParams);
            // A 52 dp circle (shape 1 is OVAL) that holds the initials badge and, when the logo is
            // not blank, an image view on top.
            FrameLayout frameLayout = new FrameLayout(this);
            GradientDrawable gradientDrawable2 = new GradientDrawable();
            gradientDrawable2.setShape(1);
            gradientDrawable2.setColor(selected ? 523205878 : -15394526);
            gradientDrawable2.setStroke(dpToPx(1), selected ? -13665034 : 859454020);
            frameLayout.setBackground(gradientDrawable2);
            int circleWidth = dpToPx(52);
            int circleHeight = dpToPx(52);
            LinearLayout.LayoutParams layoutParams2 = new LinearLayout.LayoutParams(circleWidth, circleHeight);
            layoutParams2.gravity = 1;
            layoutParams2.bottomMargin = dpToPx(6);
            frameLayout.setLayoutParams(layoutParams2);
            frameLayout.removeAllViews();
            // Initials come from the trimmed title. Example: "Morning Show" gives "MS", "Cinema"
            // gives "CI", and a blank title gives "TV".
            String trimmedTitle = StringsKt.trim(historyItem.title).toString();
            // Splitting keeps empty pieces, such as a leading one when the title starts with
            // whitespace; blank pieces are dropped below.
            Pattern pattern = Pattern.compile("\\s+");
            Matcher matcher = pattern.matcher(trimmedTitle);
            Iterable parts;
            // With no whitespace the whole trimmed title is the only part.
            if (!matcher.find()) {
                parts = CollectionsKt.listOf(trimmedTitle.toString());
            } else {
                // Each piece before a whitespace run is added, then the tail after the last run.
                ArrayList split = new ArrayList<>(10);
                int start = 0;
                do {
                    split.add(trimmedTitle.subSequence(start, matcher.start()).toString());
                    start = matcher.end();
                } while (matcher.find());
                split.add(trimmedTitle.subSequence(start, trimmedTitle.length()).toString());
                parts = split;
            }
            ArrayList words = new ArrayList<>();
            for (Object part : parts) {
                if (!StringsKt.isBlank((String) part)) {
                    words.add(part);
                }
            }
            String initials;
            if (words.isEmpty()) {
                initials = "TV";
            } else if (words.size() == 1) {
                // One word gives its first two characters; a one-letter word gives one.
                initials = StringsKt.take((String) CollectionsKt.first(words), 2).toUpperCase(Locale.ROOT);
            } else {
                // Two or more words give the first letter of each of the first two, in upper case
                // using Locale.ROOT so the result does not depend on the device language.
                initials = StringsKt.take((String) words.get(0), 1).concat(StringsKt.take((String) words.get(1), 1)).toUpperCase(Locale.ROOT);
            }
            TextView initialsView = new TextView(this);
            initialsView.setText(initials);
            initialsView.setTextColor(-1);
            initialsView.setTextSize(11.0f);
            initialsView.setGravity(17);
            initialsView.setTypeface(initialsView.getTypeface(), 1);
            GradientDrawable gradientDrawable3 = new GradientDrawable();
            gradientDrawable3.setShape(1);
            if (!selected) {
                badgeColor = -14013130;
            }
            gradientDrawable3.setColor(badgeColor);
            initialsView.setBackground(gradientDrawable3);
            int badgeWidth = dpToPx(38);
            int badgeHeight = dpToPx(38);
            LinearLayout.LayoutParams layoutParams3 = new LinearLayout.LayoutParams(badgeWidth, badgeHeight);
            layoutParams3.gravity = 1;
            layoutParams3.bottomMargin = dpToPx(6);
            initialsView.setLayoutParams(layoutParams3);
            // The badge fills the circle and its text is centred by gravity 17 (CENTER).
            frameLayout.addView(initialsView, new FrameLayout.LayoutParams(-1, -1));
            String itemLogo = historyItem.logoUrl;
            String trimmedLogo;
            if (itemLogo != null) {
                trimmedLogo = StringsKt.trim(itemLogo).toString();
            } else {
                trimmedLogo = null;
            }
            if (trimmedLogo == null) {
                trimmedLogo = "";
            }
            // A logo is requested only when it is not blank; otherwise the initials badge is
            // all the card shows.
            if (!StringsKt.isBlank(trimmedLogo)) {
                ImageView imageView = new ImageView(this);
                imageView.setAdjustViewBounds(true);
                imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
                imageView.setVisibility(4);
                imageView.setPadding(dpToPx(7), dpToPx(7), dpToPx(7), dpToPx(7));
                // Invisible (4), with 7 dp padding, centred over the initials.
                frameLayout.addView(imageView, new FrameLayout.LayoutParams(-1, -1, 17));
            }
            // Up to two lines of the untrimmed title under the circle, with an ellipsis at the
            // end.
            TextView titleView = new TextView(this);
            titleView.setText(historyItem.title);
            titleView.setTextColor(-1);
            titleView.setTextSize(11.0f);
            titleView.setGravity(17);
            titleView.setMaxLines(2);
            titleView.setEllipsize(TextUtils.TruncateAt.END);
            card.addView(frameLayout);
            card.addView(titleView, new LinearLayout.LayoutParams(-1, -2));
            historyBar.addView(card);
            index = nextIndex;
        }
        if (historyVisible) {
            View childAt = historyBar.getChildAt(historySelectedIndex);
            if (childAt != null) {
            }
        }
        // The shown overlay hides itself after 3000 ms unless a later call restarts the timer.
        mainHandler.postDelayed(hideOverlayRunnable, 3000L);
    }

    /**
     * Opening resets focus to GROUPS, ends any search, rebuilds the groups when the section is
     * unchanged, rebinds both lists, and then either loads channels for the selected group or
     * shows the empty text. Closing clears both visibility flags, ends the search, drops the
     * pending category, cancels the load job and fades the dock out over 120 ms.
     */
    public final void setProviderDockVisible(boolean visible) {
        // The container is built in onCreate, so before that this does nothing.
        if (providerDockContainer == null) {
            return;
        }
        if (visible) {
            providerDockVisible = true;
            listingPanelVisible = true;
            providerDockFocus = SidebarTab.GROUPS;
            providerSearchActive = false;
            clearProviderSearch();
            boolean hasGroups;
            // When the app section has changed since construction, the groups are not rebuilt, and
            // the dock opens on the empty text with whatever list it held before.
            if (Objects.equals(currentSectionId, AppConfig.sectionId())) {
                Iterable categories = null;
                List empty = CollectionsKt.emptyList();
                // A null source is replaced by the empty list, so the loop below runs zero times
                // rather than failing.
                Iterable source = categories == null ? empty : categories;
                ArrayList groups = new ArrayList<>();
                // Each Pair holds (category id, title) as strings; both are trimmed before the
                // blank check.
                for (Pair pair : (Iterable<Pair>) source) {
                    String first = (String) pair.getFirst();
                    String second = (String) pair.getSecond();
                    String categoryId = StringsKt.trim(first).toString();
                    String title = StringsKt.trim(second).toString();
                    ProviderGroup providerGroup;
                    // An entry is kept only when neither its id nor its title is blank.
                    if (!StringsKt.isBlank(categoryId) && !StringsKt.isBlank(title)) {
                        providerGroup = new ProviderGroup(categoryId, title);
                    } else {
                        providerGroup = null;
                    }
                    if (providerGroup != null) {
                        groups.add(providerGroup);
                    }
                }
                providerGroups = groups;
                if (!groups.isEmpty()) {
                    // The previous group selection is kept if it is still in range. The channel
                    // list is emptied until loadProviderChannels fills it.
                    selectedGroupIndex = RangesKt.coerceIn(selectedGroupIndex, 0, CollectionsKt.getLastIndex((List) providerGroups));
                    selectedChannelIndex = 0;
                    providerChannels = empty;
                    hasGroups = true;
                } else {
                    selectedGroupIndex = 0;
                    selectedChannelIndex = 0;
                    providerChannels = empty;
                    hasGroups = false;
                }
            } else {
                hasGroups = false;
            }
            // Both lists are rebound now, so the dock never shows the previous group's rows.
            updateProviderDock(true, true);
            providerDockContainer.animate().cancel();
            providerDockContainer.setAlpha(1.0f);
            providerDockContainer.setVisibility(0);
            if (hasGroups) {
                loadProviderChannels();
                return;
            }
            providerDockEmptyText.setText(getString(R.string.fs_dock_empty));
            return;
        }
        providerDockVisible = false;
        listingPanelVisible = false;
        // false keeps the current focus column; clearProviderSearch then empties the query and the
        // hidden field.
        closeProviderSearch(false);
        clearProviderSearch();
        pendingCategoryId = null;
        Job job = channelLoadJob;
        if (job != null) {
            // Any channel load still running is cancelled once the dock closes.
            job.cancel(null);
        }
        providerDockContainer.animate().cancel();
        providerDockContainer.animate().alpha(0.0f).setDuration(120L).withEndAction(new FullscreenAction(this, 6)).start();
    }

    /**
     * Records the message and when it expires, then redraws through updateReplayStatus, which also
     * clears it once expired. Example: at uptime 10,000 with 2200 ms the message lasts until
     * 12,200.
     */
    public final void showReplayFeedback(long durationMs, String message) {
        this.replayFeedbackMessage = message;
        replayFeedbackUntilMs = SystemClock.uptimeMillis() + durationMs;
        String str = "REPLAY_FEEDBACK message=" + message;
        Log.d(traceTag, str);
        updateReplayStatus();
    }

    /**
     * Replay counterpart of setHistoryVisible. It fades out over 160 ms, or shows the overlay,
     * redraws the title and programme views, and hides again after 4000 ms unless called again
     * first.
     */
    public final void setReplayOverlayVisible(boolean visible) {
        mainHandler.removeCallbacks(hideReplayOverlayRunnable);
        if (!visible) {
            overlayContainer.animate().cancel();
            overlayContainer.animate().alpha(0.0f).setDuration(160L).withEndAction(new FullscreenAction(this, 0)).start();
            return;
        }
        overlayContainer.animate().cancel();
        overlayContainer.setAlpha(1.0f);
        overlayContainer.setVisibility(0);
        updateChannelTitle();
        refreshNowViews();
        mainHandler.postDelayed(hideReplayOverlayRunnable, 4000L);
        Log.d(traceTag, "REPLAY_OVERLAY visible=true");
    }

    /**
     * Replay keeps the name it was started with. Live prefers the title of the newest
     * recentChannels entry, then the controller's trimmed shared name, and otherwise keeps the
     * current name.
     */
    public final void updateChannelTitle() {
        if (replayMode) {
            currentChannelTitle.setText(currentChannelName);
            return;
        }
        HistoryItem channelAt = LivePlaybackController.getChannelAt(0);
        if (channelAt != null && !StringsKt.isBlank(channelAt.title)) {
            currentChannelName = channelAt.title;
        } else {
            String sharedTitle = StringsKt.trim(LivePlaybackController.currentChannelName).toString();
            if (!StringsKt.isBlank(sharedTitle)) {
                currentChannelName = sharedTitle;
            }
        }
        currentChannelTitle.setText(currentChannelName);
    }

    /**
     * Brings the programme text in line with the stream that is playing. When the shared playback
     * URL changes, the text goes back to the channel name. EPG text is taken only when the EPG
     * snapshot names the same URL. Example: the stream moves from URL A to URL B while the
     * snapshot still says A, so the old programme is not shown; once the snapshot says B and has a
     * title, that title is used.
     */
    public final void syncNowFromSharedState() {
        EpgNowSnapshot snapshot = LivePlaybackController.snapshotState();
        String now = StringsKt.trim(snapshot.now).toString();
        String time = StringsKt.trim(snapshot.time).toString();
        String epgUrl = StringsKt.trim(snapshot.playbackUrl).toString();
        String playbackUrl = StringsKt.trim(LivePlaybackController.currentPlaybackUrl).toString();
        boolean blank = StringsKt.isBlank(playbackUrl);
        // Only a non-blank URL that differs from the one seen before counts as a change.
        boolean urlChanged = !blank && !playbackUrl.equals(lastPlaybackUrl);
        boolean playerViewBound = playerView.getPlayer() != null;
        StringBuilder builder = LogStringHelper.concatFive("FULLSCREEN syncNowFromSharedState currentNowText=", currentNowText,
                " currentNowTimeText=", currentNowTimeText, " epgUrl=");
        LogUtils.appendFive(builder, epgUrl, " playbackUrl=", playbackUrl, " playerViewBound=");
        Log.d(traceTag, builder.append(playerViewBound).toString());
        // A blank shared URL leaves lastPlaybackUrl, and so the EPG match below, unchanged.
        if (!StringsKt.isBlank(playbackUrl)) {
            if (urlChanged) {
                currentNowText = currentChannelName;
                currentNowTimeText = "";
            }
            lastPlaybackUrl = playbackUrl;
        }
        String lastUrl = StringsKt.trim(lastPlaybackUrl).toString();
        // Blank EPG text is never copied, so a known title is not replaced by an empty one.
        if (!StringsKt.isBlank(lastUrl) && Objects.equals(epgUrl, lastUrl) && !StringsKt.isBlank(now)) {
            currentNowText = now;
            currentNowTimeText = time;
        }
        // Every view that depends on the programme text or the player is redrawn after the update.
        currentNowTitle.setText(currentNowText);
        updateProgressBar();
        updateStreamStats();
        updateReplayStatus();
        updateLoadingOverlay(false);
    }

    /**
     * The overlay is shown only for a resumed replay that is not rendering and has no error.
     * force=true hides it whatever the state, as in onPause and onDestroy. The title and hint
     * follow BUFFERING either way, so the text is already right when the overlay appears.
     */
    public final void updateLoadingOverlay(boolean force) {
        if (loadingOverlay != null) {
            ExoPlayer player = this.exoPlayer;
            if (player == null) {
                player = LivePlaybackController.sharedPlayer;
            }
            PlaybackState2 runtimeState = LivePlaybackController.runtimeState;
            boolean show = true;
            int playbackState;
            if (player != null) {
                try {
                    playbackState = player.getPlaybackState();
                } catch (Throwable ignored) {
                    // 1 is Player.STATE_IDLE, used when no state can be read.
                    playbackState = 1;
                }
            } else {
                playbackState = 1;
            }
            boolean playing;
            if (player != null) {
                try {
                    playing = player.isPlaying();
                } catch (Throwable ignored) {
                    playing = false;
                }
            } else {
                playing = false;
            }
            boolean hasError;
            try {
                hasError = (player != null ? player.getPlayerError() : null) != null;
            } catch (Throwable ignored) {
                hasError = false;
            }
            VideoSize videoSize;
            if (player != null) {
                try {
                    videoSize = player.getVideoSize();
                } catch (Throwable ignored) {
                    videoSize = null;
                }
            } else {
                videoSize = null;
            }
            // Rendering means playing, in STATE_READY (3), with a positive video size, so a ready
            // stream with no decoded frame still counts as loading.
            boolean rendering = playing && playbackState == 3 && videoSize != null && videoSize.width > 0
                    && videoSize.height > 0;
            // The overlay is only shown for a resumed replay that is not yet rendering.
            if (force || !replayMode || !resumed || hasError || runtimeState == PlaybackState2.FAILED || rendering) {
                show = false;
            }
            if (runtimeState == PlaybackState2.BUFFERING) {
                loadingTitleText.setText(getString(R.string.fs_buffering_title));
                loadingHintText.setText(getString(R.string.fs_buffering_hint));
            } else {
                loadingTitleText.setText(getString(R.string.fs_loading_title));
                loadingHintText.setText(getString(R.string.fs_loading_hint));
            }
            if (show) {
                if (loadingOverlay.getVisibility() != 0) {
                    loadingOverlay.animate().cancel();
                    loadingOverlay.setAlpha(1.0f);
                    loadingOverlay.setVisibility(0);
                } else if (loadingOverlay.getAlpha() < 1.0f) {
                    loadingOverlay.setAlpha(1.0f);
                }
            } else {
                // When the overlay is already GONE (8) at alpha 0 nothing is done, so each tick
                // does not restart the fade animation.
                if (loadingOverlay.getVisibility() == 8 && !(loadingOverlay.getAlpha() > 0.0f)) {
                    return;
                }
                loadingOverlay.animate().cancel();
                // 140 ms fade to alpha 0, followed by a separate end action.
                loadingOverlay.animate().alpha(0.0f).setDuration(140L).withEndAction(new FullscreenAction(this, 4)).start();
            }
        }
    }

    /**
     * Replay progress is the playback position as a percentage of the duration. Live progress is
     * the share of the programme slot in currentNowTimeText that has passed by the local clock.
     * Unreadable slots give 50 and blank ones 0.
     */
    public final void updateProgressBar() {
        ProgressBar progressBar = currentNowProgress;
        int progress = 0;
        if (replayMode) {
            ExoPlayer player = this.exoPlayer;
            if (player == null) {
                player = LivePlaybackController.sharedPlayer;
            }
            long position;
            if (player != null) {
                try {
                    position = player.getCurrentPosition();
                } catch (Throwable ignored) {
                    position = -9223372036854775807L;
                }
            } else {
                position = -9223372036854775807L;
            }
            long duration;
            if (player != null) {
                try {
                    duration = player.getDuration();
                } catch (Throwable ignored) {
                    duration = -9223372036854775807L;
                }
            } else {
                duration = -9223372036854775807L;
            }
            if (position >= 0L && duration != -9223372036854775807L && duration > 0L) {
                // Example: position 30,000 with duration 120,000 gives 25. Any unknown value
                // leaves progress at 0.
                progress = RangesKt.coerceIn((int) (position * 100.0f / duration), 0, 100);
            }
        } else {
            String timeText = currentNowTimeText;
            // Expects a "HH:MM - HH:MM" programme slot.
            Pattern pattern = Pattern.compile("(\\d{1,2}):(\\d{2})\\s*-\\s*(\\d{1,2}):(\\d{2})");
            Matcher matcher = pattern.matcher(timeText);
            // The pattern is compiled again as a Kotlin Regex and only its first match is used.
            MatchResult match = new Regex(pattern.pattern()).find(timeText, 0);
            if (match == null) {
                // Slot text that does not match the pattern still shows 50 when it is not
                // blank; otherwise progress stays 0.
                if (!StringsKt.isBlank(timeText)) {
                    progress = 50;
                }
            } else {
                // The groups are runs of digits, so parsing only fails for absurd lengths; any
                // failed group gives 50.
                Integer startHour = StringsKt.toIntOrNull((String) match.getGroupValues().get(1));
                if (startHour != null) {
                    int startHourValue = startHour;
                    Integer startMinute = StringsKt.toIntOrNull((String) match.getGroupValues().get(2));
                    if (startMinute != null) {
                        int startMinuteValue = startMinute;
                        Integer endHour = StringsKt.toIntOrNull((String) match.getGroupValues().get(3));
                        if (endHour != null) {
                            int endHourValue = endHour;
                            Integer endMinute = StringsKt.toIntOrNull((String) match.getGroupValues().get(4));
                            if (endMinute != null) {
                                int endMinuteValue = endMinute;
                                // Out-of-range times fall back to 50, for example "25:00 - 26:00".
                                if (startHourValue >= 0 && startHourValue < 24 && endHourValue >= 0 && endHourValue < 24
                                        && startMinuteValue >= 0 && startMinuteValue < 60 && endMinuteValue >= 0
                                        && endMinuteValue < 60) {
                                    Calendar calendar = Calendar.getInstance();
                                    // Calendar field 11 is HOUR_OF_DAY and 12 is MINUTE, both in
                                    // the device's local time zone.
                                    int hourMinutes = calendar.get(11) * 60;
                                    int nowMinutes = calendar.get(12) + hourMinutes;
                                    int startMinutes = startHourValue * 60 + startMinuteValue;
                                    int endMinutes = endHourValue * 60 + endMinuteValue;
                                    // Slots ending at or before their start run past midnight.
                                    if (endMinutes <= startMinutes) {
                                        // Example: a 23:30 - 00:30 slot at 00:10 gives start 1410
                                        // and end 30 + 1440 = 1470, and now 10 becomes 1450
                                        // because it is before the start. Elapsed is 40 of 60, so
                                        // progress is 66.
                                        endMinutes += 1440;
                                        if (nowMinutes < startMinutes) {
                                            nowMinutes += 1440;
                                        }
                                    }
                                    int length = endMinutes - startMinutes;
                                    if (length > 0) {
                                        // Elapsed time is clamped to the slot before the
                                        // percentage is taken, and the result is held between 1
                                        // and 100, so a parsed slot never shows empty. Example:
                                        // 20:00 - 21:00 at 19:50 gives elapsed 0, so 0 %, raised
                                        // to 1.
                                        progress = RangesKt.coerceIn(
                                                (int) (RangesKt.coerceIn(nowMinutes - startMinutes, 0, length) * 100.0f / length), 1, 100);
                                    } else {
                                        progress = 50;
                                    }
                                } else {
                                    progress = 50;
                                }
                            } else {
                                progress = 50;
                            }
                        } else {
                            progress = 50;
                        }
                    } else {
                        progress = 50;
                    }
                } else {
                    progress = 50;
                }
            }
        }
        progressBar.setProgress(progress);
    }

    /**
     * Redraws from the stored fields only; unlike syncNowFromSharedState it reads no shared
     * controller state.
     */
    public final void refreshNowViews() {
        currentChannelTitle.setText(currentChannelName);
        currentNowTitle.setText(currentNowText);
        updateProgressBar();
        updateStreamStats();
        updateReplayStatus();
        updateLoadingOverlay(false);
    }

    /**
     * The search box is drawn highlighted while it has focus or while typing is active, with the
     * same colours as a selected dock row.
     */
    public final void updateProviderSearchUi() {
        TextView textView = providerSearchText;
        if (textView == null) {
            return;
        }
        // A blank query shows the hint text; any other query is put into the fs_search_query text.
        textView.setText(StringsKt.isBlank(providerSearchQuery) ? getString(R.string.fs_search_hint) : getString(R.string.fs_search_query, providerSearchQuery));
        boolean highlighted = providerDockFocus == SidebarTab.SEARCH || providerSearchActive;
        GradientDrawable gradientDrawable = new GradientDrawable();
        gradientDrawable.setShape(0);
        gradientDrawable.setCornerRadius(dpToPx(12));
        gradientDrawable.setColor(highlighted ? 607672968 : 303044127);
        gradientDrawable.setStroke(dpToPx(1), highlighted ? -11557889 : 574243922);
        providerSearchText.setBackground(gradientDrawable);
        providerSearchText.setTextColor(highlighted ? -1378817 : -5256983);
    }

    /**
     * Live mode shows the programme time, hidden when blank. Replay mode shows a status line, for
     * example "PLAYING  01:05 / 10:00", followed by a note when the item is not seekable. It also
     * manages the feedback line: a current message, an expired message that is cleared, or the
     * default replay hint.
     */
    public final void updateReplayStatus() {
        if (!replayMode) {
            if (currentNowTimeText.length() > 0) {
                currentNowTime.setText(getString(R.string.fs_now_time, currentNowTimeText));
            } else {
                currentNowTime.setText("");
            }
            currentNowTime.setVisibility(!StringsKt.isBlank(currentNowTimeText) ? 0 : 8);
            return;
        }
        ExoPlayer player = this.exoPlayer;
        if (player == null) {
            player = LivePlaybackController.sharedPlayer;
        }
        long duration = -9223372036854775807L;
        long position;
        if (player != null) {
            try {
                position = player.getCurrentPosition();
            } catch (Throwable ignored) {
                position = -9223372036854775807L;
            }
        } else {
            position = -9223372036854775807L;
        }
        if (player != null) {
            try {
                duration = player.getDuration();
            } catch (Throwable ignored) {}
        }
        boolean playing = true;
        boolean seekable;
        if (player != null) {
            try {
                seekable = player.isCurrentMediaItemSeekable();
            } catch (Throwable ignored) {
                seekable = false;
            }
        } else {
            seekable = false;
        }
        try {
            // Counts as playing when isPlaying or playWhenReady is true, so a stream that is
            // buffering but set to play still reads PLAYING.
            if ((player == null || !player.isPlaying()) && (player == null || !player.getPlayWhenReady())) {
                playing = false;
            }
        } catch (Throwable ignored) {
            playing = false;
        }
        StringBuilder builder = new StringBuilder();
        builder.append(playing ? "PLAYING" : "PAUSED");
        builder.append("  ");
        builder.append(formatTime(position));
        builder.append(" / ");
        builder.append(formatTime(duration));
        if (!seekable) {
            builder.append("  \u2022  SEEK UNAVAILABLE");
        }
        String status = builder.toString();
        currentNowTime.setText(status);
        currentNowTime.setVisibility(0);
        long uptimeMillis = SystemClock.uptimeMillis();
        // Example: a message that expires at 12,200 shows at 12,000. At 12,500 it is cleared and
        // the line hidden, and the next call, finding no message, shows the replay hint.
        if (!StringsKt.isBlank(replayFeedbackMessage) && uptimeMillis <= replayFeedbackUntilMs) {
            replayFeedbackText.setText(replayFeedbackMessage);
            replayFeedbackText.setVisibility(0);
        } else if (!StringsKt.isBlank(replayFeedbackMessage) && uptimeMillis > replayFeedbackUntilMs) {
            replayFeedbackMessage = "";
            replayFeedbackUntilMs = 0L;
            replayFeedbackText.setText("");
            replayFeedbackText.setVisibility(8);
        } else {
            replayFeedbackText.setText(getString(R.string.fs_replay_hint));
            replayFeedbackText.setVisibility(0);
        }
    }

    /**
     * Writes three lines. The status is BAD on a player error or a FAILED state, UNSTABLE when
     * nothing has rendered for over 3000 ms, and STABLE otherwise. The info line is resolution,
     * bitrate, codec and frame rate. The speed is the controller's measured bitrate, shown only
     * for the stream playing now. It ends by updating the loading overlay.
     */
    public final void updateStreamStats() {
        ExoPlayer player = this.exoPlayer;
        if (player == null) {
            player = LivePlaybackController.sharedPlayer;
        }
        PlaybackState2 runtimeState = LivePlaybackController.runtimeState;
        boolean hasError;
        try {
            hasError = (player != null ? player.getPlayerError() : null) != null;
        } catch (Throwable ignored) {
            hasError = false;
        }
        VideoSize videoSize;
        if (player != null) {
            try {
                videoSize = player.getVideoSize();
            } catch (Throwable ignored) {
                videoSize = null;
            }
        } else {
            videoSize = null;
        }
        // A video size counts only when both sides are positive; an unknown size is reported as 0
        // by 0.
        boolean hasVideo = videoSize != null && videoSize.width > 0 && videoSize.height > 0;
        boolean rendering;
        if (player != null) {
            try {
                rendering = player.isPlaying() && player.getPlaybackState() == 3 && hasVideo;
            } catch (Throwable ignored) {
                rendering = false;
            }
        } else {
            rendering = false;
        }
        long uptimeMillis = SystemClock.uptimeMillis();
        if (rendering) {
            lastPlayingMs = uptimeMillis;
        }
        // Example: last render at 10,000 and now at 12,500 gives 2500, which is within 3000, so
        // the status stays STABLE through a short stall.
        boolean recentlyPlaying = uptimeMillis - lastPlayingMs <= 3000L;
        streamStatusText.setText(!hasError && runtimeState != PlaybackState2.FAILED
                ? !rendering && !recentlyPlaying ? "\ud83d\udfe1 UNSTABLE" : "\ud83d\udfe2 STABLE"
                : "\ud83d\udd34 BAD");
        TextView infoText = streamInfoText;
        ExoPlayer statsPlayer = this.exoPlayer;
        if (statsPlayer == null) {
            statsPlayer = LivePlaybackController.sharedPlayer;
        }
        VideoSize statsSize;
        if (statsPlayer != null) {
            try {
                statsSize = statsPlayer.getVideoSize();
            } catch (Throwable ignored) {
                statsSize = null;
            }
        } else {
            statsSize = null;
        }
        Tracks tracks;
        if (statsPlayer != null) {
            try {
                tracks = statsPlayer.getCurrentTracks();
            } catch (Throwable ignored) {
                tracks = null;
            }
        } else {
            tracks = null;
        }
        // First selected video track, if any.
        Format videoFormat;
        // The labelled block lets the loop jump out with videoFormat set; only when nothing is
        // found does control reach the null assignment.
        findFormat: {
            if (tracks != null) {
                List<Tracks.Group> groups = tracks.getGroups();
                int size = groups.size();
                for (int groupIndex = 0; groupIndex < size; groupIndex++) {
                    Tracks.Group group = groups.get(groupIndex);
                    // Type 2 is C.TRACK_TYPE_VIDEO; only the first selected track of the first
                    // matching video group is used.
                    if (group.getType() == 2) {
                        int length = group.length;
                        for (int trackIndex = 0; trackIndex < length; trackIndex++) {
                            if (group.isTrackSelected(trackIndex)) {
                                videoFormat = group.getTrackFormat(trackIndex);
                                break findFormat;
                            }
                        }
                    }
                }
            }
            videoFormat = null;
        }
        String resolution;
        if (statsSize != null && statsSize.width > 0 && statsSize.height > 0) {
            resolution = statsSize.width + "x" + statsSize.height;
        } else {
            resolution = getString(R.string.fs_resolution_unknown);
        }
        String bitrate;
        if (videoFormat != null && videoFormat.bitrate > 0) {
            int bitsPerSecond = videoFormat.bitrate;
            // Example: 2,500,000 bps gives "2.5 Mbps" and 800,000 bps gives "800 kbps".
            // String.format uses the default locale, so the decimal mark can be a comma.
            if (bitsPerSecond >= 1000000) {
                bitrate = String.format("%.1f Mbps", Arrays.copyOf(new Object[]{Float.valueOf(bitsPerSecond / 1E06f)}, 1));
            } else {
                bitrate = bitsPerSecond / 1000 + " kbps";
            }
        } else {
            bitrate = getString(R.string.fs_bitrate_unknown);
        }
        String codec = null;
        // The codec string is preferred, then the sample MIME type, then the unknown text.
        if (videoFormat != null && videoFormat.codecs != null && !StringsKt.isBlank(videoFormat.codecs)) {
            codec = videoFormat.codecs;
        } else if (videoFormat != null && videoFormat.sampleMimeType != null && !StringsKt.isBlank(videoFormat.sampleMimeType)) {
            codec = videoFormat.sampleMimeType;
        }
        if (codec == null) {
            codec = getString(R.string.fs_codec_unknown);
        }
        String frameRate;
        if (videoFormat != null && videoFormat.frameRate > 0.0f) {
            float fps = videoFormat.frameRate;
            // Whole rates print without decimals. Example: 25.0 gives "25 fps" and 29.97 gives
            // "29.97 fps".
            if (fps % 1.0f == 0.0f) {
                frameRate = (int) fps + " fps";
            } else {
                frameRate = String.format("%.2f fps", Arrays.copyOf(new Object[]{Float.valueOf(fps)}, 1));
            }
        } else {
            frameRate = getString(R.string.fs_fps_unknown);
        }
        infoText.setText(resolution + " \u2022 " + bitrate + " \u2022 " + codec + " \u2022 " + frameRate);
        TextView speedText = streamSpeedText;
        long measuredBitrate = LivePlaybackController.measuredBitrate;
        String speed = "-- Mbps";
        if (measuredBitrate > 0L) {
            String measuredUrl = LivePlaybackController.measuredBitrateUrl;
            // Only report a measurement taken for the stream that is playing now.
            if (!StringsKt.isBlank(measuredUrl) && measuredUrl.equals(LivePlaybackController.currentPlaybackUrl)) {
                speed = String.format("%.1f Mbps", Arrays.copyOf(new Object[]{Float.valueOf(measuredBitrate / 1E06f)}, 1));
            }
        }
        speedText.setText(speed);
        updateLoadingOverlay(false);
    }

    /**
     * Trims the stored logo URL. A null or blank one clears the drawables on the channel title.
     */
    public final void loadLogo() {
        String logo = this.logoUrl;
        String trimmedLogo;
        if (logo != null) {
            trimmedLogo = StringsKt.trim(logo).toString();
        } else {
            trimmedLogo = null;
        }
        if (trimmedLogo == null) {
            trimmedLogo = "";
        }
        if (StringsKt.isBlank(trimmedLogo)) {
            clearChannelTitleDrawables();
            return;
        }
    }

    @Override
    public final boolean dispatchKeyEvent(KeyEvent event) {
        // Keys go down one of three paths. With the dock open, the D-pad moves the dock selection
        // and letters feed the quick search. In replay mode the D-pad seeks and Enter or Center
        // pauses. In live mode the keys zap or move through history. Key codes are Android's: 4
        // BACK, 19 to 22 D-pad up, down, left and right, 23 D-pad center, 66 ENTER, 160
        // NUMPAD_ENTER.
        if (providerDockVisible) {
            // While typing is active, Back, Enter, numpad Enter and Center end the search and
            // return focus to GROUPS. The arrows are swallowed, and other keys go to super so the
            // hidden EditText receives them. Key-up events reach the final return true and are
            // consumed.
            if (providerSearchActive) {
                if (event.getAction() == 0) {
                    int keyCode = event.getKeyCode();
                    if (keyCode != 4) {
                        if (keyCode != 66 && keyCode != 160) {
                            switch (keyCode) {
                                case 19:
                                case 20:
                                case 21:
                                case 22:
                                    return true;
                                case 23:
                                    break;
                                default:
                                    return super.dispatchKeyEvent(event);
                            }
                        }
                        closeProviderSearch(true);
                        return true;
                    }
                    closeProviderSearch(true);
                    return true;
                }
            } else if (event.getAction() == 0) {
                long uptimeMillis = SystemClock.uptimeMillis();
                int unicodeChar = event.getUnicodeChar();
                // Only keys that produce a letter, digit or space feed the quick search; other
                // keys carry on to the navigation below.
                if (unicodeChar > 0) {
                    char c = (char) unicodeChar;
                    // Typed characters build a quick search that resets after a pause.
                    if (Character.isLetterOrDigit(c) || c == ' ') {
                        // Example: "n" then "e" within 1800 ms gives "ne". After a longer pause,
                        // "e" starts a new query.
                        if (uptimeMillis - lastSearchKeyMs > searchResetMs) {
                            providerSearchQuery = "";
                        }
                        providerSearchQuery = providerSearchQuery + c;
                        lastSearchKeyMs = uptimeMillis;
                        updateProviderSearchUi();
                        selectChannelBySearch();
                        return true;
                    }
                }
                int keyCode = event.getKeyCode();
                // Back clears the search and closes the dock.
                if (keyCode == 4) {
                    if (providerSearchActive) {
                        closeProviderSearch(true);
                        return true;
                    }
                    clearProviderSearch();
                    setProviderDockVisible(false);
                    return true;
                }
                if (keyCode != 66 && keyCode != 160) {
                    switch (keyCode) {
                        // Up: SEARCH stays put. GROUPS at index 0 moves focus to SEARCH. Any other
                        // group moves up one, resets the channel index and loads that group's
                        // channels. CHANNELS moves up, stopping at 0.
                        case 19:
                            {
                                SidebarTab focus = providerDockFocus;
                                if (focus == SidebarTab.SEARCH) {
                                    refreshProviderDock(this, 3);
                                    return true;
                                }
                                if (focus == SidebarTab.GROUPS) {
                                    int previous = selectedGroupIndex;
                                    if (previous == 0) {
                                        providerDockFocus = SidebarTab.SEARCH;
                                        refreshProviderDock(this, 3);
                                        return true;
                                    }
                                    int index = previous - 1;
                                    if (index < 0) {
                                        index = 0;
                                    }
                                    selectedGroupIndex = index;
                                    if (index != previous) {
                                        selectedChannelIndex = 0;
                                        refreshProviderDock(this, 3);
                                        loadProviderChannels();
                                        return true;
                                    }
                                    refreshProviderDock(this, 3);
                                    return true;
                                }
                                int index = selectedChannelIndex - 1;
                                selectedChannelIndex = index >= 0 ? index : 0;
                                refreshProviderDock(this, 3);
                                return true;
                            }
                        // Down: SEARCH hands focus to GROUPS. GROUPS moves down one and reloads
                        // when the index changed. CHANNELS moves down, stopping at the last
                        // channel.
                        case 20:
                            {
                                SidebarTab focus = providerDockFocus;
                                if (focus == SidebarTab.SEARCH) {
                                    providerDockFocus = SidebarTab.GROUPS;
                                    int groupIndex = selectedGroupIndex;
                                    selectedGroupIndex = groupIndex >= 0 ? groupIndex : 0;
                                    refreshProviderDock(this, 3);
                                    return true;
                                }
                                if (focus == SidebarTab.GROUPS) {
                                    int previous = selectedGroupIndex;
                                    int index = previous + 1;
                                    // With no groups the last index is -1, raised to 0, so the
                                    // selection stays at 0 and nothing reloads.
                                    int lastGroup = CollectionsKt.getLastIndex((List) providerGroups);
                                    if (lastGroup < 0) {
                                        lastGroup = 0;
                                    }
                                    if (index > lastGroup) {
                                        index = lastGroup;
                                    }
                                    selectedGroupIndex = index;
                                    if (index != previous) {
                                        selectedChannelIndex = 0;
                                        refreshProviderDock(this, 3);
                                        loadProviderChannels();
                                        return true;
                                    }
                                    refreshProviderDock(this, 3);
                                    return true;
                                }
                                int lastIndex = CollectionsKt.getLastIndex(providerChannels);
                                int lastChannel = 0;
                                if (lastIndex >= 0) {
                                    lastChannel = lastIndex;
                                }
                                int index = selectedChannelIndex + 1;
                                selectedChannelIndex = index <= lastChannel ? index : lastChannel;
                                refreshProviderDock(this, 3);
                                return true;
                            }
                        // Left moves focus from CHANNELS back to GROUPS; otherwise the key is
                        // consumed with no effect.
                        case 21:
                            clearProviderSearch();
                            if (providerDockFocus == SidebarTab.CHANNELS) {
                                providerDockFocus = SidebarTab.GROUPS;
                                refreshProviderDock(this, 3);
                                return true;
                            }
                            return true;
                        // Right moves SEARCH to GROUPS, and GROUPS to CHANNELS only when there are
                        // groups.
                        case 22:
                            clearProviderSearch();
                            if (providerDockFocus == SidebarTab.SEARCH) {
                                providerDockFocus = SidebarTab.GROUPS;
                                refreshProviderDock(this, 3);
                                return true;
                            }
                            if (!((Collection) providerGroups).isEmpty()) {
                                if (providerDockFocus != SidebarTab.CHANNELS) {
                                    providerDockFocus = SidebarTab.CHANNELS;
                                    refreshProviderDock(this, 3);
                                    return true;
                                }
                            }
                            return true;
                        case 23:
                            break;
                        // Any other key is consumed while the dock is open, so nothing reaches the
                        // player.
                        default:
                            return true;
                    }
                }
                // Enter or Center. With SEARCH focused, typing starts in the hidden field. With
                // GROUPS focused, focus moves to CHANNELS at index 0 and that group's channels
                // load.
                SidebarTab focus = providerDockFocus;
                if (focus == SidebarTab.SEARCH) {
                    if (providerSearchInput != null) {
                        providerSearchActive = true;
                        providerDockFocus = SidebarTab.SEARCH;
                        refreshProviderDock(this, 3);
                        Editable editable = providerSearchInput.getText();
                        String currentText;
                        if (editable != null) {
                            currentText = editable.toString();
                        } else {
                            currentText = null;
                        }
                        // The field is only set when its text differs, because setText notifies
                        // the SearchTextWatcher even when the text is the same.
                        if (!(currentText != null ? currentText : "").equals(providerSearchQuery)) {
                            providerSearchInput.setText(providerSearchQuery);
                        }
                        EditText input = providerSearchInput;
                        CharSequence text = input.getText();
                        // The caret goes to the end so typing continues the current query.
                        input.setSelection(text != null ? text.length() : 0);
                        providerSearchInput.requestFocus();
                        providerSearchInput.post(new FullscreenAction(this, 2));
                        return true;
                    }
                } else {
                    if (focus == SidebarTab.GROUPS) {
                        providerDockFocus = SidebarTab.CHANNELS;
                        selectedChannelIndex = 0;
                        refreshProviderDock(this, 3);
                        loadProviderChannels();
                        return true;
                    }
                    ProviderGroup providerGroup = (ProviderGroup) CollectionsKt.getOrNull((List) providerGroups, selectedGroupIndex);
                    if (providerGroup != null) {
                        String categoryId = providerGroup.categoryId;
                    }
                }
            }
        } else {
            // With the dock closed and the overlay hidden, a Left key-down opens the dock, and
            // Right is consumed with no effect.
            View overlay = overlayContainer;
            boolean overlayShown = overlay != null && overlay.getVisibility() == 0;
            if (!overlayShown && event.getKeyCode() == 21) {
                if (event.getAction() == 0) {
                    setProviderDockVisible(true);
                    return true;
                }
            } else if (overlayShown || event.getKeyCode() != 22) {
                // In replay mode Back, the Enter keys and the D-pad act on key-down; other keys go
                // to super, and key-ups of handled keys are consumed.
                if (replayMode) {
                    int keyCode = event.getKeyCode();
                    if (keyCode != 4 && keyCode != 66 && keyCode != 160) {
                        switch (keyCode) {
                            case 19:
                            case 20:
                            case 21:
                            case 22:
                            case 23:
                                break;
                            default:
                                return super.dispatchKeyEvent(event);
                        }
                    }
                    if (event.getAction() == 0) {
                        int downKey = event.getKeyCode();
                        if (downKey == 4) {
                            onBackPressed();
                            return true;
                        }
                        if (downKey != 66 && downKey != 160) {
                            switch (downKey) {
                                // Up and Down only show the overlay and the controls hint for 1500
                                // ms.
                                case 19:
                                case 20:
                                    {
                                        setReplayOverlayVisible(true);
                                        showReplayFeedback(1500L, getString(R.string.fs_replay_controls));
                                        return true;
                                    }
                                case 21:
                                    setReplayOverlayVisible(true);
                                    // Left and Right show the overlay and seek back or forward 10
                                    // seconds.
                                    seekReplay(-10000L);
                                    return true;
                                case 22:
                                    setReplayOverlayVisible(true);
                                    seekReplay(10000L);
                                    return true;
                                case 23:
                                    break;
                                default:
                                    return true;
                            }
                        }
                        // Enter or Center shows the overlay and toggles play and pause. Without
                        // any player the key is still consumed.
                        setReplayOverlayVisible(true);
                        ExoPlayer player = this.exoPlayer;
                        if (player == null) {
                            player = LivePlaybackController.sharedPlayer;
                            if (player == null) {
                                return true;
                            }
                        }
                        try {
                            // The same rule as updateReplayStatus: the stream counts as playing
                            // when it is playing or set to play.
                            if (!player.isPlaying() && !player.getPlayWhenReady()) {
                                player.play();
                                showReplayFeedback(2200L, getString(R.string.fs_replay_playing));
                            } else {
                                player.pause();
                                showReplayFeedback(2200L, getString(R.string.fs_replay_paused));
                            }
                        } catch (Throwable ignored) {}
                    }
                } else {
                    // In live mode, Left or Right with the history hidden skips this branch, and a
                    // key-down there shows the history first. Everything else is handled here on
                    // key-down.
                    if (historyVisible || event.getKeyCode() != 21 && event.getKeyCode() != 22) {
                        if (event.getAction() == 0) {
                            int keyCode = event.getKeyCode();
                            unhandledKey: {
                                if (keyCode != 4) {
                                    if (keyCode != 66 && keyCode != 160) {
                                        // Media next (87), page up (92), channel up (166) and
                                        // D-pad up zap with false. Media previous (88), page down
                                        // (93), channel down (167) and D-pad down zap with true.
                                        if (keyCode == 87) {
                                            zapChannel(false);
                                            return true;
                                        }
                                        if (keyCode == 88) {
                                            zapChannel(true);
                                            return true;
                                        }
                                        if (keyCode == 92) {
                                            zapChannel(false);
                                            return true;
                                        }
                                        if (keyCode == 93) {
                                            zapChannel(true);
                                            return true;
                                        }
                                        if (keyCode == 166) {
                                            zapChannel(false);
                                            return true;
                                        }
                                        if (keyCode == 167) {
                                            zapChannel(true);
                                            return true;
                                        }
                                        switch (keyCode) {
                                            case 19:
                                                zapChannel(false);
                                                return true;
                                            case 20:
                                                zapChannel(true);
                                                return true;
                                            // With the history shown, Left moves the highlight one
                                            // card left, stopping at 0, and rebuilds the row.
                                            case 21:
                                                {
                                                    boolean visible = historyVisible;
                                                    if (visible) {
                                                        int index = historySelectedIndex - 1;
                                                        historySelectedIndex = index < 0 ? 0 : index;
                                                        if (!visible) {
                                                            return true;
                                                        }
                                                        setHistoryVisible(true);
                                                        return true;
                                                    }
                                                    zapChannel(false);
                                                    return true;
                                                }
                                            // With the history shown, Right moves the highlight
                                            // right, stopping at the last entry of recentChannels,
                                            // whose size is read under channelLock.
                                            case 22:
                                                if (historyVisible) {
                                                    int index = historySelectedIndex + 1;
                                                    int historySize;
                                                    synchronized (LivePlaybackController.channelLock) {
                                                        historySize = LivePlaybackController.recentChannels.size();
                                                    }
                                                    int lastIndex = historySize - 1;
                                                    if (lastIndex < 0) {
                                                        lastIndex = 0;
                                                    }
                                                    historySelectedIndex = index > lastIndex ? lastIndex : index;
                                                    if (!historyVisible) {
                                                        return true;
                                                    }
                                                    setHistoryVisible(true);
                                                    return true;
                                                }
                                                detachPlayerView();
                                                finishRequested = true;
                                                finish();
                                                return true;
                                            case 23:
                                                break;
                                            default:
                                                break unhandledKey;
                                        }
                                    }
                                    // Enter or Center first only shows the history. A second press
                                    // plays the highlighted channel.
                                    if (!historyVisible) {
                                        setHistoryVisible(true);
                                        return true;
                                    }
                                    HistoryItem historyItem = LivePlaybackController.getChannelAt(historySelectedIndex);
                                    if (historyItem == null) {
                                        return true;
                                    }
                                    String url = StringsKt.trim(historyItem.url).toString();
                                    // Only http and https URLs, in any letter case, are played;
                                    // others are logged and ignored.
                                    if (!StringsKt.startsWith(url, "http://", true) && !StringsKt.startsWith(url, "https://", true)) {
                                        Log.w(playerLogTag, "HISTORY_PLAYBACK blocked non-http url=" + historyItem.url);
                                        return true;
                                    }
                                    HistoryPlaybackAction action = LivePlaybackController.historyPlaybackAction;
                                    if (action != null) {
                                        action.play(historyItem.url);
                                    }
                                    ExoPlayer sharedPlayer = LivePlaybackController.sharedPlayer;
                                    ExoPlayer currentPlayer = this.exoPlayer;
                                    // When the local player is no longer the shared one, the
                                    // shared one is adopted and the mismatch is logged.
                                    if (currentPlayer != null && currentPlayer != sharedPlayer && sharedPlayer != null) {
                                        String current = describeObject(currentPlayer);
                                        String live = describeObject(sharedPlayer);
                                        String state = describeState();
                                        LogStringHelper.appendAndWarn(LogStringHelper.concatFive("ZAP_HISTORY_STALE_UPDATE exo=", current,
                                                " live=", live, " "), state, "QSAI_FULLSCREEN");
                                        this.exoPlayer = sharedPlayer;
                                    }
                                    // The shared player is preferred for the attach, with the
                                    // local reference as the fallback.
                                    ExoPlayer targetPlayer = LivePlaybackController.sharedPlayer;
                                    if (targetPlayer == null) {
                                        targetPlayer = this.exoPlayer;
                                    }
                                    if (targetPlayer != null) {
                                        try {
                                            LivePlaybackController.INSTANCE.attachFullscreen(playerView, targetPlayer);
                                        } catch (Throwable ignored) {}
                                    }
                                    // Queues the three surface checks for the new channel after
                                    // the switch.
                                    schedulePlayerRefresh("fullscreen_history_channel_switch");
                                    // The title goes to the shared state and becomes the local
                                    // name and programme text, with no slot time until the EPG for
                                    // the new URL arrives.
                                    LivePlaybackController.setTitle(historyItem.title);
                                    String title = currentChannelName = historyItem.title;
                                    logoUrl = historyItem.logoUrl;
                                    currentNowText = title;
                                    currentNowTimeText = "";
                                    syncNowFromSharedState();
                                    refreshNowViews();
                                    loadLogo();
                                    if (historyVisible) {
                                        setHistoryVisible(true);
                                    }
                                    // The auto-hide timer starts over, so the overlay stays up for
                                    // 3000 ms after the switch.
                                    mainHandler.removeCallbacks(hideOverlayRunnable);
                                    mainHandler.postDelayed(hideOverlayRunnable, 3000L);
                                    return true;
                                }
                                // Back with the history shown only hides it; with the history
                                // hidden, Back goes on to the framework's normal back handling.
                                if (historyVisible) {
                                    setHistoryVisible(false);
                                    return true;
                                }
                            }
                            // Unhandled keys are consumed while the history is shown and passed to
                            // super otherwise.
                            if (historyVisible) {
                                return true;
                            }
                        }
                        return super.dispatchKeyEvent(event);
                    }
                    // Only the key-down shows the history; the matching key-up falls through and
                    // is consumed.
                    if (event.getAction() == 0) {
                        setHistoryVisible(true);
                        return true;
                    }
                }
            }
        }
        return true;
    }

    /**
     * Removes every queued surface check from playerView and empties the list; with no entries it
     * returns at once.
     */
    public final void cancelPendingZapRunnables() {
        ArrayList list = pendingZapRunnables;
        if (list.isEmpty()) {
            return;
        }
        int size = list.size();
        int index = 0;
        while (index < size) {
            Object o = list.get(index);
            index++;
            Runnable runnable = (Runnable) o;
            playerView.removeCallbacks(runnable);
        }
        list.clear();
    }

    /**
     * Resets the query and the key timer, so the next typed character starts a fresh query. The
     * hidden field is only emptied when it has text, which avoids a needless watcher callback.
     */
    public final void clearProviderSearch() {
        providerSearchQuery = "";
        lastSearchKeyMs = 0L;
        EditText editText = providerSearchInput;
        if (editText != null) {
            Editable text = editText.getText();
            CharSequence currentText;
            if (text != null) {
                currentText = text.toString();
            } else {
                currentText = null;
            }
            if ((currentText == null ? "" : currentText).length() > 0) {
                providerSearchInput.setText("");
            }
        }
        updateProviderSearchUi();
    }

    public final void clearChannelTitleDrawables() {
        currentChannelTitle.setCompoundDrawablesRelative(null, null, null, null);
    }

    /**
     * Ends typing. It hides the soft keyboard using the field's window token and takes focus off
     * the field. Focus goes back to GROUPS only when resetFocus is true, and the dock is redrawn
     * without rebinding channels.
     */
    public final void closeProviderSearch(boolean resetFocus) {
        providerSearchActive = false;
        if (providerSearchInput != null) {
            InputMethodManager inputMethodManager = getSystemService(InputMethodManager.class);
            if (inputMethodManager != null) {
                inputMethodManager.hideSoftInputFromWindow(providerSearchInput.getWindowToken(), 0);
            }
            providerSearchInput.clearFocus();
        }
        if (resetFocus) {
            providerDockFocus = SidebarTab.GROUPS;
        }
        refreshProviderDock(this, 3);
    }

    /**
     * Detaches at most once per attach. A throw from the controller is ignored, but the flag is
     * still set, so it is not tried again until onResume sets the flag back.
     */
    public final void detachPlayerView() {
        if (fullscreenDetached) {
            return;
        }
        try {
            LivePlaybackController.INSTANCE.detachFullscreen(playerView);
        } catch (Throwable ignored) {}
        fullscreenDetached = true;
    }

    /**
     * Logs the state, then takes the first case that applies. An open dock is only closed. Replay
     * detaches, sets replayExitRequested and finishes. With returnToMainOnBack it detaches, sets
     * returnToMainRequested and finishes. Otherwise it detaches and finishes without a flag.
     */
    @Override
    public final void onBackPressed() {
        String tag = this.traceTag;
        boolean replay = this.replayMode;
        boolean returnToMain = this.returnToMainOnBack;
        boolean historyShown = historyVisible;
        boolean playerViewBound = playerView.getPlayer() != null;
        String epgUrl = LivePlaybackController.snapshotState().playbackUrl;
        StringBuilder builder = new StringBuilder("FULLSCREEN onBackPressed replayMode=");
        builder.append(replay);
        builder.append(" returnToMainOnBack=");
        builder.append(returnToMain);
        builder.append(" historyVisible=");
        LogUtils.appendBooleans(builder, historyShown, " playerViewBound=", playerViewBound, " epgUrl=");
        LogUtils.appendTwo(builder, epgUrl, tag);
        boolean replayNow = this.replayMode;
        boolean returnNow = this.returnToMainOnBack;
        String state = describeState();
        LogStringHelper.appendAndWarn(new StringBuilder("FS_BACK replayMode=").append(replayNow).append(" returnToMain=")
                .append(returnNow).append(" "), state, "QSAI_FULLSCREEN");
        if (providerDockVisible) {
            setProviderDockVisible(false);
            return;
        }
        if (this.replayMode) {
            Log.w("QSAI_REPLAY", "REPLAY_BACK_DETACH " + describeState());
            detachPlayerView();
            replayExitRequested = true;
            finish();
            return;
        }
        if (this.returnToMainOnBack) {
            detachPlayerView();
            returnToMainRequested = true;
            finish();
            return;
        }
        detachPlayerView();
        Log.w("QSAI_FULLSCREEN", "FS_BACK_AFTER_DETACH " + describeState());
        finish();
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // 128 is FLAG_KEEP_SCREEN_ON; onDestroy clears it.
        getWindow().addFlags(128);
        exoPlayer = LivePlaybackController.sharedPlayer;
        boolean booleanExtra = getIntent().getBooleanExtra("extra_replay_mode", false);
        String stringExtra = getIntent().getStringExtra("extra_url");
        Log.w("QSAI_FULLSCREEN",
                "FS_LIFECYCLE onCreate replayMode=" + booleanExtra + " intentUrl="
                + (stringExtra != null ? StringsKt.trim(stringExtra).toString() : null) + " " + describeState());
        // The channel name comes from extra_title, with a null or blank value falling back to the
        // default "Channel"; it may be replaced further down.
        String titleExtra = getIntent().getStringExtra("extra_title");
        if (titleExtra != null) {
            if (StringsKt.isBlank(titleExtra)) {
                titleExtra = null;
            }
            if (titleExtra == null) {
                titleExtra = currentChannelName;
            }
        } else {
            titleExtra = currentChannelName;
        }
        currentChannelName = titleExtra;
        String urlExtra = getIntent().getStringExtra("extra_url");
        String trimmedUrl;
        if (urlExtra != null) {
            trimmedUrl = StringsKt.trim(urlExtra).toString();
        } else {
            trimmedUrl = null;
        }
        String noTimeText = "";
        // Taking the intent URL as the last one seen means the first sync does not count the same
        // URL as a change and keeps the intent's EPG text.
        lastPlaybackUrl = trimmedUrl == null ? "" : trimmedUrl;
        String logoExtra = getIntent().getStringExtra("extra_logo_url");
        String trimmedLogo = logoExtra != null ? StringsKt.trim(logoExtra).toString() : null;
        if (trimmedLogo != null && StringsKt.isBlank(trimmedLogo)) {
            trimmedLogo = null;
        }
        logoUrl = trimmedLogo;
        replayMode = getIntent().getBooleanExtra("extra_replay_mode", false);
        returnToMainOnBack = getIntent().getBooleanExtra("extra_return_to_main_on_back", false);
        String nowExtra = getIntent().getStringExtra("extra_epg_now");
        String epgNow;
        if (nowExtra != null) {
            epgNow = StringsKt.trim(nowExtra).toString();
        } else {
            epgNow = null;
        }
        if (epgNow == null) {
            epgNow = "";
        }
        String timeExtra = getIntent().getStringExtra("extra_epg_time");
        String epgTime;
        if (timeExtra != null) {
            epgTime = StringsKt.trim(timeExtra).toString();
        } else {
            epgTime = null;
        }
        String epgTimeText = epgTime == null ? "" : epgTime;
        // The programme text comes from extra_epg_now, or the current name when that is blank; the
        // time comes from extra_epg_time.
        currentNowText = StringsKt.isBlank(epgNow) ? currentChannelName : epgNow;
        currentNowTimeText = epgTimeText;
        // The title is resolved in this order: the newest history entry's trimmed title, then the
        // controller's shared name, then the intent or default name.
        HistoryItem channelAt = LivePlaybackController.getChannelAt(0);
        resolveTitle: {
            if (channelAt != null) {
                String latestTitle = channelAt.title;
                if (latestTitle != null) {
                    String trimmedTitle = StringsKt.trim(latestTitle).toString();
                    if (StringsKt.isBlank(trimmedTitle)) {
                        trimmedTitle = null;
                    }
                    if (trimmedTitle != null) {
                        currentChannelName = trimmedTitle;
                        break resolveTitle;
                    }
                }
            }
            String sharedTitle = StringsKt.trim(LivePlaybackController.currentChannelName).toString();
            if (StringsKt.isBlank(sharedTitle)) {
                sharedTitle = null;
            }
            if (sharedTitle != null) {
                currentChannelName = sharedTitle;
            }
        }
        // This sets the programme text again after the title is resolved, so a blank EPG shows the
        // final channel name rather than the earlier one.
        if (StringsKt.isBlank(epgNow) || StringsKt.isBlank(currentNowText) || Objects.equals(currentNowText, "\u2014")) {
            currentNowText = currentChannelName;
        }
        // The built-in controller and buffering spinner are off (0 is SHOW_BUFFERING_NEVER). Keys
        // go through dispatchKeyEvent, and loading is shown by the custom overlay.
        PlayerView playerView = new PlayerView(this, null);
        playerView.setUseController(false);
        playerView.setControllerAutoShow(false);
        playerView.setShowBuffering(0);
        playerView.setFocusable(true);
        playerView.setFocusableInTouchMode(true);
        playerView.requestFocus();
        this.playerView = playerView;
        playerView.addOnAttachStateChangeListener(new ViewAttachListener(0, this));
        // Indeterminate horizontal bar, 220 by 3 dp, that cannot take focus or clicks.
        ProgressBar progressBar = new ProgressBar(this, null, android.R.attr.progressBarStyleHorizontal);
        progressBar.setIndeterminate(true);
        progressBar.setIndeterminateTintList(ColorStateList.valueOf(-11557889));
        progressBar.setProgressBackgroundTintList(ColorStateList.valueOf(525313023));
        progressBar.setLayoutParams(new LinearLayout.LayoutParams(dpToPx(220), dpToPx(3)));
        progressBar.setFocusable(false);
        progressBar.setFocusableInTouchMode(false);
        progressBar.setClickable(false);
        this.loadingBar = progressBar;
        TextView textView = new TextView(this);
        textView.setText(getString(R.string.fs_loading_title));
        textView.setTextColor(-1);
        textView.setTextSize(20.0f);
        textView.setTypeface(textView.getTypeface(), 1);
        textView.setGravity(17);
        textView.setFocusable(false);
        textView.setFocusableInTouchMode(false);
        textView.setClickable(false);
        this.loadingTitleText = textView;
        TextView textView2 = new TextView(this);
        textView2.setText(getString(R.string.fs_loading_hint));
        textView2.setTextColor(-5256983);
        textView2.setTextSize(12.0f);
        textView2.setTypeface(textView2.getTypeface(), 0);
        textView2.setGravity(17);
        textView2.setFocusable(false);
        textView2.setFocusableInTouchMode(false);
        textView2.setClickable(false);
        this.loadingHintText = textView2;
        LinearLayout linearLayout = new LinearLayout(this);
        linearLayout.setOrientation(1);
        linearLayout.setGravity(17);
        GradientDrawable gradientDrawable = new GradientDrawable();
        gradientDrawable.setShape(0);
        gradientDrawable.setCornerRadius(dpToPx(16));
        gradientDrawable.setColor(-435023336);
        gradientDrawable.setStroke(dpToPx(1), 721420287);
        linearLayout.setBackground(gradientDrawable);
        linearLayout.setPadding(dpToPx(24), dpToPx(20), dpToPx(24), dpToPx(20));
        linearLayout.setFocusable(false);
        linearLayout.setFocusableInTouchMode(false);
        linearLayout.setClickable(false);
        linearLayout.addView(this.loadingBar, new LinearLayout.LayoutParams(dpToPx(220), dpToPx(3)));
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(-2, -2);
        layoutParams.topMargin = dpToPx(16);
        linearLayout.addView(this.loadingTitleText, layoutParams);
        LinearLayout.LayoutParams layoutParams2 = new LinearLayout.LayoutParams(-2, -2);
        layoutParams2.topMargin = dpToPx(6);
        linearLayout.addView(this.loadingHintText, layoutParams2);
        this.loadingPanel = linearLayout;
        // The overlay starts GONE at alpha 0; updateLoadingOverlay sets it visible at alpha 1 when
        // it first shows.
        FrameLayout frameLayout = new FrameLayout(this);
        frameLayout.setVisibility(8);
        frameLayout.setAlpha(0.0f);
        frameLayout.setBackgroundColor(-1811939328);
        frameLayout.setFocusable(false);
        frameLayout.setFocusableInTouchMode(false);
        frameLayout.setClickable(false);
        FrameLayout.LayoutParams layoutParams3 = new FrameLayout.LayoutParams(-2, -2);
        layoutParams3.gravity = 17;
        layoutParams3.leftMargin = dpToPx(24);
        layoutParams3.rightMargin = dpToPx(24);
        frameLayout.addView(this.loadingPanel, layoutParams3);
        this.loadingOverlay = frameLayout;
        TextView textView5 = new TextView(this);
        textView5.setText(getString(R.string.fs_dock_empty));
        textView5.setTextColor(-5256983);
        textView5.setTextSize(13.0f);
        textView5.setGravity(17);
        textView5.setPadding(dpToPx(18), dpToPx(18), dpToPx(18), dpToPx(18));
        this.providerDockEmptyText = textView5;
        this.groupsLayoutManager = new LinearLayoutManager(this);
        this.channelsLayoutManager = new LinearLayoutManager(this);
        // The second argument picks the adapter's kind: 1 for the groups list and 0 for the
        // channels list.
        this.groupsAdapter = new ProviderAdapter(this, 1);
        this.channelsAdapter = new ProviderAdapter(this, 0);
        // The lists never take focus. The adapters draw the selection and dispatchKeyEvent moves
        // it. Overscroll 2 is OVER_SCROLL_NEVER, and with no item animator a rebind does not
        // animate.
        RecyclerView recyclerView = new RecyclerView(this, null);
        recyclerView.setLayoutManager(this.groupsLayoutManager);
        recyclerView.setAdapter(this.groupsAdapter);
        recyclerView.setOverScrollMode(2);
        recyclerView.setVerticalScrollBarEnabled(false);
        recyclerView.setItemAnimator(null);
        recyclerView.setHasFixedSize(true);
        recyclerView.setFocusable(false);
        recyclerView.setFocusableInTouchMode(false);
        this.providerDockGroupsList = recyclerView;
        RecyclerView recyclerView2 = new RecyclerView(this, null);
        recyclerView2.setLayoutManager(this.channelsLayoutManager);
        recyclerView2.setAdapter(this.channelsAdapter);
        recyclerView2.setOverScrollMode(2);
        recyclerView2.setVerticalScrollBarEnabled(false);
        recyclerView2.setItemAnimator(null);
        recyclerView2.setHasFixedSize(true);
        recyclerView2.setFocusable(false);
        recyclerView2.setFocusableInTouchMode(false);
        this.providerDockChannelsList = recyclerView2;
        TextView textView6 = new TextView(this);
        textView6.setText(getString(R.string.fs_groups));
        textView6.setTextColor(-1);
        textView6.setTextSize(12.0f);
        textView6.setTypeface(textView6.getTypeface(), 1);
        textView6.setPadding(dpToPx(14), dpToPx(14), dpToPx(14), dpToPx(8));
        TextView textView7 = new TextView(this);
        textView7.setText(getString(R.string.fs_search_hint));
        textView7.setTextColor(-5256983);
        textView7.setTextSize(11.0f);
        textView7.setPadding(dpToPx(14), 0, dpToPx(14), dpToPx(10));
        textView7.setMaxLines(1);
        textView7.setEllipsize(TextUtils.TruncateAt.END);
        textView7.setFocusable(false);
        textView7.setFocusableInTouchMode(false);
        this.providerSearchText = textView7;
        // Invisible one-pixel field that receives keyboard input for the dock search.
        EditText editText = new EditText(this);
        editText.setSingleLine(true);
        // 6 is IME_ACTION_DONE and input type 1 is TYPE_CLASS_TEXT. Text and hint colour 0 are
        // transparent, and autofill mode 2 is IMPORTANT_FOR_AUTOFILL_NO.
        editText.setImeOptions(6);
        editText.setInputType(1);
        editText.setTextColor(0);
        editText.setHintTextColor(0);
        editText.setBackground(null);
        editText.setAlpha(0.0f);
        editText.setFocusable(true);
        editText.setFocusableInTouchMode(true);
        editText.setImportantForAutofill(2);
        editText.addTextChangedListener(new SearchTextWatcher(this));
        editText.setOnEditorActionListener(new SearchActionListener(this));
        this.providerSearchInput = editText;
        TextView textView8 = new TextView(this);
        textView8.setText(getString(R.string.fs_channels));
        textView8.setTextColor(-1);
        textView8.setTextSize(12.0f);
        textView8.setTypeface(textView8.getTypeface(), 1);
        textView8.setPadding(dpToPx(14), dpToPx(14), dpToPx(14), dpToPx(8));
        LinearLayout linearLayout3 = new LinearLayout(this);
        linearLayout3.setOrientation(1);
        linearLayout3.setBackground(buildPanelBackground(true));
        linearLayout3.addView(textView6, new LinearLayout.LayoutParams(-1, -2));
        linearLayout3.addView(this.providerSearchText, new LinearLayout.LayoutParams(-1, -2));
        linearLayout3.addView(this.providerDockGroupsList, new LinearLayout.LayoutParams(-1, 0, 1.0f));
        this.providerDockGroupsPanel = linearLayout3;
        LinearLayout linearLayout4 = new LinearLayout(this);
        linearLayout4.setOrientation(1);
        linearLayout4.setBackground(buildPanelBackground(false));
        linearLayout4.addView(textView8, new LinearLayout.LayoutParams(-1, -2));
        linearLayout4.addView(this.providerDockChannelsList, new LinearLayout.LayoutParams(-1, 0, 1.0f));
        this.providerDockChannelsPanel = linearLayout4;
        // The dock starts GONE at alpha 0 and is shown by setProviderDockVisible(true).
        FrameLayout frameLayout2 = new FrameLayout(this);
        frameLayout2.setVisibility(8);
        frameLayout2.setAlpha(0.0f);
        frameLayout2.setFocusable(false);
        frameLayout2.setFocusableInTouchMode(false);
        frameLayout2.setClickable(false);
        frameLayout2.setBackgroundColor(1375731712);
        LinearLayout linearLayout5 = new LinearLayout(this);
        linearLayout5.setOrientation(0);
        linearLayout5.setGravity(48);
        linearLayout5.setPadding(dpToPx(18), dpToPx(22), dpToPx(18), dpToPx(22));
        // Inside a 640 dp wide strip, groups take 42 % and channels 58 % of the width, with a 12
        // dp gap between them.
        linearLayout5.addView(this.providerDockGroupsPanel, new LinearLayout.LayoutParams(0, -1, 0.42f));
        LinearLayout.LayoutParams layoutParams4 = new LinearLayout.LayoutParams(0, -1, 0.58f);
        layoutParams4.leftMargin = dpToPx(12);
        linearLayout5.addView(this.providerDockChannelsPanel, layoutParams4);
        frameLayout2.addView(linearLayout5, new FrameLayout.LayoutParams(dpToPx(640), -1, 8388611));
        frameLayout2.addView(this.providerDockEmptyText, new FrameLayout.LayoutParams(dpToPx(640), -2, 8388627));
        // The search field is a 1 by 1 dp view at the top-left (8388659 is START | TOP), so it can
        // hold focus without being seen.
        FrameLayout.LayoutParams layoutParams5 = new FrameLayout.LayoutParams(dpToPx(1), dpToPx(1), 8388659);
        layoutParams5.leftMargin = dpToPx(4);
        layoutParams5.topMargin = dpToPx(4);
        frameLayout2.addView(this.providerSearchInput, layoutParams5);
        this.providerDockContainer = frameLayout2;
        TextView textView11 = new TextView(this);
        textView11.setText(currentChannelName);
        textView11.setTextColor(-1);
        textView11.setTextSize(17.0f);
        textView11.setTypeface(textView11.getTypeface(), 1);
        textView11.setMaxLines(1);
        textView11.setEllipsize(TextUtils.TruncateAt.END);
        textView11.setCompoundDrawablePadding(dpToPx(8));
        this.currentChannelTitle = textView11;
        TextView textView12 = new TextView(this);
        textView12.setText(currentNowText);
        textView12.setTextColor(-2692865);
        textView12.setTextSize(13.0f);
        textView12.setTypeface(textView12.getTypeface(), 0);
        textView12.setPadding(0, dpToPx(5), 0, dpToPx(2));
        textView12.setMaxLines(2);
        textView12.setEllipsize(TextUtils.TruncateAt.END);
        this.currentNowTitle = textView12;
        TextView textView13 = new TextView(this);
        // Starts as "NOW " plus the time; updateReplayStatus later sets the text from a resource
        // string.
        textView13.setText(currentNowTimeText.length() > 0 ? LogUtils.concat("NOW ", currentNowTimeText) : noTimeText);
        textView13.setTextColor(-5256983);
        textView13.setTextSize(12.0f);
        textView13.setTypeface(textView13.getTypeface(), 0);
        textView13.setPadding(0, 0, 0, dpToPx(7));
        textView13.setMaxLines(1);
        textView13.setEllipsize(TextUtils.TruncateAt.END);
        textView13.setVisibility(StringsKt.isBlank(currentNowTimeText) ? 8 : 0);
        this.currentNowTime = textView13;
        // A determinate 0 to 100 bar with a layered drawable. Tagging the layers with the
        // background and progress ids lets ProgressBar clip the progress layer horizontally from
        // the start, 1 being ClipDrawable.HORIZONTAL.
        ProgressBar progressBar3 = new ProgressBar(this, null, android.R.attr.progressBarStyleHorizontal);
        progressBar3.setIndeterminate(false);
        progressBar3.setMax(100);
        progressBar3.setProgress(0);
        GradientDrawable gradientDrawable2 = new GradientDrawable();
        gradientDrawable2.setShape(0);
        gradientDrawable2.setCornerRadius(dpToPx(2));
        gradientDrawable2.setColor(-10854554);
        GradientDrawable gradientDrawable3 = new GradientDrawable();
        gradientDrawable3.setShape(0);
        gradientDrawable3.setCornerRadius(dpToPx(2));
        gradientDrawable3.setColor(-1);
        LayerDrawable layerDrawable = new LayerDrawable(new Drawable[]{gradientDrawable2, new ClipDrawable(gradientDrawable3, 8388611, 1)});
        layerDrawable.setId(0, android.R.id.background);
        layerDrawable.setId(1, android.R.id.progress);
        progressBar3.setProgressDrawable(layerDrawable);
        this.currentNowProgress = progressBar3;
        TextView textView14 = new TextView(this);
        textView14.setTextColor(-2692865);
        textView14.setTextSize(12.0f);
        textView14.setTypeface(textView14.getTypeface(), 1);
        textView14.setPadding(0, dpToPx(10), 0, 0);
        textView14.setMaxLines(2);
        textView14.setEllipsize(TextUtils.TruncateAt.END);
        textView14.setVisibility(8);
        this.replayFeedbackText = textView14;
        TextView textView15 = new TextView(this);
        textView15.setText(getString(R.string.fs_status_waiting));
        textView15.setTextColor(-1);
        textView15.setTextSize(13.0f);
        textView15.setTypeface(textView15.getTypeface(), 1);
        textView15.setGravity(8388613);
        textView15.setMaxLines(1);
        textView15.setEllipsize(TextUtils.TruncateAt.END);
        this.streamStatusText = textView15;
        TextView textView16 = new TextView(this);
        textView16.setText(getString(R.string.fs_info_unknown));
        textView16.setTextColor(-5256983);
        textView16.setTextSize(12.0f);
        textView16.setTypeface(textView16.getTypeface(), 0);
        textView16.setGravity(8388613);
        textView16.setPadding(0, dpToPx(6), 0, 0);
        textView16.setMaxLines(2);
        textView16.setEllipsize(TextUtils.TruncateAt.END);
        this.streamInfoText = textView16;
        TextView textView17 = new TextView(this);
        textView17.setText(getString(R.string.fs_speed_unknown));
        textView17.setTextColor(-5256983);
        textView17.setTextSize(12.0f);
        textView17.setTypeface(textView17.getTypeface(), 0);
        textView17.setGravity(8388613);
        textView17.setPadding(0, dpToPx(3), 0, 0);
        textView17.setMaxLines(1);
        textView17.setEllipsize(TextUtils.TruncateAt.END);
        this.streamSpeedText = textView17;
        View view = new View(this);
        view.setBackgroundColor(872415231);
        view.setLayoutParams(new LinearLayout.LayoutParams(-1, dpToPx(1)));
        this.separatorLine = view;
        TextView textView18 = new TextView(this);
        textView18.setText(getString(R.string.fs_history_title));
        textView18.setTextColor(-2697514);
        textView18.setTextSize(12.0f);
        textView18.setPadding(dpToPx(18), dpToPx(8), dpToPx(18), dpToPx(6));
        textView18.setTypeface(textView18.getTypeface(), 0);
        this.historySectionTitle = textView18;
        LinearLayout linearLayout8 = new LinearLayout(this);
        linearLayout8.setOrientation(0);
        linearLayout8.setPadding(dpToPx(12), dpToPx(0), dpToPx(12), dpToPx(10));
        this.historyBar = linearLayout8;
        HorizontalScrollView horizontalScrollView = new HorizontalScrollView(this);
        horizontalScrollView.setHorizontalScrollBarEnabled(false);
        horizontalScrollView.setOverScrollMode(2);
        horizontalScrollView.setFillViewport(true);
        horizontalScrollView.addView(this.historyBar, new FrameLayout.LayoutParams(-2, -2));
        this.historyScroll = horizontalScrollView;
        LinearLayout linearLayout10 = new LinearLayout(this);
        linearLayout10.setOrientation(1);
        linearLayout10.setVisibility(0);
        linearLayout10.setAlpha(1.0f);
        GradientDrawable gradientDrawable4 = new GradientDrawable();
        gradientDrawable4.setShape(0);
        gradientDrawable4.setCornerRadius(dpToPx(16));
        gradientDrawable4.setColor(-1005645546);
        gradientDrawable4.setStroke(dpToPx(1), 721420287);
        linearLayout10.setBackground(gradientDrawable4);
        LinearLayout linearLayout11 = new LinearLayout(this);
        linearLayout11.setOrientation(1);
        LinearLayout linearLayout12 = new LinearLayout(this);
        linearLayout12.setOrientation(0);
        linearLayout12.setGravity(16);
        TextView textView19 = new TextView(this);
        textView19.setText(getString(R.string.fs_live_badge));
        textView19.setTextColor(-6559824);
        textView19.setTextSize(11.0f);
        textView19.setTypeface(textView19.getTypeface(), 1);
        textView19.setGravity(17);
        textView19.setPadding(dpToPx(8), dpToPx(2), dpToPx(8), dpToPx(2));
        GradientDrawable gradientDrawable5 = new GradientDrawable();
        gradientDrawable5.setShape(0);
        gradientDrawable5.setCornerRadius(dpToPx(8));
        gradientDrawable5.setColor(607705194);
        gradientDrawable5.setStroke(dpToPx(1), 1715001450);
        textView19.setBackground(gradientDrawable5);
        this.modeBadge = textView19;
        linearLayout12.addView(this.currentChannelTitle, new LinearLayout.LayoutParams(0, -2, 1.0f));
        LinearLayout.LayoutParams layoutParams6 = new LinearLayout.LayoutParams(-2, -2);
        layoutParams6.leftMargin = dpToPx(10);
        linearLayout12.addView(this.modeBadge, layoutParams6);
        linearLayout11.addView(linearLayout12, new LinearLayout.LayoutParams(-1, -2));
        linearLayout11.addView(this.currentNowTitle, new LinearLayout.LayoutParams(-1, -2));
        linearLayout11.addView(this.currentNowTime, new LinearLayout.LayoutParams(-1, -2));
        linearLayout11.addView(this.currentNowProgress, new LinearLayout.LayoutParams(-1, dpToPx(3)));
        linearLayout11.addView(this.replayFeedbackText, new LinearLayout.LayoutParams(-1, -2));
        LinearLayout linearLayout13 = new LinearLayout(this);
        linearLayout13.setOrientation(1);
        linearLayout13.setGravity(8388613);
        linearLayout13.addView(this.streamStatusText, new LinearLayout.LayoutParams(-1, -2));
        linearLayout13.addView(this.streamInfoText, new LinearLayout.LayoutParams(-1, -2));
        linearLayout13.addView(this.streamSpeedText, new LinearLayout.LayoutParams(-1, -2));
        LinearLayout linearLayout14 = new LinearLayout(this);
        linearLayout14.setOrientation(0);
        linearLayout14.setGravity(16);
        linearLayout14.setPadding(dpToPx(18), dpToPx(14), dpToPx(18), dpToPx(12));
        linearLayout10.addView(linearLayout14, new LinearLayout.LayoutParams(-1, -2));
        linearLayout14.addView(linearLayout11, new LinearLayout.LayoutParams(0, -2, 1.0f));
        LinearLayout.LayoutParams layoutParams7 = new LinearLayout.LayoutParams(dpToPx(300), -2);
        layoutParams7.leftMargin = dpToPx(18);
        linearLayout14.addView(linearLayout13, layoutParams7);
        linearLayout10.addView(this.separatorLine);
        linearLayout10.addView(this.historySectionTitle, new LinearLayout.LayoutParams(-1, -2));
        linearLayout10.addView(this.historyScroll, new LinearLayout.LayoutParams(-1, -2));
        this.overlayContainer = linearLayout10;
        // Children draw in the order they are added: player, loading overlay, dock, then the info
        // overlay pinned to the bottom (gravity 80), which draws on top.
        FrameLayout frameLayout3 = new FrameLayout(this);
        frameLayout3.addView(this.playerView, new FrameLayout.LayoutParams(-1, -1));
        frameLayout3.addView(this.loadingOverlay, new FrameLayout.LayoutParams(-1, -1));
        frameLayout3.addView(this.providerDockContainer, new FrameLayout.LayoutParams(-1, -1));
        FrameLayout.LayoutParams layoutParams8 = new FrameLayout.LayoutParams(-1, -2);
        layoutParams8.gravity = 80;
        layoutParams8.leftMargin = dpToPx(18);
        layoutParams8.rightMargin = dpToPx(18);
        layoutParams8.bottomMargin = dpToPx(8);
        frameLayout3.addView(this.overlayContainer, layoutParams8);
        setContentView(frameLayout3);
        // The listener is registered only after the views exist; onDestroy removes it only while
        // it is still the registered one.
        LivePlaybackController.epgTimeListener = this.playerListener;
        TextView textView29 = this.modeBadge;
        if (textView29 != null) {
            // Replay shows its own badge and hides the history section; live shows the live badge
            // and hides the replay feedback line.
            if (this.replayMode) {
                textView29.setText(getString(R.string.fs_replay_badge));
                this.modeBadge.setTextColor(-9844);
                GradientDrawable gradientDrawable6 = new GradientDrawable();
                gradientDrawable6.setShape(0);
                gradientDrawable6.setCornerRadius(dpToPx(8));
                gradientDrawable6.setColor(619884078);
                gradientDrawable6.setStroke(dpToPx(1), 1727180334);
                this.modeBadge.setBackground(gradientDrawable6);
                this.historySectionTitle.setVisibility(8);
                this.historyScroll.setVisibility(8);
                this.separatorLine.setVisibility(8);
            } else {
                textView29.setText(getString(R.string.fs_live_badge));
                this.modeBadge.setTextColor(-6559824);
                GradientDrawable gradientDrawable7 = new GradientDrawable();
                gradientDrawable7.setShape(0);
                gradientDrawable7.setCornerRadius(dpToPx(8));
                gradientDrawable7.setColor(607705194);
                gradientDrawable7.setStroke(dpToPx(1), 1715001450);
                this.modeBadge.setBackground(gradientDrawable7);
                this.historySectionTitle.setVisibility(0);
                this.historyScroll.setVisibility(0);
                this.separatorLine.setVisibility(0);
                this.replayFeedbackText.setVisibility(8);
            }
        }
        // First draw. setHistoryVisible(true) shows the live overlay, or the replay overlay in
        // replay mode, before the initial runnable is posted.
        refreshNowViews();
        loadLogo();
        setHistoryVisible(true);
        mainHandler.post(initialStateRunnable);
    }

    /**
     * Removes the queued runnables, clears the dock flag, cancels the channel load and unregisters
     * the listener. It then hides the loading overlay with force and detaches the player view
     * before clearing keep-screen-on.
     */
    @Override
    public final void onDestroy() {
        boolean replay = this.replayMode;
        boolean detached = this.fullscreenDetached;
        String state = describeState();
        LogStringHelper.appendAndWarn(new StringBuilder("FS_LIFECYCLE onDestroy replayMode=").append(replay)
                .append(" fullscreenDetached=").append(detached).append(" "), state, "QSAI_FULLSCREEN");
        // These removals keep queued runnables from running on this instance after it is
        // destroyed.
        mainHandler.removeCallbacks(hideOverlayRunnable);
        mainHandler.removeCallbacks(hideReplayOverlayRunnable);
        mainHandler.removeCallbacks(initialStateRunnable);
        listingPanelVisible = false;
        mainHandler.removeCallbacks(statsRefreshRunnable);
        Job job = channelLoadJob;
        if (job != null) {
            job.cancel(null);
        }
        // The reference check leaves in place a listener that some other owner registered later.
        if (LivePlaybackController.epgTimeListener == this.playerListener) {
            LivePlaybackController.epgTimeListener = null;
        }
        updateLoadingOverlay(true);
        detachPlayerView();
        Log.w("QSAI_FULLSCREEN", "FS_LIFECYCLE onDestroy_done " + describeState());
        getWindow().clearFlags(128);
        super.onDestroy();
    }

    /**
     * Stops the stats and now-playing runnables and the pending surface checks, then hides the
     * loading overlay with force. resumed is cleared first so nothing called during this shows it
     * again.
     */
    @Override
    public final void onPause() {
        resumed = false;
        mainHandler.removeCallbacks(statsRefreshRunnable);
        mainHandler.removeCallbacks(nowPlayingRefreshRunnable);
        cancelPendingZapRunnables();
        updateLoadingOverlay(true);
        String tag = playerLogTag;
        boolean playerExists = exoPlayer != null;
        boolean playerViewBound = playerView.getPlayer() != null;
        String epgUrl = LivePlaybackController.snapshotState().playbackUrl;
        LogUtils.appendTwo(new StringBuilder("FULLSCREEN onPause playerExists=").append(playerExists).append(" playerViewBound=")
                .append(playerViewBound).append(" epgUrl="), epgUrl, tag);
        boolean replay = this.replayMode;
        boolean detached = this.fullscreenDetached;
        String state = describeState();
        LogStringHelper.appendAndWarn(new StringBuilder("FS_LIFECYCLE onPause replayMode=").append(replay)
                .append(" fullscreenDetached=").append(detached).append(" "), state, "QSAI_FULLSCREEN");
        super.onPause();
    }

    /**
     * Takes the shared player, or keeps the local one when there is none, and attaches it to the
     * view. Playback is started only when this screen did not already own it. Two follow-up
     * actions are posted at 140 and 420 ms, the overlays are redrawn, and the refresh runnables
     * start.
     */
    @Override
    public final void onResume() {
        super.onResume();
        resumed = true;
        ExoPlayer player = LivePlaybackController.sharedPlayer;
        if (player == null) {
            player = this.exoPlayer;
        }
        this.exoPlayer = player;
        String tag = playerLogTag;
        boolean playerExists = player != null;
        boolean playerViewBound = playerView.getPlayer() != null;
        String epgUrl = LivePlaybackController.snapshotState().playbackUrl;
        String title = LivePlaybackController.currentChannelName;
        LogStringHelper.appendAndDebug(new StringBuilder("FULLSCREEN onResume playerExists=").append(playerExists)
                .append(" playerViewBound=").append(playerViewBound).append(" epgUrl="), epgUrl, " title=", title, tag);
        Log.w("QSAI_FULLSCREEN", "FS_LIFECYCLE onResume replayMode=" + this.replayMode + " " + describeState());
        if (player != null) {
            String url = LivePlaybackController.currentPlaybackUrl;
            boolean alreadyAttached = LivePlaybackController.INSTANCE.isFullscreenOwning(player, url);
            String state = describeState();
            LogStringHelper.appendAndWarn(new StringBuilder("FS_ATTACH_START alreadyAttached=").append(alreadyAttached)
                    .append(" url=").append(url).append(" "), state, "QSAI_FULLSCREEN");
            LivePlaybackController.INSTANCE.attachFullscreen(playerView, player);
            Log.w("QSAI_FULLSCREEN", "FS_ATTACH_DONE viewBound=" + (playerView.getPlayer() == player) + " " + describeState());
            // A player that was already fullscreen-owned for this URL keeps its play or pause
            // state; only a new attach sets playWhenReady and calls play().
            if (!alreadyAttached) {
                try {
                    if (!player.getPlayWhenReady()) {
                        player.setPlayWhenReady(true);
                    }
                } catch (Throwable ignored) {}
                try {
                    if (!player.isPlaying()) {
                        player.play();
                    }
                } catch (Throwable ignored) {}
            }
            playerView.postDelayed(new FullscreenAction(this, 7), 140L);
            playerView.postDelayed(new FullscreenAction(this, 8), 420L);
        }
        this.fullscreenDetached = false;
        updateChannelTitle();
        syncNowFromSharedState();
        refreshNowViews();
        loadLogo();
        setHistoryVisible(true);
        updateLoadingOverlay(false);
        // Each runnable is removed before it is posted, so at most one copy of each is queued.
        mainHandler.removeCallbacks(statsRefreshRunnable);
        mainHandler.post(statsRefreshRunnable);
        mainHandler.removeCallbacks(nowPlayingRefreshRunnable);
        mainHandler.post(nowPlayingRefreshRunnable);
    }

    /**
     * For a non-blank section id, it stores in the private preferences (mode 0) that the last
     * section was live TV, and whether fullscreen was active. That flag is true only when the
     * screen is stopping without finishing and not in replay. apply() writes asynchronously.
     */
    @Override
    public final void onStop() {
        Log.w("QSAI_FULLSCREEN", "FS_LIFECYCLE onStop replayMode=" + this.replayMode + " fullscreenDetached="
                + this.fullscreenDetached + " " + describeState());
        boolean wasActive = !isFinishing() && !this.replayMode;
        String sectionId = AppConfig.sectionId();
        if (!StringsKt.isBlank(sectionId)) {
            getSharedPreferences("qsai_live_tv_state", 0).edit().putString("last_section|".concat(sectionId), "LIVETV")
                    .putBoolean("fullscreen_was_active|".concat(sectionId), wasActive).apply();
        }
        super.onStop();
    }

    /**
     * Only logs the window focus change with the player view's attach state, size and bound
     * player.
     */
    @Override
    public final void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        int sessionId = LivePlaybackController.sessionId;
        boolean attachedToWindow = playerView.isAttachedToWindow();
        int visibility = playerView.getVisibility();
        int width = playerView.getWidth();
        int height = playerView.getHeight();
        boolean bound = playerView.getPlayer() != null;
        String boundPlayer = describeObject(playerView.getPlayer());
        String state = describeState();
        StringBuilder builder = new StringBuilder("FS_WINDOW_FOCUS hasFocus=");
        builder.append(hasFocus);
        builder.append(" session=");
        builder.append(sessionId);
        builder.append(" attached=");
        builder.append(attachedToWindow);
        builder.append(" vis=");
        builder.append(visibility);
        builder.append(" size=");
        builder.append(width).append("x").append(height).append(" bound=");
        LogStringHelper.appendAndWarn(builder.append(bound).append(" player=").append(boundPlayer).append(" "), state,
                "QSAI_FULLSCREEN");
    }

    /**
     * The product is truncated. Example: 12 dp at density 2.0 gives 24 px, at 1.5 gives 18 px, and
     * 1 dp at 0.75 gives 0.
     */
    public final int dpToPx(int dp) {
        return (int) (dp * getResources().getDisplayMetrics().density);
    }

    /**
     * Builds a one-line log summary of the local and shared players, binding, fullscreen flag,
     * URL, thread and uptime. The try around playerView matters because onCreate logs this before
     * the view exists, and the failed read then reports viewBound=false.
     */
    public final String describeState() {
        String exo = describeObject(exoPlayer);
        String shared = describeObject(LivePlaybackController.sharedPlayer);
        boolean viewBound = false;
        try {
            if (playerView.getPlayer() != null) {
                viewBound = true;
            }
        } catch (Throwable ignored) {}
        boolean fullscreenActive = LivePlaybackController.fullscreenActive;
        String url = LivePlaybackController.currentPlaybackUrl;
        String name = Thread.currentThread().getName();
        long uptimeMillis = SystemClock.uptimeMillis();
        StringBuilder builder = LogStringHelper.concatFive("exo=", exo, " sharedPlayer=", shared, " viewBound=");
        LogUtils.appendBooleans(builder, viewBound, " fullscreenActive=", fullscreenActive, " url=");
        LogUtils.appendFive(builder, url, " thread=", name, " uptime=");
        return builder.append(uptimeMillis).toString();
    }

    /**
     * A blank query does nothing. Otherwise the first group whose title starts with the query
     * wins, ignoring case, and failing that the first whose title contains it. Example: with
     * "News" and "World News", "wor" picks index 1, while "ews" has no prefix match and picks
     * index 0 by contains. A match selects that group, resets the channel index and loads its
     * channels.
     */
    public final void selectChannelBySearch() {
        String query = StringsKt.trim(providerSearchQuery).toString();
        if (query.length() != 0) {
            // Prefer a group whose title starts with the query, then one that contains it.
            Iterator iterator = ((List) providerGroups).iterator();
            int index = 0;
            int match = -1;
            while (true) {
                if (!iterator.hasNext()) {
                    index = -1;
                    break;
                }
                if (StringsKt.startsWith(((ProviderGroup) iterator.next()).title, query, true)) {
                    break;
                }
                index++;
            }
            // When the prefix pass finds a group, the contains pass is skipped; when neither finds
            // one, match stays -1.
            containsSearch: {
                if (index < 0) {
                    Iterator iterator2 = ((List) providerGroups).iterator();
                    index = 0;
                    while (true) {
                        if (!iterator2.hasNext()) {
                            break containsSearch;
                        }
                        if (StringsKt.contains(((ProviderGroup) iterator2.next()).title, query, true)) {
                            break;
                        }
                        index++;
                    }
                }
                match = index;
            }
            if (match < 0) {
                return;
            }
            selectedGroupIndex = match;
            selectedChannelIndex = 0;
            // Focus moves to GROUPS only for quick-search keys; while typing in the field, SEARCH
            // keeps focus and the groups list is scrolled to the match.
            if (!providerSearchActive) {
                providerDockFocus = SidebarTab.GROUPS;
            }
            refreshProviderDock(this, 3);
            if (providerSearchActive) {
                RecyclerView recyclerView = providerDockGroupsList;
                LinearLayoutManager linearLayoutManager = groupsLayoutManager;
                if (match >= 0) {
                    recyclerView.post(new ScrollToPositionRunnable(match, 2, linearLayoutManager, recyclerView));
                }
            }
            loadProviderChannels();
        }
    }

    /**
     * Fills the channels column for the selected group. No group gives an empty list. A cache miss
     * records the pending category and shows the loading text. A hit binds the cached list and
     * clamps the channel index. Nothing happens once the app section has changed.
     */
    public final void loadProviderChannels() {
        String sectionId = AppConfig.sectionId();
        String ownSection = currentSectionId;
        if (Objects.equals(ownSection, sectionId)) {
            ProviderGroup providerGroup = (ProviderGroup) CollectionsKt.getOrNull((List) providerGroups, selectedGroupIndex);
            List empty = CollectionsKt.emptyList();
            int firstPage = 1;
            if (providerGroup == null) {
                pendingCategoryId = null;
                providerChannels = empty;
                refreshProviderDock(this, 1);
                return;
            }
            String categoryId = providerGroup.categoryId;
            List cached = (List) channelsByGroup.get(categoryId);
            if (cached == null) {
                pendingCategoryId = categoryId;
                providerChannels = empty;
                this.selectedChannelIndex = 0;
                providerDockEmptyText.setText(getString(R.string.fs_loading_group, providerGroup.title));
                refreshProviderDock(this, 1);
                return;
            }
            if (Objects.equals(ownSection, AppConfig.sectionId())) {
                pendingCategoryId = null;
                providerChannels = cached;
                int channelIndex = this.selectedChannelIndex;
                int lastIndex = CollectionsKt.getLastIndex(cached);
                // Example: index 15 with 10 cached channels becomes 9; an empty list gives 0.
                this.selectedChannelIndex = RangesKt.coerceIn(channelIndex, 0, lastIndex < 0 ? 0 : lastIndex);
                refreshProviderDock(this, 1);
            }
        }
    }

    /**
     * Background for a dock panel; the active one gets the same outline colour as a selected,
     * focused row.
     */
    public final GradientDrawable buildPanelBackground(boolean active) {
        GradientDrawable gradientDrawable = new GradientDrawable();
        gradientDrawable.setShape(0);
        gradientDrawable.setCornerRadius(dpToPx(18));
        gradientDrawable.setColor(active ? -434560464 : -653125598);
        gradientDrawable.setStroke(dpToPx(1), active ? -11557889 : 721420287);
        return gradientDrawable;
    }

    /**
     * Changes channel through the controller's primary or secondary action, depending on
     * direction. It then adopts the shared player if it changed, attaches and plays it, queues the
     * surface checks, and posts a follow-up action after 220 ms.
     */
    public final void zapChannel(boolean down) {
        long uptimeMillis = SystemClock.uptimeMillis();
        // Ignore key repeats that arrive faster than 180 ms.
        if (uptimeMillis - lastZapMs < 180L) {
            return;
        }
        lastZapMs = uptimeMillis;
        if (down) {
            // down calls secondaryScreenAction and up calls primaryScreenAction; a null action is
            // skipped, and the player steps below still run.
            Function0 downAction = LivePlaybackController.secondaryScreenAction;
            if (downAction != null) {
                downAction.invoke();
            }
        } else {
            Function0 upAction = LivePlaybackController.primaryScreenAction;
            if (upAction != null) {
                upAction.invoke();
            }
        }
        ExoPlayer sharedPlayer = LivePlaybackController.sharedPlayer;
        ExoPlayer currentPlayer = this.exoPlayer;
        // Same adoption as the history path: a stale local player is logged and replaced by the
        // shared one.
        if (currentPlayer != null && currentPlayer != sharedPlayer && sharedPlayer != null) {
            String current = describeObject(currentPlayer);
            String live = describeObject(sharedPlayer);
            String state = describeState();
            LogStringHelper.appendAndWarn(LogStringHelper.concatFive("ZAP_STALE_UPDATE exo=", current, " live=", live, " "),
                    state, "QSAI_FULLSCREEN");
            this.exoPlayer = sharedPlayer;
        }
        ExoPlayer targetPlayer = LivePlaybackController.sharedPlayer;
        if (targetPlayer == null) {
            targetPlayer = this.exoPlayer;
        }
        if (targetPlayer != null) {
            try {
                LivePlaybackController.INSTANCE.attachFullscreen(playerView, targetPlayer);
            } catch (Throwable ignored) {}
            // Each player call has its own try, so a failed attach does not stop the play calls.
            try {
                targetPlayer.setPlayWhenReady(true);
            } catch (Throwable ignored) {}
            try {
                targetPlayer.play();
            } catch (Throwable ignored) {}
        }
        schedulePlayerRefresh("fullscreen_zap_channel_switch");
        mainHandler.postDelayed(new FullscreenAction(this, 1), 220L);
    }

    /**
     * Redraws the dock from its fields. With no groups, the empty text shows and both panels
     * become INVISIBLE (4), which keeps their layout. The groups panel is drawn active for GROUPS
     * or SEARCH focus. The channel index is clamped, each list is rebound only when asked, and the
     * focused list is scrolled to its selection.
     */
    public final void updateProviderDock(boolean refreshGroups, boolean refreshChannels) {
        if (providerDockContainer != null) {
            boolean empty = ((Collection) providerGroups).isEmpty();
            providerDockEmptyText.setVisibility(!empty ? 8 : 0);
            providerDockGroupsPanel.setVisibility(!empty ? 0 : 4);
            providerDockChannelsPanel.setVisibility(!empty ? 0 : 4);
            SidebarTab focus = providerDockFocus;
            providerDockGroupsPanel.setBackground(buildPanelBackground(focus == SidebarTab.GROUPS || focus == SidebarTab.SEARCH));
            providerDockChannelsPanel.setBackground(buildPanelBackground(providerDockFocus == SidebarTab.CHANNELS));
            updateProviderSearchUi();
            int channelIndex = this.selectedChannelIndex;
            int lastIndex = CollectionsKt.getLastIndex(providerChannels);
            // Example: index 15 with 10 channels becomes 9; an empty list gives 0, because the
            // upper bound is raised from -1.
            this.selectedChannelIndex = RangesKt.coerceIn(channelIndex, 0, lastIndex < 0 ? 0 : lastIndex);
            if (refreshGroups) {
                groupsAdapter.items = (List) providerGroups;
                groupsAdapter.notifyDataSetChanged();
            }
            groupsAdapter.setSelection(this.selectedGroupIndex, this.providerDockFocus == SidebarTab.GROUPS);
            if (refreshChannels) {
                channelsAdapter.items = providerChannels;
                channelsAdapter.notifyDataSetChanged();
            }
            channelsAdapter.setSelection(this.selectedChannelIndex, this.providerDockFocus == SidebarTab.CHANNELS);
            SidebarTab currentFocus = this.providerDockFocus;
            // With SEARCH focus no list is scrolled; otherwise the focused list's selection is
            // brought into view by a posted scroll.
            if (currentFocus != SidebarTab.SEARCH) {
                int position;
                if (currentFocus == SidebarTab.GROUPS) {
                    position = this.selectedGroupIndex;
                } else {
                    position = this.selectedChannelIndex;
                }
                RecyclerView list;
                if (currentFocus == SidebarTab.GROUPS) {
                    list = providerDockGroupsList;
                } else {
                    list = providerDockChannelsList;
                }
                LinearLayoutManager manager;
                if (currentFocus == SidebarTab.GROUPS) {
                    manager = groupsLayoutManager;
                } else {
                    manager = channelsLayoutManager;
                }
                if (position >= 0) {
                    list.post(new ScrollToPositionRunnable(position, 2, manager, list));
                }
            }
        }
    }

    // Re-checks the video surface a few times after a channel switch.
    /** After a zap: adopts the shared player, which now plays the new channel. */
    public final void restorePlayerState() {
        // A null shared player leaves the current reference in place.
        ExoPlayer shared = LivePlaybackController.sharedPlayer;
        if (shared != null) {
            this.exoPlayer = shared;
        }
    }

    /** Full screen: hides the system bars; they come back for a moment on a swipe. */
    public final void applyImmersiveMode() {
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
                | View.SYSTEM_UI_FLAG_FULLSCREEN | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                | View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION);
    }

    /** Brings title, programme text and progress in line with the channel now playing. */
    public final void refreshOverlays() {
        updateChannelTitle();
        syncNowFromSharedState();
        refreshNowViews();
        updateProgressBar();
    }

    /** Shows the info and history overlay, or hides it (the auto-hide runnable). */
    public final void updatePlaybackUi(boolean visible) {
        setHistoryVisible(visible);
    }

    /** A surface check has run: the loading overlay follows the new render state. */
    public final void finishSurfaceVerify() {
        updateLoadingOverlay(false);
    }

    /**
     * Cancels the previous set of checks, so fast zaps do not pile them up. It then posts three
     * SurfaceVerifyTask runnables on playerView at 180, 520 and 1100 ms and tracks them in
     * pendingZapRunnables.
     */
    public final void schedulePlayerRefresh(String reason) {
        cancelPendingZapRunnables();
        long[] delays = {180L, 520L, 1100L};
        int index = 0;
        while (index < 3) {
            long delay = delays[index];
            // The holder is filled after the task is built, so the task can reach its own instance
            // through it.
            Ref.ObjectRef taskHolder = new Ref.ObjectRef();
            SurfaceVerifyTask surfaceVerifyTask = new SurfaceVerifyTask(this, taskHolder, reason, delay);
            taskHolder.element = surfaceVerifyTask;
            pendingZapRunnables.add(surfaceVerifyTask);
            playerView.postDelayed((Runnable) taskHolder.element, delay);
            index++;
        }
    }
}
