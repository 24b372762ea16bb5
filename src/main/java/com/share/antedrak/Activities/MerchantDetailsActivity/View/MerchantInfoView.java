/*
 * Contract the merchant info screen implements: a result or failure for the favorite request, plus
 * a separate finish callback.
 */
package com.share.antedrak.Activities.MerchantDetailsActivity.View;

import com.share.antedrak.Models.Branch;
import com.share.antedrak.NetworkUtility.ResponseObject;

/**
 * Callbacks of MerchantInfoPresenter for the favorite toggle.
 */
public interface MerchantInfoView {
    void onFavoriteResult(ResponseObject responseObject, Branch branch);

    void onFavoriteResultFailed(String message);

    void onFinishFavoriteRequest();
}
