/*
 * Drives the merchant sign-up screen the way a user would: it fills the first step, pins a point
 * on the map, moves to the second step, attaches two images and submits, then reads the request
 * the test server received. openJoinUs reaches the screen through Home's third tab and waits until
 * all three dropdowns are filled. The other helpers set field text, hand back a picked image, find
 * the toolbar's back button and search the content for a message. Results from the map and the
 * image picker are delivered to the form by hand with receiveResult before its state is checked.
 */
package com.share.antedrak;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.LatLng;
import com.nguyenhoanglam.imagepicker.model.Image;
import com.nguyenhoanglam.imagepicker.ui.imagepicker.ImagePickerActivity;
import com.share.antedrak.Activities.JoinUsActivity.View.JoinUsActivity;
import com.share.antedrak.Activities.MainActivity.View.MainActivity;
import com.share.antedrak.Activities.MyLocationActivity.View.MyLocationActivity;
import com.skydoves.powerspinner.PowerSpinnerView;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.Map;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

/** Apply as a merchant through the two-step JoinUs form. */
public class JoinUsTest extends AppTest {

    @Test
    public void applyAsMerchant() throws Exception {
        JoinUsActivity join = openJoinUs();
        // All three dropdowns are looked up now; the bank one is only used on step two.
        PowerSpinnerView types = join.findViewById(R.id.spinner_merchant_type), cities = join.findViewById(R.id.spinner_city),
                banks = join.findViewById(R.id.spinner_bank_account);
        // Index 1 in these lists reaches the server as id "2", as the asserts below show, so sent
        // ids run one above the chosen index.
        types.selectItemByIndex(1);
        cities.selectItemByIndex(1);
        assertEquals("Cafe", text(types));
        assertEquals("Jeddah", text(cities));
        tap(join.findViewById(R.id.item_female));
        type(join, R.id.edit_email, "nora@example.com");
        type(join, R.id.edit_mobile_register, "+966500000077");
        type(join, R.id.edit_merchant_name, "Nora Cafe");

        // Tapping the pin label opens the map screen, whose chosen point comes back as this
        // label's text.
        tap(join.findViewById(R.id.tv_pin_map));
        MyLocationActivity location = next(MyLocationActivity.class);
        GoogleMap map = ((SupportMapFragment) location.getSupportFragmentManager().findFragmentById(R.id.map)).getMap();
        // The map is moved under its fixed pin at zoom 17; idling the main looper lets the camera
        // callbacks update the shown address before the button is tapped.
        map.moveCamera(CameraUpdateFactory.newLatLngZoom(new LatLng(21.5433, 39.1728), 17));
        shadowOf(android.os.Looper.getMainLooper()).idle();
        tap(location.findViewById(R.id.btn_request));
        // The map screen's result and its extras are handed to the form by hand, since the test
        // does not route activity results between screens on its own.
        shadowOf(join).receiveResult(new Intent(join, MyLocationActivity.class), shadowOf(location).getResultCode(),
                shadowOf(location).getResultIntent());
        // The pin label now shows the same address text the map screen displayed.
        assertEquals(text(location.findViewById(R.id.tv_location_address)), text(join.findViewById(R.id.tv_pin_map)));

        tap(join.findViewById(R.id.btn_next));
        // A full progress bar marks the second step as the one shown.
        assertEquals(100, ((ProgressBar) join.findViewById(R.id.progress)).getProgress());
        banks.selectItemByIndex(2);
        type(join, R.id.edit_id_number, "1098765432");
        type(join, R.id.edit_comm_register_no, "4030123456");
        type(join, R.id.edit_iban, "SA0380000000608010167519");
        type(join, R.id.edit_swift_code, "RIBLSARI");
        // Each upload row gets one picked image, so two files travel with the request.
        pickImage(join, R.id.tv_id_licence, "id");
        pickImage(join, R.id.tv_upload_comm_register, "register");

        // The name was left empty: the form stays, the name field tells why, nothing is sent.
        tap(join.findViewById(R.id.btn_request));
        // The name field sits on step one, yet its error is raised from the step-two submit.
        assertEquals(context.getString(R.string.empty_name), ((EditText) join.findViewById(R.id.edit_name)).getError().toString());
        assertTrue(snackShows(join, context.getString(R.string.empty_name)));
        // Nothing was sent because the check failed before any request.
        assertTrue(server.joinRequests().isEmpty());

        // The toolbar's back arrow returns to step one rather than closing the screen.
        tap(toolbarBack(join));
        assertEquals(View.VISIBLE, join.findViewById(R.id.scrollView_step1).getVisibility());
        type(join, R.id.edit_name, "Nora Saleh");
        tap(join.findViewById(R.id.btn_next));
        tap(join.findViewById(R.id.btn_request));
        // The upload runs off the main thread, so the test waits for the server to record it and
        // then for the screen to finish.
        waitUntil(() -> server.joinRequests().size() == 1);
        waitUntil(join::isFinishing);
        assertEquals("Your request has been sent", lastToast());
        Map<String, String> sent = server.joinRequests().get(0).fields;
        assertEquals("Nora Saleh", sent.get("name"));
        assertEquals("female", sent.get("gender"));
        assertEquals("Nora Cafe", sent.get("merchant_name"));
        // Type index 1 went out as "2", city index 1 as "2" and bank index 2 as "3".
        assertEquals("2", sent.get("merchant_type_id"));
        assertEquals("2", sent.get("city_id"));
        assertEquals("3", sent.get("bank_id"));
        assertEquals("21.5433", sent.get("lat"));
        assertEquals("SA0380000000608010167519", sent.get("i_ban"));
        // Both picked images arrive as files, one from each upload row.
        assertEquals(2, server.joinRequests().get(0).files.size());
    }

