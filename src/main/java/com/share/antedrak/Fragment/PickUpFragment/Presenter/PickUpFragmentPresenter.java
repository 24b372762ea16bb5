/*
 * Drives an orders screen: it fetches pages of the user's orders, asks the server for a past
 * order's meals, and writes those meals into the local cart database. Each network call reports
 * back through a PickUpFragmentView with its own success, failure and finish callbacks. Some
 * parameters are only carried through to the callbacks and never sent to the API: type for orders,
 * isLoadMore for paging, and branch for the reorder.
 */
package com.share.antedrak.Fragment.PickUpFragment.Presenter;

import android.app.Activity;

import com.share.antedrak.CartDB.DBUtilities;
import com.share.antedrak.Fragment.PickUpFragment.View.PickUpFragmentView;
import com.share.antedrak.Models.Branch;
import com.share.antedrak.Models.Meals;
import com.share.antedrak.Models.MealsDetails;
import com.share.antedrak.NetworkUtility.ApiMethods;
import com.share.antedrak.NetworkUtility.ResponseObject;
import com.share.antedrak.NetworkUtility.UniversalCallBack;

import java.util.ArrayList;

public class PickUpFragmentPresenter {

    ///////Vars/////////////
    private Activity mActivity;
    private PickUpFragmentView view;
    private DBUtilities dbUtilities;


    /////////Constructor////////
    public PickUpFragmentPresenter(Activity mActivity, PickUpFragmentView view) {
        this.view = view;
        this.mActivity = mActivity;
        dbUtilities = new DBUtilities(mActivity);
    }

    /////////Api Methods/////////
    public void getOrders(boolean isLoadMore, int page, int type, String filter) {
        // page, type and filter go to the API as given; no bounds or null checks are made on them
        // here.
        new ApiMethods(mActivity, false).jsonGetMyOrders(page, type, filter, new UniversalCallBack() {
            @Override
            public void onResponse(ResponseObject response) {
                // The data is cast to a raw ArrayList; type is handed back so the view knows which
                // kind of order list this page belongs to.
                if (response.isSuccess())
                    view.onSuccessResult(response, (ArrayList) response.getData(), type);
                else
                    view.onFailedResult(response.getMessage());
            }

            @Override
            public void onFailure(Object data, String message) {
                view.onFailedResult(message);
            }

            @Override
            public void onFinish() {
                // isLoadMore is echoed back so the view can tell a first load from appending a
                // further page.
                view.onFinishRequest(isLoadMore);
            }
        });
    }

    /**
     * Only orderId goes to the server; branch is held by the callback and returned with the meals,
     * so the view can later call reOrderAddToCart.
     */
    public void sendReOrder(int orderId, Branch branch) {
        new ApiMethods(mActivity, false).jsonReOrder(orderId, new UniversalCallBack() {
            @Override
            public void onResponse(ResponseObject response) {
                if (response.isSuccess())
                    view.onReOrderSuccessResult(response, (ArrayList<MealsDetails>) response.getData(), branch);
                else
                    view.onReOrderFailedResult(response.getMessage());
            }

            @Override
            public void onFailure(Object data, String message) {
                view.onReOrderFailedResult(message);
            }

            @Override
            public void onFinish() {
                view.onReOrderFinishRequest();
            }
        });
    }


    /**
     * Each returned meal is copied into a new Meals row with quantity 1, whatever quantity was
     * ordered before, and tied to the given branch. Duplicates are not merged here, and an empty
     * list inserts nothing.
     */
    public void reOrderAddToCart(ArrayList<MealsDetails> items, Branch branch) {
        for (int i = 0; i < items.size(); i++) {
            MealsDetails item = items.get(i);
            Meals meal = new Meals();
            meal.setBranch(branch);
            meal.setQuantity(1);
            meal.setPrices(item.getPrice());
            meal.setImage(item.getImage());
            meal.setName(item.getName());
            meal.setId(item.getId());
            dbUtilities.insertMeals(meal);
        }
        // Called once after the loop finishes, including when items was empty.
        view.onReOrderFilledToDB();
    }
}
