/*
 * Shows the user's pickup orders in a paged list with tabs and a search box, and sends every fetch
 * to PickUpFragmentPresenter, which reports back through the PickUpFragmentView callbacks. The tab
 * position, search text and page number are fields that every request reads. Changing the tab or
 * the search resets to page 1 and clears the list before fetching. Paging appends a null
 * placeholder row, and onFinishRequest removes it. Row taps open rating, start a reorder that the
 * user must confirm before it goes to the presenter, or open the order details, whose RESULT_OK
 * removes that row.
 */
package com.share.antedrak.Fragment.PickUpFragment.View;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.google.android.material.tabs.TabLayout;
import com.share.antedrak.Activities.CartActivity.View.CartActivity;
import com.share.antedrak.Activities.PickupDetailsActivity.View.PickupDetailsActivity;
import com.share.antedrak.Activities.RatingOrderActivity.View.RatingOrderActivity;
import com.share.antedrak.BottomSheets.RateOrderDialog.RateOrderBSFragment;
import com.share.antedrak.Fragment.PickUpFragment.Presenter.PickUpFragmentPresenter;
import com.share.antedrak.General.ShowDialogListener;
import com.share.antedrak.GeneralAdapter.OrdersAdapter;
import com.share.antedrak.Models.Branch;
import com.share.antedrak.Models.MealsDetails;
import com.share.antedrak.Models.Orders;
import com.share.antedrak.NetworkUtility.ApiConstants;
import com.share.antedrak.NetworkUtility.ResponseObject;
import com.share.antedrak.R;
import com.share.antedrak.Utilities.Constants;
import com.share.antedrak.Utilities.StaticMethods;
import com.share.antedrak.databinding.ContentLoadingAndNoDataBinding;
import com.share.antedrak.databinding.FragmentPickupBinding;

import java.util.ArrayList;

public class PickupFragment extends Fragment implements PickUpFragmentView {

    private FragmentPickupBinding binding;
    /**
     * Part of the main binding that holds the spinner and no-data text; mainIni sets it before
     * anything can call back into this fragment.
     */
    private ContentLoadingAndNoDataBinding loadingBinding;
    private PickUpFragmentPresenter presenter;
    /**
     * Source of strings and the host for dialogs and new screens; the load-more task checks it for
     * null before it runs.
     */
    private Activity mActivity;

