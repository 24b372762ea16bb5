/*
 * Applies the stored language when the process starts by wrapping the base context before the
 * Application attaches it, and shares the LocaleManager through a static field.
 */
package com.share.antedrak.Utilities;

import android.app.Application;
import android.content.Context;
import android.content.res.Configuration;
import android.util.Log;

public class MyApplication extends Application {

    public static LocaleManager localeManager;
    private static final String TAG = "App";

    @Override
    protected void attachBaseContext(Context base) {

        // Runs before onCreate, so localeManager is set before any activity starts.
        localeManager = new LocaleManager(base);
        Context context = localeManager.setLocale(base);
        super.attachBaseContext(context);
        Log.d(TAG, "attachBaseContext");
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Resets the process default Locale to the stored language after a system configuration
        // change.
        localeManager.setLocale(this);
        Log.d(TAG, "onConfigurationChanged: " + newConfig.locale.getLanguage());

    }
}
