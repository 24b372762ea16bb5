/*
 * Callbacks through which AddLocationPresenter reports validation errors, request results and
 * request completion to the screen.
 */
package com.share.antedrak.BottomSheets.AddNewLocation.View;

import com.share.antedrak.Models.MyAddress;
import com.share.antedrak.NetworkUtility.ResponseObject;

public interface AddLocationView {
    void onSuccessResult(ResponseObject responseObject, MyAddress myAddress);

    void onFailedResult(String message);

    void onFinishRequest();

    void onNameInvalid();
}
