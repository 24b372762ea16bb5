/*
 * Follows the location choice from the first start, from Home and from Search results, for guests
 * and for a signed-in user whose saved addresses are put straight into the test server's state.
 * The map is panned by moving its camera under the fixed pin, and saved addresses are read back
 * from the app's preferences and from the server's address list. Screens opened for a result get
 * their result delivered by hand with receiveResult before the caller's reaction is checked.
 * Animations are switched off before each test.
 */
package com.share.antedrak;

import static com.share.antedrak.HomeTest.SARA;
import static com.share.antedrak.HomeTest.animationsOff;
import static com.share.antedrak.HomeTest.count;
import static com.share.antedrak.HomeTest.homeView;
import static com.share.antedrak.HomeTest.row;
import static com.share.antedrak.HomeTest.rows;
import static com.share.antedrak.HomeTest.settle;
import static com.share.antedrak.HomeTest.sheet;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.LatLng;
import com.share.antedrak.Activities.ChooseLocationActivity.View.ChooseLocationActivity;
import com.share.antedrak.Activities.LocationListActivity.View.LocationListActivity;
import com.share.antedrak.Activities.MainActivity.View.MainActivity;
import com.share.antedrak.Activities.MyLocationActivity.View.MyLocationActivity;
import com.share.antedrak.Activities.SearchResultActivity.View.SearchResultActivity;
import com.share.antedrak.Activities.SplashActivity.View.SplashActivity;
import com.share.antedrak.BottomSheets.AddNewLocation.View.AddNewLocationBSFragment;
import com.share.antedrak.BottomSheets.SigninAndRegister.View.SignInAndRegisterBSFragment;
import com.share.antedrak.Models.MyAddress;
import com.share.antedrak.Utilities.PreferenceClass;

import java.time.Duration;
import java.util.List;

import org.junit.Before;
import org.junit.Test;

import backend.State;

/**
 * Choose the first location as a guest or signed in; change it from Home. Then what they
 * rest on: a guest has no saved addresses and must sign in to add one; a new location
 * chosen from Search results reruns the search there.
 */
public class LocationTest extends AppTest {
    /**
     * Runs before every test in this class.
     */
    @Before
    public void start() {
        // Turned off so views settle without waiting on animation.
        animationsOff();
    }

    @Test
    public void guestPinsTheFirstLocationOnTheMap() {
        // A guest with no saved address is sent from the choose screen to the map picker.
        MyLocationActivity pick = next(chooseLocation(), MyLocationActivity.class);
        // Before any pan the map sits at 0,0, and the label shows lat and lng with six decimals
        // each.
        assertEquals("0.000000, 0.000000", text(pick.findViewById(R.id.tv_location_address)));
        pan(pick, 24.7136, 46.6753);
        assertEquals("24.713600, 46.675300", text(pick.findViewById(R.id.tv_location_address)));
        tap(pick.findViewById(R.id.btn_request));

        // The picked point is stored locally while no user is stored, so a guest can go on without
        // signing in.
        MyAddress saved = new PreferenceClass(context).getMyAddress();
        assertEquals(24.7136, saved.getLat(), 1e-9);
        assertEquals(46.6753, saved.getLng(), 1e-9);
        assertNull(new PreferenceClass(context).getUser());
        // The map picker opens Home and finishes itself; Home's change-location label shows the
        // picked coordinates.
        View home = homeView(next(MainActivity.class));
        assertTrue(pick.isFinishing());
        assertEquals("24.713600, 46.675300", text(home.findViewById(R.id.tv_change_location)));
        RecyclerView rv = home.findViewById(R.id.rv_items);
        // Home then loads its 15 nearest items for that point.
        waitUntil(() -> count(rv) == 15);
    }