    /** The form is checked field by field before sending, the map pin, type and city too; a bank left out is refused by the server. */
    @Test
    public void missingFieldsStopTheRequest() {
        // Only the name is typed, so each later submit stops at the next check in order: email,
        // map pin, merchant name, type, city, mobile.
        JoinUsActivity join = openJoinUs();
        type(join, R.id.edit_name, "Nora Saleh");
        tap(join.findViewById(R.id.btn_next));
        tap(join.findViewById(R.id.btn_request));
        // The email check runs before any of the step-one dropdowns or the pin.
        assertEquals(context.getString(R.string.empty_email), ((EditText) join.findViewById(R.id.edit_email)).getError().toString());

        type(join, R.id.edit_email, "nora@example.com");
        tap(join.findViewById(R.id.btn_request));
        assertTrue(snackShows(join, context.getString(R.string.please_choose_location)));

        tap(join.findViewById(R.id.tv_pin_map));
        // Stands in for the map screen with an OK result whose "item_object" extra holds a JSON
        // point with lat, lng and address.
        shadowOf(join).receiveResult(new Intent(join, MyLocationActivity.class), Activity.RESULT_OK,
                new Intent().putExtra("item_object", "{\"lat\":21.5433,\"lng\":39.1728,\"address\":\"Jeddah\"}"));
        tap(join.findViewById(R.id.btn_request));
        // The merchant name field reuses the empty-name message as its error.
        assertEquals(context.getString(R.string.empty_name), ((EditText) join.findViewById(R.id.edit_merchant_name)).getError().toString());

        type(join, R.id.edit_merchant_name, "Nora Cafe");
        tap(join.findViewById(R.id.btn_request));
        assertTrue(snackShows(join, context.getString(R.string.please_choose_merchant_type)));
        ((PowerSpinnerView) join.findViewById(R.id.spinner_merchant_type)).selectItemByIndex(1);
        tap(join.findViewById(R.id.btn_request));
        assertTrue(snackShows(join, context.getString(R.string.please_choose_city)));
        ((PowerSpinnerView) join.findViewById(R.id.spinner_city)).selectItemByIndex(1);
        tap(join.findViewById(R.id.btn_request));
        // Mobile is checked last on the client side; until here no request was sent.
        assertEquals(context.getString(R.string.empty_mobile), ((EditText) join.findViewById(R.id.edit_mobile_register)).getError().toString());
        assertTrue(server.joinRequests().isEmpty());

        // No bank picked: the app sends "0", the server answers with its reason.
        type(join, R.id.edit_mobile_register, "+966500000077");
        // "123" is enough for the four remaining text fields; none of them is checked for format
        // before sending.
        for (int id : new int[]{R.id.edit_id_number, R.id.edit_comm_register_no, R.id.edit_iban, R.id.edit_swift_code})
            type(join, id, "123");
        tap(join.findViewById(R.id.btn_request));
        // The server's refusal comes back asynchronously and is shown in the message bar.
        waitUntil(() -> snackShows(join, "The bank_id field is required"));
        assertTrue(server.joinRequests().isEmpty());
    }

