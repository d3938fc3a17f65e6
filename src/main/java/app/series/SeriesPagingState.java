/*
 * Immutable paging status: current page, whether more pages exist, and whether the next page is
 * loading. The one-argument constructor starts with hasMore true and loading false, and
 * withLoadingNextPage returns a copy with loading switched on, so new SeriesPagingState(1) gives
 * (1, true, false) and its loading copy (1, true, true).
 */
package app.series;

import app.util.LogUtils;

public final class SeriesPagingState {
    public final int page;
    public final boolean hasMore;
    public final boolean isLoadingNextPage;

    public SeriesPagingState(int page) {
        this(page, true, false);
    }

    /**
     * The input is left unchanged; a new object is returned with the same page and hasMore and
     * isLoadingNextPage set to true.
     */
    public static SeriesPagingState withLoadingNextPage(SeriesPagingState state) {
        int page = state.page;
        boolean hasMore = state.hasMore;
        return new SeriesPagingState(page, hasMore, true);
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof SeriesPagingState)) return false;
        SeriesPagingState that = (SeriesPagingState) o;
        return this.page == that.page
                && this.hasMore == that.hasMore
                && this.isLoadingNextPage == that.isLoadingNextPage;
    }

    @Override
    public final int hashCode() {
        // The page hash times 31 is folded with hasMore by the helper, and the loading flag's hash
        // is then added.
        int result = LogUtils.hashBoolean(Integer.hashCode(page) * 31, 31, hasMore);
        return Boolean.hashCode(isLoadingNextPage) + result;
    }

    @Override
    public final String toString() {
        return "SeriesPagingState(page=" + page +
                ", hasMore=" + hasMore +
                ", isLoadingNextPage=" + isLoadingNextPage + ")";
    }

    public SeriesPagingState(int page, boolean hasMore, boolean isLoadingNextPage) {
        this.page = page;
        this.hasMore = hasMore;
        this.isLoadingNextPage = isLoadingNextPage;
    }
}
