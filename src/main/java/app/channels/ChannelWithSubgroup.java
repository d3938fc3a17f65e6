/*
 * Value object linking a channel to an optional subgroup name, a stream index and a provider
 * group. Equality checks all four fields. The hash is built so that equal instances hash alike.
 * `subgroup` may be null, while `channel` and `providerGroup` must not be null for hashing.
 */
package app.channels;

import kotlin.jvm.internal.Intrinsics;

public final class ChannelWithSubgroup {
    public final Channel channel;

    public final String subgroup;

    public final int streamIndex;

    public final String providerGroup;

    public ChannelWithSubgroup(Channel channel, String subgroup, int streamIndex, String providerGroup) {
        this.channel = channel;
        this.subgroup = subgroup;
        this.streamIndex = streamIndex;
        this.providerGroup = providerGroup;
    }

    public final Channel getChannel() {
        return this.channel;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof ChannelWithSubgroup)) return false;
        ChannelWithSubgroup other = (ChannelWithSubgroup) o;
        if (!Intrinsics.areEqual(this.channel, other.channel)) return false;
        if (!Intrinsics.areEqual(this.subgroup, other.subgroup)) return false;
        if (this.streamIndex != other.streamIndex) return false;
        if (!Intrinsics.areEqual(this.providerGroup, other.providerGroup)) return false;
        return true;
    }

    @Override
    public final int hashCode() {
        // A null subgroup contributes 0.
        int hash = (this.channel.hashCode() * 31 + (this.subgroup == null ? 0 : this.subgroup.hashCode())) * 31;
        int streamHash = (hash + Integer.hashCode(this.streamIndex)) * 31;
        // Example: channel hash 1, null subgroup, index 2, provider hash 3. This gives `(31+0)*31`
        // = 961, then `(961+2)*31` = 29853, then 29856.
        return this.providerGroup.hashCode() + streamHash;
    }

    @Override
    public final String toString() {
        return "ChannelWithSubgroup(channel=" + this.channel + ", subgroup=" + this.subgroup + ", streamIndex=" + this.streamIndex + ", providerGroup=" + this.providerGroup + ")";
    }
}
