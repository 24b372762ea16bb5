/*
 * Fetches the terms and conditions and reports them to a TermsConditionView. On success it unwraps
 * the TermsCondition model and passes on only its content string. A transport failure and an
 * unsuccessful response both go to onFailedResult with their message. onFinish is forwarded
 * separately.
 */
package com.share.antedrak.Activities.TermsConditionActivity.Presenter;

import android.app.Activity;

import com.share.antedrak.Activities.TermsConditionActivity.View.TermsConditionView;
import com.share.antedrak.Models.TermsCondition;
import com.share.antedrak.NetworkUtility.ApiMethods;
import com.share.antedrak.NetworkUtility.ResponseObject;
import com.share.antedrak.NetworkUtility.UniversalCallBack;

public class TermsConditionPresenter {
    private TermsConditionView view;
    private Activity mActivity;

    public TermsConditionPresenter(Activity mActivity, TermsConditionView view) {
        this.view = view;
        this.mActivity = mActivity;
    }

    public void getTermData() {
        new ApiMethods(mActivity, true).jsonGetTermsCondition(new UniversalCallBack() {
            @Override
            public void onFinish() {
                view.onFinishRequest();

            }

            @Override
            public void onFailure(Object object, String s) {
                view.onFailedResult(s);

            }

            @Override
            public void onResponse(ResponseObject responseObject) {
                if (responseObject.isSuccess()) {
                    // The view never receives the model itself. A getData that is null or not a
                    // TermsCondition throws here, inside the callback, before the view is called.
                    view.onSuccessResult(responseObject, ((TermsCondition) responseObject.getData()).getContent());
                } else {
                    view.onFailedResult(responseObject.getMessage());

                }

            }
        });
    }
}
