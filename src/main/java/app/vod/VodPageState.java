/*
 * Immutable snapshot of paging progress: the current page number, whether more pages exist, and
 * whether the next page is loading. Equality, hashing and the text form all use all three fields.
 */
package app.vod;

import app.util.LogUtils;

public final class VodPageState {
    public final int page;
    public final boolean hasMore;
    public final boolean isLoadingNextPage;

    public VodPageState(int page, boolean hasMore, boolean isLoadingNextPage) {
        this.page = page;
        this.hasMore = hasMore;
        this.isLoadingNextPage = isLoadingNextPage;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof VodPageState)) {
            return false;
        }
        VodPageState vodPageState = (VodPageState) other;
        // Two states are equal only when page, hasMore and isLoadingNextPage all match.
        if (this.page != vodPageState.page || this.hasMore != vodPageState.hasMore || this.isLoadingNextPage != vodPageState.isLoadingNextPage) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // The page hash times 31, the multiplier 31 and hasMore go to LogUtils.combineHash, and
        // the isLoadingNextPage hash is added to its result.
        return Boolean.hashCode(this.isLoadingNextPage) + LogUtils.combineHash(Integer.hashCode(this.page) * 31, 31, this.hasMore);
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("VodPageState(page=");
        sb.append(this.page);
        sb.append(", hasMore=");
        sb.append(this.hasMore);
        sb.append(", isLoadingNextPage=");
        sb.append(this.isLoadingNextPage);
        sb.append(")");
        return sb.toString();
    }
}
