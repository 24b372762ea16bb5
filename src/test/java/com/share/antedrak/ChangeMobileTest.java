/*
 * Drives the mobile-number change from the Account tab through its bottom sheet against the test
 * server. The first test enters an empty number, then a new one, waits for the verify step and
 * types the code the server last sent. It then checks that the user kept in PreferenceClass, the
 * server's users and the Account tab all move to the new number. The second test checks that a
 * taken number and a wrong code leave both the stored user and the server record as they were.
 * Both tests start with openSheet, which fills the shared fields used afterwards.
 */
package com.share.antedrak;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import com.share.antedrak.BottomSheets.UpdateMobile.View.UpdateMobileBSFragment;
import com.share.antedrak.Fragment.AccountFragment.View.AccountFragment;
import com.share.antedrak.Utilities.PreferenceClass;

import java.time.Duration;

import org.junit.Test;

/** Change the mobile through UpdateMobileBSFragment and the code sent to the new number. */
public class ChangeMobileTest extends AppTest {
    /**
     * Number of the user both tests sign in as; it must already exist on the test server, since
     * the second test reads its record back.
     */
    private static final String SARA = "+966500000001";

    private AccountFragment account;
    private View sheet;
    private Button confirm;

    /**
     * Signs in, opens Account from Home, taps the mobile row and keeps the sheet's view and its
     * button; the same btn_request sends the number first and the code later.
     */
    private void openSheet() {
        signIn(SARA);
        account = AccountTest.openAccount(openHome());
        tap(account.getView().findViewById(R.id.relative_mobile_number));
        sheet = AccountTest.shown(account.getActivity(), UpdateMobileBSFragment.class).getView();
        confirm = sheet.findViewById(R.id.btn_request);
    }

    @Test
    public void changesTheMobileAfterTheCode() {
        openSheet();
        EditText mobile = sheet.findViewById(R.id.edit_mobile);
        tap(confirm);
        assertEquals(context.getString(R.string.empty_mobile), mobile.getError().toString());
        assertTrue("the sheet stays usable after the error", confirm.isEnabled());

        // Typed without the country code; the sheet then shows +966500000077, so the app adds the
        // prefix itself.
        mobile.setText("500000077");
        tap(confirm);
        waitUntil(() -> sheet.findViewById(R.id.relative_verify).getVisibility() == View.VISIBLE);
        assertEquals("+966500000077", text(sheet.findViewById(R.id.tv_mobile)));
        // Ten seconds of main-looper time pass, and the pattern below then accepts minute 1 with
        // 10 to 29 seconds, e.g. "1 : 25 ".
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10));
        assertTrue("the countdown runs from the code's sending", text(sheet.findViewById(R.id.tv_counter)).matches("1 : [12]\\d "));

        ((EditText) sheet.findViewById(R.id.otp_view)).setText(server.lastCode("+966500000077"));
        tap(confirm);
        waitUntil(() -> "+966500000077".equals(new PreferenceClass(context).getUser().getMobile()));
        assertEquals("Sara", server.user("+966500000077").name);
        // The old number no longer has a user on the server, so the record is moved, not copied.
        assertNull(server.user(SARA));
        waitUntil(() -> text(account.getView().findViewById(R.id.tv_mobile)).equals("+966500000077"));
        // Once the change is done, the sheet is gone from the activity's fragments.
        assertTrue(account.getActivity().getSupportFragmentManager().getFragments().stream()
                .noneMatch(f -> f instanceof UpdateMobileBSFragment));
    }

    /** Refusals leave everything as it was: a number someone has, a wrong code. */
    @Test
    public void refusedNumberOrCodeChangesNothing() {
        openSheet();
        EditText mobile = sheet.findViewById(R.id.edit_mobile);
        mobile.setText("500000002");
        tap(confirm);
        // The button being enabled again marks the end of the refused request, so the toast can be
        // read.
        waitUntil(() -> confirm.isEnabled());
        assertEquals("This mobile is already registered", lastToast());
        assertEquals(View.GONE, sheet.findViewById(R.id.relative_verify).getVisibility());

        mobile.setText("500000078");
        tap(confirm);
        waitUntil(() -> sheet.findViewById(R.id.relative_verify).getVisibility() == View.VISIBLE);
        ((EditText) sheet.findViewById(R.id.otp_view)).setText("0000".equals(server.lastCode("+966500000078")) ? "1111" : "0000");
        tap(confirm);
        waitUntil(() -> confirm.isEnabled());
        assertEquals("The verification code is wrong", lastToast());
        assertEquals(SARA, new PreferenceClass(context).getUser().getMobile());
        assertEquals("Sara", server.user(SARA).name);
    }
}
