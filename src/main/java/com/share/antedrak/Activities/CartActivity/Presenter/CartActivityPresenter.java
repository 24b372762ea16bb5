/*
 * Connects the cart screen to two sources: the local cart store through DBUtilities and the coupon
 * check through ApiMethods. Each public method does its work and then reports back through one
 * CartActivityView callback, so the view never reads the store or calls the network itself.
 */
package com.share.antedrak.Activities.CartActivity.Presenter;

import android.app.Activity;

import com.google.common.base.Strings;
import com.share.antedrak.Activities.CartActivity.View.CartActivityView;
import com.share.antedrak.CartDB.DBUtilities;
import com.share.antedrak.Models.Coupon;
import com.share.antedrak.Models.Meals;
import com.share.antedrak.NetworkUtility.ApiMethods;
import com.share.antedrak.NetworkUtility.ResponseObject;
import com.share.antedrak.NetworkUtility.UniversalCallBack;

public class CartActivityPresenter {
    private DBUtilities dbUtilities;
    private CartActivityView view;
    private Activity mActivity;

    public CartActivityPresenter(Activity mActivity, CartActivityView view) {
        this.view = view;
        this.mActivity = mActivity;
        dbUtilities = new DBUtilities(mActivity);
    }

    public void getAllDeals() {
        view.onGetDataFromDB(dbUtilities.getAllMeals());

    }
    /**
     * Deletes from the store first, then passes the position on unchanged, so it must be the index
     * of the item in the view's list.
     */
    public void deleteItem(int position,Meals meals) {
        dbUtilities.deleteMeals(meals);
        view.onDeleteItemFromDB(position);
    }

    public void updateItem(Meals meals) {
        dbUtilities.updateMeals(meals);
        view.onUpdateItemFromDB();
    }

    /**
     * A null or empty code never reaches the network; it is reported through onEmptyCouponCode
     * instead.
     */
    public void checkCodeCoupon(int branchId,String code) {
        if (!Strings.isNullOrEmpty(code))
            checkCoupon(branchId,code);
        else view.onEmptyCouponCode();
    }

    public void checkCoupon(int branchId,String code) {
        new ApiMethods(mActivity, false).jsonCheckCoupon(branchId,code, new UniversalCallBack() {
            @Override
            public void onResponse(ResponseObject response) {
                // The data of a successful response is cast to Coupon, so this call must return a
                // Coupon payload.
                if (response.isSuccess()) view.onSuccessCouponResponse(response, (Coupon) response.getData());
                else view.onFailCouponResponse(response.getMessage());
            }

            @Override
            public void onFailure(Object code, String message) {
                view.onFailCouponResponse(message);
            }

            @Override
            public void onFinish() {

            }
        });
    }

}
