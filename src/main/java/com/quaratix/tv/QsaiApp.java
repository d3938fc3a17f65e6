package com.quaratix.tv;

import android.app.Application;
import android.content.Context;

import app.countrydata.LiveDiskCache;
import beta.BetaAccessManager;

/**
 * The application class: publishes the application context to the parts that read it statically
 * (under the names they read it by).
 */
public final class QsaiApp extends Application {
    public static volatile Context appContext;
    public static volatile Context context;
    public static volatile Context contextApp;
    public static volatile QsaiApp instance;

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        appContext = getApplicationContext();
        context = appContext;
        contextApp = appContext;
        BetaAccessManager.appContext = appContext;
        LiveDiskCache.context = appContext;
    }
}
