/*
 * Result of normalizing a title for the OpenSubtitles search in
 * SubtitleRepository.searchSubtitles. original keeps the title, trimmed unless it was blank.
 * cleaned is the form shown in logs. queries holds the distinct non-blank search strings in the
 * order they are tried, most specific first. The search stops at the first query that returns
 * hits, so the order of queries decides which results are used.
 */
package app.subtitle;

import kotlin.jvm.internal.Intrinsics;

import java.util.List;

public final class SubtitleQueryPlan {
    public final String original;
    public final String cleaned;
    public final List queries;

    public SubtitleQueryPlan(String original, String cleaned, List queries) {
        Intrinsics.checkNotNullParameter(original, "original");
        Intrinsics.checkNotNullParameter(cleaned, "cleaned");
        this.original = original;
        this.cleaned = cleaned;
        this.queries = queries;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof SubtitleQueryPlan)) {
            return false;
        }
        SubtitleQueryPlan subtitleQueryPlan = (SubtitleQueryPlan) obj;
        if (!Intrinsics.areEqual(this.original, subtitleQueryPlan.original)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.cleaned, subtitleQueryPlan.cleaned)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.queries, subtitleQueryPlan.queries)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Mixes original, cleaned and queries with the multiplier 31; queries contributes the
        // list's own hashCode, so lists with equal contents hash alike.
        return this.queries.hashCode() + (this.original.hashCode() * 31 + this.cleaned.hashCode()) * 31;
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("SubtitleQueryPlan(original=");
        sb.append(this.original);
        sb.append(", cleaned=");
        sb.append(this.cleaned);
        sb.append(", queries=");
        sb.append(this.queries);
        sb.append(")");
        return sb.toString();
    }
}
