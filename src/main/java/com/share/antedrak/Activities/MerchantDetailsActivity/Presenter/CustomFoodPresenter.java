/*
 * Backs the custom food screen: it fetches one meal's details, prices a chosen size and add-ons,
 * and writes the finished meal to the local cart. Each method reports through CustomFoodView, and
 * the request's onFinish is forwarded as onFinishRequest after the success or failure callback.
 */
package com.share.antedrak.Activities.MerchantDetailsActivity.Presenter;

import android.app.Activity;

import com.share.antedrak.Activities.MerchantDetailsActivity.View.CustomFoodView;
import com.share.antedrak.CartDB.DBUtilities;
import com.share.antedrak.Models.FoodAddons;
import com.share.antedrak.Models.Meals;
import com.share.antedrak.Models.MealsDetails;
import com.share.antedrak.Models.Price;
import com.share.antedrak.NetworkUtility.ApiMethods;
import com.share.antedrak.NetworkUtility.ResponseObject;
import com.share.antedrak.NetworkUtility.UniversalCallBack;

import java.util.ArrayList;

public class CustomFoodPresenter {

    private Activity mActivity;
    private CustomFoodView view;
    private DBUtilities dbUtilities;

    public CustomFoodPresenter(Activity mActivity, CustomFoodView view) {
        this.view = view;
        this.mActivity = mActivity;
        dbUtilities = new DBUtilities(mActivity);
    }

    public void getMealDetails(int id) {
        new ApiMethods(mActivity, true).jsonGetMealDetails(id, new UniversalCallBack() {
            @Override
            public void onResponse(ResponseObject responseObject) {
                if (responseObject.isSuccess()) {
                    // The response data is cast to MealsDetails, so this endpoint's payload must
                    // be of that type.
                    view.onSuccessResult(responseObject, (MealsDetails) responseObject.getData());
                } else {
                    view.onFailedResult(responseObject.getMessage());
                }
            }

            @Override
            public void onFailure(Object object, String errorMsg) {
                // A failed response and a transport failure both reach onFailedResult, so the view
                // handles them alike.
                view.onFailedResult(errorMsg);
            }

            @Override
            public void onFinish() {
                view.onFinishRequest();
            }
        });
    }


    /**
     * Every price is multiplied by the quantity. For example, a price type of 10, add-ons of 2 and
     * 3, and quantity 2 give 20 + 4 + 6 = 30. With no price type only the add-ons count, and an
     * empty add-on list leaves just the base price.
     */
    public void updateCalculate(ArrayList<FoodAddons> selectFoodAddon, Price selectPriceType, int quantityCount) {
        double total = 0.0;
        total += selectPriceType != null ? selectPriceType.getPrice() * quantityCount : 0;
        for (int i = 0; i < selectFoodAddon.size(); i++) {
            total += selectFoodAddon.get(i).getPrice() * quantityCount;
        }
        view.onChangeSelectItem(total);
    }

    /**
     * The meal is written to the cart before the view is told, so the view can read it back. A
     * meal that the cart refuses (another branch) is not reported as added.
     */
    public void insertItem(Meals meals){
        if (dbUtilities.insertMeals(meals))
            view.onInsertItemToDB(meals);
    }

}
