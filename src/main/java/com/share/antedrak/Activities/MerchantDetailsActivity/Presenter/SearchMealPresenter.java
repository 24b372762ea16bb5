/*
 * Runs the branch meal search and the cart writes for the search screen. getSearchMeals sends the
 * page, branch id and key, and returns either the meal list or the failure message. It also echoes
 * its loadMore flag back in onRequestFinish so the view can tell a first page from a later one.
 * The cart methods write to the local cart and then call onItemToDB, with true for insert and
 * update and false for delete.
 */
package com.share.antedrak.Activities.MerchantDetailsActivity.Presenter;

import android.app.Activity;

import com.share.antedrak.Activities.MerchantDetailsActivity.View.SearchMealView;
import com.share.antedrak.CartDB.DBUtilities;
import com.share.antedrak.Models.Meals;
import com.share.antedrak.NetworkUtility.ApiMethods;
import com.share.antedrak.NetworkUtility.ResponseObject;
import com.share.antedrak.NetworkUtility.UniversalCallBack;

import java.util.ArrayList;

public class SearchMealPresenter {

    private Activity mActivity;
    private SearchMealView view;
    private DBUtilities dbUtilities;

    public SearchMealPresenter(Activity mActivity, SearchMealView view) {
        this.view = view;
        this.mActivity = mActivity;
        dbUtilities = new DBUtilities(mActivity);
    }

    /**
     * loadMore is not sent to the server; the callback only captures it for onRequestFinish.
     */
    public void getSearchMeals(boolean loadMore, int page, int branch_id, String key) {
        new ApiMethods(mActivity, false).jsonSearchMeals(page, branch_id, key, new UniversalCallBack() {
            @Override
            public void onResponse(ResponseObject responseObject) {
                if (responseObject.isSuccess()) {
                    // The data is cast to a list of Meals, which the view appends or uses to
                    // replace its rows.
                    view.onSuccessResult(responseObject, (ArrayList<Meals>) responseObject.getData());
                } else {
                    view.onFailedResult(responseObject.getMessage());
                }
            }

            @Override
            public void onFailure(Object object, String errorMsg) {
                view.onFailedResult(errorMsg);
            }

            @Override
            public void onFinish() {
                view.onRequestFinish(loadMore);
            }
        });
    }

    public void insertItemToDB(Meals object) {
        // The cart's answer is not checked, so the view always hears true.
        dbUtilities.insertMeals(object);
        view.onItemToDB(true);
    }

    public void updateItemToDB(Meals object) {
        dbUtilities.updateMeals(object);
        view.onItemToDB(true);
    }

    public void deleteItemFromDB(Meals object) {
        dbUtilities.deleteMeals(object);
        view.onItemToDB(false);
    }
}
