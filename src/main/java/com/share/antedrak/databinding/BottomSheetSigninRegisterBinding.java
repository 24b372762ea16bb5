/*
 * Wraps the sign-in and registration bottom-sheet layout so callers reach each of its views
 * through a typed final field instead of repeated lookups. Both inflate overloads end in bind.
 * bind resolves each view by resource ID once, in a fixed order, and passes them all to the
 * private constructor. A null lookup stops binding and throws, so an instance exists only when all
 * seventeen lookups succeeded. The root itself is both rootView, which getRoot returns, and the
 * public bottomSheet field.
 */
package com.share.antedrak.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.share.antedrak.R;

import in.aabhasjindal.otptextview.OtpTextView;

import info.hoang8f.android.segmented.SegmentedGroup;

public final class BottomSheetSigninRegisterBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, which narrows the ViewBinding return type to
   * LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Holds the same object as rootView, because bind takes it from a cast of the root rather than
   * from an ID lookup.
   */
  @NonNull
  public final LinearLayout bottomSheet;

  @NonNull
  public final Button btnRequest;

  @NonNull
  public final EditText editMobile;

  @NonNull
  public final EditText editMobileRegister;

  @NonNull
  public final EditText editName;

  @NonNull
  public final RadioButton itemFemale;

  @NonNull
  public final RadioButton itemMale;

  @NonNull
  public final LinearLayout linearLogin;

  @NonNull
  public final LinearLayout linearRegister;

  @NonNull
  public final OtpTextView otpView;

  @NonNull
  public final RelativeLayout relativeVerify;

  @NonNull
  public final SegmentedGroup segmentedType;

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

  /**
   * Only bind calls this, and only after every lookup has succeeded, so no field is ever null.
   * Parameters are positional, so adding a view means changing this list and the call in bind
   * together.
   */
  private BottomSheetSigninRegisterBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout bottomSheet, @NonNull Button btnRequest,
      @NonNull EditText editMobile, @NonNull EditText editMobileRegister,
      @NonNull EditText editName, @NonNull RadioButton itemFemale,
      @NonNull RadioButton itemMale, @NonNull LinearLayout linearLogin,
      @NonNull LinearLayout linearRegister, @NonNull OtpTextView otpView,
      @NonNull RelativeLayout relativeVerify, @NonNull SegmentedGroup segmentedType,
      @NonNull TextView tvCode, @NonNull TextView tvCounter, @NonNull TextView tvMobile,
      @NonNull TextView tvText1, @NonNull TextView tvText2, @NonNull TextView tvText3) {
    this.rootView = rootView;
    this.bottomSheet = bottomSheet;
    this.btnRequest = btnRequest;
    this.editMobile = editMobile;
    this.editMobileRegister = editMobileRegister;
    this.editName = editName;
    this.itemFemale = itemFemale;
    this.itemMale = itemMale;
    this.linearLogin = linearLogin;
    this.linearRegister = linearRegister;
    this.otpView = otpView;
    this.relativeVerify = relativeVerify;
    this.segmentedType = segmentedType;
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

  /**
   * Inflates with no parent, so the root's layout_ attributes have no parent to build layout
   * parameters from; use the three-argument form when a container is known.
   */
  @NonNull
  public static BottomSheetSigninRegisterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomSheetSigninRegisterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false and attaches by hand below because inflating with attach set to true would
    // return the parent, not the layout root that bind needs. Passing the parent here still lets
    // it supply the root's layout parameters.
    View root = inflater.inflate(R.layout.bottom_sheet_signin_register, parent, false);
    // When attachToParent is true, parent must be non-null, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomSheetSigninRegisterBinding bind(@NonNull View rootView) {
    // Holds the ID of the lookup in progress, so after a break it names the view that was not
    // found.
    int id;
    missingId: {
      // The root is cast, not looked up, so a root that is not a LinearLayout throws
      // ClassCastException before any ID is checked.
      LinearLayout bottomSheet = (LinearLayout) rootView;

      // Lookups run in this order and stop at the first null, so if both tv_code and tv_counter
      // were absent, only tv_code would be reported.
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

      id = R.id.edit_mobile_register;
      EditText editMobileRegister = rootView.findViewById(id);
      if (editMobileRegister == null) {
        break missingId;
      }

      id = R.id.edit_name;
      EditText editName = rootView.findViewById(id);
      if (editName == null) {
        break missingId;
      }

      id = R.id.item_female;
      RadioButton itemFemale = rootView.findViewById(id);
      if (itemFemale == null) {
        break missingId;
      }

      id = R.id.item_male;
      RadioButton itemMale = rootView.findViewById(id);
      if (itemMale == null) {
        break missingId;
      }

      id = R.id.linear_login;
      LinearLayout linearLogin = rootView.findViewById(id);
      if (linearLogin == null) {
        break missingId;
      }

      id = R.id.linear_register;
      LinearLayout linearRegister = rootView.findViewById(id);
      if (linearRegister == null) {
        break missingId;
      }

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

      id = R.id.segmented_type;
      SegmentedGroup segmentedType = rootView.findViewById(id);
      if (segmentedType == null) {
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

      // Reached only when all seventeen lookups found a view; rootView is cast again to match the
      // LinearLayout type of the private field.
      return new BottomSheetSigninRegisterBinding((LinearLayout) rootView, bottomSheet, btnRequest,
          editMobile, editMobileRegister, editName, itemFemale, itemMale, linearLogin, linearRegister,
          otpView, relativeVerify, segmentedType, tvCode, tvCounter, tvMobile, tvText1, tvText2,
          tvText3);
    }
    // getResourceName turns the saved ID into its package:type/entry name for the message, and the
    // NullPointerException means no partly bound object is ever returned.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
