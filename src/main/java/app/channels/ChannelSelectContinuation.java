/*
 * Applies a pending channel-selection request to the live TV screen state. A run only acts while
 * selectRequested is true, a ReplayUiOriginSnapshot is stored in requestedChannel and playback is
 * LIVE. It then resolves the group, channel, category, day and event indexes from the snapshot,
 * clamping each into the list it indexes, and resets the view mode, panel, search and scroll
 * state. Both request states are cleared only at the end of the full path; every earlier return
 * leaves them set, so a later run can still apply the request.
 */
package app.channels;

import androidx.compose.runtime.MutableIntState;
import androidx.compose.runtime.MutableState;
import app.util.TextMatch;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.ranges.RangesKt;
import kotlin.text.StringsKt;

import java.util.Collection;
import java.util.Iterator;
import java.util.List;

public final class ChannelSelectContinuation extends SuspendLambda implements Function2 {
    public final MutableState selectRequested;
    public final MutableState requestedChannel;
    public final MutableState playerState;
    public final String defaultGroup;
    public final List groupNames;
    /**
     * channelList is iterated as ChannelCategory values and bounds the channel index.
     */
    public final List channelList;
    public final String currentGroup;
    public final LiveTvViewModel repository;
    /**
     * groupEntries holds MiniEpgDay values; it bounds the day index and supplies the events that
     * bound the event index.
     */
    public final List groupEntries;
    public final MutableIntState groupIndex;
    public final MutableIntState channelIndex;
    public final MutableState groupNamesState;
    public final MutableState groupSelectionState;
    public final MutableIntState groupSelectionIndex;
    /**
     * categoryState holds the Channel list searched for the requested channel; an empty list stops
     * the run before matching.
     */
    public final MutableState categoryState;
    public final MutableIntState categoryIndex;
    public final MutableState viewMode;
    public final MutableState playbackMode;
    public final MutableState panelState;
    public final MutableState searchText;
    public final MutableIntState scrollFirst;
    public final MutableIntState scrollSecond;
    public final MutableIntState scrollThird;
    public final MutableIntState zoomLevel;
    public final MutableIntState channelGroupIndex;
    public final MutableIntState channelPosition;

    public ChannelSelectContinuation(final MutableState selectRequested, final MutableState requestedChannel, final MutableState playerState, final String defaultGroup, final List groupNames, final List channelList, final String currentGroup, final LiveTvViewModel repository, final List groupEntries, final MutableIntState groupIndex, final MutableIntState channelIndex, final MutableState groupNamesState, final MutableState groupSelectionState, final MutableIntState groupSelectionIndex, final MutableState categoryState, final MutableIntState categoryIndex, final MutableState viewMode, final MutableState playbackMode, final MutableState panelState, final MutableState searchText, final MutableIntState scrollFirst, final MutableIntState scrollSecond, final MutableIntState scrollThird, final MutableIntState zoomLevel, final MutableIntState channelGroupIndex, final MutableIntState channelPosition, final Continuation completion) {
        super(2, completion);
        this.selectRequested = selectRequested;
        this.requestedChannel = requestedChannel;
        this.playerState = playerState;
        this.defaultGroup = defaultGroup;
        this.groupNames = groupNames;
        this.channelList = channelList;
        this.currentGroup = currentGroup;
        this.repository = repository;
        this.groupEntries = groupEntries;
        this.groupIndex = groupIndex;
        this.channelIndex = channelIndex;
        this.groupNamesState = groupNamesState;
        this.groupSelectionState = groupSelectionState;
        this.groupSelectionIndex = groupSelectionIndex;
        this.categoryState = categoryState;
        this.categoryIndex = categoryIndex;
        this.viewMode = viewMode;
        this.playbackMode = playbackMode;
        this.panelState = panelState;
        this.searchText = searchText;
        this.scrollFirst = scrollFirst;
        this.scrollSecond = scrollSecond;
        this.scrollThird = scrollThird;
        this.zoomLevel = zoomLevel;
        this.channelGroupIndex = channelGroupIndex;
        this.channelPosition = channelPosition;
    }

