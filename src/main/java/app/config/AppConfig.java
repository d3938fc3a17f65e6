package app.config;

import app.model.PortalType;
import app.model.SourceConfig;
import app.provider.ProviderType;

/**
 * The session's current portal, set when a portal is activated or loaded. Its key scopes the
 * caches (LiveDiskCache's directory, the catalogue caches); the connection fields are read by the
 * Xtream and Stalker clients.
 */
public final class AppConfig {
    public static volatile SourceConfig current;
    public static volatile PortalType type = PortalType.API;
    public static volatile PortalType portalType = PortalType.API;
    public static volatile String baseUrl = "";
    public static volatile String username = "";
    public static volatile String password = "";
    /** Set by the repository that last loaded live data. */
    public static volatile ProviderType providerType;

    private AppConfig() {
    }

    public static synchronized void setPortal(SourceConfig portal) {
        current = portal;
        type = portal.type;
        portalType = portal.type;
        baseUrl = portal.url;
        username = portal.username;
        password = portal.password;
    }

    public static void setCurrent(SourceConfig portal) {
        setPortal(portal);
    }

    /** The current portal's key, "" before any portal is set. */
    public static String portalKey() {
        SourceConfig portal = current;
        return portal == null ? "" : portal.portalKey();
    }

    /** The current portal's identity, which per-portal live-TV state is keyed by. */
    public static String signature() {
        return portalKey();
    }

    public static String currentPortalKey() {
        return portalKey();
    }

    public static String getCurrent() {
        return portalKey();
    }

    public static String getScope() {
        return portalKey();
    }

    /** The portal key the channel-prefix grouping caches are stored under (CategoryGrouper). */
    public static String getSavedUrl() {
        return portalKey();
    }

    /** The section (portal) that per-portal screen state is stored under. */
    public static String sectionId() {
        return portalKey();
    }
}
