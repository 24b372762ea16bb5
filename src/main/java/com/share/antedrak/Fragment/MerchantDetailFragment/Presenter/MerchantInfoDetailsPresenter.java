/*
 * Loads one branch's details through ApiMethods and passes the outcome to a
 * MerchantInfoDetailsView. A successful response goes to onBranchResult. A server-side failure and
 * a transport failure both go to onBranchResultFailed. The presenter also owns a DBUtilities
 * instance, so the view can wipe the local cart without touching the database itself.
 */
package com.share.antedrak.Fragment.MerchantDetailFragment.Presenter;

import android.app.Activity;

import com.share.antedrak.CartDB.DBUtilities;
import com.share.antedrak.Fragment.MerchantDetailFragment.View.MerchantInfoDetailsView;
import com.share.antedrak.Models.BranchDetails;
import com.share.antedrak.NetworkUtility.ApiMethods;
import com.share.antedrak.NetworkUtility.ResponseObject;
import com.share.antedrak.NetworkUtility.UniversalCallBack;

public class MerchantInfoDetailsPresenter {

    ///////Vars/////////////
    private Activity mActivity;
    private MerchantInfoDetailsView view;
    private DBUtilities dbUtilities;


    /////////Constructor////////
    public MerchantInfoDetailsPresenter(Activity mActivity, MerchantInfoDetailsView view) {
        this.view = view;
        this.mActivity = mActivity;
        // Built once from the same Activity and kept for the presenter's lifetime; deleteAllDB is
        // its only user here.
        dbUtilities = new DBUtilities(mActivity);
    }

    /////////Api Methods/////////
    public void getBranchesDetails(int branchID) {
        new ApiMethods(mActivity, true).jsonGetBranchInfo(branchID, new UniversalCallBack() {
            @Override
            public void onResponse(ResponseObject response) {
                // On success, getData is cast unchecked to BranchDetails, so the API call must put
                // that type there; otherwise the response message is reported the same way as a
                // network failure below.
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
                // Relayed as is, with no result attached, so the view decides what ending a
                // request means for its UI.
                view.onFinishBranchRequest();
            }
        });
    }

    /**
     * Removes every cart row through deleteAll, with no filter by branch or meal.
     */
    public void deleteAllDB() {
        dbUtilities.deleteAll();
    }


}
