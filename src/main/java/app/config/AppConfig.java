package app.config;

/**
 * The active portal. The catalogue caches scope their content by its key and reset when it
 * changes.
 */
public final class AppConfig {
    public static volatile String portalKey = "";

    public static String currentPortalKey() {
        return portalKey;
    }
}
