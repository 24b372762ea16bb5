/*
 * Shows the splash layout for one second, then opens MainActivity when a saved address exists and
 * ChooseLocationActivity otherwise. Before the delay starts, ini applies the stored language
 * through PreferenceClass.checkLang and subscribes the device to the "test_2" Firebase messaging
 * topic.
 */
package com.share.antedrak.Activities.SplashActivity.View;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;

import com.google.firebase.messaging.FirebaseMessaging;
import com.share.antedrak.Activities.BaseActivity.LangBaseActivity;
import com.share.antedrak.Activities.ChooseLocationActivity.View.ChooseLocationActivity;
import com.share.antedrak.Activities.MainActivity.View.MainActivity;
import com.share.antedrak.R;
import com.share.antedrak.Utilities.PreferenceClass;
import com.share.antedrak.Utilities.StaticMethods;

public class SplashActivity extends LangBaseActivity {
    private Activity mActivity;
    private PreferenceClass preferenceClass;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);
        ini();
        // The no-argument Handler binds to the looper of the thread running onCreate, which is the
        // main thread, so the routing runs on the UI thread after 1000 ms. It reads
        // preferenceClass, which ini has already set.
        new Handler().postDelayed(() -> {
            if (preferenceClass.getMyAddress() != null) {
                StaticMethods.openActivity(mActivity, MainActivity.class, true);
            } else {
                StaticMethods.openActivity(mActivity, ChooseLocationActivity.class, true);
            }
        }, 1000);
    }

    private void ini() {
        mActivity = this;
        preferenceClass = new PreferenceClass(this);
        preferenceClass.checkLang();
        FirebaseMessaging.getInstance().subscribeToTopic("test_2");
    }
}
