/*
 * Value object pairing a channel with an integer priority and a normalized name. Two keys are
 * equal only when all three fields match. The hash mixes all three, so equal keys hash alike.
 */
package app.channels;

public final class ChannelSortKey {
    public final Channel channel;

    public final int priority;

    public final String normalizedName;

    public ChannelSortKey(Channel channel, int priority, String normalizedName) {
        this.channel = channel;
        this.priority = priority;
        this.normalizedName = normalizedName;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof ChannelSortKey)) return false;
        ChannelSortKey other = (ChannelSortKey) o;
        if (!kotlin.jvm.internal.Intrinsics.areEqual(channel, other.channel)) return false;
        if (priority != other.priority) return false;
        if (!kotlin.jvm.internal.Intrinsics.areEqual(normalizedName, other.normalizedName)) return false;
        return true;
    }

    @Override
    public final int hashCode() {
        // Neither `channel` nor `normalizedName` may be null here. Example: channel hash 2,
        // priority 1, name hash 5 gives `(2*31+1)*31 + 5` = 1958.
        return normalizedName.hashCode() + (channel.hashCode() * 31 + priority) * 31;
    }

    @Override
    public final String toString() {
        return new StringBuilder("ChannelSortKey(channel=").append(channel).append(", priority=").append(priority)
                .append(", normalizedName=").append(normalizedName).append(")").toString();
    }
}
