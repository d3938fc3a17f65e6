/*
 * Immutable value holding a trailer's stream and poster URLs, either of which may be null, plus a
 * title. equals, hashCode and toString treat isActive=true, isFullscreen=false and
 * currentSegmentIndex=0 as constant parts of every instance.
 */
package app.vod;

import app.text.TextHelpers;
import app.catalog2.LogStringHelper;
import util.LogUtils;
import kotlin.jvm.internal.Intrinsics;

public final class TrailerPlayerState {
    public final String streamUrl;
    public final String posterUrl;
    public final String title;

    public TrailerPlayerState(String streamUrl, String posterUrl) {
        this.streamUrl = streamUrl;
        this.posterUrl = posterUrl;
        // The title is never taken from input, so it is always an empty, non-null string, which
        // lets equals call title.equals directly.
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
        return Intrinsics.areEqual(this.streamUrl, trailerPlayerState.streamUrl) && Intrinsics.areEqual(this.posterUrl, trailerPlayerState.posterUrl) && this.title.equals(trailerPlayerState.title);
    }

    @Override
    public final int hashCode() {
        // The hash folds in constants for isActive=true here and for false and 0 further down,
        // matching the flags printed by toString, so equal instances always hash alike.
        int iHashCode = Boolean.hashCode(true) * 31;
        String str = this.streamUrl;
        int iHashCode2 = (iHashCode + (str == null ? 0 : str.hashCode())) * 31;
        String str2 = this.posterUrl;
        int iHashCode3 = app.util.LogUtils.combineHash(TextHelpers.hashStep((iHashCode2 + (str2 == null ? 0 : str2.hashCode())) * 31, 31, this.title), 31, false);
        return Integer.hashCode(0) + iHashCode3;
    }

    @Override
    public final String toString() {
        return LogStringHelper.concatFive("TrailerPlayerState(isActive=true, streamUrl=", this.streamUrl, ", posterUrl=", this.posterUrl, ", title=").append(this.title).append(", isFullscreen=false, currentSegmentIndex=0)").toString();
    }
}
