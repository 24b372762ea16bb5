/*
 * Gives typed, non-null access to twenty-two views of the join-us layout under a LinearLayout
 * root. They are two buttons, eight text inputs, two radio buttons with a segmented group, a
 * progress bar, two scroll views, three PowerSpinnerView dropdowns and three text views. Either
 * inflate overload builds the tree from R.layout.activity_join_us and hands its root to bind. bind
 * resolves every id in declaration order and constructs the holder only when all are present; the
 * first absent id aborts with an exception naming it. Callers keep the returned object and read
 * its public final fields.
 */
package com.share.antedrak.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RadioButton;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.share.antedrak.R;
import com.skydoves.powerspinner.PowerSpinnerView;

import info.hoang8f.android.segmented.SegmentedGroup;

public final class ActivityJoinUsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnNext;

  @NonNull
  public final Button btnRequest;

  @NonNull
  public final EditText editCommRegisterNo;

  @NonNull
  public final EditText editEmail;

  @NonNull
  public final EditText editIban;

  @NonNull
  public final EditText editIdNumber;

  @NonNull
  public final EditText editMerchantName;

  @NonNull
  public final EditText editMobileRegister;

  @NonNull
  public final EditText editName;

  @NonNull
  public final EditText editSwiftCode;

  @NonNull
  public final RadioButton itemFemale;

  @NonNull
  public final RadioButton itemMale;

  /**
   * R.id.progress is one id constant shared across layouts. Here it must name a platform
   * ProgressBar, while the discover map binding expects a SpinKitView under the same id.
   */
  @NonNull
  public final ProgressBar progress;

  /**
   * Both step scroll views are bound together, so their fields are non-null whatever their
   * visibility, since findViewById does not skip hidden views.
   */
  @NonNull
  public final ScrollView scrollViewStep1;

  @NonNull
  public final ScrollView scrollViewStep2;

  @NonNull
  public final SegmentedGroup segmentedType;

  /**
   * PowerSpinnerView comes from the skydoves powerspinner library; the three spinners are found by
   * id like any other view.
   */
  @NonNull
  public final PowerSpinnerView spinnerBankAccount;

  @NonNull
  public final PowerSpinnerView spinnerCity;

  @NonNull
  public final PowerSpinnerView spinnerMerchantType;

  @NonNull
  public final TextView tvIdLicence;

  @NonNull
  public final TextView tvPinMap;

  @NonNull
  public final TextView tvUploadCommRegister;

  /**
   * Private constructor that only stores references. bind is the single place that calls it, once
   * all twenty-two views are found.
   */
  private ActivityJoinUsBinding(@NonNull LinearLayout rootView, @NonNull Button btnNext,
      @NonNull Button btnRequest, @NonNull EditText editCommRegisterNo,
      @NonNull EditText editEmail, @NonNull EditText editIban, @NonNull EditText editIdNumber,
      @NonNull EditText editMerchantName, @NonNull EditText editMobileRegister,
      @NonNull EditText editName, @NonNull EditText editSwiftCode,
      @NonNull RadioButton itemFemale, @NonNull RadioButton itemMale,
      @NonNull ProgressBar progress, @NonNull ScrollView scrollViewStep1,
      @NonNull ScrollView scrollViewStep2, @NonNull SegmentedGroup segmentedType,
      @NonNull PowerSpinnerView spinnerBankAccount, @NonNull PowerSpinnerView spinnerCity,
      @NonNull PowerSpinnerView spinnerMerchantType, @NonNull TextView tvIdLicence,
      @NonNull TextView tvPinMap, @NonNull TextView tvUploadCommRegister) {
    this.rootView = rootView;
    this.btnNext = btnNext;
    this.btnRequest = btnRequest;
    this.editCommRegisterNo = editCommRegisterNo;
    this.editEmail = editEmail;
    this.editIban = editIban;
    this.editIdNumber = editIdNumber;
    this.editMerchantName = editMerchantName;
    this.editMobileRegister = editMobileRegister;
    this.editName = editName;
    this.editSwiftCode = editSwiftCode;
    this.itemFemale = itemFemale;
    this.itemMale = itemMale;
    this.progress = progress;
    this.scrollViewStep1 = scrollViewStep1;
    this.scrollViewStep2 = scrollViewStep2;
    this.segmentedType = segmentedType;
    this.spinnerBankAccount = spinnerBankAccount;
    this.spinnerCity = spinnerCity;
    this.spinnerMerchantType = spinnerMerchantType;
    this.tvIdLicence = tvIdLicence;
    this.tvPinMap = tvPinMap;
    this.tvUploadCommRegister = tvUploadCommRegister;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityJoinUsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passing the parent with attach set to false lets the inflater build container-specific layout
   * params without adding the root. The explicit addView then attaches it only on request, so
   * parent must be non-null whenever attachToParent is true.
   */
  @NonNull
  public static ActivityJoinUsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_join_us, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityJoinUsBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that the first missing view can be reported by name.
    int id;
    // Labeled block whose breaks all jump to the throw below; the constructor call at its end is
    // reached only after every lookup has returned a view.
    missingId: {
      id = R.id.btn_next;
      Button btnNext = rootView.findViewById(id);
      if (btnNext == null) {
        break missingId;
      }

      // btn_request is the same id constant the custom food binding uses; since each search is
      // limited to its own rootView, the two layouts do not clash.
      id = R.id.btn_request;
      Button btnRequest = rootView.findViewById(id);
      if (btnRequest == null) {
        break missingId;
      }

      id = R.id.edit_comm_register_no;
      EditText editCommRegisterNo = rootView.findViewById(id);
      if (editCommRegisterNo == null) {
        break missingId;
      }

      id = R.id.edit_email;
      EditText editEmail = rootView.findViewById(id);
      if (editEmail == null) {
        break missingId;
      }

      id = R.id.edit_iban;
      EditText editIban = rootView.findViewById(id);
      if (editIban == null) {
        break missingId;
      }

      id = R.id.edit_id_number;
      EditText editIdNumber = rootView.findViewById(id);
      if (editIdNumber == null) {
        break missingId;
      }

      id = R.id.edit_merchant_name;
      EditText editMerchantName = rootView.findViewById(id);
      if (editMerchantName == null) {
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

      id = R.id.edit_swift_code;
      EditText editSwiftCode = rootView.findViewById(id);
      if (editSwiftCode == null) {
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

      id = R.id.progress;
      ProgressBar progress = rootView.findViewById(id);
      if (progress == null) {
        break missingId;
      }

      // Order decides the message: if both scrollView_step1 and tv_pin_map are missing, the break
      // here fires first and only scrollView_step1 is named.
      id = R.id.scrollView_step1;
      ScrollView scrollViewStep1 = rootView.findViewById(id);
      if (scrollViewStep1 == null) {
        break missingId;
      }

      id = R.id.scrollView_step2;
      ScrollView scrollViewStep2 = rootView.findViewById(id);
      if (scrollViewStep2 == null) {
        break missingId;
      }

      id = R.id.segmented_type;
      SegmentedGroup segmentedType = rootView.findViewById(id);
      if (segmentedType == null) {
        break missingId;
      }

      id = R.id.spinner_bank_account;
      PowerSpinnerView spinnerBankAccount = rootView.findViewById(id);
      if (spinnerBankAccount == null) {
        break missingId;
      }

      id = R.id.spinner_city;
      PowerSpinnerView spinnerCity = rootView.findViewById(id);
      if (spinnerCity == null) {
        break missingId;
      }

      id = R.id.spinner_merchant_type;
      PowerSpinnerView spinnerMerchantType = rootView.findViewById(id);
      if (spinnerMerchantType == null) {
        break missingId;
      }

      id = R.id.tv_id_licence;
      TextView tvIdLicence = rootView.findViewById(id);
      if (tvIdLicence == null) {
        break missingId;
      }

      id = R.id.tv_pin_map;
      TextView tvPinMap = rootView.findViewById(id);
      if (tvPinMap == null) {
        break missingId;
      }

      id = R.id.tv_upload_comm_register;
      TextView tvUploadCommRegister = rootView.findViewById(id);
      if (tvUploadCommRegister == null) {
        break missingId;
      }

      // The root must itself be a LinearLayout; any other root class fails this cast after all
      // twenty-two lookups.
      return new ActivityJoinUsBinding((LinearLayout) rootView, btnNext, btnRequest,
          editCommRegisterNo, editEmail, editIban, editIdNumber, editMerchantName,
          editMobileRegister, editName, editSwiftCode, itemFemale, itemMale, progress,
          scrollViewStep1, scrollViewStep2, segmentedType, spinnerBankAccount, spinnerCity,
          spinnerMerchantType, tvIdLicence, tvPinMap, tvUploadCommRegister);
    }
    // Reached only after a break, so id is the first one not found. getResourceName gives its
    // package:type/entry name, which is appended to the message of a NullPointerException.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
