/*
 * Sends the user on from a single request button, and the destination depends on whether
 * preferences hold a stored user. With a stored user it opens the location list, marked as coming
 * from the splash path; otherwise it opens the my-location screen. onCreate inflates the layout
 * through view binding, then ini sets the activity reference and preference helper before iniItems
 * wires the click listener, so the listener can rely on both being set.
 */
package com.share.antedrak.Activities.ChooseLocationActivity.View;

import android.app.Activity;
import android.os.Bundle;

import com.share.antedrak.Activities.BaseActivity.LangBaseActivity;
import com.share.antedrak.Activities.LocationListActivity.View.LocationListActivity;
import com.share.antedrak.Activities.MyLocationActivity.View.MyLocationActivity;
import com.share.antedrak.Utilities.PreferenceClass;
import com.share.antedrak.Utilities.StaticMethods;
import com.share.antedrak.databinding.ActivityChooseLocationBinding;

public class ChooseLocationActivity extends LangBaseActivity {

    private ActivityChooseLocationBinding binding;

    private Activity mActivity;
    private PreferenceClass preferenceClass;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityChooseLocationBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        ini();
    }


    private void ini(){
        mActivity = this;
        preferenceClass = new PreferenceClass(this);
        iniItems();
    }

    private void iniItems(){
        binding.btnRequest.setOnClickListener(view -> {
            // The stored user is read on each click rather than once at startup, so a user saved
            // after this screen opened is picked up.
            if (preferenceClass.getUser() != null){
                Bundle bundle = new Bundle();
                // Only this branch sends a bundle; the my-location branch opens without any
                // extras.
                bundle.putBoolean("IS_FROM_SPLASH",true);
                StaticMethods.openActivityWithData(mActivity, LocationListActivity.class,bundle,true);
            }else{
                StaticMethods.openActivityWithoutData(mActivity, MyLocationActivity.class,true);
            }
        });
    }
}
