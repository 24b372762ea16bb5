/*
 * Places a one-item order, sets its status to "4" so that it appears in the history list, and
 * opens the rating screen from that row. It then checks the validation in order: no stars gives
 * the please_rate message, and two stars without a comment set the empty_comment error and leave
 * the backend order unrated. A comment then lets the rating go through. The backend's State.Order
 * is fetched before the UI steps and read again after them, so the test expects that object's
 * rated, rate and rate_comment fields to change in place.
 */
package com.share.antedrak;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.ViewGroup;
import android.widget.EditText;

import com.share.antedrak.Activities.RatingOrderActivity.View.RatingOrderActivity;
import com.share.antedrak.Fragment.PickUpFragment.View.PickupFragment;
import com.share.antedrak.Models.User;

import backend.State;

import org.junit.Test;

/** Rate a completed order from the history list. */
public class RatingTest extends OrderSteps {

    @Test
    public void lowRatingNeedsAComment() {
        User sara = signIn(CheckOutTest.SARA);
        int id = placeOrder(sara, 6, "601:27:1");
        server.setOrderStatus(id, "4");
        // Index 0 is the backend's first order, taken here to be the one just placed.
        State.Order order = server.orders().get(0);

        PickupFragment pickup = openPickupTab(openHome());
        showHistory(pickup);
        tap(row(pickup.getView().findViewById(R.id.rv_items), 0).findViewById(R.id.btn_rate_order));
        RatingOrderActivity rating = next(RatingOrderActivity.class);
        EditText comment = rating.findViewById(R.id.edit_comment);

        tap(rating.findViewById(R.id.btn_request));
        // shows scans the whole window, so a message shown in a snack bar outside the layout still
        // counts.
        assertTrue(shows(rating, rating.getString(R.string.please_rate)));

        // Child 1 of the star bar is the second star, which gives the rating of 2 checked below.
        tap(((ViewGroup) rating.findViewById(R.id.starBar)).getChildAt(1)); // two of five
        tap(rating.findViewById(R.id.btn_request));
        assertEquals(rating.getString(R.string.empty_comment), comment.getError().toString());
        // The failed validation posts nothing, so the backend order is still unrated.
        assertFalse(order.rated);

        comment.setText("Cold pizza");
        tap(rating.findViewById(R.id.btn_request));
        // Polls until the screen closes itself, which marks the end of the submit.
        waitUntil(rating::isFinishing);
        assertTrue(order.rated);
        assertEquals(2, order.rate);
        assertEquals("Cold pizza", order.rate_comment);
        assertEquals("Thank you for your rating", lastToast());
    }
}
