/*
 * Callbacks through which CartActivityPresenter reports store reads, deletes, updates and
 * coupon-check results to the cart screen, which implements each of them.
 */
package com.share.antedrak.Activities.CartActivity.View;

import com.share.antedrak.Models.Coupon;
import com.share.antedrak.Models.Meals;
import com.share.antedrak.NetworkUtility.ResponseObject;

import java.util.List;

public interface CartActivityView {

     void onGetDataFromDB(List<Meals> list);

     void onDeleteItemFromDB(int position);

     void onUpdateItemFromDB();

     void onSuccessCouponResponse(ResponseObject response, Coupon data);

     void onFailCouponResponse(String message);

     void onEmptyCouponCode();
}
