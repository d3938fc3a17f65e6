/*
 * Hero state for the last-watched channel; HeroSnapshotLoader requires this state to produce a
 * bitmap. Equality and hashing depend only on channelName.
 */
package app.home;

public final class LastChannel extends E4.d_2 {
    public final String channelName;

    public LastChannel(String channelName) {
        this.channelName = channelName;
    }

    @Override // java.lang.Object
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof LastChannel)) {
            return false;
        }
        // Two instances are equal exactly when their channel names match.
        if (!e4.j_2.a(this.channelName, ((LastChannel) obj).channelName)) {
            return false;
        }
        return true;
    }

    @Override // java.lang.Object
    public final int hashCode() {
        return this.channelName.hashCode();
    }

    @Override // java.lang.Object
    public final String toString() {
        return A.u_2.i("LastChannel(channelName=", this.channelName, ")");
    }
}
