/*
 * Starts a search from Home's field with the IME search action and checks that it hands the text
 * over to SearchResultActivity and clears Home's field. Further searches are typed into the result
 * screen's own field, and the list is checked by its row count and names through HomeTest's count
 * and rows helpers. The final empty search checks that paging still appends a second page after
 * the shorter lists.
 */
package com.share.antedrak;

import static com.share.antedrak.HomeTest.count;
import static com.share.antedrak.HomeTest.homeView;
import static com.share.antedrak.HomeTest.rows;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.share.antedrak.Activities.SearchResultActivity.View.SearchResultActivity;

import java.time.Duration;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.junit.Test;

/** Search restaurants from Home; an empty search lists them all, 15 a page. */
public class SearchTest extends AppTest {
    @Test
    public void searchFromHome() {
        View home = homeView(openHome());
        EditText homeField = home.findViewById(R.id.edit_search);
        homeField.setText("pizza");
        homeField.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        // Home's field is cleared once the query has moved to the result screen.
        assertEquals("", text(homeField));

        SearchResultActivity search = next(SearchResultActivity.class);
        EditText field = search.findViewById(R.id.edit_search);
        RecyclerView rv = search.findViewById(R.id.rv_items);
        assertEquals("pizza", text(field));
        // "pizza" is a tag of the Restaurants category: its 10 branches match.
        waitUntil(() -> count(rv) == 10);
        // Ten rows carry only three distinct names, so a set comparison ignores both order and
        // repeats.
        assertEquals(Set.of("Burger Co", "Pizza Nest", "Grill House"), new HashSet<>(rows(rv, R.id.tv_name)));

        field.setText("bean");
        field.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        waitUntil(() -> count(rv) == 3);
        // Only one name matches, so the list must hold it three times, once per row.
        assertEquals(List.of("Bean Bar", "Bean Bar", "Bean Bar"), rows(rv, R.id.tv_name));

        field.setText(""); // after short lists, paging still works
        field.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        waitUntil(() -> count(rv) >= 15);
        // Takes a snapshot of the first page of 15 rows, to compare after page 2 arrives.
        List<String> page1 = rows(rv, R.id.tv_name).subList(0, 15);
        // Advances the main looper's clock by 700 ms so that delayed work posted by the list runs
        // before the wait for page 2.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(700));
        // Eighteen rows means the 15 of page 1 plus 3 more.
        waitUntil(() -> count(rv) == 18); // page 2 is added under page 1
        // The first 15 rows are unchanged, so page 2 was appended rather than replacing the list.
        assertEquals(page1, rows(rv, R.id.tv_name).subList(0, 15));
        assertEquals(View.GONE, search.findViewById(R.id.txt_no_data).getVisibility());
    }
}
