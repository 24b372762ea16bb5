/*
 * Shows one meal's details and lets the user choose a size, add-ons and a quantity, with a running
 * total that the presenter computes. ini reads the meal id and starting count from the intent
 * bundle and requests the details, and onSuccessResult fills the size and add-on lists. Every
 * change to the selection or count goes through updateCalc, and the presenter answers through
 * onChangeSelectItem. The request button builds a Meals object for the presenter to store. When
 * onInsertItemToDB is called, the activity returns that meal as JSON to its caller and finishes.
 */
package com.share.antedrak.Activities.MerchantDetailsActivity.Activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.google.common.base.Strings;
import com.google.gson.Gson;
import com.share.antedrak.Activities.BaseActivity.BaseActivity;
import com.share.antedrak.Activities.MerchantDetailsActivity.Presenter.CustomFoodPresenter;
import com.share.antedrak.Activities.MerchantDetailsActivity.View.CustomFoodView;
import com.share.antedrak.GeneralAdapter.CustomAddonsAdapter;
import com.share.antedrak.GeneralAdapter.CustomSizeAdapter;
import com.share.antedrak.Models.FoodAddons;
import com.share.antedrak.Models.Meals;
import com.share.antedrak.Models.MealsDetails;
import com.share.antedrak.Models.Price;
import com.share.antedrak.NetworkUtility.ResponseObject;
import com.share.antedrak.R;
import com.share.antedrak.Utilities.StaticMethods;
import com.share.antedrak.databinding.ActivityCustomFoodBinding;

import java.util.ArrayList;

public class CustomFoodActivity extends BaseActivity implements CustomFoodView {

