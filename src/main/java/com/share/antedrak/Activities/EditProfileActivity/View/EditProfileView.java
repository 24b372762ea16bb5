/*
 * Callbacks through which EditProfileActivityPresenter reports missing fields, the server outcome
 * and the end of the request to the screen.
 */
package com.share.antedrak.Activities.EditProfileActivity.View;

import com.share.antedrak.Models.User;
import com.share.antedrak.NetworkUtility.ResponseObject;

public interface EditProfileView {

    void onSuccessResult(ResponseObject response, User user);

    void onFailedResult(String message);

    void onEmptyName();

    void onEmptyEmail();

    void onEmptyBirthDate();

    void onFinishRequest();

}
