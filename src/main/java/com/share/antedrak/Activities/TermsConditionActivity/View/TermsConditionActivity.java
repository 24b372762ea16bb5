/*
 * Screen that loads the terms text when created and shows it in tvTerms after passing it through
 * StaticMethods.parseHtml. A failure message is written into that same text view, not shown as a
 * toast. The request-finished callback is left empty.
 */
package com.share.antedrak.Activities.TermsConditionActivity.View;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;

import com.share.antedrak.Activities.BaseActivity.BaseActivity;
import com.share.antedrak.Activities.TermsConditionActivity.Presenter.TermsConditionPresenter;
import com.share.antedrak.NetworkUtility.ResponseObject;
import com.share.antedrak.R;
import com.share.antedrak.Utilities.StaticMethods;
import com.share.antedrak.databinding.ActivityTermsConditionBinding;

public class TermsConditionActivity extends BaseActivity implements TermsConditionView {
    private ActivityTermsConditionBinding binding;
    private TermsConditionPresenter presenter;
    private Activity mActivity;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ini();
        presenter.getTermData();
    }

    private void ini() {
        mActivity = this;
        presenter = new TermsConditionPresenter(this, this);
        OnImgBackItemClickListener(() -> {
            finish();
        });
    }

    @Override
    protected View getLayoutView() {
        binding = ActivityTermsConditionBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    protected String getToolBarTitle() {
        return getString(R.string.terms_condition);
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
    public void onSuccessResult(ResponseObject response, String data) {
        // The server content goes to parseHtml first, so it is handled as markup and not as plain
        // text.
        binding.tvTerms.setText(StaticMethods.parseHtml(data));
    }

    @Override
    public void onFailedResult(String message) {
        // On failure, the error message takes the place of the terms, so the user sees it where
        // the content would have been.
        binding.tvTerms.setText(message);
    }
}
