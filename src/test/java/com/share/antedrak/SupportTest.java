/*
 * Robolectric tests of two screens reached from the Account tab: the support contacts and the
 * terms text. Both go through fromAccount, which opens home, selects tab index 2, taps a row and
 * returns the screen that started. Each contact link or icon is checked by the view intent it
 * starts, which opened() reads from the shadow application in the order the taps happened.
 */
package com.share.antedrak;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.text.Spanned;
import android.text.style.URLSpan;
import android.widget.TextView;

import com.share.antedrak.Activities.MainActivity.View.MainActivity;
import com.share.antedrak.Activities.SupportActivity.View.SupportActivity;
import com.share.antedrak.Activities.TermsConditionActivity.View.TermsConditionActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

/** Contact support and read the terms, both from the Account tab. */
public class SupportTest extends AppTest {

    @Test
    public void contactLinksFromSettingsOpenTheirIntents() {
        SupportActivity support = fromAccount(R.id.relative_contact_us, SupportActivity.class);
        TextView phone = support.findViewById(R.id.tv_phone), mail = support.findViewById(R.id.tv_mail);
        // The contact texts are filled in after the screen loads, so the test waits on the phone
        // text before reading either view.
        waitUntil(() -> text(phone).equals("+966110000000"));
        assertEquals("support@antedrak.example", text(mail));

        // Each tapLink call consumes one started intent, so the phone link must be checked before
        // the mail link's intent is read.
        assertEquals("tel:+966110000000", tapLink(phone));
        assertEquals("mailto:support@antedrak.example", tapLink(mail));
        tap(support.findViewById(R.id.img_fb));
        // No Facebook app is installed here, so the screen shows the not-installed toast and still
        // opens the web page, as the next assert checks.
        assertEquals(context.getString(R.string.facebook_not_install), lastToast());
        assertEquals("https://www.facebook.com/antedrak.example", opened());
        tap(support.findViewById(R.id.img_inst));
        assertEquals("https://www.instagram.com/antedrak.example", opened());
        tap(support.findViewById(R.id.img_twitter));
        assertEquals("twitter://user?screen_name=antedrak_example", opened());
        // Registering a package named com.whatsapp with the shadow package manager makes the app
        // look installed, so the tap opens the send link for 966500000000.
        PackageInfo whatsApp = new PackageInfo();
        whatsApp.packageName = "com.whatsapp";
        shadowOf(context.getPackageManager()).installPackage(whatsApp);
        tap(support.findViewById(R.id.img_whats));
        assertEquals("https://api.whatsapp.com/send?phone=966500000000", opened());
    }

    @Test
    public void termsShownFromHtml() {
        TermsConditionActivity terms = fromAccount(R.id.relative_terms, TermsConditionActivity.class);
        TextView body = terms.findViewById(R.id.tv_terms);
        waitUntil(() -> text(body).startsWith("Terms and conditions"));
        assertTrue(text(body).contains("Prices include VAT where shown."));
        // No raw <p> tag may remain in the text, which shows the body is rendered from HTML and
        // not shown as its source.
        assertFalse(text(body).contains("<p>"));
    }

    /**
     * Tab index 2 is the Account tab. The row id picks which screen opens, and the result of
     * next(screen) is returned typed as that screen.
     */
    private <T extends Activity> T fromAccount(int row, Class<T> screen) {
        MainActivity main = openHome();
        ((com.google.android.material.tabs.TabLayout) main.findViewById(R.id.tab_menu)).getTabAt(2).select();
        tap(main.findViewById(row));
        return next(screen);
    }

    /**
     * Expects exactly one URLSpan across the whole text and clicks it as a tap would, so the
     * result is the data URI of the intent it starts, for example tel:+966110000000.
     */
    private static String tapLink(TextView view) {
        URLSpan[] links = ((Spanned) view.getText()).getSpans(0, view.length(), URLSpan.class);
        assertEquals(1, links.length);
        links[0].onClick(view);
        return opened();
    }

    /**
     * Pops the next started activity from the shadow application, so each call consumes one
     * intent; it also requires ACTION_VIEW and returns the intent's data as a string.
     */
    private static String opened() {
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, intent.getAction());
        return intent.getData().toString();
    }
}
