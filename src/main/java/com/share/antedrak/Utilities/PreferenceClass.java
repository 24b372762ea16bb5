/*
 * Wraps one private SharedPreferences file for the saved user, address, language and flags.
 * Objects are stored as Gson JSON strings and rebuilt on each read, and other values use the keys
 * in Constants. Writes use apply, which updates the in-memory values at once and saves to disk in
 * the background.
 */
package com.share.antedrak.Utilities;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.os.Build;
import android.util.Log;

import com.google.gson.Gson;
import com.share.antedrak.Models.MyAddress;
import com.share.antedrak.Models.User;

public class PreferenceClass {
    private final SharedPreferences sharedpreferences;

    public PreferenceClass(Context context) {
        sharedpreferences = context.getSharedPreferences(Constants.MY_PREFERENCES, Context.MODE_PRIVATE);
    }

    public MyAddress getMyAddress() {
        // With nothing saved, the "" default makes Gson return null, so callers get null until an
        // address is stored.
        return new Gson().fromJson(sharedpreferences.getString(Constants.PREF_LOCATION, ""), MyAddress.class);
    }

    public void setMyAddress(MyAddress myAddress) {
        SharedPreferences.Editor editor = sharedpreferences.edit();
        Gson gson = new Gson();
        String jsonLoc = gson.toJson(myAddress);
        editor.putString(Constants.PREF_LOCATION, jsonLoc);
        editor.apply();
    }

    public User getUser() {
        // Likewise null until setUser runs, and again after clear or clearAll.
        return new Gson().fromJson(sharedpreferences.getString(Constants.PREF_USER, ""), User.class);
    }

    public void setUser(User user) {
        SharedPreferences.Editor editor = sharedpreferences.edit();
        Gson gson = new Gson();
        String jsonUser = gson.toJson(user);
        editor.putString(Constants.PREF_USER, jsonUser);
        editor.apply();
    }

    public void clear() {
        // Removes every key, the language and first-run flag included, unlike clearAll.
        sharedpreferences.edit().clear().apply();
    }

    public void setLang(String lang) {
        SharedPreferences.Editor editor = sharedpreferences.edit();
        editor.putString(Constants.PREF_LANG, lang);
        editor.apply();
    }

    public String getLang() {
        return sharedpreferences.getString(Constants.PREF_LANG, "");
    }


    public boolean getSkip() {
        return sharedpreferences.getBoolean(Constants.PREF_SKIP, false);
    }

    public void setSkip(boolean get) {
        SharedPreferences.Editor editor = sharedpreferences.edit();
        editor.putBoolean(Constants.PREF_SKIP, get);
        editor.apply();
    }


    public boolean getFirstRun() {
        // Defaults to true, so a fresh install counts as a first run.
        return sharedpreferences.getBoolean(Constants.FIRST_RUN, true);
    }

    public void setFirstRun(boolean firsRun) {
        SharedPreferences.Editor editor = sharedpreferences.edit();
        editor.putBoolean(Constants.FIRST_RUN, firsRun);
        editor.apply();
    }

    /**
     * On when nothing is stored, since sign-in subscribes to the notification topics.
     */
    public boolean getNotificationAllType() {
        return sharedpreferences.getBoolean(Constants.PREF_NOTIFICATIONS, true);
    }

    public void setNotificationAllType(boolean type) {
        SharedPreferences.Editor editor = sharedpreferences.edit();
        editor.putBoolean(Constants.PREF_NOTIFICATIONS, type);
        editor.apply();
    }

    /**
     * Reads the language before the clear, which would erase it, writes it back, and marks first
     * run as done, so a logout keeps the language and skips first-run handling.
     */
    public void clearAll() {
        String lang = getLang();
        Log.v("lang", lang);
        sharedpreferences.edit().clear().apply();
        setLang(lang);
        Log.v("lang", getLang());
        setFirstRun(false);

    }

    public void checkLang() {
        // Fills only an empty language, using the device's system locale rather than the app's,
        // e.g. "ar" on an Arabic device; a stored choice is never overwritten.
        if (getLang() == null || getLang().isEmpty())
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N)
                setLang(Resources.getSystem().getConfiguration().getLocales().get(0).getLanguage());
            else setLang(Resources.getSystem().getConfiguration().locale.getLanguage());
    }


}
