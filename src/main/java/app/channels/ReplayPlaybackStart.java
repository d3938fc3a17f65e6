/*
 * Immutable holder for a Replay playback URL, title and time, with equality and hashing over all
 * three.
 */
package app.channels;

import app.text.TextHelpers;
import kotlin.jvm.internal.Intrinsics;

/** Playback target of a Replay item: URL, title and time. */
public final class ReplayPlaybackStart {
    public final String url;
    public final String title;
    public final String time;

    public ReplayPlaybackStart(String url, String title, String time) {
        this.url = url;
        this.title = title;
        this.time = time;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof ReplayPlaybackStart)) {
            return false;
        }
        ReplayPlaybackStart other = (ReplayPlaybackStart) o;
        // Each field goes through Intrinsics.areEqual, which tolerates nulls, so equals works even
        // when fields are null.
        if (!Intrinsics.areEqual(url, other.url)) {
            return false;
        }
        if (!Intrinsics.areEqual(title, other.title)) {
            return false;
        }
        if (!Intrinsics.areEqual(time, other.time)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // url and time are dereferenced directly, so hashCode needs both non-null even though
        // equals accepts nulls. title goes through TextHelpers.hashStep.
        int withTitle = TextHelpers.hashStep(url.hashCode() * 31, 31, title);
        return time.hashCode() + withTitle;
    }

    @Override
    public final String toString() {
        return "ReplayPlaybackStart(url=" + url + ", title=" + title + ", time=" + time + ")";
    }
}
