/*
 * Binds the bottom_sheet_filter layout, a RelativeLayout root with a button, a RecyclerView and a
 * TextView. inflate builds the view tree, optionally adds it to a parent and hands it to bind.
 * bind finds the three views in order and throws a NullPointerException naming the first one it
 * cannot find.
 */
package com.share.antedrak.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.share.antedrak.R;

public final class BottomSheetFilterBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Uses the same R.id.btn_request constant as the change-mobile sheet's button; resource IDs are
   * shared app-wide, so the lookup is scoped only by searching under this root.
   */
  @NonNull
  public final Button btnRequest;

  @NonNull
  public final RecyclerView rvSortBy;

  @NonNull
  public final TextView tvSortName;

  private BottomSheetFilterBinding(@NonNull RelativeLayout rootView, @NonNull Button btnRequest,
      @NonNull RecyclerView rvSortBy, @NonNull TextView tvSortName) {
    this.rootView = rootView;
    this.btnRequest = btnRequest;
    this.rvSortBy = rvSortBy;
    this.tvSortName = tvSortName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomSheetFilterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomSheetFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached, so bind receives the RelativeLayout root itself; passing attachToParent
    // true requires a non-null parent.
    View root = inflater.inflate(R.layout.bottom_sheet_filter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomSheetFilterBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; a missing one breaks out to the error below.
    int id;
    // id tracks the current lookup, so a missing tv_sort_name gives a message with that name even
    // though btn_request and rv_sort_by were found.
    missingId: {
      id = R.id.btn_request;
      Button btnRequest = rootView.findViewById(id);
      if (btnRequest == null) {
        break missingId;
      }

      id = R.id.rv_sort_by;
      RecyclerView rvSortBy = rootView.findViewById(id);
      if (rvSortBy == null) {
        break missingId;
      }

      id = R.id.tv_sort_name;
      TextView tvSortName = rootView.findViewById(id);
      if (tvSortName == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a RelativeLayout.
      return new BottomSheetFilterBinding((RelativeLayout) rootView, btnRequest, rvSortBy,
          tvSortName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
