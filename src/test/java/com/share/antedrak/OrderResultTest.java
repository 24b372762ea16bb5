/*
 * Places a wallet order over HTTP, sets its backend status to "3", and then follows it through the
 * UI: the Pickup tab, the first order's details, and the check bottom sheet. It asserts the
 * "AD"-prefixed order number on both screens, the "Ready" label and the hidden cancel button. It
 * checks that exactly the first three of four step labels use the reached colour, and that the map
 * link starts a VIEW intent carrying the destination coordinates.
 */
package com.share.antedrak;

import static org.junit.Assert.assertEquals;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.share.antedrak.Activities.PickupDetailsActivity.View.PickupDetailsActivity;
import com.share.antedrak.BottomSheets.OrderCheck.OrderCheckBSFragment;
import com.share.antedrak.Models.User;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import static org.robolectric.Shadows.shadowOf;

/**
 * Tracking an order with OrderCheckBSFragment (the result screen itself follows the wallet
 * order in CheckOutTest).
 */
public class OrderResultTest extends OrderSteps {

    /**
     * Resolves the colour resource to an ARGB int, because getCurrentTextColor returns a resolved
     * colour rather than a resource id.
     */
    static int reached(Context c) {
        return ContextCompat.getColor(c, R.color.color_step);
    }

    static int notReached(Context c) {
        return ContextCompat.getColor(c, R.color.color_not_step);
    }

    @Test
    public void readyOrderShowsThreeStepsAndTheWayThere() {
        User sara = signIn(CheckOutTest.SARA);
        // Lines use the "mealId:priceId:quantity" form; the returned id is the backend's order id,
        // which the screens show after "AD".
        int id = placeOrder(sara, 6, "601:27:1", "605:35:2");
        // Status "3" is what the details screen is expected to show as "Ready".
        server.setOrderStatus(id, "3");

        PickupDetailsActivity details = openOrder(openPickupTab(openHome()), 0);
        assertEquals("AD" + id, text(details.findViewById(R.id.tv_order_num)));
        assertEquals("Ready", text(details.findViewById(R.id.tv_status)));
        assertEquals(View.GONE, details.findViewById(R.id.btn_cancel).getVisibility());
        tap(details.findViewById(R.id.btn_check));

        View sheet = fragment(details, OrderCheckBSFragment.class).getView();
        assertEquals("AD" + id, text(sheet.findViewById(R.id.tv_order_no)));
        int[] steps = {R.id.tv_step1, R.id.tv_step2, R.id.tv_step3, R.id.tv_step4};
        // Steps 1 to 3 (i < 3) expect the reached colour and step 4 the not-reached one; the
        // message names the step if one differs.
        for (int i = 0; i < 4; i++)
            assertEquals("step " + (i + 1), i < 3 ? reached(details) : notReached(details),
                    ((TextView) sheet.findViewById(steps[i])).getCurrentTextColor());

        tap(sheet.findViewById(R.id.tv_google_track));
        // Pops the next intent started through the application's shadow; the tap on the track link
        // is expected to have queued it.
        Intent way = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, way.getAction());
        // daddr is the destination query parameter of the map URI.
        assertEquals("24.7226,46.6656", way.getData().getQueryParameter("daddr"));
    }
}