    @Test
    public void signedInUserPicksAddsDeletesAndChangesLocation() {
        // The user signs in before the addresses are seeded, and the seeded rows take that user's
        // server id.
        signIn(SARA);
        int sara = server.user(SARA).id;
        // The last argument marks the default address: only "Home" has 1.
        savedAddress(sara, 9001, "Home", "Olaya, Riyadh", 24.7136, 46.6753, 1);
        savedAddress(sara, 9002, "Jeddah flat", "Al Hamra, Jeddah", 21.5433, 39.1728, 0);

        LocationListActivity list = next(chooseLocation(), LocationListActivity.class);
        RecyclerView rv = list.findViewById(R.id.bottom_sheet_address).findViewById(R.id.rv_items);
        // The list loads both seeded addresses in the order they were added.
        waitUntil(() -> count(rv) == 2);
        assertEquals(List.of("Home", "Jeddah flat"), rows(rv, R.id.place_name));
        assertTicks(rv, true, false); // the default address

        // Add the pinned point; a missing name is refused first.
        pan(list, 24.75, 46.65);
        // The request button opens the add sheet for the point under the pin.
        tap(list.findViewById(R.id.btn_request));
        View add = sheet(list, AddNewLocationBSFragment.class).getView();
        assertEquals("24.750000, 46.650000", text(add.findViewById(R.id.tv_address)));
        EditText name = add.findViewById(R.id.edit_location_name);
        // With the name still empty the sheet sets an error on the field, and the server's list
        // stays at the two seeded rows.
        tap(add.findViewById(R.id.btn_request));
        assertEquals(context.getString(R.string.please_add_name), name.getError().toString());
        assertEquals(2, server.addresses().size());
        name.setText("Office");
        // Picks the "work" type, which is stored as the address type below.
        tap(add.findViewById(R.id.tv_work));
        tap(add.findViewById(R.id.btn_request));
        waitUntil(list::isFinishing);
        // The new address is appended after the two seeded ones, at index 2, with the pinned
        // coordinates as its address text.
        State.Address office = server.addresses().get(2);
        assertEquals(List.of("Office", "work", "24.750000, 46.650000"), List.of(office.name, office.type, office.address));
        // The added address also becomes the stored current location.
        assertEquals(24.75, new PreferenceClass(context).getMyAddress().getLat(), 1e-9);

        // From Home: delete the office, pick Jeddah; Home reloads there and finds nothing near.
        MainActivity main = next(MainActivity.class);
        View home = homeView(main);
        waitUntil(() -> count(home.findViewById(R.id.rv_items)) > 0);
        // Home's label opens the same list screen, now with three addresses.
        tap(home.findViewById(R.id.tv_change_location));
        LocationListActivity change = next(LocationListActivity.class);
        RecyclerView rv2 = change.findViewById(R.id.bottom_sheet_address).findViewById(R.id.rv_items);
        waitUntil(() -> count(rv2) == 3);
        assertEquals(List.of("Home", "Jeddah flat", "Office"), rows(rv2, R.id.place_name));
        // The row is tapped first so its delete control is the one acted on next.
        tap(row(rv2, 2));
        // Deleting the third row removes it on the server too, leaving the two seeded rows.
        tap(row(rv2, 2).findViewById(R.id.img_del));
        waitUntil(() -> count(rv2) == 2);
        assertEquals(List.of("Home", "Jeddah flat"), rows(rv2, R.id.place_name));
        assertEquals(2, server.addresses().size());
        // Choosing the second row moves the tick to it and sets an OK result for Home.
        tap(row(rv2, 1).findViewById(R.id.img_select));
        assertTicks(rv2, false, true);
        assertEquals(Activity.RESULT_OK, shadowOf(change).getResultCode());
        assertEquals("Al Hamra, Jeddah", new PreferenceClass(context).getMyAddress().getAddress());

        settle(home.findViewById(R.id.rv_items)); // Home's own load-more has run
        // The list's OK result is delivered to Home by hand; Home then reloads for the newly
        // stored address.
        shadowOf(main).receiveResult(change.getIntent(), Activity.RESULT_OK, null);
        // Nothing lies near the new point, so Home shows its empty message and clears its list.
        waitUntil(() -> home.findViewById(R.id.tv_no_items).getVisibility() == View.VISIBLE);
        assertEquals("Al Hamra, Jeddah", text(home.findViewById(R.id.tv_change_location)));
        assertEquals(context.getString(R.string.no_thing_found), text(home.findViewById(R.id.tv_no_items)));
        assertEquals(0, ((RecyclerView) home.findViewById(R.id.rv_items)).getAdapter().getItemCount());
    }

