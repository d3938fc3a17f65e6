package app.channels;

/** Result status of an attempt to start Replay playback. */
public enum ReplayPlaybackStatus {
    /**
     * ReplayPlaybackResult compares these by identity and hashes them directly.
     */
    SUCCESS,
    UNSUPPORTED,
    INVALID_URL,
    ALREADY_ACTIVE,
    MAPPING_MISMATCH
}
