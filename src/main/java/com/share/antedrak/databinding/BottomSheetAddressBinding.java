/*
 * Binds the bottom_sheet_address layout, whose RelativeLayout root is exposed both as the root and
 * as the bottomSheet field. bind takes the root as bottomSheet without a lookup. It then finds the
 * included loading section, a TextView, a RecyclerView and a plain View by ID. If any of these is
 * absent, it throws a NullPointerException naming the first one.
 */
package com.share.antedrak.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.share.antedrak.R;

public final class BottomSheetAddressBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Same object as rootView, assigned from the root in bind rather than found by a separate
   * lookup.
   */
  @NonNull
  public final RelativeLayout bottomSheet;

  @NonNull
  public final ContentLoadingAndNoDataBinding loadingContent;

  @NonNull
  public final TextView locationAddress;

  @NonNull
  public final RecyclerView rvItems;

  /**
   * Kept as a plain View; bind only requires that it exists, not that it has a subtype.
   */
  @NonNull
  public final View view;

  private BottomSheetAddressBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout bottomSheet, @NonNull ContentLoadingAndNoDataBinding loadingContent,
      @NonNull TextView locationAddress, @NonNull RecyclerView rvItems, @NonNull View view) {
    this.rootView = rootView;
    this.bottomSheet = bottomSheet;
    this.loadingContent = loadingContent;
    this.locationAddress = locationAddress;
    this.rvItems = rvItems;
    this.view = view;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomSheetAddressBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomSheetAddressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached, so bind receives the RelativeLayout root; passing attachToParent true
    // requires a non-null parent.
    View root = inflater.inflate(R.layout.bottom_sheet_address, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomSheetAddressBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; a missing one breaks out to the error below.
    int id;
    missingId: {
      // Cast before any lookup, so a root of another type throws ClassCastException before any
      // missing view could be reported.
      RelativeLayout bottomSheet = (RelativeLayout) rootView;

      id = R.id.loading_content;
      View loadingContent = rootView.findViewById(id);
      if (loadingContent == null) {
        break missingId;
      }
      // The nested binding is made right away, so any exception from it is raised before
      // location_address is checked.
      ContentLoadingAndNoDataBinding binding_loadingContent = ContentLoadingAndNoDataBinding.bind(loadingContent);

      id = R.id.location_address;
      TextView locationAddress = rootView.findViewById(id);
      if (locationAddress == null) {
        break missingId;
      }

      id = R.id.rv_items;
      RecyclerView rvItems = rootView.findViewById(id);
      if (rvItems == null) {
        break missingId;
      }

      id = R.id.view;
      View view = rootView.findViewById(id);
      if (view == null) {
        break missingId;
      }

      // The root is passed twice, as rootView and as bottomSheet.
      return new BottomSheetAddressBinding((RelativeLayout) rootView, bottomSheet,
          binding_loadingContent, locationAddress, rvItems, view);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
