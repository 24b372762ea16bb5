/*
 * Robolectric tests of the paged wishlist, each signed in with its own phone number whose
 * favourites are set on server. openWishlist reaches the screen through the Account tab and waits
 * until two JSON replies for page 1 are logged under jsonFavorite. The tests then idle the main
 * looper to let paging run, and read row names through layout and name, which lay out the
 * RecyclerView so its view holders exist.
 */
package com.share.antedrak;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Instrumentation;
import android.os.Looper;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.test.platform.app.InstrumentationRegistry;

import com.share.antedrak.Activities.MainActivity.View.MainActivity;
import com.share.antedrak.Activities.WishlistActivity.View.WishListActivity;

import java.time.Duration;
import java.util.Collection;

import org.junit.Test;
import org.robolectric.shadows.ShadowLog;

/** The wishlist, paged; page 2 is added under page 1, and a short page is the last. */
public class WishlistTest extends AppTest {

    @Test
    public void favouritesPagedSecondPageAppended() {
        signIn("+966500000001");
        Collection<Integer> favourites = server.favourites("+966500000001");
        // The favourites are branch 18 and then branches 1 to 16, 17 in all. Page 1 shows 15 rows,
        // so page 2 has to carry the last 2, giving the 15 + 2 = 17 checked below.
        favourites.add(18);
        for (int branch = 1; branch <= 16; branch++) favourites.add(branch);
        WishListActivity wishlist = openWishlist();
        RecyclerView rv = wishlist.findViewById(R.id.rv_items);
        waitUntil(() -> rv.getAdapter().getItemCount() == 15);
        layout(rv);
        assertEquals("Daily Bread", name(rv, 0));

        // After the first layout, 700 ms of main-looper time lets the screen ask for page 2. The
        // count then grows from 15 to 17.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(700));
        waitUntil(() -> rv.getAdapter().getItemCount() == 17);
        layout(rv);
        // Row 0 is still the same after page 2 arrives, which shows page 2 is added after page 1's
        // rows and does not replace them.
        assertEquals("Daily Bread", name(rv, 0));
        assertEquals("Burger Co", name(rv, 15));
        assertEquals("Fresh Press", name(rv, 16));

        // The short page 2 is the last one: no page 3 is asked for, the rows stay without the no-data text.
        layout(rv);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(700));
        // A 2-row page is shorter than the 15-row first page, so no request ending in page=3 may
        // be logged and the count stays 17.
        assertTrue(ShadowLog.getLogsForTag("jsonFavorite").stream().noneMatch(log -> log.msg.endsWith("page=3")));
        assertEquals(17, rv.getAdapter().getItemCount());
        assertEquals(View.GONE, wishlist.findViewById(R.id.txt_no_data).getVisibility());
    }

    /** An empty wishlist shows the no-data text; coming back to the screen reloads it from page 1. */
    @Test
    public void emptyWishlistAndReloadOnReturn() {
        signIn("+966500000002");
        WishListActivity wishlist = openWishlist();
        View noData = wishlist.findViewById(R.id.txt_no_data);
        waitUntil(() -> noData.getVisibility() == View.VISIBLE);
        assertEquals(context.getString(R.string.no_thing_found), text(noData));

        server.favourites("+966500000002").add(5);
        Instrumentation instrumentation = InstrumentationRegistry.getInstrumentation();
        // Pausing and then resuming the same activity acts as coming back to the screen. The
        // resume reloads from page 1 and picks up the favourite just added for branch 5.
        instrumentation.callActivityOnPause(wishlist);
        instrumentation.callActivityOnResume(wishlist);
        RecyclerView rv = wishlist.findViewById(R.id.rv_items);
        waitUntil(() -> rv.getAdapter().getItemCount() == 1);
        layout(rv);
        assertEquals("Pizza Nest", name(rv, 0));
        assertEquals(View.GONE, noData.getVisibility());
    }

    private WishListActivity openWishlist() {
        MainActivity main = openHome();
        ((com.google.android.material.tabs.TabLayout) main.findViewById(R.id.tab_menu)).getTabAt(2).select();
        tap(main.findViewById(R.id.relative_wishlist));
        WishListActivity wishlist = next(WishListActivity.class);
        // Page 1 is asked for twice on start (create and resume): both replies are in.
        waitUntil(() -> ShadowLog.getLogsForTag("jsonFavorite").stream().filter(log -> log.msg.startsWith("{")).count() == 2);
        return wishlist;
    }

    private static void layout(RecyclerView rv) {
        // Measuring and laying out at 1000 by 5000 px binds the visible rows.
        // findViewHolderForAdapterPosition returns null for rows that have not been laid out.
        rv.measure(0, 0);
        rv.layout(0, 0, 1000, 5000);
    }

    private static String name(RecyclerView rv, int row) {
        // Reads tv_name from the row's view holder; layout(rv) has to run first, or the holder can
        // be null.
        return text(rv.findViewHolderForAdapterPosition(row).itemView.findViewById(R.id.tv_name));
    }
}