    @Test
    public void guestHasNoSavedAddressesAndMustSignInToAddOne() {
        // A guest opens the address list from Home's change-location label.
        tap(homeView(openHome()).findViewById(R.id.tv_change_location));
        LocationListActivity list = next(LocationListActivity.class);
        View noData = list.findViewById(R.id.bottom_sheet_address).findViewById(R.id.txt_no_data);
        waitUntil(() -> noData.getVisibility() == View.VISIBLE);
        // The list shows the server's refusal text for a guest instead of rows.
        assertEquals("Unauthenticated", text(noData));
        tap(list.findViewById(R.id.btn_request));
        AddNewLocationBSFragment add = sheet(list, AddNewLocationBSFragment.class);
        ((EditText) add.getView().findViewById(R.id.edit_location_name)).setText("Office");
        tap(add.getView().findViewById(R.id.btn_request));
        // Saving as a guest opens the sign-in sheet as a child of the add sheet and sends nothing.
        assertTrue(add.getChildFragmentManager().getFragments().get(0) instanceof SignInAndRegisterBSFragment);
        assertEquals(0, server.addresses().size());
    }

    @Test
    public void changingLocationOnSearchResultsRerunsTheSearch() {
        // One saved address, the default, is seeded after signing in.
        signIn(SARA);
        savedAddress(server.user(SARA).id, 9002, "Jeddah flat", "Al Hamra, Jeddah", 21.5433, 39.1728, 1);
        EditText field = homeView(openHome()).findViewById(R.id.edit_search);
        field.setText("bean");
        // The search is started through the keyboard's search action on Home's field.
        field.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        SearchResultActivity search = next(SearchResultActivity.class);
        RecyclerView found = search.findViewById(R.id.rv_items);
        waitUntil(() -> count(found) == 3);

        tap(search.findViewById(R.id.tv_change_location));
        LocationListActivity list = next(LocationListActivity.class);
        RecyclerView rv = list.findViewById(R.id.bottom_sheet_address).findViewById(R.id.rv_items);
        waitUntil(() -> count(rv) == 1);
        assertEquals(List.of("Jeddah flat"), rows(rv, R.id.place_name));
        // Choosing the only address sets the list screen's result.
        tap(row(rv, 0).findViewById(R.id.img_select));
        // That result reaches Search results, which reruns the same key for the new point.
        shadowOf(search).receiveResult(list.getIntent(), shadowOf(list).getResultCode(), null);
        waitUntil(() -> search.findViewById(R.id.txt_no_data).getVisibility() == View.VISIBLE);
        // The rerun finds nothing near the new point, and the key stays in the field.
        assertEquals(0, found.getAdapter().getItemCount());
        assertEquals("bean", text(search.findViewById(R.id.edit_search)));
    }

    /** The app's start without an address, up to the button on ChooseLocation. */
    private ChooseLocationActivity chooseLocation() {
        // The splash is launched and the main looper's clock moved on by one second, so what the
        // splash posts within that second runs.
        launch(SplashActivity.class);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        return next(ChooseLocationActivity.class);
    }

    /**
     * Taps the choose screen's button and returns the screen expected to open next.
     */
    private <T extends Activity> T next(ChooseLocationActivity choose, Class<T> type) {
        tap(choose.findViewById(R.id.btn_request));
        return next(type);
    }

    /** Moves the map under the fixed pin. */
    private static void pan(FragmentActivity activity, double lat, double lng) {
        ((SupportMapFragment) activity.getSupportFragmentManager().findFragmentById(R.id.map)).getMap()
                .moveCamera(CameraUpdateFactory.newLatLngZoom(new LatLng(lat, lng), 17));
        // Idling lets the camera-move callbacks update the pin's address label.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Writes an address row straight into the test server's state; the type is always "home".
     */
    private static void savedAddress(int user, int id, String name, String address, double lat, double lng, int isDefault) {
        State.Address a = new State.Address();
        a.id = id;
        a.user_id = user;
        a.name = name;
        a.address = address;
        a.type = "home";
        a.lat = lat;
        a.lng = lng;
        // 1 marks the default address, 0 any other.
        a.is_default = isDefault;
        server.addresses().add(a);
    }

    /**
     * Each flag says whether the row at that position must show the ticked icon; rows past the
     * given flags are not checked.
     */
    private static void assertTicks(RecyclerView rv, Boolean... ticked) {
        for (int i = 0; i < ticked.length; i++) {
            ImageView tick = row(rv, i).findViewById(R.id.img_select);
            // Compares the resource the tick's drawable was created from, with the row index as
            // the failure message.
            assertEquals("row " + i, ticked[i] ? R.drawable.ic_check_select : R.drawable.ic_check_unselect,
                    shadowOf(tick.getDrawable()).getCreatedFromResId());
        }
    }
}
