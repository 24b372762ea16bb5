/*
 * Search screen that lists branches for a text query, with paging, a sort filter and a location
 * change. A search starts in one of four ways: the "SEARCH_STRING" extra at launch, the keyboard
 * search action, a sort chosen through onSelect, or a successful return from LocationListActivity.
 * All but the first go through searchKey, which resets to page 1. Results arrive in
 * onBranchResult, which merges rows and sets or clears the load-more listener.
 * onFinishBranchRequest then hides the progress and, after a load-more request, removes the last
 * row. page, search and filter are shared state that every request reads.
 */
package com.share.antedrak.Activities.SearchResultActivity.View;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import com.share.antedrak.Activities.BaseActivity.LangBaseActivity;
import com.share.antedrak.Activities.LocationListActivity.View.LocationListActivity;
import com.share.antedrak.Activities.SearchResultActivity.Presenter.SearchResultPresenter;
import com.share.antedrak.BottomSheets.MainFilter.View.FilterBSFragment;
import com.share.antedrak.General.OnBottomSheetSelect;
import com.share.antedrak.GeneralAdapter.MerchantAdapter;
import com.share.antedrak.Models.Branch;
import com.share.antedrak.Models.SortBy;
import com.share.antedrak.NetworkUtility.ApiConstants;
import com.share.antedrak.NetworkUtility.ResponseObject;
import com.share.antedrak.Utilities.Constants;
import com.share.antedrak.Utilities.PreferenceClass;
import com.share.antedrak.Utilities.StaticMethods;
import com.share.antedrak.databinding.ActivitySearchResultBinding;
import com.share.antedrak.databinding.ContentLoadingAndNoDataBinding;

import java.util.ArrayList;

public class SearchResultActivity extends LangBaseActivity implements SearchResultView, OnBottomSheetSelect {
    private Activity mActivity;
    private ActivitySearchResultBinding binding;
    private SearchResultPresenter presenter;
    private MerchantAdapter merchantAdapter;
    private ArrayList<Branch> merchantList;
    /**
     * onBranchResult replaces the list only when page is 1, so page has to be reset before a new
     * query starts.
     */
    private int page = 1;
    private PreferenceClass preferenceClass;
    /**
     * The current query and sort value are sent with every page request, so load-more pages keep
     * the same criteria.
     */
    private String search = "", filter = "";
    private ContentLoadingAndNoDataBinding loadingBinding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivitySearchResultBinding.inflate(getLayoutInflater());
        loadingBinding = binding.loadingContent;
        setContentView(binding.getRoot());
        ini();
    }

    private void ini() {
        mActivity = this;
        binding.imgBack.setOnClickListener(v -> finish());
        presenter = new SearchResultPresenter(mActivity, this);
        preferenceClass = new PreferenceClass(mActivity);
        iniAdapters();
        iniItems();
        if (getIntent() != null) {
            Bundle bundle = getIntent().getBundleExtra("bundle_extra");
            if (bundle != null) {
                // Bundle.getString returns null when the key is absent, so search can be null
                // here.
                search = bundle.getString("SEARCH_STRING");
                // A request runs at launch only when the bundle exists. Otherwise the list stays
                // empty until the user searches.
                fillData();
            }
        }
    }

    private void iniItems() {
        binding.tvChangeLocation.setOnClickListener(v ->
                StaticMethods.openActivityForResult(mActivity, LocationListActivity.class,
                        Constants.LOCATION_REQUEST_CODE, false));
        binding.imgFilter.setOnClickListener(v ->
                new FilterBSFragment().showNow(getSupportFragmentManager(), ""));
        binding.editSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    search = binding.editSearch.getText().toString();
                    searchKey();
                    return true;
                }
                return false;
            }
        });
    }


    /**
     * Clears the visible rows and resets paging before the request, so rows from the old query are
     * not mixed with the new one. The progress stays visible until onFinishBranchRequest hides it.
     */
    private void searchKey() {
        page = 1;
        merchantList.clear();
        merchantAdapter.notifyDataSetChanged();
        loadingBinding.txtNoData.setVisibility(View.GONE);
        loadingBinding.progress.setVisibility(View.VISIBLE);
        presenter.getBranchesMain(false, page, search,filter);
    }

    /**
     * Uses page at its initial value of 1. The saved address is shown only when the preferences
     * hold one.
     */
    private void fillData() {
        binding.editSearch.setText(search);
        presenter.getBranchesMain(false, page, search,filter);
        if (preferenceClass.getMyAddress() != null)
            binding.tvChangeLocation.setText(preferenceClass.getMyAddress().getAddress());
    }

    private void iniAdapters() {
        merchantList = new ArrayList<>();
        merchantAdapter = new MerchantAdapter(mActivity, merchantList, binding.rvItems);
        binding.rvItems.setAdapter(merchantAdapter);
    }

    @Override
    public void onBranchResult(ResponseObject responseObject, ArrayList<Branch> branchArrayList) {
        // Example: a page-1 result replaces all rows, while a page-3 result is appended after the
        // rows already shown.
        if (page == 1)
            merchantList.clear();
        merchantList.addAll(branchArrayList);
        merchantAdapter.notifyDataSetChanged();

        // The no-data text is visible only when no rows at all remain after the merge.
        loadingBinding.txtNoData.setVisibility(merchantList.size() == 0 ? View.VISIBLE : View.GONE);
        // Load-more is only attached once at least 15 rows are present. Example: a first page of
        // 14 rows never asks for page 2. A page shorter than 15 is the last one and turns it off.
        if (branchArrayList.size() < ApiConstants.PAGING_COUNT) merchantAdapter.setOnLoadMoreListener(null);
        else if (merchantList.size() >= ApiConstants.PAGING_COUNT) {
            // After a 700 ms delay, a null entry is appended as a placeholder row at index size-1.
            // Then page is incremented and the next page is requested with isLoadMore true.
            merchantAdapter.setOnLoadMoreListener(() -> new Handler().postDelayed(() -> {
                if (mActivity != null) {
                    merchantList.add(null);
                    merchantAdapter.notifyItemInserted(merchantList.size() - 1);
                    page++;
                    presenter.getBranchesMain(true, page, search,filter);
                }
            }, 700));
        }
    }

    @Override
    public void onBranchResultFailed(String message) {
        // The failure message reuses the no-data text view.
        loadingBinding.txtNoData.setVisibility(View.VISIBLE);
        loadingBinding.txtNoData.setText(message);
    }

    @Override
    public void onFinishBranchRequest(boolean isMore) {
        loadingBinding.progress.setVisibility(View.GONE);
        loadingBinding.txtNoData.setVisibility(View.GONE);
        // Requires at least two entries before removing the last one. Example: with 16 entries,
        // index 15 is removed and the adapter is told that position 15 is gone.
        if (isMore && merchantList.size() - 1 > 0) {
            merchantList.remove(merchantList.size() - 1);
            merchantAdapter.notifyItemRemoved(merchantList.size());
            merchantAdapter.setLoaded();
        }
    }

    @Override
    public void onSelect(Object o, int pos) {
        // The cast assumes the bottom sheet passes a SortBy, and pos is not used. searchKey then
        // restarts the query from page 1 with the new filter.
        filter = ((SortBy) o).getValue();
        searchKey();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a RESULT_OK return from the location list reruns the current query from page 1. The
        // returned Intent is not read.
        if (requestCode == Constants.LOCATION_REQUEST_CODE && resultCode == RESULT_OK) {
            searchKey();
        }
    }

}
