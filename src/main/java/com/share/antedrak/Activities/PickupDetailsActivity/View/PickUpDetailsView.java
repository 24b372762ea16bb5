/*
 * Callbacks PickupDetailsActivity implements for its presenter. Order details and cancellation
 * share the failure and finish callbacks. Reordering has its own success, failure and finish
 * callbacks, plus a signal that the returned meals were written to the cart database.
 */
package com.share.antedrak.Activities.PickupDetailsActivity.View;

import com.share.antedrak.Models.Branch;
import com.share.antedrak.Models.MealsDetails;
import com.share.antedrak.Models.Orders;
import com.share.antedrak.NetworkUtility.ResponseObject;

import java.util.ArrayList;

public interface PickUpDetailsView {
    void onSuccessResult(ResponseObject responseObject, Orders orders);
    void onFailedResult(String msg);
    void onFinishRequest();

    void onSuccessCancelResult(ResponseObject responseObject, Orders orders);

    void onReOrderSuccessResult(ResponseObject responseObject, ArrayList<MealsDetails> mealsDetails, Branch branch);
    void onReOrderFailedResult(String msg);
    void onReOrderFinishRequest();

    void onReOrderFilledToDB();
}
