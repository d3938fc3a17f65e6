/*
 * Two-value enum; AUTO_SUBSTREAM has ordinal 0, MANUAL_EXTERNAL ordinal 1.
 */
package app.vod;

public enum SubtitleSourceMode {
    AUTO_SUBSTREAM,
    MANUAL_EXTERNAL;

    private SubtitleSourceMode() {
    }
}
