package app.playback2;

/** Playback states. */
public enum PlaybackState2 { IDLE, STARTING, PLAYING, BUFFERING, STALLED, RECOVERING_SOFT, RECOVERING_HARD, FAILED }
