package app.channels;

import java.util.List;

/**
 * Picks the browse tab from the loading, refresh, favorites and query state.
 */
public final class TabResetJob extends W3.i implements d4.e_2 {
    public final boolean refreshing;
    public final String query;
    public final K.a0_2 loadingState;
    public final K.a0_2 favoritesState;
    public final K.a0_2 channelsState;
    public final K.a0_2 favoritesList;
    public final K.a0_2 tab;

    public TabResetJob(boolean z, String str, K.a0_2 mutableState, K.a0_2 mutableState2, K.a0_2 mutableState3, K.a0_2 mutableState4, K.a0_2 mutableState5, U3.d_2 continuation) {
        super(2, continuation);
        this.refreshing = z;
        this.query = str;
        this.loadingState = mutableState;
        this.favoritesState = mutableState2;
        this.channelsState = mutableState3;
        this.favoritesList = mutableState4;
        this.tab = mutableState5;
    }

    @Override
    public final Object f(Object obj, Object obj2) {
        TabResetJob tabResetJob = (TabResetJob) n((U3.d_2) obj2, (n4.A_2) obj);
        Q3.o_2 unit = Q3.o_2.a;
        tabResetJob.p(unit);
        return unit;
    }

    @Override
    public final U3.d_2 n(U3.d_2 continuation, Object obj) {
        TabResetJob tabResetJob = new TabResetJob(this.refreshing, this.query, this.loadingState, this.favoritesState, this.channelsState, this.favoritesList, this.tab, continuation);
        return tabResetJob;
    }

    @Override
    public final Object p(Object obj) {
        E4.d_2.j0(obj);
        BrowseTab targetTab = BrowseTab.COUNTRIES;
        Q3.o_2 unit = Q3.o_2.a;
        K.a0_2 mutableState = this.loadingState;
        // Switches to COUNTRIES when loading, refreshing and favoritesState are all false, and
        // either r0 holds for the query or both the channel and favorites lists are empty.
        if (!((Boolean) mutableState.getValue()).booleanValue() && !this.refreshing && !((Boolean) this.favoritesState.getValue()).booleanValue() && (m4.h_2.r0(this.query) || (((List) this.channelsState.getValue()).isEmpty() && ((List) this.favoritesList.getValue()).isEmpty()))) {
            this.tab.setValue(targetTab);
        } else if (!((Boolean) mutableState.getValue()).booleanValue() && ((BrowseTab) this.tab.getValue()) == targetTab && (this.refreshing || !m4.h_2.r0(this.query))) {
            this.tab.setValue(BrowseTab.CHANNELS);
        }
        return unit;
    }
}
