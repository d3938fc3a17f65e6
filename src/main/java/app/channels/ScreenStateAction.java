/*
 * Forwards a fixed set of lists, the view model and state holders to
 * LiveTvScreenKt.applyChannelState when b is called, then returns Boolean.TRUE. The variant only
 * picks the last argument: variant 0 passes 1 and any other variant passes -1. Every other value
 * is stored as given and passed in the same order each time.
 */
package app.channels;

import java.util.List;

public final class ScreenStateAction implements d4.a_2 {
    /**
     * Only decides the sign of the last applyChannelState argument.
     */
    public final int variant;
    public final boolean showAll;
    public final List channels;
    public final LiveTvViewModel viewModel;
    /**
     * b never reads these holders itself; it only forwards them, so any changes to them happen
     * inside applyChannelState.
     */
    public final K.a0_2 tabState;
    public final K.a0_2 queryState;
    public final List countries;
    public final List searchTerms;
    public final List groups;
    public final List subgroups;
    public final List filteredGroups;
    public final List filteredChannels;
    public final List favoritesList;
    public final K.e0_2 tabIndex;
    public final K.e0_2 listIndex;
    public final K.e0_2 channelIndex;
    public final K.e0_2 scrollOffset;
    public final K.a0_2 filterState;
    public final K.e0_2 selectedIndex;
    public final K.e0_2 scrollTarget;
    public final K.a0_2 scrollAnchor;
    public final K.e0_2 loadingIndex;
    public final K.e0_2 searchIndex;
    public final K.e0_2 pendingIndex;
    public final K.a0_2 favoritesState;
    public final K.e0_2 rowIndex;
    public final K.e0_2 columnIndex;
    public final K.e0_2 topIndex;
    public final K.e0_2 bottomIndex;
    public final K.e0_2 spacing;
    public final K.e0_2 width;
    public final K.a0_2 loading;

    /**
     * Parameters follow the same order as the applyChannelState arguments they feed, with variant
     * appended last. Many neighbouring parameters share the K.e0_2 type, so a swapped argument
     * still compiles and callers must keep the positions aligned.
     */
    public ScreenStateAction(boolean z, List list, LiveTvViewModel liveTvViewModel, K.a0_2 mutableState, K.a0_2 mutableState2, List list2, List list3, List list4, List list5, List list6, List list7, List list8, K.e0_2 mutableIntState, K.e0_2 mutableIntState2, K.e0_2 mutableIntState3, K.e0_2 mutableIntState4, K.a0_2 mutableState3, K.e0_2 mutableIntState5, K.e0_2 mutableIntState6, K.a0_2 mutableState4, K.e0_2 mutableIntState7, K.e0_2 mutableIntState8, K.e0_2 mutableIntState9, K.a0_2 mutableState5, K.e0_2 mutableIntState10, K.e0_2 mutableIntState11, K.e0_2 mutableIntState12, K.e0_2 mutableIntState13, K.e0_2 mutableIntState14, K.e0_2 mutableIntState15, K.a0_2 mutableState6, int i) {
        this.variant = i;
        this.showAll = z;
        this.channels = list;
        this.viewModel = liveTvViewModel;
        this.tabState = mutableState;
        this.queryState = mutableState2;
        this.countries = list2;
        this.searchTerms = list3;
        this.groups = list4;
        this.subgroups = list5;
        this.filteredGroups = list6;
        this.filteredChannels = list7;
        this.favoritesList = list8;
        this.tabIndex = mutableIntState;
        this.listIndex = mutableIntState2;
        this.channelIndex = mutableIntState3;
        this.scrollOffset = mutableIntState4;
        this.filterState = mutableState3;
        this.selectedIndex = mutableIntState5;
        this.scrollTarget = mutableIntState6;
        this.scrollAnchor = mutableState4;
        this.loadingIndex = mutableIntState7;
        this.searchIndex = mutableIntState8;
        this.pendingIndex = mutableIntState9;
        this.favoritesState = mutableState5;
        this.rowIndex = mutableIntState10;
        this.columnIndex = mutableIntState11;
        this.topIndex = mutableIntState12;
        this.bottomIndex = mutableIntState13;
        this.spacing = mutableIntState14;
        this.width = mutableIntState15;
        this.loading = mutableState6;
    }

    @Override
    public final Object b() {
        int i = this.variant;
        K.a0_2 mutableState = this.loading;
        switch (i) {
            case 0:
                // Example: variant 0 calls applyChannelState with loading and then 1, while
                // variant 1 passes -1 instead. b returns Boolean.TRUE whatever the call does.
                LiveTvScreenKt.applyChannelState(this.showAll, this.channels, this.viewModel, this.tabState, this.queryState, this.countries, this.searchTerms, this.groups, this.subgroups, this.filteredGroups, this.filteredChannels, this.favoritesList, this.tabIndex, this.listIndex, this.channelIndex, this.scrollOffset, this.filterState, this.selectedIndex, this.scrollTarget, this.scrollAnchor, this.loadingIndex, this.searchIndex, this.pendingIndex, this.favoritesState, this.rowIndex, this.columnIndex, this.topIndex, this.bottomIndex, this.spacing, this.width, mutableState, 1);
                return Boolean.TRUE;
            // Every variant other than 0 lands here, not only 1.
            default:
                LiveTvScreenKt.applyChannelState(this.showAll, this.channels, this.viewModel, this.tabState, this.queryState, this.countries, this.searchTerms, this.groups, this.subgroups, this.filteredGroups, this.filteredChannels, this.favoritesList, this.tabIndex, this.listIndex, this.channelIndex, this.scrollOffset, this.filterState, this.selectedIndex, this.scrollTarget, this.scrollAnchor, this.loadingIndex, this.searchIndex, this.pendingIndex, this.favoritesState, this.rowIndex, this.columnIndex, this.topIndex, this.bottomIndex, this.spacing, this.width, mutableState, -1);
                return Boolean.TRUE;
        }
    }
}
