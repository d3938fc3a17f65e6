package app.sync;

import android.content.Context;

import app.config.AppConfig;
import app.model.SourceConfig;

/**
 * Brings the session in line with the portal that the store reports as active after a selection
 * or a save, so the session follows the stored (normalized) portal rather than the tapped one.
 */
public final class PortalSync {
    private PortalSync() {
    }

    public static void onPortalActivated(Context context, SourceConfig active) {
        AppConfig.setCurrent(active.normalized());
    }
}
