/*
 * Shows the cart kept on the device and lets the user change quantities, remove items, apply a
 * coupon and go on to checkout. On create it builds the presenter and the adapter, then asks for
 * all stored meals, and every presenter result comes back through the CartActivityView callbacks.
 * A quantity change saves the item and reloads the whole list, while a delete removes one row in
 * place. The request button passes only the typed coupon and note, as JSON, to the checkout
 * screen.
 */
package com.share.antedrak.Activities.CartActivity.View;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;

import com.google.common.base.Strings;
import com.google.gson.Gson;
import com.share.antedrak.Activities.BaseActivity.BaseActivity;
import com.share.antedrak.Activities.CartActivity.Presenter.CartActivityPresenter;
import com.share.antedrak.Activities.CheckOutActivity.View.CheckOutActivity;
import com.share.antedrak.GeneralAdapter.MealsAdapter;
import com.share.antedrak.Models.Branch;
import com.share.antedrak.Models.Coupon;
import com.share.antedrak.Models.Meals;
import com.share.antedrak.Models.OrderRequest;
import com.share.antedrak.NetworkUtility.ResponseObject;
import com.share.antedrak.R;
import com.share.antedrak.Utilities.Constants;
import com.share.antedrak.Utilities.StaticMethods;
import com.share.antedrak.databinding.ActivityCartBinding;

import java.util.ArrayList;
import java.util.List;

public class CartActivity extends BaseActivity implements CartActivityView {
    private ActivityCartBinding binding;
    private CartActivityPresenter presenter;
    private Activity mActivity;
    /**
     * Branch of the first loaded meal, set in fillItemsData and copied onto each item before a
     * quantity update is saved.
     */
    private Branch branch;
    private MealsAdapter mealsAdapter;
    private ArrayList<Meals> mealsArrayList;

    @Override
    protected View getLayoutView() {
        binding = ActivityCartBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    protected String getToolBarTitle() {
        return getString(R.string.pickup_cart);
    }

    @Override
    protected boolean isTransParentStatus() {
        return false;
    }

    @Override
    protected boolean isShowBack() {
        return true;
    }

    @Override
    protected int getLayoutResource() {
        return 0;
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // ini must run first because it creates the presenter and the adapter's list that the
        // store callback fills.
        ini();
        presenter.getAllDeals();
    }

    private void ini() {
        mActivity = this;
        presenter = new CartActivityPresenter(mActivity, this);
        OnImgBackItemClickListener(this::finish);
        iniAdapters();
        iniItems();
    }

    private void iniItems() {
        binding.btnRequest.setOnClickListener(view -> sendCheckout());
    }

    private void sendCheckout() {
        Bundle bundle = new Bundle();
        OrderRequest orderRequest=new OrderRequest();
        // An empty field gives an empty string, so coupon and note are never null in the JSON. The
        // coupon is whatever is in the box at tap time, whether or not Redeem was used.
        orderRequest.setCoupon(!Strings.isNullOrEmpty(binding.editCoupon.getText().toString())? binding.editCoupon.getText().toString():"");
        orderRequest.setNote(!Strings.isNullOrEmpty(binding.editNote.getText().toString())? binding.editNote.getText().toString():"");

        // CheckOutActivity reads this JSON back under the same item_object key, so both sides must
        // use the same key.
        bundle.putString("item_object",new Gson().toJson(orderRequest));
        StaticMethods.openActivityWithData(mActivity, CheckOutActivity.class,bundle,false);

    }

    private void iniAdapters() {
        mealsArrayList=new ArrayList<>();
        mealsAdapter = new MealsAdapter(mActivity,mealsArrayList);
        binding.rvCartItems.setAdapter(mealsAdapter);
        // action 3 removes the item, 12 and 13 change its quantity
        mealsAdapter.setOnItemClickListener((view, type, position, quantity,item) -> {
            if (type== Constants.ITEM_DELETE){
                // The position is the adapter row, which onDeleteItemFromDB later removes from
                // mealsArrayList.
                presenter.deleteItem(position,item);
            } else if(type== Constants.CART_PLUS|| type== Constants.CART_MINUS){
                // The cart's branch and the new quantity are set on the item before the write, so
                // the stored row keeps both.
                item.setBranch(branch);
                item.setQuantity(quantity);
                presenter.updateItem(item);
            }
        });
    }

    private void fillItemsData(Meals mealsObject) {
        // The first meal's branch is used for the whole header: name, distance, image and the
        // branch id for coupon checks.
        branch=mealsObject.getBranch();
        binding.tvName.setText(mealsObject.getBranch().getName());
        // The stored distance is parsed as a double and formatted with one decimal digit before
        // the km text.
        binding.tvDistance.setText(StaticMethods.decimalNumber(Double.valueOf(mealsObject.getBranch().getDistance()),1)+" "+ mActivity.getString(R.string.km_from_you));
        StaticMethods.LoadImage(mealsObject.getBranch().getRestaurant().getImage(), binding.imgPlace,false);
        // The saved coupon label shows only when the first meal carries a coupon.
        binding.tvCurrentCoupon.setText(mealsObject.getCoupon()!=null? mealsObject.getCoupon().getCode() : "");
        binding.tvCurrentCoupon.setVisibility(mealsObject.getCoupon()==null? View.GONE : View.VISIBLE);
        // The listener is set again on each reload, so it uses the branch id of the current first
        // meal.
        binding.tvRedeem.setOnClickListener(view -> presenter.checkCodeCoupon(mealsObject.getBranch().getId(),binding.editCoupon.getText().toString()));

    }

    @Override
    public void onGetDataFromDB(List<Meals> list) {
        // An empty list hides the content and shows the no-data text rather than closing the
        // screen.
        if (list.size()>0) {
            fillItemsData(list.get(0));
            // Clearing before adding makes each reload after a quantity change replace the rows
            // instead of appending to them.
            mealsArrayList.clear();
            mealsArrayList.addAll(list);
            mealsAdapter.notifyDataSetChanged();
            binding.tvItems.setText(list.size()+" "+getString(R.string.items));
        }else{
            binding.nestedScrollView.setVisibility(View.GONE);
            binding.txtNoData.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onDeleteItemFromDB(int position) {
        mealsArrayList.remove(position);
        mealsAdapter.notifyItemRemoved(position);
        binding.tvItems.setText(mealsArrayList.size()+" "+getString(R.string.items));
        // Once the last item is removed, the screen returns RESULT_OK to its caller and closes.
        if (mealsArrayList.size()==0) {
            setResult(RESULT_OK);
            finish();
        }
    }

    @Override
    public void onUpdateItemFromDB() {
        // Reloads from the store so the header, rows and count show the saved quantity.
        presenter.getAllDeals();
    }

    @Override
    public void onSuccessCouponResponse(ResponseObject response, Coupon data) {
        // A success response with null data hides the coupon label.
        binding.tvCurrentCoupon.setText(data!=null? data.getCode() : "");
        binding.tvCurrentCoupon.setVisibility(data!=null? View.VISIBLE : View.GONE);
    }

    @Override
    public void onFailCouponResponse(String message) {
        StaticMethods.showToastError(message,mActivity);
    }

    @Override
    public void onEmptyCouponCode() {
        binding.editCoupon.setError(getString(R.string.empty_code));
    }


}
