/*
 * Binds the custom dialog card layout, whose CardView root holds negative and positive Buttons, an
 * ImageView, and title and content TextViews. Either inflate overload ends in bind, which finds
 * the five children by ID in a fixed order. It builds the binding only when all five are present;
 * otherwise it throws, naming the first ID that was not found.
 */
package com.share.antedrak.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.share.antedrak.R;

public final class DialogCustomBinding implements ViewBinding {
  /**
   * Exposed through getRoot typed as CardView; bind casts the root only after all five lookups
   * succeed, so a wrong root type is reported only when no ID is missing.
   */
  @NonNull
  private final CardView rootView;

  @NonNull
  public final Button btnNegative;

  @NonNull
  public final Button btnPositive;

  @NonNull
  public final ImageView img;

  @NonNull
  public final TextView txContent;

  @NonNull
  public final TextView txTitle;

  private DialogCustomBinding(@NonNull CardView rootView, @NonNull Button btnNegative,
      @NonNull Button btnPositive, @NonNull ImageView img, @NonNull TextView txContent,
      @NonNull TextView txTitle) {
    this.rootView = rootView;
    this.btnNegative = btnNegative;
    this.btnPositive = btnPositive;
    this.img = img;
    this.txContent = txContent;
    this.txTitle = txTitle;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogCustomBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogCustomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only supplies layout parameters here; the returned view is the
    // CardView root, and it joins the parent only through addView below.
    View root = inflater.inflate(R.layout.dialog_custom, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogCustomBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Checked first, so with btn_negative and tx_title both absent, the message names
      // btn_negative.
      id = R.id.btn_negative;
      Button btnNegative = rootView.findViewById(id);
      if (btnNegative == null) {
        break missingId;
      }

      id = R.id.btn_positive;
      Button btnPositive = rootView.findViewById(id);
      if (btnPositive == null) {
        break missingId;
      }

      id = R.id.img;
      ImageView img = rootView.findViewById(id);
      if (img == null) {
        break missingId;
      }

      id = R.id.tx_content;
      TextView txContent = rootView.findViewById(id);
      if (txContent == null) {
        break missingId;
      }

      id = R.id.tx_title;
      TextView txTitle = rootView.findViewById(id);
      if (txTitle == null) {
        break missingId;
      }

      return new DialogCustomBinding((CardView) rootView, btnNegative, btnPositive, img, txContent,
          txTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
