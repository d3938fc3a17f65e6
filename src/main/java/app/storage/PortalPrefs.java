package app.storage;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The live-TV state preferences, with keys scoped to one portal as "name|portalKey".
 */
public final class PortalPrefs {
    private PortalPrefs() {
    }

    public static SharedPreferences prefs(Context context) {
        return context.getSharedPreferences("qsai_live_tv_state", 0);
    }

    public static String prefKey(String portalKey, String name) {
        return name + "|" + portalKey;
    }
}
