/*
 * Gives typed, non-null access to seventeen views of the custom food layout, held under a
 * RelativeLayout root. Either inflate overload builds the view tree from
 * R.layout.activity_custom_food and hands the new root to bind. bind can also be called directly
 * on a tree that already contains this layout. bind resolves every id in a fixed order and
 * constructs the holder only when all are found; otherwise the first absent id ends in an
 * exception that names it. Callers then read the public final fields, and getRoot yields the
 * top-level view.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.makeramen.roundedimageview.RoundedImageView;
import com.share.antedrak.R;

public final class ActivityCustomFoodBinding implements ViewBinding {
  /**
   * Top-level view of the layout, kept private so it is read only through getRoot, whose return
   * type narrows the ViewBinding root to RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btnRequest;

  @NonNull
  public final ImageView imgMinus;

  @NonNull
  public final ImageView imgPlus;

  @NonNull
  public final RoundedImageView imgProduct;

  @NonNull
  public final LinearLayout linearCounter;

  @NonNull
  public final LinearLayout linearToolbar;

  @NonNull
  public final RelativeLayout relativeBottom;

  @NonNull
  public final RecyclerView rvAddons;

  @NonNull
  public final RecyclerView rvSizes;

  /**
   * Bound to the id total, which is a separate view from tvTotal (that one comes from tv_total).
   */
  @NonNull
  public final TextView total;

  @NonNull
  public final TextView tvCal;

  @NonNull
  public final TextView tvCounter;

  @NonNull
  public final TextView tvDesc;

  @NonNull
  public final TextView tvProductName;

  @NonNull
  public final TextView tvProductPrice;

  @NonNull
  public final TextView tvSizeTitle;

  @NonNull
  public final TextView tvTotal;

  /**
   * Private, so every instance comes from bind, which has already checked each argument for null;
   * the constructor only stores the references.
   */
  private ActivityCustomFoodBinding(@NonNull RelativeLayout rootView, @NonNull Button btnRequest,
      @NonNull ImageView imgMinus, @NonNull ImageView imgPlus, @NonNull RoundedImageView imgProduct,
      @NonNull LinearLayout linearCounter, @NonNull LinearLayout linearToolbar,
      @NonNull RelativeLayout relativeBottom, @NonNull RecyclerView rvAddons,
      @NonNull RecyclerView rvSizes, @NonNull TextView total, @NonNull TextView tvCal,
      @NonNull TextView tvCounter, @NonNull TextView tvDesc, @NonNull TextView tvProductName,
      @NonNull TextView tvProductPrice, @NonNull TextView tvSizeTitle, @NonNull TextView tvTotal) {
    this.rootView = rootView;
    this.btnRequest = btnRequest;
    this.imgMinus = imgMinus;
    this.imgPlus = imgPlus;
    this.imgProduct = imgProduct;
    this.linearCounter = linearCounter;
    this.linearToolbar = linearToolbar;
    this.relativeBottom = relativeBottom;
    this.rvAddons = rvAddons;
    this.rvSizes = rvSizes;
    this.total = total;
    this.tvCal = tvCal;
    this.tvCounter = tvCounter;
    this.tvDesc = tvDesc;
    this.tvProductName = tvProductName;
    this.tvProductPrice = tvProductPrice;
    this.tvSizeTitle = tvSizeTitle;
    this.tvTotal = tvTotal;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Same as the three-argument overload with no parent, so the root gets no container layout
   * params and is left detached.
   */
  @NonNull
  public static ActivityCustomFoodBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent is passed to the inflater with attach set to false so the root's layout params are
   * built for that container; attaching is then done by hand below. When attachToParent is true
   * the parent must be non-null, because addView is called on it.
   */
  @NonNull
  public static ActivityCustomFoodBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_custom_food, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCustomFoodBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that the first missing view can be reported by name.
    int id;
    // Labeled block: each failed lookup breaks out to the throw after it and skips the
    // constructor, while success leaves only through the return at its end.
    missingId: {
      id = R.id.btn_request;
      // findViewById searches rootView and its descendants. The result is cast to the declared
      // type, so a view with this id but of another class fails with ClassCastException.
      Button btnRequest = rootView.findViewById(id);
      if (btnRequest == null) {
        break missingId;
      }

      // Lookups run in this fixed order, so when several views are absent only the earliest is
      // reported: with both img_minus and tv_total missing, the message names img_minus.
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

      id = R.id.linear_toolbar;
      LinearLayout linearToolbar = rootView.findViewById(id);
      if (linearToolbar == null) {
        break missingId;
      }

      id = R.id.relative_bottom;
      RelativeLayout relativeBottom = rootView.findViewById(id);
      if (relativeBottom == null) {
        break missingId;
      }

      id = R.id.rv_addons;
      RecyclerView rvAddons = rootView.findViewById(id);
      if (rvAddons == null) {
        break missingId;
      }

      id = R.id.rv_sizes;
      RecyclerView rvSizes = rootView.findViewById(id);
      if (rvSizes == null) {
        break missingId;
      }

      id = R.id.total;
      TextView total = rootView.findViewById(id);
      if (total == null) {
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

      id = R.id.tv_desc;
      TextView tvDesc = rootView.findViewById(id);
      if (tvDesc == null) {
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

      id = R.id.tv_size_title;
      TextView tvSizeTitle = rootView.findViewById(id);
      if (tvSizeTitle == null) {
        break missingId;
      }

      id = R.id.tv_total;
      TextView tvTotal = rootView.findViewById(id);
      if (tvTotal == null) {
        break missingId;
      }

      // The root itself must be a RelativeLayout; any other root type fails this cast even after
      // all seventeen lookups succeed.
      return new ActivityCustomFoodBinding((RelativeLayout) rootView, btnRequest, imgMinus,
          imgPlus, imgProduct, linearCounter, linearToolbar, relativeBottom, rvAddons, rvSizes,
          total, tvCal, tvCounter, tvDesc, tvProductName, tvProductPrice, tvSizeTitle, tvTotal);
    }
    // Reached only through a break, so id still holds the id that was not found; getResourceName
    // turns it into its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
