/*
 * Binds the activity_merchant_details layout, rooted in a RelativeLayout, to one object whose
 * final fields reference every required view. These range from the collapsing app bar and header
 * texts to the item list, the tabs and the bottom cart bar. Two included layouts, custom_toolbar
 * and loading_content, are wrapped in their own nested bindings. Both inflate overloads funnel
 * into bind, which resolves each id in a fixed order and stops at the first one it cannot find,
 * reporting it by resource name. On success the private constructor stores every reference once,
 * and the fields never change afterwards.
 */
package com.share.antedrak.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.tabs.TabLayout;
import com.share.antedrak.R;

import de.hdodenhof.circleimageview.CircleImageView;

public final class ActivityMerchantDetailsBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, which returns it typed as RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CoordinatorLayout coordinatorMain;

  /**
   * Nested binding created from the custom_toolbar include, so the toolbar's own children are
   * reached through this object.
   */
  @NonNull
  public final CustomToolbarTransparentBinding customToolbar;

  @NonNull
  public final AppBarLayout htabAppbar;

  @NonNull
  public final CollapsingToolbarLayout htabCollapseToolbar;

  @NonNull
  public final ImageView imageCover;

  @NonNull
  public final ImageView img;

  @NonNull
  public final ImageView imgDeleteCart;

  /**
   * Typed as the third-party CircleImageView rather than a plain ImageView, so bind's lookup of
   * img_place requires that class.
   */
  @NonNull
  public final CircleImageView imgPlace;

  @NonNull
  public final ImageView imgSearch;

  @NonNull
  public final LinearLayout linearClosed;

  @NonNull
  public final LinearLayout linearTop;

  /**
   * Nested binding built from the loading_content include; like customToolbar, it exists only if
   * the include itself was found.
   */
  @NonNull
  public final ContentLoadingAndNoDataBinding loadingContent;

  @NonNull
  public final TextView minOrder;

  @NonNull
  public final RelativeLayout relative1;

  @NonNull
  public final RelativeLayout relativeBottomCart;

  @NonNull
  public final RecyclerView rvItems;

  @NonNull
  public final TabLayout tabs;

  @NonNull
  public final TextView tvBranch;

  @NonNull
  public final TextView tvCartCount;

  @NonNull
  public final TextView tvCartTotal;

  @NonNull
  public final TextView tvCheckOut;

  @NonNull
  public final TextView tvInfo;

  @NonNull
  public final TextView tvMinOrder;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvRating;

  @NonNull
  public final TextView tvStatus;

  @NonNull
  public final TextView tvTimeOpen;

  private ActivityMerchantDetailsBinding(@NonNull RelativeLayout rootView,
      @NonNull CoordinatorLayout coordinatorMain,
      @NonNull CustomToolbarTransparentBinding customToolbar, @NonNull AppBarLayout htabAppbar,
      @NonNull CollapsingToolbarLayout htabCollapseToolbar, @NonNull ImageView imageCover,
      @NonNull ImageView img, @NonNull ImageView imgDeleteCart, @NonNull CircleImageView imgPlace,
      @NonNull ImageView imgSearch, @NonNull LinearLayout linearClosed,
      @NonNull LinearLayout linearTop, @NonNull ContentLoadingAndNoDataBinding loadingContent,
      @NonNull TextView minOrder, @NonNull RelativeLayout relative1,
      @NonNull RelativeLayout relativeBottomCart, @NonNull RecyclerView rvItems,
      @NonNull TabLayout tabs, @NonNull TextView tvBranch, @NonNull TextView tvCartCount,
      @NonNull TextView tvCartTotal, @NonNull TextView tvCheckOut, @NonNull TextView tvInfo,
      @NonNull TextView tvMinOrder, @NonNull TextView tvName, @NonNull TextView tvRating,
      @NonNull TextView tvStatus, @NonNull TextView tvTimeOpen) {
    this.rootView = rootView;
    this.coordinatorMain = coordinatorMain;
    this.customToolbar = customToolbar;
    this.htabAppbar = htabAppbar;
    this.htabCollapseToolbar = htabCollapseToolbar;
    this.imageCover = imageCover;
    this.img = img;
    this.imgDeleteCart = imgDeleteCart;
    this.imgPlace = imgPlace;
    this.imgSearch = imgSearch;
    this.linearClosed = linearClosed;
    this.linearTop = linearTop;
    this.loadingContent = loadingContent;
    this.minOrder = minOrder;
    this.relative1 = relative1;
    this.relativeBottomCart = relativeBottomCart;
    this.rvItems = rvItems;
    this.tabs = tabs;
    this.tvBranch = tvBranch;
    this.tvCartCount = tvCartCount;
    this.tvCartTotal = tvCartTotal;
    this.tvCheckOut = tvCheckOut;
    this.tvInfo = tvInfo;
    this.tvMinOrder = tvMinOrder;
    this.tvName = tvName;
    this.tvRating = tvRating;
    this.tvStatus = tvStatus;
    this.tvTimeOpen = tvTimeOpen;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // Returns the narrowed RelativeLayout type, so callers can use the root as that layout without
    // casting.
    return rootView;
  }

  @NonNull
  public static ActivityMerchantDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    // Leaves the root detached and without parent layout params; the caller must add it to a
    // window or container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMerchantDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that the inflater returns the layout root itself, which bind
    // needs. Attaching happens only through addView, which requires a non-null parent whenever
    // attachToParent is true.
    View root = inflater.inflate(R.layout.activity_merchant_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMerchantDetailsBinding bind(@NonNull View rootView) {
    int id;
    // Each step assigns id before its lookup so that a break leaves id pointing at the missing
    // view. Lookups follow the order written, so a layout missing several views reports only the
    // first.
    missingId: {
      id = R.id.coordinator_main;
      CoordinatorLayout coordinatorMain = rootView.findViewById(id);
      if (coordinatorMain == null) {
        break missingId;
      }

      id = R.id.custom_toolbar;
      // An include is fetched as a plain View and passed to its binding's bind only after the null
      // check. A missing include breaks out like any other view, while checks inside the include
      // are up to CustomToolbarTransparentBinding.bind.
      View customToolbar = rootView.findViewById(id);
      if (customToolbar == null) {
        break missingId;
      }
      CustomToolbarTransparentBinding binding_customToolbar = CustomToolbarTransparentBinding.bind(customToolbar);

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

      id = R.id.image_cover;
      ImageView imageCover = rootView.findViewById(id);
      if (imageCover == null) {
        break missingId;
      }

      id = R.id.img;
      ImageView img = rootView.findViewById(id);
      if (img == null) {
        break missingId;
      }

      id = R.id.img_delete_cart;
      ImageView imgDeleteCart = rootView.findViewById(id);
      if (imgDeleteCart == null) {
        break missingId;
      }

      id = R.id.img_place;
      // findViewById is generic, so this assignment casts implicitly; if the view under img_place
      // is not a CircleImageView, this line throws ClassCastException instead of taking the break.
      CircleImageView imgPlace = rootView.findViewById(id);
      if (imgPlace == null) {
        break missingId;
      }

      id = R.id.img_search;
      ImageView imgSearch = rootView.findViewById(id);
      if (imgSearch == null) {
        break missingId;
      }

      id = R.id.linear_closed;
      LinearLayout linearClosed = rootView.findViewById(id);
      if (linearClosed == null) {
        break missingId;
      }

      id = R.id.linear_top;
      LinearLayout linearTop = rootView.findViewById(id);
      if (linearTop == null) {
        break missingId;
      }

      id = R.id.loading_content;
      View loadingContent = rootView.findViewById(id);
      if (loadingContent == null) {
        break missingId;
      }
      // Same pattern as the toolbar include: the view found under loading_content is passed to
      // ContentLoadingAndNoDataBinding.bind only once it is known to be non-null.
      ContentLoadingAndNoDataBinding binding_loadingContent = ContentLoadingAndNoDataBinding.bind(loadingContent);

      id = R.id.min_order;
      TextView minOrder = rootView.findViewById(id);
      if (minOrder == null) {
        break missingId;
      }

      id = R.id.relative1;
      RelativeLayout relative1 = rootView.findViewById(id);
      if (relative1 == null) {
        break missingId;
      }

      id = R.id.relative_bottom_cart;
      RelativeLayout relativeBottomCart = rootView.findViewById(id);
      if (relativeBottomCart == null) {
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

      id = R.id.tv_branch;
      TextView tvBranch = rootView.findViewById(id);
      if (tvBranch == null) {
        break missingId;
      }

      id = R.id.tv_cart_count;
      TextView tvCartCount = rootView.findViewById(id);
      if (tvCartCount == null) {
        break missingId;
      }

      id = R.id.tv_cart_total;
      TextView tvCartTotal = rootView.findViewById(id);
      if (tvCartTotal == null) {
        break missingId;
      }

      id = R.id.tv_check_out;
      TextView tvCheckOut = rootView.findViewById(id);
      if (tvCheckOut == null) {
        break missingId;
      }

      id = R.id.tv_info;
      TextView tvInfo = rootView.findViewById(id);
      if (tvInfo == null) {
        break missingId;
      }

      id = R.id.tv_min_order;
      TextView tvMinOrder = rootView.findViewById(id);
      if (tvMinOrder == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_rating;
      TextView tvRating = rootView.findViewById(id);
      if (tvRating == null) {
        break missingId;
      }

      id = R.id.tv_status;
      TextView tvStatus = rootView.findViewById(id);
      if (tvStatus == null) {
        break missingId;
      }

      id = R.id.tv_time_open;
      TextView tvTimeOpen = rootView.findViewById(id);
      if (tvTimeOpen == null) {
        break missingId;
      }

      // The argument order must match the constructor's parameter list exactly. Many parameters
      // share the TextView type, so swapping two of them would still compile but would store the
      // wrong view in a field.
      return new ActivityMerchantDetailsBinding((RelativeLayout) rootView, coordinatorMain,
          binding_customToolbar, htabAppbar, htabCollapseToolbar, imageCover, img, imgDeleteCart,
          imgPlace, imgSearch, linearClosed, linearTop, binding_loadingContent, minOrder, relative1,
          relativeBottomCart, rvItems, tabs, tvBranch, tvCartCount, tvCartTotal, tvCheckOut,
          tvInfo, tvMinOrder, tvName, tvRating, tvStatus, tvTimeOpen);
    }
    // Example: if every lookup through tv_rating succeeds but tv_status is absent, id holds
    // R.id.tv_status here, and the NullPointerException message ends with that view's full
    // resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
