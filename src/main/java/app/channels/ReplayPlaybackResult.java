/*
 * Pairs a ReplayPlaybackStatus with an optional ReplayPlaybackStart; the one-argument constructor
 * leaves start null.
 */
package app.channels;

import kotlin.jvm.internal.Intrinsics;

/** Outcome of attempting to start Replay playback. */
public final class ReplayPlaybackResult {
    public final ReplayPlaybackStatus status;
    public final ReplayPlaybackStart start;

    public ReplayPlaybackResult(ReplayPlaybackStatus status) {
        this.status = status;
        start = null;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof ReplayPlaybackResult)) {
            return false;
        }
        ReplayPlaybackResult other = (ReplayPlaybackResult) o;
        // status is an enum, so identity comparison suffices. start is compared null-tolerantly,
        // so two results without a start are equal when their statuses match.
        if (status != other.status) {
            return false;
        }
        if (!Intrinsics.areEqual(start, other.start)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // status must be non-null here. A null start contributes 0, so results with the same
        // status and no start hash alike.
        int result = status.hashCode() * 31;
        ReplayPlaybackStart start = this.start;
        return result + (start == null ? 0 : start.hashCode());
    }

    @Override
    public final String toString() {
        return "ReplayPlaybackResult(status=" + status + ", start=" + start + ")";
    }

    public ReplayPlaybackResult(ReplayPlaybackStatus status, ReplayPlaybackStart start) {
        this.status = status;
        this.start = start;
    }
}
