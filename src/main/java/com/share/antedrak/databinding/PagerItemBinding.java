/*
 * Binds the pager item layout, a RelativeLayout whose only required child is the RoundedImageView
 * imgAds. Inflating goes through bind, which looks up that image by id and either returns the
 * binding or throws naming the missing id.
 */
package com.share.antedrak.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.makeramen.roundedimageview.RoundedImageView;
import com.share.antedrak.R;

public final class PagerItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RoundedImageView imgAds;

  private PagerItemBinding(@NonNull RelativeLayout rootView, @NonNull RoundedImageView imgAds) {
    this.rootView = rootView;
    this.imgAds = imgAds;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PagerItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PagerItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The single-argument inflate passes a null parent and false here, so the root gets no parent
    // layout params and stays detached.
    View root = inflater.inflate(R.layout.pager_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PagerItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.img_ads;
      RoundedImageView imgAds = rootView.findViewById(id);
      if (imgAds == null) {
        break missingId;
      }

      // If this root is not a RelativeLayout, the cast throws ClassCastException rather than the
      // missing-view error below.
      return new PagerItemBinding((RelativeLayout) rootView, imgAds);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
