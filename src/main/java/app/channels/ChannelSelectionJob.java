/*
 * Moves the live TV browse state to match a ChannelNameParser category, reading and writing the
 * shared state holders passed in. n copies every captured value into a fresh job with the given
 * continuation, and f runs that copy's p with Q3.o_2.a, so all the logic lives in p. DEFAULT
 * changes nothing. FAVORITES sets the filter to OverlayPanel.NONE, opens the favorites tab and
 * clamps the list index. Other categories map to a fixed group code, find the matching group and
 * channel, and point the view model and scroll state at them. onDone runs on the FAVORITES path
 * and on category paths that get past the guards with a non-empty group list.
 */
package app.channels;

import java.util.Iterator;
import java.util.List;

public final class ChannelSelectionJob extends W3.i implements d4.e_2 {
    public final ChannelNameParser category;
    public final d4.a_2 onDone;
    public final boolean isLoading;
    public final String query;
    public final List channels;
    public final LiveTvViewModel viewModel;
    public final K.a0_2 filter;
    public final K.a0_2 tab;
    public final K.e0_2 listIndex;
    public final K.a0_2 favorites;
    public final K.a0_2 loading;
    public final K.a0_2 searching;
    public final K.a0_2 categories;
    public final K.e0_2 channelIndex;
    public final K.a0_2 scrollOffset;
    public final K.e0_2 scrollTarget;
    public final K.e0_2 scrollAnchor;

    public ChannelSelectionJob(ChannelNameParser channelNameParser, d4.a_2 noArgCallback, boolean z, String str, List list, LiveTvViewModel liveTvViewModel, K.a0_2 mutableState, K.a0_2 mutableState2, K.e0_2 mutableIntState, K.a0_2 mutableState3, K.a0_2 mutableState4, K.a0_2 mutableState5, K.a0_2 mutableObjectState, K.e0_2 mutableIntState2, K.a0_2 mutableState6, K.e0_2 mutableIntState3, K.e0_2 mutableIntState4, U3.d_2 continuation) {
        super(2, continuation);
        this.category = channelNameParser;
        this.onDone = noArgCallback;
        this.isLoading = z;
        this.query = str;
        this.channels = list;
        this.viewModel = liveTvViewModel;
        this.filter = mutableState;
        this.tab = mutableState2;
        this.listIndex = mutableIntState;
        this.favorites = mutableState3;
        this.loading = mutableState4;
        this.searching = mutableState5;
        this.categories = mutableObjectState;
        this.channelIndex = mutableIntState2;
        this.scrollOffset = mutableState6;
        this.scrollTarget = mutableIntState3;
        this.scrollAnchor = mutableIntState4;
    }

    @Override
    public final Object f(Object obj, Object obj2) {
        // f receives its arguments as (scope, continuation) but n takes them as (continuation,
        // scope), so the casts swap them; the second argument must be a U3.d_2.
        ChannelSelectionJob channelSelectionJob = (ChannelSelectionJob) n((U3.d_2) obj2, (n4.A_2) obj);
        Q3.o_2 unit = Q3.o_2.a;
        channelSelectionJob.p(unit);
        return unit;
    }

    @Override
    public final U3.d_2 n(U3.d_2 continuation, Object obj) {
        ChannelSelectionJob channelSelectionJob = new ChannelSelectionJob(this.category, this.onDone, this.isLoading, this.query, this.channels, this.viewModel, this.filter, this.tab, this.listIndex, this.favorites, this.loading, this.searching, this.categories, this.channelIndex, this.scrollOffset, this.scrollTarget, this.scrollAnchor, continuation);
        return channelSelectionJob;
    }

