/*
 * Drives the sort sheet (FilterBSFragment) from Home and from Search results. The choice lives in
 * the static SortByAdapter.sSelected, which is shared by both screens and reset before each test
 * so that it doesn't carry over. The first test picks "A to Z" on Home and checks that the list
 * reloads sorted, stays sorted for page 2 and for a category tab, and is shown as the active
 * filter. It then opens an empty search, where results come in distance order until Apply. There
 * the sheet shows the Home choice ticked, and switching to "Lowest price" orders rows by minimum
 * order. The second test checks that Apply with no choice leaves the search rows as they were.
 */
package com.share.antedrak;

import static com.share.antedrak.HomeTest.animationsOff;
import static com.share.antedrak.HomeTest.count;
import static com.share.antedrak.HomeTest.homeView;
import static com.share.antedrak.HomeTest.row;
import static com.share.antedrak.HomeTest.rows;
import static com.share.antedrak.HomeTest.settle;
import static com.share.antedrak.HomeTest.sheet;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;
import com.share.antedrak.Activities.MainActivity.View.MainActivity;
import com.share.antedrak.Activities.SearchResultActivity.View.SearchResultActivity;
import com.share.antedrak.BottomSheets.MainFilter.View.FilterBSFragment;
import com.share.antedrak.GeneralAdapter.SortByAdapter;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.junit.Before;
import org.junit.Test;

/**
 * Sort the restaurants from Home and from Search results. The sort restarts paging, holds for
 * page 2 and for a category chosen later; the sheet on Search applies the choice it shows ticked.
 */
public class SortTest extends AppTest {
    @Before
    public void start() {
        SortByAdapter.sSelected = -1; // static: a new process starts without a choice
        // Turns animations off through HomeTest's helper before any screen opens.
        animationsOff();
    }

    @Test
    public void sortFromHomeThenFromSearchResults() {
        MainActivity main = openHome();
        View home = homeView(main);
        RecyclerView rv = home.findViewById(R.id.rv_items);
        // Captured before any sort, this is the default order the search results are later
        // compared with.
        List<String> byDistance = rows(rv, R.id.tv_name);
        // settle waits for page 2 to load, so the sort below has to reset paging back to page 1.
        settle(rv); // page 2 has loaded: a sort starts again from page 1

        View sheet = openSortSheet(main, home.findViewById(R.id.img_filter));
        RecyclerView options = sheet.findViewById(R.id.rv_sort_by);
        // The options are indexed 0 to 3, so row 2 is "A to Z" and row 3 is "Lowest price".
        assertEquals(List.of("Most ordered", "Rating", "A to Z", "Lowest price"), rows(options, R.id.txt_name));
        tap(row(options, 2));
        // Tapping an option updates the sheet's own label before Apply is pressed.
        assertEquals("A to Z", text(sheet.findViewById(R.id.tv_sort_name)));
        tap(sheet.findViewById(R.id.btn_request));
        assertEquals("A to Z", text(home.findViewById(R.id.tv_filter_name)));
        // Home shows the applied sort's name in the filter strip, which becomes visible.
        assertEquals(View.VISIBLE, home.findViewById(R.id.relative_filter).getVisibility());
        waitUntil(() -> count(rv) >= 15);
        // The first page after the sort differs from the distance order.
        assertNotEquals(byDistance, rows(rv, R.id.tv_name));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(700)); // page 2 keeps the sort
        // Eighteen rows are the 15 of page 1 plus 3 from page 2.
        waitUntil(() -> count(rv) == 18);
        // The rows equal their own copy in natural String order, so all 18 are A to Z.
        assertEquals(sorted(rows(rv, R.id.tv_name)), rows(rv, R.id.tv_name));
        ((TabLayout) home.findViewById(R.id.tabs)).getTabAt(2).select(); // and so does a category
        waitUntil(() -> count(rv) == 5);
        // The category yields five rows, already in alphabetical order.
        assertEquals(List.of("Bean Bar", "Bean Bar", "Bean Bar", "Sweet Spot", "Sweet Spot"), rows(rv, R.id.tv_name));

