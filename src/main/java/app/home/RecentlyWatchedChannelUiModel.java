/*
 * Immutable value describing one channel entry, with equality, hashing and text form built from
 * all four fields. Only url is required. The logo URL, channel name and programme title may be
 * null and are handled that way throughout.
 */
package app.home;

import kotlin.jvm.internal.Intrinsics;

public final class RecentlyWatchedChannelUiModel {
    public final String channelName;
    public final String epgTitle;
    public final String logoUrl;
    public final String url;

    public RecentlyWatchedChannelUiModel(String url, String logoUrl, String channelName, String epgTitle) {
        // This check is what lets hashCode call url.hashCode without a null guard. The other three
        // parameters are stored as given, null included.
        Intrinsics.checkNotNullParameter(url, "url");
        this.url = url;
        this.logoUrl = logoUrl;
        this.channelName = channelName;
        this.epgTitle = epgTitle;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof RecentlyWatchedChannelUiModel)) return false;
        RecentlyWatchedChannelUiModel recentlyWatchedUiModel = (RecentlyWatchedChannelUiModel) other;
        // Intrinsics.areEqual treats two nulls as equal, so two models with the same url and the
        // other fields all null compare equal.
        if (!Intrinsics.areEqual(this.url, recentlyWatchedUiModel.url)) return false;
        if (!Intrinsics.areEqual(this.logoUrl, recentlyWatchedUiModel.logoUrl)) return false;
        if (!Intrinsics.areEqual(this.channelName, recentlyWatchedUiModel.channelName)) return false;
        if (!Intrinsics.areEqual(this.epgTitle, recentlyWatchedUiModel.epgTitle)) return false;
        return true;
    }

    @Override
    public final String toString() {
        return "RecentlyWatchedChannelUiModel(url=" + this.url + ", logoUrl=" + this.logoUrl + ", channelName=" + this.channelName + ", epgTitle=" + this.epgTitle + ")";
    }

    @Override
    public final int hashCode() {
        int result = this.url.hashCode();
        // Each nullable field adds 0 when null before the running total is multiplied by 31. With
        // all three null the result is url.hashCode() * 29791, wrapping on int overflow.
        return (((((result * 31) + (this.logoUrl == null ? 0 : this.logoUrl.hashCode())) * 31) + (this.channelName == null ? 0 : this.channelName.hashCode())) * 31) + (this.epgTitle != null ? this.epgTitle.hashCode() : 0);
    }
}
