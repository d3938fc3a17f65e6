package app.network;

/**
 * The IP that last answered for a host, and when it did.
 */
public final class DnsCacheEntry {
    public final long savedAtMillis;
    public final String ip;

    public DnsCacheEntry(long savedAtMillis, String ip) {
        this.savedAtMillis = savedAtMillis;
        this.ip = ip;
    }
}
