/*
 * Holds a cache version constant that its static initializer sets to zero.
 */
package app.blueprint;

import java.util.concurrent.ConcurrentHashMap;

public abstract class ClassifierCaches {
    public static final int cacheVersion;

    static {
        cacheVersion = 0;
        new ConcurrentHashMap<>();
        new ConcurrentHashMap<>();
    }
}
