/*
 * Immutable pair of a start offset and a length, both in milliseconds, with value equality. The
 * trailer screen reads seekMs as the playback start position.
 */
package app.vod;

import util.LogUtils;

public final class TrailerSegment {
    public final long seekMs;
    public final long durationMs;

    public TrailerSegment(long seekMs) {
        // Omitting the length gives 60000 ms, so TrailerSegment(0) equals TrailerSegment(0,
        // 60000).
        this(seekMs, 60000L);
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof TrailerSegment)) {
            return false;
        }
        TrailerSegment trailerSegment = (TrailerSegment) obj;
        if (this.seekMs == trailerSegment.seekMs) {
            return this.durationMs == trailerSegment.durationMs;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // Computes seekMs's hash times 31 plus durationMs's hash, consistent with equals comparing
        // both fields.
        return Long.hashCode(this.durationMs) + (Long.hashCode(this.seekMs) * 31);
    }

    @Override
    public final String toString() {
        StringBuilder sbBuildSegmentLog = textlog.LogUtils.builderWithLong(this.seekMs, "TrailerSegment(seekMs=", ", durationMs=");
        sbBuildSegmentLog.append(this.durationMs);
        sbBuildSegmentLog.append(")");
        return sbBuildSegmentLog.toString();
    }

    public TrailerSegment(long seekMs, long durationMs) {
        this.seekMs = seekMs;
        this.durationMs = durationMs;
    }
}
