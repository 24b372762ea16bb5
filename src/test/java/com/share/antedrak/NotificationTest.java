/*
 * Runs the app under Robolectric against the test server to check the notification list and push
 * handling. Each test signs in and makes server-side notices by placing orders through the
 * checkout endpoint, changing order statuses and crediting the wallet. It then opens the list from
 * the Home tab's bell, forces a layout and reads the bound rows. The push tests build the
 * messaging service directly and feed it RemoteMessages whose data map comes from data(). They
 * then send the posted notification's content intent and check which screen opens.
 */
package com.share.antedrak;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.os.Looper;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.google.firebase.messaging.RemoteMessage;
import com.share.antedrak.Activities.MainActivity.View.MainActivity;
import com.share.antedrak.Activities.NotificationActivity.View.NotificationActivity;
import com.share.antedrak.Activities.PickupDetailsActivity.View.PickupDetailsActivity;
import com.share.antedrak.Fragment.HomeFragment.View.HomeFragment;
import com.share.antedrak.Models.User;
import com.share.antedrak.Utilities.MyFirebaseMessagingService;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.time.LocalDateTime;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import backend.State;

/** Read notifications from the Home bell, and receive a push notification. */
public class NotificationTest extends AppTest {
    /**
     * One number serves both to sign in and to address wallet credits on the server.
     */
    private static final String SARA = "+966500000001";

    @Test
    public void readNotificationsPagedAndOpenAnOrderNotice() {
        User sara = signIn(SARA);
        MainActivity main = openHome();
        tap(bell(main));
        NotificationActivity none = next(NotificationActivity.class);
        View noData = none.findViewById(R.id.txt_no_data);
        // The empty-state text shows only after the list request returns, so the test waits for it
        // instead of asserting at once.
        waitUntil(() -> noData.getVisibility() == View.VISIBLE);
        assertEquals(context.getString(R.string.no_thing_found), text(noData));
        none.finish();

        // 14 wallet credits, then an order accepted and made ready: 16 notices, the newest first.
        int order = placeOrder(sara);
        // Credits of 1 to 14 SAR, so the 1 SAR credit is the oldest notice and is the one later
        // checked on page 2.
        for (int i = 1; i <= 14; i++) server.addWalletBalance(SARA, i);
        server.setOrderStatus(order, "2");
        server.setOrderStatus(order, "3");
        // Placing the order adds no notice, so this list holds 16 in creation order: index 0 is
        // the 1 SAR credit and index 15 is the ready notice.
        List<State.Notice> notices = server.notifications();
        // Backdating the oldest and newest notices gives the "2 days ago" and "3 hours ago"
        // labels, while the accepted notice at index 14 keeps "just now".
        notices.get(0).created_at = ago(LocalDateTime.now().minusDays(2));
        notices.get(15).created_at = ago(LocalDateTime.now().minusHours(3));

        tap(bell(main));
        NotificationActivity list = next(NotificationActivity.class);
        RecyclerView rv = list.findViewById(R.id.rv_items);
        // The first page holds 15 of the 16 notices, so the count stops at 15 until page 2
        // arrives.
        waitUntil(() -> rv.getAdapter().getItemCount() == 15);
        // Without a measure and layout no rows are bound, and findViewHolderForAdapterPosition
        // would return null.
        layout(rv);
        // The ready notice is still first after being backdated three hours.
        View ready = rv.findViewHolderForAdapterPosition(0).itemView;
        assertEquals("Order AD" + order, text(ready.findViewById(R.id.tv_name)));
        assertEquals("Your order AD" + order + " is ready for pick-up", text(ready.findViewById(R.id.tv_details)));
        assertEquals("Ready", text(ready.findViewById(R.id.tv_status)));
        assertEquals("3 hours ago", text(ready.findViewById(R.id.tv_date)));
        assertEquals("just now", text(rv.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.tv_date)));

