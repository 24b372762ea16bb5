/*
 * Screen that shows support phone, email and social links. onCreate creates the presenter and
 * requests the data at once. On success, the text fields are filled and each social icon gets a
 * click listener that passes its link to a StaticMethods helper. Failures show an error toast.
 */
package com.share.antedrak.Activities.SupportActivity.View;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;

import com.share.antedrak.Activities.BaseActivity.BaseActivity;
import com.share.antedrak.Activities.SupportActivity.Presenter.SupportActivityPresenter;
import com.share.antedrak.Models.Support;
import com.share.antedrak.NetworkUtility.ResponseObject;
import com.share.antedrak.R;
import com.share.antedrak.Utilities.StaticMethods;
import com.share.antedrak.databinding.ActivitySupportBinding;

public class SupportActivity extends BaseActivity implements SupportActivityView {
    private ActivitySupportBinding binding;
    private SupportActivityPresenter presenter;
    private Activity mActivity;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ini();
        // The request is sent only after ini has created the presenter. Result callbacks write to
        // binding, which getLayoutView assigns.
        presenter.getSupportData();
    }

    private void ini() {
        mActivity = this;
        presenter = new SupportActivityPresenter(this, this);
        OnImgBackItemClickListener(() -> {
            finish();
        });
    }

    @Override
    protected View getLayoutView() {
        binding = ActivitySupportBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    protected String getToolBarTitle() {
        return getString(R.string.support);
    }

    @Override
    protected int getLayoutResource() {
        return 0;
    }

    @Override
    protected boolean isShowBack() {
        return true;
    }

    @Override
    protected boolean isTransParentStatus() {
        return false;
    }

    @Override
    public void onFinishRequest() {

    }

    @Override
    public void onSuccessResult(ResponseObject response, Support data) {
        // A null payload leaves the texts unchanged and the icons without click listeners, so
        // tapping them does nothing.
        if (data != null) {
            setResultData(data);
        }
    }

    private void setResultData(Support data) {
        binding.tvPhone.setText(data.getMobile());
        binding.tvMail.setText(data.getEmail());
        // Each listener captures this data object. A later successful result replaces the
        // listeners with handlers for its own links.
        binding.imgFb.setOnClickListener(view -> {
            StaticMethods.getOpenFacebookIntent(data.getFacebook(), mActivity);

        });
        binding.imgInst.setOnClickListener(view -> {
            StaticMethods.openInstagram(data.getInstagram(), mActivity);
        });
        binding.imgTwitter.setOnClickListener(view -> {
            StaticMethods.openTwitter(data.getTwitter(), mActivity);

        });
        binding.imgWhats.setOnClickListener(view -> {
            StaticMethods.openWhatsApp(data.getWhatsApp(), mActivity);

        });

    }

    @Override
    public void onFailedResult(String message) {
        // Errors appear as a toast and leave the screen's fields as they were.
        StaticMethods.showToastError(message, mActivity);

    }
}
