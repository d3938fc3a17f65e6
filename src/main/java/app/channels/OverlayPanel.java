package app.channels;

/**
 * Panels shown over the player; NONE means no panel is open.
 */
public enum OverlayPanel {
    NONE,
    SEARCH,
    FAVORITES,
    PLAYBACK,
    EPG_MINI,
    EPG_FULL,
    SETTINGS,
    INFO;

    OverlayPanel() {
    }
}
