/*
 * Immutable value holding list selection indices, playback day, event and focus values, and the
 * chosen channel's country code, subgroup, id, URL and name. equals, hashCode and toString all
 * cover the same eleven fields in declaration order. Two snapshots built with equal values
 * therefore compare equal and hash alike.
 */
package app.channels;

import kotlin.jvm.internal.Intrinsics;

public final class ReplayUiOriginSnapshot {
    public final int selectedCountryIndex;
    public final int selectedIpackIndex;
    public final int selectedChannelIndex;
    public final int playbackSelectedDayIndex;
    public final int playbackSelectedEventIndex;
    public final int playbackFocusArea;
    public final String countryCode;
    public final String subgroupTitle;
    public final String channelId;
    public final String channelUrl;
    public final String channelName;

    public ReplayUiOriginSnapshot(int selectedCountryIndex, int selectedIpackIndex, int selectedChannelIndex, int playbackSelectedDayIndex, int playbackSelectedEventIndex, int playbackFocusArea, String countryCode, String subgroupTitle, String channelId, String channelUrl, String channelName) {
        this.selectedCountryIndex = selectedCountryIndex;
        this.selectedIpackIndex = selectedIpackIndex;
        this.selectedChannelIndex = selectedChannelIndex;
        this.playbackSelectedDayIndex = playbackSelectedDayIndex;
        this.playbackSelectedEventIndex = playbackSelectedEventIndex;
        this.playbackFocusArea = playbackFocusArea;
        this.countryCode = countryCode;
        this.subgroupTitle = subgroupTitle;
        this.channelId = channelId;
        this.channelUrl = channelUrl;
        this.channelName = channelName;
    }

    /**
     * Compares the six ints first and then the five strings with Intrinsics.areEqual, which counts
     * two nulls as equal. The first mismatch returns false.
     */
    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // instanceof is false for null, so equals(null) returns false here.
        if (!(obj instanceof ReplayUiOriginSnapshot)) {
            return false;
        }
        ReplayUiOriginSnapshot other = (ReplayUiOriginSnapshot) obj;
        if (this.selectedCountryIndex != other.selectedCountryIndex) {
            return false;
        }
        if (this.selectedIpackIndex != other.selectedIpackIndex) {
            return false;
        }
        if (this.selectedChannelIndex != other.selectedChannelIndex) {
            return false;
        }
        if (this.playbackSelectedDayIndex != other.playbackSelectedDayIndex) {
            return false;
        }
        if (this.playbackSelectedEventIndex != other.playbackSelectedEventIndex) {
            return false;
        }
        if (this.playbackFocusArea != other.playbackFocusArea) {
            return false;
        }
        if (!Intrinsics.areEqual(this.countryCode, other.countryCode)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.subgroupTitle, other.subgroupTitle)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.channelId, other.channelId)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.channelUrl, other.channelUrl)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.channelName, other.channelName)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Uses the 31-multiplier hash over fields in declaration order. For example, with
        // selectedCountryIndex 1 and the other ints 0, the steps run 1, 31, 961, 29791, 923521,
        // 28629151. Multiplying by 31 gives 887503681 before countryCode's hash is added. Later
        // multiplications wrap silently on int overflow.
        int withCountryCode = (((((((Integer.hashCode(this.selectedCountryIndex) * 31 + this.selectedIpackIndex) * 31 + this.selectedChannelIndex) * 31 + this.playbackSelectedDayIndex) * 31 + this.playbackSelectedEventIndex) * 31 + this.playbackFocusArea) * 31) + this.countryCode.hashCode()) * 31;
        String subgroup = this.subgroupTitle;
        // Each of the four remaining strings adds 0 when null, in line with equals treating two
        // nulls as equal.
        int withSubgroup = (withCountryCode + (subgroup == null ? 0 : subgroup.hashCode())) * 31;
        String id = this.channelId;
        int withChannelId = (withSubgroup + (id == null ? 0 : id.hashCode())) * 31;
        String url = this.channelUrl;
        int withChannelUrl = (withChannelId + (url == null ? 0 : url.hashCode())) * 31;
        String name = this.channelName;
        return withChannelUrl + (name != null ? name.hashCode() : 0);
    }

    @Override
    public final String toString() {
        // Prints every field in declaration order; null strings appear as null.
        return "ReplayUiOriginSnapshot(selectedCountryIndex=" + this.selectedCountryIndex + ", selectedIpackIndex=" + this.selectedIpackIndex + ", selectedChannelIndex=" + this.selectedChannelIndex + ", playbackSelectedDayIndex=" + this.playbackSelectedDayIndex + ", playbackSelectedEventIndex=" + this.playbackSelectedEventIndex + ", playbackFocusArea=" + this.playbackFocusArea + ", countryCode=" + this.countryCode + ", subgroupTitle=" + this.subgroupTitle + ", channelId=" + this.channelId + ", channelUrl=" + this.channelUrl + ", channelName=" + this.channelName + ")";
    }
}
