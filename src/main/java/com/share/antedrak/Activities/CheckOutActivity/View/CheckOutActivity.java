/*
 * Runs checkout for the stored cart. It shows the items and server-priced totals, lets the user
 * pick wallet or card payment and a pickup time, places the order, and for card payment takes the
 * charge through a goSell SDK session. On create it reads the OrderRequest JSON from the cart
 * screen and asks the presenter for stored meals. That read starts the pricing call, whose
 * CartTotal sets amount, destAmount and destID. Placing an order needs a signed-in user. A card
 * order then shows the pay button, and paymentSucceed confirms the charge with the server before
 * the order completes.
 */
package com.share.antedrak.Activities.CheckOutActivity.View;

import android.os.Bundle;
import android.util.Log;
import android.view.View;

import androidx.fragment.app.FragmentActivity;

import com.google.common.base.Strings;
import com.google.gson.Gson;
import com.share.antedrak.Activities.BaseActivity.BaseActivity;
import com.share.antedrak.Activities.CheckOutActivity.Presenter.CheckOutPresenter;
import com.share.antedrak.Activities.CompleteOrderActivity.CompleteOrderActivity;
import com.share.antedrak.BottomSheets.PickupTime.View.PickupTimeBSFragment;
import com.share.antedrak.BottomSheets.SigninAndRegister.View.SignInAndRegisterBSFragment;
import com.share.antedrak.GeneralAdapter.FoodCheckoutAdapter;
import com.share.antedrak.Models.CartTotal;
import com.share.antedrak.Models.Meals;
import com.share.antedrak.Models.OrderRequest;
import com.share.antedrak.Models.Orders;
import com.share.antedrak.NetworkUtility.ResponseObject;
import com.share.antedrak.R;
import com.share.antedrak.Utilities.PaymentUtilities;
import com.share.antedrak.Utilities.PreferenceClass;
import com.share.antedrak.Utilities.StaticMethods;
import com.share.antedrak.databinding.ActivityCheckOutBinding;

import company.tap.gosellapi.internal.api.callbacks.GoSellError;
import company.tap.gosellapi.internal.api.models.Authorize;
import company.tap.gosellapi.internal.api.models.Charge;
import company.tap.gosellapi.internal.api.models.Token;
import company.tap.gosellapi.open.controllers.SDKSession;
import company.tap.gosellapi.open.delegate.SessionDelegate;
import company.tap.gosellapi.open.models.CardsList;

import java.util.ArrayList;
import java.util.List;

public class CheckOutActivity extends BaseActivity implements CheckoutView, SessionDelegate {
    private ActivityCheckOutBinding binding;
    private FragmentActivity mActivity;
    private CheckOutPresenter presenter;
    private FoodCheckoutAdapter foodCheckoutAdapter;
    private ArrayList<Meals> foodArrayList;
    private PreferenceClass preferenceClass;
    private OrderRequest orderRequest;
    /**
     * Current payment choice, either visa or wallet; card is the default and both checkOut and
     * onCheckoutSuccessResponse compare against it.
     */
    private String payType = "visa";
    /**
     * amount, destAmount and destID are copied from the last pricing response and passed to the
     * payment session.
     */
    private double amount;
    private String destID;
    /**
     * Pickup time chosen in the sheet; empty until one is picked, and sent as is with the order.
     */
    private String dateTime = "";
    private PaymentUtilities paymentUtilities;
    private double destAmount;
    /**
     * Whether the pickup sheet had a selection, handed back to it when it is opened again.
     */
    private boolean isSelect;
    /**
     * Order id from the checkout response, used later to confirm the card charge.
     */
    private int orderId;
    /**
     * Sum of item quantities built by getTotalItems, e.g. quantities 2 and 3 give 5; fillTotal
     * shows it.
     */
    private int totalItem;

