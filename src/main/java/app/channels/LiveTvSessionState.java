/*
 * Immutable snapshot of a live TV session: selected country and subgroup, channel, stream URL,
 * playback mode, programme title and time, a restoring flag and a validity marker. Changes are
 * made by building a new instance, usually through copy$default, which takes a bit mask choosing
 * which fields to keep. The five-argument constructor builds a fresh state with only the location
 * and stream filled in. equals and hashCode cover all nine fields, so two instances with identical
 * contents compare equal.
 */
package app.channels;

public final class LiveTvSessionState {
    public final String currentCountryCode;
    public final String currentSubgroup;
    public final Channel currentChannel;
    public final String currentUrl;
    /**
     * Must be non-null: hashCode dereferences it without a check.
     */
    public final PlaybackMode playbackMode;
    public final String currentProgramTitle;
    public final String currentProgramTime;
    public final boolean isRestoring;
    /**
     * Must be non-null for the same reason as playbackMode; equals compares it by identity, which
     * is exact for enum constants.
     */
    public final SemanticValidity semanticValidity;

    public LiveTvSessionState(String currentCountryCode, String currentSubgroup, Channel currentChannel,
            String currentUrl, PlaybackMode playbackMode, String currentProgramTitle, String currentProgramTime,
            boolean isRestoring, SemanticValidity semanticValidity) {
        this.currentCountryCode = currentCountryCode;
        this.currentSubgroup = currentSubgroup;
        this.currentChannel = currentChannel;
        this.currentUrl = currentUrl;
        this.playbackMode = playbackMode;
        this.currentProgramTitle = currentProgramTitle;
        this.currentProgramTime = currentProgramTime;
        this.isRestoring = isRestoring;
        this.semanticValidity = semanticValidity;
    }

    // Each bit of mask keeps the corresponding field of state instead of the given value.
    public static LiveTvSessionState copy$default(LiveTvSessionState state, String currentCountryCode,
            String currentSubgroup, Channel currentChannel, String currentUrl, PlaybackMode playbackMode,
            String currentProgramTitle, String currentProgramTime, boolean isRestoring,
            SemanticValidity semanticValidity, int mask) {
        // Example: mask 3 (bits 1 and 2) keeps country code and subgroup from state and takes the
        // other seven fields from the arguments, so the string arguments for those two may be
        // null.
        String countryCode = (mask & 1) != 0 ? state.currentCountryCode : currentCountryCode;
        String subgroup = (mask & 2) != 0 ? state.currentSubgroup : currentSubgroup;
        Channel channel = (mask & 4) != 0 ? state.currentChannel : currentChannel;
        String url = (mask & 8) != 0 ? state.currentUrl : currentUrl;
        PlaybackMode mode = (mask & 0x10) != 0 ? state.playbackMode : playbackMode;
        String programTitle = (mask & 0x20) != 0 ? state.currentProgramTitle : currentProgramTitle;
        String programTime = (mask & 0x40) != 0 ? state.currentProgramTime : currentProgramTime;
        boolean restoring = (mask & 0x80) != 0 ? state.isRestoring : isRestoring;
        SemanticValidity validity;
        // 0x100 is the last of nine bits; mask 0x1FF keeps every field and yields a copy equal to
        // state.
        if ((mask & 0x100) != 0) {
            validity = state.semanticValidity;
        } else {
            validity = semanticValidity;
        }
        return new LiveTvSessionState(countryCode, subgroup, channel, url, mode, programTitle, programTime, restoring,
                validity);
    }

    public final String getCurrentCountryCode() {
        return this.currentCountryCode;
    }

    public final String getCurrentSubgroup() {
        return this.currentSubgroup;
    }

    public final SemanticValidity getSemanticValidity() {
        return this.semanticValidity;
    }

    public final boolean isRestoring() {
        return this.isRestoring;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof LiveTvSessionState)) {
            return false;
        }
        LiveTvSessionState state = (LiveTvSessionState) other;
        // Reference fields go through e4.j_2.a, while the enum and boolean fields use == because
        // enum constants are singletons; checks stop at the first difference.
        if (!e4.j_2.a(this.currentCountryCode, state.currentCountryCode)) {
            return false;
        }
        if (!e4.j_2.a(this.currentSubgroup, state.currentSubgroup)) {
            return false;
        }
        if (!e4.j_2.a(this.currentChannel, state.currentChannel)) {
            return false;
        }
        if (!e4.j_2.a(this.currentUrl, state.currentUrl)) {
            return false;
        }
        if (this.playbackMode != state.playbackMode) {
            return false;
        }
        if (!e4.j_2.a(this.currentProgramTitle, state.currentProgramTitle)) {
            return false;
        }
        if (!e4.j_2.a(this.currentProgramTime, state.currentProgramTime)) {
            return false;
        }
        if (this.isRestoring != state.isRestoring) {
            return false;
        }
        return this.semanticValidity == state.semanticValidity;
    }

    @Override
    public final int hashCode() {
        // Standard 31-multiplier chain in field order, with null strings and a null channel
        // contributing 0; for example, with every nullable field null the running value stays 0
        // until playbackMode's hash is added.
        int countryHash = (this.currentCountryCode == null ? 0 : this.currentCountryCode.hashCode()) * 31;
        int subgroupHash = (countryHash + (this.currentSubgroup == null ? 0 : this.currentSubgroup.hashCode())) * 31;
        int channelHash = (subgroupHash + (this.currentChannel == null ? 0 : this.currentChannel.hashCode())) * 31;
        int urlHash = (channelHash + (this.currentUrl == null ? 0 : this.currentUrl.hashCode())) * 31;
        int modeHash = (this.playbackMode.hashCode() + urlHash) * 31;
        int titleHash = (modeHash + (this.currentProgramTitle == null ? 0 : this.currentProgramTitle.hashCode())) * 31;
        // The running value and isRestoring are handed to U.v.d, and semanticValidity's hash is
        // added last without a further multiply.
        int restoringHash = U.v.d(
                (titleHash + (this.currentProgramTime != null ? this.currentProgramTime.hashCode() : 0)) * 31, 31,
                this.isRestoring);
        return this.semanticValidity.hashCode() + restoringHash;
    }

    @Override
    public final String toString() {
        // Lists all nine fields in declaration order in the form name=value, wrapped in
        // LiveTvSessionState(...).
        return w3.j_2.d("LiveTvSessionState(currentCountryCode=", this.currentCountryCode, ", currentSubgroup=",
                this.currentSubgroup, ", currentChannel=")
                .append(this.currentChannel).append(", currentUrl=").append(this.currentUrl)
                .append(", playbackMode=").append(this.playbackMode)
                .append(", currentProgramTitle=").append(this.currentProgramTitle)
                .append(", currentProgramTime=").append(this.currentProgramTime)
                .append(", isRestoring=").append(this.isRestoring)
                .append(", semanticValidity=").append(this.semanticValidity).append(")").toString();
    }

    // Each bit of mask replaces the corresponding argument with null.
    public LiveTvSessionState(String currentCountryCode, String currentSubgroup, Channel currentChannel,
            String currentUrl, int mask) {
        // Fills the other five fields with fixed starting values: mode NONE, no programme title or
        // time, not restoring and validity STALE. Example: mask 15 gives a state whose first four
        // fields are null too.
        this((mask & 1) != 0 ? null : currentCountryCode, (mask & 2) != 0 ? null : currentSubgroup,
                (mask & 4) != 0 ? null : currentChannel, (mask & 8) != 0 ? null : currentUrl, PlaybackMode.NONE,
                null, null, false, SemanticValidity.STALE);
    }
}
