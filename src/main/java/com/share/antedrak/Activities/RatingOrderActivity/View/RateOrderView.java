/*
 * Callbacks that a rating screen implements so RateOrderPresenter can report validation errors,
 * the request outcome and the end of the request.
 */
package com.share.antedrak.Activities.RatingOrderActivity.View;

import com.share.antedrak.NetworkUtility.ResponseObject;

public interface RateOrderView {
    void onSuccessResult(ResponseObject responseObject);

    void onFailedResult(String message);

    void onEmptyRating();

    void onEmptyComment();

    void onFinishRequest();
}
