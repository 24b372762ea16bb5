/*
 * Tests an order's details screen in one flow over three orders set up through the server: an
 * unrated completed one, a rated completed one and a pending one. The pending order is cancelled
 * from its details. The test then checks the status and wallet refund on the server, and passes
 * RESULT_OK back to the main activity so the current list empties. In the history tab, re-ordering
 * the unrated order leads through a rating sheet to the rating screen and leaves the cart empty.
 * Re-ordering the rated one fills the cart and opens it.
 */
package com.share.antedrak;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.share.antedrak.Activities.CartActivity.View.CartActivity;
import com.share.antedrak.Activities.MainActivity.View.MainActivity;
import com.share.antedrak.Activities.PickupDetailsActivity.View.PickupDetailsActivity;
import com.share.antedrak.Activities.RatingOrderActivity.View.RatingOrderActivity;
import com.share.antedrak.BottomSheets.RateOrderDialog.RateOrderBSFragment;
import com.share.antedrak.CartDB.CartDB;
import com.share.antedrak.Fragment.PickUpFragment.View.PickupFragment;
import com.share.antedrak.Models.Meals;
import com.share.antedrak.Models.User;

import backend.State;

import java.util.Collections;
import java.util.List;
import java.util.stream.Collectors;

import org.junit.Test;

/** An order's details — cancel a pending one, re-order a rated one, rate before re-ordering an unrated one. */
public class OrderDetailsTest extends OrderSteps {

    @Test
    public void cancelReOrderAndRateFirst() {
        User sara = signIn(CheckOutTest.SARA);
        int unrated = placeOrder(sara, 1, "101:1:1", "109:13:2");
        server.setOrderStatus(unrated, "4");
        int rated = placeOrder(sara, 1, "102:3:1", "114:21:2");
        server.setOrderStatus(rated, "4");
        rateOverApi(sara, rated, 4);
        int pending = placeOrder(sara, 6, "601:27:1", "605:35:2");
        // The third order placed is the pending one; its total is needed for the details and
        // refund checks.
        State.Order order = server.orders().get(2);
        // The balance is read before cancelling so the refund can be measured against it.
        double walletBefore = server.user(CheckOutTest.SARA).wallet_balance;

        MainActivity main = openHome();
        PickupFragment pickup = openPickupTab(main);
        PickupDetailsActivity details = openOrder(pickup, 0);
        assertEquals("AD" + pending, text(details.findViewById(R.id.tv_order_num)));
        assertEquals("Pending", text(details.findViewById(R.id.tv_status)));
        assertEquals("3 items", text(details.findViewById(R.id.tv_items)));
        assertEquals(order.total + " SAR", text(details.findViewById(R.id.tv_total)));
        // A pending order offers no re-order.
        assertEquals(View.GONE, details.findViewById(R.id.btn_reorder).getVisibility());

        tap(details.findViewById(R.id.btn_cancel));
        confirmDialog();
        waitUntil(details::isFinishing);
        assertEquals("5", order.status);
        // The full order total comes back to the wallet, compared within 0.001.
        assertEquals(walletBefore + order.total, server.user(CheckOutTest.SARA).wallet_balance, 0.001);
        assertEquals(Activity.RESULT_OK, shadowOf(details).getResultCode());
        // The list drops the cancelled order when the details screen returns.
        shadowOf(main).receiveResult(new Intent(main, PickupDetailsActivity.class), Activity.RESULT_OK, null);
        assertEquals(0, ((RecyclerView) pickup.getView().findViewById(R.id.rv_items)).getAdapter().getItemCount());

        // History: the cancelled order, then the rated and the unrated one. An unrated order asks for a
        // rating instead of re-ordering.
        showHistory(pickup);
        // History lists the cancelled, rated and unrated orders, so index 2 is the unrated one.
        details = openOrder(pickup, 2);
        assertEquals("AD" + unrated, text(details.findViewById(R.id.tv_order_num)));
        tap(details.findViewById(R.id.btn_reorder));
        RateOrderBSFragment sheet = fragment(details, RateOrderBSFragment.class);
        assertNotNull(sheet);
        tap(sheet.getView().findViewById(R.id.btn_request));
        RatingOrderActivity rating = next(RatingOrderActivity.class);
        // The rating screen receives the order id under ITEM_ID in the "bundle_extra" bundle.
        assertEquals(unrated, rating.getIntent().getBundleExtra("bundle_extra").getInt("ITEM_ID"));
        assertTrue(CartDB.getDatabaseInstance(context).mealsDao().getAll().isEmpty());

        // A rated order's meals go into the cart, and the cart opens once.
        details = openOrder(pickup, 1);
        // Clears activities started so far, so the final started() sees only those from the
        // re-order.
        started();
        tap(details.findViewById(R.id.btn_reorder));
        confirmDialog();
        // The second dialog confirms that the meals were added.
        confirmDialog("The meals were added to your cart");
        List<Meals> cart = CartDB.getDatabaseInstance(context).mealsDao().getAll();
        assertEquals(2, cart.size());
        assertEquals("[102, 114]", cart.stream().map(Meals::getId).sorted().collect(Collectors.toList()).toString());
        // The cart items carry branch 1, where the rated order was placed.
        assertEquals(1, cart.get(0).getBranch().getId());
        assertEquals(Collections.singletonList(CartActivity.class.getName()), started());
    }
}
