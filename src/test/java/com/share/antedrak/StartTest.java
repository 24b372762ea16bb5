/*
 * Robolectric tests of the splash screen's routing. Each test launches SplashActivity, moves the
 * main looper's clock on by one second and then expects ChooseLocationActivity to start when no
 * address is saved, or MainActivity when one is.
 */
package com.share.antedrak;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.share.antedrak.Activities.ChooseLocationActivity.View.ChooseLocationActivity;
import com.share.antedrak.Activities.MainActivity.View.MainActivity;
import com.share.antedrak.Activities.SplashActivity.View.SplashActivity;

import java.time.Duration;

import org.junit.Test;

/** The splash screen routes after one second by whether an address is saved. */
public class StartTest extends AppTest {

    private void launchSplashAndWait() {
        launch(SplashActivity.class);
        // Idling the main looper for one second runs tasks posted with up to that delay; without
        // it no next screen would have started when next() checks.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    }

    @Test
    public void withoutAddressAsksForALocation() {
        launchSplashAndWait();
        next(ChooseLocationActivity.class);
    }

    @Test
    public void withSavedAddressOpensHome() {
        // The address has to be saved before launch, because the splash decides when its
        // one-second task runs.
        saveAddress();
        launchSplashAndWait();
        next(MainActivity.class);
    }
}
