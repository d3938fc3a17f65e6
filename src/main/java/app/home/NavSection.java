/*
 * Eight section constants; ordinal() follows declaration order, starting with MAIN at 0.
 */
package app.home;

public enum NavSection {
    MAIN,
    LIVE_TV,
    MOVIES,
    SERIES,
    SEARCH,
    FAVORITES,
    LANGUAGE,
    PORTAL
}
