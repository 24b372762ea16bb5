/*
 * Shows one branch's header (name, branch label and favorite heart) and a two-page pager of detail
 * and review fragments. The branch comes from a Gson JSON string in the launching intent. Tapping
 * the heart goes through MerchantInfoPresenter, which either asks the server to toggle the
 * favorite or opens the sign-in sheet, and the server's answer returns through the
 * MerchantInfoView callbacks. The field favorite holds the current state: it starts from the
 * parsed branch, each successful reply overwrites it, and it goes back to the caller as the
 * ITEM_FAVORITE extra when the screen closes by the back arrow or the back key.
 */
package com.share.antedrak.Activities.MerchantDetailsActivity.Activity;

import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.FragmentActivity;

import com.google.android.material.tabs.TabLayout;
import com.google.gson.Gson;
import com.share.antedrak.Activities.BaseActivity.LangBaseActivity;
import com.share.antedrak.Activities.MainActivity.Adapter.ViewPagerAdapter;
import com.share.antedrak.Activities.MerchantDetailsActivity.Presenter.MerchantInfoPresenter;
import com.share.antedrak.Activities.MerchantDetailsActivity.View.MerchantInfoView;
import com.share.antedrak.Fragment.MerchantDetailFragment.View.MerchantDetailFragment;
import com.share.antedrak.Fragment.MerchantReviewsFragment.View.MerchantReviewsFragment;
import com.share.antedrak.Models.Branch;
import com.share.antedrak.NetworkUtility.ResponseObject;
import com.share.antedrak.R;
import com.share.antedrak.Utilities.StaticMethods;
import com.share.antedrak.databinding.ActivityMerchantInfoBinding;

public class MerchantInfoActivity extends LangBaseActivity implements MerchantInfoView {

    private ActivityMerchantInfoBinding binding;
    private FragmentActivity mActivity;

    /**
     * Null when the intent has no bundle or the JSON yields no branch; every reader then falls
     * back to id 0.
     */
    private Branch itemBranch;

    private ViewPagerAdapter viewPagerAdapter;

    private boolean favorite;
    private MerchantInfoPresenter presenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityMerchantInfoBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        ini();
    }


    private void ini() {
        mActivity = this;
        presenter = new MerchantInfoPresenter(this, this);

        // The arrow returns the same result as the back key, so the caller gets the latest
        // favorite state either way.
        binding.imgBack.setOnClickListener(v -> {
            Intent intent = new Intent();
            intent.putExtra("ITEM_FAVORITE", favorite);
            setResult(RESULT_OK, intent);
            finish();
        });

        if (getIntent() != null) {
            Bundle bundle = getIntent().getBundleExtra("bundle_extra");
            if (bundle != null) {
                // The branch is stored as JSON under item_object; if none is parsed, fillTopData
                // is skipped, the header stays as inflated and favorite stays false.
                itemBranch = new Gson().fromJson(bundle.getString("item_object"), Branch.class);
                if (itemBranch != null) fillTopData();
            }
        }

        // The branch must be parsed before iniTabs because the fragments get its id when they are
        // created, whereas the heart click reads itemBranch only when tapped.
        iniTabs();
        iniItems();
    }

    @Override
    public void onBackPressed() {
        Intent intent = new Intent();
        intent.putExtra("ITEM_FAVORITE", favorite);
        setResult(RESULT_OK, intent);
        finish();
        super.onBackPressed();
    }


    private void fillTopData() {
        binding.tvName.setText(itemBranch.getRestaurant().getName());
        binding.tvBranch.setText(getString(R.string.branch) + " " + itemBranch.getName());

        // Seeding the flag here means closing without tapping the heart still returns the branch's
        // own state rather than false.
        favorite = itemBranch.isFavorited();
        binding.imgFavorite.setImageResource(itemBranch.isFavorited() ? R.drawable.ic_favorite_after : R.drawable.ic_favorite);

    }

    private void iniItems() {
        // The id is read at tap time; with no branch the presenter receives id 0.
        binding.imgFavorite.setOnClickListener(view ->
                presenter.favorite(itemBranch != null ? itemBranch.getId() : 0)
        );
    }


    private void iniTabs() {
        viewPagerAdapter = new ViewPagerAdapter(getSupportFragmentManager());
        viewPagerAdapter.addFrag(new MerchantDetailFragment().getInstance(itemBranch != null ? itemBranch.getId() : 0), getString(R.string.home));
        viewPagerAdapter.addFrag(new MerchantReviewsFragment().getInstance(itemBranch != null ? itemBranch.getId() : 0), getString(R.string.home));
        // With exactly two pages, a limit of 2 keeps both fragments alive, so switching tabs does
        // not recreate them.
        binding.viewPager.setOffscreenPageLimit(2);
        binding.viewPager.setAdapter(viewPagerAdapter);
        binding.tabs.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // Selecting a tab scrolls the pager to the same index with animation.
                binding.viewPager.setCurrentItem(tab.getPosition(), true);
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });

    }

    @Override
    public void onFavoriteResult(ResponseObject responseObject, Branch object) {
        // A successful reply with a null branch leaves both the flag and the icon unchanged.
        if (object != null) {
            favorite = object.isFavorited();
            binding.imgFavorite.setImageResource(favorite ? R.drawable.ic_favorite_after : R.drawable.ic_favorite);
        }
    }

    @Override
    public void onFavoriteResultFailed(String message) {
        // A failure only shows a toast, and favorite and the icon keep their previous values.
        StaticMethods.showToastError(message, mActivity);
    }

    @Override
    public void onFinishFavoriteRequest() {

    }
}
