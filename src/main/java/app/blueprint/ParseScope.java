package app.blueprint;

/**
 * Mirrors FilterScope's constants, yet is a distinct enum type.
 */
public enum ParseScope {
    CATEGORY,
    CHANNEL_PREFIX
}
