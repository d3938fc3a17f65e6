/*
 * Handles remote-control key events for the live TV screen: it receives a wrapped KeyEvent and
 * returns whether the key was consumed. Key-down presses and allowed held repeats go to
 * LiveTvUtils.dispatchDirectionKey along with the screen's shared state. Key-up events are
 * resolved here, first by re-syncing the selection with updateSelection and then by branching on
 * the overlay in screenMode or, with no overlay, on the tab in activePanel. A confirm release can
 * start a replay of the selected guide event, play a channel, open the fullscreen player, switch
 * tabs or open the guide. Long presses rely on pressPending, pressHandled and lastPressTime,
 * shared with the dispatcher, and the channel-list handlers keep a double-confirm window in
 * lastChannelIndex and lastOpenTime.
 */
package app.channels;

import androidx.compose.runtime.MutableIntState;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.State;
import app.collections.CollectionUtils;
import app.collections.ListUtils;
import app.collections.MapUtils;
import app.epg.AppHelpersKt;
import app.epg.model.EpgEvent;
import app.errors.MatchFailure;
import app.iptv.ui.KeyEventWrapper;
import app.catalog2.LogStringHelper;
import app.sets.SetUtils;
import app.tasks.TaskHandle;
import app.tasks.TaskScope;
import app.text.LogUtils;
import kotlin.Pair;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.ranges.RangesKt;
import kotlin.text.StringsKt;

import android.content.Context;
import android.os.SystemClock;
import android.util.Log;
import android.view.KeyEvent;

import java.time.LocalDate;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Every field is a constructor argument stored unchanged, so the instance keeps no state of its
 * own; each effect of a key goes through the MutableState and MutableIntState holders it shares
 * with the screen and with LiveTvUtils.
 */
public final class LiveTvKeyHandler implements Function1 {
    /**
     * When true, invoke reports every key as consumed before looking at it, so no navigation,
     * playback or state change happens at all.
     */
    public final boolean bypassKeys;
    /**
     * Holds the open OverlayPanel; NONE means no overlay, and key-up handling branches on it
     * before anything else.
     */
    public final MutableState screenMode;
    public final List replayEvents;
    public final List epgDays;
    public final List favoriteChannels;
    public final List groupChannels;
    public final List categoryList;
    public final List menuEntries;
    public final List pageItems;
    public final List recentChannels;
    public final boolean rememberChannel;
    public final boolean liveMode;
    /**
     * Holds the current BrowseTab; its ordinal picks the confirm handler when no overlay is open.
     */
    public final MutableState activePanel;
    public final MutableIntState selectedRow;
    public final MutableIntState selectedColumn;
    public final List allEvents;
    public final MutableIntState groupIndex;
    public final MutableIntState focusIndex;
    /**
     * Holds the List of Channel used by the channel-list tab; it is read fresh at each use, so
     * clamping always uses its current size.
     */
    public final MutableState visibleChannels;
    /**
     * Selected index into visibleChannels; the confirm handlers clamp it before reading and cap it
     * again after a long press.
     */
    public final MutableIntState programIndex;
    public final MutableIntState eventIndex;
    /**
     * Logged as dayIndex when a replay is clicked, and reset to 0 when the replay overlay opens
     * from the menu.
     */
    public final MutableIntState sectionIndex;
    /**
     * In the replay overlay this selects the entry of replayEvents to replay; opening the guide
     * from the menu sets it to replayDayOffset.
     */
    public final MutableIntState rowIndex;
    public final MutableIntState cellIndex;
    public final MutableState searchFilter;
    public final MutableIntState pageIndex;
    public final MutableIntState scrollIndex;
    public final MutableIntState pageStart;
    /**
     * Read by the focus-area tab, where 0 changes what a confirm does; the search menu entry
     * resets it to 0.
     */
    public final MutableIntState scrollPosition;
    /**
     * Index into favoriteChannels of the channel a confirm plays in the focus-area tab.
     */
    public final MutableIntState lastPosition;
    public final boolean autoPlay;
    public final String fallbackChannelName;
    public final boolean showInfo;
    public final String defaultSource;
    public final MutableState channelInfoState;
    public final MutableState navigationState;
    public final MutableState queueState;
    /**
     * Index into epgDays, set here when the guide is opened from the menu.
     */
    public final MutableIntState epgDayIndex;
    /**
     * In the mini guide a confirm switches to the full guide only while this is 2; opening the
     * guide from the menu sets it to 1.
     */
    public final MutableIntState miniEpgIndex;
    public final MutableIntState replayRow;
    public final MutableIntState replayColumn;
    public final MutableIntState replayIndex;
    /**
     * While set, the next confirm release is swallowed and clears it; releases of other keys leave
     * it set.
     */
    public final MutableState selectionPending;
    public final MutableState focusArea;
    public final MutableState searchQuery;
    public final LiveTvController liveTvController;
    public final MutableState bookmarkState;
    /**
     * Index of the channel started by the last single confirm, or -1 when no double confirm is
     * armed.
     */
    public final MutableIntState lastChannelIndex;
    /**
     * Uptime in milliseconds of that confirm, or 0; together with lastChannelIndex it forms the
     * 900 ms double-confirm window.
     */
    public final MutableState lastOpenTime;
    public final TaskHandle[] tracks;
    public final TaskScope playerState;
    public final MutableIntState sortIndex;
    public final MutableState channelSelection;
    public final String playlistId;
    public final MutableState pendingChannel;
    public final MutableIntState categoryIndex;
    public final MutableState hintState;
    public final MutableState subtitleState;
    public final State recentEpg;
    public final MutableState pressState;
    /**
     * Uptime in milliseconds that hold durations are measured from; a confirm held 350 ms or more
     * counts as a long press.
     */
    public final MutableState lastPressTime;
    /**
     * Set once a long press has acted during the hold, so the release that follows only resets the
     * press flags.
     */
    public final MutableState pressHandled;
    /**
     * Marks a confirm press in progress; held repeats act on a long press only while it is set.
     */
    public final MutableState pressPending;
    public final MutableState lastKeyTime;
    public final Function0 keyHandler;
    public final String fallbackTitle;
    /**
     * Written into rowIndex when the guide is opened from the menu.
     */
    public final int replayDayOffset;
    public final Context context;
    /**
     * Holds a ReplayUiOriginSnapshot of the selection at the moment a replay was tried; it is set
     * before the attempt and cleared on every failed outcome.
     */
    public final MutableState replaySession;
    public final MutableState replayInProgress;
    public final MutableState replayEvent;
    public final MutableState replayTags;
    public final MutableState replayUrl;
    public final EpgEvent selectedEvent;
    public final String replaySource;
    public final ReplaySessionState replayLoader;
    public final String playerTag;
    public final MutableState playerRef;
    public final MutableState channelNames;
    public final MutableState channelOverrides;
    /**
     * Fallback title for the fullscreen player when the chosen channel's trimmed name is blank.
     */
    public final String liveTag;