        EditText field = home.findViewById(R.id.edit_search);
        // The field was never filled, so this searches with no text.
        field.onEditorAction(EditorInfo.IME_ACTION_SEARCH); // empty: every restaurant
        SearchResultActivity search = next(SearchResultActivity.class);
        RecyclerView found = search.findViewById(R.id.rv_items);
        waitUntil(() -> count(found) >= 15);
        // Search results come in distance order: the stored choice isn't applied until the sheet's
        // Apply.
        assertEquals(byDistance, rows(found, R.id.tv_name).subList(0, 15));
        settle(found);

        // The sheet on Search shows the choice made on Home; Apply sorts the results by it.
        sheet = openSortSheet(search, search.findViewById(R.id.img_filter));
        options = sheet.findViewById(R.id.rv_sort_by);
        // Row 2 shows the selected check drawable, so the sheet reflects the choice made on Home.
        assertEquals(R.drawable.ic_check_select, icon(row(options, 2).findViewById(R.id.img_select)));
        // Row 3 shows the unselected drawable, so only one option is ticked.
        assertEquals(R.drawable.ic_check_unselect, icon(row(options, 3).findViewById(R.id.img_select)));
        tap(sheet.findViewById(R.id.btn_request));
        waitUntil(() -> count(found) >= 15);
        // Applying the ticked "A to Z" sorts the search results by name.
        assertEquals(sorted(rows(found, R.id.tv_name)), rows(found, R.id.tv_name));

        sheet = openSortSheet(search, search.findViewById(R.id.img_filter));
        // Row 3 is "Lowest price".
        tap(row(sheet.findViewById(R.id.rv_sort_by), 3));
        tap(sheet.findViewById(R.id.btn_request));
        waitUntil(() -> count(found) >= 15);
        // Compares as doubles, so "9" sorts before "10" where string order would not.
        assertEquals(sorted(prices(found)), prices(found));
        // The sheet is no longer on screen after Apply.
        assertFalse(sheet.isShown());
    }

    /** Apply on Search with no sort ever chosen keeps the results, as on Home. */
    @Test
    public void applyWithoutAChoiceKeepsTheSearchResults() {
        MainActivity main = openHome();
        ((EditText) homeView(main).findViewById(R.id.edit_search)).onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        SearchResultActivity search = next(SearchResultActivity.class);
        RecyclerView found = search.findViewById(R.id.rv_items);
        waitUntil(() -> count(found) >= 15);
        // Snapshot of the unsorted results, to compare after an Apply with nothing chosen.
        List<String> before = rows(found, R.id.tv_name);
        View sheet = openSortSheet(search, search.findViewById(R.id.img_filter));
        tap(sheet.findViewById(R.id.btn_request));
        assertFalse(sheet.isShown());
        assertEquals(before, rows(found, R.id.tv_name));
    }

    /**
     * Taps the screen's filter icon and returns the root view of the FilterBSFragment that it
     * shows.
     */
    private static View openSortSheet(FragmentActivity activity, View filterIcon) {
        tap(filterIcon);
        return sheet(activity, FilterBSFragment.class).getView();
    }

    private static List<Double> prices(RecyclerView rv) {
        List<Double> prices = new ArrayList<>();
        // Keeps the number before the first space of each minimum-order text; Double.valueOf
        // throws if that part isn't numeric.
        for (String p : rows(rv, R.id.tv_min_order)) prices.add(Double.valueOf(p.split(" ")[0]));
        return prices;
    }

    private static int icon(ImageView image) {
        // Returns the resource id the drawable was created from, which the shadow records, so
        // icons can be compared by id.
        return shadowOf(image.getDrawable()).getCreatedFromResId();
    }

    private static <T extends Comparable<T>> List<T> sorted(List<T> list) {
        // Sorts a copy so that the caller's list, which it compares against, keeps its original
        // order.
        List<T> copy = new ArrayList<>(list);
        Collections.sort(copy);
        return copy;
    }
}