    /**
     * Reaches the form from Home's third tab and waits for every dropdown to fill.
     */
    private JoinUsActivity openJoinUs() {
        MainActivity main = openHome();
        ((com.google.android.material.tabs.TabLayout) main.findViewById(R.id.tab_menu)).getTabAt(2).select();
        tap(main.findViewById(R.id.relative_join_us));
        JoinUsActivity join = next(JoinUsActivity.class);
        // The lists load from the server; their expected sizes are 4 types, 5 cities and 4 banks,
        // and selecting by index before this would find empty lists.
        waitUntil(() -> count(join, R.id.spinner_merchant_type) == 4 && count(join, R.id.spinner_city) == 5
                && count(join, R.id.spinner_bank_account) == 4);
        return join;
    }

    private static int count(Activity a, int spinner) {
        // The spinner adapter is a RecyclerView adapter, so its item count gives the number of
        // loaded choices.
        return ((RecyclerView.Adapter<?>) ((PowerSpinnerView) a.findViewById(spinner)).getSpinnerAdapter()).getItemCount();
    }

    /**
     * Sets text directly, without key events.
     */
    private static void type(Activity a, int id, String value) {
        ((EditText) a.findViewById(id)).setText(value);
    }

    /** Taps the upload row, sees the picker open, and hands back one picked image as the picker does. */
    private void pickImage(JoinUsActivity join, int row, String name) throws Exception {
        // Camera and storage permissions are granted before the tap that is expected to open the
        // picker.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        tap(join.findViewById(row));
        // The picker must be the very next activity started after the tap.
        Intent picker = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(ImagePickerActivity.class.getName(), picker.getComponent().getClassName());
        // A real 40 by 40 PNG is written to the cache, so the path handed back points at an
        // existing file.
        File file = new File(context.getCacheDir(), name + ".png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            Bitmap.createBitmap(40, 40, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        ArrayList<Image> images = new ArrayList<>();
        images.add(new Image(file.getAbsolutePath()));
        // The images go back under the "ImagePickerImages" extra as a parcelable list, the same
        // shape the picker's own result takes.
        shadowOf(join).receiveResult(picker, Activity.RESULT_OK, new Intent().putParcelableArrayListExtra("ImagePickerImages", images));
        // A handled pick changes the row's label to end with the chosen-file text.
        assertTrue(text(join.findViewById(row)).endsWith(context.getString(R.string.choosed)));
    }

    private static View toolbarBack(Activity a) {
        // The toolbar is taken as the first child of the first child of the content view; a layout
        // change there breaks this lookup.
        ViewGroup toolbar = (ViewGroup) ((ViewGroup) ((ViewGroup) a.findViewById(android.R.id.content)).getChildAt(0)).getChildAt(0);
        for (int i = 0; i < toolbar.getChildCount(); i++)
            if (toolbar.getChildAt(i) instanceof ImageButton) return toolbar.getChildAt(i);
        // Fails the test when the toolbar holds no ImageButton to act as back.
        throw new AssertionError("no back button");
    }

    /** The KSnack error bar: a view added to the content holding the message. */
    private static boolean snackShows(Activity a, String message) {
        // Searches the whole content tree, so any TextView with exactly this text counts, not only
        // the bar's.
        return holds(a.findViewById(android.R.id.content), message);
    }

    /**
     * Depth-first search for a TextView whose text equals the message exactly; it stops at the
     * first match.
     */
    private static boolean holds(View v, String message) {
        if (v instanceof TextView && text(v).equals(message)) return true;
        if (v instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++)
                if (holds(((ViewGroup) v).getChildAt(i), message)) return true;
        // Reached for leaf views that are neither a matching TextView nor a group.
        return false;
    }
}
