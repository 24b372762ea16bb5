/*
 * Fetches support contact data through ApiMethods and reports the result to a SupportActivityView.
 * A successful response hands over the Support payload. A transport failure and a response whose
 * isSuccess is false both reach onFailedResult with their message. onFinish is forwarded on its
 * own, apart from either outcome.
 */
package com.share.antedrak.Activities.SupportActivity.Presenter;

import android.app.Activity;

import com.share.antedrak.Activities.SupportActivity.View.SupportActivityView;
import com.share.antedrak.Models.Support;
import com.share.antedrak.NetworkUtility.ApiMethods;
import com.share.antedrak.NetworkUtility.ResponseObject;
import com.share.antedrak.NetworkUtility.UniversalCallBack;

public class SupportActivityPresenter {
    private SupportActivityView view;
    private Activity mActivity;

    public SupportActivityPresenter(Activity mActivity, SupportActivityView view) {
        this.view = view;
        this.mActivity = mActivity;
    }

    public void getSupportData() {
        // A fresh ApiMethods is built for each call, with the flag set to true. The wishlist
        // presenter passes false.
        new ApiMethods(mActivity, true).jsonGetSupportData(new UniversalCallBack() {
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
                // A response can arrive without a transport error yet still report isSuccess
                // false. Its server message then takes the same failure path as a network error.
                if (responseObject.isSuccess()) {
                    // The cast assumes this endpoint's data is a Support. Any other type throws
                    // ClassCastException inside the callback.
                    view.onSuccessResult(responseObject, (Support) responseObject.getData());
                } else {
                    view.onFailedResult(responseObject.getMessage());

                }

            }
        });
    }
}
