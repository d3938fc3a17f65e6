package app.core;

import android.content.Context;

import app.channels.CategoryRepository;
import com.quaratix.tv.QsaiApp;

/**
 * The application context, and the one live-TV channel store that the live-TV screens share, so
 * a view model created again finds the categories, country and channel of the one before it.
 */
public final class AppContextHolder {
    private static final CategoryRepository portalRepository = new CategoryRepository();

    private AppContextHolder() {
    }

    public static Context getAppContext() {
        return QsaiApp.appContext;
    }

    public static CategoryRepository getPortalRepository() {
        return portalRepository;
    }
}
