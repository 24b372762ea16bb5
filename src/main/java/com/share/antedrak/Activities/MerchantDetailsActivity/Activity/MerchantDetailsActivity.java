/*
 * Shows one branch's menu, with one tab and one list section for each classification, plus a
 * bottom bar summarising the stored cart. ini reads the branch id and asks the presenter for
 * details. onBranchResult then calls setDetailsData, which fills the header and hands the
 * classifications to fillItems to build the tabs and sections. Row actions go to the presenter's
 * database methods, which report back through onInsertItemToDB and onDeleteItemFromDB, and
 * onResume reloads the cart each time the screen returns. itemSection and itemPosition carry the
 * row opened for customisation until its result arrives. staticClassification keeps the loaded
 * menu so resetData can rebuild it with every quantity at zero. Leaving with items in the cart
 * asks the user to confirm first.
 */
package com.share.antedrak.Activities.MerchantDetailsActivity.Activity;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;
import com.google.gson.Gson;
import com.share.antedrak.Activities.BaseActivity.LangBaseActivity;
import com.share.antedrak.Activities.MainActivity.View.MainActivity;
import com.share.antedrak.Activities.MerchantDetailsActivity.Presenter.MerchantDetailsPresenter;
import com.share.antedrak.Activities.MerchantDetailsActivity.View.MerchantDetailsView;
import com.share.antedrak.General.ShowDialogListener;
import com.share.antedrak.GeneralAdapter.MySectionMealsAdapter;
import com.share.antedrak.Models.Branch;
import com.share.antedrak.Models.BranchDetails;
import com.share.antedrak.Models.Classifications;
import com.share.antedrak.Models.Meals;
import com.share.antedrak.NetworkUtility.ResponseObject;
import com.share.antedrak.R;
import com.share.antedrak.Utilities.Constants;
import com.share.antedrak.Utilities.StaticMethods;
import com.share.antedrak.databinding.ActivityMerchantDetailsBinding;
import com.share.antedrak.databinding.ContentLoadingAndNoDataBinding;
import com.share.antedrak.databinding.CustomToolbarTransparentBinding;

import io.github.luizgrp.sectionedrecyclerviewadapter.SectionedRecyclerViewAdapter;

import java.util.ArrayList;

public class MerchantDetailsActivity extends LangBaseActivity implements MerchantDetailsView {