    /**
     * Stores every argument as given, with no checks; the lists and state holders are the caller's
     * own objects, so changes made by either side are seen by both.
     */
    public LiveTvKeyHandler(boolean bypassKeys, MutableState screenMode, List replayEvents, List epgDays, List favoriteChannels, List groupChannels, List categoryList, List menuEntries, List pageItems, List recentChannels, boolean rememberChannel, boolean liveMode, MutableState activePanel, MutableIntState selectedRow, MutableIntState selectedColumn, List allEvents, MutableIntState groupIndex, MutableIntState focusIndex, MutableState visibleChannels, MutableIntState programIndex, MutableIntState eventIndex, MutableIntState sectionIndex, MutableIntState rowIndex, MutableIntState cellIndex, MutableState searchFilter, MutableIntState pageIndex, MutableIntState scrollIndex, MutableIntState pageStart, MutableIntState scrollPosition, MutableIntState lastPosition, boolean autoPlay, String fallbackChannelName, boolean showInfo, String defaultSource, MutableState channelInfoState, MutableState navigationState, MutableState queueState, MutableIntState epgDayIndex, MutableIntState miniEpgIndex, MutableIntState replayRow, MutableIntState replayColumn, MutableIntState replayIndex, MutableState selectionPending, MutableState focusArea, MutableState searchQuery, LiveTvController liveTvController, MutableState bookmarkState, MutableIntState lastChannelIndex, MutableState lastOpenTime, TaskHandle[] tracks, TaskScope playerState, MutableIntState sortIndex, MutableState channelSelection, String playlistId, MutableState pendingChannel, MutableIntState categoryIndex, MutableState hintState, MutableState subtitleState, MutableState recentEpg, MutableState pressState, MutableState lastPressTime, MutableState pressHandled, MutableState pressPending, MutableState lastKeyTime, Function0 keyHandler, String fallbackTitle, int replayDayOffset, Context context, MutableState replaySession, MutableState replayInProgress, MutableState replayEvent, MutableState replayTags, MutableState replayUrl, EpgEvent selectedEvent, String replaySource, ReplaySessionState replayLoader, String playerTag, MutableState playerRef, MutableState channelNames, MutableState channelOverrides, String liveTag) {
        this.bypassKeys = bypassKeys;
        this.screenMode = screenMode;
        this.replayEvents = replayEvents;
        this.epgDays = epgDays;
        this.favoriteChannels = favoriteChannels;
        this.groupChannels = groupChannels;
        this.categoryList = categoryList;
        this.menuEntries = menuEntries;
        this.pageItems = pageItems;
        this.recentChannels = recentChannels;
        this.rememberChannel = rememberChannel;
        this.liveMode = liveMode;
        this.activePanel = activePanel;
        this.selectedRow = selectedRow;
        this.selectedColumn = selectedColumn;
        this.allEvents = allEvents;
        this.groupIndex = groupIndex;
        this.focusIndex = focusIndex;
        this.visibleChannels = visibleChannels;
        this.programIndex = programIndex;
        this.eventIndex = eventIndex;
        this.sectionIndex = sectionIndex;
        this.rowIndex = rowIndex;
        this.cellIndex = cellIndex;
        this.searchFilter = searchFilter;
        this.pageIndex = pageIndex;
        this.scrollIndex = scrollIndex;
        this.pageStart = pageStart;
        this.scrollPosition = scrollPosition;
        this.lastPosition = lastPosition;
        this.autoPlay = autoPlay;
        this.fallbackChannelName = fallbackChannelName;
        this.showInfo = showInfo;
        this.defaultSource = defaultSource;
        this.channelInfoState = channelInfoState;
        this.navigationState = navigationState;
        this.queueState = queueState;
        this.epgDayIndex = epgDayIndex;
        this.miniEpgIndex = miniEpgIndex;
        this.replayRow = replayRow;
        this.replayColumn = replayColumn;
        this.replayIndex = replayIndex;
        this.selectionPending = selectionPending;
        this.focusArea = focusArea;
        this.searchQuery = searchQuery;
        this.liveTvController = liveTvController;
        this.bookmarkState = bookmarkState;
        this.lastChannelIndex = lastChannelIndex;
        this.lastOpenTime = lastOpenTime;
        this.tracks = tracks;
        this.playerState = playerState;
        this.sortIndex = sortIndex;
        this.channelSelection = channelSelection;
        this.playlistId = playlistId;
        this.pendingChannel = pendingChannel;
        this.categoryIndex = categoryIndex;
        this.hintState = hintState;
        this.subtitleState = subtitleState;
        this.recentEpg = recentEpg;
        this.pressState = pressState;
        this.lastPressTime = lastPressTime;
        this.pressHandled = pressHandled;
        this.pressPending = pressPending;
        this.lastKeyTime = lastKeyTime;
        this.keyHandler = keyHandler;
        this.fallbackTitle = fallbackTitle;
        this.replayDayOffset = replayDayOffset;
        this.context = context;
        this.replaySession = replaySession;
        this.replayInProgress = replayInProgress;
        this.replayEvent = replayEvent;
        this.replayTags = replayTags;
        this.replayUrl = replayUrl;
        this.selectedEvent = selectedEvent;
        this.replaySource = replaySource;
        this.replayLoader = replayLoader;
        this.playerTag = playerTag;
        this.playerRef = playerRef;
        this.channelNames = channelNames;
        this.channelOverrides = channelOverrides;
        this.liveTag = liveTag;
    }

