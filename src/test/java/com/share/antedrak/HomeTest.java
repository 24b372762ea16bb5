package com.share.antedrak;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.res.ResourcesCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewpager.widget.ViewPager;

import com.androidnetworking.AndroidNetworking;
import com.google.android.material.tabs.TabLayout;
import com.share.antedrak.Activities.MainActivity.View.MainActivity;

import java.io.IOException;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Protocol;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * Browse Home: slides, the unread-notification bell, category and sub-category tabs (a category
 * opens on "All", and the first sub-category can be chosen), restaurants paged 15 at a time (page 2
 * appended, no page asked for after a shorter one), pull to refresh; a failed request ends with the
 * general error. Its no-data text is reached in
 * LocationTest, where Home reloads for an address with nothing near.
 */
public class HomeTest extends AppTest {
    static final String SARA = "+966500000001";

    @Before
    public void start() {
        animationsOff();
    }

    @Test
    public void browseHome() throws Exception {
        signIn(SARA);
        server.addWalletBalance(SARA, 50); // leaves Sara an unread notice
        MainActivity main = openHome();
        View home = homeView(main);
        RecyclerView rv = home.findViewById(R.id.rv_items);
        List<String> page1 = rows(rv, R.id.tv_name); // 18 branches lie near the address: 15 on page 1
        assertEquals(15, page1.size());

        ViewPager slides = home.findViewById(R.id.viewPager);
        assertEquals(3, slides.getAdapter().getCount());
        tap(slides.getChildAt(0));
        assertEquals(1, openedItemId());
        tap(slides.getChildAt(1));
        assertEquals(11, openedItemId());

        ImageView bell = home.findViewById(R.id.img_notification);
        waitUntil(() -> shadowOf(bell.getDrawable()).getCreatedFromResId() == R.drawable.ic_noti_unread);

        TabLayout tabs = home.findViewById(R.id.tabs), subTabs = home.findViewById(R.id.sub_tabs);
        assertEquals(List.of("All", "Restaurants", "Cafes", "Bakeries", "Juices"), tabTexts(tabs));

        // Page 2 (3 more) is added under the first 15 after 700 ms.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(700));
        waitUntil(() -> count(rv) == 18);
        assertEquals(page1, rows(rv, R.id.tv_name).subList(0, 15));

        // That page was shorter than 15, so paging is off: no further page is asked for.
        settle(rv);
        assertTrue(ShadowLog.getLogsForTag("GetBranches").stream().noneMatch(log -> log.msg.contains("&page=3")));

        tabs.getTabAt(1).select();
        assertEquals(View.VISIBLE, subTabs.getVisibility());
        assertEquals(List.of("All", "Burgers", "Pizza", "Grills"), tabTexts(subTabs));
        assertEquals(0, subTabs.getSelectedTabPosition());
        waitUntil(() -> count(rv) == 10);
        settle(rv); // nothing is asked for or added after this shorter list
        assertEquals(10, count(rv));
        assertTrue(List.of("Burgers", "Pizza", "Grills").containsAll(rows(rv, R.id.tv_sub_cat)));

        subTabs.getTabAt(2).select();
        waitUntil(() -> count(rv) == 3);
        assertEquals(List.of("Pizza", "Pizza", "Pizza"), rows(rv, R.id.tv_sub_cat));
        subTabs.getTabAt(1).select(); // the first sub-category can be chosen too
        waitUntil(() -> count(rv) == 4);
        assertEquals(List.of("Burgers", "Burgers", "Burgers", "Burgers"), rows(rv, R.id.tv_sub_cat));
        assertEquals(ResourcesCompat.getFont(main, R.font.poppins_semi_bold), tabText(subTabs, 1).getTypeface());
        assertEquals(ResourcesCompat.getFont(main, R.font.poppins_regular), tabText(subTabs, 2).getTypeface());
        subTabs.getTabAt(0).select(); // "All" lists the whole category again
        waitUntil(() -> count(rv) == 10);

        // Pull to refresh reloads Home: back to "All" and every category.
        SwipeRefreshLayout swipe = home.findViewById(R.id.swipeRefresh);
        java.lang.reflect.Field listener = SwipeRefreshLayout.class.getDeclaredField("mListener");
        listener.setAccessible(true);
        swipe.setRefreshing(true);
        ((SwipeRefreshLayout.OnRefreshListener) listener.get(swipe)).onRefresh();
        waitUntil(() -> !swipe.isRefreshing() && count(rv) >= 15);
        assertEquals(0, tabs.getSelectedTabPosition());
        assertEquals(View.GONE, subTabs.getVisibility());
        assertEquals(page1, rows(rv, R.id.tv_name).subList(0, 15));
        long asked = branchRequests();
        tabs.getTabAt(2).select(); // the reloaded tabs ask once, not once per load
        assertEquals(asked + 1, branchRequests());
    }

