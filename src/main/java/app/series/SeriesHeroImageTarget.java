/*
 * Value holder for a hero image request: a required key, a possibly null url, and a flag telling
 * backdrop from non-backdrop. Equality, hash and text cover all three fields.
 */
package app.series;

import app.catalog2.LogStringHelper;
import kotlin.jvm.internal.Intrinsics;

public final class SeriesHeroImageTarget {

    public final String key;

    public final String url;

    public final boolean isBackdrop;

    public SeriesHeroImageTarget(String key, String url, boolean isBackdrop) {
        // Only key is checked; url may be null, and equals and hashCode both allow that.
        Intrinsics.checkNotNullParameter(key, "key");
        this.key = key;
        this.url = url;
        this.isBackdrop = isBackdrop;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof SeriesHeroImageTarget)) return false;
        SeriesHeroImageTarget that = (SeriesHeroImageTarget) o;
        return Intrinsics.areEqual(key, that.key) &&
                Intrinsics.areEqual(url, that.url) &&
                isBackdrop == that.isBackdrop;
    }

    @Override
    public final int hashCode() {
        int result = key.hashCode();
        // A null url counts as 0, so a target with no url still hashes without failing.
        result = 31 * result + (url == null ? 0 : url.hashCode());
        result = 31 * result + Boolean.hashCode(isBackdrop);
        return result;
    }

    @Override
    public final String toString() {
        // The helper joins the first five parts; the flag and the closing parenthesis are appended
        // afterwards.
        return LogStringHelper.concatFive("SeriesHeroImageTarget(key=", key, ", url=", url, ", isBackdrop=").append(isBackdrop).append(")").toString();
    }
}
