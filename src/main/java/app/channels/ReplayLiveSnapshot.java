/*
 * Value object that groups a channel with its live stream URL, request headers, session state and
 * now-playing details. equals, hashCode and toString all cover the same eight fields, so snapshots
 * built from equal inputs compare and hash alike.
 */
package app.channels;

import app.text.TextHelpers;
import java.util.Map;
import kotlin.jvm.internal.Intrinsics;

/**
 * Live playback state of a channel, captured for Replay.
 */
public final class ReplayLiveSnapshot {
    public final Channel channel;
    public final String liveUrl;
    public final Map<String, String> requestHeaders;
    public final LiveSessionState sessionState;
    /**
     * hashCode checks nowPlayingUrl and nowPlayingTitle for null and counts 0 in their place.
     */
    public final String nowPlayingUrl;
    public final String nowPlayingTitle;
    public final String nowText;
    public final String nowTime;

    public ReplayLiveSnapshot(Channel channel, String liveUrl, Map<String, String> requestHeaders,
            LiveSessionState sessionState, String nowPlayingUrl, String nowPlayingTitle, String nowText,
            String nowTime) {
        this.channel = channel;
        this.liveUrl = liveUrl;
        this.requestHeaders = requestHeaders;
        this.sessionState = sessionState;
        this.nowPlayingUrl = nowPlayingUrl;
        this.nowPlayingTitle = nowPlayingTitle;
        this.nowText = nowText;
        this.nowTime = nowTime;
    }

    @Override
    public final boolean equals(Object o) {
        if (this != o) {
            if (o instanceof ReplayLiveSnapshot) {
                ReplayLiveSnapshot other = (ReplayLiveSnapshot) o;
                // channel and the string fields are compared with the null-tolerant
                // Intrinsics.areEqual. requestHeaders and sessionState have equals called on them
                // directly, so equals throws NullPointerException if this instance holds null in
                // either.
                if (Intrinsics.areEqual(channel, other.channel) && Intrinsics.areEqual(liveUrl, other.liveUrl)
                        && requestHeaders.equals(other.requestHeaders) && sessionState.equals(other.sessionState)
                        && Intrinsics.areEqual(nowPlayingUrl, other.nowPlayingUrl)
                        && Intrinsics.areEqual(nowPlayingTitle, other.nowPlayingTitle)
                        && Intrinsics.areEqual(nowText, other.nowText) && Intrinsics.areEqual(nowTime, other.nowTime)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Folds each field in with a multiplier of 31, in declaration order. channel,
        // requestHeaders, sessionState and nowTime are dereferenced directly, so hashCode throws
        // NullPointerException when any of them is null.
        int withUrl = TextHelpers.hashStep(channel.hashCode() * 31, 31, liveUrl);
        int withHeaders = (requestHeaders.hashCode() + withUrl) * 31;
        int withState = (sessionState.hashCode() + withHeaders) * 31;
        int withNowUrl = (withState + (nowPlayingUrl == null ? 0 : nowPlayingUrl.hashCode())) * 31;
        int withNowText = TextHelpers.hashStep(
                (withNowUrl + (nowPlayingTitle != null ? nowPlayingTitle.hashCode() : 0)) * 31, 31, nowText);
        return nowTime.hashCode() + withNowText;
    }

    @Override
    public final String toString() {
        // Prints every field by name in declaration order; null values appear as null.
        StringBuilder builder = new StringBuilder("ReplayLiveSnapshot(channel=");
        builder.append(channel);
        builder.append(", liveUrl=");
        builder.append(liveUrl);
        builder.append(", requestHeaders=");
        builder.append(requestHeaders);
        builder.append(", sessionState=");
        builder.append(sessionState);
        builder.append(", nowPlayingUrl=");
        builder.append(nowPlayingUrl).append(", nowPlayingTitle=").append(nowPlayingTitle).append(", nowText=");
        return builder.append(nowText).append(", nowTime=").append(nowTime).append(")").toString();
    }
}
