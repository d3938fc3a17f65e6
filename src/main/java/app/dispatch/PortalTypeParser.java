package app.dispatch;

import app.model.PortalType;

import java.util.Locale;

/**
 * Reads a stored or passed portal type name. "XTREAM" is the API type under its provider's name;
 * anything unknown falls back to API.
 */
public final class PortalTypeParser {
    private PortalTypeParser() {
    }

    public static PortalType parse(String name) {
        String value = name == null ? "" : name.trim().toUpperCase(Locale.ROOT);
        return value.equals("STALKER") ? PortalType.STALKER : PortalType.API;
    }
}