    private ActivityCustomFoodBinding binding;
    private Activity mActivity;
    private CustomFoodPresenter presenter;
    private CustomSizeAdapter customSizeAdapter;
    private CustomAddonsAdapter customAddonsAdapter;
    private ArrayList<Price> foodSizeArrayList;
    private ArrayList<FoodAddons> foodAddonsArrayList;
    private MealsDetails mealsDetails;
    /**
     * Id of the meal to load, taken from the intent bundle.
     */
    private int mealId = 0;
    /**
     * Quantity being ordered. It starts at 1 and the minus button never takes it below 1.
     */
    private int count = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ini();
    }


    @Override
    protected String getToolBarTitle() {
        return getString(R.string.meal_details);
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
    protected int getLayoutResource() {
        return 0;
    }

    @Override
    protected View getLayoutView() {
        // binding is only assigned here, so ini depends on this having run inside super.onCreate.
        binding = ActivityCustomFoodBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    private void ini() {
        mActivity = this;
        presenter = new CustomFoodPresenter(this, this);

        // The back icon closes the screen without setting a result, so the caller receives no
        // meal.
        OnImgBackItemClickListener(this::finish);

        // The adapters must exist before the details request, because onSuccessResult writes into
        // their backing lists.
        iniAdapters();

        if (getIntent() != null) {
            Bundle bundle = getIntent().getBundleExtra("bundle_extra");

            if (bundle != null) {
                mealId = bundle.getInt("ITEM_ID");
                count = bundle.getInt("ITEM_COUNT");

                // Bundle.getInt returns 0 when ITEM_COUNT is missing, so a missing or zero count
                // starts at 1.
                if (count == 0) {
                    count = 1;
                }

                binding.tvCounter.setText(count + "");

                presenter.getMealDetails(mealId);
            }
        }

    }


    private void iniAdapters() {
        foodSizeArrayList = new ArrayList<>();
        foodAddonsArrayList = new ArrayList<>();
        // Each adapter is given the same list object that onSuccessResult later clears and
        // refills, so calling notifyDataSetChanged is enough to show the new data.
        customSizeAdapter = new CustomSizeAdapter(mActivity, foodSizeArrayList);
        binding.rvSizes.setAdapter(customSizeAdapter);
        customAddonsAdapter = new CustomAddonsAdapter(mActivity, foodAddonsArrayList);
        binding.rvAddons.setAdapter(customAddonsAdapter);

        customAddonsAdapter.setOnItemClickListener((view, action, positionItem, addons) -> {
            // The tapped add-on's selection is updated before the total is recomputed, so the new
            // choice is included in the price.
            customAddonsAdapter.setSelectItem(positionItem);
            updateCalc();
        });

        customSizeAdapter.setOnItemClickListener((view, action, positionItem, price) -> {
            // Changing the size only needs a new total, read from the size adapter's current
            // selection.
            updateCalc();
        });

        binding.imgPlus.setOnClickListener(v -> {
            count++;
            updateCalc();
            binding.tvCounter.setText(count + "");
        });

        binding.imgMinus.setOnClickListener(v -> {
            // At a count of 1 the value stays at 1, but the total is still recomputed and redrawn.
            if (count > 1) {
                count--;
            }
            updateCalc();

            binding.tvCounter.setText(count + "");
        });

        binding.btnRequest.setOnClickListener(v -> addItemToCart());
    }


    /**
     * Reads mealsDetails, which only onSuccessResult assigns, together with the size and add-ons
     * currently selected in the adapters. Before the details have loaded nothing is added.
     */
    private void addItemToCart() {
        if (mealsDetails == null) return;
        Meals meals = new Meals();
        meals.setBranch(mealsDetails.getBranch());
        meals.setQuantity(count);
        meals.setAddons(customAddonsAdapter.getAllSelectedItems());
        meals.setPrices(customSizeAdapter.getItemSelect());
        meals.setImage(mealsDetails.getImage());
        meals.setName(mealsDetails.getName());
        meals.setCalories(mealsDetails.getCalories());
        meals.setId(mealsDetails.getId());
        presenter.insertItem(meals);
    }

    private void updateCalc() {
        // The result is not returned here. The presenter delivers the new total through
        // onChangeSelectItem.
        presenter.updateCalculate(customAddonsAdapter.getAllSelectedItems(), customSizeAdapter.getItemSelect(), count);
    }


    @Override
    public void onSuccessResult(ResponseObject responseObject, MealsDetails mealsDetails) {
        if (mealsDetails != null) {
            this.mealsDetails = mealsDetails;

            binding.tvProductName.setText(mealsDetails.getName());
            // Shows the first price entry, or "0" when the list is empty, followed by the currency
            // text.
            binding.tvProductPrice.setText((mealsDetails.getPrices().size() > 0 ? mealsDetails.getPrices().get(0).getPrice() : "0") + StaticMethods.getRial(mActivity));
            StaticMethods.LoadImage(mealsDetails.getImage(), binding.imgProduct, false);
            binding.tvCal.setText(mealsDetails.getCalories() + " " + getString(R.string.kcl));
            // Null and empty descriptions both fall back to the no-description string.
            binding.tvDesc.setText(Strings.isNullOrEmpty(mealsDetails.getDescription()) ? getString(R.string.no_description) : mealsDetails.getDescription());

            foodSizeArrayList.clear();
            foodSizeArrayList.addAll(mealsDetails.getPrices());
            customSizeAdapter.notifyDataSetChanged();

            foodAddonsArrayList.clear();
            foodAddonsArrayList.addAll(mealsDetails.getAddons());
            customAddonsAdapter.notifyDataSetChanged();

            // Computes the first total once both lists hold the loaded sizes and add-ons.
            updateCalc();
        }
    }

    @Override
    public void onFailedResult(String message) {
        StaticMethods.showToastError(message, mActivity);
    }

    @Override
    public void onFinishRequest() {

    }

    @Override
    public void onInsertItemToDB(Meals meals) {
        StaticMethods.showToastSuccess(getString(R.string.added_to_cart), mActivity);

        Intent intent = new Intent();
        Gson gson = new Gson();
        // The meal is sent back as Gson JSON under "item_object". MerchantDetailsActivity reads
        // that same key and parses it back into Meals.
        String strMeal = gson.toJson(meals);
        intent.putExtra("item_object", strMeal);
        setResult(RESULT_OK, intent);
        finish();
    }

    @Override
    public void onChangeSelectItem(double total) {
        // The total is shown as its double value, so 12.5 becomes "12.5 " followed by the currency
        // text.
        binding.tvTotal.setText(total + " " + StaticMethods.getRial(mActivity));
    }
}
