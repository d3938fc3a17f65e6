/*
 * Two scopes a filter applies to: category or channel prefix.
 */
package app.blueprint;

public enum FilterScope {
    CATEGORY,
    CHANNEL_PREFIX
}
