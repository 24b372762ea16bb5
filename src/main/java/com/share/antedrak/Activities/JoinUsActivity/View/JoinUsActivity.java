/*
 * Two-step merchant sign-up form. On creation it asks the presenter for cities, merchant types and
 * banks, and each list fills its own spinner when it arrives. Next shows step two with the
 * progress bar at 100, and back returns to step one at 50 or closes the screen. The map location
 * and the two document photos come back through onActivityResult and are kept in fields. Request
 * gathers the form and those fields into a JoinUs for the presenter to check and submit, and a
 * success closes the screen.
 */
package com.share.antedrak.Activities.JoinUsActivity.View;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;

import com.google.common.base.Strings;
import com.google.gson.Gson;
import com.nguyenhoanglam.imagepicker.model.Image;
import com.share.antedrak.Activities.BaseActivity.BaseActivity;
import com.share.antedrak.Activities.JoinUsActivity.Presenter.JoinUsActivityPresenter;
import com.share.antedrak.Activities.MyLocationActivity.View.MyLocationActivity;
import com.share.antedrak.Models.Bank;
import com.share.antedrak.Models.City;
import com.share.antedrak.Models.JoinUs;
import com.share.antedrak.Models.MerchantType;
import com.share.antedrak.Models.MyAddress;
import com.share.antedrak.NetworkUtility.ResponseObject;
import com.share.antedrak.R;
import com.share.antedrak.Utilities.Constants;
import com.share.antedrak.Utilities.StaticMethods;
import com.share.antedrak.databinding.ActivityJoinUsBinding;

import java.util.ArrayList;

public class JoinUsActivity extends BaseActivity implements JoinUsActivityView {

    private Activity mActivity;
    private JoinUsActivityPresenter presenter;
    /**
     * Defaults to "male" until the gender selector changes it.
     */
    private String gender = "male";
    /**
     * Last location picked on the map. It is null before the first pick and is sent as JSON to the
     * map screen each time that screen opens.
     */
    private MyAddress myAddress;

    /**
     * Paths of the picked ID and commercial-registration images; both stay null until picked and
     * the presenter does not check them.
     */
    private String imgId;
    private String imgComm;

    /**
     * An id of 0 means nothing has been picked yet; each is set by its spinner's listener once
     * that spinner has items.
     */
    private int city_id;
    private int merchant_type_id;
    private int bank_id;

    /**
     * Coordinates stay 0 until a map pick returns, and sendData sends 0 as empty.
     */
    private double lng;
    private double lat;

    private ActivityJoinUsBinding binding;

