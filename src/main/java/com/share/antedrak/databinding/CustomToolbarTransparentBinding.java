/*
 * Binds the transparent toolbar layout, whose Toolbar root holds back and favorite ImageViews and
 * two merchant TextViews. bind looks up the four child views by ID, takes the toolbar from the
 * root itself, and passes all five to the private constructor. The first missing ID ends binding
 * with a NullPointerException that names it. getRoot and the toolbar field return the same object.
 */
package com.share.antedrak.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;

import com.share.antedrak.R;

public final class CustomToolbarTransparentBinding implements ViewBinding {
  @NonNull
  private final Toolbar rootView;

  @NonNull
  public final ImageView imgBack;

  @NonNull
  public final ImageView imgFavorite;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvMerchantLocation;

  @NonNull
  public final TextView tvMerchantName;

  private CustomToolbarTransparentBinding(@NonNull Toolbar rootView, @NonNull ImageView imgBack,
      @NonNull ImageView imgFavorite, @NonNull Toolbar toolbar,
      @NonNull TextView tvMerchantLocation, @NonNull TextView tvMerchantName) {
    this.rootView = rootView;
    this.imgBack = imgBack;
    this.imgFavorite = imgFavorite;
    this.toolbar = toolbar;
    this.tvMerchantLocation = tvMerchantLocation;
    this.tvMerchantName = tvMerchantName;
  }

  @Override
  @NonNull
  public Toolbar getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomToolbarTransparentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomToolbarTransparentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached so root is the layout's Toolbar rather than the parent; a true
    // attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.custom_toolbar_transparent, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomToolbarTransparentBinding bind(@NonNull View rootView) {
    // Tracks the ID being looked up so the exception after a break names the right view.
    int id;
    missingId: {
      id = R.id.img_back;
      ImageView imgBack = rootView.findViewById(id);
      if (imgBack == null) {
        break missingId;
      }

      id = R.id.img_favorite;
      ImageView imgFavorite = rootView.findViewById(id);
      if (imgFavorite == null) {
        break missingId;
      }

      // This cast sits between lookups. A missing img_back or img_favorite is reported as a
      // missing ID before a non-Toolbar root would raise ClassCastException. A missing merchant
      // TextView is reported only after the cast has passed.
      Toolbar toolbar = (Toolbar) rootView;

      id = R.id.tv_merchant_location;
      TextView tvMerchantLocation = rootView.findViewById(id);
      if (tvMerchantLocation == null) {
        break missingId;
      }

      id = R.id.tv_merchant_name;
      TextView tvMerchantName = rootView.findViewById(id);
      if (tvMerchantName == null) {
        break missingId;
      }

      return new CustomToolbarTransparentBinding((Toolbar) rootView, imgBack, imgFavorite, toolbar,
          tvMerchantLocation, tvMerchantName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
