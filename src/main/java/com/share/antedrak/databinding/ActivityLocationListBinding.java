/*
 * Wraps the inflated activity_location_list layout, whose root is a CoordinatorLayout, in one
 * object with typed references to its seven required child views. One of them, the
 * bottom_sheet_address include, is held as its own nested binding. Callers either inflate the
 * layout through an inflate overload or pass an already inflated root to bind. Both paths end in
 * bind, which resolves every view once and throws as soon as one is absent.
 */
package com.share.antedrak.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;

import com.share.antedrak.R;

public final class ActivityLocationListBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  /**
   * Built by passing the view found under bottom_sheet_address to BottomSheetAddressBinding.bind,
   * so the include's children are reached through this nested object rather than through fields of
   * this class.
   */
  @NonNull
  public final BottomSheetAddressBinding bottomSheetAddress;

  @NonNull
  public final Button btnRequest;

  @NonNull
  public final ImageView imgMapPin;

  @NonNull
  public final RelativeLayout relativeAddress;

  @NonNull
  public final LinearLayout relativeBtn;

  @NonNull
  public final TextView tvLocationAddress;

  @NonNull
  public final TextView tvUseLocation;

  private ActivityLocationListBinding(@NonNull CoordinatorLayout rootView,
      @NonNull BottomSheetAddressBinding bottomSheetAddress, @NonNull Button btnRequest,
      @NonNull ImageView imgMapPin, @NonNull RelativeLayout relativeAddress,
      @NonNull LinearLayout relativeBtn, @NonNull TextView tvLocationAddress,
      @NonNull TextView tvUseLocation) {
    this.rootView = rootView;
    this.bottomSheetAddress = bottomSheetAddress;
    this.btnRequest = btnRequest;
    this.imgMapPin = imgMapPin;
    this.relativeAddress = relativeAddress;
    this.relativeBtn = relativeBtn;
    this.tvLocationAddress = tvLocationAddress;
    this.tvUseLocation = tvUseLocation;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLocationListBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and attachToParent false, so the returned root has no layout params
    // from a container and is not attached anywhere; the caller places it, for example through
    // setContentView(getRoot()).
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLocationListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, even when attachToParent is true: parent only supplies
    // layout params during inflation, and attaching is a separate addView. Inflating with
    // attachToRoot true would return parent instead of the layout root, and bind would then search
    // the wrong view. When attachToParent is true, parent must be non-null because addView is
    // called on it.
    View root = inflater.inflate(R.layout.activity_location_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLocationListBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block sends every failed lookup straight to the error path after it. id is
    // reassigned before each lookup, so after a break it still names the view that was missing.
    // Lookups run in the order written, so only the first absent view is reported.
    missingId: {
      id = R.id.bottom_sheet_address;
      View bottomSheetAddress = rootView.findViewById(id);
      if (bottomSheetAddress == null) {
        break missingId;
      }
      // Runs only after the null check, so the nested bind always receives a real view.
      BottomSheetAddressBinding binding_bottomSheetAddress = BottomSheetAddressBinding.bind(bottomSheetAddress);

      id = R.id.btn_request;
      Button btnRequest = rootView.findViewById(id);
      if (btnRequest == null) {
        break missingId;
      }

      id = R.id.img_map_pin;
      ImageView imgMapPin = rootView.findViewById(id);
      if (imgMapPin == null) {
        break missingId;
      }

      id = R.id.relative_address;
      RelativeLayout relativeAddress = rootView.findViewById(id);
      if (relativeAddress == null) {
        break missingId;
      }

      id = R.id.relative_btn;
      LinearLayout relativeBtn = rootView.findViewById(id);
      if (relativeBtn == null) {
        break missingId;
      }

      id = R.id.tv_location_address;
      TextView tvLocationAddress = rootView.findViewById(id);
      if (tvLocationAddress == null) {
        break missingId;
      }

      id = R.id.tv_use_location;
      TextView tvUseLocation = rootView.findViewById(id);
      if (tvUseLocation == null) {
        break missingId;
      }

      // The cast assumes the layout root is a CoordinatorLayout; passing a root of any other type
      // to bind throws ClassCastException here, after every lookup has already succeeded.
      return new ActivityLocationListBinding((CoordinatorLayout) rootView, binding_bottomSheetAddress,
          btnRequest, imgMapPin, relativeAddress, relativeBtn, tvLocationAddress, tvUseLocation);
    }
    // Reached only through a break. Example: if btn_request is absent, id still holds
    // R.id.btn_request, and getResourceName turns it into that view's package:type/entry name for
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
