/*
 * A series list entry that carries only a loaded-item count; two entries are equal exactly when
 * their counts match, and the count is also the hash.
 */
package app.series;

import app.catalog2.LogStringHelper;

public final class MoreItem extends SeriesListEntry {
    public final int loadedCount;

    public MoreItem(int loadedCount) {
        this.loadedCount = loadedCount;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) return true;
        if (!(obj instanceof MoreItem)) return false;
        MoreItem other = (MoreItem) obj;
        return this.loadedCount == other.loadedCount;
    }

    @Override
    public final int hashCode() {
        return Integer.hashCode(this.loadedCount);
    }

    @Override
    public final String toString() {
        // The text is built from the count with the "More(loadedCount=" prefix and ")" suffix.
        return LogStringHelper.wrapInt(this.loadedCount, "More(loadedCount=", ")");
    }
}
