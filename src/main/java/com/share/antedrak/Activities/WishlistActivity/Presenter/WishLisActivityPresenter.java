/*
 * Requests one page of favorites and reports it to a WishListActivityView. The isShowProgress flag
 * plays no part in the request. It is captured and passed back unchanged in
 * onFinishFavoriteRequest, which tells the view whether a load-more placeholder row has to be
 * removed.
 */
package com.share.antedrak.Activities.WishlistActivity.Presenter;

import android.app.Activity;

import com.share.antedrak.Activities.WishlistActivity.View.WishListActivityView;
import com.share.antedrak.NetworkUtility.ApiMethods;
import com.share.antedrak.NetworkUtility.ResponseObject;
import com.share.antedrak.NetworkUtility.UniversalCallBack;

import java.util.ArrayList;

public class WishLisActivityPresenter {
    private WishListActivityView view;
    private Activity mActivity;

    public WishLisActivityPresenter(Activity mActivity, WishListActivityView view) {
        this.view = view;
        this.mActivity = mActivity;
    }


    public void jsonFavorites(int page, boolean isShowProgress) {
        // Unlike the support and terms presenters, this one builds ApiMethods with false.
        new ApiMethods(mActivity, false).jsonGetFavorites(page, new UniversalCallBack() {
            @Override
            public void onFinish() {
                view.onFinishFavoriteRequest(isShowProgress);
            }

            @Override
            public void onFailure(Object object, String s) {
                view.onFavoriteResultFailed(s);

            }

            @Override
            public void onResponse(ResponseObject responseObject) {
                if (responseObject.isSuccess()) {
                    // The raw ArrayList cast is unchecked. The view's signature treats the
                    // elements as Branch, so an element of the wrong type fails only when it is
                    // read.
                    view.onFavoriteResult(responseObject, (ArrayList) responseObject.getData());
                } else {
                    view.onFavoriteResultFailed(responseObject.getMessage());

                }
            }
        });
    }

}
