package com.share.antedrak.Activities.MerchantDetailsActivity.View;

import com.share.antedrak.Models.Meals;
import com.share.antedrak.NetworkUtility.ResponseObject;

import java.util.ArrayList;

/**
 * Callbacks of SearchMealPresenter. isLoadMore tells whether a loading row was appended; isAdded
 * is true for an insert or update and false for a delete.
 */
public interface SearchMealView {
    void onSuccessResult(ResponseObject responseObject, ArrayList<Meals> meals);

    void onFailedResult(String message);

    void onRequestFinish(boolean isLoadMore);

    void onItemToDB(boolean isAdded);
}
