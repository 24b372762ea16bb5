package com.share.antedrak.jobs;

import static org.junit.Assert.assertEquals;

import com.share.antedrak.Activities.MainActivity.View.MainActivity;
import com.share.antedrak.AppTest;
import com.share.antedrak.databinding.ActivityMainBinding;

import org.junit.Test;

/** Job 4: the main tabs and the pager follow each other. */
public class TabsTest extends AppTest {
    @Test
    public void tabsAndPagerFollowEachOther() {
        MainActivity main = openHome();
        androidx.viewpager.widget.ViewPager pager = main.findViewById(com.share.antedrak.R.id.viewPager);
        com.google.android.material.tabs.TabLayout tabs = main.findViewById(com.share.antedrak.R.id.tab_menu);
        tabs.getTabAt(2).select();
        assertEquals(2, pager.getCurrentItem());
        pager.setCurrentItem(1);
        assertEquals(1, tabs.getSelectedTabPosition());
    }
}
