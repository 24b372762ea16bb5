/*
 * Gives typed access to the views of the merchant detail layout, whose root is a NestedScrollView
 * holding two RecyclerViews and two TextViews. Both inflate overloads lead to bind, which looks up
 * each required child by ID. It either returns a binding that holds all of them or throws, naming
 * the first ID it could not find. Callers keep the binding and read its final fields instead of
 * repeating findViewById.
 */
package com.share.antedrak.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.share.antedrak.R;

public final class FragmentMerchantDetailBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final RecyclerView rvBranches;

  @NonNull
  public final RecyclerView rvWorkingHours;

  @NonNull
  public final TextView tvNoBranch;

  @NonNull
  public final TextView tvWorkingHours;

  private FragmentMerchantDetailBinding(@NonNull NestedScrollView rootView,
      @NonNull RecyclerView rvBranches, @NonNull RecyclerView rvWorkingHours,
      @NonNull TextView tvNoBranch, @NonNull TextView tvWorkingHours) {
    this.rootView = rootView;
    this.rvBranches = rvBranches;
    this.rvWorkingHours = rvWorkingHours;
    this.tvNoBranch = tvNoBranch;
    this.tvWorkingHours = tvWorkingHours;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMerchantDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMerchantDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while attaching false lets the inflater give the root layout params from the
    // parent. Attaching is done separately below, so parent must be non-null whenever
    // attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_merchant_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMerchantDetailBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores its ID in id before the lookup, so on any break id still holds the view
    // that was missing. For example, if rv_workingHours is absent, the exception names that ID,
    // even if tv_no_branch is also absent.
    missingId: {
      id = R.id.rv_branches;
      RecyclerView rvBranches = rootView.findViewById(id);
      if (rvBranches == null) {
        break missingId;
      }

      id = R.id.rv_workingHours;
      RecyclerView rvWorkingHours = rootView.findViewById(id);
      if (rvWorkingHours == null) {
        break missingId;
      }

      id = R.id.tv_no_branch;
      TextView tvNoBranch = rootView.findViewById(id);
      if (tvNoBranch == null) {
        break missingId;
      }

      id = R.id.tv_workingHours;
      TextView tvWorkingHours = rootView.findViewById(id);
      if (tvWorkingHours == null) {
        break missingId;
      }

      // The cast succeeds only when the layout root is a NestedScrollView; any other root type
      // throws ClassCastException here, after every lookup has passed.
      return new FragmentMerchantDetailBinding((NestedScrollView) rootView, rvBranches,
          rvWorkingHours, tvNoBranch, tvWorkingHours);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
