/*
 * Alert kinds that the playback monitors pass to their alert sink.
 */
package app.player.monitor;

public enum PlaybackAlert {
    VIDEO_STALL_DETECTED,
    BUFFERING_TOO_LONG,
    FRAME_SEEN_AGAIN
}
