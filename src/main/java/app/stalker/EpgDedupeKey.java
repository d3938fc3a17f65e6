/*
 * Value key made of a title and a start and end time in milliseconds. Two keys are equal only when
 * all three values match, so events that repeat the same slot and title collapse to one entry when
 * the key is used in a hash set or as a map key.
 */
package app.stalker;

import app.util.LogUtils;

import kotlin.jvm.internal.Intrinsics;

public final class EpgDedupeKey {
    public final long endMillis;
    public final long startMillis;
    public final String title;

    public EpgDedupeKey(long startMillis, long endMillis, String title) {
        // Only the title is checked for null; the two longs cannot be null.
        Intrinsics.checkNotNullParameter(title, "title");
        this.title = title;
        this.startMillis = startMillis;
        this.endMillis = endMillis;
    }

    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof EpgDedupeKey)) {
            return false;
        }
        EpgDedupeKey epgDedupeKey = (EpgDedupeKey) other;
        if (!Intrinsics.areEqual(this.title, epgDedupeKey.title) || this.startMillis != epgDedupeKey.startMillis || this.endMillis != epgDedupeKey.endMillis) {
            return false;
        }
        return true;
    }

    public final int hashCode() {
        // Hashes the same three fields that equals compares, so equal keys always hash equally.
        // The title hash is scaled by 31, the start time is folded in through LogUtils.hashStep,
        // and the end time's hash is added last.
        return Long.hashCode(this.endMillis) + LogUtils.hashStep(this.title.hashCode() * 31, 31, this.startMillis);
    }

    public final String toString() {
        return "EpgDedupeKey(title=" + this.title + ", startMillis=" + this.startMillis + ", endMillis=" + this.endMillis + ")";
    }
}
