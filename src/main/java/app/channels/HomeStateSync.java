/*
 * Publishes a snapshot of the home screen's state into static handlers on HomeActions. It runs as
 * a one-shot coroutine body: f builds a fresh copy through n and runs p on it at once. p then
 * replaces HomeActions.primaryStateHandler, secondaryStateHandler and selectionHandler. Both state
 * handlers get the same 31 values and differ only in a trailing 0 or 1, while the selection
 * handler gets six values. Each run overwrites what an earlier run stored, so the latest run
 * decides what the handlers hold.
 */
package app.channels;

import app.home.HomeActions;
import java.util.List;

/**
 * Fields are passed positionally, in the same order, to the constructor, to n and to both
 * HomeStateHandler calls; adding or reordering a field requires changing all of them together.
 */
public final class HomeStateSync extends W3.i implements d4.e_2 {
   public final boolean isEnabled;
   public final List channels;
   public final LiveTvViewModel scope;
   public final K.a0_2 selectedDay;
   public final K.a0_2 dayState;
   public final List dayEvents;
   public final List channelEvents;
   public final List pageItems;
   public final List tabItems;
   public final List filters;
   public final List sections;
   public final List favorites;
   public final K.e0_2 selectedTabIndex;
   public final K.e0_2 loadingCount;
   public final K.e0_2 retryCount;
   public final K.e0_2 pageIndex;
   public final K.a0_2 searchTerms;
   public final K.e0_2 queryOffset;
   public final K.e0_2 queryLimit;
   public final K.a0_2 isSearching;
   public final K.e0_2 sectionCount;
   public final K.e0_2 scrollIndex;
   public final K.e0_2 scrollOffset;
   public final K.a0_2 loadingFlag;
   public final K.e0_2 pendingCount;
   public final K.e0_2 focusIndex;
   public final K.e0_2 resultCount;
   public final K.e0_2 totalCount;
   public final K.e0_2 lastIndex;
   public final K.e0_2 matchCount;
   public final K.a0_2 searchOpen;
   public final K.a0_2 selectedCountry;
   public final K.a0_2 selected;
   /**
    * Passed only to the selection handler, as are selectedCountry and selected.
    */
   public final String fallbackName;

   public HomeStateSync(boolean isEnabled, List channels, LiveTvViewModel scope, K.a0_2 selectedDay, K.a0_2 dayState, List dayEvents, List channelEvents, List pageItems, List tabItems, List filters, List sections, List favorites, K.e0_2 selectedTabIndex, K.e0_2 loadingCount, K.e0_2 retryCount, K.e0_2 pageIndex, K.a0_2 searchTerms, K.e0_2 queryOffset, K.e0_2 queryLimit, K.a0_2 isSearching, K.e0_2 sectionCount, K.e0_2 scrollIndex, K.e0_2 scrollOffset, K.a0_2 loadingFlag, K.e0_2 pendingCount, K.e0_2 focusIndex, K.e0_2 resultCount, K.e0_2 totalCount, K.e0_2 lastIndex, K.e0_2 matchCount, K.a0_2 searchOpen, K.a0_2 selectedCountry, K.a0_2 selected, String fallbackName, U3.d_2 completion) {
      super(2, completion);
      this.isEnabled = isEnabled;
      this.channels = channels;
      this.scope = scope;
      this.selectedDay = selectedDay;
      this.dayState = dayState;
      this.dayEvents = dayEvents;
      this.channelEvents = channelEvents;
      this.pageItems = pageItems;
      this.tabItems = tabItems;
      this.filters = filters;
      this.sections = sections;
      this.favorites = favorites;
      this.selectedTabIndex = selectedTabIndex;
      this.loadingCount = loadingCount;
      this.retryCount = retryCount;
      this.pageIndex = pageIndex;
      this.searchTerms = searchTerms;
      this.queryOffset = queryOffset;
      this.queryLimit = queryLimit;
      this.isSearching = isSearching;
      this.sectionCount = sectionCount;
      this.scrollIndex = scrollIndex;
      this.scrollOffset = scrollOffset;
      this.loadingFlag = loadingFlag;
      this.pendingCount = pendingCount;
      this.focusIndex = focusIndex;
      this.resultCount = resultCount;
      this.totalCount = totalCount;
      this.lastIndex = lastIndex;
      this.matchCount = matchCount;
      this.searchOpen = searchOpen;
      this.selectedCountry = selectedCountry;
      this.selected = selected;
      this.fallbackName = fallbackName;
   }

   @Override
   public final Object f(Object coroutineScope, Object completion) {
      n4.A_2 scopeValue = (n4.A_2) coroutineScope;
      // The scope argument reaches n only as a value that n ignores; the copy shares every field
      // with this instance.
      HomeStateSync job = (HomeStateSync) n((U3.d_2) completion, scopeValue);
      Q3.o_2 unit = Q3.o_2.a;
      job.p(unit);
      return unit;
   }

   @Override
   public final U3.d_2 n(U3.d_2 completion, Object value) {
      return new HomeStateSync(this.isEnabled, this.channels, this.scope, this.selectedDay, this.dayState, this.dayEvents, this.channelEvents, this.pageItems, this.tabItems, this.filters, this.sections, this.favorites, this.selectedTabIndex, this.loadingCount, this.retryCount, this.pageIndex, this.searchTerms, this.queryOffset, this.queryLimit, this.isSearching, this.sectionCount, this.scrollIndex, this.scrollOffset, this.loadingFlag, this.pendingCount, this.focusIndex, this.resultCount, this.totalCount, this.lastIndex, this.matchCount, this.searchOpen, this.selectedCountry, this.selected, this.fallbackName, completion);
   }

   @Override
   public final Object p(Object result) {
      E4.d_2.j0(result);
      HomeActions actions = HomeActions.INSTANCE;
      // Publishes the current screen state to the shared handlers
      HomeActions.primaryStateHandler = new HomeStateHandler(this.isEnabled, this.channels, this.scope, this.selectedDay, this.dayState, this.dayEvents, this.channelEvents, this.pageItems, this.tabItems, this.filters, this.sections, this.favorites, this.selectedTabIndex, this.loadingCount, this.retryCount, this.pageIndex, this.searchTerms, this.queryOffset, this.queryLimit, this.isSearching, this.sectionCount, this.scrollIndex, this.scrollOffset, this.loadingFlag, this.pendingCount, this.focusIndex, this.resultCount, this.totalCount, this.lastIndex, this.matchCount, this.searchOpen, 0);
      HomeActions.secondaryStateHandler = new HomeStateHandler(this.isEnabled, this.channels, this.scope, this.selectedDay, this.dayState, this.dayEvents, this.channelEvents, this.pageItems, this.tabItems, this.filters, this.sections, this.favorites, this.selectedTabIndex, this.loadingCount, this.retryCount, this.pageIndex, this.searchTerms, this.queryOffset, this.queryLimit, this.isSearching, this.sectionCount, this.scrollIndex, this.scrollOffset, this.loadingFlag, this.pendingCount, this.focusIndex, this.resultCount, this.totalCount, this.lastIndex, this.matchCount, this.searchOpen, 1);
      // The selection handler gets scope, favorites and searchTerms plus the three fields the
      // state handlers never receive.
      HomeActions.selectionHandler = new HomeSelectionHandler(this.scope, this.favorites, this.selectedCountry, this.searchTerms, this.selected, this.fallbackName);
      // Returns unit right away; no step here suspends.
      return Q3.o_2.a;
   }
}
