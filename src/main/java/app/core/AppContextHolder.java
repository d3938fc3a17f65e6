package app.core;

import android.content.Context;

import app.channels.CategoryRepository;
import com.quaratix.tv.QsaiApp;

/**
 * The application context, for code that has no Context of its own (the Xtream repository's URL
 * store).
 */
public final class AppContextHolder {
    private AppContextHolder() {
    }

    public static Context getContext() {
        return QsaiApp.appContext;
    }

    /**
     * The one live-TV channel store the live-TV screens share, so a view model created again finds
     * the categories, country and channel of the one before it (issue 7).
     */
    private static final CategoryRepository portalRepository = new CategoryRepository();

    public static CategoryRepository getPortalRepository() {
        return portalRepository;
    }
}