    /**
     * page starts at 1 and returns to 1 on every new tab or search. itemPosition is the row whose
     * details were last opened and is -1 until one is. type is the selected tab position, 0 for
     * the first tab.
     */
    private int page =1,itemPosition =-1,type=0;
    /**
     * Search text sent with every request; it starts empty.
     */
    private String search ="";
    private OrdersAdapter ordersAdapter;
    /**
     * Same list object the adapter draws from, so each change here is followed by a notify call.
     * While a next page loads, it may end with a null row.
     */
    private ArrayList<Orders> orderList;



    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
       binding = FragmentPickupBinding.inflate(inflater, container, false);
        mainIni();
        return binding.getRoot();
    }

    /**
     * loadingBinding must be set and ini must create the presenter before the first fetch, which
     * asks for page 1 of tab 0 with an empty search.
     */
    private void mainIni() {
        loadingBinding = binding.loadingContent;
        ini();
        presenter.getOrders(false,page,type,search);
    }

    /**
     * The presenter is created before the adapter and listeners because their handlers call it.
     */
    private void ini() {
        mActivity = getActivity();
        presenter = new PickUpFragmentPresenter(mActivity,this);

        iniAdapters();

        iniItems();
    }

    private void iniItems() {
        // Selecting a tab makes its position the order type and restarts from page 1. Reselecting
        // the current tab does nothing.
        binding.tabs.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                type = tab.getPosition();
                getOrders();
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
        binding.editSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Each text change schedules its own reload 500 ms later. Each reload starts again
                // at page 1 with the search text it reads.
                new Handler().postDelayed(() -> {
                    search=editable.toString();
                    getOrders();
                },500);
            }
        });
    }

    private void iniAdapters() {
        orderList = new ArrayList<>();
        // The adapter gets the very list that this fragment clears and fills.
        ordersAdapter = new OrdersAdapter(mActivity,orderList,binding.rvItems);
        binding.rvItems.setAdapter(ordersAdapter);
        // Inside this lambda, type is the click kind reported by the adapter, not the tab field.
        // Any kind other than rate or reorder opens the details.
        ordersAdapter.setOnItemClickListener((view, type, position, item) -> {
            if (type==Constants.ITEM_RATE){
                // An order that is already rated gets an error toast. Otherwise its id goes to
                // RatingOrderActivity under ITEM_ID.
                if (item.isRated()){
                    StaticMethods.showToastError(mActivity.getString(R.string.you_cant_rate_twice),mActivity);
                }
                else {
                    Bundle bundle =new Bundle();
                    bundle.putInt("ITEM_ID",item.getId());
                    StaticMethods.openActivityWithData(mActivity, RatingOrderActivity.class,bundle,false);
                }
            } else if (type==Constants.ITEM_REORDER) {
                // Reorder goes ahead only for a rated order. An unrated order opens the rating
                // bottom sheet instead.
                if (item.isRated()){
                    setReOrderRequest(item.getId(),item.getBranch());
                }
                else
                    openRateDialog(item.getId());
            }else {
                // The position is saved so onActivityResult can drop this row when the details
                // screen reports success.
                itemPosition = position;
                Bundle bundle =new Bundle();
                bundle.putInt("ITEM_ID",item.getId());
                StaticMethods.openActivityForResultWithData(mActivity,PickupDetailsActivity.class,bundle,Constants.CANCEL_ORDER_REQUEST_CODE,false);
            }
        });
    }

    private void openRateDialog(int itemId) {
        RateOrderBSFragment rateOrderBSFragment =new RateOrderBSFragment().fragmentInstance(itemId);
        // showNow adds the sheet to this fragment's child manager straight away.
        rateOrderBSFragment.showNow(getChildFragmentManager(),"");
    }

    /**
     * The id and branch are captured from the tapped order. The presenter is called only on
     * confirm; cancel does nothing.
     */
    private void setReOrderRequest(int id, Branch branch) {
        StaticMethods.showCustomDialog(mActivity, 0, mActivity.getString(R.string.re_order),
                mActivity.getString(R.string.are_you_sure), mActivity.getString(R.string.re_order),
                mActivity.getString(R.string.cancel), new ShowDialogListener() {
                    @Override
                    public void onPositive() {
                        presenter.sendReOrder(id, branch);
                    }

                    @Override
                    public void onNegative() {

                    }
                });
    }

    /**
     * Clears the list and redraws before fetching, so rows from the previous tab or search never
     * mix with the new results. The spinner stays visible until onFinishRequest.
     */
    private void getOrders() {
        page = 1;
        orderList.clear();
        ordersAdapter.notifyDataSetChanged();
        loadingBinding.txtNoData.setVisibility(View.GONE);
        loadingBinding.progress.setVisibility(View.VISIBLE);
        presenter.getOrders(false,page,type,search);
    }

    @Override
    public void onSuccessResult(ResponseObject response, ArrayList<Orders> orders,int type) {
        // Page 1 replaces the list contents; any later page is appended.
        if (page ==1)
            orderList.clear();
        orderList.addAll(orders);
        ordersAdapter.notifyDataSetChanged();

        // The no-data text depends on the whole list, not only on this page.
        loadingBinding.txtNoData.setVisibility(orderList.size()==0 ? View.VISIBLE :View.GONE);


        // Load-more is armed only once the list holds 15 or more rows, and it is set again after
        // each successful load. A page shorter than 15 is the last one and turns paging off.
        if (orders.size() < ApiConstants.PAGING_COUNT) ordersAdapter.setOnLoadMoreListener(null);
        else if(orderList.size()>=ApiConstants.PAGING_COUNT){
            // The listener waits 700 ms. It then adds the placeholder, moves page forward by one
            // and requests that page.
            ordersAdapter.setOnLoadMoreListener(() -> new Handler().postDelayed(() -> {
                        if (mActivity != null) {
                            //add null , so the adapter will check view_type and show progress bar at bottom
                            orderList.add(null);
                            ordersAdapter.notifyItemInserted(orderList.size() - 1);
                            page++;
                            // Inside the lambda, this.type is the fragment field, so the request
                            // uses the tab selected when it fires.
                            presenter.getOrders(true,page,this.type,search);
                        }
                    }
                    , 700));
        }

        // The count label uses the type argument of this response. For example, 20 rows with type
        // equal to ORDER_CURRENT show "20 " followed by the zero_orders text, and any other type
        // shows history_orders.
        binding.tvNumberOrders.setText(orderList.size()+" "+
                mActivity.getString(type==Constants.ORDER_CURRENT ? R.string.zero_orders : R.string.history_orders));
    }

    /**
     * A failure only shows the no-data text; the list and page stay as they were.
     */
    @Override
    public void onFailedResult(String message) {
        loadingBinding.txtNoData.setVisibility(View.VISIBLE);
    }

    @Override
    public void onFinishRequest(boolean paginate) {
        loadingBinding.txtNoData.setVisibility(View.GONE);
        loadingBinding.progress.setVisibility(View.GONE);
        // The row is removed only when the list holds at least two rows. setLoaded lets the
        // adapter fire load-more again.
        if(paginate && orderList.size()-1>0){
            //   remove progress item
            orderList.remove(orderList.size() - 1);
            ordersAdapter.notifyItemRemoved(orderList.size());
            ordersAdapter.setLoaded();
        }
    }

    @Override
    public void onReOrderFinishRequest() {

    }

    @Override
    public void onReOrderSuccessResult(ResponseObject response, ArrayList<MealsDetails> mealsDetails, Branch branch) {
        // Shows the server's message with a go-to-cart button and an empty second label.
        // Confirming passes the returned meals and branch to the presenter.
        StaticMethods.showCustomDialog(mActivity, 0, mActivity.getString(R.string.re_order),
                response.getMessage(), mActivity.getString(R.string.go_to_cart), ""
                , new ShowDialogListener() {
                    @Override
                    public void onPositive() {
                        presenter.reOrderAddToCart(mealsDetails, branch);
                    }

                    @Override
                    public void onNegative() {

                    }
                });
    }

    @Override
    public void onReOrderFailedResult(String message) {
        StaticMethods.showToastError(message,mActivity);
    }

    @Override
    public void onReOrderFilledToDB() {
        StaticMethods.openActivityWithoutData(mActivity, CartActivity.class, false);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode==Constants.CANCEL_ORDER_REQUEST_CODE && resultCode ==Activity.RESULT_OK){
            orderList.remove(itemPosition);
            ordersAdapter.notifyItemRemoved(itemPosition);
            binding.loadingContent.txtNoData.setVisibility(orderList.size()==0 ? View.VISIBLE : View.GONE);
        }
    }
}
