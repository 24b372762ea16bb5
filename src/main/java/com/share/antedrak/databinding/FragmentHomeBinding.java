/*
 * Collects the views of the fragment_home layout into typed final fields, including a nested
 * binding object built from one sub-view. Either inflate overload builds the tree from
 * R.layout.fragment_home and passes it to bind. bind looks up each id in order and hands the view
 * under loading_content to ContentLoadingAndNoDataBinding.bind. It then either constructs the
 * object or throws, naming the first absent id. The root is cast to CoordinatorLayout and exposed
 * through getRoot.
 */
package com.share.antedrak.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.github.ybq.android.spinkit.SpinKitView;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.tabs.TabLayout;
import com.share.antedrak.R;

import me.relex.circleindicator.CircleIndicator;

/**
 * All fields are final and filled once by the private constructor; binding the same view tree
 * twice gives two objects referring to the same views.
 */
public final class FragmentHomeBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final EditText editSearch;

  @NonNull
  public final AppBarLayout htabAppbar;

  @NonNull
  public final CollapsingToolbarLayout htabCollapseToolbar;

  @NonNull
  public final ImageView imgFilter;

  @NonNull
  public final ImageView imgIcon;

  @NonNull
  public final ImageView imgNotification;

  @NonNull
  public final CircleIndicator indicator;

  @NonNull
  public final SpinKitView itemsProgress;

  /**
   * Holds a binding object rather than a View, so views inside the loading_content section are
   * reached through its fields, not through this class.
   */
  @NonNull
  public final ContentLoadingAndNoDataBinding loadingContent;

  /**
   * Unlike the account binding, where the NestedScrollView is the root, here it is a descendant
   * located by id; the root is the CoordinatorLayout.
   */
  @NonNull
  public final NestedScrollView nestedScrollView;

  @NonNull
  public final RelativeLayout relativeAds;

  @NonNull
  public final RelativeLayout relativeFilter;

  @NonNull
  public final RecyclerView rvItems;

  @NonNull
  public final TabLayout subTabs;

  @NonNull
  public final SwipeRefreshLayout swipeRefresh;

  @NonNull
  public final TabLayout tabs;

  @NonNull
  public final TextView tvChangeLocation;

  @NonNull
  public final TextView tvDiscover;

  @NonNull
  public final TextView tvFilterName;

  @NonNull
  public final TextView tvLocation;

  @NonNull
  public final TextView tvNoItems;

  @NonNull
  public final ViewPager viewPager;

  /**
   * Parameter order must match the call at the end of bind. Several parameters share a type (two
   * TabLayouts, three ImageViews, five TextViews), so a swap would still compile but exchange
   * views.
   */
  private FragmentHomeBinding(@NonNull CoordinatorLayout rootView, @NonNull EditText editSearch,
      @NonNull AppBarLayout htabAppbar, @NonNull CollapsingToolbarLayout htabCollapseToolbar,
      @NonNull ImageView imgFilter, @NonNull ImageView imgIcon, @NonNull ImageView imgNotification,
      @NonNull CircleIndicator indicator, @NonNull SpinKitView itemsProgress,
      @NonNull ContentLoadingAndNoDataBinding loadingContent,
      @NonNull NestedScrollView nestedScrollView, @NonNull RelativeLayout relativeAds,
      @NonNull RelativeLayout relativeFilter, @NonNull RecyclerView rvItems,
      @NonNull TabLayout subTabs, @NonNull SwipeRefreshLayout swipeRefresh,
      @NonNull TabLayout tabs, @NonNull TextView tvChangeLocation, @NonNull TextView tvDiscover,
      @NonNull TextView tvFilterName, @NonNull TextView tvLocation, @NonNull TextView tvNoItems,
      @NonNull ViewPager viewPager) {
    this.rootView = rootView;
    this.editSearch = editSearch;
    this.htabAppbar = htabAppbar;
    this.htabCollapseToolbar = htabCollapseToolbar;
    this.imgFilter = imgFilter;
    this.imgIcon = imgIcon;
    this.imgNotification = imgNotification;
    this.indicator = indicator;
    this.itemsProgress = itemsProgress;
    this.loadingContent = loadingContent;
    this.nestedScrollView = nestedScrollView;
    this.relativeAds = relativeAds;
    this.relativeFilter = relativeFilter;
    this.rvItems = rvItems;
    this.subTabs = subTabs;
    this.swipeRefresh = swipeRefresh;
    this.tabs = tabs;
    this.tvChangeLocation = tvChangeLocation;
    this.tvDiscover = tvDiscover;
    this.tvFilterName = tvFilterName;
    this.tvLocation = tvLocation;
    this.tvNoItems = tvNoItems;
    this.viewPager = viewPager;
  }

  /**
   * Returns the CoordinatorLayout root, narrowed from the View type in ViewBinding.
   */
  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  /**
   * Delegates with a null parent and no attaching.
   */
  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when a parent is given, so root is the inflated layout itself;
    // when attachToParent is true, parent must be non-null for addView.
    View root = inflater.inflate(R.layout.fragment_home, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Both inflate overloads end in bind, so the nested binding is created on either path.
    return bind(root);
  }

  /**
   * rootView must be a CoordinatorLayout and contain every required id. A missing id yields
   * NullPointerException naming it, and a wrong root type yields ClassCastException at
   * construction.
   */
  @NonNull
  public static FragmentHomeBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id outlives the block so the message below can name the lookup that failed.
    missingId: {
      id = R.id.edit_search;
      EditText editSearch = rootView.findViewById(id);
      if (editSearch == null) {
        break missingId;
      }

      id = R.id.htab_appbar;
      AppBarLayout htabAppbar = rootView.findViewById(id);
      if (htabAppbar == null) {
        break missingId;
      }

      id = R.id.htab_collapse_toolbar;
      CollapsingToolbarLayout htabCollapseToolbar = rootView.findViewById(id);
      if (htabCollapseToolbar == null) {
        break missingId;
      }

      id = R.id.img_filter;
      ImageView imgFilter = rootView.findViewById(id);
      if (imgFilter == null) {
        break missingId;
      }

      id = R.id.img_icon;
      ImageView imgIcon = rootView.findViewById(id);
      if (imgIcon == null) {
        break missingId;
      }

      id = R.id.img_notification;
      ImageView imgNotification = rootView.findViewById(id);
      if (imgNotification == null) {
        break missingId;
      }

      id = R.id.indicator;
      CircleIndicator indicator = rootView.findViewById(id);
      if (indicator == null) {
        break missingId;
      }

      id = R.id.items_progress;
      SpinKitView itemsProgress = rootView.findViewById(id);
      if (itemsProgress == null) {
        break missingId;
      }

      id = R.id.loading_content;
      // Fetched as a plain View because only its presence is checked at this level; the typed
      // views inside it are resolved by the nested bind call.
      View loadingContent = rootView.findViewById(id);
      if (loadingContent == null) {
        break missingId;
      }
      // Runs before the remaining lookups, so the nested binding is built even if a later id turns
      // out to be missing. Whatever the nested bind throws leaves this method directly, without
      // passing through the missing-id report below.
      ContentLoadingAndNoDataBinding binding_loadingContent = ContentLoadingAndNoDataBinding.bind(loadingContent);

      id = R.id.nestedScrollView;
      NestedScrollView nestedScrollView = rootView.findViewById(id);
      if (nestedScrollView == null) {
        break missingId;
      }

      id = R.id.relative_ads;
      RelativeLayout relativeAds = rootView.findViewById(id);
      if (relativeAds == null) {
        break missingId;
      }

      id = R.id.relative_filter;
      RelativeLayout relativeFilter = rootView.findViewById(id);
      if (relativeFilter == null) {
        break missingId;
      }

      id = R.id.rv_items;
      RecyclerView rvItems = rootView.findViewById(id);
      if (rvItems == null) {
        break missingId;
      }

      id = R.id.sub_tabs;
      TabLayout subTabs = rootView.findViewById(id);
      if (subTabs == null) {
        break missingId;
      }

      id = R.id.swipeRefresh;
      SwipeRefreshLayout swipeRefresh = rootView.findViewById(id);
      if (swipeRefresh == null) {
        break missingId;
      }

      id = R.id.tabs;
      TabLayout tabs = rootView.findViewById(id);
      if (tabs == null) {
        break missingId;
      }

      id = R.id.tv_change_location;
      TextView tvChangeLocation = rootView.findViewById(id);
      if (tvChangeLocation == null) {
        break missingId;
      }

      id = R.id.tv_discover;
      TextView tvDiscover = rootView.findViewById(id);
      if (tvDiscover == null) {
        break missingId;
      }

      id = R.id.tv_filter_name;
      TextView tvFilterName = rootView.findViewById(id);
      if (tvFilterName == null) {
        break missingId;
      }

      id = R.id.tv_location;
      TextView tvLocation = rootView.findViewById(id);
      if (tvLocation == null) {
        break missingId;
      }

      id = R.id.tv_no_items;
      TextView tvNoItems = rootView.findViewById(id);
      if (tvNoItems == null) {
        break missingId;
      }

      id = R.id.viewPager;
      ViewPager viewPager = rootView.findViewById(id);
      if (viewPager == null) {
        break missingId;
      }

      // The root cast comes after all lookups, so a missing id is reported ahead of a wrong root
      // type.
      return new FragmentHomeBinding((CoordinatorLayout) rootView, editSearch, htabAppbar,
          htabCollapseToolbar, imgFilter, imgIcon, imgNotification, indicator, itemsProgress,
          binding_loadingContent, nestedScrollView, relativeAds, relativeFilter, rvItems, subTabs,
          swipeRefresh, tabs, tvChangeLocation, tvDiscover, tvFilterName, tvLocation, tvNoItems,
          viewPager);
    }
    // Example: if tabs is the first absent view, id still holds R.id.tabs after the break, and its
    // resource name goes into the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
