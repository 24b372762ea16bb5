/*
 * Binds the section header, two text views under a LinearLayout root, to typed fields. inflate
 * produces the tree and calls bind, which finds both text views by id and throws on the first one
 * missing.
 */
package com.share.antedrak.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.share.antedrak.R;

@SuppressWarnings({"unchecked", "RedundantSuppression"})
public final class LayoutSectionHeaderBinding implements ViewBinding {
  // The root here is a LinearLayout, unlike the RelativeLayout roots of the other bindings, and
  // getRoot and bind use that type.
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvCount;

  @NonNull
  public final TextView tvType;

  private LayoutSectionHeaderBinding(@NonNull LinearLayout rootView, @NonNull TextView tvCount,
      @NonNull TextView tvType) {
    this.rootView = rootView;
    this.tvCount = tvCount;
    this.tvType = tvType;
  }

  // Returns the LinearLayout type, so callers can use its methods without a cast.
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutSectionHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutSectionHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps the returned view as the header's root for bind.
    View root = inflater.inflate(R.layout.layout_section_header, parent, false);
    if (attachToParent) {
      // A true attachToParent needs a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutSectionHeaderBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    // tv_count is checked before tv_type, so if both are absent tv_count is reported.
    missingId: {
      id = R.id.tv_count;
      TextView tvCount = rootView.findViewById(id);
      if (tvCount == null) {
        break missingId;
      }

      id = R.id.tv_type;
      TextView tvType = rootView.findViewById(id);
      if (tvType == null) {
        break missingId;
      }

      // Casts to LinearLayout; a root of another type, such as a RelativeLayout, fails with
      // ClassCastException.
      return new LayoutSectionHeaderBinding((LinearLayout) rootView, tvCount, tvType);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown with the resource name of the failed id, and no binding is returned.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
