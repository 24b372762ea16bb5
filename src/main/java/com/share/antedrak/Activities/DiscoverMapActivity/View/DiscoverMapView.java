package com.share.antedrak.Activities.DiscoverMapActivity.View;

import com.share.antedrak.Models.Branch;
import com.share.antedrak.NetworkUtility.ResponseObject;

import java.util.ArrayList;

/**
 * Callbacks through which the branch-map presenter delivers branches, error messages and request
 * completion to its screen.
 */
public interface DiscoverMapView {

    void onSuccessResult(ResponseObject responseObject, ArrayList<Branch> branches);
    void onhFailedResult(String message);
    void onRequestFinish();
}
