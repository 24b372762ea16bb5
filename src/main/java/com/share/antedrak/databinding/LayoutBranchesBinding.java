/*
 * Binds a branch row layout: a LinearLayout root holding map and select image views plus address
 * and place-name text views. bind checks the four IDs in order and either builds the binding or
 * throws naming the missing ID. Both inflate overloads end in bind.
 */
package com.share.antedrak.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.share.antedrak.R;

public final class LayoutBranchesBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imgMap;

  @NonNull
  public final ImageView imgSelect;

  @NonNull
  public final TextView tvAddress;

  @NonNull
  public final TextView tvPlaceName;

  private LayoutBranchesBinding(@NonNull LinearLayout rootView, @NonNull ImageView imgMap,
      @NonNull ImageView imgSelect, @NonNull TextView tvAddress,
      @NonNull TextView tvPlaceName) {
    this.rootView = rootView;
    this.imgMap = imgMap;
    this.imgSelect = imgSelect;
    this.tvAddress = tvAddress;
    this.tvPlaceName = tvPlaceName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutBranchesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutBranchesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if given, only shapes the layout params. Attaching happens below and needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.layout_branches, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutBranchesBinding bind(@NonNull View rootView) {
    int id;
    // Setting id before each findViewById is what lets the code after the block report the right
    // view. For example, if only tv_place_name is absent, the first three lookups pass and the
    // message names tv_place_name.
    missingId: {
      id = R.id.img_map;
      ImageView imgMap = rootView.findViewById(id);
      if (imgMap == null) {
        break missingId;
      }

      id = R.id.img_select;
      ImageView imgSelect = rootView.findViewById(id);
      if (imgSelect == null) {
        break missingId;
      }

      id = R.id.tv_address;
      TextView tvAddress = rootView.findViewById(id);
      if (tvAddress == null) {
        break missingId;
      }

      id = R.id.tv_place_name;
      TextView tvPlaceName = rootView.findViewById(id);
      if (tvPlaceName == null) {
        break missingId;
      }

      // Every local is non-null at this point, which matches the @NonNull contract on the
      // constructor parameters. The cast requires a LinearLayout root.
      return new LayoutBranchesBinding((LinearLayout) rootView, imgMap, imgSelect, tvAddress,
          tvPlaceName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
