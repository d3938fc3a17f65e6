/*
 * Immutable value holding an image key, an optional URL and a backdrop flag. Its equality, hash
 * and text form are all built from these three fields, so two instances with the same values
 * compare and hash alike.
 */
package app.vod;

import kotlin.jvm.internal.Intrinsics;

public final class MovieHeroImageTarget {
    public final String key;
    public final String url;
    public final boolean isBackdrop;

    public MovieHeroImageTarget(String key, String imageUrl, boolean showBackdrop) {
        // Only key is checked here, and a null key throws at once; url is not checked and may be
        // null, which equals and hashCode both allow.
        Intrinsics.checkNotNullParameter(key, "key");
        this.key = key;
        this.url = imageUrl;
        this.isBackdrop = showBackdrop;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof MovieHeroImageTarget)) {
            return false;
        }
        MovieHeroImageTarget movieHeroImageTarget = (MovieHeroImageTarget) other;
        if (Intrinsics.areEqual(this.key, movieHeroImageTarget.key) && Intrinsics.areEqual(this.url, movieHeroImageTarget.url) && this.isBackdrop == movieHeroImageTarget.isBackdrop) {
            return true;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // Fields are combined as (key*31 + url)*31 + flag, with a null url counting as 0 and the
        // flag adding 1231 for true or 1237 for false.
        int hashCode = this.key.hashCode() * 31;
        String str = this.url;
        return Boolean.hashCode(this.isBackdrop) + ((hashCode + (str == null ? 0 : str.hashCode())) * 31);
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("MovieHeroImageTarget(key=");
        sb.append(this.key);
        sb.append(", url=");
        sb.append(this.url);
        sb.append(", isBackdrop=");
        sb.append(this.isBackdrop);
        sb.append(")");
        return sb.toString();
    }
}
