/*
 * Contract the merchant screen implements; cart changes, the branch request and the favorite
 * request each have their own callbacks, and only the two network requests have a finish callback.
 */
package com.share.antedrak.Activities.MerchantDetailsActivity.View;

import com.share.antedrak.Models.Branch;
import com.share.antedrak.Models.BranchDetails;
import com.share.antedrak.NetworkUtility.ResponseObject;

/**
 * Callbacks of MerchantDetailsPresenter: cart totals after each change, branch details and the
 * favorite toggle.
 */
public interface MerchantDetailsView {
    void onInsertItemToDB(double total, int count);

    void onDeleteItemFromDB(double total, int count);

    /**
     * Carries no totals.
     */
    void onDeleteAllItems();

    void onBranchResult(ResponseObject responseObject, BranchDetails itemDetails);

    void onBranchResultFailed(String message);

    void onFinishBranchRequest();

    void onFavoriteResult(ResponseObject responseObject, Branch branch);

    void onFavoriteResultFailed(String message);

    void onFinishFavoriteRequest();
}
