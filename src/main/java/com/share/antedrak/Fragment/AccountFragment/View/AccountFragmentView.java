/*
 * Callbacks that AccountFragmentPresenter invokes on the fragment with request results for profile
 * and logout. The language and notification updates share onFinishSuccessRequest and
 * onFinishLangFailedResult.
 */
package com.share.antedrak.Fragment.AccountFragment.View;

import com.share.antedrak.Models.User;
import com.share.antedrak.NetworkUtility.ResponseObject;

public interface AccountFragmentView {
    void onFinishProfileRequest();

    void onProfileResult(ResponseObject response, User user);

    void onProfileFailedResult(String message);

    void onLogoutFailedResult(String message);

    void onLogoutSuccessRequest();

    void onFinishSuccessRequest(String message);

    void onFinishLangFailedResult(String message);
}
