/*
 * Immutable state for a loading display: a progress fraction, a title and a detail line, an
 * optional error message and a done flag, with value equality and hashing over all five.
 */
package app.portal;

import kotlin.jvm.internal.Intrinsics;

public final class LiveTvInitialLoadUiState {
    public final float progress;
    public final String title;
    public final String detail;
    public final String errorMessage;
    public final boolean isDone;

    /**
     * Bits of i pick defaults: 1 sets progress to 0, and 2 and 4 replace title and detail with
     * empty strings; the error message is always null and isDone false. With i = 6 only the given
     * progress is kept.
     */
    public LiveTvInitialLoadUiState(float progress, String title, String detail, int i) {
        this((i & 1) != 0 ? 0.0f : progress, (i & 2) != 0 ? "" : title, (i & 4) != 0 ? "" : detail, null, false);
    }

    public LiveTvInitialLoadUiState(float progress, String title, String detail, String errorMessage, boolean isDone) {
        // Title and detail must be non-null, and the checks throw otherwise; errorMessage alone
        // may be null.
        Intrinsics.checkNotNullParameter(title, "title");
        Intrinsics.checkNotNullParameter(detail, "detail");
        this.progress = progress;
        this.title = title;
        this.detail = detail;
        this.errorMessage = errorMessage;
        this.isDone = isDone;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof LiveTvInitialLoadUiState)) {
            return false;
        }
        LiveTvInitialLoadUiState liveTvInitialLoadUiState = (LiveTvInitialLoadUiState) other;
        // Float.compare treats NaN as equal to itself and 0.0f as different from -0.0f, unlike ==.
        return Float.compare(progress, liveTvInitialLoadUiState.progress) == 0
                && Intrinsics.areEqual(title, liveTvInitialLoadUiState.title)
                && Intrinsics.areEqual(detail, liveTvInitialLoadUiState.detail)
                && Intrinsics.areEqual(errorMessage, liveTvInitialLoadUiState.errorMessage)
                && isDone == liveTvInitialLoadUiState.isDone;
    }

    @Override
    public final int hashCode() {
        int iHashCode = ((Float.hashCode(progress) * 31 + title.hashCode()) * 31 + detail.hashCode()) * 31;
        // A null errorMessage adds 0 to the hash, which matches equals, where two null messages
        // are equal.
        String str = errorMessage;
        return Boolean.hashCode(isDone) + ((iHashCode + (str == null ? 0 : str.hashCode())) * 31);
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("LiveTvInitialLoadUiState(progress=");
        sb.append(progress);
        sb.append(", title=");
        sb.append(title);
        sb.append(", detail=");
        sb.append(detail).append(", errorMessage=").append(errorMessage).append(", isDone=");
        return sb.append(isDone).append(")").toString();
    }
}
