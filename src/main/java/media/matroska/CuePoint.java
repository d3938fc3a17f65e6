/*
 * Holds one cue entry, a time value with a cluster position and a block position, all fixed at
 * construction.
 */
package media.matroska;

import java.util.Objects;

public final class CuePoint implements Comparable {
    public final long timeUs;
    public final long clusterPosition;
    public final long blockPosition;

    public CuePoint(long tu, long cp, long bp) {
        this.timeUs = tu;
        this.clusterPosition = cp;
        this.blockPosition = bp;
    }

    @Override // java.lang.Comparable
    public final int compareTo(Object obj) {
        CuePoint cuePoint = (CuePoint) obj;
        long thisTime = this.timeUs;
        long otherTime = cuePoint.timeUs;
        // Orders by timeUs alone, so two cues with equal times but different positions compare as
        // 0 yet are not equal under equals; a non-CuePoint argument throws ClassCastException.
        int result = Long.compare(thisTime, otherTime);
        return result;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof CuePoint)) {
            return false;
        }
        CuePoint cuePoint = (CuePoint) obj;
        return this.timeUs == cuePoint.timeUs && this.clusterPosition == cuePoint.clusterPosition && this.blockPosition == cuePoint.blockPosition;
    }

    @Override
    public final int hashCode() {
        // Hashes the same three fields that equals compares.
        return Objects.hash(Long.valueOf(this.timeUs), Long.valueOf(this.clusterPosition), Long.valueOf(this.blockPosition));
    }
}