    @Override
    public final Object invoke(final Object p0, final Object p1) {
        // Builds a fresh copy via create and runs it with Unit; create does not use its first
        // argument.
        return ((ChannelSelectContinuation) this.create(p0, (Continuation) p1)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation create(final Object result, final Continuation completion) {
        return new ChannelSelectContinuation(this.selectRequested, this.requestedChannel, this.playerState, this.defaultGroup, this.groupNames, this.channelList, this.currentGroup, this.repository, this.groupEntries, this.groupIndex, this.channelIndex, this.groupNamesState, this.groupSelectionState, this.groupSelectionIndex, this.categoryState, this.categoryIndex, this.viewMode, this.playbackMode, this.panelState, this.searchText, this.scrollFirst, this.scrollSecond, this.scrollThird, this.zoomLevel, this.channelGroupIndex, this.channelPosition, completion);
    }

    @Override
    public final Object invokeSuspend(final Object result) {
        ResultKt.throwOnFailure(result);
        if (!(Boolean) this.selectRequested.getValue()) {
            return Unit.INSTANCE;
        }
        // The stored value is read as a ReplayUiOriginSnapshot; null means there is nothing to
        // apply.
        final ReplayUiOriginSnapshot request = (ReplayUiOriginSnapshot) this.requestedChannel.getValue();
        if (request == null) {
            return Unit.INSTANCE;
        }
        // Outside LIVE playback the request is left pending rather than dropped.
        if (((LiveTvSessionState) this.playerState.getValue()).playbackMode != PlaybackMode.LIVE) {
            return Unit.INSTANCE;
        }
        final String targetGroup = request.countryCode;
        // Day and event targets are read now but applied only after the channel index has been
        // resolved.
        final int targetEventIndex = request.playbackSelectedEventIndex;
        final int targetDayIndex = request.playbackSelectedDayIndex;
        int groupIdx = request.selectedCountryIndex;
        // A blank countryCode skips this check; a non-blank one must equal defaultGroup ignoring
        // case, or the run stops with the request still set.
        if (!StringsKt.isBlank(targetGroup)) {
            if (!this.defaultGroup.equalsIgnoreCase(targetGroup)) {
                return Unit.INSTANCE;
            }
        }
        final List groups = this.groupNames;
        if (!groups.isEmpty()) {
            // Finds the first group name equal to countryCode ignoring case; matchIdx becomes -1
            // when the loop ends without a match.
            final Iterator iterator = groups.iterator();
            int matchIdx = 0;
            findGroup: {
                while (iterator.hasNext()) {
                    if (StringsKt.equals((String) iterator.next(), targetGroup, true)) {
                        break findGroup;
                    }
                    ++matchIdx;
                }
                matchIdx = -1;
            }
            final int targetGroupIdx = matchIdx;
            final int maxGroupIdx = CollectionsKt.getLastIndex(groups);
            // Example: groups [DE, FR, IT] with countryCode fr give 1; with no match and
            // selectedCountryIndex 7, the clamp gives 2. A match always wins over the stored
            // index.
            groupIdx = RangesKt.coerceIn(groupIdx, 0, maxGroupIdx);
            final int resolvedGroupIdx = (targetGroupIdx >= 0) ? targetGroupIdx : groupIdx;
            groupIdx = RangesKt.coerceIn(resolvedGroupIdx, 0, CollectionsKt.getLastIndex(groups));
        }
        else if (groupIdx < 0) {
            // With no group names only a negative index is corrected; a positive one is kept as
            // stored.
            groupIdx = 0;
        }
        LiveTvUtils.setGroupIndex(this.groupIndex, groupIdx);
        final List channels = this.channelList;
        // An empty channel list leaves channelIndex as it was.
        if (!channels.isEmpty()) {
            final int maxChannelIdx = CollectionsKt.getLastIndex(channels);
            LiveTvUtils.setChannelIndex(this.channelIndex, RangesKt.coerceIn(request.selectedCategoryIndex, 0, maxChannelIdx));
        }
        final String sub = request.subgroupTitle;
        String subTitle = null;
        if (sub != null) {
            final CharSequence value = StringsKt.trim((CharSequence) sub);
            subTitle = value.toString();
        }
        if (subTitle == null) {
            subTitle = "";
        }
        // A non-blank subgroup title that differs from currentGroup switches the subgroup instead
        // of selecting a channel, then returns without clearing the request.
        if (!StringsKt.isBlank(subTitle) && !subTitle.equalsIgnoreCase(this.currentGroup)) {
            // With no group names loaded nothing is switched, and the run still returns.
            if (!((List) this.groupNamesState.getValue()).isEmpty()) {
                int categoryMatch = -1;
                int position = 0;
                // The subgroup title is looked up among the channelList categories, not among
                // groupNames.
                for (final ChannelCategory category : (List<ChannelCategory>) channels) {
                    if (category.name.equalsIgnoreCase(subTitle)) {
                        categoryMatch = position;
                        break;
                    }
                    ++position;
                }
                // The channel index moves only when a category with that name exists; the group
                // selection and subgroup title are applied either way.
                if (categoryMatch >= 0) {
                    LiveTvUtils.setChannelIndex(this.channelIndex, categoryMatch);
                }
                LiveTvUtils.applyGroupSelection(this.groupSelectionState, this.groupSelectionIndex);
                this.repository.selectSubgroupTitle(subTitle);
            }
            return Unit.INSTANCE;
        }
        if (((List) this.categoryState.getValue()).isEmpty()) {
            return Unit.INSTANCE;
        }
        final String urlValue = request.channelUrl;
        String urlTrimmed;
        // Each key is trimmed; a null or blank value becomes null, so it is treated as absent.
        if (urlValue == null || StringsKt.isBlank(urlTrimmed = StringsKt.trim((CharSequence) urlValue).toString())) {
            urlTrimmed = null;
        }
        final String idValue = request.channelId;
        String idTrimmed;
        if (idValue == null || StringsKt.isBlank(idTrimmed = StringsKt.trim((CharSequence) idValue).toString())) {
            idTrimmed = null;
        }
        final String nameValue = request.channelName;
        String nameTrimmed;
        if (nameValue == null || StringsKt.isBlank(nameTrimmed = StringsKt.trim((CharSequence) nameValue).toString())) {
            nameTrimmed = null;
        }
        // Match the requested channel by URL first, then by id, then by name.
        int channelIdx = -1;
        // Only the first key present is searched: a URL with no match does not fall through to id
        // or name, and the index falls back below.
        if (urlTrimmed != null) {
            final Iterator channelIterator = ((List) this.categoryState.getValue()).iterator();
            int position = 0;
            while (channelIterator.hasNext()) {
                if (TextMatch.equalsIgnoreCase(((Channel) channelIterator.next()).playUrl, urlTrimmed)) {
                    channelIdx = position;
                    break;
                }
                ++position;
            }
        }
        else if (idTrimmed != null) {
            int position = 0;
            for (final Channel item : (List<Channel>) this.categoryState.getValue()) {
                if (TextMatch.equalsIgnoreCase(item.channelId, idTrimmed)) {
                    channelIdx = position;
                    break;
                }
                ++position;
            }
        }
        else if (nameTrimmed != null) {
            int position = 0;
            for (final Channel item : (List<Channel>) this.categoryState.getValue()) {
                if (TextMatch.equalsIgnoreCase(item.channelName, nameTrimmed)) {
                    channelIdx = position;
                    break;
                }
                ++position;
            }
        }
        int resolvedChannelIdx = channelIdx;
        if (resolvedChannelIdx < 0) {
            // Example: no match, selectedChannelIndex 9 and 4 channels give index 3; -2 gives 0.
            resolvedChannelIdx = RangesKt.coerceIn(request.selectedChannelIndex, 0, CollectionsKt.getLastIndex((List) this.categoryState.getValue()));
        }
        LiveTvUtils.setCategoryIndex(this.categoryIndex, resolvedChannelIdx);
        // Switches to the channel view in playback focus with the menu panel and an empty search,
        // and rewinds all three scroll positions.
        this.viewMode.setValue(ViewMode.CHANNELS);
        this.playbackMode.setValue(PlaybackFocus.PLAYBACK);
        this.panelState.setValue(PlaybackUiMode.MENU);
        this.searchText.setValue("");
        LiveTvUtils.setScrollFirst(this.scrollFirst, 0);
        LiveTvUtils.setScrollSecond(this.scrollSecond, 0);
        LiveTvUtils.setScrollThird(this.scrollThird, 0);
        // Example: playbackFocusArea 5 becomes 2 and -1 becomes 0.
        final int zoomValue = RangesKt.coerceIn(request.playbackFocusArea, 0, 2);
        LiveTvUtils.setZoomLevel(this.zoomLevel, zoomValue);
        int dayIdx;
        // With no days loaded, a non-negative day index is kept unclamped, since there is no list
        // to bound it; a negative one becomes 0.
        if (((Collection) this.groupEntries).isEmpty()) {
            dayIdx = ((targetDayIndex >= 0) ? targetDayIndex : 0);
        }
        else {
            dayIdx = RangesKt.coerceIn(targetDayIndex, 0, CollectionsKt.getLastIndex(this.groupEntries));
        }
        LiveTvUtils.setChannelGroupIndex(this.channelGroupIndex, dayIdx);
        // Reads the day back from channelGroupIndex rather than dayIdx; getOrNull returns null
        // when the index is outside groupEntries, and the events check treats that as no events.
        final MiniEpgDay selectedDay = (MiniEpgDay) CollectionsKt.getOrNull(this.groupEntries, this.channelGroupIndex.getIntValue());
        final boolean isEventsEmpty = selectedDay == null || selectedDay.events == null || selectedDay.events.isEmpty();
        int eventIdx;
        // The event index follows the same rule as the day index, bounded by the chosen day's
        // events.
        if (isEventsEmpty) {
            eventIdx = ((targetEventIndex >= 0) ? targetEventIndex : 0);
        }
        else {
            eventIdx = RangesKt.coerceIn(targetEventIndex, 0, CollectionsKt.getLastIndex(selectedDay.events));
        }
        LiveTvUtils.setChannelPosition(this.channelPosition, eventIdx);
        // Clearing both states consumes the request, so later runs stop at the first check.
        this.selectRequested.setValue(Boolean.FALSE);
        this.requestedChannel.setValue(null);
        return Unit.INSTANCE;
    }
}