    /** A request that gets no reply, or an error page that is not JSON, ends with the general error. */
    @Test
    public void failedRequestsEndWithTheGeneralError() throws Exception {
        saveAddress();
        java.lang.reflect.Field client = AndroidNetworking.class.getDeclaredField("sClient");
        client.setAccessible(true);
        for (Interceptor failure : List.<Interceptor>of(chain -> {
            throw new IOException("no connection");
        }, chain -> new Response.Builder().request(chain.request()).protocol(Protocol.HTTP_1_1).code(502).message("Bad Gateway")
                .body(ResponseBody.create(MediaType.get("text/html"), "<html>Bad Gateway</html>")).build())) {
            client.set(null, new OkHttpClient.Builder().addInterceptor(failure).build());
            try {
                MainActivity main = launch(MainActivity.class);
                waitUntil(() -> OrderSteps.shows(main, main.getString(R.string.error)));
                assertEquals(View.GONE, homeView(main).findViewById(R.id.progress).getVisibility());
            } finally {
                client.set(null, null);
            }
        }
    }

    // ---- helpers shared by the tests of this package ----

    /**
     * As for UI tests on a device. Robolectric runs an animation's frames on the app's clock while
     * a test waits, which would let a 700 ms load-more fall due while the next list loads (the app
     * doesn't cancel it, and would mix the two lists).
     */
    static void animationsOff() {
        android.animation.ValueAnimator.setDurationScale(0);
    }

    static View homeView(MainActivity main) {
        return main.getSupportFragmentManager().getFragments().get(0).getView();
    }

    /** Rows in the list. Waits test this, not laid-out rows: each layout lets the app's clock run. */
    static int count(RecyclerView rv) {
        return rv.getAdapter().getItemCount();
    }

    /** The text of the given view in each item row of the list, laid out on a tall screen (loading rows skipped). */
    static List<String> rows(RecyclerView rv, int textId) {
        layOut(rv);
        List<String> texts = new ArrayList<>();
        for (int i = 0; i < rv.getAdapter().getItemCount(); i++) {
            RecyclerView.ViewHolder holder = rv.findViewHolderForAdapterPosition(i);
            TextView t = holder == null ? null : holder.itemView.findViewById(textId);
            if (t != null) texts.add(t.getText().toString());
        }
        return texts;
    }

    static View row(RecyclerView rv, int position) {
        layOut(rv);
        return rv.findViewHolderForAdapterPosition(position).itemView;
    }

    /** Lets the load-more that a laid-out list schedules (after 700 ms) run, and its reply arrive. */
    static void settle(RecyclerView rv) {
        layOut(rv);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(700));
        waitUntil(() -> count(rv) == 0 || rv.getAdapter().getItemViewType(count(rv) - 1) == 0);
    }

    private static void layOut(RecyclerView rv) {
        rv.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 1000, 20000);
    }

    private static long branchRequests() {
        return ShadowLog.getLogsForTag("GetBranches").stream().filter(log -> log.msg.startsWith("http")).count();
    }

    static List<String> tabTexts(TabLayout tabs) {
        List<String> texts = new ArrayList<>();
        for (int i = 0; i < tabs.getTabCount(); i++) texts.add(tabs.getTabAt(i).getText().toString());
        return texts;
    }

    private static TextView tabText(TabLayout tabs, int position) {
        return (TextView) ((ViewGroup) ((ViewGroup) tabs.getChildAt(0)).getChildAt(position)).getChildAt(1);
    }

    /** The bottom sheet of this type shown last. */
    static <T extends Fragment> T sheet(FragmentActivity activity, Class<T> type) {
        shadowOf(Looper.getMainLooper()).idle();
        T found = null;
        for (Fragment f : activity.getSupportFragmentManager().getFragments())
            if (type.isInstance(f)) found = type.cast(f);
        if (found == null) throw new AssertionError("no " + type.getSimpleName() + " shown");
        return found;
    }

    /** ITEM_ID of the screen the app started last (a branch's menu), without opening it. */
    static int openedItemId() {
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertNotNull(intent);
        return intent.getBundleExtra("bundle_extra").getInt("ITEM_ID");
    }
}
