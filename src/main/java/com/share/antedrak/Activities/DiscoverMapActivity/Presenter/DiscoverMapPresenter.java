/*
 * Fetches the branches for the map screen through ApiMethods and hands every outcome to a
 * DiscoverMapView. A successful response passes its data as a list of Branch. An unsuccessful
 * response or a transport failure passes only the message text. onFinish is forwarded so the view
 * can hide its progress indicator.
 */
package com.share.antedrak.Activities.DiscoverMapActivity.Presenter;

import android.app.Activity;

import com.share.antedrak.Activities.DiscoverMapActivity.View.DiscoverMapView;
import com.share.antedrak.Models.Branch;
import com.share.antedrak.NetworkUtility.ApiMethods;
import com.share.antedrak.NetworkUtility.ResponseObject;
import com.share.antedrak.NetworkUtility.UniversalCallBack;

import java.util.ArrayList;

public class DiscoverMapPresenter {

    private DiscoverMapView view;
    private Activity mActivity;

    /**
     * Keeps the activity for building ApiMethods and the view for delivering results.
     */
    public  DiscoverMapPresenter(Activity activity,DiscoverMapView view){
        this.view = view;
        this.mActivity = activity;
    }


    public void getBranchesMap() {
        ApiMethods builder = new ApiMethods(mActivity,false);
        builder.jsonGetBranchesForMap(100,new UniversalCallBack() {
            @Override
            public void onResponse(ResponseObject responseObject) {
                if (responseObject.isSuccess()){
                    // The unchecked cast expects getData to hold an ArrayList; any other runtime
                    // type throws ClassCastException inside this callback.
                    view.onSuccessResult(responseObject,(ArrayList<Branch>) responseObject.getData());
                }else {
                    view.onhFailedResult(responseObject.getMessage());
                }
            }


            @Override
            public void onFailure(Object error, String message) {
                // Transport failures reach the view through the same method as unsuccessful
                // responses, so the view cannot tell the two apart.
                view.onhFailedResult(message);
            }

            @Override
            public void onFinish() {
                view.onRequestFinish();
            }
        });
    }


}
