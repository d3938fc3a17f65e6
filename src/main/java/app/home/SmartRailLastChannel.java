/*
 * Immutable record naming a channel and its play URL, with optional logo, programme title and
 * time, country code and subgroup title, plus an updatedAt long. equals, hashCode and toString
 * cover all nine fields in the same order. Two records are equal only when every field matches,
 * updatedAt included.
 */
package app.home;

import kotlin.jvm.internal.Intrinsics;

public final class SmartRailLastChannel {
    public final String channelId;
    public final String channelName;
    public final String countryCode;
    public final String logoUrl;
    public final String playUrl;
    public final String programTime;
    public final String programTitle;
    public final String subgroupTitle;
    public final long updatedAt;

    public SmartRailLastChannel(String channelId, String channelName, String playUrl, String logoUrl, String programTitle, String programTime, String countryCode, String subgroupTitle, long updatedAt) {
        // These checks reject null for the three required fields before anything is stored.
        // hashCode relies on them by calling hashCode on channelId, channelName and playUrl
        // without a guard.
        Intrinsics.checkNotNullParameter(channelId, "channelId");
        Intrinsics.checkNotNullParameter(channelName, "channelName");
        Intrinsics.checkNotNullParameter(playUrl, "playUrl");
        this.channelId = channelId;
        this.channelName = channelName;
        this.playUrl = playUrl;
        this.logoUrl = logoUrl;
        this.programTitle = programTitle;
        this.programTime = programTime;
        this.countryCode = countryCode;
        this.subgroupTitle = subgroupTitle;
        this.updatedAt = updatedAt;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof SmartRailLastChannel)) return false;
        SmartRailLastChannel smartRailLastChannel = (SmartRailLastChannel) other;
        if (!Intrinsics.areEqual(this.channelId, smartRailLastChannel.channelId)) return false;
        if (!Intrinsics.areEqual(this.channelName, smartRailLastChannel.channelName)) return false;
        if (!Intrinsics.areEqual(this.playUrl, smartRailLastChannel.playUrl)) return false;
        if (!Intrinsics.areEqual(this.logoUrl, smartRailLastChannel.logoUrl)) return false;
        if (!Intrinsics.areEqual(this.programTitle, smartRailLastChannel.programTitle)) return false;
        if (!Intrinsics.areEqual(this.programTime, smartRailLastChannel.programTime)) return false;
        if (!Intrinsics.areEqual(this.countryCode, smartRailLastChannel.countryCode)) return false;
        if (!Intrinsics.areEqual(this.subgroupTitle, smartRailLastChannel.subgroupTitle)) return false;
        // updatedAt is a primitive long compared by value. Records that differ only in updatedAt
        // are not equal, and their hash codes usually differ too.
        if (this.updatedAt != smartRailLastChannel.updatedAt) return false;
        return true;
    }

    @Override
    public final String toString() {
        // Null optional fields appear as the text null, because string concatenation renders null
        // that way.
        return "SmartRailLastChannel(channelId=" + this.channelId + ", channelName=" + this.channelName + ", playUrl=" + this.playUrl + ", logoUrl=" + this.logoUrl + ", programTitle=" + this.programTitle + ", programTime=" + this.programTime + ", countryCode=" + this.countryCode + ", subgroupTitle=" + this.subgroupTitle + ", updatedAt=" + this.updatedAt + ")";
    }

    @Override
    public final int hashCode() {
        int result = this.channelId.hashCode();
        // Each field is folded as total * 31 + hash, with null optional fields adding 0. The last
        // step adds Long.hashCode(updatedAt), which is (int)(v ^ (v >>> 32)). So updatedAt 5 adds
        // 5, and 4294967296 (1L << 32) adds 1.
        return (((((((((((((((result * 31) + this.channelName.hashCode()) * 31) + this.playUrl.hashCode()) * 31) + (this.logoUrl == null ? 0 : this.logoUrl.hashCode())) * 31) + (this.programTitle == null ? 0 : this.programTitle.hashCode())) * 31) + (this.programTime == null ? 0 : this.programTime.hashCode())) * 31) + (this.countryCode == null ? 0 : this.countryCode.hashCode())) * 31) + (this.subgroupTitle != null ? this.subgroupTitle.hashCode() : 0)) * 31) + Long.hashCode(this.updatedAt);
    }
}
