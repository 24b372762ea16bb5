/*
 * Walks the checkout screen against the test server and the cart database. Two tests start from
 * walkToCheckout: one follows a scheduled wallet order to the result screen, the other a guest who
 * must sign in before a card payment that is first declined, then taken. The other two tests seed
 * the cart directly and open the checkout with checkoutWith or a bare activity. They check the
 * coupon, VAT and wallet figures, and that a card order waits for the pricing. An emptied cart and
 * the server's order list are what the tests wait on or read to learn that an order was placed.
 */
package com.share.antedrak;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.github.florent37.singledateandtimepicker.SingleDateAndTimePicker;
import com.google.gson.Gson;
import com.share.antedrak.Activities.CheckOutActivity.View.CheckOutActivity;
import com.share.antedrak.Activities.CompleteOrderActivity.CompleteOrderActivity;
import com.share.antedrak.Activities.MainActivity.View.MainActivity;
import com.share.antedrak.BottomSheets.OrderCheck.OrderCheckBSFragment;
import com.share.antedrak.BottomSheets.PickupTime.View.PickupTimeBSFragment;
import com.share.antedrak.BottomSheets.SigninAndRegister.View.SignInAndRegisterBSFragment;
import com.share.antedrak.CartDB.CartDB;
import com.share.antedrak.Models.Meals;

import backend.State;
import company.tap.gosellapi.internal.api.models.Charge;
import company.tap.gosellapi.open.buttons.PayButtonView;
import company.tap.gosellapi.open.controllers.SDKSession;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

import org.junit.Test;
import org.robolectric.Robolectric;

/** Check out and pay; the result screen follows the wallet order (its tracking: OrderResultTest). */
public class CheckOutTest extends OrderSteps {

    /**
     * Mobile number of the signed-in user; the wallet test expects this user to start with a
     * balance of 500.
     */
    static final String SARA = "+966500000001";

    /** Opens the pickup-time sheet from the checkout and returns it. */
    static PickupTimeBSFragment timeSheet(CheckOutActivity checkout) {
        tap(checkout.findViewById(R.id.tv_time));
        PickupTimeBSFragment sheet = fragment(checkout, PickupTimeBSFragment.class);
        assertNotNull(sheet);
        return sheet;
    }

    @Test
    public void scheduledWalletOrderIsPlacedAndShown() {
        signIn(SARA);
        CheckOutActivity checkout = walkToCheckout("SAVE10", "No onions");
        // 2 x 32 + 12 = 76, SAVE10 takes 7.6, VAT 15 % of 68.4 = 10.26
        assertEquals("76 SAR", text(checkout.findViewById(R.id.tv_sub_total)));
        assertEquals("7.6 SAR", text(checkout.findViewById(R.id.tv_coupon)));
        assertEquals("10.26 SAR", text(checkout.findViewById(R.id.tv_vat)));
        // 76 - 7.6 + 10.26 = 78.66, so VAT is added to the amount left after the coupon.
        assertEquals("78.66 SAR", text(checkout.findViewById(R.id.tv_total)));
        assertEquals("3", text(checkout.findViewById(R.id.tv_quantity)));
        assertEquals("No onions", text(checkout.findViewById(R.id.tv_note)));

        // A time under 30 minutes ahead is refused and the sheet stays open.
        PickupTimeBSFragment sheet = timeSheet(checkout);
        tap(sheet.getView().findViewById(R.id.relative_schedule));
        SingleDateAndTimePicker picker = sheet.getView().findViewById(R.id.single_day_picker);
        Calendar at = Calendar.getInstance();
        // Ten minutes ahead, short of the 30 minutes the sheet requires.
        at.add(Calendar.MINUTE, 10);
        picker.selectDate(at);
        // Kept to prove that the refused choice left the time row unchanged.
        String timeBefore = text(checkout.findViewById(R.id.tv_time));
        tap(sheet.getView().findViewById(R.id.btn_request));
        assertEquals(checkout.getString(R.string.please_select_time_after_30min), lastToast());
        assertTrue(sheet.isAdded() && sheet.getDialog().isShowing());
        assertEquals(timeBefore, text(checkout.findViewById(R.id.tv_time)));

        // Another 110 minutes makes it two hours ahead; seconds are set to zero so the expected
        // text built from at below ends in :00.
        at.add(Calendar.MINUTE, 110);
        at.set(Calendar.SECOND, 0);
        picker.selectDate(at);
        tap(sheet.getView().findViewById(R.id.btn_request));
        assertFalse(sheet.isAdded());
        // Locale.UK fixes digits and separators for the comparison whatever the machine's locale.
        String pickUp = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.UK).format(at.getTime());
        assertEquals(pickUp, text(checkout.findViewById(R.id.tv_time)));

