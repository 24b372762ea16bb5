/*
 * Holds typed references to the three text views of the product checkout row under a
 * RelativeLayout root. inflate builds the tree from the layout and delegates to bind, which finds
 * each text view by id and throws on the first one missing, so every instance returned has all
 * three set.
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

import com.share.antedrak.R;

@SuppressWarnings({"unchecked", "RedundantSuppression"})
public final class LayoutProductCheckoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView tvProductCount;

  @NonNull
  public final TextView tvProductName;

  @NonNull
  public final TextView tvProductPrice;

  // Private; bind is the only path that creates an instance, after all three text views have been
  // found.
  private LayoutProductCheckoutBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView tvProductCount, @NonNull TextView tvProductName,
      @NonNull TextView tvProductPrice) {
    this.rootView = rootView;
    this.tvProductCount = tvProductCount;
    this.tvProductName = tvProductName;
    this.tvProductPrice = tvProductPrice;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutProductCheckoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutProductCheckoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, so the returned view is the row's own root, which bind needs,
    // and not the parent.
    View root = inflater.inflate(R.layout.layout_product_checkout, parent, false);
    // Attaching is done by hand here; it needs a non-null parent when attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutProductCheckoutBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    // Checks run count, then name, then price, so a row missing both name and price reports only
    // name.
    missingId: {
      id = R.id.tv_product_count;
      TextView tvProductCount = rootView.findViewById(id);
      if (tvProductCount == null) {
        break missingId;
      }

      id = R.id.tv_product_name;
      TextView tvProductName = rootView.findViewById(id);
      if (tvProductName == null) {
        break missingId;
      }

      id = R.id.tv_product_price;
      TextView tvProductPrice = rootView.findViewById(id);
      if (tvProductPrice == null) {
        break missingId;
      }

      // The root must be a RelativeLayout for this cast to succeed; bind accepts any View and
      // fails here with ClassCastException otherwise.
      return new LayoutProductCheckoutBinding((RelativeLayout) rootView, tvProductCount,
          tvProductName, tvProductPrice);
    }
    // Builds the message from the resource name of whichever id failed last, which is the first
    // missing one.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