    /**
     * Returns Boolean.TRUE when the key is consumed and Boolean.FALSE to let it pass on.
     * ACTION_DOWN (0) events go to the dispatcher, ACTION_UP (1) events are handled below, and any
     * other action is not consumed.
     */
    @Override
    public final Object invoke(Object obj) {
        KeyEvent keyEvent = ((KeyEventWrapper) obj).event;
        // Checked before the action, so key-up events are also consumed without effect.
        if (this.bypassKeys) {
            return Boolean.TRUE;
        }
        int action = keyEvent.getAction();
        // A first press (repeat count 0) is always dispatched with its real event and key code,
        // and the dispatcher's result becomes the return value.
        if (action == 0) {
            if (keyEvent.getRepeatCount() <= 0) {
                int keyCode = keyEvent.getKeyCode();
                return Boolean.valueOf(LiveTvUtils.dispatchDirectionKey(this.replayEvents, this.epgDays, this.favoriteChannels, this.groupChannels, this.categoryList, this.menuEntries, this.pageItems, this.recentChannels, this.rememberChannel, this.liveMode, this.activePanel, this.selectedRow, this.selectedColumn, this.allEvents, this.groupIndex, this.focusIndex, this.visibleChannels, this.programIndex, this.eventIndex, this.screenMode, this.sectionIndex, this.rowIndex, this.cellIndex, this.searchFilter, this.pageIndex, this.scrollIndex, this.pageStart, this.scrollPosition, this.lastPosition, this.autoPlay, this.fallbackChannelName, this.showInfo, this.defaultSource, this.channelInfoState, this.navigationState, this.queueState, this.epgDayIndex, this.miniEpgIndex, this.replayRow, this.replayColumn, this.replayIndex, this.selectionPending, this.focusArea, this.searchQuery, this.liveTvController, this.bookmarkState, this.lastChannelIndex, this.lastOpenTime, this.tracks, this.playerState, this.sortIndex, this.channelSelection, this.playlistId, this.pendingChannel, this.categoryIndex, this.hintState, "USA SPORTS", "QSAI_LiveTvScreen", this.subtitleState, this.recentEpg, this.pressState, this.lastPressTime, this.pressHandled, this.pressPending, this.lastKeyTime, this.keyHandler, keyCode, keyEvent));
            }
            // Held keys: only D-pad movement is repeated, without the original event
            int keyCode = keyEvent.getKeyCode();
            // Which held keys repeat depends on the overlay: in PLAYBACK all four D-pad directions
            // (19 up, 20 down, 21 left, 22 right), in other overlays up and down, and left and
            // right only in EPG_FULL.
            OverlayPanel overlayPanel = (OverlayPanel) this.screenMode.getValue();
            boolean dispatch;
            if (overlayPanel == OverlayPanel.PLAYBACK) {
                dispatch = keyCode == 19 || keyCode == 20 || keyCode == 21 || keyCode == 22;
            } else if ((OverlayPanel) this.screenMode.getValue() != OverlayPanel.NONE) {
                if (keyCode == 19 || keyCode == 20) {
                    dispatch = true;
                } else if (keyCode == 21 || keyCode == 22) {
                    dispatch = (OverlayPanel) this.screenMode.getValue() == OverlayPanel.EPG_FULL;
                } else {
                    dispatch = false;
                }
            } else if ((BrowseTab) this.activePanel.getValue() == BrowseTab.SEARCH && (ChannelState) this.focusArea.getValue() == ChannelState.CHANNEL) {
                dispatch = keyCode == 19 || keyCode == 20;
            } else if (keyCode == 19 || keyCode == 20) {
                dispatch = true;
            } else {
                if (keyCode != 23 && keyCode != 66) {
                    return Boolean.FALSE;
                }
                // Long press: while a confirm press is pending and not yet acted on, a repeat
                // arriving 350 ms or more after lastPressTime calls tryRestartPlayback. Only a
                // true result marks the press handled, so later repeats keep retrying. Example:
                // press at 5,000 ms, a repeat at 5,200 ms does nothing, and a repeat at 5,400 ms
                // (400 ≥ 350) calls it.
                if ((Boolean) this.pressPending.getValue() && !(Boolean) this.pressHandled.getValue()
                        && SystemClock.uptimeMillis() - ((Number) this.lastPressTime.getValue()).longValue() >= 350L
                        && LiveTvUtils.tryRestartPlayback(this.liveMode, this.liveTvController, this.activePanel, this.pressState, this.channelSelection, this.selectedRow, this.hintState, this.defaultSource, this.selectedColumn, this.lastKeyTime, this.visibleChannels, this.programIndex)) {
                    this.pressHandled.setValue(Boolean.TRUE);
                }
                // Held confirm keys are always consumed, whether or not anything happened.
                return Boolean.TRUE;
            }
            // Repeats are dispatched with a null event, so the dispatcher gets only the key code.
            if (dispatch) {
                return Boolean.valueOf(LiveTvUtils.dispatchDirectionKey(this.replayEvents, this.epgDays, this.favoriteChannels, this.groupChannels, this.categoryList, this.menuEntries, this.pageItems, this.recentChannels, this.rememberChannel, this.liveMode, this.activePanel, this.selectedRow, this.selectedColumn, this.allEvents, this.groupIndex, this.focusIndex, this.visibleChannels, this.programIndex, this.eventIndex, this.screenMode, this.sectionIndex, this.rowIndex, this.cellIndex, this.searchFilter, this.pageIndex, this.scrollIndex, this.pageStart, this.scrollPosition, this.lastPosition, this.autoPlay, this.fallbackChannelName, this.showInfo, this.defaultSource, this.channelInfoState, this.navigationState, this.queueState, this.epgDayIndex, this.miniEpgIndex, this.replayRow, this.replayColumn, this.replayIndex, this.selectionPending, this.focusArea, this.searchQuery, this.liveTvController, this.bookmarkState, this.lastChannelIndex, this.lastOpenTime, this.tracks, this.playerState, this.sortIndex, this.channelSelection, this.playlistId, this.pendingChannel, this.categoryIndex, this.hintState, "USA SPORTS", "QSAI_LiveTvScreen", this.subtitleState, this.recentEpg, this.pressState, this.lastPressTime, this.pressHandled, this.pressPending, this.lastKeyTime, this.keyHandler, keyCode, null));
            }
            // Held keys that may not repeat under an open overlay, or in search with channel
            // focus, are swallowed instead of passed on.
            return Boolean.TRUE;
        }
        // Only key-up is left; other actions, such as ACTION_MULTIPLE, are not consumed.
        if (action != 1) {
            return Boolean.FALSE;
        }
        int keyCode2 = keyEvent.getKeyCode();
        // Runs on every key-up before any early return, so the index states are re-synced with the
        // lists even when the release is swallowed.
        LiveTvUtils.updateSelection(this.pageItems, this.categoryList, this.recentChannels, this.groupChannels, this.menuEntries, this.allEvents, this.epgDays, this.favoriteChannels, this.groupIndex, this.selectedRow, this.selectedColumn, this.focusIndex, this.visibleChannels, this.programIndex, this.eventIndex, this.screenMode, this.sectionIndex, this.rowIndex, this.cellIndex, this.searchFilter, this.pageIndex, this.scrollIndex, this.pageStart, this.scrollPosition, this.lastPosition);
        MutableState mutableState = this.selectionPending;
        // 23 = DPAD_CENTER, 66 = ENTER
        if ((Boolean) mutableState.getValue() && (keyCode2 == 23 || keyCode2 == 66)) {
            // Clearing it here means exactly one confirm release is swallowed.
            mutableState.setValue(Boolean.FALSE);
            return Boolean.TRUE;
        }
        MutableState mutableState8 = this.screenMode;
        LiveTvController controller = this.liveTvController;
        Context context = this.context;
        EpgEvent epgEvent = this.selectedEvent;
        String str2 = this.replaySource;
        ReplaySessionState replaySessionState = this.replayLoader;
        String str3 = this.playerTag;
        MutableState mutableState9 = this.playerRef;
        MutableState channelInfo = this.channelInfoState;
        OverlayPanel overlayPanel2 = OverlayPanel.PLAYBACK;
        OverlayPanel overlayPanel4 = OverlayPanel.EPG_FULL;
        // Replay overlay: only a confirm release acts. It tries to replay the event under rowIndex
        // and returns TRUE only when fullscreen playback is launched.
        if ((OverlayPanel) mutableState8.getValue() == overlayPanel2) {
            if (keyCode2 != 23 && keyCode2 != 66) {
                return Boolean.FALSE;
            }
            int g = this.rowIndex.getIntValue();
            List list10 = this.replayEvents;
            int lastIndex = list10.size() - 1;
            // The index is clamped into the list; with an empty list the upper bound is floored to
            // 0, getOrNull yields null, and the failure path below runs. Example: rowIndex 7 with
            // 5 events picks index 4.
            EpgEvent epgEvent2 = (EpgEvent) ListUtils.getOrNull(RangesKt.coerceIn(g, 0, lastIndex < 0 ? 0 : lastIndex), list10);
            String title = epgEvent2 != null ? epgEvent2.title : null;
            if (title == null) {
                title = "";
            }
            // Blank or missing titles are logged as none and missing times as 0, so the trace line
            // is written before the null check.
            String str5 = StringsKt.isBlank(title) ? "none" : title;
            long j = epgEvent2 != null ? epgEvent2.startTime : 0L;
            long j2 = epgEvent2 != null ? epgEvent2.endTime : 0L;
            int g2 = this.rowIndex.getIntValue();
            int g3 = this.sectionIndex.getIntValue();
            StringBuilder sb = new StringBuilder("REPLAY_CLICKED title=");
            sb.append((Object) str5);
            sb.append(" start=");
            sb.append(j);
            LogStringHelper.appendLongBetween(sb, " end=", j2, " selectedIndex=");
            Log.d("QSAI_TRACE", sb.append(g2).append(" dayIndex=").append(g3).toString());
            // No selected event: the key is not consumed and replaySession is left as it was,
            // since it has not been set yet.
            if (epgEvent2 == null) {
                Log.w("QSAI_TRACE", "REPLAY_RESULT status=FAIL reason=no_selected_event");
                Log.w("QSAI_TRACE", "OPEN_FULLSCREEN skipped reason=replay_no_selected_event");
                LiveTvUtils.showToast(context, "Replay not available");
                return Boolean.FALSE;
            }
            String str6 = epgEvent2.title;
            int g4 = this.groupIndex.getIntValue();
            int g5 = this.selectedRow.getIntValue();
            int g6 = this.selectedColumn.getIntValue();
            int g7 = this.sectionIndex.getIntValue();
            int g8 = this.rowIndex.getIntValue();
            int g9 = this.cellIndex.getIntValue();
            // The origin channel id may be null, while the play URL and name fall back to
            // fallbackChannelName and fallbackTitle.
            Channel current = ((LiveTvSessionState) channelInfo.getValue()).currentChannel;
            String str7 = current != null ? current.id : null;
            Channel current2 = ((LiveTvSessionState) channelInfo.getValue()).currentChannel;
            String str8;
            if (current2 == null || (str8 = current2.playUrl) == null) {
                str8 = this.fallbackChannelName;
            }
            Channel current3 = ((LiveTvSessionState) channelInfo.getValue()).currentChannel;
            String str9;
            if (current3 == null || (str9 = current3.name) == null) {
                str9 = this.fallbackTitle;
            }
            // Captures the selection indices and channel as they are before the replay starts; it
            // stays in replaySession only if the replay succeeds.
            ReplayUiOriginSnapshot replayUiOriginSnapshot = new ReplayUiOriginSnapshot(g4, g5, g6, g7, g8, g9, this.defaultSource, this.playlistId, str7, str8, str9);
            MutableState replaySession = this.replaySession;
            replaySession.setValue(replayUiOriginSnapshot);
            // Cleared whatever the outcome; no branch below sets it back to true.
            this.replayInProgress.setValue(Boolean.FALSE);
            // The status is decided in order: no active channel gives INVALID_URL, a channel that
            // resolveReplayChannel cannot map gives UNSUPPORTED, an event that does not match the
            // channel gives MAPPING_MISMATCH, and only then is a real replay started.
            Channel activeChannel = controller.playbackState.activeChannel;
            ReplayPlaybackResult startReplay;
            if (activeChannel == null) {
                startReplay = new ReplayPlaybackResult(ReplayPlaybackStatus.INVALID_URL);
            } else {
                String playUrl = activeChannel.playUrl;
                String channelId = activeChannel.id;
                Channel replayChannel = controller.resolveReplayChannel(activeChannel);
                if (replayChannel == null) {
                    Log.w("QSAI_REPLAY_XTREAM", "REPLAY_XTREAM_UNSUPPORTED reason=channel_not_marked_replay currentChannelId=" + channelId + " currentPlayUrl=" + playUrl);
                    startReplay = new ReplayPlaybackResult(ReplayPlaybackStatus.UNSUPPORTED);
                } else if (!LiveTvController.eventMatchesChannel(epgEvent2, activeChannel, replayChannel)) {
                    // Missing source fields of the event are logged as empty strings, so the
                    // mismatch line always lists every field.
                    String sourceChannelId = epgEvent2.sourceChannelId;
                    String s6 = sourceChannelId == null ? "" : sourceChannelId;
                    String sourceStreamId = epgEvent2.sourceStreamId;
                    String s7 = sourceStreamId == null ? "" : sourceStreamId;
                    String sourcePlayUrl = epgEvent2.sourcePlayUrl;
                    String s8 = sourcePlayUrl == null ? "" : sourcePlayUrl;
                    StringBuilder builder4 = LogStringHelper.startBuilder("REPLAY_MAPPING_RESULT result=MAPPING_MISMATCH currentChannelId=", channelId, " currentPlayUrl=", playUrl, " eventSourceChannelId=");
                    LogUtils.appendAll(builder4, s6, " eventSourceStreamId=", s7, " eventSourcePlayUrl=");
                    Log.w("QSAI_REPLAY_MAPPING", builder4.append(s8).toString());
                    startReplay = new ReplayPlaybackResult(ReplayPlaybackStatus.MAPPING_MISMATCH);
                } else {
                    // pendingReplayRequest is assigned before startReplay is called, so it is
                    // already in place while that call runs.
                    controller.pendingReplayRequest = controller.newReplayRequest(activeChannel, "primary_request");
                    startReplay = controller.startReplay(activeChannel, epgEvent2, replayChannel, "primary", "selected_event_source", StreamSource.PRIMARY);
                }
            }
            // start may be null for any status; only the success branch needs it.
            ReplayPlaybackStart replayPlaybackStart = startReplay.start;
            // Branches on the status ordinal: 0 success, 1 unsupported, 2 invalid URL, 3 same
            // replay already active, 4 mapping mismatch, as each branch's log text records; any
            // other ordinal throws MatchFailure.
            int ordinal = startReplay.status.ordinal();
            if (ordinal == 0) {
                // A success without start data is handled as a failure: toast, cleared snapshot,
                // key not consumed.
                if (replayPlaybackStart == null) {
                    Log.w("QSAI_TRACE", "REPLAY_RESULT status=FAIL reason=success_without_start");
                    Log.w("QSAI_TRACE", "OPEN_FULLSCREEN skipped reason=replay_success_without_start");
                    LiveTvUtils.showToast(context, "Replay not available");
                    replaySession.setValue(null);
                    return Boolean.FALSE;
                }
                String str10 = replayPlaybackStart.url;
                this.replayEvent.setValue(epgEvent2);
                // replayTags receives a one-element set holding the trimmed URL, while replayUrl
                // keeps it untrimmed.
                Set setOf = SetUtils.setOf(StringsKt.trim(str10).toString());
                this.replayTags.setValue(setOf);
                this.replayUrl.setValue(str10);
                Log.d("QSAI_TRACE", "REPLAY_RESULT status=SUCCESS url=".concat(str10));
                // Opens the player with the start's URL and title; replaySession stays set, unlike
                // in every failure branch.
                LiveTvUtils.launchFullscreenPlayer("QSAI_TRACE", "QSAI_PLAYER", epgEvent, str2, replaySessionState, str3, context, mutableState9, channelInfo, replayPlaybackStart.url, replayPlaybackStart.title, 2048);
                return Boolean.TRUE;
            } else if (ordinal == 1) {
                Log.w("QSAI_TRACE", "REPLAY_RESULT status=UNSUPPORTED title=" + String.valueOf(StringsKt.isBlank(str6) ? "Replay" : str6));
                Log.w("QSAI_TRACE", "OPEN_FULLSCREEN skipped reason=replay_unsupported");
                LiveTvUtils.showToast(context, "Replay not supported");
                replaySession.setValue(null);
                return Boolean.FALSE;
            } else if (ordinal == 2) {
                Log.w("QSAI_TRACE", "REPLAY_RESULT status=FAIL reason=invalid_url title=" + String.valueOf(StringsKt.isBlank(str6) ? "Replay" : str6));
                Log.w("QSAI_TRACE", "OPEN_FULLSCREEN skipped reason=replay_invalid_url");
                LiveTvUtils.showToast(context, "Replay not available");
                replaySession.setValue(null);
                return Boolean.FALSE;
            } else if (ordinal == 3) {
                // For the same-replay case a blank title becomes Replay before logging, and the
                // URL comes from start when present or is logged as empty.
                if (StringsKt.isBlank(str6)) {
                    str6 = "Replay";
                }
                String str12 = replayPlaybackStart != null ? replayPlaybackStart.url : null;
                String str13 = str12 == null ? "" : str12;
                Log.d("QSAI_TRACE", "REPLAY_RESULT status=SAME title=" + str6 + " url=" + str13);
                Log.d("QSAI_TRACE", "OPEN_FULLSCREEN skipped reason=replay_already_active");
                LiveTvUtils.showToast(context, "Already playing this replay");
                replaySession.setValue(null);
                return Boolean.FALSE;
            } else if (ordinal == 4) {
                Log.w("QSAI_TRACE", "REPLAY_RESULT status=MAPPING_MISMATCH title=" + String.valueOf(StringsKt.isBlank(str6) ? "Replay" : str6));
                Log.w("QSAI_TRACE", "OPEN_FULLSCREEN skipped reason=replay_mapping_mismatch");
                LiveTvUtils.showToast(context, "Replay does not match this channel");
                replaySession.setValue(null);
                return Boolean.FALSE;
            }
            // Reached only for an ordinal outside 0 to 4.
            throw new MatchFailure(0);
        }
        MutableIntState mutableIntState15 = this.miniEpgIndex;
        OverlayPanel overlayPanel6 = OverlayPanel.EPG_MINI;
        // Mini guide: GUIDE always opens the full guide, a confirm does so only when miniEpgIndex
        // is 2 and is otherwise consumed with no change, and any other key is not consumed.
        if ((OverlayPanel) mutableState8.getValue() == overlayPanel6) {
            if (keyCode2 != 23 && keyCode2 != 66) {
                // 172 = GUIDE
                if (keyCode2 != 172) {
                    return Boolean.FALSE;
                }
                mutableState8.setValue(overlayPanel4);
                return Boolean.TRUE;
            }
            // Example: after the guide is opened from the menu, miniEpgIndex is 1, so a confirm
            // there is consumed without switching until the index becomes 2.
            if (mutableIntState15.getIntValue() != 2) {
                return Boolean.TRUE;
            }
            mutableState8.setValue(overlayPanel4);
            return Boolean.TRUE;
        }
        // No overlay: only confirm releases act, and the handler is chosen by the ordinal of the
        // BrowseTab in activePanel.
        if ((OverlayPanel) mutableState8.getValue() == OverlayPanel.NONE) {
            if (keyCode2 != 23 && keyCode2 != 66) {
                return Boolean.FALSE;
            }
            MutableState mutableState7 = this.activePanel;
            MutableState mutableState6 = this.focusArea;
            MutableState pressPending = this.pressPending;
            MutableState pressHandled = this.pressHandled;
            MutableState lastPressTime = this.lastPressTime;
            MutableIntState mutableIntState14 = this.lastChannelIndex;
            MutableState mutableState3 = this.lastOpenTime;
            MutableIntState mutableIntState5 = this.programIndex;
            MutableState mutableObjectState2 = this.visibleChannels;
            // str4 starts as liveTag and is replaced by the channel's trimmed name when that name
            // is not blank.
            String str4 = this.liveTag;
            switch (((BrowseTab) mutableState7.getValue()).ordinal()) {
                // Tabs with ordinals 0 to 2 consume the confirm without any action.
                case 0:
                case 1:
                case 2:
                    return Boolean.TRUE;
                // Plays from recentChannels, but only in liveMode with a non-empty list; otherwise
                // the press flags are reset and the key is consumed.
                case 3: {
                    List list7 = this.recentChannels;
                    if (this.liveMode && !list7.isEmpty()) {
                        // selectedColumn is clamped to the list, so an index left over from a
                        // longer list still picks a channel: 8 with 3 channels picks index 2.
                        int coerceIndex = RangesKt.coerceIn(this.selectedColumn.getIntValue(), 0, CollectionUtils.lastIndex(list7));
                        Channel channel = (Channel) list7.get(coerceIndex);
                        long uptimeMillis = SystemClock.uptimeMillis();
                        long elapsed = uptimeMillis - ((Number) lastPressTime.getValue()).longValue();
                        // Release of a long press that nothing acted on during the hold: the
                        // restart is tried now, at release, and the double-confirm window is
                        // disarmed.
                        if (!(Boolean) pressHandled.getValue() && elapsed >= 350L) {
                            LiveTvUtils.tryRestartPlayback(this.liveMode, controller, mutableState7, this.pressState, this.channelSelection, this.selectedRow, this.hintState, this.defaultSource, this.selectedColumn, this.lastKeyTime, mutableObjectState2, mutableIntState5);
                            LiveTvUtils.setBoolState(pressPending, false);
                            pressHandled.setValue(Boolean.FALSE);
                            LiveTvUtils.setLastChannelIndex(mutableIntState14, -1);
                            LiveTvUtils.setLongState(mutableState3, 0L);
                            return Boolean.TRUE;
                        }
                        // The long press already acted during the hold, so the release only resets
                        // state.
                        if ((Boolean) pressHandled.getValue()) {
                            LiveTvUtils.setBoolState(pressPending, false);
                            pressHandled.setValue(Boolean.FALSE);
                            LiveTvUtils.setLastChannelIndex(mutableIntState14, -1);
                            LiveTvUtils.setLongState(mutableState3, 0L);
                            return Boolean.TRUE;
                        }
                        // Records an override from the channel's entry in channelNames to the
                        // channel itself, added to the existing map; nothing is recorded when the
                        // entry is missing or empty.
                        if (this.rememberChannel) {
                            String str14 = (String) ((Map) this.channelNames.getValue()).get(channel);
                            if (str14 != null && str14.length() != 0) {
                                MutableState mutableState10 = this.channelOverrides;
                                mutableState10.setValue(MapUtils.plus((Map) mutableState10.getValue(), new Pair(str14, channel)));
                            }
                        }
                        // A second confirm on the same channel within 900 ms opens fullscreen
                        if (mutableIntState14.getIntValue() == coerceIndex && uptimeMillis - ((Number) mutableState3.getValue()).longValue() <= 900L) {
                            // Example: a first confirm at 10,000 ms on index 2 stores (2, 10000);
                            // a second at 10,600 ms (600 ≤ 900) lands here, while one at 11,000 ms
                            // (1,000 > 900) is handled as a new first confirm.
                            String resolveCurrentUrl = LiveTvUtils.resolveCurrentUrl(controller);
                            String name = StringsKt.trim(channel.name).toString();
                            if (!StringsKt.isBlank(name)) {
                                str4 = name;
                            }
                            // Already on this channel with a playable URL: fullscreen opens
                            // without calling playChannel.
                            if (LiveTvUtils.isPlayableUrl(resolveCurrentUrl) && LiveTvUtils.isSameChannel(channel)) {
                                LogStringHelper.logDebugMessage("LIVE_TV_OK decision=open_fullscreen_without_restart reason=same_channel_already_playing channelId=", channel.id, " url=", resolveCurrentUrl, "QSAI_TRACE");
                                LiveTvUtils.launchFullscreenPlayer("QSAI_TRACE", "QSAI_PLAYER", epgEvent, str2, replaySessionState, str3, context, mutableState9, channelInfo, resolveCurrentUrl, str4, 6144);
                            } else {
                                // Otherwise the channel is started, and fullscreen opens only if
                                // the URL read after playChannel is playable; either way the
                                // window is disarmed below.
                                controller.playChannel(channel);
                                String resolveCurrentUrl2 = LiveTvUtils.resolveCurrentUrl(controller);
                                if (LiveTvUtils.isPlayableUrl(resolveCurrentUrl2)) {
                                    LiveTvUtils.launchFullscreenPlayer("QSAI_TRACE", "QSAI_PLAYER", epgEvent, str2, replaySessionState, str3, context, mutableState9, channelInfo, resolveCurrentUrl2, str4, 6144);
                                }
                            }
                            LiveTvUtils.setLastChannelIndex(mutableIntState14, -1);
                            mutableState3.setValue(0L);
                        } else {
                            // First confirm: if this channel is already playing, fullscreen opens
                            // at once and the window stays disarmed; otherwise the channel starts
                            // and its index and time are stored to arm the double confirm.
                            String resolveCurrentUrl = LiveTvUtils.resolveCurrentUrl(controller);
                            String name = StringsKt.trim(channel.name).toString();
                            String str15 = StringsKt.isBlank(name) ? str4 : name;
                            if (LiveTvUtils.isPlayableUrl(resolveCurrentUrl) && LiveTvUtils.isSameChannel(channel)) {
                                LogStringHelper.logDebugMessage("LIVE_TV_OK decision=open_fullscreen_without_restart reason=same_channel_already_playing_first_ok channelId=", channel.id, " url=", resolveCurrentUrl, "QSAI_TRACE");
                                LiveTvUtils.launchFullscreenPlayer("QSAI_TRACE", "QSAI_PLAYER", epgEvent, str2, replaySessionState, str3, context, mutableState9, channelInfo, resolveCurrentUrl, str15, 6144);
                                LiveTvUtils.setLastChannelIndex(mutableIntState14, -1);
                                LiveTvUtils.setLongState(mutableState3, 0L);
                            } else {
                                controller.playChannel(channel);
                                LiveTvUtils.setLastChannelIndex(mutableIntState14, coerceIndex);
                                LiveTvUtils.setLongState(mutableState3, uptimeMillis);
                            }
                        }
                        // Every short-confirm path ends by clearing both press flags.
                        LiveTvUtils.setBoolState(pressPending, false);
                        pressHandled.setValue(Boolean.FALSE);
                        return Boolean.TRUE;
                    }
                    LiveTvUtils.setBoolState(pressPending, false);
                    pressHandled.setValue(Boolean.FALSE);
                    return Boolean.TRUE;
                }
                // The same press protocol as the tab above, over visibleChannels at programIndex;
                // it does not require liveMode and records no channelNames override.
                case 4: {
                    // An empty list resets the press flags and consumes the key.
                    if (((List) mutableObjectState2.getValue()).isEmpty()) {
                        LiveTvUtils.setBoolState(pressPending, false);
                        pressHandled.setValue(Boolean.FALSE);
                        return Boolean.TRUE;
                    }
                    int coerceIndex2 = RangesKt.coerceIn(mutableIntState5.getIntValue(), 0, CollectionUtils.lastIndex((List) mutableObjectState2.getValue()));
                    Channel channel2 = (Channel) ((List) mutableObjectState2.getValue()).get(coerceIndex2);
                    long uptimeMillis2 = SystemClock.uptimeMillis();
                    long elapsed2 = uptimeMillis2 - ((Number) lastPressTime.getValue()).longValue();
                    if (!(Boolean) pressHandled.getValue() && elapsed2 >= 350L) {
                        LiveTvUtils.tryRestartPlayback(this.liveMode, controller, mutableState7, this.pressState, this.channelSelection, this.selectedRow, this.hintState, this.defaultSource, this.selectedColumn, this.lastKeyTime, mutableObjectState2, mutableIntState5);
                        LiveTvUtils.setBoolState(pressPending, false);
                        pressHandled.setValue(Boolean.FALSE);
                        LiveTvUtils.setLastChannelIndex(mutableIntState14, -1);
                        LiveTvUtils.setLongState(mutableState3, 0L);
                        // programIndex is capped at the list's last index, read after
                        // tryRestartPlayback ran and floored to 0; only the upper bound is
                        // clamped. Example: index 9 with 6 channels becomes 5.
                        int g11 = mutableIntState5.getIntValue();
                        int size2 = ((List) mutableObjectState2.getValue()).size() - 1;
                        if (size2 < 0) {
                            size2 = 0;
                        }
                        LiveTvUtils.setClampedIndex(mutableIntState5, g11 > size2 ? size2 : g11);
                        return Boolean.TRUE;
                    }
                    if ((Boolean) pressHandled.getValue()) {
                        LiveTvUtils.setBoolState(pressPending, false);
                        pressHandled.setValue(Boolean.FALSE);
                        LiveTvUtils.setLastChannelIndex(mutableIntState14, -1);
                        LiveTvUtils.setLongState(mutableState3, 0L);
                        int g10 = mutableIntState5.getIntValue();
                        int size = ((List) mutableObjectState2.getValue()).size() - 1;
                        if (size < 0) {
                            size = 0;
                        }
                        LiveTvUtils.setClampedIndex(mutableIntState5, g10 > size ? size : g10);
                        return Boolean.TRUE;
                    }
                    // A double confirm on the same index within 900 ms, handled as in the
                    // recent-channels tab.
                    if (mutableIntState14.getIntValue() == coerceIndex2 && uptimeMillis2 - ((Number) mutableState3.getValue()).longValue() <= 900L) {
                        String resolveCurrentUrl5 = LiveTvUtils.resolveCurrentUrl(controller);
                        String name = StringsKt.trim(channel2.name).toString();
                        if (!StringsKt.isBlank(name)) {
                            str4 = name;
                        }
                        if (LiveTvUtils.isPlayableUrl(resolveCurrentUrl5) && LiveTvUtils.isSameChannel(channel2)) {
                            LogStringHelper.logDebugMessage("LIVE_TV_OK decision=open_fullscreen_without_restart reason=same_channel_already_playing channelId=", channel2.id, " url=", resolveCurrentUrl5, "QSAI_TRACE");
                            LiveTvUtils.launchFullscreenPlayer("QSAI_TRACE", "QSAI_PLAYER", epgEvent, str2, replaySessionState, str3, context, mutableState9, channelInfo, resolveCurrentUrl5, str4, 6144);
                        } else {
                            controller.playChannel(channel2);
                            String resolveCurrentUrl6 = LiveTvUtils.resolveCurrentUrl(controller);
                            if (LiveTvUtils.isPlayableUrl(resolveCurrentUrl6)) {
                                LiveTvUtils.launchFullscreenPlayer("QSAI_TRACE", "QSAI_PLAYER", epgEvent, str2, replaySessionState, str3, context, mutableState9, channelInfo, resolveCurrentUrl6, str4, 6144);
                            }
                        }
                        LiveTvUtils.setLastChannelIndex(mutableIntState14, -1);
                        mutableState3.setValue(0L);
                    } else {
                        // A first confirm here follows the same rule: already playing opens
                        // fullscreen, otherwise the channel plays and the window is armed with its
                        // index and time.
                        String resolveCurrentUrl4 = LiveTvUtils.resolveCurrentUrl(controller);
                        String name = StringsKt.trim(channel2.name).toString();
                        String str17 = StringsKt.isBlank(name) ? str4 : name;
                        if (LiveTvUtils.isPlayableUrl(resolveCurrentUrl4) && LiveTvUtils.isSameChannel(channel2)) {
                            LogStringHelper.logDebugMessage("LIVE_TV_OK decision=open_fullscreen_without_restart reason=same_channel_already_playing_first_ok channelId=", channel2.id, " url=", resolveCurrentUrl4, "QSAI_TRACE");
                            LiveTvUtils.launchFullscreenPlayer("QSAI_TRACE", "QSAI_PLAYER", epgEvent, str2, replaySessionState, str3, context, mutableState9, channelInfo, resolveCurrentUrl4, str17, 6144);
                            LiveTvUtils.setLastChannelIndex(mutableIntState14, -1);
                            LiveTvUtils.setLongState(mutableState3, 0L);
                        } else {
                            controller.playChannel(channel2);
                            LiveTvUtils.setLastChannelIndex(mutableIntState14, coerceIndex2);
                            LiveTvUtils.setLongState(mutableState3, uptimeMillis2);
                        }
                    }
                    LiveTvUtils.setBoolState(pressPending, false);
                    pressHandled.setValue(Boolean.FALSE);
                    return Boolean.TRUE;
                }
                // Branches on the ChannelState ordinal in focusArea.
                case 5: {
                    int ordinal2 = ((ChannelState) mutableState6.getValue()).ordinal();
                    // Ordinal 0: at scrollPosition 0 focus moves to CHANNEL and both positions
                    // reset to 0; otherwise focus moves to EVENT.
                    if (ordinal2 == 0) {
                        if (this.scrollPosition.getIntValue() == 0) {
                            mutableState6.setValue(ChannelState.CHANNEL);
                            LiveTvUtils.setScrollPosition(this.scrollPosition, 0);
                            LiveTvUtils.setLastPosition(this.lastPosition, 0);
                        } else {
                            mutableState6.setValue(ChannelState.EVENT);
                        }
                        return Boolean.TRUE;
                    }
                    // Ordinal 1: nothing happens at scrollPosition 0; otherwise the
                    // favoriteChannels entry at lastPosition plays, and an out-of-range position
                    // plays nothing.
                    if (ordinal2 == 1) {
                        if (this.scrollPosition.getIntValue() == 0) {
                            return Boolean.TRUE;
                        }
                        Channel channel3 = (Channel) ListUtils.getOrNull(this.lastPosition.getIntValue(), this.favoriteChannels);
                        if (channel3 != null) {
                            controller.playChannel(channel3);
                        }
                        return Boolean.TRUE;
                    }
                    // Ordinal 2 consumes the key with no action; any other ordinal throws
                    // MatchFailure.
                    if (ordinal2 == 2) {
                        return Boolean.TRUE;
                    }
                    throw new MatchFailure(0);
                }
                // Menu tab: acts on the MenuSection at eventIndex; an index out of range only sets
                // the overlay to NONE.
                case 6: {
                    MenuSection menuSection = (MenuSection) ListUtils.getOrNull(this.eventIndex.getIntValue(), this.menuEntries);
                    if (menuSection == null) {
                        mutableState8.setValue(OverlayPanel.NONE);
                        return Boolean.TRUE;
                    }
                    switch (menuSection) {
                        // Opens the search tab with an empty query, both positions reset to 0 and
                        // focus in the menu area.
                        case SEARCH:
                            mutableState8.setValue(OverlayPanel.NONE);
                            mutableState7.setValue(BrowseTab.SEARCH);
                            LiveTvUtils.setScrollPosition(this.scrollPosition, 0);
                            LiveTvUtils.setLastPosition(this.lastPosition, 0);
                            mutableState6.setValue(ChannelState.MENU);
                            this.searchQuery.setValue("");
                            break;
                        // programIndex is capped at the last visibleChannels index, floored to 0,
                        // as in the channel-list tab.
                        case FAVORITES: {
                            mutableState8.setValue(OverlayPanel.NONE);
                            mutableState7.setValue(BrowseTab.FAVORITES);
                            int g12 = mutableIntState5.getIntValue();
                            int size3 = ((List) mutableObjectState2.getValue()).size() - 1;
                            if (size3 < 0) {
                                size3 = 0;
                            }
                            LiveTvUtils.setClampedIndex(mutableIntState5, g12 > size3 ? size3 : g12);
                            break;
                        }
                        // Opens the replay overlay handled above, starting from section 0, row 0
                        // and cell 1; row 0 makes the first replayEvents entry the selection.
                        case REPLAY:
                            LiveTvUtils.setSectionIndex(this.sectionIndex, 0);
                            LiveTvUtils.setRowIndex(this.rowIndex, 0);
                            LiveTvUtils.setCellIndex(this.cellIndex, 1);
                            mutableState8.setValue(overlayPanel2);
                            break;
                        // rowIndex takes replayDayOffset, while the mini guide's day and row come
                        // from epgDays below.
                        case EPG: {
                            LiveTvUtils.setRowIndex(this.rowIndex, this.replayDayOffset);
                            LocalDate today = LocalDate.now();
                            List list5 = this.epgDays;
                            // Today's day if listed, else the first later day, else the last one
                            int dayIndex;
                            // Example: with days for yesterday, tomorrow and the day after, today
                            // is absent, so the first later day gives index 1; with only past days
                            // the last index is used, and with no days the index is 0.
                            if (!list5.isEmpty()) {
                                Iterator iterator = list5.iterator();
                                dayIndex = 0;
                                while (true) {
                                    if (!iterator.hasNext()) {
                                        dayIndex = -1;
                                        break;
                                    }
                                    if (((MiniEpgDay) iterator.next()).date.equals(today)) {
                                        break;
                                    }
                                    dayIndex++;
                                }
                                if (dayIndex < 0) {
                                    Iterator laterIterator = list5.iterator();
                                    int laterIndex = 0;
                                    while (true) {
                                        if (!laterIterator.hasNext()) {
                                            laterIndex = -1;
                                            break;
                                        }
                                        if (((MiniEpgDay) laterIterator.next()).date.isAfter(today)) {
                                            break;
                                        }
                                        laterIndex++;
                                    }
                                    dayIndex = laterIndex >= 0 ? laterIndex : CollectionUtils.lastIndex(list5);
                                }
                            } else {
                                dayIndex = 0;
                            }
                            MutableIntState mutableIntState16 = this.epgDayIndex;
                            mutableIntState16.setIntValue(dayIndex);
                            // findSelectedIndex gets the chosen day, or null when epgDays is
                            // empty, and its result becomes replayRow.
                            int findSelectedIndex = AppHelpersKt.findSelectedIndex((MiniEpgDay) ListUtils.getOrNull(mutableIntState16.getIntValue(), list5));
                            LiveTvUtils.setReplayRow(this.replayRow, findSelectedIndex);
                            // miniEpgIndex starts at 1, so the guide opens in the state where a
                            // confirm does not yet switch to the full guide.
                            LiveTvUtils.setMiniEpgIndex(mutableIntState15, 1);
                            mutableState8.setValue(OverlayPanel.EPG_MINI);
                            break;
                        }
                        case SETTINGS:
                            mutableState8.setValue(OverlayPanel.SETTINGS);
                            break;
                        case INFO:
                            mutableState8.setValue(OverlayPanel.INFO);
                            break;
                        // Any other section sets the overlay to NONE.
                        default:
                            mutableState8.setValue(OverlayPanel.NONE);
                            break;
                    }
                    return Boolean.TRUE;
                }
                // A BrowseTab ordinal above 6 throws MatchFailure.
                default:
                    throw new MatchFailure(0);
            }
        }
        // Remaining overlays such as EPG_FULL, SETTINGS and INFO: only confirm releases act, and
        // only while the menu entry at eventIndex is EPG; otherwise the confirm is consumed
        // without effect.
        if (keyCode2 != 23 && keyCode2 != 66) {
            return Boolean.FALSE;
        }
        if ((MenuSection) ListUtils.getOrNull(this.eventIndex.getIntValue(), this.menuEntries) != MenuSection.EPG) {
            return Boolean.TRUE;
        }
        // Toggles between the full and the mini guide
        OverlayPanel target = overlayPanel4;
        // EPG_FULL switches to EPG_MINI; any other overlay is written back unchanged.
        if ((OverlayPanel) mutableState8.getValue() != overlayPanel6) {
            if ((OverlayPanel) mutableState8.getValue() == overlayPanel4) {
                target = overlayPanel6;
            } else {
                target = (OverlayPanel) mutableState8.getValue();
            }
        }
        mutableState8.setValue(target);
        return Boolean.TRUE;
    }
}
