/*
 * Presenter between the address-list screen and ApiMethods: each public method starts one request
 * and turns its callback into calls on LocationListActivityView. A load reports success or failure
 * and also calls finish; a delete reports only success or failure. It keeps no state beyond the
 * activity and view given at construction.
 */
package com.share.antedrak.Activities.LocationListActivity.Presenter;

import android.app.Activity;

import com.share.antedrak.Activities.LocationListActivity.View.LocationListActivityView;
import com.share.antedrak.Models.MyAddress;
import com.share.antedrak.NetworkUtility.ApiMethods;
import com.share.antedrak.NetworkUtility.ResponseObject;
import com.share.antedrak.NetworkUtility.UniversalCallBack;

import java.util.ArrayList;

/**
 * Loads the signed-in user's saved addresses and deletes them.
 */
public class LocationListActivityPresenter {
    private LocationListActivityView view;
    private Activity mActivity;

    public LocationListActivityPresenter(Activity mActivity, LocationListActivityView view) {
        this.view = view;
        this.mActivity = mActivity;
    }

    public void getMyLocations() {
        new ApiMethods(mActivity, false).jsonGetMyLocations(new UniversalCallBack() {
            @Override
            public void onResponse(ResponseObject responseObject) {
                if (responseObject.isSuccess()) {
                    // The cast only checks that the data is an ArrayList; its elements are taken
                    // to be MyAddress without a check.
                    view.onSuccessResult(responseObject, (ArrayList<MyAddress>) responseObject.getData());
                } else {
                    view.onFailedResult(responseObject.getMessage());
                }
            }

            @Override
            public void onFailure(Object object, String errorMsg) {
                view.onFailedResult(errorMsg);
            }

            @Override
            public void onFinish() {
                // Forwarded apart from the result, so the view can hide its progress whatever the
                // outcome.
                view.onFinishRequest();
            }
        });
    }

    /**
     * The view gets back the very address it asked to delete, so it can drop it from its list.
     */
    public void deleteLocation(MyAddress myAddress) {
        new ApiMethods(mActivity, true).jsonDeleteMyLocations(myAddress.getId(), new UniversalCallBack() {
            @Override
            public void onResponse(ResponseObject responseObject) {
                if (responseObject.isSuccess()) {
                    view.onDeleteResult(responseObject, myAddress);
                } else {
                    view.onDeleteFailedResult(responseObject.getMessage());
                }
            }

            @Override
            public void onFailure(Object object, String errorMsg) {
                view.onDeleteFailedResult(errorMsg);
            }

            // Left empty, so a delete never calls onFinishRequest and the list's loading views are
            // not touched.
            @Override
            public void onFinish() {
            }
        });
    }
}
