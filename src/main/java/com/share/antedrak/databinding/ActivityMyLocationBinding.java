/*
 * Binds the activity_my_location layout, rooted in a LinearLayout, to typed references for the
 * request button, map pin, address row, button row and two location texts. Its field set matches
 * the location list binding except for the bottom sheet include, and it uses a different root
 * type. inflate funnels into bind, which validates every id before the private constructor is
 * called.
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
import androidx.viewbinding.ViewBinding;

import com.share.antedrak.R;

public final class ActivityMyLocationBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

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

  private ActivityMyLocationBinding(@NonNull LinearLayout rootView, @NonNull Button btnRequest,
      @NonNull ImageView imgMapPin, @NonNull RelativeLayout relativeAddress,
      @NonNull LinearLayout relativeBtn, @NonNull TextView tvLocationAddress,
      @NonNull TextView tvUseLocation) {
    this.rootView = rootView;
    this.btnRequest = btnRequest;
    this.imgMapPin = imgMapPin;
    this.relativeAddress = relativeAddress;
    this.relativeBtn = relativeBtn;
    this.tvLocationAddress = tvLocationAddress;
    this.tvUseLocation = tvUseLocation;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMyLocationBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent, so the root comes back detached and without container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMyLocationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false for attachToRoot keeps the returned View as the layout root; a true
    // attachToParent then needs a non-null parent for the addView call.
    View root = inflater.inflate(R.layout.activity_my_location, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMyLocationBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in the order written, and id is reassigned before each one, so the error path
    // always reports the first view that is missing.
    missingId: {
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

      // Throws ClassCastException if the root is not a LinearLayout, for instance the
      // CoordinatorLayout root of activity_location_list, even though that layout holds views
      // under all six of these ids.
      return new ActivityMyLocationBinding((LinearLayout) rootView, btnRequest, imgMapPin,
          relativeAddress, relativeBtn, tvLocationAddress, tvUseLocation);
    }
    // Reached only through a break; getResourceName converts the stored id into the missing view's
    // resource name, which is appended to the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
