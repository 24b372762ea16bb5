/*
 * Runs the order detail, cancel and reorder requests through ApiMethods and turns each response
 * into a PickUpDetailsView call; it also writes reordered meals into the local cart database. On
 * success, getData() is cast to the type each view method expects. An unsuccessful response and a
 * transport failure both end in the same failed-result call with a message. Reordering spans two
 * calls: sendReOrder fetches the meal list, and the view later hands that list back to
 * reOrderAddToCart, which fills the database and signals the view.
 */
package com.share.antedrak.Activities.PickupDetailsActivity.Presenter;

import android.app.Activity;

import com.share.antedrak.Activities.PickupDetailsActivity.View.PickUpDetailsView;
import com.share.antedrak.CartDB.DBUtilities;
import com.share.antedrak.Models.Branch;
import com.share.antedrak.Models.Meals;
import com.share.antedrak.Models.MealsDetails;
import com.share.antedrak.Models.Orders;
import com.share.antedrak.NetworkUtility.ApiMethods;
import com.share.antedrak.NetworkUtility.ResponseObject;
import com.share.antedrak.NetworkUtility.UniversalCallBack;

import java.util.ArrayList;

public class PickUpDetailsPresenter {
    private PickUpDetailsView view;
    private Activity mActivity;
    private DBUtilities dbUtilities;

    public PickUpDetailsPresenter(Activity mActivity, PickUpDetailsView view){

        this.view=view;
        this.mActivity=mActivity;
        // One DBUtilities is built per presenter, and only reOrderAddToCart uses it.
        dbUtilities = new DBUtilities(mActivity);
    }

    public void getOrderDetails(int id){
        new ApiMethods(mActivity,false).jsonGetOrderDetails(id, new UniversalCallBack() {
            @Override
            public void onResponse(ResponseObject responseObject) {
                if (responseObject.isSuccess()){
                    // The cast to Orders is unchecked, so a payload of another type throws
                    // ClassCastException here.
                    view.onSuccessResult(responseObject, (Orders) responseObject.getData());
                }else {
                    view.onFailedResult(responseObject.getMessage());
                }
            }

            @Override
            public void onFailure(Object failureCallBack, String message) {
                view.onFailedResult(message);
            }

            @Override
            public void onFinish() {
                view.onFinishRequest();
            }
        });
    }
    /**
     * Cancel reports through onFailedResult and onFinishRequest, the same callbacks as the detail
     * fetch, so only its success has a callback of its own.
     */
    public void cancelOrder(int id){
        new ApiMethods(mActivity,true).jsonCancelOrder(id, new UniversalCallBack() {
            @Override
            public void onResponse(ResponseObject responseObject) {
                if (responseObject.isSuccess()){
                    view.onSuccessCancelResult(responseObject, (Orders) responseObject.getData());
                }else {
                    view.onFailedResult(responseObject.getMessage());
                }
            }

            @Override
            public void onFailure(Object failureCallBack, String message) {
                view.onFailedResult(message);
            }

            @Override
            public void onFinish() {
                view.onFinishRequest();
            }
        });
    }

    /**
     * branch is not sent with the request; it is carried through to onReOrderSuccessResult so that
     * reOrderAddToCart can tag the meals with it.
     */
    public void sendReOrder(int id, Branch branch){
        new ApiMethods(mActivity,true).jsonReOrder(id, new UniversalCallBack() {
            @Override
            public void onResponse(ResponseObject responseObject) {
                if (responseObject.isSuccess()){
                    view.onReOrderSuccessResult(responseObject, (ArrayList<MealsDetails>) responseObject.getData(), branch);
                }else {
                    view.onReOrderFailedResult(responseObject.getMessage());
                }
            }

            @Override
            public void onFailure(Object failureCallBack, String message) {
                view.onReOrderFailedResult(message);
            }

            @Override
            public void onFinish() {
                view.onReOrderFinishRequest();
            }
        });
    }

    /**
     * Each returned detail becomes one Meals row with quantity fixed at 1 and with price, image,
     * name and id copied from the detail, so two details give two inserts. An empty list inserts
     * nothing but still calls onReOrderFilledToDB.
     */
    public void reOrderAddToCart(ArrayList<MealsDetails> mealsDetails, Branch branch){
        for (int i=0;i<mealsDetails.size();i++){
            MealsDetails model = mealsDetails.get(i);
            Meals meals = new Meals();
            meals.setBranch(branch);
            meals.setQuantity(1);
            meals.setPrices(model.getPrice());
            meals.setImage(model.getImage());
            meals.setName(model.getName());
            meals.setId(model.getId());

            dbUtilities.insertMeals(meals);
        }
        view.onReOrderFilledToDB();
    }
}
