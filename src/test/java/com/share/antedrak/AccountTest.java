/*
 * Drives the Account tab of the main screen against the backend replacement: each test signs a
 * seeded user in through AppTest, opens the home screen, selects the tab, then acts on its views
 * and checks both the screen and the server's record of the user. Language and sign-out both
 * restart the app through the splash screen, so those tests take each started screen with next()
 * in order; the language test also changes the JVM default locale, which it restores.
 */
package com.share.antedrak;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.google.android.material.tabs.TabLayout;
import com.google.firebase.messaging.FirebaseMessaging;
import com.share.antedrak.Activities.EditProfileActivity.View.EditProfileActivity;
import com.share.antedrak.Activities.JoinUsActivity.View.JoinUsActivity;
import com.share.antedrak.Activities.MainActivity.View.MainActivity;
import com.share.antedrak.Activities.SplashActivity.View.SplashActivity;
import com.share.antedrak.Activities.SupportActivity.View.SupportActivity;
import com.share.antedrak.Activities.TermsConditionActivity.View.TermsConditionActivity;
import com.share.antedrak.Activities.WishlistActivity.View.WishListActivity;
import com.share.antedrak.CartDB.CartDB;
import com.share.antedrak.Fragment.AccountFragment.View.AccountFragment;
import com.share.antedrak.Models.Meals;
import com.share.antedrak.Models.User;
import com.share.antedrak.Utilities.PreferenceClass;

import java.net.HttpURLConnection;
import java.net.URL;
import java.time.Duration;
import java.util.Locale;
import java.util.Set;

import org.junit.Test;
import com.suke.widget.SwitchButton;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/** The Account tab of a signed-in user (the guest case is in SignInTest). */
public class AccountTest extends AppTest {
    /**
     * Mobile of a seeded backend user; sign-in and server.user() both look the user up by it.
     */
    private static final String SARA = "+966500000001";

    /** Selects the Account tab of the main screen and returns its fragment. */
    static AccountFragment openAccount(MainActivity main) {
        ((TabLayout) main.findViewById(R.id.tab_menu)).getTabAt(2).select();
        // Selecting the tab only queues the fragment change; idling the main looper commits it
        // before the search.
        shadowOf(Looper.getMainLooper()).idle();
        return shown(main, AccountFragment.class);
    }

    /** The fragment (tab or bottom sheet) of this type that the screen shows. */
    static <T extends Fragment> T shown(FragmentActivity activity, Class<T> type) {
        shadowOf(Looper.getMainLooper()).idle();
        // Returns the first match in the manager's list, so when two fragments of one type are
        // shown the earlier one wins.
        for (Fragment f : activity.getSupportFragmentManager().getFragments())
            if (type.isInstance(f)) return type.cast(f);
        throw new AssertionError("no " + type.getSimpleName() + " shown");
    }

    private View openAccountSignedIn() {
        // Signing in first stores the user, so the main screen opened next shows the signed-in
        // state.
        signIn(SARA);
        return openAccount(openHome()).getView();
    }

    @Test
    public void showsProfileWalletAndLinks() {
        View screen = openAccountSignedIn();
        assertEquals("Sara", text(screen.findViewById(R.id.tv_user_name)));
        assertEquals(View.GONE, screen.findViewById(R.id.relative_user_skip).getVisibility());
        // The balance comes from a later backend reply, so the test waits; startsWith leaves the
        // text after the amount unchecked.
        waitUntil(() -> text(screen.findViewById(R.id.tv_wallet_balance)).startsWith("500"));
        assertEquals(SARA, text(screen.findViewById(R.id.tv_mobile)));

        int[] links = {R.id.relative_terms, R.id.relative_wishlist, R.id.relative_edit_account, R.id.relative_contact_us, R.id.relative_join_us};
        Class<?>[] screens = {TermsConditionActivity.class, WishListActivity.class, EditProfileActivity.class, SupportActivity.class, JoinUsActivity.class};
        // links and screens pair by index, so a new link needs its screen at the same place.
        for (int i = 0; i < links.length; i++) {
            tap(screen.findViewById(links[i]));
            // getNextStartedActivity takes the intent off the queue, so each tap's start is
            // checked on its own.
            Intent started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            assertEquals(screens[i].getName(), started.getComponent().getClassName());
        }
    }

