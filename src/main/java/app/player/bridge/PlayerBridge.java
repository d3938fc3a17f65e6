package app.player.bridge;

/** Holds one object for the part that made it; the subtitle repository keeps its cache folder here. */
public final class PlayerBridge {
    public Object delegate;
}
