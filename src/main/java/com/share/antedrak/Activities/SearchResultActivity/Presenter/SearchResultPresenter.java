/*
 * Fetches one page of branches that match a search string and a sort filter through ApiMethods,
 * and hands the result to a SearchResultView. Each call stands alone: the caller tracks the page
 * number. isLoadMore is only echoed back in onFinishBranchRequest, so the view can tidy up after a
 * load-more request.
 */
package com.share.antedrak.Activities.SearchResultActivity.Presenter;

import android.app.Activity;

import com.share.antedrak.Activities.SearchResultActivity.View.SearchResultView;
import com.share.antedrak.Models.Branch;
import com.share.antedrak.NetworkUtility.ApiMethods;
import com.share.antedrak.NetworkUtility.ResponseObject;
import com.share.antedrak.NetworkUtility.UniversalCallBack;

import java.util.ArrayList;

public class SearchResultPresenter {
    private SearchResultView view;
    private Activity mActivity;

    public SearchResultPresenter(Activity context, SearchResultView view) {
        this.view = view;
        this.mActivity = context;
    }

    /**
     * The search text is passed after the filter, the reverse of this method's parameter order.
     * The two zero arguments are fixed values for every call.
     */
    public void getBranchesMain(final boolean isLoadMore, int page, String s,String filter) {
        new ApiMethods(mActivity,false).jsonGetBranches(page,0,0,filter,s, new UniversalCallBack() {
            @Override
            public void onResponse(ResponseObject responseObject) {
                if (responseObject.isSuccess())
                    view.onBranchResult(responseObject, (ArrayList<Branch>) responseObject.getData());
                else view.onBranchResultFailed(responseObject.getMessage());
            }

            @Override
            public void onFailure(Object o, String message) {
                view.onBranchResultFailed(message);
            }

            @Override
            public void onFinish() {
                view.onFinishBranchRequest(isLoadMore);
            }
        });
    }

}
