package app.model;

/**
 * The two kinds of portal: API is an Xtream Codes login (base URL, username, password), STALKER a
 * Stalker/MAG portal (URL and MAC address). The ordinal order is relied on by PortalUtils.
 */
public enum PortalType {
    API,
    STALKER
}
