/*
 * Callbacks a presenter uses to report back to the pickup orders screen: success, failure and
 * finish for loading a page of orders, then the same three for a reorder, plus one that ends the
 * reorder flow.
 */
package com.share.antedrak.Fragment.PickUpFragment.View;

import com.share.antedrak.Models.Branch;
import com.share.antedrak.Models.MealsDetails;
import com.share.antedrak.Models.Orders;
import com.share.antedrak.NetworkUtility.ResponseObject;

import java.util.ArrayList;

public interface PickUpFragmentView {

    void onSuccessResult(ResponseObject response, ArrayList<Orders> orders,int type);

    void onFailedResult(String message);

    void onFinishRequest(boolean paginate);

    void onReOrderSuccessResult(ResponseObject response, ArrayList<MealsDetails> mealsDetails, Branch branch);

    void onReOrderFailedResult(String message);

    void onReOrderFinishRequest();

    void onReOrderFilledToDB();

}
