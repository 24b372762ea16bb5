/*
 * Checks the input for a mobile-number change, sends it through ApiMethods and turns each answer
 * into calls on a ChangeMobileView. Empty fields are reported to the view without sending any
 * request. Otherwise the response's success flag picks the success or failure callback, call
 * failures go to the failure callback, and each request's finish is forwarded to the view.
 */
package com.share.antedrak.BottomSheets.UpdateMobile.Presnter;

import android.app.Activity;

import com.google.common.base.Strings;
import com.share.antedrak.BottomSheets.UpdateMobile.View.ChangeMobileView;
import com.share.antedrak.Models.User;
import com.share.antedrak.NetworkUtility.ApiMethods;
import com.share.antedrak.NetworkUtility.ResponseObject;
import com.share.antedrak.NetworkUtility.UniversalCallBack;

public class ChangeMobilePresenter {
    private ChangeMobileView view;
    private Activity mActivity;

    public ChangeMobilePresenter(Activity mActivity, ChangeMobileView view) {
        this.view = view;
        this.mActivity = mActivity;
    }

    public void changeMobile(String mobile) {
        // Guava's isNullOrEmpty lets a whitespace-only number through; only null or "" stops the
        // request.
        if (!Strings.isNullOrEmpty(mobile)) {
            sendChangeMobile(mobile);
        } else
            view.onEmptyMobile();
    }


    private void sendChangeMobile(String mobile) {
        new ApiMethods(mActivity, false).jsonUpdateMobile(mobile, new UniversalCallBack() {
            @Override
            public void onResponse(ResponseObject responseObject) {
                // On success the response data is cast to User, so the payload for this call must
                // be a User.
                if (responseObject.isSuccess())
                    view.onChangeSuccessResult(responseObject, (User) responseObject.getData());
                else
                    view.onChangeFailedResult(responseObject.getMessage());
            }

            @Override
            public void onFailure(Object request, String failureMsg) {
                view.onChangeFailedResult(failureMsg);
            }

            @Override
            public void onFinish() {
                view.onChangeInFinishRequest();
            }
        });
    }

    public void verify(String mobile, String code) {
        // Mobile is checked before code, so when both are empty the view gets onEmptyMobile only.
        if (Strings.isNullOrEmpty(mobile))
            view.onEmptyMobile();
        else if (Strings.isNullOrEmpty(code))
            view.onEmptyCode();
        else {
            sendVerify(mobile, code);
        }
    }


    private void sendVerify(String mobile, String code) {
        new ApiMethods(mActivity, false).jsonVerify(mobile, code, new UniversalCallBack() {
            @Override
            public void onResponse(ResponseObject responseObject) {
                // A response with its success flag unset goes to onVerifyFailedResult with the
                // server's message, while a failed call passes on its own failure text.
                if (responseObject.isSuccess())
                    view.onVerifySuccessResult(responseObject, (User) responseObject.getData());
                else
                    view.onVerifyFailedResult(responseObject.getMessage());
            }

            @Override
            public void onFailure(Object request, String failureMsg) {
                view.onVerifyFailedResult(failureMsg);
            }

            @Override
            public void onFinish() {
                view.onVerifyFinishRequest();
            }
        });
    }
}
