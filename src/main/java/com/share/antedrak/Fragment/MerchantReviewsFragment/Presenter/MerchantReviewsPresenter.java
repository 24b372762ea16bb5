/*
 * Fetches a branch's reviews through ApiMethods and hands the outcome to a MerchantReviewsView, in
 * the same pattern as the details presenter.
 */
package com.share.antedrak.Fragment.MerchantReviewsFragment.Presenter;

import android.app.Activity;

import com.share.antedrak.Fragment.MerchantReviewsFragment.View.MerchantReviewsView;
import com.share.antedrak.Models.BranchDetails;
import com.share.antedrak.NetworkUtility.ApiMethods;
import com.share.antedrak.NetworkUtility.ResponseObject;
import com.share.antedrak.NetworkUtility.UniversalCallBack;

public class MerchantReviewsPresenter {

    ///////Vars/////////////
    private Activity mActivity;
    private MerchantReviewsView view;


    /////////Constructor////////
    public MerchantReviewsPresenter(Activity mActivity, MerchantReviewsView view) {
        this.view = view;
        this.mActivity = mActivity;
    }

    /////////Api Methods/////////
    public void getBranchesReviews(int branchID) {
        // The reviews endpoint also yields BranchDetails, so the view reads both the branch rate
        // and the ratings list from one object.
        new ApiMethods(mActivity, true).jsonGetBranchReviews(branchID, new UniversalCallBack() {
            @Override
            public void onResponse(ResponseObject response) {
                // A success flag routes the cast data to onBranchResult; a server-side failure
                // uses its message and, like a transport failure, goes to onBranchResultFailed.
                if (response.isSuccess())
                    view.onBranchResult(response, (BranchDetails) response.getData());
                else
                    view.onBranchResultFailed(response.getMessage());
            }

            @Override
            public void onFailure(Object data, String message) {
                view.onBranchResultFailed(message);
            }

            @Override
            public void onFinish() {
                view.onFinishBranchRequest();
            }
        });
    }


}
