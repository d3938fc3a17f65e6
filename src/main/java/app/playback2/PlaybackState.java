/*
 * Published playback phase; CorePlayer maps controller state onto these by position.
 */
package app.playback2;

public enum PlaybackState {
    IDLE,
    STARTING,
    PLAYING,
    BUFFERING,
    STALLED,
    RECOVERING_SOFT,
    RECOVERING_HARD,
    ERROR;
}
