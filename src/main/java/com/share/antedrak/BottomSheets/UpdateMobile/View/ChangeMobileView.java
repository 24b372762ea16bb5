/*
 * Callbacks a mobile-change sheet receives from ChangeMobilePresenter: success, failure and finish
 * for the change and verify requests, plus one callback for each empty field.
 */
package com.share.antedrak.BottomSheets.UpdateMobile.View;

import com.share.antedrak.Models.User;
import com.share.antedrak.NetworkUtility.ResponseObject;

public interface ChangeMobileView {

    void onChangeSuccessResult(ResponseObject responseObject, User user);

    void onChangeFailedResult(String message);

    void onChangeInFinishRequest();

    void onVerifySuccessResult(ResponseObject responseObject, User user);

    void onVerifyFailedResult(String message);

    void onVerifyFinishRequest();

    void onEmptyMobile();

    void onEmptyCode();

}
