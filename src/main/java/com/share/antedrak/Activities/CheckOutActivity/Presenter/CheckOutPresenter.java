/*
 * Serves the checkout screen: it reads the stored cart, asks the server to price it, places the
 * order and confirms a card payment. checkOrder and checkout both build the request from the
 * stored meals, take the branch id from the first meal, and stop with onEmptyDB when the store is
 * empty. Each network call reports back through its own CheckoutView success or failure callback.
 */
package com.share.antedrak.Activities.CheckOutActivity.Presenter;

import android.app.Activity;

import com.share.antedrak.Activities.CheckOutActivity.View.CheckoutView;
import com.share.antedrak.CartDB.DBUtilities;
import com.share.antedrak.Models.CartTotal;
import com.share.antedrak.Models.OrderRequest;
import com.share.antedrak.Models.Orders;
import com.share.antedrak.NetworkUtility.ApiMethods;
import com.share.antedrak.NetworkUtility.ResponseObject;
import com.share.antedrak.NetworkUtility.UniversalCallBack;
import com.share.antedrak.R;

public class CheckOutPresenter {
    private DBUtilities dbUtilities;
    private CheckoutView view;
    private Activity mActivity;

    public CheckOutPresenter(Activity mActivity, CheckoutView view) {
        this.view = view;
        this.mActivity = mActivity;
        dbUtilities = new DBUtilities(mActivity);
    }

    public void getAllDeals() {
        view.onGetDataFromDB(dbUtilities.getAllMeals());
    }

    /**
     * Clears the whole cart store; the screen calls it once an order is complete.
     */
    public void deleteAllDeals() {
        dbUtilities.deleteAll();
    }

    public void checkOrder(String coupon) {
        // The empty check comes first, so get(0) below never runs on an empty list.
        if (dbUtilities.getAllMeals().size() == 0) {
            view.onEmptyDB();
            return;
        }

        OrderRequest orderRequest = new OrderRequest();
        // Only coupon, branch and meals are set for pricing; note, pay type and pickup time stay
        // unset.
        orderRequest.setCoupon(coupon);
        // Each getAllMeals call reads the store again; the branch id comes from the first meal.
        orderRequest.setBranch_id(dbUtilities.getAllMeals().get(0).getBranch().getId());
        orderRequest.setMeals(dbUtilities.getAllMeals());

        new ApiMethods(mActivity, true).jsonCheckOrder(orderRequest, new UniversalCallBack() {
            @Override
            public void onResponse(ResponseObject response) {
                if (response.isSuccess())
                    view.onSuccessResponse(response, (CartTotal) response.getData());
                else
                    view.onFailResponse(response.getMessage());
            }

            @Override
            public void onFailure(Object code, String message) {
                view.onFailResponse(message);
            }

            @Override
            public void onFinish() {

            }
        });
    }

    public void checkout(OrderRequest orderRequest) {
        if (dbUtilities.getAllMeals().size() == 0) {
            view.onEmptyDB();
            return;
        }
        // The coupon is set to its own value, so it stays as the activity passed it.
        orderRequest.setCoupon(orderRequest.getCoupon());
        // Branch id and meals are filled in here, replacing whatever the passed request held;
        // note, pay type and pickup time are kept.
        orderRequest.setBranch_id(dbUtilities.getAllMeals().get(0).getBranch().getId());
        orderRequest.setMeals(dbUtilities.getAllMeals());

        new ApiMethods(mActivity, true).jsonCheckout(orderRequest, new UniversalCallBack() {
            @Override
            public void onResponse(ResponseObject response) {
                if (response.isSuccess())
                    view.onCheckoutSuccessResponse(response, (Orders) response.getData());
                else
                    view.onCheckoutFailResponse(response.getMessage());
            }

            @Override
            public void onFailure(Object code, String message) {
                view.onCheckoutFailResponse(message);
            }

            @Override
            public void onFinish() {

            }
        });
    }

    /**
     * id is the order id from the checkout response and chargeId the id of the successful card
     * charge; the server's Orders reply goes to onConfirmOrderSuccessResponse.
     */
    public void confirmPayment(int id, String chargeId) {
        new ApiMethods(mActivity, true, mActivity.getString(R.string.confirm_payment)).jsonConfirmPayment(id, chargeId, new UniversalCallBack() {
            @Override
            public void onResponse(ResponseObject response) {
                if (response.isSuccess())
                    view.onConfirmOrderSuccessResponse(response, (Orders) response.getData());
                else view.onConfirmOrderFailResponse(response.getMessage());
            }

            @Override
            public void onFailure(Object code, String message) {
                view.onConfirmOrderFailResponse(message);
            }

            @Override
            public void onFinish() {

            }
        });
    }

}
