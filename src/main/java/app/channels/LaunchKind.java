/*
 * Two kinds of launch: a cold start or a warm reentry.
 */
package app.channels;

public enum LaunchKind {
    ColdStart,
    WarmReentry;

    LaunchKind() {
    }
}
