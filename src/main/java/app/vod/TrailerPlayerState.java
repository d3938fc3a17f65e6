package app.vod;

import shared.SharedHelpers;
import app.catalog2.LogStringHelper;
import util.LogUtils;

/**
 * Immutable input for the trailer screen. This constructor always sets title to "".
 */
public final class TrailerPlayerState {
    public final String streamUrl;
    public final String posterUrl;
    public final String title;

    public TrailerPlayerState(String streamUrl, String posterUrl) {
        this.streamUrl = streamUrl;
        this.posterUrl = posterUrl;
        this.title = "";
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof TrailerPlayerState)) {
            return false;
        }
        TrailerPlayerState trailerPlayerState = (TrailerPlayerState) obj;
        // Only the three stored fields are compared. The flags printed by toString are constants,
        // so they cannot differ between instances.
        return e4.j_2.a(this.streamUrl, trailerPlayerState.streamUrl) && e4.j_2.a(this.posterUrl, trailerPlayerState.posterUrl) && this.title.equals(trailerPlayerState.title);
    }

    @Override
    public final int hashCode() {
        // The constant terms stand for the fixed true flag, false flag and zero index shown in
        // toString. This keeps the hash layout field-for-field alongside them.
        int iHashCode = Boolean.hashCode(true) * 31;
        String str = this.streamUrl;
        int iHashCode2 = (iHashCode + (str == null ? 0 : str.hashCode())) * 31;
        String str2 = this.posterUrl;
        int iHashCode3 = LogUtils.hashBoolean(SharedHelpers.hashString((iHashCode2 + (str2 == null ? 0 : str2.hashCode())) * 31, 31, this.title), 31, false);
        return Integer.hashCode(0) + iHashCode3;
    }

    @Override
    public final String toString() {
        return LogUtils.concatToString(LogStringHelper.concatFive("TrailerPlayerState(isActive=true, streamUrl=", this.streamUrl, ", posterUrl=", this.posterUrl, ", title="), this.title, ", isFullscreen=false, currentSegmentIndex=0)");
    }
}