    @Test
    public void switchingLanguageRestartsTheAppInArabicAndBack() {
        View screen = openAccountSignedIn();
        assertEquals(context.getString(R.string.change_to_arabic), text(screen.findViewById(R.id.tv_change_language)));
        // The switch changes the JVM default locale; the finally block puts it back so later tests
        // keep their language.
        Locale before = Locale.getDefault();
        try {
            tap(screen.findViewById(R.id.relative_language));
            assertEquals("ar", new PreferenceClass(context).getLang());
            // The choice reaches the server in a separate request, so its record is polled.
            waitUntil(() -> "ar".equals(server.user(SARA).language));
            SplashActivity splash = next(SplashActivity.class);
            assertEquals("ar", splash.getResources().getConfiguration().getLocales().get(0).getLanguage());
            // Runs the splash screen's timed step, as openHome does, so it starts the main screen.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
            View again = openAccount(next(MainActivity.class)).getView();
            assertEquals("التبديل إلى الإنجليزية", text(again.findViewById(R.id.tv_change_language)));
            assertEquals("المحفظة", text(again.findViewById(R.id.tv_wallet)));   // a text of the layout
            assertEquals(View.LAYOUT_DIRECTION_RTL, again.getLayoutDirection());

            tap(again.findViewById(R.id.relative_language));
            waitUntil(() -> "en".equals(server.user(SARA).language));
            next(SplashActivity.class);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
            View back = openAccount(next(MainActivity.class)).getView();
            assertEquals("Change to Arabic", text(back.findViewById(R.id.tv_change_language)));
            assertEquals("Wallet", text(back.findViewById(R.id.tv_wallet)));
        } finally {
            Locale.setDefault(before);
        }
    }

    @Test
    public void notificationSwitchSendsTheChoiceAndFollowsTopics() {
        SwitchButton onOff = openAccountSignedIn().findViewById(R.id.switch_notification);
        assertTrue(onOff.isChecked());   // on, as sign-in subscribes

        // touch, unlike tap, sends a real down and up pair to the switch.
        touch(onOff);
        waitUntil(() -> server.user(SARA).notification == 0);
        Set<String> topics = FirebaseMessaging.getInstance().getSubscribedTopics();
        // Turning notifications off leaves the app subscribed to neither of the two topics.
        assertFalse(topics.contains("user_1") || topics.contains("users"));

        touch(onOff);
        waitUntil(() -> server.user(SARA).notification == 1);
        topics = FirebaseMessaging.getInstance().getSubscribedTopics();
        assertTrue(topics.contains("user_1") && topics.contains("users"));

        // The choice is kept: the screen shows it when opened again.
        touch(onOff);
        waitUntil(() -> server.user(SARA).notification == 0);
        // A new main screen reads the choice back, so the off state must persist.
        SwitchButton shown = openAccount(openHome()).getView().findViewById(R.id.switch_notification);
        assertFalse(shown.isChecked());
    }

    /** A short press, as a finger gives it. */
    private static void touch(View view) {
        long now = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 10, 10, 0));
        // Up comes 50 ms after down at the same point, short enough to count as a press rather
        // than a long press.
        view.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, 10, 10, 0));
        // A second of idle time lets delayed work on the main looper run before the next check.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    }

    @Test
    public void logOutClearsTheUserAndTheCartButKeepsTheLanguage() throws Exception {
        User user = signIn(SARA);
        // Subscribed by hand so the test can see sign-out remove the topic.
        FirebaseMessaging.getInstance().subscribeToTopic("user_1");
        Meals meal = new Meals();
        meal.setId(101);
        // One cart row, id 101, so an empty cart afterwards shows that sign-out cleared it.
        CartDB.getDatabaseInstance(context).mealsDao().insertProduct(meal);
        View screen = openAccount(openHome()).getView();
        PreferenceClass prefs = new PreferenceClass(context);
        String lang = prefs.getLang();
        // A non-empty language makes the check after sign-out meaningful.
        assertFalse(lang.isEmpty());

        tap(screen.findViewById(R.id.tv_sign_out));
        // The negative button cancels: the stored user must remain.
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.btn_negative));
        assertNotNull(prefs.getUser());
        tap(screen.findViewById(R.id.tv_sign_out));
        Dialog confirm = ShadowDialog.getLatestDialog();
        tap(confirm.findViewById(R.id.btn_positive));
        // Sign-out completes on a later looper turn, so the cleared user is awaited.
        waitUntil(() -> prefs.getUser() == null);

        assertEquals(lang, prefs.getLang());
        assertTrue(CartDB.getDatabaseInstance(context).mealsDao().getAll().isEmpty());
        assertFalse(FirebaseMessaging.getInstance().getSubscribedTopics().contains("user_1"));
        HttpURLConnection profile = (HttpURLConnection) new URL(server.baseUrl() + "user/profile").openConnection();
        profile.setRequestProperty("Authorization", user.getAccess_token());
        // A direct request with the old token shows the server revoked it, not only that the app
        // forgot it.
        assertEquals("the token is revoked", 401, profile.getResponseCode());
        // Takes the restart, so the next part starts with an empty queue of started screens.
        next(SplashActivity.class);

        // A token ended elsewhere (signed out on another device) signs the app out at its next start.
        User again = signIn(SARA);
        // Logs the fresh token out straight on the server, without the app knowing.
        HttpURLConnection logout = (HttpURLConnection) new URL(server.baseUrl() + "user/logout").openConnection();
        logout.setRequestMethod("POST");
        logout.setRequestProperty("Authorization", again.getAccess_token());
        assertEquals(200, logout.getResponseCode());
        // Starting the app again meets the ended token; the app then drops the user and shows a
        // toast.
        openHome();
        waitUntil(() -> prefs.getUser() == null);
        assertEquals(context.getString(R.string.session_ended), lastToast());
        next(SplashActivity.class);
    }
}