        tap(checkout.findViewById(R.id.relative_wallet));
        tap(checkout.findViewById(R.id.btn_request));
        // An emptied cart is the sign the order went through; only then is the server's first
        // order read.
        waitUntil(() -> CartDB.getDatabaseInstance(context).mealsDao().getAll().isEmpty());
        State.Order order = server.orders().get(0);
        assertEquals("wallet", order.paid_type);
        assertTrue(order.paid);
        assertEquals(pickUp, order.pick_up_time);
        assertEquals("No onions", order.note);
        assertEquals("SAVE10", order.coupon_code);
        assertEquals(2, order.lines.size());
        assertEquals(2, order.lines.get(0).quantity);
        assertEquals(78.66, order.total, 0.001);
        // The wallet falls from 500 to 421.34.
        assertEquals(500 - 78.66, server.user(SARA).wallet_balance, 0.001);

        // The result shows the order number; "check order" shows its first step reached.
        CompleteOrderActivity done = next(CompleteOrderActivity.class);
        assertEquals(order.uuid, text(done.findViewById(R.id.tv_order_no)));
        tap(done.findViewById(R.id.tv_check_order));
        View steps = fragment(done, OrderCheckBSFragment.class).getView();
        assertEquals(order.uuid, text(steps.findViewById(R.id.tv_order_no)));
        // The step sheet shows the chosen pickup time in the dd MMM hh:mm a form, not the order's
        // creation time.
        assertEquals(new SimpleDateFormat("dd MMM hh:mm a", Locale.UK).format(at.getTime()),
                text(steps.findViewById(R.id.tv_order_date)));
        // Colours come from OrderResultTest: step one is drawn as reached, step two as not yet.
        assertEquals(OrderResultTest.reached(done), ((TextView) steps.findViewById(R.id.tv_step1)).getCurrentTextColor());
        assertEquals(OrderResultTest.notReached(done), ((TextView) steps.findViewById(R.id.tv_step2)).getCurrentTextColor());
        tap(done.findViewById(R.id.btn_finish));
        next(MainActivity.class);
    }

    @Test
    public void guestSignsInThenCardPaymentIsDeclined() {
        CheckOutActivity checkout = walkToCheckout("", "");
        // As a guest, tapping order opens the sign-in sheet and sends nothing to the server.
        tap(checkout.findViewById(R.id.btn_request));
        assertNotNull(fragment(checkout, SignInAndRegisterBSFragment.class));
        assertTrue(server.orders().isEmpty());

        // Signing in while the checkout stays open; the same screen then carries on.
        signIn(SARA);
        PickupTimeBSFragment sheet = timeSheet(checkout);
        tap(sheet.getView().findViewById(R.id.relative_time_now));
        tap(sheet.getView().findViewById(R.id.btn_request));
        // Time now fills the row with a full yyyy-MM-dd HH:mm:ss value.
        assertTrue(text(checkout.findViewById(R.id.tv_time)).matches("\\d{4}-\\d\\d-\\d\\d \\d\\d:\\d\\d:\\d\\d"));

        tap(checkout.findViewById(R.id.btn_request)); // the card is chosen by default
        waitUntil(() -> checkout.findViewById(R.id.relative_payment).getVisibility() == View.VISIBLE);
        // The card order exists on the server before any payment, still unpaid.
        State.Order order = server.orders().get(0);
        assertEquals("visa", order.paid_type);
        assertFalse(order.paid);
        started();

        // The payment stand-in answers unpaid: "payment failed", the order stays unpaid and the cart full.
        PayButtonView pay = checkout.findViewById(R.id.payButtonId);
        tap(pay.getPayButton());
        assertTrue(shows(checkout, checkout.getString(R.string.payment_fail)));
        // The same order object is checked again after the taken payment, where it shows the
        // server's update.
        assertFalse(order.paid);
        assertEquals(2, CartDB.getDatabaseInstance(context).mealsDao().getAll().size());
        assertTrue(started().isEmpty());

        // A payment taken confirms the same order on the server and opens the result.
        SDKSession.setPaymentGateway(session -> new Charge("chg_1", true));
        try {
            tap(pay.getPayButton());
            waitUntil(() -> CartDB.getDatabaseInstance(context).mealsDao().getAll().isEmpty());
            assertTrue(order.paid);
            assertEquals("chg_1", order.payment_id);
            next(CompleteOrderActivity.class);
        } finally {
            SDKSession.setPaymentGateway(null);
        }
    }

    /** The totals as check_order gives them for a fixed coupon, a coupon of another restaurant, a wallet too short. */
    @Test
    public void couponVatAndShortWallet() {
        signIn("+966500000002"); // Omar, wallet 0
        // Cart rows are built from lenient Gson JSON and inserted directly, skipping the menu
        // screens.
        Meals margherita = new Gson().fromJson("{id:601,name:'Margherita',quantity:2,prices:{id:27,price:32},"
                + "branch:{id:6},addons:[]}", Meals.class);
        Meals bread = new Gson().fromJson("{id:605,name:'Garlic Bread',quantity:1,prices:{id:35,price:12},"
                + "branch:{id:6},addons:[{id:28,price:4}]}", Meals.class);
        CartDB.getDatabaseInstance(context).mealsDao().insertProduct(margherita);
        CartDB.getDatabaseInstance(context).mealsDao().insertProduct(bread);

        // 64 + 12 + 4 (add-on) = 80, MINUS15 takes 15, VAT 15 % of 65 = 9.75
        CheckOutActivity checkout = checkoutWith("MINUS15");
        // The total ends in SAR only once the pricing reply has been shown.
        waitUntil(() -> text(checkout.findViewById(R.id.tv_total)).endsWith("SAR"));
        assertEquals("80 SAR", text(checkout.findViewById(R.id.tv_sub_total)));
        assertEquals("15 SAR", text(checkout.findViewById(R.id.tv_coupon)));
        assertEquals("9.75 SAR", text(checkout.findViewById(R.id.tv_vat)));
        assertEquals("74.75 SAR", text(checkout.findViewById(R.id.tv_total)));
        assertEquals("0 SAR", text(checkout.findViewById(R.id.tv_wallet_balance)));

        tap(checkout.findViewById(R.id.relative_wallet));
        tap(checkout.findViewById(R.id.btn_request));
        // A short wallet stops the order before it is sent, so there is no server order and both
        // cart rows stay.
        waitUntil(() -> shows(checkout, "Your wallet balance is not enough"));
        assertTrue(server.orders().isEmpty());
        assertEquals(2, CartDB.getDatabaseInstance(context).mealsDao().getAll().size());

        // Same cart with coupon BURGER5: the pricing is refused and the total never gets a SAR
        // amount.
        CheckOutActivity other = checkoutWith("BURGER5");
        waitUntil(() -> shows(other, "This coupon is not valid for this restaurant"));
        assertFalse(text(other.findViewById(R.id.tv_total)).endsWith("SAR"));
    }

    /** Card payment starts from the priced total: a tap before the pricing is in places no order. */
    @Test
    public void cardOrderWaitsForThePricing() {
        signIn(SARA);
        CartDB.getDatabaseInstance(context).mealsDao().insertProduct(new Gson().fromJson(
                "{id:601,name:'Margherita',quantity:2,prices:{id:27,price:32},branch:{id:6},addons:[]}", Meals.class));
        Bundle bundle = new Bundle();
        bundle.putString("item_object", "{\"coupon\":\"\",\"note\":\"\"}");
        // create() alone builds the activity without starting or resuming it.
        CheckOutActivity checkout = Robolectric.buildActivity(CheckOutActivity.class,
                new Intent(context, CheckOutActivity.class).putExtra("bundle_extra", bundle)).create().get();
        // performClick clicks at once, before any wait lets the pricing reply in.
        checkout.findViewById(R.id.btn_request).performClick();
        // Before pricing, the tap only shows the general error.
        assertTrue(shows(checkout, checkout.getString(R.string.error)));
        waitUntil(() -> text(checkout.findViewById(R.id.tv_total)).endsWith("SAR"));
        assertTrue(server.orders().isEmpty());

        tap(checkout.findViewById(R.id.btn_request));
        waitUntil(() -> checkout.findViewById(R.id.relative_payment).getVisibility() == View.VISIBLE);
        // After pricing, exactly one order is on the server.
        assertEquals(1, server.orders().size());
    }

    /** The checkout as the cart screen opens it, with this coupon typed. */
    private CheckOutActivity checkoutWith(String coupon) {
        Bundle bundle = new Bundle();
        // The coupon is placed into the JSON as typed, and the note is left empty.
        bundle.putString("item_object", "{\"coupon\":\"" + coupon + "\",\"note\":\"\"}");
        Intent intent = new Intent(context, CheckOutActivity.class).putExtra("bundle_extra", bundle);
        // setup() takes the activity through create, start and resume and makes it visible.
        return Robolectric.buildActivity(CheckOutActivity.class, intent).setup().get();
    }
}
