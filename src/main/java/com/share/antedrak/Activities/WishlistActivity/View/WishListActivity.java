/*
 * Paged list of favorite branches with swipe-to-refresh and load-more. page and merchantArrayList
 * are shared between the request callbacks and the adapter. A page-1 result replaces the list and
 * later pages are appended. While a page is loading, a placeholder entry sits at the end of the
 * list until onFinishFavoriteRequest removes it. onResume always calls refreshData, so a first
 * open sends a page-1 request from onCreate and another from onResume.
 */
package com.share.antedrak.Activities.WishlistActivity.View;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;

import com.share.antedrak.Activities.BaseActivity.BaseActivity;
import com.share.antedrak.Activities.WishlistActivity.Presenter.WishLisActivityPresenter;
import com.share.antedrak.GeneralAdapter.MerchantAdapter;
import com.share.antedrak.Models.Branch;
import com.share.antedrak.NetworkUtility.ApiConstants;
import com.share.antedrak.NetworkUtility.ResponseObject;
import com.share.antedrak.R;
import com.share.antedrak.databinding.ActivityWishListBinding;
import com.share.antedrak.databinding.ContentLoadingAndNoDataBinding;

import java.util.ArrayList;

public class WishListActivity extends BaseActivity implements WishListActivityView {
    private ActivityWishListBinding binding;
    private ContentLoadingAndNoDataBinding loadingBinding;
    private WishLisActivityPresenter presenter;
    private Activity mActivity;
    /**
     * Passed to the adapter. Every change made here is followed by a notify call on
     * merchantAdapter.
     */
    private ArrayList<Branch> merchantArrayList;
    private MerchantAdapter merchantAdapter;
    /**
     * One-based page index. Only the load-more callback increments it, and refreshData resets it
     * to 1.
     */
    private int page = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ini();
        presenter.jsonFavorites(page, false);
    }

    private void ini() {
        mActivity = this;
        OnImgBackItemClickListener(() -> {
            finish();
        });
        presenter = new WishLisActivityPresenter(mActivity, this);
        iniAdapters();
        iniItems();
    }


    private void iniItems() {
        binding.swipeRefresh.setOnRefreshListener(() -> refreshData());
    }

    private void refreshData() {
        page = 1;
        // The list is cleared and the adapter notified before the request, so the old rows vanish
        // while the progress indicator shows.
        merchantArrayList.clear();
        merchantAdapter.notifyDataSetChanged();
        loadingBinding.txtNoData.setVisibility(View.GONE);
        loadingBinding.progress.setVisibility(View.VISIBLE);
        presenter.jsonFavorites(page, false);
    }

    private void iniAdapters() {
        merchantArrayList = new ArrayList<>();
        merchantAdapter = new MerchantAdapter(mActivity, merchantArrayList, binding.rvItems);
        binding.rvItems.setAdapter(merchantAdapter);

    }

    @Override
    protected View getLayoutView() {
        binding = ActivityWishListBinding.inflate(getLayoutInflater());
        loadingBinding = binding.loadingContent;
        return binding.getRoot();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs every time the screen returns to the foreground, including right after onCreate.
        // Each run reloads from page 1.
        refreshData();
    }

    @Override
    protected String getToolBarTitle() {
        return getString(R.string.wishlist);
    }

    @Override
    protected int getLayoutResource() {
        return 0;
    }

    @Override
    protected boolean isShowBack() {
        return true;
    }

    @Override
    protected boolean isTransParentStatus() {
        return false;
    }

    @Override
    public void onFavoriteResult(ResponseObject responseObject, ArrayList<Branch> data) {
        // A page-1 result replaces the list; later pages are appended.
        if (page == 1)
            merchantArrayList.clear();
        merchantArrayList.addAll(data);
        merchantAdapter.notifyDataSetChanged();
        // Example: page 1 returns no items, so the list is empty and the no-data text shows. If
        // any items came back, it is hidden.
        loadingBinding.txtNoData.setVisibility(merchantArrayList.size() == 0 ? View.VISIBLE : View.GONE);

        // A result with fewer than 15 items is the last page and turns load-more off.
        if (data.size() < ApiConstants.PAGING_COUNT) merchantAdapter.setOnLoadMoreListener(null);
        else if (merchantArrayList.size() >= ApiConstants.PAGING_COUNT) {
            merchantAdapter.setOnLoadMoreListener(() -> {
                // Adds the placeholder and sends the request 700 ms after the load-more trigger
                // fires.
                new Handler().postDelayed(() -> {
                    if (mActivity != null) {
                        // a null item stands for the loading row at the end of the list
                        merchantArrayList.add(null);
                        merchantAdapter.notifyItemInserted(merchantArrayList.size() - 1);
                        // page is incremented before the request, so its result is not page 1 and
                        // is appended, not used to replace the list.
                        page++;
                        presenter.jsonFavorites(page, true);
                    }
                }, 700);

            });
        }
    }

    @Override
    public void onFavoriteResultFailed(String msg) {
        loadingBinding.txtNoData.setVisibility(View.VISIBLE);
        loadingBinding.txtNoData.setText(msg);
    }

    @Override
    public void onFinishFavoriteRequest(boolean isShowProgress) {
        // Stops the swipe spinner and hides the progress and no-data views after every request,
        // whatever the outcome.
        binding.swipeRefresh.setRefreshing(false);
        loadingBinding.progress.setVisibility(View.GONE);
        loadingBinding.txtNoData.setVisibility(View.GONE);
        // Only load-more requests remove the last entry, taken to be the placeholder. The list
        // must hold at least two entries, so a list of one is left alone. setLoaded then lets the
        // adapter fire load-more again.
        if (isShowProgress && merchantArrayList.size() - 1 > 0) {
            merchantArrayList.remove(merchantArrayList.size() - 1);
            // After the removal, the list size equals the removed entry's old index, so that is
            // the position reported to the adapter.
            merchantAdapter.notifyItemRemoved(merchantArrayList.size());
            merchantAdapter.setLoaded();
        }
    }
}
