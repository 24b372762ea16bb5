package com.share.antedrak.Activities.BaseActivity;

import android.content.Context;

import androidx.appcompat.app.AppCompatActivity;

import com.google.common.base.Strings;
import com.share.antedrak.Utilities.MyApplication;

/**
 * Base of every screen: each one is created in the language stored by LocaleManager.
 */
public class LangBaseActivity extends AppCompatActivity {

    @Override
    protected void attachBaseContext(Context base) {
        // On a first run no language is stored yet (SplashActivity stores it afterwards), so the
        // system language is kept instead of an empty locale.
        if (Strings.isNullOrEmpty(MyApplication.localeManager.getLanguage())) {
            super.attachBaseContext(base);
        } else {
            super.attachBaseContext(MyApplication.localeManager.setLocale(base));
        }
    }
}