    /**
     * These request codes let onActivityResult tell the two image-picker results apart; the map
     * pick uses Constants.JOIN_US_REQUEST_CODE.
     */
    private static final int REQUEST_CODE_ID = 11;
    private static final int REQUEST_CODE_COMM = 12;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // ini reads binding, which getLayoutView assigns, so getLayoutView must already have run
        // inside super.onCreate.
        ini();
    }

    private void ini() {
        mActivity = this;
        presenter = new JoinUsActivityPresenter(this, this);
        // Back steps from step two to step one and closes the screen only when step one is
        // showing.
        OnImgBackItemClickListener(() -> {
            if (binding.scrollViewStep1.getVisibility() == View.GONE) {
                binding.progress.setProgress(50);
                binding.scrollViewStep1.setVisibility(View.VISIBLE);
                binding.scrollViewStep2.setVisibility(View.GONE);
            } else {
                finish();
            }
        });
        iniItems();
        fillData();
    }

    private void fillData() {
        // The three lookups start together and can finish in any order, since each fills its own
        // spinner.
        presenter.joinGetCity();
        presenter.joinGetMerchantType();
        presenter.joinGetBanks();
    }

    private void iniItems() {

        binding.btnRequest.setOnClickListener(view -> sendData());

        // Next only switches the visible step; no field is checked until Request is pressed.
        binding.btnNext.setOnClickListener(view -> {
            if (binding.scrollViewStep2.getVisibility() == View.GONE) {
                binding.progress.setProgress(100);
                binding.scrollViewStep2.setVisibility(View.VISIBLE);
                binding.scrollViewStep1.setVisibility(View.GONE);
            }
        });

        binding.tvPinMap.setOnClickListener(view -> {
            Bundle bundle = new Bundle();
            bundle.putBoolean("ITEM_JOIN_US", true);
            bundle.putString("item_object", new Gson().toJson(myAddress));
            // The pick comes back in onActivityResult under JOIN_US_REQUEST_CODE, with the address
            // as JSON under the same item_object key.
            StaticMethods.openActivityForResultWithData(mActivity, MyLocationActivity.class, bundle, Constants.JOIN_US_REQUEST_CODE, false);
        });

        binding.segmentedType.setOnCheckedChangeListener((group, checkedId) -> {
            gender = checkedId == R.id.item_male ? "male" : "female";
        });

        binding.tvIdLicence.setOnClickListener(view -> StaticMethods.showImagePicker(mActivity, REQUEST_CODE_ID));
        binding.tvUploadCommRegister.setOnClickListener(view -> StaticMethods.showImagePicker(mActivity, REQUEST_CODE_COMM));

    }

    private void sendData() {
        JoinUs joinUs = new JoinUs();
        joinUs.setName(binding.editName.getText().toString());
        joinUs.setGender(gender);
        joinUs.setEmail(binding.editEmail.getText().toString());
        joinUs.setMobile(binding.editMobileRegister.getText().toString());
        // An id or coordinate still at 0 was never picked and is sent empty, so the presenter asks
        // for it.
        joinUs.setMerchant_type_id(merchant_type_id == 0 ? "" : merchant_type_id + "");
        joinUs.setCity_id(city_id == 0 ? "" : city_id + "");
        joinUs.setLat(lat == 0 ? "" : lat + "");
        joinUs.setLng(lng == 0 ? "" : lng + "");
        joinUs.setId_file(imgId);
        joinUs.setComm_registration_file(imgComm);
        // Unlike city and merchant type, an unpicked bank is sent as "0" rather than empty, and
        // the presenter does not check it.
        joinUs.setBank_id(bank_id + "");
        joinUs.setI_ban(binding.editIban.getText().toString());
        joinUs.setComm_registration_no(binding.editCommRegisterNo.getText().toString());
        joinUs.setMerchant_name(binding.editMerchantName.getText().toString());
        joinUs.setId_no(binding.editIdNumber.getText().toString());
        joinUs.setSwift_code(binding.editSwiftCode.getText().toString());
        presenter.joinUs(joinUs);
    }

    @Override
    public void onSuccessResult(ResponseObject response) {
        StaticMethods.showToastSuccess(response.getMessage(), mActivity);
        finish();
    }

    @Override
    public void onFailedResult(String message) {
        StaticMethods.showToastError(message, mActivity);
    }

    @Override
    public void onCitySuccessResult(ResponseObject response, ArrayList<City> cityArrayList) {
        // An empty list leaves the spinner unfilled and its listener unset, so city_id stays 0 and
        // a submit reports onEmptyCity.
        if (cityArrayList.size() > 0) {
            ArrayList<String> itemsStrings = new ArrayList<>();
            for (City item : cityArrayList) {
                itemsStrings.add(item.getName());
            }
            binding.spinnerCity.setItems(itemsStrings);
            // position indexes the same list the names were built from, so the displayed name and
            // the stored id always match.
            binding.spinnerCity.setOnSpinnerItemSelectedListener((oldIndex, oldItem, position, item) -> {
                city_id = cityArrayList.get(position).getId();
            });
        }
    }

    @Override
    public void onCityFailedResult(String message) {
        StaticMethods.showToastError(message, mActivity);
    }

    @Override
    public void onMerchantTypeSuccessResult(ResponseObject response, ArrayList<MerchantType> merchantTypeArrayList) {
        // Same as the city list: if it is empty, merchant_type_id stays 0 and a submit reports
        // onEmptyMerchantType.
        if (merchantTypeArrayList.size() > 0) {
            ArrayList<String> itemsStrings = new ArrayList<>();
            for (MerchantType item : merchantTypeArrayList) {
                itemsStrings.add(item.getName());
            }
            binding.spinnerMerchantType.setItems(itemsStrings);
            binding.spinnerMerchantType.setOnSpinnerItemSelectedListener((oldIndex, oldItem, position, item) -> {
                merchant_type_id = merchantTypeArrayList.get(position).getId();
            });
        }
    }

    @Override
    public void onMerchantTypeFailedResult(String message) {
        StaticMethods.showToastError(message, mActivity);
    }

    @Override
    public void onBankSuccessResult(ResponseObject response, ArrayList<Bank> bankArrayList) {
        // Same pattern; if the bank list is empty, bank_id stays 0 and is sent as "0".
        if (bankArrayList.size() > 0) {
            ArrayList<String> itemsStrings = new ArrayList<>();
            for (Bank item : bankArrayList) {
                itemsStrings.add(item.getName());
            }
            binding.spinnerBankAccount.setItems(itemsStrings);
            binding.spinnerBankAccount.setOnSpinnerItemSelectedListener((oldIndex, oldItem, position, item) -> {
                bank_id = bankArrayList.get(position).getId();
            });
        }
    }

    @Override
    public void onBankFailedResult(String message) {
        StaticMethods.showToastError(message, mActivity);
    }

    @Override
    public void onFinishRequest() {

    }

    @Override
    public void onCityFinishRequest() {

    }

    @Override
    public void onMerchantTypeFinishRequest() {

    }

    @Override
    public void onBankFinishRequest() {

    }

    @Override
    public void onEmptyName() {
        // Name, email and mobile get both a field error and a toast; merchant name only gets a
        // field error.
        binding.editName.setError(getString(R.string.empty_name));
        StaticMethods.showToastError(getString(R.string.empty_name), mActivity);
    }

    @Override
    public void onEmptyEmail() {
        binding.editEmail.setError(getString(R.string.empty_email));
        StaticMethods.showToastError(getString(R.string.empty_email), mActivity);
    }

    @Override
    public void onEmptyMobile() {
        binding.editMobileRegister.setError(getString(R.string.empty_mobile));
        StaticMethods.showToastError(getString(R.string.empty_mobile), mActivity);
    }

    @Override
    public void onEmptyMerchantType() {
        StaticMethods.showToastError(getString(R.string.please_choose_merchant_type), mActivity);
    }

    @Override
    public void onEmptyPinMap() {
        StaticMethods.showToastError(getString(R.string.please_choose_location), mActivity);
    }

    @Override
    public void onEmptyCity() {
        StaticMethods.showToastError(getString(R.string.please_choose_city), mActivity);
    }

    @Override
    public void onEmptyMerchantName() {
        binding.editMerchantName.setError(getString(R.string.empty_name));
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // The map result needs RESULT_OK, while the two image branches only need data to be
        // present.
        if (requestCode == Constants.JOIN_US_REQUEST_CODE && resultCode == RESULT_OK && data != null) {
            myAddress = new Gson().fromJson(data.getStringExtra("item_object"), MyAddress.class);
            if (myAddress != null) {
                lat = myAddress.getLat();
                lng = myAddress.getLng();
                // If the picked address has no text, a generic "address selected" label is shown
                // in its place.
                binding.tvPinMap.setText(!Strings.isNullOrEmpty(myAddress.getAddress()) ? myAddress.getAddress() : getText(R.string.address_selected));
            } else {
                // A result that cannot be read as an address keeps the previous lat and lng, so an
                // earlier pick still gets sent.
                StaticMethods.showToastError(getString(R.string.address_dont_selected), mActivity);
            }
        } else if (requestCode == REQUEST_CODE_ID && data != null) {
            ArrayList<Image> images = data.getParcelableArrayListExtra("ImagePickerImages");
            if (images != null && images.size() > 0) {
                imgId = images.get(0).getPath();
                binding.tvIdLicence.setText(getString(R.string.upload_id_photo) + " " + getString(R.string.choosed));
            }
        } else if (requestCode == REQUEST_CODE_COMM && data != null) {
            ArrayList<Image> images = data.getParcelableArrayListExtra("ImagePickerImages");
            if (images != null && images.size() > 0) {
                imgComm = images.get(0).getPath();
                binding.tvUploadCommRegister.setText(getString(R.string.upload_commercial_registration) + " " + getString(R.string.choosed));
            }
        }
    }

    @Override
    protected View getLayoutView() {
        // This is where binding is assigned, so every other use of binding depends on this having
        // run first.
        binding = ActivityJoinUsBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    protected String getToolBarTitle() {
        return getString(R.string.join_us);
    }

    @Override
    protected int getLayoutResource() {
        return 0;
    }

    @Override
    protected boolean isShowBack() {
        return true;
    }

    @Override
    protected boolean isTransParentStatus() {
        return false;
    }
}
