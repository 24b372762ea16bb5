/*
 * Checks on MainActivity that selecting a tab moves the ViewPager and moving the pager selects the
 * tab, then drives the double-Back exit by moving the main looper's clock.
 */
package com.share.antedrak;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.share.antedrak.Activities.MainActivity.View.MainActivity;

import java.time.Duration;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

/** The main tabs and the pager follow each other; Back twice exits. */
public class TabsTest extends AppTest {
    @Test
    public void tabsAndPagerFollowEachOther() {
        MainActivity main = openHome();
        androidx.viewpager.widget.ViewPager pager = main.findViewById(com.share.antedrak.R.id.viewPager);
        com.google.android.material.tabs.TabLayout tabs = main.findViewById(com.share.antedrak.R.id.tab_menu);
        // Both directions of the link are checked: tab 2 moves the pager to page 2, and pager page
        // 1 selects tab 1.
        tabs.getTabAt(2).select();
        assertEquals(2, pager.getCurrentItem());
        pager.setCurrentItem(1);
        assertEquals(1, tabs.getSelectedTabPosition());

        // The first Back only warns; the warning lapses after 2 s; two quick presses leave.
        main.onBackPressed();
        assertEquals(main.getString(R.string.please_press_back_again), lastToast());
        assertFalse(main.isFinishing());
        // Letting two seconds pass makes the first warning lapse, so the next press warns again.
        // The toast count of 2 shows it was handled as a fresh first press, and only the third,
        // quick press finishes.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        main.onBackPressed();
        assertEquals(2, ShadowToast.shownToastCount());
        assertFalse(main.isFinishing());
        main.onBackPressed();
        assertTrue(main.isFinishing());
    }
}
