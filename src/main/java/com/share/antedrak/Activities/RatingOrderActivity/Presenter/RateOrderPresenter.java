/*
 * Checks a star rating and a comment, then sends them through ApiMethods and reports the outcome
 * to a RateOrderView. rateOrder is the entry point. It stops at a zero rating, or at a rating of 3
 * or less with no comment, before any request is made. The network callback sends success and
 * server-side failure to separate view methods, passes transport failures to onFailedResult, and
 * then calls onFinishRequest.
 */
package com.share.antedrak.Activities.RatingOrderActivity.Presenter;

import android.app.Activity;

import com.google.common.base.Strings;
import com.share.antedrak.Activities.RatingOrderActivity.View.RateOrderView;
import com.share.antedrak.NetworkUtility.ApiMethods;
import com.share.antedrak.NetworkUtility.ResponseObject;
import com.share.antedrak.NetworkUtility.UniversalCallBack;

public class RateOrderPresenter {
    private RateOrderView view;
    private Activity mActivity;


    public RateOrderPresenter(Activity context, RateOrderView view) {
        this.view = view;
        this.mActivity = context;
    }

    /**
     * A comment is only required for low ratings. Example: rate 4 with an empty comment is
     * submitted, while rate 2 with an empty or null comment calls onEmptyComment and sends
     * nothing.
     */
    public void rateOrder(int id, int rate, String comment) {
        if (rate == 0)
            view.onEmptyRating();
        else if (rate<=3&&Strings.isNullOrEmpty(comment))
            view.onEmptyComment();
        else getRateOrder(id, rate, comment);
    }

    private void getRateOrder(int id, int rate, String comment) {
        new ApiMethods(mActivity, true).jsonRateOrder(id, rate, comment, new UniversalCallBack() {
            @Override
            public void onResponse(ResponseObject responseObject) {
                if (responseObject.isSuccess())
                    view.onSuccessResult(responseObject);
                else view.onFailedResult(responseObject.getMessage());
            }

            @Override
            public void onFailure(Object o, String message) {
                view.onFailedResult(message);
            }

            @Override
            public void onFinish() {
                view.onFinishRequest();
            }
        });
    }

}
