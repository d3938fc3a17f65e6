package app.model;

import java.util.Locale;

/**
 * One stored portal. url is the portal's base URL (also read as baseUrl); an API (Xtream) portal
 * logs in with username and password, a Stalker portal with its MAC address.
 */
public final class SourceConfig {
    public final String id;
    public final String name;
    public final PortalType type;
    public final String url;
    public final String baseUrl;
    public final String username;
    public final String password;
    public final String macAddress;
    public final boolean isActive;

    public SourceConfig(String id, String name, PortalType type, String url, String username, String password, String macAddress, boolean isActive) {
        this.id = id == null ? "" : id;
        this.name = name == null ? "" : name;
        this.type = type == null ? PortalType.API : type;
        this.url = url == null ? "" : url;
        this.baseUrl = this.url;
        this.username = username == null ? "" : username;
        this.password = password == null ? "" : password;
        this.macAddress = macAddress == null ? "" : macAddress;
        this.isActive = isActive;
    }

    /** An empty API portal, or the guest session's placeholder. */
    public SourceConfig(String id, String name, boolean isActive) {
        this(id, name, PortalType.API, "", "", "", "", isActive);
    }

    /**
     * A copy with the given fields replaced. A set bit i of mask (or a null value) keeps field i
     * of the source (id, name, type, url, username, password); the MAC is kept; isActive is
     * always taken from the argument.
     */
    public static SourceConfig copy(SourceConfig source, String id, String name, PortalType type, String url, String username, String password, boolean isActive, int mask) {
        return new SourceConfig(
                (mask & 1) != 0 || id == null ? source.id : id,
                (mask & 2) != 0 || name == null ? source.name : name,
                (mask & 4) != 0 || type == null ? source.type : type,
                (mask & 8) != 0 || url == null ? source.url : url,
                (mask & 16) != 0 || username == null ? source.username : username,
                (mask & 32) != 0 || password == null ? source.password : password,
                source.macAddress, isActive);
    }

    public static SourceConfig copy$default(SourceConfig source, String id, String name, PortalType type, String url, String username, String password, boolean isActive, int mask) {
        return copy(source, id, name, type, url, username, password, isActive, mask);
    }

    /** Trimmed fields, the URL without trailing slashes and the MAC in upper case. */
    public SourceConfig normalized() {
        String trimmedUrl = url.trim();
        while (trimmedUrl.endsWith("/")) {
            trimmedUrl = trimmedUrl.substring(0, trimmedUrl.length() - 1);
        }
        return new SourceConfig(id.trim(), name.trim(), type, trimmedUrl, username.trim(), password.trim(), macAddress.trim().toUpperCase(Locale.ROOT), isActive);
    }

    public SourceConfig normalize() {
        return normalized();
    }

    public String baseUrl() {
        return url;
    }

    public String macAddress() {
        return macAddress;
    }

    public String getMac() {
        return macAddress;
    }

    public String getName() {
        return name;
    }

    /** The key that scopes this portal's caches and session: its trimmed id. */
    public String portalKey() {
        return id.trim();
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof SourceConfig)) {
            return false;
        }
        SourceConfig o = (SourceConfig) other;
        return id.equals(o.id) && name.equals(o.name) && type == o.type && url.equals(o.url) && username.equals(o.username)
                && password.equals(o.password) && macAddress.equals(o.macAddress) && isActive == o.isActive;
    }

    @Override
    public int hashCode() {
        return java.util.Objects.hash(id, name, type, url, username, password, macAddress, isActive);
    }

    @Override
    public String toString() {
        return "SourceConfig(id=" + id + ", name=" + name + ", type=" + type + ", url=" + url + ", isActive=" + isActive + ")";
    }
}
