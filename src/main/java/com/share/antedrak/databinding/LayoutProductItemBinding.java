/*
 * Exposes the views of the product item layout as typed fields: two plain image views, a rounded
 * image, a counter container, four text views and one plain View, under a RelativeLayout root.
 * inflate creates the tree and passes its root to bind; bind can also be called directly with an
 * existing root. bind checks all nine ids in field order and constructs the binding only if none
 * is missing, else it throws naming the first absent id.
 */
package com.share.antedrak.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.makeramen.roundedimageview.RoundedImageView;
import com.share.antedrak.R;

@SuppressWarnings({"unchecked", "RedundantSuppression"})
public final class LayoutProductItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView imgMinus;

  @NonNull
  public final ImageView imgPlus;

  // Typed as RoundedImageView, so the view with id img_product must be of that class; a plain
  // ImageView under this id makes the assignment in bind throw ClassCastException.
  @NonNull
  public final RoundedImageView imgProduct;

  @NonNull
  public final LinearLayout linearCounter;

  @NonNull
  public final TextView tvCal;

  @NonNull
  public final TextView tvCounter;

  @NonNull
  public final TextView tvProductName;

  @NonNull
  public final TextView tvProductPrice;

  // A plain View, so any widget type with id view satisfies the lookup.
  @NonNull
  public final View view;

  // Private constructor reached only through bind once every lookup has succeeded; it stores the
  // references without further checks.
  private LayoutProductItemBinding(@NonNull RelativeLayout rootView, @NonNull ImageView imgMinus,
      @NonNull ImageView imgPlus, @NonNull RoundedImageView imgProduct,
      @NonNull LinearLayout linearCounter, @NonNull TextView tvCal, @NonNull TextView tvCounter,
      @NonNull TextView tvProductName, @NonNull TextView tvProductPrice, @NonNull View view) {
    this.rootView = rootView;
    this.imgMinus = imgMinus;
    this.imgPlus = imgPlus;
    this.imgProduct = imgProduct;
    this.linearCounter = linearCounter;
    this.tvCal = tvCal;
    this.tvCounter = tvCounter;
    this.tvProductName = tvProductName;
    this.tvProductPrice = tvProductPrice;
    this.view = view;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutProductItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut with no parent: the root's XML layout parameters are not applied and nothing is
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutProductItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the inflater returns this layout's root, not the parent, and bind
    // searches the right tree.
    View root = inflater.inflate(R.layout.layout_product_item, parent, false);
    if (attachToParent) {
      // Attaching is manual; a true flag with a null parent throws NullPointerException from
      // addView.
      parent.addView(root);
    }
    return bind(root);
  }

  // Each id is looked up under this root only, so ids such as tv_product_name shared with other
  // layouts resolve to this item's views.
  @NonNull
  public static LayoutProductItemBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    // A failed check breaks to the throw with id set to that lookup; e.g. if img_plus is absent,
    // img_product and later ids are never searched.
    missingId: {
      id = R.id.img_minus;
      ImageView imgMinus = rootView.findViewById(id);
      if (imgMinus == null) {
        break missingId;
      }

      id = R.id.img_plus;
      ImageView imgPlus = rootView.findViewById(id);
      if (imgPlus == null) {
        break missingId;
      }

      id = R.id.img_product;
      RoundedImageView imgProduct = rootView.findViewById(id);
      if (imgProduct == null) {
        break missingId;
      }

      id = R.id.linear_counter;
      LinearLayout linearCounter = rootView.findViewById(id);
      if (linearCounter == null) {
        break missingId;
      }

      id = R.id.tv_cal;
      TextView tvCal = rootView.findViewById(id);
      if (tvCal == null) {
        break missingId;
      }

      id = R.id.tv_counter;
      TextView tvCounter = rootView.findViewById(id);
      if (tvCounter == null) {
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

      id = R.id.view;
      View view = rootView.findViewById(id);
      if (view == null) {
        break missingId;
      }

      // Requires the root to be a RelativeLayout; the cast fails with ClassCastException for any
      // other root type.
      return new LayoutProductItemBinding((RelativeLayout) rootView, imgMinus, imgPlus, imgProduct,
          linearCounter, tvCal, tvCounter, tvProductName, tvProductPrice, view);
    }
    // Reports the missing view by resource name rather than by its integer id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
