/*
 * Switches the VOD screen to a new menu group when method a is called with that group. It resets
 * the selection, paging and hero states and copies any streams StreamCache already holds for the
 * group's categories into moviesByCategory. If every category then has an entry and one of them
 * has movies, it shows that list at once and calls startRoundRobin. Otherwise it shows empty rows
 * with a formatted waiting message and starts InitialLoadCoroutine, keeping the result in
 * jobState. Because moviesByCategory and stalkerCounts are shared maps, entries left by earlier
 * calls count here too.
 */
package app.vod;

import app.catalog.VodCategory;
import app.catalog.VodItem;
import app.catalog.StreamCache;
import app.config.AppConfig;
import app.source.PortalType;
import android.content.Context;

import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public final class CategoryChangeHandler implements d4.c_2 {
    public final Context context;
    public final n4.A_2 scope;
    public final K.a0_2 categoryState;
    public final K.a0_2 focusRowState;
    public final K.a0_2 expandedState;
    public final K.a0_2 loadingState;
    public final K.a0_2 selectedCategory;
    public final K.a0_2 selectedTitle;
    public final K.a0_2 selectedSubtitle;
    public final K.a0_2 selectedRowTitle;
    public final K.a0_2 rowsState;
    public final K.a0_2 errorState;
    public final K.a0_2 pageState;
    public final K.a0_2 heroState;
    public final K.a0_2 heroIndexState;
    public final K.a0_2 heroMovieState;
    /**
     * Stream lists keyed by category id. They are filled here from StreamCache and read to decide
     * which path a takes.
     */
    public final U.u_2 moviesByCategory;
    /**
     * CategoryStatus entries keyed by category id. They are written only for the STALKER portal
     * type and never overwritten once present.
     */
    public final U.u_2 stalkerCounts;
    public final K.a0_2 visibleRowsState;
    public final K.a0_2 rowCountState;
    public final K.a0_2 pendingState;
    public final K.a0_2 retryState;
    public final Map cache;
    public final K.a0_2 emptyState;
    public final K.a0_2 sortState;
    public final K.a0_2 filterState;
    public final K.a0_2 jobState;
    public final K.a0_2 refreshState;

    public CategoryChangeHandler(
            Context context,
            n4.A_2 scope,
            K.a0_2 categoryState,
            K.a0_2 focusRowState,
            K.a0_2 expandedState,
            K.a0_2 loadingState,
            K.a0_2 selectedCategory,
            K.a0_2 selectedTitle,
            K.a0_2 selectedSubtitle,
            K.a0_2 selectedRowTitle,
            K.a0_2 rowsState,
            K.a0_2 errorState,
            K.a0_2 pageState,
            K.a0_2 heroState,
            K.a0_2 heroIndexState,
            K.a0_2 heroMovieState,
            U.u_2 moviesByCategory,
            U.u_2 stalkerCounts,
            K.a0_2 visibleRowsState,
            K.a0_2 rowCountState,
            K.a0_2 pendingState,
            K.a0_2 retryState,
            Map cache,
            K.a0_2 emptyState,
            K.a0_2 sortState,
            K.a0_2 filterState,
            K.a0_2 jobState,
            K.a0_2 refreshState) {
        this.context = context;
        this.scope = scope;
        this.categoryState = categoryState;
        this.focusRowState = focusRowState;
        this.expandedState = expandedState;
        this.loadingState = loadingState;
        this.selectedCategory = selectedCategory;
        this.selectedTitle = selectedTitle;
        this.selectedSubtitle = selectedSubtitle;
        this.selectedRowTitle = selectedRowTitle;
        this.rowsState = rowsState;
        this.errorState = errorState;
        this.pageState = pageState;
        this.heroState = heroState;
        this.heroIndexState = heroIndexState;
        this.heroMovieState = heroMovieState;
        this.moviesByCategory = moviesByCategory;
        this.stalkerCounts = stalkerCounts;
        this.visibleRowsState = visibleRowsState;
        this.rowCountState = rowCountState;
        this.pendingState = pendingState;
        this.retryState = retryState;
        this.cache = cache;
        this.emptyState = emptyState;
        this.sortState = sortState;
        this.filterState = filterState;
        this.jobState = jobState;
        this.refreshState = refreshState;
    }

    @Override
    public final Object a(Object arg) {
        VodMenuGroup group = (VodMenuGroup) arg;
        e4.j_2.e(group, "group");
        K.a0_2 categoryState = this.categoryState;
        // cancelPreview receives categoryState and focusRowState with the reason "category_change"
        // before any other state is reset.
        VodScreenKt.cancelPreview(categoryState, focusRowState, "category_change");
        Integer zeroValue = 0;
        Boolean falseValue = Boolean.FALSE;
        expandedState.setValue(falseValue);
        loadingState.setValue(falseValue);
        String groupKey = group.key;
        selectedCategory.setValue(groupKey);
        String displayLabel = group.displayLabel;
        selectedTitle.setValue(displayLabel);
        List categories = group.categories;
        VodCategory firstCategory = (VodCategory) R3.m_2.M0(categories);
        String firstId;
        if (firstCategory != null) {
            firstId = firstCategory.id;
        } else {
            firstId = null;
        }
        // The subtitle comes from the category that R3.m_2.M0 returns for the group's list. When
        // that is null, the subtitle is set to an empty string rather than null.
        String value = firstId == null ? "" : firstId;
        K.a0_2 selectedSubtitleState = this.selectedSubtitle;
        selectedSubtitleState.setValue(value);
        K.a0_2 selectedRowTitleState = this.selectedRowTitle;
        selectedRowTitleState.setValue(displayLabel);
        // Row and error flags are written false, and paging and hero states go back to 0 or null,
        // so nothing from the previous group survives into either branch below.
        rowsState.setValue(falseValue);
        errorState.setValue(falseValue);
        K.a0_2 pageState = this.pageState;
        pageState.setValue(zeroValue);
        K.a0_2 heroState = this.heroState;
        heroState.setValue(null);
        K.a0_2 heroIndexState = this.heroIndexState;
        VodScreenKt.setIntValue(heroIndexState, 0);
        K.a0_2 heroMovieState = this.heroMovieState;
        heroMovieState.setValue(null);
        Iterator iterator = categories.iterator();
        U.u_2 stalkerCounts;
        U.u_2 moviesByCategory;
        // Both maps are loaded into locals on every pass, including the pass that breaks, so they
        // are set even when the group has no categories.
        while (true) {
            boolean hasNext = iterator.hasNext();
            moviesByCategory = this.moviesByCategory;
            stalkerCounts = this.stalkerCounts;
            if (!hasNext) {
                break;
            }
            VodCategory category = (VodCategory) iterator.next();
            StreamCache cache = StreamCache.instance;
            String id = category.id;
            List streams = cache.getStreams(id);
            // A null from getStreams leaves the map without that id, so the category later counts
            // as not cached. An empty list is stored and counts as cached.
            if (streams != null) {
                moviesByCategory.put(id, streams);
                if (AppConfig.portalType == PortalType.STALKER && !stalkerCounts.containsKey(id)) {
                    // The status count is streams.size() / 14 in integer division, raised to at
                    // least 1. Example: 30 streams give 2, while 5 streams give 0, which is raised
                    // to 1.
                    int size = streams.size() / 14;
                    if (size < 1) {
                        size = 1;
                    }
                    stalkerCounts.put(id, new CategoryStatus(size, true, false));
                }
            }
        }
        // true when every category of the group already has cached streams
        boolean allCached;
        // The labeled blocks yield true for an empty category list or when every id is a key in
        // moviesByCategory, and false at the first missing id. Keys from earlier calls count, so a
        // group loaded before can skip the loading path.
        checkEmpty: {
            scan: {
                if (!categories.isEmpty()) {
                    Iterator iterator1 = categories.iterator();
                    do {
                        if (!iterator1.hasNext()) {
                            break scan;
                        }
                    } while (moviesByCategory.containsKey(((VodCategory) iterator1.next()).id));
                    allCached = false;
                    break checkEmpty;
                }
            }
            allCached = true;
        }
        // Takes the list of the earliest category whose entry is present and non-empty, skipping
        // null and empty lists. If none qualifies, R3.u_2.g is used instead, so the checks below
        // never see null.
        Iterator iterator1 = categories.iterator();
        List firstNonEmptyList;
        do {
            if (!iterator1.hasNext()) {
                firstNonEmptyList = null;
                break;
            }
            firstNonEmptyList = (List) moviesByCategory.get(((VodCategory) iterator1.next()).id);
            if (firstNonEmptyList == null || firstNonEmptyList.isEmpty()) {
                firstNonEmptyList = null;
            }
        } while (firstNonEmptyList == null);
        R3.u_2 emptyList = R3.u_2.g;
        if (firstNonEmptyList == null) {
            firstNonEmptyList = emptyList;
        }
        n4.A_2 scope = this.scope;
        K.a0_2 visibleRowsState = this.visibleRowsState;
        K.a0_2 rowCountState = this.rowCountState;
        K.a0_2 pendingState = this.pendingState;
        K.a0_2 retryState = this.retryState;
        Map cache = this.cache;
        K.a0_2 emptyState = this.emptyState;
        K.a0_2 sortState = this.sortState;
        K.a0_2 filterState = this.filterState;
        K.a0_2 jobState = this.jobState;
        // The loading path runs when any category lacks an entry or when no entry holds movies.
        // Example: a group with no categories counts as all cached but has no list with movies, so
        // it still loads.
        if (!allCached || firstNonEmptyList.isEmpty()) {
            // show the loading message and load the group in the background
            visibleRowsState.setValue(emptyList);
            rowCountState.setValue(emptyList);
            Object[] formatArgs = {displayLabel};
            Context context = this.context;
            // getString formats the resource with the group's display label as its only argument,
            // and the result goes to retryState.
            String message = context.getString(2131755084, formatArgs);
            retryState.setValue(message);
            Boolean trueValue = Boolean.TRUE;
            pendingState.setValue(trueValue);
            Boolean falseFlag = Boolean.FALSE;
            K.a0_2 refreshState = this.refreshState;
            refreshState.setValue(falseFlag);
            // Any value already held in jobState gets c(null) before n4.C_2.r is called, and the
            // new return value then replaces it.
            n4.d0_2 value3 = (n4.d0_2) jobState.getValue();
            if (value3 != null) {
                value3.c(null);
            }
            // InitialLoadCoroutine receives the group, both shared maps, cache, scope, and the
            // same row, hero, paging, sort and filter states that were reset above.
            jobState.setValue(n4.C_2.r(scope, null, new InitialLoadCoroutine(group, moviesByCategory, emptyState, context, stalkerCounts, refreshState, selectedRowTitleState, visibleRowsState, rowCountState, pageState, heroState, heroIndexState, heroMovieState, pendingState, retryState, cache, scope, sortState, filterState, categoryState, selectedSubtitleState, null), 3));
        } else {
            // Repeats the earlier search but keeps the category instead of its list. This branch
            // runs only when such a list exists, so the loop stops on a category, and displayLabel
            // is the fallback when that category's name is null.
            Iterator iterator2 = categories.iterator();
            Object nonEmpty;
            Collection collection;
            do {
                if (!iterator2.hasNext()) {
                    nonEmpty = null;
                    break;
                }
                nonEmpty = iterator2.next();
                collection = (List) moviesByCategory.get(((VodCategory) nonEmpty).id);
            } while (collection == null || !!collection.isEmpty());
            VodCategory firstWithMovies = (VodCategory) nonEmpty;
            String b;
            if (firstWithMovies == null || (b = firstWithMovies.name) == null) {
                b = displayLabel;
            }
            selectedRowTitleState.setValue(b);
            visibleRowsState.setValue(firstNonEmptyList);
            rowCountState.setValue(firstNonEmptyList);
            pageState.setValue(zeroValue);
            // The hero and hero movie both take what R3.m_2.M0 returns for the shown list, and
            // heroIndex goes back to 0 with them.
            heroState.setValue((VodItem) R3.m_2.M0(firstNonEmptyList));
            heroIndexState.setValue(zeroValue);
            heroMovieState.setValue((VodItem) R3.m_2.M0(firstNonEmptyList));
            pendingState.setValue(Boolean.FALSE);
            retryState.setValue("");
            // startRoundRobin runs before jobState is checked. Here the stored value gets c(null)
            // but is not replaced, unlike on the loading path.
            VodScreenKt.startRoundRobin(cache, scope, emptyState, stalkerCounts, moviesByCategory, sortState, filterState, categoryState, selectedSubtitleState, rowCountState, visibleRowsState, heroState, heroMovieState);
            n4.d0_2 value3 = (n4.d0_2) jobState.getValue();
            if (value3 != null) {
                value3.c(null);
            }
        }
        return Q3.o_2.a;
    }
}
