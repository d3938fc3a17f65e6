/*
 * Models one playable channel as an immutable record of ten values, of which id, name and play URL
 * are required and the other seven may be null or false. The copy helper and the mask constructor
 * build variants: each set mask bit picks, for one optional value, either a default or the source
 * channel's own value instead of the argument. Equality compares all ten values and the hash folds
 * them in the same order, so equal channels hash alike.
 */
package app.channels;

import app.text.TextHelpers;
import kotlin.jvm.internal.Intrinsics;
import app.catalog2.LogStringHelper;
import app.util.LogUtils;

public final class Channel {
    public final String channelId;
    public final String channelName;
    public final String playUrl;
    public final String logoUrl;
    public final String containerExtension;
    public final String epgChannelId;
    public final boolean hasReplay;
    public final String categoryId;
    public final String streamCommand;
    public final String providerGroup;

    /**
     * Parameters map in order to id, name, playUrl, logoUrl, containerExtension, epgChannelId,
     * hasReplay, categoryId, streamCommand and providerGroup; only the first three are
     * null-checked.
     */
    public Channel(final String s, final String s2, final String s3, final String s4, final String s5, final String s6, final boolean b, final String s7, final String s8, final String s9) {
        Intrinsics.checkNotNullParameter(s, "id");
        Intrinsics.checkNotNullParameter(s2, "name");
        Intrinsics.checkNotNullParameter(s3, "playUrl");
        this.channelId = s;
        this.channelName = s2;
        this.playUrl = s3;
        this.logoUrl = s4;
        this.containerExtension = s5;
        this.epgChannelId = s6;
        this.hasReplay = b;
        this.categoryId = s7;
        this.streamCommand = s8;
        this.providerGroup = s9;
    }

    /** Copies a channel; set bits 0x40 and 0x200 of mask keep its own hasReplay and providerGroup. */
    public static Channel copy(final Channel channel, final boolean hasReplay, final String providerGroup, final int mask) {
        final String channelId = channel.channelId;
        final String channelName = channel.channelName;
        final String playUrl = channel.playUrl;
        final String logoUrl = channel.logoUrl;
        final String containerExtension = channel.containerExtension;
        final String epgChannelId = channel.epgChannelId;
        // Example: mask 0x40 keeps the source's hasReplay but takes the providerGroup argument;
        // mask 0x240 ignores both arguments and yields a channel equal to the source; mask 0 takes
        // both arguments.
        final boolean replay = (mask & 0x40) != 0 ? channel.hasReplay : hasReplay;
        final String categoryId = channel.categoryId;
        final String streamCommand = channel.streamCommand;
        final String group = (mask & 0x200) != 0 ? channel.providerGroup : providerGroup;
        // The source channel was itself built through the checking constructor, so these three
        // values are already non-null when they reach this point.
        Intrinsics.checkNotNullParameter(channelId, "id");
        Intrinsics.checkNotNullParameter(channelName, "name");
        Intrinsics.checkNotNullParameter(playUrl, "playUrl");
        return new Channel(channelId, channelName, playUrl, logoUrl, containerExtension, epgChannelId, replay, categoryId, streamCommand, group);
    }

    public final String getCategoryId() {
        return this.categoryId;
    }

    public final String getChannelId() {
        return this.channelId;
    }

    public final String getChannelName() {
        return this.channelName;
    }

    public final String getPlayUrl() {
        return this.playUrl;
    }

    @Override
    public final int hashCode() {
        // Starts from 31 × the id hash and folds in name and play URL through TextHelpers.hashStep
        // with 31; after that each nullable value adds 0 when null before the running total is
        // multiplied by 31.
        final int combineHashValue = TextHelpers.hashStep(TextHelpers.hashStep(this.channelId.hashCode() * 31, 31, this.channelName), 31, this.playUrl);
        final String logoUrl = this.logoUrl;
        final int n2 = (combineHashValue + (logoUrl == null ? 0 : logoUrl.hashCode())) * 31;
        final String containerExtension = this.containerExtension;
        final int n3 = (n2 + (containerExtension == null ? 0 : containerExtension.hashCode())) * 31;
        final String epgChannelId = this.epgChannelId;
        final int n4 = LogUtils.combineHash((n3 + (epgChannelId == null ? 0 : epgChannelId.hashCode())) * 31, 31, this.hasReplay);
        final String categoryId = this.categoryId;
        final int n6 = (n4 + (categoryId == null ? 0 : categoryId.hashCode())) * 31;
        final String streamCommand = this.streamCommand;
        final int n7 = (n6 + (streamCommand == null ? 0 : streamCommand.hashCode())) * 31;
        final String providerGroup = this.providerGroup;
        // providerGroup is added last with no further multiply, closing the fold in field order.
        return n7 + (providerGroup != null ? providerGroup.hashCode() : 0);
    }

    @Override
    public final String toString() {
        // Produces "Channel(id=..., name=..., ...)" listing all ten values in declaration order,
        // with null values printed as null.
        final StringBuilder sb = LogStringHelper.concatFive("Channel(id=", this.channelId, ", name=", this.channelName, ", playUrl=");
        LogUtils.appendFour(sb, this.playUrl, ", logoUrl=", this.logoUrl, ", containerExtension=");
        LogUtils.appendFour(sb, this.containerExtension, ", epgChannelId=", this.epgChannelId, ", hasReplay=");
        return sb.append(this.hasReplay).append(", categoryId=").append(this.categoryId).append(", streamCommand=").append(this.streamCommand)
                .append(", providerGroup=").append(this.providerGroup).append(")").toString();
    }
    
    public final boolean equals(final Object o) {
        boolean b = true;
        if (this != o) {
            if (!(o instanceof Channel)) {
                return false;
            }
            final Channel channel = (Channel)o;
            // Any single differing value, including hasReplay, makes the channels unequal;
            // nullable values compare equal when both are null.
            if (!Intrinsics.areEqual(this.channelId, channel.channelId) || !Intrinsics.areEqual(this.channelName, channel.channelName) || !Intrinsics.areEqual(this.playUrl, channel.playUrl) || !Intrinsics.areEqual(this.logoUrl, channel.logoUrl) || !Intrinsics.areEqual(this.containerExtension, channel.containerExtension) || !Intrinsics.areEqual(this.epgChannelId, channel.epgChannelId) || this.hasReplay != channel.hasReplay || !Intrinsics.areEqual(this.categoryId, channel.categoryId) || !Intrinsics.areEqual(this.streamCommand, channel.streamCommand) || !Intrinsics.areEqual(this.providerGroup, channel.providerGroup)) {
                return false;
            }
        }
        return b;
    }

    /** Set bits of mask from 0x8 to 0x200 replace the matching optional values with their defaults. */
    public Channel(final String s, final String s2, final String s3, final String s4, final String s5, final String s6, final boolean b, final String s7, final String s8, final String s9, final int n) {
        // Bits below 0x8 have no effect, so id, name and play URL are always taken as given.
        // Example: n = 0x48 sets logoUrl to null and hasReplay to false while keeping every other
        // argument.
        this(s, s2, s3, (n & 0x8) != 0 ? null : s4, (n & 0x10) != 0 ? null : s5, (n & 0x20) != 0 ? null : s6,
                (n & 0x40) != 0 ? false : b, (n & 0x80) != 0 ? null : s7, (n & 0x100) != 0 ? null : s8,
                (n & 0x200) != 0 ? null : s9);
    }
}
