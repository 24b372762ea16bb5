/*
 * Sends account-screen requests through ApiMethods and passes each outcome on to
 * AccountFragmentView. Each method builds a fresh ApiMethods with false as its second argument and
 * passes it an anonymous UniversalCallBack. Inside that callback, a response whose isSuccess is
 * false and a transport failure both go to the same view failure method. A successful logout also
 * empties the local cart before the view is told.
 */
package com.share.antedrak.Fragment.AccountFragment.Presenter;

import android.app.Activity;

import com.share.antedrak.CartDB.DBUtilities;
import com.share.antedrak.Fragment.AccountFragment.View.AccountFragmentView;
import com.share.antedrak.Models.User;
import com.share.antedrak.NetworkUtility.ApiMethods;
import com.share.antedrak.NetworkUtility.ResponseObject;
import com.share.antedrak.NetworkUtility.UniversalCallBack;

public class AccountFragmentPresenter {
    private Activity mActivity;
    private AccountFragmentView view;
    private  DBUtilities dbUtilities;

    public AccountFragmentPresenter(Activity mActivity, AccountFragmentView view) {
        this.view = view;
        this.mActivity = mActivity;
        dbUtilities = new DBUtilities(mActivity);
    }

    /**
     * On success the response data is cast to User and handed on with the response. Both a
     * server-side failure and a network failure go to onProfileFailedResult, and onFinish reports
     * onFinishProfileRequest.
     */
    public void getProfileData() {
        ApiMethods apiMethods = new ApiMethods(mActivity, false);
        apiMethods.jsonGetProfile(new UniversalCallBack() {
            @Override
            public void onResponse(ResponseObject response) {
                if (response.isSuccess()) {
                    view.onProfileResult(response, (User) response.getData());
                } else {
                    view.onProfileFailedResult(response.getMessage());
                }
            }

            @Override
            public void onFailure(Object object, String message) {
                view.onProfileFailedResult(message);
            }

            @Override
            public void onFinish() {
                view.onFinishProfileRequest();
            }
        });
    }

    public void jsonLogout() {
        ApiMethods apiMethods = new ApiMethods(mActivity, false);
        apiMethods.jsonLogout(new UniversalCallBack() {
            @Override
            public void onResponse(ResponseObject response) {
                if (response.isSuccess()) {
                    // The cart is emptied before onLogoutSuccessRequest. In AccountFragment that
                    // method clears preferences and restarts at the splash screen, so the next
                    // session does not inherit the old cart.
                    dbUtilities.deleteAll();
                    view.onLogoutSuccessRequest();
                } else {
                    view.onLogoutFailedResult(response.getMessage());
                }
            }

            @Override
            public void onFailure(Object object, String message) {
                view.onLogoutFailedResult(message);
            }

            @Override
            public void onFinish() {
                // Logout reuses onFinishProfileRequest, because the view has no finish callback of
                // its own for logout.
                view.onFinishProfileRequest();
            }
        });
    }

    /**
     * mLang is the new language code. The server's success message goes to onFinishSuccessRequest,
     * and any failure goes to onFinishLangFailedResult.
     */
    public void jsonUpdateLanguage(String mLang) {
        ApiMethods apiMethods = new ApiMethods(mActivity, false);
        apiMethods.jsonUpdateLanguage(mLang, new UniversalCallBack() {
            @Override
            public void onResponse(ResponseObject response) {
                if (response.isSuccess()) {
                    view.onFinishSuccessRequest(response.getMessage());
                } else {
                    view.onFinishLangFailedResult(response.getMessage());
                }
            }

            @Override
            public void onFailure(Object object, String message) {
                view.onFinishLangFailedResult(message);
            }

            @Override
            public void onFinish() {
                // do nothing
            }
        });
    }

    /**
     * checked is 1 for on and 0 for off. Failures use the language failure callback, so they
     * appear as the same toast.
     */
    public void jsonUpdateNotifications(int checked) {
        ApiMethods apiMethods = new ApiMethods(mActivity, false);
        apiMethods.jsonUpdateNotification(checked, new UniversalCallBack() {
            @Override
            public void onResponse(ResponseObject response) {
                if (response.isSuccess()) {
                    view.onFinishSuccessRequest(response.getMessage());
                } else {
                    view.onFinishLangFailedResult(response.getMessage());
                }
            }

            @Override
            public void onFailure(Object object, String message) {
                view.onFinishLangFailedResult(message);
            }

            @Override
            public void onFinish() {
                // do nothing
            }
        });
    }
}
