/*
 * Submit action for a search box. It reads the current query and, unless a check rejects it,
 * launches SeriesCoroutine on the scope with the query, both callbacks and the query, results and
 * screen holders.
 */
package app.series;

import app.metadata.SeriesCoroutine;

public final class SearchSubmitAction implements d4.a_2 {
    public final K.a0_2 queryState;
    public final n4.A_2 scope;
    public final U.u_2 onSearch;
    public final K.a0_2 resultsState;
    public final U.u_2 onResults;
    public final K.a0_2 screenState;

    public SearchSubmitAction(K.a0_2 queryState, n4.A_2 scope, U.u_2 onSearch, K.a0_2 resultsState, U.u_2 onResults, K.a0_2 screenState) {
        this.queryState = queryState;
        this.scope = scope;
        this.onSearch = onSearch;
        this.resultsState = resultsState;
        this.onResults = onResults;
        this.screenState = screenState;
    }

    @Override
    public final Object b() {
        Object lock = SeriesUi.cacheLock;
        String query = (String) this.queryState.getValue();
        // When m4.h_2.r0 returns true for the query, the query is nulled and no coroutine starts.
        if (m4.h_2.r0(query)) {
            query = null;
        }
        if (query != null) {
            // The query holder itself is passed along, so the coroutine can update it.
            n4.C_2.r(this.scope, null, new SeriesCoroutine(query, this.onSearch, this.resultsState, this.onResults, this.queryState, this.screenState, null), 3);
        }
        return Q3.o_2.a;
    }
}
