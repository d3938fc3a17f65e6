/*
 * Two session states; a fresh SessionState starts out Idle.
 */
package app.channels;

public enum SessionStatus {
    Idle,
    Active;

    SessionStatus() {
    }
}
