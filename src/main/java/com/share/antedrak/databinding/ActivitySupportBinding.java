/*
 * Holds typed references to the six views of the activity_support layout, four ImageViews and two
 * TextViews under a LinearLayout root. inflate builds the view tree, optionally adds it to a
 * parent and passes it to bind. bind looks each view up by ID and builds the immutable binding
 * only once all six are found.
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

public final class ActivitySupportBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imgFb;

  @NonNull
  public final ImageView imgInst;

  @NonNull
  public final ImageView imgTwitter;

  @NonNull
  public final ImageView imgWhats;

  @NonNull
  public final TextView tvMail;

  @NonNull
  public final TextView tvPhone;

  private ActivitySupportBinding(@NonNull LinearLayout rootView, @NonNull ImageView imgFb,
      @NonNull ImageView imgInst, @NonNull ImageView imgTwitter, @NonNull ImageView imgWhats,
      @NonNull TextView tvMail, @NonNull TextView tvPhone) {
    this.rootView = rootView;
    this.imgFb = imgFb;
    this.imgInst = imgInst;
    this.imgTwitter = imgTwitter;
    this.imgWhats = imgWhats;
    this.tvMail = tvMail;
    this.tvPhone = tvPhone;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySupportBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form with no parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySupportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the returned root is the layout's own LinearLayout, which bind
    // expects; passing attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_support, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySupportBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; a missing one breaks out to the error below.
    int id;
    // id is reassigned before each lookup, so after a break it still holds the ID that returned
    // null. Lookups run in field order, so only the first missing view is reported.
    missingId: {
      id = R.id.img_fb;
      ImageView imgFb = rootView.findViewById(id);
      if (imgFb == null) {
        break missingId;
      }

      id = R.id.img_inst;
      ImageView imgInst = rootView.findViewById(id);
      if (imgInst == null) {
        break missingId;
      }

      id = R.id.img_twitter;
      ImageView imgTwitter = rootView.findViewById(id);
      if (imgTwitter == null) {
        break missingId;
      }

      id = R.id.img_whats;
      ImageView imgWhats = rootView.findViewById(id);
      if (imgWhats == null) {
        break missingId;
      }

      id = R.id.tv_mail;
      TextView tvMail = rootView.findViewById(id);
      if (tvMail == null) {
        break missingId;
      }

      id = R.id.tv_phone;
      TextView tvPhone = rootView.findViewById(id);
      if (tvPhone == null) {
        break missingId;
      }

      // Reached only when all six lookups succeed; a root that is not a LinearLayout throws
      // ClassCastException here.
      return new ActivitySupportBinding((LinearLayout) rootView, imgFb, imgInst, imgTwitter,
          imgWhats, tvMail, tvPhone);
    }
    // getResourceName gives the full package:type/entry name of the failed ID for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
