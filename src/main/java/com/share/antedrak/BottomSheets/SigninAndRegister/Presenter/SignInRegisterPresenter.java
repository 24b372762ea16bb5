/*
 * Checks sign-in, verification and registration input, passes valid input on to ApiMethods, and
 * reports every outcome to a SignInRegisterView. Each public method checks its fields in a fixed
 * order and calls only the first matching empty-field callback on the view, so one error is
 * reported per call. Each send method builds a new ApiMethods and maps its callback. A successful
 * response goes to the view's success method with the data cast to User. An unsuccessful response
 * or a failure goes to the failed method with a message, and onFinish goes to the matching finish
 * method.
 */
package com.share.antedrak.BottomSheets.SigninAndRegister.Presenter;

import android.app.Activity;

import com.google.common.base.Strings;
import com.share.antedrak.BottomSheets.SigninAndRegister.View.SignInRegisterView;
import com.share.antedrak.Models.User;
import com.share.antedrak.NetworkUtility.ApiMethods;
import com.share.antedrak.NetworkUtility.ResponseObject;
import com.share.antedrak.NetworkUtility.UniversalCallBack;

public class SignInRegisterPresenter {

    private SignInRegisterView view;
    private Activity mActivity;

    public SignInRegisterPresenter(Activity mActivity, SignInRegisterView view) {
        this.view = view;
        this.mActivity = mActivity;
    }

    public void SignIn(String text) {
        if (!Strings.isNullOrEmpty(text)) {
            sendSignIn(text);
        } else {
            view.onEmptyMobile();
        }
    }

    private void sendSignIn(String mobile) {

        ApiMethods apiMethods = new ApiMethods(mActivity, false);
        apiMethods.jsonLogin(mobile, new UniversalCallBack() {
            @Override
            public void onResponse(ResponseObject responseObject) {
                if (responseObject.isSuccess()) {
                    // A null data value passes the cast as null, and the third argument tells the
                    // view whether a User came back; data that is not a User would throw
                    // ClassCastException here.
                    view.onSignInSuccessResult(responseObject, (User) responseObject.getData(), responseObject.getData() != null);
                } else {
                    view.onSignInFailedResult(responseObject.getMessage());
                }
            }

            @Override
            public void onFailure(Object error, String message) {
                // Transport failures reach the view the same way as unsuccessful responses, as a
                // message only; the error object is not passed on.
                view.onSignInFailedResult(message);
            }

            @Override
            public void onFinish() {
                view.onSignInFinishRequest();
            }
        });
    }

    public void verify(String mobile, String code) {
        // Mobile is checked before code, so when both are empty only onEmptyMobile is called.
        if (Strings.isNullOrEmpty(mobile)) {
            view.onEmptyMobile();
        } else {
            if (Strings.isNullOrEmpty(code)) {
                view.onEmptyCode();
            } else {
                sendVerify(mobile, code);
            }
        }
    }

    private void sendVerify(String mobile, String code) {
        ApiMethods apiMethods = new ApiMethods(mActivity, false);
        apiMethods.jsonVerify(mobile, code, new UniversalCallBack() {
            @Override
            public void onResponse(ResponseObject responseObject) {
                if (responseObject.isSuccess()) {
                    view.onVerifySuccessResult(responseObject, (User) responseObject.getData(), responseObject.getData() != null);
                } else {
                    view.onVerifyFailedResult(responseObject.getMessage());
                }
            }

            @Override
            public void onFailure(Object error, String message) {
                view.onVerifyFailedResult(message);
            }

            @Override
            public void onFinish() {
                view.onVerifyFinishRequest();
            }
        });
    }

    /**
     * Only mobile and name are checked. gender is passed on even if it is null or empty.
     */
    public void register(String mobile, String gender, String name) {
        if (Strings.isNullOrEmpty(mobile)) {
            view.onEmptyMobile();
        } else {
            if (Strings.isNullOrEmpty(name)) {
                view.onEmptyName();
            } else {
                sendRegister(mobile, gender, name);
            }
        }
    }

    private void sendRegister(String mobile, String gender, String name) {
        ApiMethods apiMethods = new ApiMethods(mActivity, false);
        // jsonRegister takes name, gender, mobile, which is the reverse of this method's parameter
        // order.
        apiMethods.jsonRegister(name, gender, mobile, new UniversalCallBack() {
            @Override
            public void onResponse(ResponseObject responseObject) {
                if (responseObject.isSuccess()) {
                    // Unlike sign-in and verify, no flag for non-null data is passed, so the view
                    // gets a possibly null User directly.
                    view.onRegisterSuccessResult(responseObject, (User) responseObject.getData());
                } else {
                    view.onRegisterFailedResult(responseObject.getMessage());
                }
            }

            @Override
            public void onFailure(Object error, String message) {
                view.onRegisterFailedResult(message);
            }

            @Override
            public void onFinish() {
                view.onRegisterFinishRequest();
            }
        });
    }
}
