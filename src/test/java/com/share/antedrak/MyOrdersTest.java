package com.share.antedrak;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.share.antedrak.Activities.CartActivity.View.CartActivity;
import com.share.antedrak.Activities.MainActivity.View.MainActivity;
import com.share.antedrak.CartDB.CartDB;
import com.share.antedrak.Fragment.PickUpFragment.View.PickupFragment;
import com.share.antedrak.Models.User;

import java.time.Duration;
import java.util.Collections;

import org.junit.Test;
import org.robolectric.shadows.ShadowLog;

/**
 * My orders — current and history tabs, search, countdown of pending orders; then paging.
 * The list's load-more is armed only when a first page of 15 comes before any layout, and a shorter
 * page turns it off, so paging has a test of its own.
 */
public class MyOrdersTest extends OrderSteps {

    @Test
    public void currentAndHistoryOrdersSearched() {
        User sara = signIn(CheckOutTest.SARA);
        int done = placeOrder(sara, 1, "101:1:1", "109:13:2");
        server.setOrderStatus(done, "4");
        rateOverApi(sara, done, 5);
        int cancelled = placeOrder(sara, 11, "1101:49:1");
        server.setOrderStatus(cancelled, "5");
        int coffee = placeOrder(sara, 11, "1101:49:2");

        MainActivity main = openHome();
        PickupFragment pickup = openPickupTab(main);
        RecyclerView list = pickup.getView().findViewById(R.id.rv_items);
        View count = pickup.getView().findViewById(R.id.tv_number_orders);
        EditText search = pickup.getView().findViewById(R.id.edit_search);
        assertEquals("1 current orders", text(count));

        // A pending order (ready 5 minutes after it was placed) counts down.
        View first = row(list, 0);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("Pickup AD" + coffee, text(first.findViewById(R.id.tv_number)));
        assertEquals("Olaya Towers", text(first.findViewById(R.id.tv_place_name)));
        assertEquals("Pending", text(first.findViewById(R.id.tv_status)));
        assertTrue(text(first.findViewById(R.id.tv_time)).matches("00:0[0-5]:\\d\\d"));

        showHistory(pickup);
        assertEquals("2 previous orders", text(count));
        View canceled = row(list, 0), completed = row(list, 1);
        assertEquals("Canceled", text(canceled.findViewById(R.id.tv_status)));
        assertEquals(View.GONE, canceled.findViewById(R.id.btn_rate_order).getVisibility());
        assertEquals("Completed", text(completed.findViewById(R.id.tv_status)));
        assertEquals(View.VISIBLE, completed.findViewById(R.id.btn_rate_order).getVisibility());

        // A rated order is not rated twice; its re-order fills the cart and opens it once.
        started();
        tap(completed.findViewById(R.id.btn_rate_order));
        assertTrue(shows(main, main.getString(R.string.you_cant_rate_twice)));
        tap(completed.findViewById(R.id.btn_reorder));
        confirmDialog();
        confirmDialog("The meals were added to your cart");
        assertEquals(2, CartDB.getDatabaseInstance(context).mealsDao().getAll().size());
        assertEquals(Collections.singletonList(CartActivity.class.getName()), started());

        search.setText("bean");
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        waitUntil(() -> text(count).equals("1 previous orders"));
        assertEquals("Pickup AD" + cancelled, text(row(list, 0).findViewById(R.id.tv_number)));
    }

    /** Paging past the first 15 orders; the count is of the whole list; a shorter page ends paging. */
    @Test
    public void theEndOfAPageLoadsTheNextAndCountsAll() {
        User sara = signIn(CheckOutTest.SARA);
        server.setOrderStatus(placeOrder(sara, 6, "607:37:1"), "4");
        for (int i = 0; i < 17; i++) placeOrder(sara, 6, "607:37:1");
        PickupFragment pickup = openPickupTab(openHome());
        RecyclerView list = pickup.getView().findViewById(R.id.rv_items);
        row(list, 0);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(700));
        waitUntil(() -> list.getAdapter().getItemCount() == 17);
        assertEquals("17 current orders", text(pickup.getView().findViewById(R.id.tv_number_orders)));

        showHistory(pickup); // one order: its end asks for no page 2
        row(list, 0);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(700));
        assertTrue(ShadowLog.getLogsForTag("GetMyOrders").stream().noneMatch(log -> log.msg.contains("history?page=2")));
    }
}
