/*
 * Binds the loading-and-empty-state layout: bind looks up a SpinKitView progress indicator and a
 * no-data TextView under a RelativeLayout root and returns them as final fields, throwing if
 * either is absent. Both inflate overloads end in bind, so every instance carries both views.
 */
package com.share.antedrak.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.github.ybq.android.spinkit.SpinKitView;
import com.share.antedrak.R;

public final class ContentLoadingAndNoDataBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final SpinKitView progress;

  @NonNull
  public final TextView txtNoData;

  private ContentLoadingAndNoDataBinding(@NonNull RelativeLayout rootView,
      @NonNull SpinKitView progress, @NonNull TextView txtNoData) {
    this.rootView = rootView;
    this.progress = progress;
    this.txtNoData = txtNoData;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ContentLoadingAndNoDataBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContentLoadingAndNoDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached so the returned view is the layout root; it is attached below only when
    // asked, which requires a non-null parent.
    View root = inflater.inflate(R.layout.content_loading_and_no_data, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ContentLoadingAndNoDataBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // progress is checked before txt_no_data, so if both are missing only progress is named in
      // the exception.
      id = R.id.progress;
      SpinKitView progress = rootView.findViewById(id);
      if (progress == null) {
        break missingId;
      }

      id = R.id.txt_no_data;
      TextView txtNoData = rootView.findViewById(id);
      if (txtNoData == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a RelativeLayout, and that check
      // happens only after both lookups pass.
      return new ContentLoadingAndNoDataBinding((RelativeLayout) rootView, progress, txtNoData);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
