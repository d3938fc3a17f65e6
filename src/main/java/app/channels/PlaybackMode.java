package app.channels;

/**
 * Playback mode of a session; fresh session states start at NONE.
 */
public enum PlaybackMode {
    NONE,
    LIVE,
    REPLAY;

    PlaybackMode() {
    }
}
