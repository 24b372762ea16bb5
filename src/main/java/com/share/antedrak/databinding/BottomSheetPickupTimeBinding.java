/*
 * Gives typed access to the views of a pickup-time bottom sheet whose root is a LinearLayout. It
 * holds a button, two image views, two RelativeLayout containers, a SingleDateAndTimePicker from a
 * third-party library, and a text view. Every inflate path ends in bind, which finds each of the
 * seven children by ID and throws as soon as one is missing. Once built, the binding's final
 * fields point at those same view instances.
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

import com.github.florent37.singledateandtimepicker.SingleDateAndTimePicker;
import com.share.antedrak.R;

public final class BottomSheetPickupTimeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnRequest;

  @NonNull
  public final ImageView imgSchedule;

  @NonNull
  public final ImageView imgTimeNow;

  @NonNull
  public final RelativeLayout relativeSchedule;

  @NonNull
  public final RelativeLayout relativeTimeNow;

  /**
   * This field is typed as the library picker class, so the layout's single_day_picker entry must
   * be that class or a subclass. Otherwise the assignment from findViewById fails with a
   * ClassCastException.
   */
  @NonNull
  public final SingleDateAndTimePicker singleDayPicker;

  @NonNull
  public final TextView tvTimeNow;

  private BottomSheetPickupTimeBinding(@NonNull LinearLayout rootView, @NonNull Button btnRequest,
      @NonNull ImageView imgSchedule, @NonNull ImageView imgTimeNow,
      @NonNull RelativeLayout relativeSchedule, @NonNull RelativeLayout relativeTimeNow,
      @NonNull SingleDateAndTimePicker singleDayPicker, @NonNull TextView tvTimeNow) {
    this.rootView = rootView;
    this.btnRequest = btnRequest;
    this.imgSchedule = imgSchedule;
    this.imgTimeNow = imgTimeNow;
    this.relativeSchedule = relativeSchedule;
    this.relativeTimeNow = relativeTimeNow;
    this.singleDayPicker = singleDayPicker;
    this.tvTimeNow = tvTimeNow;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomSheetPickupTimeBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a container, leaving the root detached and without parent-derived layout
    // parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomSheetPickupTimeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout parameters during inflation. Attaching is done separately
    // below and needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.bottom_sheet_pickup_time, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomSheetPickupTimeBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // Each ID is written to id before its lookup, so a break leaves id holding the ID of the
      // first missing view in this order.
      id = R.id.btn_request;
      Button btnRequest = rootView.findViewById(id);
      if (btnRequest == null) {
        break missingId;
      }

      id = R.id.img_schedule;
      ImageView imgSchedule = rootView.findViewById(id);
      if (imgSchedule == null) {
        break missingId;
      }

      id = R.id.img_time_now;
      ImageView imgTimeNow = rootView.findViewById(id);
      if (imgTimeNow == null) {
        break missingId;
      }

      id = R.id.relative_schedule;
      RelativeLayout relativeSchedule = rootView.findViewById(id);
      if (relativeSchedule == null) {
        break missingId;
      }

      id = R.id.relative_time_now;
      RelativeLayout relativeTimeNow = rootView.findViewById(id);
      if (relativeTimeNow == null) {
        break missingId;
      }

      id = R.id.single_day_picker;
      SingleDateAndTimePicker singleDayPicker = rootView.findViewById(id);
      if (singleDayPicker == null) {
        break missingId;
      }

      id = R.id.tv_time_now;
      TextView tvTimeNow = rootView.findViewById(id);
      if (tvTimeNow == null) {
        break missingId;
      }

      // The root cast runs only after all seven lookups succeed. A root that is not a LinearLayout
      // throws a ClassCastException here rather than the missing-view error.
      return new BottomSheetPickupTimeBinding((LinearLayout) rootView, btnRequest, imgSchedule,
          imgTimeNow, relativeSchedule, relativeTimeNow, singleDayPicker, tvTimeNow);
    }
    // Turns the stored numeric ID into its full resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
