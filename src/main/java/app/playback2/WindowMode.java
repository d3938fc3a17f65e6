package app.playback2;

/** Window modes. */
public enum WindowMode { NONE, PIP, FULLSCREEN }
