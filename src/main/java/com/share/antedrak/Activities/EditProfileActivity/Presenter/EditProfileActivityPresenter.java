/*
 * Validates an edited user profile and sends it to the server, reporting every outcome back
 * through EditProfileView. updateProfile checks name, email and date of birth in that order and
 * reports only the first one that is missing. When all three are present, updateProfileData starts
 * the request with a callback. That callback passes a success and its data to onSuccessResult,
 * sends a server rejection or a transport failure to onFailedResult, and calls onFinishRequest at
 * the end.
 */
package com.share.antedrak.Activities.EditProfileActivity.Presenter;

import android.app.Activity;

import com.google.common.base.Strings;
import com.share.antedrak.Activities.EditProfileActivity.View.EditProfileView;
import com.share.antedrak.Models.User;
import com.share.antedrak.NetworkUtility.ApiMethods;
import com.share.antedrak.NetworkUtility.ResponseObject;
import com.share.antedrak.NetworkUtility.UniversalCallBack;

public class EditProfileActivityPresenter {

    private EditProfileView view;

    private Activity mActivity;

    public EditProfileActivityPresenter(Activity mActivity, EditProfileView view) {
        this.view = view;
        this.mActivity = mActivity;
    }

    public void updateProfile(User userData) {
        // A null user is dropped without any view callback, so the screen gets no feedback.
        if (userData != null) {
            if (Strings.isNullOrEmpty(userData.getName())) {
                view.onEmptyName();
            } else if (Strings.isNullOrEmpty(userData.getEmail())) {
                view.onEmptyEmail();
            } else if (Strings.isNullOrEmpty(userData.getDob())) {
                view.onEmptyBirthDate();
            } else {
                updateProfileData(userData);
            }
        }
    }

    private void updateProfileData(User userData) {

        ApiMethods apiMethods = new ApiMethods(mActivity, true);
        UniversalCallBack callBack = new UniversalCallBack() {

            @Override
            public void onResponse(ResponseObject response) {
                if (response.isSuccess()) {
                    // The response data is cast to User here, so the edit-profile response is
                    // expected to carry the updated user.
                    view.onSuccessResult(response, (User) response.getData());
                } else {
                    view.onFailedResult(response.getMessage());
                }
            }

            @Override
            public void onFailure(Object reference, String message) {
                view.onFailedResult(message);
            }

            @Override
            public void onFinish() {
                view.onFinishRequest();
            }
        };
        apiMethods.jsonEditProfile(userData, callBack);
    }

}