    private ActivityMerchantDetailsBinding binding;
    private CustomToolbarTransparentBinding toolbarTransparentBinding;
    private ContentLoadingAndNoDataBinding loadingBinding;
    private FragmentActivity activity;
    private MerchantDetailsPresenter presenter;
    private SectionedRecyclerViewAdapter sectionedAdapter;
    private ArrayList<MySectionMealsAdapter> sectionsList;
    /**
     * The last loaded classifications. resetList reuses them to rebuild the sections after the
     * cart is cleared.
     */
    private ArrayList<Classifications> staticClassification;
    /**
     * itemSection and itemPosition are written when a row is opened in CustomFoodActivity and read
     * when its result comes back.
     */
    private int branchId, itemSection, itemPosition;
    /**
     * The branch is serialized for the search and info screens and attached to every meal added to
     * the cart.
     */
    private Branch itemBranch;
    private LinearLayoutManager layoutManager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityMerchantDetailsBinding.inflate(getLayoutInflater());
        toolbarTransparentBinding = binding.customToolbar;
        loadingBinding = binding.loadingContent;
        setContentView(binding.getRoot());
        ini();
    }

    private void ini() {
        activity = this;
        presenter = new MerchantDetailsPresenter(this,this);

        // The toolbar back icon goes through the same leave check as the system back button.
        toolbarTransparentBinding.imgBack.setOnClickListener(v -> alertDeleteAllItem());

        iniAdapters();
        iniItems();
        if (getIntent() != null) {
            Bundle bundle = getIntent().getBundleExtra("bundle_extra");
            if (bundle != null) {
                branchId = bundle.getInt("ITEM_ID");
                // A bundle without ITEM_ID yields 0 from getInt, and that id is still requested.
                presenter.getBranchesDetails(branchId);
            }
        }

    }

    private void iniAdapters() {
        staticClassification = new ArrayList<>();
        sectionsList = new ArrayList<>();
        sectionedAdapter = new SectionedRecyclerViewAdapter();
        layoutManager = new LinearLayoutManager(activity, LinearLayoutManager.VERTICAL, false);
        binding.rvItems.setLayoutManager(layoutManager);
        binding.rvItems.setAdapter(sectionedAdapter);
        // The sections are rebuilt through notifyDataSetChanged rather than by resizing the view,
        // so a fixed size is declared.
        binding.rvItems.setHasFixedSize(true);
    }

    private void iniItems() {
        binding.tvCheckOut.setOnClickListener(v -> presenter.checkOut());
        toolbarTransparentBinding.imgFavorite.setOnClickListener(v -> presenter.favorite(branchId));
        // Passes false, while the leave dialog passes true just before finishing.
        binding.imgDeleteCart.setOnClickListener(v -> presenter.deleteAllFromDB(false));
        binding.imgSearch.setOnClickListener(v -> {
            Bundle bundle = new Bundle();
            bundle.putString("item_object", new Gson().toJson(itemBranch));
            StaticMethods.openActivityWithData(activity, SearchMealActivity.class, bundle, false);
        });
        binding.tvInfo.setOnClickListener(v -> {
            Bundle bundle = new Bundle();
            bundle.putString("item_object", new Gson().toJson(itemBranch));
            // Started for a result so that a favorite change made on the info screen comes back
            // through onActivityResult.
            StaticMethods.openActivityForResultWithData(activity, MerchantInfoActivity.class, bundle, Constants.FAVORITE_REQUEST_CODE, false);
        });

        // Show the merchant name and branch in the toolbar only when the app bar is fully collapsed
        binding.htabAppbar.addOnOffsetChangedListener((AppBarLayout.BaseOnOffsetChangedListener<AppBarLayout>) (appBarLayout, i) -> {
            Log.v("myCollapse", "" + i);
            // An offset of 0 means fully expanded. Example: with a scroll range of 300, an offset
            // of -300 shows the names, while -150 matches neither case and leaves the visibility
            // as it was.
            if (i == 0) {
                toolbarTransparentBinding.tvMerchantLocation.setVisibility(View.GONE);
                toolbarTransparentBinding.tvMerchantName.setVisibility(View.GONE);
            } else if (Math.abs(i) >= appBarLayout.getTotalScrollRange()) {
                toolbarTransparentBinding.tvMerchantLocation.setVisibility(View.VISIBLE);
                toolbarTransparentBinding.tvMerchantName.setVisibility(View.VISIBLE);
            }
        });
    }

    private void setDetailsData(BranchDetails itemDetails) {
        binding.coordinatorMain.setVisibility(View.VISIBLE);
        itemBranch = itemDetails.getBranch();
        binding.tvName.setText(itemDetails.getBranch().getRestaurant().getName());
        binding.tvBranch.setText(getString(R.string.branch) + " " + itemDetails.getBranch().getName());
        // Falls back to "00:00" when the branch has no working hours for today.
        binding.tvTimeOpen.setText(itemDetails.getBranch().getWork_hour_today() != null ? itemDetails.getBranch().getWork_hour_today() : "00:00");
        toolbarTransparentBinding.tvMerchantName.setText(itemDetails.getBranch().getRestaurant().getName());
        toolbarTransparentBinding.tvMerchantLocation.setText(getString(R.string.branch) + " " + itemDetails.getBranch().getName());

        toolbarTransparentBinding.imgFavorite.setImageResource(itemDetails.getBranch().isFavorited() ? R.drawable.ic_favorite_after : R.drawable.ic_favorite);

        StaticMethods.LoadImage(itemDetails.getBranch().getRestaurant().getImage(), binding.imgPlace, false);
        StaticMethods.LoadImage(itemDetails.getBranch().getCover(), binding.imageCover, false);

        binding.tvMinOrder.setText(itemDetails.getBranch().getMin_price() + StaticMethods.getRial(activity));
        binding.tvRating.setText(itemDetails.getBranch().getRate() + "");

        if (itemDetails.getBranch().isOpen()) {
            binding.tvStatus.setText(activity.getString(R.string.open));
            binding.tvStatus.setTextColor(StaticMethods.getMyColor(activity, R.color.open_color));
        } else {
            binding.tvStatus.setText(activity.getString(R.string.close));
            binding.tvStatus.setTextColor(StaticMethods.getMyColor(activity, R.color.close_color));
        }


        // Stored so that resetList can rebuild the same menu later without a new request.
        staticClassification = itemDetails.getClassifications();

        fillItems(itemDetails.getClassifications());
    }


    private void fillItems(ArrayList<Classifications> classificationsArrayList) {
        for (int i = 0; i < classificationsArrayList.size(); i++) {
            Classifications classifications = classificationsArrayList.get(i);
            TabLayout.Tab myTab = binding.tabs.newTab();
            myTab.setText(classifications.getName());
            binding.tabs.addTab(myTab);

            itemSection = i;

            MySectionMealsAdapter mySectionMealsAdapter = new MySectionMealsAdapter(activity, classifications.getName(), classifications.getMeals(), binding.rvItems);
            mySectionMealsAdapter.setOnItemClickListener((view, action, position, count, mealsDetails) -> {
                // Action 1 adds the meal directly with quantity 1 and no add-ons, using the
                // current branch.
                if (action == 1) {
                    mealsDetails.setBranch(itemBranch);
                    mealsDetails.setQuantity(1);
                    mealsDetails.setAddons(new ArrayList<>());
                    presenter.insertItemToDB(mealsDetails);
                } else if (action == 0) {
                    // Remembers which item of which section was opened for customisation.
                    itemSection = sectionsList.indexOf(mySectionMealsAdapter);
                    // position counts every row in the whole adapter. Subtracting the section's
                    // header position and 1 for the header row gives the index inside the section:
                    // with the header at 10, a tap at 13 gives 2.
                    itemPosition = position - sectionedAdapter.getHeaderPositionInAdapter(mySectionMealsAdapter) - 1;
                    Bundle bundle = new Bundle();
                    bundle.putInt("ITEM_ID", mealsDetails.getId());
                    StaticMethods.openActivityForResultWithData(activity, CustomFoodActivity.class, bundle, Constants.ITEM_MEAL_REQUEST_CODE, false);
                } else if (action == Constants.CART_PLUS || action == Constants.CART_MINUS) {
                    mealsDetails.setBranch(itemBranch);
                    // count comes from the row adapter and is written as the stored quantity.
                    mealsDetails.setQuantity(count);
                    presenter.updateItemToDB(mealsDetails);
                } else if (action == Constants.ITEM_DELETE) {
                    presenter.deleteItemFromDB(mealsDetails);
                } else {
                    Log.v("adapterPosition", "" + position);
                }
            });
            // Sections are added in the same order as the tabs, so a tab index is also an index
            // into sectionsList.
            sectionedAdapter.addSection(mySectionMealsAdapter);
            sectionsList.add(mySectionMealsAdapter);
        }
        sectionedAdapter.notifyDataSetChanged();

        binding.tabs.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {

                // Each tab brings the header of its own section to the top.
                int position = sectionedAdapter.getHeaderPositionInAdapter(sectionsList.get(tab.getPosition()));
                // Offset 0 puts the section header flush with the top of the list.
                layoutManager.scrollToPositionWithOffset(position, 0);
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
    }


    @Override
    public void onFinishFavoriteRequest() {

    }

    @Override
    public void onFavoriteResult(ResponseObject responseObject, Branch branch) {
        if (branch != null) {
            // Kept in step, since the info screen opens with this branch.
            itemBranch = branch;
            toolbarTransparentBinding.imgFavorite.setImageResource(branch.isFavorited() ? R.drawable.ic_favorite_after : R.drawable.ic_favorite);
        }
    }

    @Override
    public void onFavoriteResultFailed(String message) {
        StaticMethods.showToastError(message, activity);
    }


    @Override
    public void onBranchResult(ResponseObject responseObject, BranchDetails itemDetails) {
        if (itemDetails != null) {
            binding.coordinatorMain.setVisibility(View.VISIBLE);
            setDetailsData(itemDetails);
        } else {
            loadingBinding.txtNoData.setVisibility(View.VISIBLE);
            // When there are no details, the response message is shown in the no-data text.
            loadingBinding.txtNoData.setText(responseObject.getMessage());
        }
    }

    @Override
    public void onBranchResultFailed(String message) {
        loadingBinding.txtNoData.setText(message);
        loadingBinding.txtNoData.setVisibility(View.VISIBLE);
    }

    @Override
    public void onFinishBranchRequest() {
        loadingBinding.txtNoData.setVisibility(View.GONE);
        loadingBinding.progress.setVisibility(View.GONE);
    }

    @Override
    public void onInsertItemToDB(double total, int count) {
        // The cart bar is shown for a positive count and hidden for an empty cart.
        binding.relativeBottomCart.setVisibility(count > 0 ? View.VISIBLE : View.GONE);
        binding.tvCartCount.setText(count + " " + getString(R.string.items));
        // The total is a double shown with the currency text appended.
        binding.tvCartTotal.setText(total + StaticMethods.getRial(activity));
    }

    @Override
    public void onDeleteItemFromDB(double total, int count) {
        StaticMethods.showToastSuccess(getString(R.string.items_deleted), activity);
        // An empty cart hides the bar and shows literal zeros instead of the reported total.
        if (count == 0) {
            binding.relativeBottomCart.setVisibility(View.GONE);
            binding.tvCartCount.setText("0" + " " + getString(R.string.items));
            binding.tvCartTotal.setText("0" + StaticMethods.getRial(activity));
        } else {
            binding.tvCartCount.setText(count + " " + getString(R.string.items));
            binding.tvCartTotal.setText(total + StaticMethods.getRial(activity));
        }
    }

    @Override
    public void onDeleteAllItems() {
        resetData();
    }

    private void resetData() {
        // Sections and tabs are removed first so that the rebuild in resetList does not duplicate
        // them.
        sectionedAdapter.removeAllSections();
        sectionsList.clear();
        sectionedAdapter.notifyDataSetChanged();

        // fillItems adds the tabs' listener again once the new sections are in place.
        binding.tabs.clearOnTabSelectedListeners();
        binding.tabs.removeAllTabs();

        resetList();

        binding.relativeBottomCart.setVisibility(View.GONE);
        binding.tvCartCount.setText("0" + " " + getString(R.string.items));
        binding.tvCartTotal.setText("0" + StaticMethods.getRial(activity));

        StaticMethods.showToastSuccess(getString(R.string.all_items_deleted), activity);
    }


    private void resetList() {
        for (int i = 0; i < staticClassification.size(); i++) {
            for (int m = 0; m < staticClassification.get(i).getMeals().size(); m++) {
                // Zeroing every stored quantity makes the rebuilt rows show no items in the cart.
                staticClassification.get(i).getMeals().get(m).setQuantity(0);
            }
        }
        // This rebuilds the tabs and sections and adds a new tab listener.
        fillItems(staticClassification);
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Code 96 carries the favorite flag in data. Code 92 carries the customised meal, which
        // takes the place of the row that was opened. Code 94 only needs RESULT_OK and resets the
        // cart view.
        if (requestCode == Constants.FAVORITE_REQUEST_CODE && resultCode == RESULT_OK && data != null) {
            boolean isFavorite = data.getBooleanExtra("ITEM_FAVORITE", false);
            itemBranch.setFavorited(isFavorite);
            toolbarTransparentBinding.imgFavorite.setImageResource(isFavorite ? R.drawable.ic_favorite_after : R.drawable.ic_favorite);
        } else if (requestCode == Constants.ITEM_MEAL_REQUEST_CODE && resultCode == RESULT_OK && data != null) {
            // The parsed meal replaces the row at itemPosition in the section at itemSection, both
            // recorded when the row was opened.
            sectionsList.get(itemSection).changeItem(new Gson().fromJson(data.getStringExtra("item_object"), Meals.class), itemPosition);
            sectionedAdapter.notifyDataSetChanged();
        } else if (requestCode == Constants.CART_REQUEST_CODE && resultCode == RESULT_OK) {
            resetData();
        }
    }


    private void alertDeleteAllItem() {
        // The confirmation dialog is shown only when the cart holds items. With an empty cart the
        // activity opens MainActivity directly.
        if (presenter.getItemCountFromDB() > 0) {
            StaticMethods.showCustomDialog(activity, 0, getString(R.string.leave_restaurant), getString(R.string.leave_restaurant_content),
                    getString(R.string.leave), getString(R.string.cancel), new ShowDialogListener() {
                        @Override
                        public void onPositive() {
                            // The cart is cleared before finishing, so the stored cart does not
                            // carry this branch's items away.
                            presenter.deleteAllFromDB(true);
                            finish();
                        }

                        @Override
                        public void onNegative() {

                        }
                    });
        } else {
            StaticMethods.openActivity(activity, MainActivity.class, true);
        }
    }

    @Override
    public void onBackPressed() {
        alertDeleteAllItem();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume, including returns from started screens, so the cart bar reflects
        // what is currently stored.
        presenter.getAllFromDB();
    }
}
