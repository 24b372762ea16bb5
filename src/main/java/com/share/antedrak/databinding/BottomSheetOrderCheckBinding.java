/*
 * Gives typed access to the views of an order-check bottom sheet whose root is a LinearLayout. It
 * holds seven ImageViews, one nested LinearLayout and eight TextViews, sixteen children in all.
 * Both inflate methods hand the inflated root to bind, which looks each child up by ID in
 * declaration order and gives up at the first one that is absent. The binding is built only once
 * every lookup has succeeded. Its final fields keep those instances for the binding's lifetime.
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

public final class BottomSheetOrderCheckBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The numbered image fields pair with the numbered text fields below by suffix (imgStep1 with
   * tvStep1, and so on through 4). There are three imgStepPath fields against four steps.
   */
  @NonNull
  public final ImageView imgStep1;

  @NonNull
  public final ImageView imgStep2;

  @NonNull
  public final ImageView imgStep3;

  @NonNull
  public final ImageView imgStep4;

  @NonNull
  public final ImageView imgStepPath1;

  @NonNull
  public final ImageView imgStepPath2;

  @NonNull
  public final ImageView imgStepPath3;

  @NonNull
  public final LinearLayout lineStep;

  @NonNull
  public final TextView tvGoogleTrack;

  @NonNull
  public final TextView tvOrderContent;

  @NonNull
  public final TextView tvOrderDate;

  @NonNull
  public final TextView tvOrderNo;

  @NonNull
  public final TextView tvStep1;

  @NonNull
  public final TextView tvStep2;

  @NonNull
  public final TextView tvStep3;

  @NonNull
  public final TextView tvStep4;

  private BottomSheetOrderCheckBinding(@NonNull LinearLayout rootView, @NonNull ImageView imgStep1,
      @NonNull ImageView imgStep2, @NonNull ImageView imgStep3, @NonNull ImageView imgStep4,
      @NonNull ImageView imgStepPath1, @NonNull ImageView imgStepPath2,
      @NonNull ImageView imgStepPath3, @NonNull LinearLayout lineStep,
      @NonNull TextView tvGoogleTrack, @NonNull TextView tvOrderContent,
      @NonNull TextView tvOrderDate, @NonNull TextView tvOrderNo, @NonNull TextView tvStep1,
      @NonNull TextView tvStep2, @NonNull TextView tvStep3, @NonNull TextView tvStep4) {
    this.rootView = rootView;
    this.imgStep1 = imgStep1;
    this.imgStep2 = imgStep2;
    this.imgStep3 = imgStep3;
    this.imgStep4 = imgStep4;
    this.imgStepPath1 = imgStepPath1;
    this.imgStepPath2 = imgStepPath2;
    this.imgStepPath3 = imgStepPath3;
    this.lineStep = lineStep;
    this.tvGoogleTrack = tvGoogleTrack;
    this.tvOrderContent = tvOrderContent;
    this.tvOrderDate = tvOrderDate;
    this.tvOrderNo = tvOrderNo;
    this.tvStep1 = tvStep1;
    this.tvStep2 = tvStep2;
    this.tvStep3 = tvStep3;
    this.tvStep4 = tvStep4;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomSheetOrderCheckBinding inflate(@NonNull LayoutInflater inflater) {
    // The root is inflated with no container, so it gets no layout parameters and stays detached
    // until the caller places it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomSheetOrderCheckBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is always false at inflation. The parent serves only to size layout
    // parameters, and attaching is left to the addView below, which throws on a null parent when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.bottom_sheet_order_check, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomSheetOrderCheckBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // The lookups run in a fixed order. If both img_step2 and tv_step4 were missing, the first
      // break would leave id at R.id.img_step2, and only that view would be reported. Every lookup
      // writes id before searching, which is what makes that report accurate.
      id = R.id.img_step1;
      ImageView imgStep1 = rootView.findViewById(id);
      if (imgStep1 == null) {
        break missingId;
      }

      id = R.id.img_step2;
      ImageView imgStep2 = rootView.findViewById(id);
      if (imgStep2 == null) {
        break missingId;
      }

      id = R.id.img_step3;
      ImageView imgStep3 = rootView.findViewById(id);
      if (imgStep3 == null) {
        break missingId;
      }

      id = R.id.img_step4;
      ImageView imgStep4 = rootView.findViewById(id);
      if (imgStep4 == null) {
        break missingId;
      }

      id = R.id.img_step_path_1;
      ImageView imgStepPath1 = rootView.findViewById(id);
      if (imgStepPath1 == null) {
        break missingId;
      }

      id = R.id.img_step_path_2;
      ImageView imgStepPath2 = rootView.findViewById(id);
      if (imgStepPath2 == null) {
        break missingId;
      }

      id = R.id.img_step_path_3;
      ImageView imgStepPath3 = rootView.findViewById(id);
      if (imgStepPath3 == null) {
        break missingId;
      }

      id = R.id.line_step;
      LinearLayout lineStep = rootView.findViewById(id);
      if (lineStep == null) {
        break missingId;
      }

      id = R.id.tv_google_track;
      TextView tvGoogleTrack = rootView.findViewById(id);
      if (tvGoogleTrack == null) {
        break missingId;
      }

      id = R.id.tv_order_content;
      TextView tvOrderContent = rootView.findViewById(id);
      if (tvOrderContent == null) {
        break missingId;
      }

      id = R.id.tv_order_date;
      TextView tvOrderDate = rootView.findViewById(id);
      if (tvOrderDate == null) {
        break missingId;
      }

      id = R.id.tv_order_no;
      TextView tvOrderNo = rootView.findViewById(id);
      if (tvOrderNo == null) {
        break missingId;
      }

      id = R.id.tv_step1;
      TextView tvStep1 = rootView.findViewById(id);
      if (tvStep1 == null) {
        break missingId;
      }

      id = R.id.tv_step2;
      TextView tvStep2 = rootView.findViewById(id);
      if (tvStep2 == null) {
        break missingId;
      }

      id = R.id.tv_step3;
      TextView tvStep3 = rootView.findViewById(id);
      if (tvStep3 == null) {
        break missingId;
      }

      id = R.id.tv_step4;
      TextView tvStep4 = rootView.findViewById(id);
      if (tvStep4 == null) {
        break missingId;
      }

      // All sixteen references are non-null at this point. The root cast still throws a
      // ClassCastException if the given view is not a LinearLayout.
      return new BottomSheetOrderCheckBinding((LinearLayout) rootView, imgStep1, imgStep2, imgStep3,
          imgStep4, imgStepPath1, imgStepPath2, imgStepPath3, lineStep, tvGoogleTrack,
          tvOrderContent, tvOrderDate, tvOrderNo, tvStep1, tvStep2, tvStep3, tvStep4);
    }
    // Reached only by a break. The ID left from the failed lookup is resolved to its resource
    // name, so the message names the layout entry rather than an integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
