/*
 * Value describing one video option by key, official flag and integer type rank; equality and
 * hashing use all three. RankingComparator uses typeRank as its tie-break.
 */
package app.metadata;

import kotlin.jvm.internal.Intrinsics;

public final class VideoCandidate {
    public final String key;
    public final boolean official;
    public final int typeRank;

    /**
     * The rank comes first in the constructor although it is declared last. The key must be
     * non-null.
     */
    public VideoCandidate(int i, String str, boolean z) {
        Intrinsics.checkNotNullParameter(str, "key");
        this.key = str;
        this.official = z;
        this.typeRank = i;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof VideoCandidate)) {
            return false;
        }
        VideoCandidate videoCandidate = (VideoCandidate) obj;
        if (!Intrinsics.areEqual(this.key, videoCandidate.key)) {
            return false;
        }
        if (this.official != videoCandidate.official) {
            return false;
        }
        return this.typeRank == videoCandidate.typeRank;
    }

    public final int hashCode() {
        // The key and the official flag go through the shared combineHash helper, and then the
        // hash of typeRank is added.
        int d = app.util.LogUtils.combineHash(this.key.hashCode() * 31, 31, this.official);
        return Integer.hashCode(this.typeRank) + d;
    }

    public final String toString() {
        return "TmdbVideoCandidate(key=" + this.key + ", official=" + this.official + ", typeRank=" + this.typeRank + ")";
    }
}
