/*
 * Declares five constants and an empty constructor; only their names and declaration order carry
 * information.
 */
package app.channels;

public enum ChannelNameParser {
    DEFAULT,
    FAVORITES,
    SPORT,
    NEWS,
    KIDS;

    ChannelNameParser() {
    }
}
