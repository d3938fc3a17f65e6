/*
 * Immutable value holding a playback URL and two text fields, now and time, all of them required
 * to be non-null. Equality and hashing compare all three strings, so snapshots built from equal
 * strings are interchangeable.
 */
package app.playback2;

import kotlin.jvm.internal.Intrinsics;

public final class EpgNowSnapshot {
    public final String playbackUrl;

    public final String now;

    public final String time;

    /**
     * Each argument is checked before any field is set, so a null argument throws and never yields
     * a half-built snapshot.
     */
    public EpgNowSnapshot(String playbackUrl, String now, String time) {
        Intrinsics.checkNotNullParameter(playbackUrl, "playbackUrl");
        Intrinsics.checkNotNullParameter(now, "now");
        Intrinsics.checkNotNullParameter(time, "time");
        this.playbackUrl = playbackUrl;
        this.now = now;
        this.time = time;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof EpgNowSnapshot)) {
            return false;
        }
        EpgNowSnapshot other = (EpgNowSnapshot) obj;
        if (!Intrinsics.areEqual(this.playbackUrl, other.playbackUrl)) {
            return false;
        }
        return Intrinsics.areEqual(this.now, other.now) && Intrinsics.areEqual(this.time, other.time);
    }

    @Override
    public final int hashCode() {
        // Combines the fields in the order playbackUrl, now, time with the usual multiplier of 31.
        // All fields are non-null, so this never throws.
        return (((this.playbackUrl.hashCode() * 31) + this.now.hashCode()) * 31) + this.time.hashCode();
    }

    @Override
    public final String toString() {
        return "EpgNowSnapshot(playbackUrl=" + this.playbackUrl + ", now=" + this.now + ", time=" + this.time + ")";
    }
}
