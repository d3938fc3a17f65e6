package app.core;

import android.content.Context;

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
}
