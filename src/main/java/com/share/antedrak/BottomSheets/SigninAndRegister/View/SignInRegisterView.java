/*
 * Lists the callbacks a sign-in sheet receives from its presenter: success, failure and finish for
 * each of the three requests, plus one callback for each empty required field.
 */
package com.share.antedrak.BottomSheets.SigninAndRegister.View;

import com.share.antedrak.Models.User;
import com.share.antedrak.NetworkUtility.ResponseObject;

public interface SignInRegisterView {

    void onSignInSuccessResult(ResponseObject responseObject, User user, boolean alreadyUser);

    void onSignInFailedResult(String message);

    void onSignInFinishRequest();

    /**
     * alreadyUser tells the view whether the verified number already belongs to an account.
     */
    void onVerifySuccessResult(ResponseObject responseObject, User user, boolean alreadyUser);

    void onVerifyFailedResult(String message);

    void onVerifyFinishRequest();

    void onRegisterSuccessResult(ResponseObject responseObject, User user);

    void onRegisterFailedResult(String message);

    void onRegisterFinishRequest();

    void onEmptyMobile();

    void onEmptyCode();

    void onEmptyName();
}
