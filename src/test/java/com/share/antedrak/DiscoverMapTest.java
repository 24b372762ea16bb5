/*
 * Opens the discover map from Home, waits for the markers and sorts them into the user's pin and
 * the branch markers keyed by Branch id. It checks that tapping the pin leaves the bottom sheet
 * collapsed, while tapping a branch fills and expands it. It also checks that the sheet's button
 * starts that branch's menu with the branch id as ITEM_ID.
 */
package com.share.antedrak;

import static com.share.antedrak.HomeTest.homeView;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.Marker;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.share.antedrak.Activities.DiscoverMapActivity.View.DiscoverMapActivity;
import com.share.antedrak.Activities.MerchantDetailsActivity.Activity.MerchantDetailsActivity;
import com.share.antedrak.Models.Branch;

import java.time.Duration;
import java.util.HashMap;
import java.util.Map;

import org.junit.Test;

/** Discover restaurants on the map; a marker's sheet leads to its menu. */
public class DiscoverMapTest extends AppTest {
    @Test
    public void discoverRestaurantsOnTheMap() {
        tap(homeView(openHome()).findViewById(R.id.tv_discover));
        DiscoverMapActivity discover = next(DiscoverMapActivity.class);
        GoogleMap map = ((SupportMapFragment) discover.getSupportFragmentManager().findFragmentById(R.id.map)).getMap();
        waitUntil(() -> map.getMarkers().size() == 19); // the user's pin and one marker per branch
        Map<Integer, Marker> byBranch = new HashMap<>();
        Marker pin = null;
        for (Marker m : map.getMarkers()) {
            // The pin is told apart by having no tag; every other marker carries its Branch.
            if (m.getTag() == null) pin = m;
            else byBranch.put(((Branch) m.getTag()).getId(), m);
        }
        assertEquals(18, byBranch.size());
        // Positions are compared to within 1e-9 degrees.
        assertEquals(24.7136, pin.getPosition().latitude, 1e-9);
        assertEquals(24.7226, byBranch.get(6).getPosition().latitude, 1e-9);

        View sheet = discover.findViewById(R.id.bottom_sheet_discover);
        BottomSheetBehavior<View> behavior = BottomSheetBehavior.from(sheet);
        map.clickMarker(pin); // the user's own pin has no sheet
        assertEquals(BottomSheetBehavior.STATE_COLLAPSED, behavior.getState());
        map.clickMarker(byBranch.get(6));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1)); // the sheet slides up
        assertEquals("Pizza Nest", text(sheet.findViewById(R.id.tv_name)));
        assertEquals(BottomSheetBehavior.STATE_EXPANDED, behavior.getState());
        // The sheet is already expanded, so the name changes without idling the looper.
        map.clickMarker(byBranch.get(11));
        assertEquals("Bean Bar", text(sheet.findViewById(R.id.tv_name)));

        tap(sheet.findViewById(R.id.btn_request));
        MerchantDetailsActivity menu = next(MerchantDetailsActivity.class);
        // The marker of branch 11 leads to the menu with ITEM_ID 11.
        assertEquals(11, menu.getIntent().getBundleExtra("bundle_extra").getInt("ITEM_ID"));
        waitUntil(() -> text(menu.findViewById(R.id.tv_name)).equals("Bean Bar"));
    }
}
