/*
 * Turns three server requests (home screen data, one page of branches and the user profile) into
 * calls on a HomeFragmentView. Each public method creates a new ApiMethods with the activity and
 * false, and passes it an anonymous UniversalCallBack. A successful ResponseObject goes to the
 * view's result method, with its data cast to the expected model. An unsuccessful response or a
 * failure passes a message to the matching failed method. The presenter keeps no request state of
 * its own; it only holds the view and activity given at construction.
 */
package com.share.antedrak.Fragment.HomeFragment.Presenter;

import android.app.Activity;

import com.share.antedrak.Fragment.HomeFragment.View.HomeFragmentView;
import com.share.antedrak.Models.Branch;
import com.share.antedrak.Models.Home;
import com.share.antedrak.Models.User;
import com.share.antedrak.NetworkUtility.ApiMethods;
import com.share.antedrak.NetworkUtility.ResponseObject;
import com.share.antedrak.NetworkUtility.UniversalCallBack;

import java.util.ArrayList;

public class HomeFragmentPresenter {

    /**
     * Receives every result; it is set once in the constructor and used from all callbacks.
     */
    private HomeFragmentView view;
    private Activity mActivity;

    public HomeFragmentPresenter(Activity mActivity, HomeFragmentView view) {
        this.view = view;
        this.mActivity = mActivity;
    }

    /**
     * On success, the data is cast to Home. On failure, the response message or the failure string
     * goes to OnHomeResultFailed. onFinish then tells the view the request ended.
     */
    public void getHomeData(){

        new ApiMethods(mActivity,false).jsonGetHome(new UniversalCallBack() {
            @Override
            public void onResponse(ResponseObject responseObject) {
                if (responseObject.isSuccess()){
                    view.OnHomeResult(responseObject,(Home) responseObject.getData());
                }else {
                    view.OnHomeResultFailed(responseObject.getMessage());
                }
            }

            @Override
            public void onFailure(Object o, String s) {
                view.OnHomeResultFailed(s);
            }

            @Override
            public void onFinish() {
                view.onFinishHomeRequest();
            }
        });
    }

    /**
     * Passes every argument unchanged to getBranchesMain.
     */
    public void getBranches(boolean isLoadingMore, int page, int catId, int subCatId, String filter, String query){
        getBranchesMain(isLoadingMore,page,catId,subCatId,filter,query);
    }

    /**
     * isLoadingMore is not sent with the request. It is only handed back through
     * onFinishBranchRequest, so the view knows whether the call was a follow-up page. catId is
     * echoed to onBranchResult next to the list.
     */
    private void getBranchesMain(boolean isLoadingMore, int page, int catId, int subCatId, String filter, String query){
        new ApiMethods(mActivity,false).jsonGetBranches(page, catId, subCatId, filter, query, new UniversalCallBack() {
            @Override
            public void onResponse(ResponseObject responseObject) {
                if (responseObject.isSuccess()){
                    // The data is cast unchecked to ArrayList<Branch>, so a list of any other
                    // element type would only fail later, when an element is used.
                    view.onBranchResult(responseObject,(ArrayList<Branch>) responseObject.getData(), catId);

                }else {
                    view.onBranchResultFailed(responseObject.getMessage());
                }
            }

            @Override
            public void onFailure(Object o, String s) {
                view.onBranchResultFailed(s);
            }

            @Override
            public void onFinish() {
                view.onFinishBranchRequest(isLoadingMore);
            }
        });
    }

    /**
     * The cast User goes to onProfileResult on success. This request has no separate finish
     * method: onFinish also calls onProfileFailedResult, with an empty message.
     */
    public void getProfileData() {
        new ApiMethods(mActivity,false).jsonGetProfile(new UniversalCallBack() {
            @Override
            public void onResponse(ResponseObject responseObject) {
                if (responseObject.isSuccess()){
                    view.onProfileResult(responseObject,(User) responseObject.getData());
                }else {
                    view.onProfileFailedResult(responseObject.getMessage());
                }
            }

            @Override
            public void onFailure(Object o, String s) {
                view.onProfileFailedResult(s);
            }

            @Override
            public void onFinish() {
                view.onProfileFailedResult("");
            }
        });
    }
}
