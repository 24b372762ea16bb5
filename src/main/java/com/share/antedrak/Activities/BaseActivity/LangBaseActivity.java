package com.share.antedrak.Activities.BaseActivity;

import android.content.Context;

import androidx.appcompat.app.AppCompatActivity;

import com.share.antedrak.Utilities.MyApplication;

/**
 * Base of every screen: each one is created in the language stored by LocaleManager.
 */
public class LangBaseActivity extends AppCompatActivity {

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(MyApplication.localeManager.setLocale(base));
    }
}
