/*
 * Home screen with an auto-sliding ad carousel, category tabs with optional sub-tabs, and a paged
 * list of branches. onCreateView wires the presenter, the adapters and the click handlers, then
 * requests home and profile data. The home result fills the slides and the category tabs.
 * Selecting a tab, a sub-tab or a sort filter resets page to 1 and reloads the list through
 * getBranches. The fields page, catId, subCat and filter hold the current selection, and all of
 * these share them: the tab listeners, the filter result and the load-more callback, which appends
 * a null row, increments page and requests the next page.
 */
package com.share.antedrak.Fragment.HomeFragment.View;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;

import androidx.fragment.app.Fragment;

import com.google.android.material.tabs.TabLayout;
import com.google.gson.Gson;
import com.share.antedrak.Activities.DiscoverMapActivity.View.DiscoverMapActivity;
import com.share.antedrak.Activities.LocationListActivity.View.LocationListActivity;
import com.share.antedrak.Activities.NotificationActivity.View.NotificationActivity;
import com.share.antedrak.Activities.SearchResultActivity.View.SearchResultActivity;
import com.share.antedrak.BottomSheets.MainFilter.View.FilterBSFragment;
import com.share.antedrak.Fragment.HomeFragment.Presenter.HomeFragmentPresenter;
import com.share.antedrak.GeneralAdapter.MerchantAdapter;
import com.share.antedrak.GeneralAdapter.StepperViewPagerAdapter;
import com.share.antedrak.Models.Branch;
import com.share.antedrak.Models.Category;
import com.share.antedrak.Models.Home;
import com.share.antedrak.Models.Slide;
import com.share.antedrak.Models.SortBy;
import com.share.antedrak.Models.SubCategory;
import com.share.antedrak.Models.User;
import com.share.antedrak.NetworkUtility.ApiConstants;
import com.share.antedrak.NetworkUtility.ResponseObject;
import com.share.antedrak.R;
import com.share.antedrak.Utilities.Constants;
import com.share.antedrak.Utilities.PreferenceClass;
import com.share.antedrak.Utilities.StaticMethods;
import com.share.antedrak.databinding.ContentLoadingAndNoDataBinding;
import com.share.antedrak.databinding.FragmentHomeBinding;

import java.util.ArrayList;
import java.util.Timer;
import java.util.TimerTask;

public class HomeFragment extends Fragment implements HomeFragmentView {

    /**
     * The same list instance is handed to MerchantAdapter, so it is only mutated in place and then
     * notified, never replaced.
     */
    private ArrayList<Branch> merchantList;
    private MerchantAdapter merchantAdapter;
    private Activity mActivity;
    private PreferenceClass preferenceClass;

    /**
     * The backing list of adsAdapter; setupViewPager refills it in place.
     */
    private ArrayList<Slide> slides;
    private StepperViewPagerAdapter adsAdapter;
    private FragmentHomeBinding binding;
    private ContentLoadingAndNoDataBinding loadingBinding;
    private HomeFragmentPresenter presenter;

