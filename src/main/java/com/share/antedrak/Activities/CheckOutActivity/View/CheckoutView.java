/*
 * Callbacks through which CheckOutPresenter reports to the checkout screen the stored cart, the
 * pricing result, order placement, payment confirmation and an empty cart. Each network step has
 * its own success and failure method.
 */
package com.share.antedrak.Activities.CheckOutActivity.View;

import com.share.antedrak.Models.CartTotal;
import com.share.antedrak.Models.Meals;
import com.share.antedrak.Models.Orders;
import com.share.antedrak.NetworkUtility.ResponseObject;

import java.util.List;

public interface CheckoutView {

    void onGetDataFromDB(List<Meals> list);

    void onSuccessResponse(ResponseObject response, CartTotal data);

    void onFailResponse(String message);

    void onCheckoutSuccessResponse(ResponseObject response, Orders data);

    void onCheckoutFailResponse(String message);

    void onConfirmOrderSuccessResponse(ResponseObject response, Orders data);

    void onConfirmOrderFailResponse(String message);

    void onEmptyDB();


}