        // Scrolling to the end loads page 2 under page 1 (the loading row at 15 gives way to the notice).
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(700));
        // A count of 16 alone could be 15 notices plus the loading row, so view type 0 at position
        // 15 confirms that a real notice has replaced it.
        waitUntil(() -> rv.getAdapter().getItemCount() == 16 && rv.getAdapter().getItemViewType(15) == 0);
        tap(ready); // a tap as the page comes in, before the list is laid out again, opens nothing
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
        layout(rv);
        View oldest = rv.findViewHolderForAdapterPosition(15).itemView;
        assertEquals("1.00 SAR were added to your wallet", text(oldest.findViewById(R.id.tv_details)));
        assertEquals("2 days ago", text(oldest.findViewById(R.id.tv_date)));
        assertEquals("Order AD" + order, text(rv.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.tv_name)));
        // Opening the list marked all 16 notices read on the server, including the one on page 2.
        assertTrue(notices.stream().allMatch(n -> n.read));

        // An order notice opens that order's details screen, and the ready status comes through.
        tap(rv.findViewHolderForAdapterPosition(0).itemView);
        PickupDetailsActivity details = next(PickupDetailsActivity.class);
        waitUntil(() -> text(details.findViewById(R.id.tv_order_num)).equals("AD" + order));
        assertEquals("Ready", text(details.findViewById(R.id.tv_status)));
    }

    /** Each notice type shows its own status label; wallet and user notices open nothing. */
    @Test
    public void noticeTypesLabelledAndOnlyOrderNoticesOpen() {
        User sara = signIn(SARA);
        // The three orders take statuses 2, 4 and 5 in this order, so the cancelled one gets the
        // newest order notice.
        int accepted = placeOrder(sara), done = placeOrder(sara), cancelled = placeOrder(sara);
        server.setOrderStatus(accepted, "2");
        server.setOrderStatus(done, "4");
        server.setOrderStatus(cancelled, "5");
        server.addWalletBalance(SARA, 20);
        State.Notice general = new State.Notice();
        general.user_id = sara.getId();
        general.type = "UsersNotification";
        general.key = "Weekend offers are on";
        general.created_at = State.now();
        // Appended straight to the server's list as a general notice that names no order.
        server.notifications().add(general);

        MainActivity main = openHome();
        tap(bell(main));
        NotificationActivity list = next(NotificationActivity.class);
        RecyclerView rv = list.findViewById(R.id.rv_items);
        waitUntil(() -> rv.getAdapter().getItemCount() == 5);
        layout(rv);
        // Expected labels from newest to oldest, the reverse of creation; null means the general
        // notice hides its status view.
        String[] labels = {null, "Balance added", "Canceled", "Completed", "Accepted"};
        for (int i = 0; i < 5; i++) {
            View status = rv.findViewHolderForAdapterPosition(i).itemView.findViewById(R.id.tv_status);
            assertEquals(labels[i] == null ? View.GONE : View.VISIBLE, status.getVisibility());
            if (labels[i] != null) assertEquals(labels[i], text(status));
        }
        assertEquals("Weekend offers are on", text(rv.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.tv_details)));
        tap(rv.findViewHolderForAdapterPosition(0).itemView);
        tap(rv.findViewHolderForAdapterPosition(1).itemView);
        // Neither the general notice nor the wallet notice started an activity.
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
    }

    @Test
    public void pushOpensTheOrderOrTheNotificationList() throws Exception {
        User sara = signIn(SARA);
        int earlier = placeOrder(sara), order = placeOrder(sara);
        server.setOrderStatus(order, "3");
        // Built through Robolectric so onMessageReceived runs with a created service and a real
        // context.
        MyFirebaseMessagingService service = Robolectric.buildService(MyFirebaseMessagingService.class).create().get();
        NotificationManager manager = context.getSystemService(NotificationManager.class);
        // Replaced before it is tapped by the next order's notice, which then opens its own order.
        service.onMessageReceived(new RemoteMessage(data("AcceptOrder", "" + earlier, "Order AD" + earlier), "Accepted"));

        service.onMessageReceived(new RemoteMessage(data("ReadyOrder", "" + order, "Order AD" + order),
                "Your order AD" + order + " is ready for pick-up"));
        // Both order pushes post under id 123, so only the later ready notice is left to read.
        Notification posted = shadowOf(manager).getNotification(123);
        assertEquals("Order AD" + order, posted.extras.getString(Notification.EXTRA_TITLE));
        assertEquals("Your order AD" + order + " is ready for pick-up", posted.extras.getString(Notification.EXTRA_TEXT));
        // Sending the content intent acts like tapping the notification and opens the order it
        // carries.
        posted.contentIntent.send();
        PickupDetailsActivity details = next(PickupDetailsActivity.class);
        waitUntil(() -> text(details.findViewById(R.id.tv_order_num)).equals("AD" + order));

        // The credit is made on the server first, because the pushes themselves add nothing to the
        // list that opens later.
        server.addWalletBalance(SARA, 50);
        service.onMessageReceived(new RemoteMessage(data("AddNewBalance", "", "Wallet"), "50.00 SAR were added to your wallet"));
        // The wallet push reuses id 123 and replaces the order notice instead of adding a second
        // one.
        assertEquals(1, shadowOf(manager).size());
        posted = shadowOf(manager).getNotification(123);
        assertEquals("Wallet", posted.extras.getString(Notification.EXTRA_TITLE));
        posted.contentIntent.send();
        NotificationActivity list = next(NotificationActivity.class);
        RecyclerView rv = list.findViewById(R.id.rv_items);
        // Two notices: the ready status of the second order and the 50 SAR credit.
        waitUntil(() -> rv.getAdapter().getItemCount() == 2);
        layout(rv);
        assertEquals("50.00 SAR were added to your wallet", text(rv.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.tv_details)));
    }

    /** A data-only message (no notification payload) posts nothing. */
    @Test
    public void dataOnlyPushPostsNothing() {
        MyFirebaseMessagingService service = Robolectric.buildService(MyFirebaseMessagingService.class).create().get();
        // The second argument is null, so the message has no notification part.
        service.onMessageReceived(new RemoteMessage(data("ReadyOrder", "7", "Order AD7"), null));
        assertEquals(0, shadowOf(context.getSystemService(NotificationManager.class)).size());
    }

    /**
     * Builds the push data map with keys type, id and title; the wallet push passes an empty id.
     */
    private static Map<String, String> data(String type, String id, String title) {
        Map<String, String> data = new HashMap<>();
        data.put("type", type);
        data.put("id", id);
        data.put("title", title);
        return data;
    }

    /**
     * Searches the attached fragments for the Home tab and fails the test if it is not there.
     */
    private static View bell(MainActivity main) {
        for (androidx.fragment.app.Fragment f : main.getSupportFragmentManager().getFragments())
            if (f instanceof HomeFragment) return f.getView().findViewById(R.id.img_notification);
        throw new AssertionError("no Home tab");
    }

    /**
     * Measures with zero specs, then lays the list out in a fixed 1000 by 5000 box so the checked
     * rows get view holders.
     */
    private static void layout(RecyclerView rv) {
        rv.measure(0, 0);
        rv.layout(0, 0, 1000, 5000);
    }

    /**
     * Formats with the server's own State.DATE so that the app reads a backdated time as it reads
     * server times.
     */
    private static String ago(LocalDateTime at) {
        return at.format(State.DATE);
    }

    /** Places a wallet-paid order of two Classic Burgers at branch 1 as the app's checkout does. */
    private int placeOrder(User user) {
        try {
            // Calls the checkout endpoint directly, with the user's access token as the
            // Authorization header.
            HttpURLConnection c = (HttpURLConnection) new URL(server.baseUrl() + "user/checkout").openConnection();
            c.setDoOutput(true);
            c.setRequestProperty("Authorization", user.getAccess_token());
            // Form body for two of meal 101 at price 1 from branch 1, paid from the wallet.
            c.getOutputStream().write("branch_id=1&meals[0][id]=101&meals[0][quantity]=2&meals[0][price]=1&paid_type=wallet"
                    .getBytes(StandardCharsets.UTF_8));
            // Reading the whole response completes the request; any IO failure fails the test as
            // an AssertionError.
            try (InputStream in = c.getInputStream()) {
                in.readAllBytes();
            }
        } catch (java.io.IOException e) {
            throw new AssertionError(e);
        }
        // Takes the last order on the server as the one just placed.
        return server.orders().get(server.orders().size() - 1).id;
    }
}
