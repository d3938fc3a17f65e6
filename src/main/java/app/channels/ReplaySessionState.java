/*
 * Three Replay session states; declaration order fixes their ordinal values.
 */
package app.channels;

public enum ReplaySessionState {
    CURRENT,
    PAUSED_SESSION,
    STALE
}
