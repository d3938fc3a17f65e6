package app.network;

import java.util.concurrent.ConcurrentHashMap;

/**
 * Host name -> the IP that last answered for it; callers decide how long an entry stays valid.
 */
public final class DnsCache {
    public static final ConcurrentHashMap<String, DnsCacheEntry> entries = new ConcurrentHashMap<>();

    private DnsCache() {
    }
}
