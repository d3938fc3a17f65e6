package app.iptv.ui;

import android.content.SharedPreferences;

import app.storage.PortalPrefs;

import kotlin.text.StringsKt;

/** Reads of the live-TV state preferences, whose keys are scoped to one portal as "key|portal". */
public final class IptvUiHelpers {
    private IptvUiHelpers() {
    }

    /** The portal's trimmed value for key, or null when it is missing or blank. */
    public static String loadPreference(SharedPreferences prefs, String portalId, String key) {
        String value = prefs.getString(PortalPrefs.prefKey(portalId, key), null);
        if (value == null || StringsKt.isBlank(value)) {
            return null;
        }
        return StringsKt.trim((CharSequence) value).toString();
    }
}
