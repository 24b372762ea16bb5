/*
 * Binds the bottom_sheet_change_mobile layout, giving direct access to eleven views under a
 * LinearLayout root. These are a button, a mobile input, two container layouts, an OtpTextView
 * from the otptextview library and six TextViews. Both inflate paths end in bind, which looks the
 * views up in field order and stops at the first absent one. The binding is built only when all
 * eleven are found.
 */
package com.share.antedrak.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.share.antedrak.R;

import in.aabhasjindal.otptextview.OtpTextView;

public final class BottomSheetChangeMobileBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnRequest;

  @NonNull
  public final EditText editMobile;

  @NonNull
  public final LinearLayout linearLogin;

  /**
   * Typed as the library's OtpTextView, so the view with ID otp_view must be that class or a
   * subclass, or the assignment in bind fails with ClassCastException.
   */
  @NonNull
  public final OtpTextView otpView;

  @NonNull
  public final RelativeLayout relativeVerify;

  @NonNull
  public final TextView tvCode;

  @NonNull
  public final TextView tvCounter;

  @NonNull
  public final TextView tvMobile;

  @NonNull
  public final TextView tvText1;

  @NonNull
  public final TextView tvText2;

  @NonNull
  public final TextView tvText3;

  private BottomSheetChangeMobileBinding(@NonNull LinearLayout rootView,
      @NonNull Button btnRequest, @NonNull EditText editMobile, @NonNull LinearLayout linearLogin,
      @NonNull OtpTextView otpView, @NonNull RelativeLayout relativeVerify, @NonNull TextView tvCode,
      @NonNull TextView tvCounter, @NonNull TextView tvMobile, @NonNull TextView tvText1,
      @NonNull TextView tvText2, @NonNull TextView tvText3) {
    this.rootView = rootView;
    this.btnRequest = btnRequest;
    this.editMobile = editMobile;
    this.linearLogin = linearLogin;
    this.otpView = otpView;
    this.relativeVerify = relativeVerify;
    this.tvCode = tvCode;
    this.tvCounter = tvCounter;
    this.tvMobile = tvMobile;
    this.tvText1 = tvText1;
    this.tvText2 = tvText2;
    this.tvText3 = tvText3;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomSheetChangeMobileBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomSheetChangeMobileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps root as the layout's own LinearLayout; attaching happens only
    // through the explicit addView, which needs a non-null parent.
    View root = inflater.inflate(R.layout.bottom_sheet_change_mobile, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomSheetChangeMobileBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; a missing one breaks out to the error below.
    int id;
    // The eleven lookups run in declaration order, and id is updated before each one. The message
    // therefore names the earliest missing view: for example tv_counter, when the first six were
    // found.
    missingId: {
      id = R.id.btn_request;
      Button btnRequest = rootView.findViewById(id);
      if (btnRequest == null) {
        break missingId;
      }

      id = R.id.edit_mobile;
      EditText editMobile = rootView.findViewById(id);
      if (editMobile == null) {
        break missingId;
      }

      id = R.id.linear_login;
      LinearLayout linearLogin = rootView.findViewById(id);
      if (linearLogin == null) {
        break missingId;
      }

      // findViewById's generic result is cast to OtpTextView at this assignment.
      id = R.id.otp_view;
      OtpTextView otpView = rootView.findViewById(id);
      if (otpView == null) {
        break missingId;
      }

      id = R.id.relative_verify;
      RelativeLayout relativeVerify = rootView.findViewById(id);
      if (relativeVerify == null) {
        break missingId;
      }

      id = R.id.tv_code;
      TextView tvCode = rootView.findViewById(id);
      if (tvCode == null) {
        break missingId;
      }

      id = R.id.tv_counter;
      TextView tvCounter = rootView.findViewById(id);
      if (tvCounter == null) {
        break missingId;
      }

      id = R.id.tv_mobile;
      TextView tvMobile = rootView.findViewById(id);
      if (tvMobile == null) {
        break missingId;
      }

      id = R.id.tv_text1;
      TextView tvText1 = rootView.findViewById(id);
      if (tvText1 == null) {
        break missingId;
      }

      id = R.id.tv_text2;
      TextView tvText2 = rootView.findViewById(id);
      if (tvText2 == null) {
        break missingId;
      }

      id = R.id.tv_text3;
      TextView tvText3 = rootView.findViewById(id);
      if (tvText3 == null) {
        break missingId;
      }

      // Reached only once all eleven references are non-null; the root cast throws
      // ClassCastException if the layout root is not a LinearLayout.
      return new BottomSheetChangeMobileBinding((LinearLayout) rootView, btnRequest, editMobile,
          linearLogin, otpView, relativeVerify, tvCode, tvCounter, tvMobile, tvText1, tvText2,
          tvText3);
    }
    // Resolves the failed ID to its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
