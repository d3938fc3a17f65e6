/*
 * Immutable value record for one history entry. It holds a title and a url, which must both be
 * non-null, an optional logoUrl and a long timestamp. Equality and hashing use all four fields, so
 * the same title and url recorded at two different timestamps give two unequal items.
 */
package app.playback2;

import kotlin.jvm.internal.Intrinsics;

public final class HistoryItem {
    public final String title;
    public final String url;
    public final String logoUrl;
    public final long atUptimeMs;

    public HistoryItem(String title, String url, String logoUrl, long atUptimeMs) {
        Intrinsics.checkNotNullParameter(title, "title");
        Intrinsics.checkNotNullParameter(url, "url");
        this.title = title;
        this.url = url;
        this.logoUrl = logoUrl;
        this.atUptimeMs = atUptimeMs;
    }

    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof HistoryItem)) return false;
        HistoryItem other = (HistoryItem) o;
        if (!Intrinsics.areEqual(this.title, other.title)) return false;
        if (!Intrinsics.areEqual(this.url, other.url)) return false;
        if (!Intrinsics.areEqual(this.logoUrl, other.logoUrl)) return false;
        return this.atUptimeMs == other.atUptimeMs;
    }

    public int hashCode() {
        int result = this.title.hashCode();
        result = result * 31 + this.url.hashCode();
        // A null logoUrl hashes as 0.
        result = result * 31 + (this.logoUrl == null ? 0 : this.logoUrl.hashCode());
        result = result * 31 + Long.hashCode(this.atUptimeMs);
        return result;
    }

    /**
     * Renders all four fields in data-class style for logging.
     */
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("HistoryItem(title=").append(this.title)
            .append(", url=").append(this.url)
            .append(", logoUrl=").append(this.logoUrl)
            .append(", atUptimeMs=").append(this.atUptimeMs)
            .append(")");
        return sb.toString();
    }
}
