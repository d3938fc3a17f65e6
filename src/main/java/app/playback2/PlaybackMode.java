/*
 * Context a start runs in; NONE is the initial, unstarted mode.
 */
package app.playback2;

public enum PlaybackMode {
    NONE,
    PIP,
    FULLSCREEN,
    REPLAY;
}
