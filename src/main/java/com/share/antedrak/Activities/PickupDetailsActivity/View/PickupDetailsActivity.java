/*
 * Shows one pickup order and lets the user check, cancel, rate or reorder it. onCreate reads the
 * order id from the intent and asks PickUpDetailsPresenter for the order; the result fills the
 * views, and the order's status decides which action buttons are visible. Cancel and reorder each
 * pass through a confirmation dialog before the presenter is called. A successful reorder leads to
 * a second dialog, then to the meals being written to the cart database and CartActivity being
 * opened.
 */
package com.share.antedrak.Activities.PickupDetailsActivity.View;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;

import com.google.common.base.Strings;
import com.share.antedrak.Activities.BaseActivity.BaseActivity;
import com.share.antedrak.Activities.CartActivity.View.CartActivity;
import com.share.antedrak.Activities.PickupDetailsActivity.Presenter.PickUpDetailsPresenter;
import com.share.antedrak.Activities.RatingOrderActivity.View.RatingOrderActivity;
import com.share.antedrak.BottomSheets.OrderCheck.OrderCheckBSFragment;
import com.share.antedrak.BottomSheets.RateOrderDialog.RateOrderBSFragment;
import com.share.antedrak.General.ShowDialogListener;
import com.share.antedrak.GeneralAdapter.CheckOutFoodsAdapter;
import com.share.antedrak.Models.Branch;
import com.share.antedrak.Models.MealsDetails;
import com.share.antedrak.Models.OrderMeal;
import com.share.antedrak.Models.Orders;
import com.share.antedrak.NetworkUtility.ResponseObject;
import com.share.antedrak.R;
import com.share.antedrak.Utilities.Constants;
import com.share.antedrak.Utilities.StaticMethods;
import com.share.antedrak.databinding.ActivityPickupDetailsBinding;

import java.util.ArrayList;
import java.util.Objects;

