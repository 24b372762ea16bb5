/*
 * Callbacks SearchResultPresenter uses to deliver a page of branches, a failure message, and the
 * end of each request together with its load-more flag.
 */
package com.share.antedrak.Activities.SearchResultActivity.View;

import com.share.antedrak.Models.Branch;
import com.share.antedrak.NetworkUtility.ResponseObject;

import java.util.ArrayList;

public interface SearchResultView {

    void onBranchResult(ResponseObject responseObject, ArrayList<Branch> branchArrayList);

    void onBranchResultFailed(String message);

    void onFinishBranchRequest(boolean isMore);

}
