package com.share.antedrak.Activities.MerchantDetailsActivity.View;

import com.share.antedrak.Models.Meals;
import com.share.antedrak.Models.MealsDetails;
import com.share.antedrak.NetworkUtility.ResponseObject;

/**
 * Callbacks of CustomFoodPresenter: meal details, the recalculated total and the cart insert.
 */
public interface CustomFoodView {
    void onSuccessResult(ResponseObject responseObject, MealsDetails mealsDetails);

    void onFailedResult(String message);

    void onFinishRequest();

    void onChangeSelectItem(double total);

    void onInsertItemToDB(Meals meals);
}
