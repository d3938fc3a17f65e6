/*
 * Carries the outcome of loading one category: its id, its channel list and an error string that
 * may be null. Equality, hashing and the text form all cover these three values.
 */
package app.channels;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class CategoryLoadResult {
    public final String categoryId;
    /**
     * Declared as Object but assigned only from the List constructor argument, which is why
     * getChannels can cast it back.
     */
    public final Object channels;
    public final String error;

    public CategoryLoadResult(final String categoryId, final String error, final List channels) {
        Intrinsics.checkNotNullParameter(categoryId, "categoryId");
        this.categoryId = categoryId;
        this.channels = channels;
        this.error = error;
    }

    public final String getCategoryId() {
        return this.categoryId;
    }

    public final List getChannels() {
        return (List)this.channels;
    }

    public final String getError() {
        return this.error;
    }

    public final boolean equals(final Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof CategoryLoadResult)) {
            return false;
        }
        final CategoryLoadResult categoryLoadResult = (CategoryLoadResult)o;
        // channels is called directly, so equals and hashCode expect a non-null list, while error
        // goes through areEqual and may be null.
        return Intrinsics.areEqual(this.categoryId, categoryLoadResult.categoryId) && this.channels.equals(categoryLoadResult.channels) && Intrinsics.areEqual(this.error, categoryLoadResult.error);
    }

    @Override
    public final int hashCode() {
        final int hashCode = this.channels.hashCode();
        int n = 0;
        // Computes (channels hash + 31 × id hash) × 31, then adds the error hash, or 0 when error
        // is null.
        final int n2 = (hashCode + this.categoryId.hashCode() * 31) * 31;
        final String error = this.error;
        if (error != null) {
            n = error.hashCode();
        }
        return n2 + n;
    }

    @Override
    public final String toString() {
        final StringBuilder sb = new StringBuilder("CategoryLoadResult(categoryId=");
        sb.append(this.categoryId);
        sb.append(", channels=");
        sb.append(this.channels);
        sb.append(", error=");
        return sb.append(this.error).append(")").toString();
    }
}
