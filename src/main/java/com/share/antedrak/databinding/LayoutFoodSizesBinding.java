/*
 * Binds a food size row, laid out in a RelativeLayout, that holds a select image plus name and
 * price text views. inflate hands the new root to bind. bind requires all three children and
 * otherwise throws with the missing one's resource name.
 */
package com.share.antedrak.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.share.antedrak.R;

public final class LayoutFoodSizesBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView imgSelect;

  @NonNull
  public final TextView txtName;

  @NonNull
  public final TextView txtPrice;

  private LayoutFoodSizesBinding(@NonNull RelativeLayout rootView, @NonNull ImageView imgSelect,
      @NonNull TextView txtName, @NonNull TextView txtPrice) {
    this.rootView = rootView;
    this.imgSelect = imgSelect;
    this.txtName = txtName;
    this.txtPrice = txtPrice;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutFoodSizesBinding inflate(@NonNull LayoutInflater inflater) {
    // The single-argument form inflates without a parent, so the row gets no parent-derived layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutFoodSizesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_food_sizes, parent, false);
    // Attaching needs a non-null parent. The root is added after inflation so the same bind path
    // serves both cases.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutFoodSizesBinding bind(@NonNull View rootView) {
    int id;
    // Three lookups run in the order img_select, txt_name, txt_price. A null at any of them skips
    // the constructor and leaves id pointing at that view.
    missingId: {
      id = R.id.img_select;
      ImageView imgSelect = rootView.findViewById(id);
      if (imgSelect == null) {
        break missingId;
      }

      id = R.id.txt_name;
      TextView txtName = rootView.findViewById(id);
      if (txtName == null) {
        break missingId;
      }

      id = R.id.txt_price;
      TextView txtPrice = rootView.findViewById(id);
      if (txtPrice == null) {
        break missingId;
      }

      // The cast ties this binding to layouts whose root is a RelativeLayout.
      return new LayoutFoodSizesBinding((RelativeLayout) rootView, imgSelect, txtName, txtPrice);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
