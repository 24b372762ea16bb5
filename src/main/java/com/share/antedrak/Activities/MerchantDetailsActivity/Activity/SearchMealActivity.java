/*
 * Searches the meals of one branch page by page and lets the user add, change or remove each
 * result in the local cart. The branch arrives as JSON in the intent. The first request runs on
 * page 1 with an empty key, and each keyboard search action restarts from page 1 through
 * searchKey. SearchMealPresenter performs the requests and cart writes, then calls back
 * onSuccessResult, onFailedResult and onRequestFinish, or onItemToDB. The fields page and search
 * are shared state: the load-more callback reuses the current key and advances page, and
 * onSuccessResult replaces the list only when page is 1.
 */
package com.share.antedrak.Activities.MerchantDetailsActivity.Activity;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.inputmethod.EditorInfo;

import com.google.gson.Gson;
import com.share.antedrak.Activities.BaseActivity.BaseActivity;
import com.share.antedrak.Activities.MerchantDetailsActivity.Presenter.SearchMealPresenter;
import com.share.antedrak.Activities.MerchantDetailsActivity.View.SearchMealView;
import com.share.antedrak.GeneralAdapter.MealsAdapter;
import com.share.antedrak.Models.Branch;
import com.share.antedrak.Models.Meals;
import com.share.antedrak.NetworkUtility.ApiConstants;
import com.share.antedrak.NetworkUtility.ResponseObject;
import com.share.antedrak.R;
import com.share.antedrak.Utilities.Constants;
import com.share.antedrak.Utilities.StaticMethods;
import com.share.antedrak.databinding.ActivitySearchMealBinding;
import com.share.antedrak.databinding.ContentLoadingAndNoDataBinding;

import java.util.ArrayList;

public class SearchMealActivity extends BaseActivity implements SearchMealView {

    /**
     * Set only in getLayoutView, together with loadingBinding; ini reads both, so it depends on
     * that call having already run.
     */
    private ActivitySearchMealBinding binding;
    private ContentLoadingAndNoDataBinding loadingBinding;
    private Activity mActivity;

    private MealsAdapter mealsAdapter;
    private ArrayList<Meals> mealsArrayList;

    private Branch mBranch;
    private int page = 1;
    private String search = "";

