package app.playback2;

/**
 * The three sidebar sections: search, groups and channels.
 */
public enum SidebarTab {
    SEARCH,
    GROUPS,
    CHANNELS
}