    /**
     * The sort value chosen in the filter sheet. It is sent with every branch request and reset to
     * the empty string when the filter bar's back icon is tapped.
     */
    private String filter = "";
    /**
     * page starts at 1 for each new selection. catId 0 stands for the "All" tab, and subCat 0
     * means no sub-category is chosen.
     */
    private int page = 1, catId = 0, subCat = 0;
    /**
     * The index the carousel will show on its next tick; it survives reloads, so the carousel
     * resumes where it was.
     */
    private int currentPage = 0;
    /**
     * The slide count; currentPage wraps back to 0 when it reaches this value.
     */
    private int NUM_PAGES = 0;
    /**
     * The single carousel timer. It is replaced on every home result and cancelled in
     * onDestroyView.
     */
    private Timer swipeTimer;
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        binding = FragmentHomeBinding.inflate(inflater, container, false);
        loadingBinding = binding.loadingContent;
        ini();
        return binding.getRoot();
    }

    /**
     * The order matters: the adapters must exist before fillData, because results from its
     * requests are written into their lists.
     */
    private void ini() {
        mActivity = getActivity();
        presenter = new HomeFragmentPresenter(getActivity(),this);
        preferenceClass = new PreferenceClass(mActivity);
        iniAdapters();
        iniItems();
        fillData();
    }

    /**
     * Also re-run after a location is chosen, so the data and the address label follow the new
     * address. The label is left unchanged when no address is saved.
     */
    private void fillData() {
        presenter.getHomeData();
        presenter.getProfileData();
        if (preferenceClass.getMyAddress() != null)
            binding.tvChangeLocation.setText(preferenceClass.getMyAddress().getAddress());
    }

    private void iniItems() {
        binding.imgNotification.setOnClickListener(view -> {
            StaticMethods.openActivityWithoutData(mActivity, NotificationActivity.class,false);
        });

        binding.tvChangeLocation.setOnClickListener(view -> {
            StaticMethods.openActivityForResult(mActivity, LocationListActivity.class,Constants.LOCATION_REQUEST_CODE,false);
        });

        binding.tvDiscover.setOnClickListener(view -> {
            StaticMethods.openActivityWithoutData(mActivity, DiscoverMapActivity.class,false);
        });


        binding.imgFilter.setOnClickListener(view -> {
            FilterBSFragment filterFragment = new FilterBSFragment();
            // The target fragment makes the sheet's choice arrive in onActivityResult under
            // FILTER_REQUEST_CODE.
            filterFragment.setTargetFragment(this,Constants.FILTER_REQUEST_CODE);
            filterFragment.showNow(getActivity().getSupportFragmentManager(),"");
        });


        // Only the search action is handled. The typed text goes into the bundle under
        // "SEARCH_STRING", and the field is cleared before SearchResultActivity opens. Returning
        // false leaves other actions to the default handling.
        binding.editSearch.setOnEditorActionListener((textView, id, keyEvent) -> {
            if (id == EditorInfo.IME_ACTION_SEARCH) {
                Bundle bundle = new Bundle();
                bundle.putString("SEARCH_STRING",binding.editSearch.getText().toString());
                binding.editSearch.setText("");
                binding.editSearch.setHint(mActivity.getString(R.string.how_i_help));

                StaticMethods.openActivityWithData(mActivity, SearchResultActivity.class,bundle,false);
                return true;
            }
            return false;
        });


        // Pull-to-refresh reloads only the home data. Its result rebuilds the tabs, and that
        // reloads the branch list; the profile is not re-requested.
        binding.swipeRefresh.setOnRefreshListener(() -> {
            presenter.getHomeData();
        });

    }

    /**
     * The lists are created once here. All later updates mutate them and notify the adapters.
     */
    private void iniAdapters() {
        merchantList = new ArrayList<>();
        merchantAdapter = new MerchantAdapter(mActivity, merchantList, binding.rvItems);
        binding.rvItems.setAdapter(merchantAdapter);

        slides = new ArrayList<>();
        adsAdapter = new StepperViewPagerAdapter(mActivity, slides);
        binding.viewPager.setAdapter(adsAdapter);
    }

    @Override
    public void OnHomeResult(ResponseObject responseObject, Home home) {
        // The slides go to the carousel and the categories to the tab strip.
        setupViewPager(home.getSlides());
        setTabs(home.getCategories());
    }

    /**
     * The Handler created here is bound to the current thread's looper. The Timer thread only
     * posts UpadteResult, so the pager itself is changed on that looper. Example with 3 slides:
     * the ticks show items 0, 1 and 2; currentPage then equals NUM_PAGES, 3, and is reset to 0.
     */
    private void setupViewPager(ArrayList<Slide> slides_arr) {
        slides.clear();
        slides.addAll(slides_arr);
        adsAdapter.notifyDataSetChanged();

        binding.indicator.setViewPager(binding.viewPager);
        binding.viewPager.setCurrentItem(currentPage);
        NUM_PAGES = slides_arr.size();
        Handler handler = new Handler();
        Runnable UpadteResult = () -> {
            if (currentPage == NUM_PAGES) {
                currentPage = 0;
            }
            binding.viewPager.setCurrentItem(currentPage++, true);
        };
        // One auto-scroll at a time: a reload replaces the previous timer.
        if (swipeTimer != null) swipeTimer.cancel();
        // The first tick comes after 5000 ms, then one every 5000 ms.
        swipeTimer = new Timer();
        swipeTimer.schedule(new TimerTask() {
            @Override
            public void run() {
                handler.post(UpadteResult);
            }
        }, 5000, 5000);
    }

    /**
     * Position 0 is always the "All" tab, and category i sits at position i + 1. For example, the
     * tab at position 2 maps to categories.get(1). "All" is loaded right away with catId 0. An
     * empty category list hides the content and shows the no-data text instead.
     */
    private void setTabs(ArrayList<Category> categories) {
        binding.tabs.removeAllTabs();
        // Listeners of the previous load would read their own categories.
        binding.tabs.clearOnTabSelectedListeners();
        if (categories.size() > 0){
            TabLayout.Tab tab_all = binding.tabs.newTab();
            tab_all.setText(mActivity.getString(R.string.all));
            binding.tabs.addTab(tab_all);
            catId = 0;
            showHashTags(false);
            getBranches();
            for (int i = 0; i < categories.size(); i++) {
                Category category = categories.get(i);
                TabLayout.Tab tab = binding.tabs.newTab();
                tab.setText(category.getName());
                binding.tabs.addTab(tab);
            }

            // After 100 ms, the tab strip is scrolled back to its first tab.
            new Handler().postDelayed(() -> {
                binding.tabs.setScrollPosition(0, 0f, true);
            }, 100);

            binding.tabs.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
                @Override
                public void onTabSelected(TabLayout.Tab tab) {
                    // A new category restarts paging and clears any earlier sub-category before
                    // the list reloads.
                    page = 1;
                    catId = tab.getPosition() == 0 ? 0 : categories.get(tab.getPosition() - 1).getId();
                    subCat = 0;
                    if (tab.getPosition() != 0) {
                        showSubTabs(true);
                        showHashTags(true);
                        // The tags and sub-tabs come from the category chosen with the same
                        // position - 1 mapping.
                        setHashTags(categories.get(tab.getPosition() - 1).getTags());
                        fillSubTabs(categories.get(tab.getPosition() - 1));
                    } else {
                        showSubTabs(false);
                        showHashTags(false);
                    }
                    getBranches();

                    StaticMethods.changeTabFont(binding.tabs, mActivity, tab, true);
                }

                @Override
                public void onTabUnselected(TabLayout.Tab tab) {
                    StaticMethods.changeTabFont(binding.tabs, mActivity, tab, false);
                }

                @Override
                public void onTabReselected(TabLayout.Tab tab) {

                }
            });
        }else {
            binding.nestedScrollView.setVisibility(View.GONE);
            loadingBinding.txtNoData.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Rebuilds the sub-tab strip for one category. The strip is hidden when the category has no
     * sub-categories or a null list.
     */
    private void fillSubTabs(Category category) {
        ArrayList<SubCategory> subCategories = category.getSub_categories();
        binding.subTabs.removeAllTabs();
        // Listeners of the previous category's sub-tabs would read their own list.
        binding.subTabs.clearOnTabSelectedListeners();
        if (subCategories != null && subCategories.size() > 0) {
            showSubTabs(true);
            for (int i = 0; i < category.getSub_categories().size(); i++) {
                SubCategory subCategory = subCategories.get(i);
                TabLayout.Tab tab2 = binding.subTabs.newTab();
                tab2.setText(subCategory.getName());
                binding.subTabs.addTab(tab2);
            }

            binding.subTabs.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
                @Override
                public void onTabSelected(TabLayout.Tab tab) {
                    page = 1;
                    subCat = tab.getPosition() == 0 ? 0 : subCategories.get(tab.getPosition()).getId();
                    getBranches();
                    StaticMethods.changeTabFont(binding.subTabs, mActivity, tab, true);
                }

                @Override
                public void onTabUnselected(TabLayout.Tab tab) {
                    StaticMethods.changeTabFont(binding.subTabs, mActivity, tab, false);

                }

                @Override
                public void onTabReselected(TabLayout.Tab tab) {

                }
            });
        } else {
            showSubTabs(false);
        }
    }

    private void showHashTags(boolean b) {
        binding.subTabs.setVisibility(b ? View.VISIBLE : View.GONE);

    }

    private void showSubTabs(boolean b) {
        binding.subTabs.setVisibility(b ? View.VISIBLE : View.GONE);
    }

    /**
     * The list is cleared, its load-more dropped and the progress bar shown before the request, so
     * rows from the previous selection are not displayed. No search query is sent.
     */
    private void getBranches() {
        merchantAdapter.setOnLoadMoreListener(null);
        merchantList.clear();
        merchantAdapter.notifyDataSetChanged();
        binding.tvNoItems.setVisibility(View.GONE);
        binding.itemsProgress.setVisibility(View.VISIBLE);

        // isLoadingMore is false, so onFinishBranchRequest will not try to remove a load-more row
        // for this first page.
        presenter.getBranches(false,page, catId, subCat, filter, "");
    }

    private void setHashTags(ArrayList<String> tags) {
        if (tags.size() > 0) {
            StringBuilder tagsString = new StringBuilder();
            for (String tag : tags) {
                tagsString.append(tag).append(" ");
            }
        }
    }

    /**
     * Failures of the home request are shown only as an error toast.
     */
    @Override
    public void OnHomeResultFailed(String message) {
        StaticMethods.showToastError(message,mActivity);
    }

    /**
     * Ends pull-to-refresh and the loading view, and reveals the content.
     */
    @Override
    public void onFinishHomeRequest() {
        binding.swipeRefresh.setRefreshing(false);
        loadingBinding.progress.setVisibility(View.GONE);
        loadingBinding.txtNoData.setVisibility(View.GONE);
        binding.nestedScrollView.setVisibility(View.VISIBLE);
    }

    /**
     * Page 1 replaces the list; later pages append to it.
     */
    @Override
    public void onBranchResult(ResponseObject responseObject, ArrayList<Branch> list, int catId) {
        if (page == 1) merchantList.clear();
        merchantList.addAll(list);
        merchantAdapter.notifyDataSetChanged();
        binding.tvNoItems.setVisibility(merchantList.size() == 0 ? View.VISIBLE : View.GONE);
        // Load-more is registered only once at least 15 rows are present. A page shorter than 15
        // is the last one and turns paging off.
        if (list.size() < ApiConstants.PAGING_COUNT) merchantAdapter.setOnLoadMoreListener(null);
        else if (merchantList.size() >= ApiConstants.PAGING_COUNT) {
            // After a 700 ms delay, the next page is requested only while mActivity is set.
            merchantAdapter.setOnLoadMoreListener(() -> new Handler().postDelayed(() -> {
                if (mActivity != null) {
                    // A null row is appended at the end of the list while the next page is
                    // requested.
                    merchantList.add(null);
                    merchantAdapter.notifyItemInserted(merchantList.size() - 1);
                    page++;
                    // The next page of the list shown now, like page, subCat and filter.
                    presenter.getBranches(true,page, this.catId, subCat, filter, "");
                }
            }, 700));
        }
    }

    /**
     * The failure message is shown in the empty-list label.
     */
    @Override
    public void onBranchResultFailed(String message) {
        binding.tvNoItems.setVisibility(View.VISIBLE);
        binding.tvNoItems.setText(message);
    }

    /**
     * For a load-more request with more than one row, the last row is removed. For example, with
     * 16 rows, index 15 is removed and the adapter is notified at position 15; setLoaded is then
     * called on the adapter.
     */
    @Override
    public void onFinishBranchRequest(boolean isLoadingMore) {
        binding.itemsProgress.setVisibility(View.GONE);
        binding.tvNoItems.setVisibility(View.GONE);
        if (isLoadingMore)
            if (merchantList.size() - 1 > 0) {
                merchantList.remove(merchantList.size() - 1);
                merchantAdapter.notifyItemRemoved(merchantList.size());
                merchantAdapter.setLoaded();
            }
    }

    /**
     * Profile data only picks the unread or read notification icon. A null user leaves the icon
     * unchanged.
     */
    @Override
    public void onProfileResult(ResponseObject responseObject, User user) {
        if (user != null) {
            if (user.getUnread_notifications() > 0)
                binding.imgNotification.setImageResource(R.drawable.ic_noti_unread);
            else binding.imgNotification.setImageResource(R.drawable.ic_noti_read);

        }
    }

    @Override
    public void onProfileFailedResult(String message) {

    }

    /**
     * The timer runs on its own thread, so it is cancelled here to stop it posting page changes to
     * a binding whose view is gone.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (swipeTimer != null) swipeTimer.cancel();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The chosen sort arrives as JSON under "item_object" and is
        // parsed into SortBy.
        if (requestCode == Constants.FILTER_REQUEST_CODE && resultCode == Activity.RESULT_OK && data != null) {
            SortBy item = new Gson().fromJson(data.getStringExtra("item_object"), SortBy.class);
            if (item != null) {
                applyFilterDesign(true);
                // The filter stays applied for later tab changes and page loads, until the
                // filter bar's back icon drops it.
                filter = item.getValue();
                binding.tvFilterName.setText(item.getName());
                page = 1;
                getBranches();
            }
        }
        else if(requestCode == Constants.LOCATION_REQUEST_CODE && resultCode == Activity.RESULT_OK){
            fillData();
        }
    }

    /**
     * true shows the filter bar, puts a back icon in place of the location icon and hides the ads.
     * false restores the ads and icon and removes the click listener.
     */
    private void applyFilterDesign(boolean b) {
        if (b) {
            binding.imgIcon.setImageResource(R.drawable.ic_back);
            binding.relativeFilter.setVisibility(View.VISIBLE);
            binding.relativeAds.setVisibility(View.GONE);
            binding.imgIcon.setOnClickListener(view1 -> {
                applyFilterDesign(false);
                // Leaving the filter bar drops the sort and reloads the list.
                filter = "";
                page = 1;
                getBranches();
            });
        } else {
            binding.imgIcon.setImageResource(R.drawable.ic_fill_location);
            binding.relativeFilter.setVisibility(View.GONE);
            binding.relativeAds.setVisibility(View.VISIBLE);
            binding.imgIcon.setOnClickListener(null);
        }
    }
}