    private SearchMealPresenter presenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ini();
    }


    private void ini() {
        // Must be set before iniAdapters, which passes it to MealsAdapter.
        mActivity = this;
        presenter = new SearchMealPresenter(this, this);

        OnImgBackItemClickListener(this::finish);

        // The list and adapter are built before the first request so that its callbacks find them.
        iniAdapters();
        iniItems();

        if (getIntent() != null) {
            Bundle bundle = getIntent().getBundleExtra("bundle_extra");
            if (bundle != null) {
                mBranch = new Gson().fromJson(bundle.getString("item_object"), Branch.class);
                if (mBranch != null) {
                    // This first request is not a load-more, so onRequestFinish leaves the list
                    // rows alone.
                    presenter.getSearchMeals(false, page, mBranch.getId(), search);
                } else {
                    // A bundle whose JSON yields no branch shows an error and sends no request; a
                    // missing bundle shows nothing at all.
                    StaticMethods.showToastError(getString(R.string.error), mActivity);
                }
            }
        }
    }


    private void iniAdapters() {
        mealsArrayList = new ArrayList<>();
        mealsAdapter = new MealsAdapter(mActivity, mealsArrayList, binding.rvItems);
        binding.rvItems.setAdapter(mealsAdapter);
        binding.rvItems.setHasFixedSize(true);

        // adapter action codes: 12 and 13 change the quantity, 3 removes, 1 adds
        mealsAdapter.setOnItemClickListener((View v, int viewType, int position, int quantity, Meals object) -> {
            if (viewType == Constants.CART_PLUS || viewType == Constants.CART_MINUS) {
                // Quantity changes attach this screen's branch and the adapter's quantity before
                // the cart row is updated.
                object.setBranch(mBranch);
                object.setQuantity(quantity);
                presenter.updateItemToDB(object);
            } else if (viewType == Constants.ITEM_DELETE) {
                // Removal passes the meal as given, without setting its branch or quantity.
                presenter.deleteItemFromDB(object);
            } else if (viewType == 1) {
                // This branch inserts the meal with quantity 1 and this screen's branch; any code
                // not matched above is ignored.
                object.setBranch(mBranch);
                object.setQuantity(1);
                presenter.insertItemToDB(object);
            }
        });
    }

    private void iniItems() {
        binding.editSearch.setOnEditorActionListener((v, actionId, event) -> {
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                // The key is captured when the action fires and kept in search, so later load-more
                // pages keep using it even if the text is edited afterwards.
                search = binding.editSearch.getText().toString();
                searchKey();
                return true;
            }
            return false;
        });
    }

    /**
     * A new key restarts from page 1 and empties the list first, so results from the previous key
     * never mix with the new ones, and drops the previous list's load-more. Without a branch
     * nothing is searched and the error shows again.
     */
    private void searchKey() {
        if (mBranch == null) {
            StaticMethods.showToastError(getString(R.string.error), mActivity);
            return;
        }
        page = 1;
        mealsAdapter.setOnLoadMoreListener(null);
        mealsArrayList.clear();
        mealsAdapter.notifyDataSetChanged();

        loadingBinding.txtNoData.setVisibility(View.GONE);
        loadingBinding.progress.setVisibility(View.VISIBLE);

        presenter.getSearchMeals(false, page, mBranch.getId(), search);
    }


    @Override
    public void onSuccessResult(ResponseObject responseObject, ArrayList<Meals> object) {
        // Page 1 replaces the list, while later pages append after the rows already shown.
        if (page == 1) mealsArrayList.clear();
        mealsArrayList.addAll(object);
        mealsAdapter.notifyDataSetChanged();

        // The empty message depends on the whole list, not on the latest page, so an empty later
        // page keeps the earlier rows visible.
        loadingBinding.txtNoData.setVisibility(mealsArrayList.size() == 0 ? View.VISIBLE : View.GONE);
        // a full page means more results may follow; a page shorter than 15 is the last one and
        // turns paging off
        if (object.size() < ApiConstants.PAGING_COUNT) mealsAdapter.setOnLoadMoreListener(null);
        else if (mealsArrayList.size() >= ApiConstants.PAGING_COUNT) {
            mealsAdapter.setOnLoadMoreListener(() ->
                    new Handler().postDelayed(() -> {
                        if (mActivity != null) {
                            mealsArrayList.add(null);
                            mealsAdapter.notifyItemInserted(mealsArrayList.size() - 1);
                            page = page + 1;
                            presenter.getSearchMeals(true, page, mBranch.getId(), search);
                        }
                    }, 700L)
            );
        }
    }

    @Override
    public void onFailedResult(String message) {
        // Only the empty message is shown; the list keeps whatever rows it had.
        loadingBinding.txtNoData.setVisibility(View.VISIBLE);
    }

    @Override
    public void onRequestFinish(boolean isLoadMore) {
        // Both indicators are hidden whenever a request finishes, whether it succeeded or failed.
        loadingBinding.progress.setVisibility(View.GONE);
        loadingBinding.txtNoData.setVisibility(View.GONE);

        // After a load-more request, the trailing placeholder is dropped and the adapter is
        // re-armed with setLoaded. For example, with size 16 the entry at index 15 is removed and
        // position 15 is notified. A loading row that is the only entry is removed too.
        if (isLoadMore && mealsArrayList.size() > 0) {
            mealsArrayList.remove(mealsArrayList.size() - 1);
            mealsAdapter.notifyItemRemoved(mealsArrayList.size());
            mealsAdapter.setLoaded();
        }
    }

    @Override
    public void onItemToDB(boolean isAdded) {
        // Inserts and quantity updates both report true, so a quantity change also shows the added
        // message, and only deletion shows the removed message.
        StaticMethods.showToastSuccess(getString(isAdded ? R.string.added_to_cart : R.string.items_deleted), mActivity);
    }

    @Override
    protected View getLayoutView() {
        binding = ActivitySearchMealBinding.inflate(getLayoutInflater());
        loadingBinding = binding.loadingContent;
        return binding.getRoot();
    }

    @Override
    protected boolean isShowBack() {
        return true;
    }

    @Override
    protected String getToolBarTitle() {
        return getString(R.string.branch_menu);
    }

    @Override
    protected boolean isTransParentStatus() {
        return false;
    }

    @Override
    protected int getLayoutResource() {
        // The layout comes from the binding returned by getLayoutView, and this returns 0.
        return 0;
    }
}
