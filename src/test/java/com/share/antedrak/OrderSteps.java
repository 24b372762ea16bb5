package com.share.antedrak;

import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.share.antedrak.Activities.CartActivity.View.CartActivity;
import com.share.antedrak.Activities.CheckOutActivity.View.CheckOutActivity;
import com.share.antedrak.Activities.MainActivity.View.MainActivity;
import com.share.antedrak.Activities.MerchantDetailsActivity.Activity.MerchantDetailsActivity;
import com.share.antedrak.Activities.PickupDetailsActivity.View.PickupDetailsActivity;
import com.share.antedrak.Fragment.PickUpFragment.View.PickupFragment;
import com.share.antedrak.Models.User;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

/** Steps shared by the order tests (checkout, tracking, orders list, order details, rating): the walk to checkout, the Pickup tab, orders placed over HTTP. */
abstract class OrderSteps extends AppTest {

    /** Home -> nearest restaurant (Pizza Nest, Al Wurud: branch 6) -> 2 x Margherita, 1 x Garlic Bread -> cart -> checkout. */
    protected CheckOutActivity walkToCheckout(String coupon, String note) {
        MainActivity main = openHome();
        tap(row(main.findViewById(R.id.rv_items), 0));
        MerchantDetailsActivity menu = next(MerchantDetailsActivity.class);
        RecyclerView meals = menu.findViewById(R.id.rv_items);
        waitUntil(() -> meals.getAdapter().getItemCount() > 6);
        tap(row(meals, 1).findViewById(R.id.img_plus));
        tap(row(meals, 1).findViewById(R.id.img_plus));
        tap(row(meals, 6).findViewById(R.id.img_plus));
        tap(menu.findViewById(R.id.tv_check_out));
        CartActivity cart = next(CartActivity.class);
        ((EditText) cart.findViewById(R.id.edit_coupon)).setText(coupon);
        ((EditText) cart.findViewById(R.id.edit_note)).setText(note);
        tap(cart.findViewById(R.id.btn_request));
        CheckOutActivity checkout = next(CheckOutActivity.class);
        waitUntil(() -> text(checkout.findViewById(R.id.tv_total)).endsWith("SAR"));
        return checkout;
    }

    /** The Pickup tab of the main screen with its first page of current orders loaded. */
    protected PickupFragment openPickupTab(MainActivity main) {
        ((TabLayout) main.findViewById(R.id.tab_menu)).getTabAt(1).select();
        PickupFragment pickup = fragment(main, PickupFragment.class);
        waitUntil(() -> text(pickup.getView().findViewById(R.id.tv_number_orders)).matches("\\d+ .*"));
        return pickup;
    }

    /** The list's second tab (history), loaded. */
    protected static void showHistory(PickupFragment pickup) {
        ((TabLayout) pickup.getView().findViewById(R.id.tabs)).getTabAt(1).select();
        String history = pickup.getString(R.string.history_orders);
        waitUntil(() -> text(pickup.getView().findViewById(R.id.tv_number_orders)).endsWith(history));
    }

    /** Taps an order of the list and returns its details screen, loaded. */
    protected PickupDetailsActivity openOrder(PickupFragment pickup, int position) {
        tap(row(pickup.getView().findViewById(R.id.rv_items), position));
        PickupDetailsActivity details = next(PickupDetailsActivity.class);
        waitUntil(() -> details.findViewById(R.id.progress).getVisibility() == View.GONE);
        return details;
    }

    /** A laid-out row of a list (the list is measured tall enough to hold its rows). */
    protected static View row(RecyclerView rv, int position) {
        rv.measure(0, 0);
        rv.layout(0, 0, 1000, 20000);
        RecyclerView.ViewHolder holder = rv.findViewHolderForAdapterPosition(position);
        assertNotNull("no row " + position, holder);
        return holder.itemView;
    }

    protected static <T extends Fragment> T fragment(FragmentActivity activity, Class<T> type) {
        for (Fragment f : activity.getSupportFragmentManager().getFragments())
            if (type.isInstance(f)) return type.cast(f);
        return null;
    }

    /** Taps the positive button of the app's custom dialog (StaticMethods.showCustomDialog) shown last. */
    protected static void confirmDialog() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertNotNull("no dialog", dialog);
        tap(dialog.findViewById(R.id.btn_positive));
    }

    /** Waits for the app's custom dialog with this text, then taps its positive button. */
    protected static void confirmDialog(String content) {
        waitUntil(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
                && contains(ShadowDialog.getLatestDialog().getWindow().getDecorView(), content));
        confirmDialog();
    }

    /** Whether a text (e.g. of the KSnack error bar) is shown anywhere on the activity's window. */
    protected static boolean shows(Activity activity, String wanted) {
        return contains(activity.getWindow().getDecorView(), wanted);
    }

    private static boolean contains(View view, String wanted) {
        if (view instanceof TextView && wanted.equals(((TextView) view).getText().toString())) return true;
        if (view instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++)
                if (contains(((ViewGroup) view).getChildAt(i), wanted)) return true;
        return false;
    }

    /** Class names of the screens started since the last call, oldest first. */
    protected static List<String> started() {
        List<String> names = new ArrayList<>();
        Intent i;
        while ((i = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null)
            names.add(0, i.getComponent().getClassName());
        return names;
    }

    /** Places a wallet order over the backend's HTTP API as the checkout posts it; lines are "mealId:priceId:quantity". */
    protected static int placeOrder(User user, int branchId, String... lines) {
        StringBuilder form = new StringBuilder("paid_type=wallet&branch_id=" + branchId);
        for (int i = 0; i < lines.length; i++) {
            String[] p = lines[i].split(":");
            form.append("&meals[").append(i).append("][id]=").append(p[0])
                    .append("&meals[").append(i).append("][price]=").append(p[1])
                    .append("&meals[").append(i).append("][quantity]=").append(p[2]);
        }
        return post(user, "user/checkout", form.toString()).getAsJsonObject("data").get("id").getAsInt();
    }

    protected static void rateOverApi(User user, int orderId, int rate) {
        post(user, "user/rate_order/" + orderId, "rate=" + rate + "&comment=Fine");
    }

    private static JsonObject post(User user, String path, String form) {
        try {
            HttpURLConnection c = (HttpURLConnection) new URL(server.baseUrl() + path).openConnection();
            c.setDoOutput(true);
            c.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
            c.setRequestProperty("Authorization", user.getAccess_token());
            c.getOutputStream().write(form.replace("[", "%5B").replace("]", "%5D").getBytes(StandardCharsets.UTF_8));
            try (InputStream in = c.getInputStream()) {
                return JsonParser.parseString(new String(in.readAllBytes(), StandardCharsets.UTF_8)).getAsJsonObject();
            }
        } catch (IOException e) {
            throw new AssertionError(e);
        }
    }
}
