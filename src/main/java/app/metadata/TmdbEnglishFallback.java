/*
 * Pairs a title with an overview, either of which may be null, as a value compared and hashed on
 * both fields.
 */
package app.metadata;

import kotlin.jvm.internal.Intrinsics;

public final class TmdbEnglishFallback {
    public final String title;
    public final String overview;

    public TmdbEnglishFallback(String str, String str2) {
        this.title = str;
        this.overview = str2;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof TmdbEnglishFallback)) {
            return false;
        }
        TmdbEnglishFallback tmdbEnglishFallback = (TmdbEnglishFallback) obj;
        // areEqual treats two null titles as equal, so they match here.
        if (!Intrinsics.areEqual(this.title, tmdbEnglishFallback.title)) {
            return false;
        }
        return Intrinsics.areEqual(this.overview, tmdbEnglishFallback.overview);
    }

    public final int hashCode() {
        String str = this.title;
        // A null field contributes 0, so an instance with both fields null hashes to 0.
        int hashCode = (str == null ? 0 : str.hashCode()) * 31;
        String str2 = this.overview;
        return hashCode + (str2 != null ? str2.hashCode() : 0);
    }

    public final String toString() {
        return "TmdbEnglishFallback(title=" + this.title + ", overview=" + this.overview + ")";
    }
}
