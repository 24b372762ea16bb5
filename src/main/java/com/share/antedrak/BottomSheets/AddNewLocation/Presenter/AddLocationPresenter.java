/*
 * Validates a new address and, when its name is filled in, sends it to the server through
 * ApiMethods, then reports the outcome to an AddLocationView. addNewLocation is the only public
 * entry point. checkData runs first and reports a blank name through onNameInvalid, so no request
 * is sent in that case. The callbacks pass a successful ResponseObject to onSuccessResult. An
 * unsuccessful response and a transport failure both go to onFailedResult.
 */
package com.share.antedrak.BottomSheets.AddNewLocation.Presenter;

import android.app.Activity;

import com.google.common.base.Strings;
import com.share.antedrak.BottomSheets.AddNewLocation.View.AddLocationView;
import com.share.antedrak.Models.MyAddress;
import com.share.antedrak.NetworkUtility.ApiMethods;
import com.share.antedrak.NetworkUtility.ResponseObject;
import com.share.antedrak.NetworkUtility.UniversalCallBack;

public class AddLocationPresenter {

    private AddLocationView view;
    private Activity mActivity;

    public AddLocationPresenter(Activity activity, AddLocationView view) {
        this.view = view;
        this.mActivity = activity;
    }


    public void addNewLocation(MyAddress myAddress) {
        if (checkData(myAddress)) {
            addNewLocationRequest(myAddress);
        }
    }

    private void addNewLocationRequest(MyAddress myAddress) {
        new ApiMethods(mActivity, true).jsonAddNewLocation(myAddress, new UniversalCallBack() {
            @Override
            public void onFinish() {
                view.onFinishRequest();
            }

            @Override
            public void onFailure(Object response, String message) {
                view.onFailedResult(message);
            }

            @Override
            public void onResponse(ResponseObject result) {
                if (result.isSuccess()) {
                    // The view receives the response payload, cast to MyAddress, and not the
                    // object that was sent; this local shadows the method parameter of the same
                    // name.
                    MyAddress myAddress = (MyAddress) result.getData();
                    view.onSuccessResult(result, myAddress);
                } else {
                    view.onFailedResult(result.getMessage());
                }
            }

        });
    }

    private boolean checkData(MyAddress myAddress) {
        // Guava's isNullOrEmpty rejects null and "" but accepts a name made only of spaces, such
        // as " ".
        if (Strings.isNullOrEmpty(myAddress.getName())) {
            view.onNameInvalid();
            return false;
        }

        return true;
    }

}
