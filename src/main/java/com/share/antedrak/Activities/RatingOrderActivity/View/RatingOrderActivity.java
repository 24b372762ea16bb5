/*
 * Screen that collects a star rating and a comment for one order and sends them through
 * RateOrderPresenter when the request button is tapped. The order id comes from the "ITEM_ID" int
 * inside the "bundle_extra" bundle of the launching intent. If that bundle is absent, orderId
 * stays 0. Results come back through the RateOrderView methods. Success shows a toast and closes
 * the screen. Server or network failures and a missing rating appear as toasts, and a missing
 * comment is shown as an error on the comment field.
 */
package com.share.antedrak.Activities.RatingOrderActivity.View;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;

import com.share.antedrak.Activities.BaseActivity.BaseActivity;
import com.share.antedrak.Activities.MainActivity.View.MainActivity;
import com.share.antedrak.Activities.RatingOrderActivity.Presenter.RateOrderPresenter;
import com.share.antedrak.NetworkUtility.ResponseObject;
import com.share.antedrak.R;
import com.share.antedrak.Utilities.StaticMethods;
import com.share.antedrak.databinding.ActivityRatingOrderBinding;

public class RatingOrderActivity extends BaseActivity implements RateOrderView {

    private Activity mActivity;
    private ActivityRatingOrderBinding binding;
    private RateOrderPresenter presenter;
    private int orderId;

    @Override
    protected View getLayoutView() {
        binding = ActivityRatingOrderBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    protected int getLayoutResource() {
        return 0;
    }

    @Override
    protected String getToolBarTitle() {
        return "";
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
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ini();
        // The rating and comment are read when the button is clicked, so the presenter checks
        // whatever the widgets hold at that moment.
        binding.btnRequest.setOnClickListener(v-> presenter.rateOrder(orderId, binding.starBar.getRating(),
                binding.editComment.getText().toString()));
    }

    private void ini() {
        mActivity = this;
        presenter = new RateOrderPresenter(this, this);
        OnImgBackItemClickListener(this::finish);
        if (getIntent() != null) {
            Bundle bundle = getIntent().getBundleExtra("bundle_extra");
            if (bundle != null) {
                orderId = bundle.getInt("ITEM_ID");
            }
        }
        iniItems();
    }


    private void iniItems() {
        // Lets the user leave for MainActivity without submitting a rating.
        binding.tvBackToHome.setOnClickListener(v -> StaticMethods.openActivity(mActivity, MainActivity.class, true));
    }


    @Override
    public void onSuccessResult(ResponseObject responseObject) {
        StaticMethods.showToastSuccess(responseObject.getMessage(), mActivity);
        // Closing the screen on success means this instance cannot submit the same order's rating
        // again.
        finish();
    }

    @Override
    public void onFailedResult(String message) {
        StaticMethods.showToastError(message, mActivity);
    }

    @Override
    public void onFinishRequest() {
    }


    @Override
    public void onEmptyComment() {
        // Shown on the comment field itself, because the presenter only asks for a comment when
        // the rating is 3 or less.
        binding.editComment.setError(getString(R.string.empty_comment));
    }

    @Override
    public void onEmptyRating() {
        StaticMethods.showToastError(getString(R.string.please_rate), mActivity);
    }
}
