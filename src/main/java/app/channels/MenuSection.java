package app.channels;

/**
 * Six named sections a menu can offer, from search to info.
 */
public enum MenuSection {
    SEARCH,
    FAVORITES,
    PLAYBACK,
    EPG,
    SETTINGS,
    INFO;

    MenuSection() {
    }
}
