/*
 * Callbacks the wishlist presenter uses to deliver a page of Branch items, a failure message, and
 * the end of a request together with the isShowProgress flag it was given.
 */
package com.share.antedrak.Activities.WishlistActivity.View;

import com.share.antedrak.Models.Branch;
import com.share.antedrak.NetworkUtility.ResponseObject;

import java.util.ArrayList;

public interface WishListActivityView {
    void onFavoriteResult(ResponseObject responseObject, ArrayList<Branch> data);

    void onFavoriteResultFailed(String msg);

    void onFinishFavoriteRequest(boolean isShowProgress);

}
