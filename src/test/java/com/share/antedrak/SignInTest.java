/*
 * Drives the sign-in and register bottom sheet, opened from a guest's Account tab, against the
 * backend replacement, which hands out the sent codes through server.lastCode. The fields sheet
 * and request are filled by openSheet and then used by askCode and the tests, so each test calls
 * openSheet first. A known number covers the empty-mobile error, the code panel and its countdown,
 * and sign-in with the right code. It also checks the stored user, the Firebase topic
 * subscriptions, the Account tab switching to its signed-in section and the sheet going away. A
 * new number covers a wrong code, then the register form with its required name, and ends with a
 * user created on the backend.
 */
package com.share.antedrak;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import com.google.firebase.messaging.FirebaseMessaging;
import com.share.antedrak.BottomSheets.SigninAndRegister.View.SignInAndRegisterBSFragment;
import com.share.antedrak.Fragment.AccountFragment.View.AccountFragment;
import com.share.antedrak.Models.User;
import com.share.antedrak.Utilities.PreferenceClass;

import java.time.Duration;
import java.util.Arrays;

import org.junit.Test;

import backend.State;

/** Sign in or register by a code sent to the mobile, from the Account tab. */
public class SignInTest extends AppTest {

    /**
     * Set by openSheet and read by askCode and the tests; they stay null until openSheet runs.
     */
    private View sheet;
    private Button request;

    /** Opens the sign-in sheet from the guest's Account tab and returns that tab. */
    private AccountFragment openSheet() {
        // Opens the Account tab while no user is signed in, so it shows the guest's sign-in entry.
        AccountFragment account = AccountTest.openAccount(openHome());
        tap(account.getView().findViewById(R.id.tv_sign_in));
        // Looks up the displayed SignInAndRegisterBSFragment on the hosting activity and keeps its
        // root view.
        sheet = AccountTest.shown(account.getActivity(), SignInAndRegisterBSFragment.class).getView();
        request = sheet.findViewById(R.id.btn_request);
        return account;
    }

    /** Types the local number, asks for the code and waits for the code panel. */
    private void askCode(String local) {
        ((EditText) sheet.findViewById(R.id.edit_mobile)).setText(local);
        tap(request);
        // The code panel becomes visible only after the code request succeeds, so this wait covers
        // the network round trip.
        waitUntil(() -> sheet.findViewById(R.id.relative_verify).getVisibility() == View.VISIBLE);
    }

    @Test
    public void knownUserSignsInWithTheCode() {
        AccountFragment account = openSheet();
        View screen = account.getView();
        // The Account tab of a guest: only the sign-in section shows, and it opened this sheet.
        assertEquals(View.VISIBLE, screen.findViewById(R.id.relative_user_skip).getVisibility());
        assertEquals(View.GONE, screen.findViewById(R.id.relative_with_login).getVisibility());

        tap(request);
        // An empty number sets an error on the mobile field, and the button stays enabled for
        // another try.
        assertEquals(context.getString(R.string.empty_mobile), ((EditText) sheet.findViewById(R.id.edit_mobile)).getError().toString());
        assertTrue("the sheet stays usable after the error", request.isEnabled());

        askCode("500000001");
        // The local number is shown with the +966 prefix, which is the full number the backend
        // files the code under.
        assertEquals("+966500000001", text(sheet.findViewById(R.id.tv_mobile)));
        // Advances the main looper's clock by 10 seconds so that the countdown has ticked.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10));
        // The pattern accepts "1 : " followed by 10 to 29 seconds and a space, so the countdown
        // must have started when the code was sent.
        assertTrue("the countdown runs from the code's sending", text(sheet.findViewById(R.id.tv_counter)).matches("1 : [12]\\d "));

        ((EditText) sheet.findViewById(R.id.otp_view)).setText(server.lastCode("+966500000001"));
        tap(request);
        // Sign-in counts as complete once PreferenceClass holds a user.
        waitUntil(() -> new PreferenceClass(context).getUser() != null);
        User user = new PreferenceClass(context).getUser();
        assertEquals("Sara", user.getName());
        assertEquals(1, user.getId());
        // After sign-in the device is subscribed to both the user's own topic "user_" + id and the
        // shared "users" topic.
        assertTrue(FirebaseMessaging.getInstance().getSubscribedTopics().containsAll(Arrays.asList("user_1", "users")));
        assertEquals("Sara", text(screen.findViewById(R.id.tv_user_name)));
        assertEquals(View.VISIBLE, screen.findViewById(R.id.relative_with_login).getVisibility());
        // No SignInAndRegisterBSFragment is left in the fragment manager, so the sheet was
        // dismissed.
        assertTrue(account.getActivity().getSupportFragmentManager().getFragments().stream()
                .noneMatch(f -> f instanceof SignInAndRegisterBSFragment));
    }

    /** An unknown number: a wrong code keeps the code panel; the right one opens the register form. */
    @Test
    public void newNumberRegistersThroughTheForm() {
        String mobile = "+966555000111";
        openSheet();
        askCode("555000111");
        ((EditText) sheet.findViewById(R.id.otp_view)).setText("0000".equals(server.lastCode(mobile)) ? "1111" : "0000");
        tap(request);
        // The button is enabled again once the failed check has returned.
        waitUntil(() -> request.isEnabled());
        assertEquals("The verification code is wrong", lastToast());
        assertEquals(View.VISIBLE, sheet.findViewById(R.id.relative_verify).getVisibility());
        // A wrong code stores no user.
        assertNull(new PreferenceClass(context).getUser());

        ((EditText) sheet.findViewById(R.id.otp_view)).setText(server.lastCode(mobile));
        tap(request);
        waitUntil(() -> sheet.findViewById(R.id.linear_register).getVisibility() == View.VISIBLE);
        EditText registerMobile = sheet.findViewById(R.id.edit_mobile_register);
        // The register form is prefilled with the local number and disabled, so the number that
        // was verified can't be changed.
        assertEquals("555000111", text(registerMobile));
        assertFalse(registerMobile.isEnabled());

        tap(request);
        // Submitting without a name sets the empty_name error and sends nothing.
        assertEquals(context.getString(R.string.empty_name), ((EditText) sheet.findViewById(R.id.edit_name)).getError().toString());
        assertTrue(request.isEnabled());

        ((EditText) sheet.findViewById(R.id.edit_name)).setText("Lina");
        tap(sheet.findViewById(R.id.item_female));
        tap(request);
        waitUntil(() -> new PreferenceClass(context).getUser() != null);
        // Reads the backend's record for the full number to check what the form posted.
        State.User created = server.user(mobile);
        assertEquals("Lina", created.name);
        assertEquals("female", created.gender);
        // The id stored locally is the one the backend assigned.
        assertEquals(created.id, new PreferenceClass(context).getUser().getId());
        assertTrue(FirebaseMessaging.getInstance().getSubscribedTopics().contains("user_" + created.id));
    }
}
