package com.quaratix.tv;

import android.app.Application;
import android.content.Context;

/**
 * The application. It keeps the application context for the code that reads it without a Context
 * at hand (the disk caches and the metadata services).
 */
public class QsaiApp extends Application {
    public static Context appContext;

    @Override
    public void onCreate() {
        super.onCreate();
        appContext = getApplicationContext();
    }
}
