/*
 * Immutable snapshot of what the core player shows: url, title, now-playing text and time, mode,
 * playback phase, and the token of the start that produced it. CorePlayer swaps whole instances in
 * its StateFlow, and copy builds the next instance by keeping the fields whose mask bits are set.
 * Equality covers all seven fields, so a StateFlow already holding an equal value treats a rewrite
 * as no change.
 */
package app.playback2;

import kotlin.jvm.internal.Intrinsics;

public final class CoreState {
    /**
     * Nullable, unlike the now-playing strings and mode that the constructor checks.
     */
    public final String currentPlaybackUrl;
    public final String currentTitle;
    public final String currentNowText;
    public final String currentNowTime;
    public final PlaybackMode playbackMode;
    public final PlaybackState playbackState;
    /**
     * Sequence number drawn from CorePlayer.startSequence; copy never changes it, so only a new
     * constructor call moves a state to another start.
     */
    public final long startToken;

    public CoreState(String currentPlaybackUrl, String currentTitle, String currentNowText,
                     String currentNowTime, PlaybackMode playbackMode,
                     PlaybackState playbackState, long startToken) {
        // Title and state are not checked here; copy checks them before it constructs.
        Intrinsics.checkNotNullParameter(currentNowText, "currentNowText");
        Intrinsics.checkNotNullParameter(currentNowTime, "currentNowTime");
        Intrinsics.checkNotNullParameter(playbackMode, "playbackMode");
        this.currentPlaybackUrl = currentPlaybackUrl;
        this.currentTitle = currentTitle;
        this.currentNowText = currentNowText;
        this.currentNowTime = currentNowTime;
        this.playbackMode = playbackMode;
        this.playbackState = playbackState;
        this.startToken = startToken;
    }

    // Each set bit of mask keeps the matching field of coreState; a clear bit takes the
    // argument (url becomes null and mode NONE, as neither is passed in). The token is always kept.
    public static CoreState copy(CoreState coreState, String title, String now, String nowTime,
                                 PlaybackState state, int mask) {
        // A null title, now, nowTime or state that reaches a clear bit fails the checks below and
        // throws.
        String newUrl = (mask & 1) != 0 ? coreState.currentPlaybackUrl : null;
        String newTitle = (mask & 2) != 0 ? coreState.currentTitle : title;
        String newNow = (mask & 4) != 0 ? coreState.currentNowText : now;
        String newNowTime = (mask & 8) != 0 ? coreState.currentNowTime : nowTime;
        PlaybackMode newMode = (mask & 16) != 0 ? coreState.playbackMode : PlaybackMode.NONE;
        PlaybackState newState = (mask & 32) != 0 ? coreState.playbackState : state;
        long newToken = coreState.startToken;
        Intrinsics.checkNotNullParameter(newTitle, "currentTitle");
        Intrinsics.checkNotNullParameter(newNow, "currentNowText");
        Intrinsics.checkNotNullParameter(newNowTime, "currentNowTime");
        Intrinsics.checkNotNullParameter(newMode, "playbackMode");
        Intrinsics.checkNotNullParameter(newState, "playbackState");
        return new CoreState(newUrl, newTitle, newNow, newNowTime, newMode, newState, newToken);
    }

    public String getCurrentPlaybackUrl() {
        return this.currentPlaybackUrl;
    }

    public PlaybackState getPlaybackState() {
        return this.playbackState;
    }

    /**
     * Compares every field, strings by value and enums by identity, in line with hashCode.
     */
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof CoreState)) return false;
        CoreState other = (CoreState) o;
        if (!Intrinsics.areEqual(this.currentPlaybackUrl, other.currentPlaybackUrl)) return false;
        if (!Intrinsics.areEqual(this.currentTitle, other.currentTitle)) return false;
        if (!Intrinsics.areEqual(this.currentNowText, other.currentNowText)) return false;
        if (!Intrinsics.areEqual(this.currentNowTime, other.currentNowTime)) return false;
        if (this.playbackMode != other.playbackMode) return false;
        if (this.playbackState != other.playbackState) return false;
        return this.startToken == other.startToken;
    }

    public int hashCode() {
        // Folds all seven fields with multiplier 31 in declaration order; a null url contributes
        // 0, and title is dereferenced directly.
        int result = this.currentPlaybackUrl == null ? 0 : this.currentPlaybackUrl.hashCode();
        result = result * 31 + this.currentTitle.hashCode();
        result = result * 31 + this.currentNowText.hashCode();
        result = result * 31 + this.currentNowTime.hashCode();
        result = result * 31 + this.playbackMode.hashCode();
        result = result * 31 + this.playbackState.hashCode();
        result = result * 31 + Long.hashCode(this.startToken);
        return result;
    }

    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("CoreState(currentPlaybackUrl=").append(this.currentPlaybackUrl)
            .append(", currentTitle=").append(this.currentTitle)
            .append(", currentNowText=").append(this.currentNowText)
            .append(", currentNowTime=").append(this.currentNowTime)
            .append(", playbackMode=").append(this.playbackMode)
            .append(", playbackState=").append(this.playbackState)
            .append(", startToken=").append(this.startToken)
            .append(")");
        return sb.toString();
    }

    /**
     * Initial state before any start: no url, empty strings, NONE, IDLE and token 0, a token no
     * start uses because tokens begin at 1.
     */
    public CoreState() {
        this(null, "", "", "", PlaybackMode.NONE, PlaybackState.IDLE, 0L);
    }
}
