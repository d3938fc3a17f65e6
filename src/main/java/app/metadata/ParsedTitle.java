/*
 * Immutable value that pairs a title string with an optional release year; equality and hashing
 * use both fields.
 */
package app.metadata;

import kotlin.jvm.internal.Intrinsics;

public final class ParsedTitle {
    public final Integer releaseYear;
    public final String title;

    /**
     * The title is checked for null at construction, but the year may be null.
     */
    public ParsedTitle(String str, Integer num) {
        Intrinsics.checkNotNullParameter(str, "title");
        this.title = str;
        this.releaseYear = num;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ParsedTitle)) {
            return false;
        }
        ParsedTitle parsedTitle = (ParsedTitle) obj;
        if (!Intrinsics.areEqual(this.title, parsedTitle.title)) {
            return false;
        }
        return Intrinsics.areEqual(this.releaseYear, parsedTitle.releaseYear);
    }

    public final int hashCode() {
        // Standard 31-based fold: the title's hash times 31, plus the year's hash, where a null
        // year adds 0.
        int hashCode = this.title.hashCode() * 31;
        Integer num = this.releaseYear;
        return hashCode + (num == null ? 0 : num.hashCode());
    }

    public final String toString() {
        return "TmdbParsedTitle(title=" + this.title + ", releaseYear=" + this.releaseYear + ")";
    }
}
