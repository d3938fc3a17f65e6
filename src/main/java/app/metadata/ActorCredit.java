/*
 * Immutable value for one credit in an actor's filmography. Its equals, hashCode and toString all
 * cover the same four fields, so credits with equal id, title, year and kind collapse to one in
 * sets and maps.
 */
package app.metadata;

import app.text.TextHelpers;

import kotlin.jvm.internal.Intrinsics;

public final class ActorCredit {
    public final Integer tmdbId;
    public final String title;
    public final boolean isTv;
    public final Integer year;

    /**
     * Only title is null-checked and throws at once when null, while tmdbId and year may be null;
     * year comes before isTv here, unlike the field order.
     */
    public ActorCredit(Integer tmdbId, String title, Integer year, boolean isTv) {
        Intrinsics.checkNotNullParameter(title, "title");
        this.tmdbId = tmdbId;
        this.title = title;
        this.year = year;
        this.isTv = isTv;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ActorCredit)) {
            return false;
        }
        ActorCredit actorCredit = (ActorCredit) obj;
        // A null id or year matches only another null in the same field.
        if (!Intrinsics.areEqual(this.tmdbId, actorCredit.tmdbId) || !Intrinsics.areEqual(this.title, actorCredit.title) || !Intrinsics.areEqual(this.year, actorCredit.year) || this.isTv != actorCredit.isTv) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        Integer id = this.tmdbId;
        int hash = TextHelpers.hashStep((id == null ? 0 : id.hashCode()) * 31, 31, this.title);
        Integer yearValue = this.year;
        return Boolean.hashCode(this.isTv) + ((hash + (yearValue != null ? yearValue.hashCode() : 0)) * 31);
    }

    @Override
    public final String toString() {
        return "ActorCredit(tmdbId=" + this.tmdbId + ", title=" + this.title + ", year=" + this.year + ", isTv=" + this.isTv + ")";
    }
}
