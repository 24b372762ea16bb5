/*
 * The contract the presenter calls: for the home, branch and profile requests, a result method and
 * a failure method each, plus finish methods for home and branches. onFinishBranchRequest's flag
 * tells whether the request was a load-more page.
 */
package com.share.antedrak.Fragment.HomeFragment.View;

import com.share.antedrak.Models.Branch;
import com.share.antedrak.Models.Home;
import com.share.antedrak.Models.User;
import com.share.antedrak.NetworkUtility.ResponseObject;

import java.util.ArrayList;

public interface HomeFragmentView {

    void OnHomeResult(ResponseObject responseObject, Home home);

    void OnHomeResultFailed(String message);

    void onFinishHomeRequest();

    void onBranchResult(ResponseObject responseObject, ArrayList<Branch> list, int catId);

    void onBranchResultFailed(String message);

    void onFinishBranchRequest(boolean isLoadingMore);

    void onProfileResult(ResponseObject responseObject, User user);

    void onProfileFailedResult(String message);
}
