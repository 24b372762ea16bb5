/*
 * Gives typed access to the views of a new-location bottom sheet whose root is a
 * CoordinatorLayout. Callers either inflate the layout through one of the two inflate methods,
 * both of which end in bind, or pass an existing view straight to bind. bind resolves all eight
 * child views by ID in a fixed order and throws on the first one that cannot be found. Because the
 * fields are final, re-binding needs a new instance.
 */
package com.share.antedrak.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;

import com.share.antedrak.R;

public final class BottomSheetNewLocationBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final Button btnRequest;

  @NonNull
  public final EditText editLocationName;

  @NonNull
  public final LinearLayout linearStep1;

  @NonNull
  public final TextView tvAddress;

  @NonNull
  public final TextView tvHome;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvOther;

  @NonNull
  public final TextView tvWork;

  private BottomSheetNewLocationBinding(@NonNull CoordinatorLayout rootView,
      @NonNull Button btnRequest, @NonNull EditText editLocationName,
      @NonNull LinearLayout linearStep1, @NonNull TextView tvAddress, @NonNull TextView tvHome,
      @NonNull TextView tvName, @NonNull TextView tvOther, @NonNull TextView tvWork) {
    this.rootView = rootView;
    this.btnRequest = btnRequest;
    this.editLocationName = editLocationName;
    this.linearStep1 = linearStep1;
    this.tvAddress = tvAddress;
    this.tvHome = tvHome;
    this.tvName = tvName;
    this.tvOther = tvOther;
    this.tvWork = tvWork;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomSheetNewLocationBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no container, so the root is detached and has no layout parameters from a
    // parent until the caller attaches it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomSheetNewLocationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout parameters here. Attaching happens in the addView call
    // below, which throws if attachToParent is true but parent is null.
    View root = inflater.inflate(R.layout.bottom_sheet_new_location, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomSheetNewLocationBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // Storing the ID before each lookup lets the error path report exactly which view was
      // missing. findViewById searches the given view and all its descendants.
      id = R.id.btn_request;
      Button btnRequest = rootView.findViewById(id);
      if (btnRequest == null) {
        break missingId;
      }

      id = R.id.edit_location_name;
      EditText editLocationName = rootView.findViewById(id);
      if (editLocationName == null) {
        break missingId;
      }

      id = R.id.linear_step1;
      LinearLayout linearStep1 = rootView.findViewById(id);
      if (linearStep1 == null) {
        break missingId;
      }

      id = R.id.tv_address;
      TextView tvAddress = rootView.findViewById(id);
      if (tvAddress == null) {
        break missingId;
      }

      id = R.id.tv_home;
      TextView tvHome = rootView.findViewById(id);
      if (tvHome == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_other;
      TextView tvOther = rootView.findViewById(id);
      if (tvOther == null) {
        break missingId;
      }

      id = R.id.tv_work;
      TextView tvWork = rootView.findViewById(id);
      if (tvWork == null) {
        break missingId;
      }

      // The root is cast only after all eight lookups succeed. So a layout with every child
      // present but a root that is not a CoordinatorLayout fails here with a ClassCastException
      // instead of the missing-view error.
      return new BottomSheetNewLocationBinding((CoordinatorLayout) rootView, btnRequest,
          editLocationName, linearStep1, tvAddress, tvHome, tvName, tvOther, tvWork);
    }
    // The numeric ID left from the failed lookup is converted to its resource name, such as one
    // ending in id/tv_work, for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