public class PickupDetailsActivity extends BaseActivity implements PickUpDetailsView {
    private ActivityPickupDetailsBinding binding;
    private Activity mActivity;
    private PickUpDetailsPresenter presenter;
    /**
     * Stays 0 when the intent carries no id in either form, and that 0 is still used for the
     * request and for every button action.
     */
    private int orderId;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ini();
        presenter.getOrderDetails(orderId);
    }

    private void ini() {
        mActivity=this;
        OnImgBackItemClickListener(this::finish);
        presenter = new PickUpDetailsPresenter(mActivity, this);

        // NotificationActivity's "ITEM_ID" int inside the "bundle_extra" bundle is checked first;
        // otherwise an "id" string extra is parsed, and a non-numeric string makes
        // Integer.parseInt throw.
        if (getIntent()!=null){
            Bundle NotificationBundle = getIntent().getBundleExtra("bundle_extra");
            if (NotificationBundle != null) {
                orderId = NotificationBundle.getInt("ITEM_ID");

            } else {
                Bundle bundle = getIntent().getExtras();
                if (bundle != null) {
                    if (bundle.getString("id") !=null)
                        orderId=Integer.parseInt(Objects.requireNonNull(bundle.getString("id")));
                }
            }

        }
    }


    @Override
    public void onSuccessResult(ResponseObject responseObject, Orders orders) {
        // A null order leaves the scroll view as it was and fills nothing.
        if (orders != null){
            binding.nestedScrollView.setVisibility(View.VISIBLE);
            fillDetailsData(orders);

        }
    }

    @Override
    public void onSuccessCancelResult(ResponseObject responseObject, Orders orders) {
        StaticMethods.showToastSuccess(responseObject.getMessage(),mActivity);
        // RESULT_OK is set before finish so a caller that started this screen for a result can
        // tell the order was cancelled.
        setResult(RESULT_OK);
        finish();
    }

    private void fillDetailsData(Orders order) {
        binding.nestedScrollView.setVisibility(View.VISIBLE);
        // The title joins the pickup label with the order uuid and replaces the one from
        // getToolBarTitle.
        setTxtTitle(getString(R.string.pickup)+" "+order.getUuid());
        binding.tvPlaceName.setText(order.getBranch().getRestaurant().getName());
        binding.tvOrderDate.setText(StaticMethods.changeDateFormat4(order.getCreated_at()));
        binding.tvOrderNum.setText(order.getUuid());
        binding.tvStatus.setText(order.getStatus_name());
        // changeTextStatus runs after the status text is set and decides which of the four action
        // buttons are shown.
        changeTextStatus(order.getStatus());
        binding.tvItems.setText(order.getPick_up_items()+" "+getString(R.string.items));
        binding.tvNote.setText(Strings.isNullOrEmpty(order.getNote()) ? getString(R.string.no_thing_found) :  order.getNote());
        fillITemData(order.getMeals());
        binding.tvTime.setText(StaticMethods.changeDateFormat7(order.getPick_up_time()));
        fillTotal(order);

        // These listeners capture this order, and they are set again on every fill, so they act on
        // the last loaded details.
        binding.btnCheck.setOnClickListener(view -> new OrderCheckBSFragment()
                                                .fragmentInstance(order)
                                                .showNow(getSupportFragmentManager(),""));
        binding.btnReorder.setOnClickListener(view -> {
            // An order that is not yet rated opens the rating sheet instead, so reordering is only
            // offered after a rating.
            if (order.isRated()){
                setReOrderRequest(orderId, order.getBranch());

            }else {
                openRateDialog(orderId);
            }
        });
        binding.btnRateOrder.setOnClickListener(view -> {
            Bundle bundle = new Bundle();
            bundle.putInt("ITEM_ID",orderId);
            StaticMethods.openActivityWithData(mActivity, RatingOrderActivity.class, bundle, false);
        });
        binding.btnCancel.setOnClickListener(view -> setCancelRequest(orderId));
    }

    /**
     * Only the positive answer sends the request; onNegative does nothing.
     */
    private void setReOrderRequest(int orderId, Branch branch) {

        StaticMethods.showCustomDialog(mActivity, 0, mActivity.getString(R.string.re_order),
                mActivity.getString(R.string.are_you_sure),
                mActivity.getString(R.string.re_order),
                mActivity.getString(R.string.cancel),
                new ShowDialogListener() {
                    @Override
                    public void onPositive() {
                        presenter.sendReOrder(orderId,branch);
                    }

                    @Override
                    public void onNegative() {

                    }
                });
    }

    private void setCancelRequest(int orderId) {
        // The order is cancelled only after the user confirms; the result arrives through
        // onSuccessCancelResult or onFailedResult.
        StaticMethods.showCustomDialog(mActivity, 0, mActivity.getString(R.string.cancel_order),
                mActivity.getString(R.string.are_you_sure),
                mActivity.getString(R.string.yes_cancel),
                mActivity.getString(R.string.cancel),
                new ShowDialogListener() {
                    @Override
                    public void onPositive() {
                        presenter.cancelOrder(orderId);
                    }

                    @Override
                    public void onNegative() {

                    }
                });
    }

    private void openRateDialog(int ratingId) {
        new RateOrderBSFragment()
                .fragmentInstance(ratingId)
                .showNow(getSupportFragmentManager(),"");
    }

    private void fillTotal(Orders order) {
        binding.tvQuantity.setText(order.getPick_up_items());
        // With no coupon the text is "0 " followed by the string from getRial; otherwise the
        // coupon amount comes first.
        binding.tvCoupon.setText((order.getCoupon() !=null ? order.getCoupon().getAmount() : "0 ") + StaticMethods.getRial(mActivity));
        binding.tvVat.setText(order.getTax() + StaticMethods.getRial(mActivity));
        binding.tvTotal.setText(order.getTotal() + StaticMethods.getRial(mActivity));
    }

    private void fillITemData(ArrayList<OrderMeal> meals) {
        // A new adapter is built with the order's meals on each fill.
        CheckOutFoodsAdapter CheckOutFoodsAdapter = new CheckOutFoodsAdapter(mActivity, meals);
        binding.rvCartItems.setAdapter(CheckOutFoodsAdapter);
        binding.rvCartItems.setHasFixedSize(true);
    }


    private void changeTextStatus(String status) {
        // Pending shows check and cancel; accepted and ready show only check; completed shows rate
        // and reorder. Any other value gets the canceled background and hides linearOrderFinish,
        // leaving the buttons' visibility untouched.
        switch (status) {
            case Constants.ORDER_PENDING:
                binding.tvStatus.setBackgroundResource(R.drawable.bg_order_pending);
                binding.btnRateOrder.setVisibility(View.GONE);
                binding.btnReorder.setVisibility(View.GONE);
                binding.btnCheck.setVisibility(View.VISIBLE);
                binding.btnCancel.setVisibility(View.VISIBLE);
                break;
            case Constants.ORDER_ACCEPTED:
            case Constants.ORDER_READY:
                binding.tvStatus.setBackgroundResource(R.drawable.bg_order_accepted);
                binding.btnRateOrder.setVisibility(View.GONE);
                binding.btnReorder.setVisibility(View.GONE);
                binding.btnCheck.setVisibility(View.VISIBLE);
                binding.btnCancel.setVisibility(View.GONE);
                break;
            case Constants.ORDER_COMPLETED:
                binding.tvStatus.setBackgroundResource(R.drawable.bg_order_complete);
                binding.btnRateOrder.setVisibility(View.VISIBLE);
                binding.btnReorder.setVisibility(View.VISIBLE);
                binding.btnCheck.setVisibility(View.GONE);
                binding.btnCancel.setVisibility(View.GONE);
                break;
            default:
                binding.tvStatus.setBackgroundResource(R.drawable.bg_order_canceled);
                binding.linearOrderFinish.setVisibility(View.GONE);
                break;
        }
    }

    @Override
    public void onFailedResult(String msg) {
        StaticMethods.showToastError(msg,mActivity);
    }

    @Override
    public void onFinishRequest() {
        // Also runs when a cancel request ends, since the presenter uses this callback for both
        // requests.
        binding.progress.setVisibility(View.GONE);
    }

    @Override
    public void onReOrderSuccessResult(ResponseObject responseObject, ArrayList<MealsDetails> mealsDetail, Branch branch) {
        // The dialog shows the server's message. Only choosing go-to-cart makes the presenter
        // write the meals, using the branch passed to the original reorder call.
        StaticMethods.showCustomDialog(mActivity, 0,
                mActivity.getString(R.string.re_order), responseObject.getMessage(),
                mActivity.getString(R.string.go_to_cart),
                getString(R.string.cancel),
                new ShowDialogListener() {
                    @Override
                    public void onPositive() {
                        presenter.reOrderAddToCart(mealsDetail, branch);
                    }

                    @Override
                    public void onNegative() {

                    }
                });

    }

    @Override
    public void onReOrderFailedResult(String msg) {
        StaticMethods.showToastError(msg,mActivity);
    }

    /**
     * Left empty, so the end of a reorder request changes nothing on screen.
     */
    @Override
    public void onReOrderFinishRequest() {

    }

    @Override
    public void onReOrderFilledToDB() {
        // The presenter calls this once, after all the meals are inserted.
        StaticMethods.openActivityWithoutData(mActivity, CartActivity.class, false);
    }

    @Override
    protected View getLayoutView() {
        // binding is assigned only here, and every other method reads it.
        binding = ActivityPickupDetailsBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    protected int getLayoutResource() {
        return 0 ;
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
    protected String getToolBarTitle() {
        return getString(R.string.pickup);
    }
}