    @Override
    protected View getLayoutView() {
        binding = ActivityCheckOutBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    protected String getToolBarTitle() {
        return getString(R.string.check_out);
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
        ini();
    }

    private void ini() {
        mActivity = this;
        OnImgBackItemClickListener(this::finish);
        presenter = new CheckOutPresenter(mActivity, this);
        preferenceClass = new PreferenceClass(mActivity);
        paymentUtilities = new PaymentUtilities(mActivity);
        iniAdapters();
        iniItem();
        if (getIntent() != null) {
            Bundle bundle = getIntent().getBundleExtra("bundle_extra");
            // Meals and pricing load only when the cart's bundle is present, since the pricing
            // call reads orderRequest's coupon.
            if (bundle != null) {
                orderRequest = new Gson().fromJson(bundle.getString("item_object"), OrderRequest.class);
                presenter.getAllDeals();
                fillData();
            }
        }
    }

    private void fillData() {
        // An empty or null note shows the no_thing_found text.
        binding.tvNote.setText(Strings.isNullOrEmpty(orderRequest.getNote())?getString(R.string.no_thing_found):orderRequest.getNote());
    }

    private void iniAdapters() {
        foodArrayList = new ArrayList<>();
        foodCheckoutAdapter = new FoodCheckoutAdapter(mActivity, foodArrayList);
        binding.rvCartItems.setAdapter(foodCheckoutAdapter);
    }

    @Override
    public void onGetDataFromDB(List<Meals> list) {

        // An empty list does nothing here; an empty cart is only reported when checkOrder or
        // checkout runs.
        if (list.size() > 0) {
            // Sends the pricing request with the coupon from the cart screen; its response fills
            // the totals.
            presenter.checkOrder(orderRequest.getCoupon());
            getTotalItems(list);
            foodArrayList.addAll(list);
            foodCheckoutAdapter.notifyDataSetChanged();
            binding.tvItems.setText(list.size() + " " + getString(R.string.items));
        }
    }

    private void getTotalItems(List<Meals> list) {
        // Adds each meal's quantity to totalItem without resetting it first.
        for (int i = 0; i < list.size(); i++) {
            totalItem= totalItem+list.get(i).getQuantity();
        }
    }

    @Override
    public void onSuccessResponse(ResponseObject response, CartTotal data) {
        if (data != null) {
            Log.v("itemsTotal", new Gson().toJson(data));
            fillTotal(data);
        }
    }

    @Override
    public void onFailResponse(String message) {
        StaticMethods.showToastError(message, mActivity);
    }

    @Override
    public void onCheckoutSuccessResponse(ResponseObject response, Orders data) {
        // The order id is kept before branching so a later card charge can be confirmed against
        // it.
        orderId = data.getId();
        // Card payment hides the options and starts the payment session using the last pricing
        // result, which checkOut waits for. Wallet payment completes at once.
        if (payType.equals("visa")) {
            binding.relativeWallet.setVisibility(View.GONE);
            binding.relativePlaceOrder.setVisibility(View.GONE);
            binding.relativePayment.setVisibility(View.VISIBLE);
            // The session uses amount, destAmount and destID from the last pricing response.
            SDKSession sdkSession = paymentUtilities.startSDK(CheckOutActivity.this, amount, destAmount, destID);
            paymentUtilities.initPayButton(sdkSession, binding.payButtonId);
        } else {
            completeOrder(response.getMessage(), data);
        }

    }

    @Override
    public void onCheckoutFailResponse(String message) {
        StaticMethods.showToastError(message, mActivity);
    }

    @Override
    public void onConfirmOrderSuccessResponse(ResponseObject response, Orders data) {
        completeOrder(response.getMessage(), data);
    }

    private void completeOrder(String message, Orders data) {
        // Clears the stored cart, then opens CompleteOrderActivity with the Orders object as JSON
        // under item_object.
        presenter.deleteAllDeals();
        StaticMethods.showToastSuccess(message, mActivity);

        Bundle bundle = new Bundle();
        bundle.putString("item_object", new Gson().toJson(data));
        StaticMethods.openActivityData(mActivity, CompleteOrderActivity.class,bundle, true);
    }

    @Override
    public void onConfirmOrderFailResponse(String message) {
        StaticMethods.showToastError(message, mActivity);
    }

    @Override
    public void onEmptyDB() {

        StaticMethods.showToastError(getString(R.string.no_items_in_cart), mActivity);
    }

    private void fillTotal(CartTotal data) {
        // The quantity comes from the local totalItem, not from the server; each money field has
        // the currency text from getRial appended.
        binding.tvQuantity.setText(""+totalItem);
        binding.tvSubTotal.setText(data.getSub_total() + StaticMethods.getRial(mActivity));
        binding.tvCoupon.setText(data.getDiscount() + StaticMethods.getRial(mActivity));
        binding.tvVat.setText(data.getTax() + StaticMethods.getRial(mActivity));
        binding.tvTotal.setText(data.getTotal() + StaticMethods.getRial(mActivity));
        binding.tvWalletBalance.setText(data.getWallet_balance() + StaticMethods.getRial(mActivity));
        // Kept for the card session that onCheckoutSuccessResponse starts after the order is
        // placed.
        amount = data.getTotal();
        destAmount = data.getDestination_coast();
        destID = data.getDestination_id();
        Log.v("itemsTotal", data.getDestination_id());
    }

    private void iniItem() {
        // The wallet and card rows act as a pair: each swaps the two check images and sets
        // payType.
        binding.relativeWallet.setOnClickListener(view -> {
            binding.imgCheckWallet.setImageResource(R.drawable.ic_visa_check);
            binding.imgCheckVisaMada.setImageResource(R.drawable.ic_visa_unckeck);
            payType = "wallet";
        });
        binding.relativeVisaMada.setOnClickListener(view -> {
            binding.imgCheckVisaMada.setImageResource(R.drawable.ic_visa_check);
            binding.imgCheckWallet.setImageResource(R.drawable.ic_visa_unckeck);
            payType = "visa";
        });
        binding.btnRequest.setOnClickListener(view -> {
            // Without a saved user, the sign-in sheet opens instead of the order being placed.
            if (preferenceClass.getUser() != null) {
                checkOut();
            } else
                new SignInAndRegisterBSFragment().showNow(getSupportFragmentManager(), "");
        });
        // Both the time text and its row open the pickup sheet with the last dateTime and
        // isSelect.
        binding.tvTime.setOnClickListener(view -> new PickupTimeBSFragment().fragment(dateTime, isSelect).showNow(getSupportFragmentManager(), ""));
        binding.relativeSelectTime.setOnClickListener(view -> new PickupTimeBSFragment().fragment(dateTime, isSelect).showNow(getSupportFragmentManager(), ""));
    }

    private void checkOut() {
        // Card payment is started with the priced total and destination, so no card order is
        // placed before the pricing response has set them.
        if (payType.equals("visa") && destID == null) {
            StaticMethods.showToastError(getString(R.string.error), mActivity);
            return;
        }
        // Pay type and pickup time are read at tap time, so changes made before the tap go into
        // the request.
        orderRequest.setPaid_type(payType);
        orderRequest.setPick_up_time(dateTime);
        presenter.checkout(orderRequest);
    }

    /**
     * Called by the pickup-time sheet. "Order now" places the order at once with the current
     * dateTime, through the request button's sign-in check. Otherwise the choice is kept for the
     * order and for reopening the sheet.
     */
    public void setTime(boolean isOrderNow, boolean isSelect, String dateTime) {
        if (isOrderNow)
            binding.btnRequest.performClick();
        else {
            this.isSelect = isSelect;
            this.dateTime = dateTime;
            binding.tvTime.setText(dateTime);
        }

    }

    /**
     * Only paymentSucceed, paymentFailed and sdkError act; the other SessionDelegate callbacks
     * have empty bodies.
     */
    @Override
    public void invalidCardDetails() {

    }

    @Override
    public void invalidTransactionMode() {

    }

    @Override
    public void invalidCustomerID() {

    }

    @Override
    public void cardSaved(Charge charge) {

    }

    @Override
    public void cardTokenizedSuccessfully(Token token) {

    }

    @Override
    public void paymentSucceed(Charge charge) {
        Log.v("paymentId", charge.getId());
        // Completion waits for the server's reply to this confirmation, which arrives in
        // onConfirmOrderSuccessResponse or onConfirmOrderFailResponse.
        presenter.confirmPayment(orderId, charge.getId());
    }

    @Override
    public void paymentFailed(Charge charge) {
        // A failed charge only shows an error; the placed order and the stored cart stay as they
        // are.
        StaticMethods.showToastError(getString(R.string.payment_fail), mActivity);
    }

    @Override
    public void authorizationSucceed(Authorize authorize) {

    }

    @Override
    public void authorizationFailed(Authorize authorize) {

    }

    @Override
    public void cardSavingFailed(Charge charge) {

    }

    @Override
    public void sdkError(GoSellError goSellError) {
        // SDK errors are only logged: body, message and code, with nothing shown to the user.
        Log.v("sdkError", goSellError.getErrorBody());
        Log.v("sdkError", goSellError.getErrorMessage());
        Log.v("sdkError", goSellError.getErrorCode() + "");
    }

    @Override
    public void sessionIsStarting() {

    }

    @Override
    public void sessionHasStarted() {

    }

    @Override
    public void sessionCancelled() {

    }

    @Override
    public void sessionFailedToStart() {

    }

    @Override
    public void savedCardsList(CardsList savedCardsList) {

    }

    @Override
    public void userEnabledSaveCardOption(boolean isUserEnabledSaveCard) {

    }

    @Override
    public void backendUnknownError(String s) {

    }
}