    @Override
    public final Object p(Object obj) {
        E4.d_2.j0(obj);
        ChannelNameParser targetCategory = ChannelNameParser.DEFAULT;
        Q3.o_2 unit = Q3.o_2.a;
        ChannelNameParser channelNameParser = this.category;
        if (channelNameParser != targetCategory) {
            ChannelNameParser channelNameParser2 = ChannelNameParser.FAVORITES;
            K.a0_2 mutableState = this.filter;
            OverlayPanel targetPanel = OverlayPanel.NONE;
            K.a0_2 mutableState2 = this.tab;
            d4.a_2 noArgCallback = this.onDone;
            K.a0_2 mutableState3 = this.loading;
            if (channelNameParser == channelNameParser2) {
                mutableState.setValue(targetPanel);
                mutableState2.setValue(BrowseTab.FAVORITES);
                K.e0_2 mutableIntState = this.listIndex;
                int current = mutableIntState.g();
                // Example: with 3 favorites and current index 7, lastIndex is 2 and the index
                // becomes 2. With no favorites, lastIndex is -1, maxIndex is 0 and any positive
                // index becomes 0. A negative current index passes through unchanged.
                int lastIndex = ((List) this.favorites.getValue()).size() - 1;
                int maxIndex = lastIndex >= 0 ? lastIndex : 0;
                // keep the list index within the favorites list
                LiveTvScreenKt.setSafeIndex(mutableIntState, current > maxIndex ? maxIndex : current);
                // Setting loading to true here matters because the category branch below requires
                // it to be false, so while it stays true later category changes do nothing.
                mutableState3.setValue(Boolean.TRUE);
                noArgCallback.b();
            } else if (!((Boolean) mutableState3.getValue()).booleanValue() && !((Boolean) this.searching.getValue()).booleanValue() && !this.isLoading && !m4.h_2.r0(this.query)) {
                K.a0_2 categories = this.categories;
                // An empty group list also ends the job without calling onDone.
                if (!((List) categories.getValue()).isEmpty()) {
                    String targetCode;
                    // Maps the enum position to a group code. Positions 0 and 1 give null, 2 to 4
                    // give fixed codes, and any later position throws A0.e_2, so reordering or
                    // extending the enum changes this mapping.
                    switch (channelNameParser.ordinal()) {
                        case 0:
                        case 1:
                            targetCode = null;
                            break;
                        case 2:
                            targetCode = "Sport";
                            break;
                        case 3:
                            targetCode = "News";
                            break;
                        case 4:
                            targetCode = "Kids";
                            break;
                        default:
                            throw new A0.e_2(0);
                    }
                    // A null code skips the lookup but still calls onDone in the else branch.
                    if (targetCode != null && !m4.h_2.r0(targetCode)) {
                        UiGroup targetGroup = null;
                        Iterator groupIterator = ((List) categories.getValue()).iterator();
                        while (groupIterator.hasNext()) {
                            UiGroup group = (UiGroup) groupIterator.next();
                            if (m4.o_2.W(group.title, targetCode)) {
                                targetGroup = group;
                                break;
                            }
                        }
                        String groupTitle = targetGroup != null ? targetGroup.title : null;
                        if (groupTitle != null) {
                            Iterator channelIterator = this.channels.iterator();
                            int target = 0;
                            // Finds the first channel whose code equals the group title ignoring
                            // case; target ends as that position, or -1 if none matches. Example:
                            // codes [News, Sport, Kids] with title "sport" give 1.
                            while (true) {
                                if (!channelIterator.hasNext()) {
                                    target = -1;
                                    break;
                                }
                                ChannelCategory channelCategory = (ChannelCategory) channelIterator.next();
                                if (channelCategory.code.equalsIgnoreCase(groupTitle)) {
                                    break;
                                }
                                target++;
                            }

                            if (target >= 0) {
                                K.e0_2 targetChannelIndex = this.channelIndex;
                                int value = targetChannelIndex.g();
                                // The index is written only when a match was found and it differs
                                // from the current value, so a -1 target leaves the current index
                                // untouched.
                                if (value != target) {
                                    LiveTvScreenKt.setIndex(targetChannelIndex, target);
                                }
                            }

                            // These updates run even when no channel matched. Scroll state is
                            // cleared, the view model gets the group title, loading is set, the
                            // filter panel is set to NONE, the channels tab opens and the scroll
                            // anchor goes back to 0.
                            LiveTvScreenKt.clearSelection(this.scrollOffset, this.scrollTarget);
                            this.viewModel.selectSubgroupTitle(groupTitle);
                            mutableState3.setValue(Boolean.TRUE);
                            mutableState.setValue(targetPanel);
                            mutableState2.setValue(BrowseTab.CHANNELS);
                            LiveTvScreenKt.setScrollIndex(this.scrollAnchor, 0);
                        }
                        noArgCallback.b();
                    } else {
                        noArgCallback.b();
                    }
                }
            }
        }
        return unit;
    }
}
