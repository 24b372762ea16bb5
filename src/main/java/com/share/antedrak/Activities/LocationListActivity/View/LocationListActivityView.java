package com.share.antedrak.Activities.LocationListActivity.View;

import com.share.antedrak.Models.MyAddress;
import com.share.antedrak.NetworkUtility.ResponseObject;

import java.util.ArrayList;

/**
 * Callbacks for loading the saved addresses and deleting one of them.
 */
public interface LocationListActivityView {
    void onSuccessResult(ResponseObject responseObject, ArrayList<MyAddress> addresses);

    void onFailedResult(String message);

    void onFinishRequest();

    void onDeleteResult(ResponseObject responseObject, MyAddress myAddress);

    void onDeleteFailedResult(String message);
}
