/*
 * Hosts three fragments in a ViewPager under a TabLayout and keeps the two in step, because each
 * one's listener moves the other to the same index. Results for two request codes are passed on to
 * the fragment at a fixed pager position, and that position comes from the order of addFrag calls
 * in setupViewPager. Leaving takes two back presses within two seconds, tracked by one flag that a
 * delayed Handler post clears.
 */
package com.share.antedrak.Activities.MainActivity.View;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.widget.Toast;

import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.share.antedrak.Activities.BaseActivity.LangBaseActivity;
import com.share.antedrak.Activities.MainActivity.Adapter.ViewPagerAdapter;
import com.share.antedrak.Fragment.AccountFragment.View.AccountFragment;
import com.share.antedrak.Fragment.HomeFragment.View.HomeFragment;
import com.share.antedrak.Fragment.PickUpFragment.View.PickupFragment;
import com.share.antedrak.R;
import com.share.antedrak.Utilities.Constants;
import com.share.antedrak.databinding.ActivityMainBinding;

public class MainActivity extends LangBaseActivity {

    private ActivityMainBinding binding;
    private Activity mActivity;
    private ViewPagerAdapter viewPagerAdapter;
    /**
     * Set by the first back press and cleared 2000 ms later, so only a second press inside that
     * window finishes the activity.
     */
    private boolean doubleBackToExitPressedOnce = false;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityMainBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        // Runs after setContentView, since both the pager setup and the listeners need the
        // inflated binding views.
        ini();
    }

    private void ini() {
        mActivity = this;

        setupViewPager();
        iniItems();
    }

    private void iniItems() {
        binding.tabMenu.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // The tab index is used directly as the page index, so tab i must correspond to
                // page i.
                binding.viewPager.setCurrentItem(tab.getPosition(), true);
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });

        binding.viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {

            }

            @Override
            public void onPageSelected(int i) {
                // Mirrors a swipe onto the tab strip, so the selected tab follows the page even
                // when the user did not tap a tab.
                binding.tabMenu.selectTab(binding.tabMenu.getTabAt(i), true);
            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });
    }


    private void setupViewPager() {
        viewPagerAdapter = new ViewPagerAdapter(getSupportFragmentManager());
        // The order of these calls fixes the pager positions: HomeFragment is 0 and PickupFragment
        // is 1, which onActivityResult relies on for its casts.
        viewPagerAdapter.addFrag(new HomeFragment(), getString(R.string.home));
        viewPagerAdapter.addFrag(new PickupFragment(), getString(R.string.home));
        viewPagerAdapter.addFrag(new AccountFragment(), getString(R.string.home));
        // With three pages, a limit of 3 keeps every created page's fragment in memory instead of
        // destroying it when it scrolls off screen.
        binding.viewPager.setOffscreenPageLimit(3);
        binding.viewPager.setAdapter(viewPagerAdapter);
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Location results go to the fragment at position 0. The cast holds only while
        // HomeFragment is added first.
        if (viewPagerAdapter != null && (requestCode == Constants.LOCATION_REQUEST_CODE)) {
            HomeFragment homeFragment = ((HomeFragment) viewPagerAdapter.getItem(0));
            homeFragment.onActivityResult(requestCode, resultCode, data);
        }

        // Cancel-order results go to position 1, which holds PickupFragment as long as the addFrag
        // order is unchanged.
        if (viewPagerAdapter != null && (requestCode == Constants.CANCEL_ORDER_REQUEST_CODE)) {
            PickupFragment pickupFragment = ((PickupFragment) viewPagerAdapter.getItem(1));
            pickupFragment.onActivityResult(requestCode, resultCode, data);
        }
    }


    @Override
    public void onBackPressed() {
        if (doubleBackToExitPressedOnce) {
            super.onBackPressed();
            return;
        }

        doubleBackToExitPressedOnce = true;
        Toast.makeText(this, getString(R.string.please_press_back_again), Toast.LENGTH_SHORT).show();

        // Example: a press at 0 s shows the toast, and a press at 1.5 s exits. A press at 2.5 s
        // finds the flag cleared and shows the toast again.
        new Handler().postDelayed(() -> doubleBackToExitPressedOnce = false, 2000);
    }
}
