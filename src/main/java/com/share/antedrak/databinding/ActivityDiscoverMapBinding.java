/*
 * Binds the discover map layout, whose CoordinatorLayout root holds an included bottom sheet and a
 * SpinKitView progress indicator. bind checks both ids and wraps the bottom sheet's subtree in its
 * own BottomSheetMapDetailsBinding, so the sheet's inner views are reached through
 * bottomSheetDiscover rather than through fields here.
 */
package com.share.antedrak.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;

import com.github.ybq.android.spinkit.SpinKitView;
import com.share.antedrak.R;

public final class ActivityDiscoverMapBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  /**
   * A nested binding rather than a view; the bottom sheet's own views are read through this
   * object.
   */
  @NonNull
  public final BottomSheetMapDetailsBinding bottomSheetDiscover;

  @NonNull
  public final SpinKitView progress;

  private ActivityDiscoverMapBinding(@NonNull CoordinatorLayout rootView,
      @NonNull BottomSheetMapDetailsBinding bottomSheetDiscover, @NonNull SpinKitView progress) {
    this.rootView = rootView;
    this.bottomSheetDiscover = bottomSheetDiscover;
    this.progress = progress;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDiscoverMapBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDiscoverMapBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_discover_map, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDiscoverMapBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that the first missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.bottom_sheet_discover;
      // Looked up as a plain View, since it only serves as the root handed to the nested binding.
      View bottomSheetDiscover = rootView.findViewById(id);
      if (bottomSheetDiscover == null) {
        break missingId;
      }
      // The nested binding is built before progress is checked, so its bind runs even when
      // progress then turns out missing.
      BottomSheetMapDetailsBinding binding_bottomSheetDiscover = BottomSheetMapDetailsBinding.bind(bottomSheetDiscover);

      // R.id.progress is one id constant shared across layouts; in this layout it must name a
      // SpinKitView.
      id = R.id.progress;
      SpinKitView progress = rootView.findViewById(id);
      if (progress == null) {
        break missingId;
      }

      // Casting to CoordinatorLayout means this binding only works on a tree whose root is that
      // class.
      return new ActivityDiscoverMapBinding((CoordinatorLayout) rootView,
          binding_bottomSheetDiscover, progress);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
