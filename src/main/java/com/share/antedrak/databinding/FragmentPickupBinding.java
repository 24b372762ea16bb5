/*
 * Binds the pickup screen layout, rooted at a CoordinatorLayout. It exposes a search field, an app
 * bar with a collapsing toolbar, tabs, a NestedScrollView named liner, a list, two text views and
 * the included loading/no-data section. Both inflate overloads end in bind, which checks nine
 * children in a fixed order. It returns one object holding them all, or throws with the resource
 * name of the first missing ID. Every field is final and non-null, so code holding a binding needs
 * no null checks on these views.
 */
package com.share.antedrak.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.tabs.TabLayout;
import com.share.antedrak.R;

public final class FragmentPickupBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final EditText editSearch;

  @NonNull
  public final AppBarLayout htabAppbar;

  @NonNull
  public final CollapsingToolbarLayout htabCollapseToolbar;

  /**
   * A scroll container nested under the coordinator root. findViewById searches the whole subtree,
   * so it is found however deep it sits.
   */
  @NonNull
  public final NestedScrollView liner;

  @NonNull
  public final ContentLoadingAndNoDataBinding loadingContent;

  @NonNull
  public final TextView pickup;

  @NonNull
  public final RecyclerView rvItems;

  @NonNull
  public final TabLayout tabs;

  @NonNull
  public final TextView tvNumberOrders;

  private FragmentPickupBinding(@NonNull CoordinatorLayout rootView,
      @NonNull EditText editSearch, @NonNull AppBarLayout htabAppbar,
      @NonNull CollapsingToolbarLayout htabCollapseToolbar, @NonNull NestedScrollView liner,
      @NonNull ContentLoadingAndNoDataBinding loadingContent, @NonNull TextView pickup,
      @NonNull RecyclerView rvItems, @NonNull TabLayout tabs,
      @NonNull TextView tvNumberOrders) {
    this.rootView = rootView;
    this.editSearch = editSearch;
    this.htabAppbar = htabAppbar;
    this.htabCollapseToolbar = htabCollapseToolbar;
    this.liner = liner;
    this.loadingContent = loadingContent;
    this.pickup = pickup;
    this.rvItems = rvItems;
    this.tabs = tabs;
    this.tvNumberOrders = tvNumberOrders;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPickupBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so no parent-derived layout params are applied to the root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPickupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_pickup, parent, false);
    // With attachToParent true and parent null, parent.addView would throw, so callers must supply
    // a parent whenever they ask to attach.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPickupBinding bind(@NonNull View rootView) {
    int id;
    // The label lets any failed lookup skip the constructor call and jump straight to the
    // exception code, with id left at the ID just searched. The lookup order, from edit_search
    // through tv_number_orders, decides which ID is reported when several are missing.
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

      id = R.id.liner;
      NestedScrollView liner = rootView.findViewById(id);
      if (liner == null) {
        break missingId;
      }

      id = R.id.loading_content;
      View loadingContent = rootView.findViewById(id);
      if (loadingContent == null) {
        break missingId;
      }
      // The nested binding is created before the remaining lookups. An error inside the included
      // layout therefore surfaces before pickup, rv_items, tabs or tv_number_orders are checked.
      ContentLoadingAndNoDataBinding binding_loadingContent = ContentLoadingAndNoDataBinding.bind(loadingContent);

      id = R.id.pickup;
      TextView pickup = rootView.findViewById(id);
      if (pickup == null) {
        break missingId;
      }

      id = R.id.rv_items;
      RecyclerView rvItems = rootView.findViewById(id);
      if (rvItems == null) {
        break missingId;
      }

      id = R.id.tabs;
      TabLayout tabs = rootView.findViewById(id);
      if (tabs == null) {
        break missingId;
      }

      id = R.id.tv_number_orders;
      TextView tvNumberOrders = rootView.findViewById(id);
      if (tvNumberOrders == null) {
        break missingId;
      }

      return new FragmentPickupBinding((CoordinatorLayout) rootView, editSearch, htabAppbar,
          htabCollapseToolbar, liner, binding_loadingContent, pickup, rvItems, tabs,
          tvNumberOrders);
    }
    // getResourceName turns the numeric ID into its full resource name, such as one ending in
    // id/tabs, so the message points at the layout entry rather than a raw number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
