/*
 * Handles the favorite toggle for the branch info screen. favorite first checks for a stored user:
 * with one it sends the request, and without one it opens the sign-in sheet and sends nothing. The
 * server reply is split into onFavoriteResult with the returned Branch or onFavoriteResultFailed
 * with a message, and onFinish is forwarded as onFinishFavoriteRequest.
 */
package com.share.antedrak.Activities.MerchantDetailsActivity.Presenter;

import androidx.fragment.app.FragmentActivity;

import com.share.antedrak.Activities.MerchantDetailsActivity.View.MerchantInfoView;
import com.share.antedrak.BottomSheets.SigninAndRegister.View.SignInAndRegisterBSFragment;
import com.share.antedrak.Models.Branch;
import com.share.antedrak.NetworkUtility.ApiMethods;
import com.share.antedrak.NetworkUtility.ResponseObject;
import com.share.antedrak.NetworkUtility.UniversalCallBack;
import com.share.antedrak.Utilities.PreferenceClass;

public class MerchantInfoPresenter {

    private FragmentActivity mActivity;
    private MerchantInfoView view;
    private PreferenceClass preferenceClass;

    public MerchantInfoPresenter(FragmentActivity mActivity, MerchantInfoView view) {
        this.view = view;
        this.mActivity = mActivity;
        preferenceClass = new PreferenceClass(mActivity);
    }


    public void favorite(int id) {
        if (preferenceClass.getUser() != null) {
            jsonFavorite(id);
        } else {
            // showNow attaches the sheet synchronously, using an empty tag.
            new SignInAndRegisterBSFragment().showNow(mActivity.getSupportFragmentManager(), "");
        }
    }

    private void jsonFavorite(int id) {
        new ApiMethods(mActivity, true).jsonFavorite(id, new UniversalCallBack() {
            @Override
            public void onResponse(ResponseObject responseObject) {
                if (responseObject.isSuccess()) {
                    // Server refusals and transport failures both reach onFavoriteResultFailed, so
                    // the view treats them the same way.
                    view.onFavoriteResult(responseObject, (Branch) responseObject.getData());
                } else {
                    view.onFavoriteResultFailed(responseObject.getMessage());
                }
            }

            @Override
            public void onFailure(Object object, String errorMsg) {
                view.onFavoriteResultFailed(errorMsg);
            }

            @Override
            public void onFinish() {
                view.onFinishFavoriteRequest();
            }
        });
    }

}
