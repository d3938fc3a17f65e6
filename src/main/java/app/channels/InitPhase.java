/*
 * Four startup stages; a fresh SessionState begins at NotStarted.
 */
package app.channels;

public enum InitPhase {
    NotStarted,
    Bootstrapping,
    Ready,
    Failed;

    InitPhase() {
    }
}
