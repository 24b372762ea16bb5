package com.share.antedrak;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import org.robolectric.RuntimeEnvironment;

import backend.BackendServer;

import androidx.recyclerview.widget.RecyclerView;

import com.share.antedrak.Activities.MainActivity.View.MainActivity;
import com.share.antedrak.Activities.SplashActivity.View.SplashActivity;
import com.share.antedrak.CartDB.CartDB;
import com.share.antedrak.Models.MyAddress;
import com.share.antedrak.Models.User;
import com.share.antedrak.Utilities.PreferenceClass;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.squareup.picasso.PicassoProvider;

import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.function.BooleanSupplier;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/**
 * Shared setup of the app's tests: one backend replacement per JVM on a free port, the app's base-URL
 * setting pointed at it before the app reads it, and a fresh backend state, cart and picture cache
 * per test.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {
    protected static final BackendServer server = BackendServer.start(0);

    static {
        System.setProperty("antedrak.api.url", server.baseUrl());
    }

    protected final Context context = RuntimeEnvironment.getApplication();

    @Before
    public void resetState() {
        server.reset();
        // Started by the device from the manifest; Robolectric leaves providers to the test.
        Robolectric.setupContentProvider(PicassoProvider.class, "com.share.antedrak.com.squareup.picasso");
        CartDB.getDatabaseInstance(context).mealsDao().deleteAll();
    }

    /** Runs the main looper until the condition holds: replies from the backend arrive on it. */
    protected static void waitUntil(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10_000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) return;
            if (System.currentTimeMillis() > end) fail("condition not met in time");
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    protected static <T extends Activity> T launch(Class<T> type) {
        return Robolectric.buildActivity(type).setup().get();
    }

    /** Opens the screen the app started last, as the system would, and checks that it is of the given type. */
    protected <T extends Activity> T next(Class<T> type) {
        shadowOf(Looper.getMainLooper()).idle();
        Intent intent = shadowOf((android.app.Application) context).getNextStartedActivity();
        if (intent == null) fail("no screen was started");
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    protected static void tap(View view) {
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    protected static String text(View view) {
        return ((TextView) view).getText().toString();
    }

    protected static String lastToast() {
        return ShadowToast.getTextOfLatestToast();
    }

    /** The app's start with a saved address: the splash screen routes to the main screen, whose Home tab has loaded. */
    protected MainActivity openHome() {
        saveAddress();
        launch(SplashActivity.class);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        MainActivity main = next(MainActivity.class);
        waitUntil(() -> main.findViewById(R.id.rv_items) != null
                && ((RecyclerView) main.findViewById(R.id.rv_items)).getAdapter().getItemCount() > 0);
        return main;
    }

    /** A saved address near the seeded restaurants, as the location screens store it. */
    protected void saveAddress() {
        MyAddress address = new Gson().fromJson("{\"lat\":24.7136,\"lng\":46.6753,\"address\":\"Olaya, Riyadh\"}", MyAddress.class);
        new PreferenceClass(context).setMyAddress(address);
    }

    /** Signs the seeded user with this mobile in through the backend's login and code, and stores it as the app does. */
    protected User signIn(String mobile) {
        post("login", "mobile=" + Uri.encode(mobile));
        JsonObject reply = post("verified_code", "mobile=" + Uri.encode(mobile) + "&code=" + server.lastCode(mobile));
        User user = new Gson().fromJson(reply.get("data"), User.class);
        new PreferenceClass(context).setUser(user);
        return user;
    }

    private static JsonObject post(String path, String form) {
        try {
            HttpURLConnection c = (HttpURLConnection) new URL(server.baseUrl() + path).openConnection();
            c.setDoOutput(true);
            c.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
            c.getOutputStream().write(form.getBytes(StandardCharsets.UTF_8));
            try (InputStream in = c.getInputStream()) {
                return JsonParser.parseString(new String(in.readAllBytes(), StandardCharsets.UTF_8)).getAsJsonObject();
            }
        } catch (IOException e) {
            throw new AssertionError(e);
        }
    }
}
