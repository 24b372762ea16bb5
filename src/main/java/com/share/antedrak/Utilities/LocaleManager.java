/*
 * Keeps the chosen language code in PreferenceClass and applies it to a Context's resources.
 * setLocale reads the stored code, and setNewLocale stores a new code before applying it.
 * updateResources also sets the JVM default Locale, so formatting across the whole process follows
 * the chosen language.
 */
package com.share.antedrak.Utilities;

import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Build;

import java.util.Locale;

public class LocaleManager {
    public static final String LANGUAGE_ENGLISH = "en";
    public static final String LANGUAGE_ARABIC = "ar";
    private final PreferenceClass preferenceClass;

    public LocaleManager(Context context) {
        preferenceClass = new PreferenceClass(context);
    }

    public Context setLocale(Context context) {
        return updateResources(context, getLanguage());
    }

    public void setNewLocale(Context context, String language) {
        persistLanguage(language);
        updateResources(context, language);
    }


    public String getLanguage() {
        return preferenceClass.getLang();
    }

    private void persistLanguage(String language) {
        preferenceClass.setLang(language);
    }

    /**
     * From API 17 the locale goes into a copied Configuration and a new Context is returned,
     * leaving the given one unchanged. Below that, the shared Resources are updated in place and
     * the same Context comes back, so callers need the returned value.
     */
    public static Context updateResources(Context context, String language) {
        Locale locale = new Locale(language);
        Locale.setDefault(locale);

        Resources res = context.getResources();
        Configuration config = new Configuration(res.getConfiguration());
        if (isAtLeastVersion(Build.VERSION_CODES.JELLY_BEAN_MR1)) {
            config.setLocale(locale);
            context = context.createConfigurationContext(config);
        } else {
            config.locale = locale;
            res.updateConfiguration(config, res.getDisplayMetrics());
        }
        return context;
    }

    public static Locale getLocale(Resources res) {
        Configuration config = res.getConfiguration();

        // API 24 added locale lists; the first entry is the primary locale.
        return isAtLeastVersion(Build.VERSION_CODES.N) ? config.getLocales().get(0) : config.locale;
    }

    private static boolean isAtLeastVersion(int version) {
        return Build.VERSION.SDK_INT >= version;
    }
}
