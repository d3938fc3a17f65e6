package app.main.screen;

/**
 * The screen MainContent shows. MainContent's switch goes by ordinal, so the order is fixed:
 * MAIN, LIVETV, MOVIES, SERIES, SEARCH.
 */
public enum Screen {
    MAIN,
    LIVETV,
    MOVIES,
    SERIES,
    SEARCH
}
