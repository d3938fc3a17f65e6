/*
 * Builds the content for the y.i scope handed to method a: one entry per category row, then
 * optional trailing entries. Method a creates key and content-type objects over rows and wraps a
 * MovieRowContent that receives nearly all captured fields. It passes these with rows.size() to
 * listScope.e0. After that, overlayVisible decides between a ButtonContent entry built from
 * heroTimeout and a SearchResultsContent entry that depends on searchQueryState.
 */
package app.vod;

import app.home.ButtonContent;
import app.series.SearchResultsContent;
import app.portal.ItemSelector;
import app.epg.GridItemAction;
import app.portal.ListIndexLambda;
import android.content.Context;

import java.util.List;

public final class VodRowsContent implements d4.c_2 {
    public final List rows;
    public final U.u_2 rowListState;
    public final long startTime;
    public final long pageSize;
    public final long pageOffset;
    public final long loadDelay;
    public final b0.p_2 pagerState;
    public final List heroes;
    public final b0.p_2 heroPagerState;
    public final U.u_2 heroListState;
    public final K.a0_2 titleState;
    public final K.a0_2 subtitleState;
    public final K.a0_2 posterState;
    public final K.a0_2 genreState;
    public final K.a0_2 ratingState;
    public final K.a0_2 yearState;
    public final K.a0_2 runtimeState;
    public final y.v lazyListState;
    public final n4.A_2 coroutineScope;
    public final K.a0_2 selectionState;
    public final K.a0_2 focusState;
    public final K.a0_2 loadingState;
    public final K.a0_2 errorState;
    public final K.a0_2 emptyState;
    public final K.a0_2 retryState;
    public final K.a0_2 refreshState;
    public final String categoryId;
    public final K.a0_2 sortState;
    public final String query;
    public final K.a0_2 filterState;
    public final Context context;
    public final K.a0_2 scrollToTopState;
    public final K.a0_2 visibleState;
    public final K.a0_2 dismissState;
    /**
     * overlayVisible, heroTimeout and searchQueryState are not given to MovieRowContent. They only
     * decide and build the trailing entries after the rows.
     */
    public final K.a0_2 overlayVisible;
    public final long heroTimeout;
    public final K.a0_2 searchQueryState;

    public VodRowsContent(
            List rows,
            U.u_2 rowListState,
            long startTime,
            long pageSize,
            long pageOffset,
            long loadDelay,
            b0.p_2 pagerState,
            List heroes,
            b0.p_2 heroPagerState,
            U.u_2 heroListState,
            K.a0_2 titleState,
            K.a0_2 subtitleState,
            K.a0_2 posterState,
            K.a0_2 genreState,
            K.a0_2 ratingState,
            K.a0_2 yearState,
            K.a0_2 runtimeState,
            y.v lazyListState,
            n4.A_2 coroutineScope,
            K.a0_2 selectionState,
            K.a0_2 focusState,
            K.a0_2 loadingState,
            K.a0_2 errorState,
            K.a0_2 emptyState,
            K.a0_2 retryState,
            K.a0_2 refreshState,
            String categoryId,
            K.a0_2 sortState,
            String query,
            K.a0_2 filterState,
            Context context,
            K.a0_2 scrollToTopState,
            K.a0_2 visibleState,
            K.a0_2 dismissState,
            K.a0_2 overlayVisible,
            long heroTimeout,
            K.a0_2 searchQueryState) {
        this.rows = rows;
        this.rowListState = rowListState;
        this.startTime = startTime;
        this.pageSize = pageSize;
        this.pageOffset = pageOffset;
        this.loadDelay = loadDelay;
        this.pagerState = pagerState;
        this.heroes = heroes;
        this.heroPagerState = heroPagerState;
        this.heroListState = heroListState;
        this.titleState = titleState;
        this.subtitleState = subtitleState;
        this.posterState = posterState;
        this.genreState = genreState;
        this.ratingState = ratingState;
        this.yearState = yearState;
        this.runtimeState = runtimeState;
        this.lazyListState = lazyListState;
        this.coroutineScope = coroutineScope;
        this.selectionState = selectionState;
        this.focusState = focusState;
        this.loadingState = loadingState;
        this.errorState = errorState;
        this.emptyState = emptyState;
        this.retryState = retryState;
        this.refreshState = refreshState;
        this.categoryId = categoryId;
        this.sortState = sortState;
        this.query = query;
        this.filterState = filterState;
        this.context = context;
        this.scrollToTopState = scrollToTopState;
        this.visibleState = visibleState;
        this.dismissState = dismissState;
        this.overlayVisible = overlayVisible;
        this.heroTimeout = heroTimeout;
        this.searchQueryState = searchQueryState;
    }

    @Override
    public final Object a(Object scope) {
        y.i listScope = (y.i) scope;
        e4.j_2.e(listScope, "$this$LazyColumn");
        ItemSelector keySelector = new ItemSelector(9, (byte) 0);
        List rows = this.rows;
        // The count passed to e0 and the key and content-type objects all come from the same rows
        // list, so they agree with each other as long as rows does not change during the call.
        int size = rows.size();
        GridItemAction itemKey = new GridItemAction(keySelector, 24, rows);
        ListIndexLambda contentType = new ListIndexLambda(22, rows);
        long loadDelay;
        // loadDelay is assigned inside the argument list, so the local set here is the same value
        // later passed to SearchResultsContent.
        MovieRowContent movieRowContent = new MovieRowContent(
                rows, rowListState, startTime, pageSize, pageOffset, loadDelay = this.loadDelay, pagerState,
                heroes, heroPagerState, heroListState,
                titleState, subtitleState, posterState, genreState,
                ratingState, yearState, runtimeState,
                lazyListState, coroutineScope, selectionState,
                focusState, loadingState, errorState, emptyState,
                retryState, refreshState, categoryId, sortState, query,
                filterState, context, scrollToTopState, visibleState, dismissState);
        // The row content is wrapped in S.b_2 with a fixed integer and true before e0 receives it.
        // The trailing blocks wrap their content the same way and go through y.i.d0 with null and
        // 3.
        listScope.e0(size, itemKey, contentType, new S.b_2(-1091073711, movieRowContent, true));
        m4.f_2 regex = VodScreenKt.arabicPattern;
        // The first block below needs the overlay flag to be true and the second needs it false.
        // So each call adds the button entry or considers the search entry, not both, as long as
        // the flag does not change between the two reads.
        K.M0_2 booleanState = overlayVisible;
        // trailing items after the rows
        if (((Boolean) booleanState.getValue()).booleanValue()) {
            ButtonContent buttonContent = new ButtonContent(heroTimeout, 4);
            y.i.d0(listScope, null, new S.b_2(1578225031, buttonContent, true), 3);
        }
        if (!((Boolean) booleanState.getValue()).booleanValue()) {
            K.a0_2 mutableState = searchQueryState;
            // The search entry is added only when m4.h_2.r0 returns false for the current query.
            // It shares loadDelay with the rows and gets the searchQueryState holder itself.
            if (!m4.h_2.r0((String) mutableState.getValue())) {
                SearchResultsContent searchResults = new SearchResultsContent(loadDelay, mutableState, 1);
                y.i.d0(listScope, null, new S.b_2(1393184880, searchResults, true), 3);
            }
        }
        return Q3.o_2.a;
    }
}
