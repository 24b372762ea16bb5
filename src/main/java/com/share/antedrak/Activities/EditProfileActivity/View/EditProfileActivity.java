/*
 * Screen where the stored user edits their name, email, gender, birth date and photo. On creation
 * it fills the form from the user held in PreferenceClass and wires up the photo picker, gender
 * selector and date picker. Save builds a User from the form plus the stored mobile number and
 * passes it to the presenter. On success the returned user replaces the stored one and the screen
 * closes. The fields gender, dob and image hold the picker choices between callbacks until Save
 * reads them.
 */
package com.share.antedrak.Activities.EditProfileActivity.View;

import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;

import com.bumptech.glide.Glide;
import com.google.common.base.Strings;
import com.nguyenhoanglam.imagepicker.model.Image;
import com.share.antedrak.Activities.BaseActivity.LangBaseActivity;
import com.share.antedrak.Activities.EditProfileActivity.Presenter.EditProfileActivityPresenter;
import com.share.antedrak.Models.User;
import com.share.antedrak.NetworkUtility.ResponseObject;
import com.share.antedrak.R;
import com.share.antedrak.Utilities.PreferenceClass;
import com.share.antedrak.Utilities.StaticMethods;
import com.share.antedrak.databinding.ActivityEditProfileBinding;

import java.util.ArrayList;

public class EditProfileActivity extends LangBaseActivity implements EditProfileView {

    private ActivityEditProfileBinding binding;
    private PreferenceClass preferenceClass;
    private EditProfileActivityPresenter presenter;
    /**
     * Defaults to "male", so a user with no stored gender who never touches the selector is sent
     * as male.
     */
    private String gender = "male";
    private FragmentActivity mActivity;

    /**
     * Stays null unless it was prefilled or picked, and a null dob makes the presenter call
     * onEmptyBirthDate.
     */
    private String dob;
    /**
     * Set only by the photo picker, so saving without choosing a new photo leaves the User's image
     * null.
     */
    private String image;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityEditProfileBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        // ini runs before the Save listener is attached, so presenter and preferenceClass already
        // exist when setData uses them.
        ini();
        binding.tvSave.setOnClickListener(view -> setData());

    }

    private void setData() {
        User user = new User();
        user.setName(binding.editName.getText().toString());
        user.setEmail(binding.editEmail.getText().toString());
        user.setGender(gender);
        user.setDob(dob);
        user.setImage(image);
        //Here Fill Phone  Number
        user.setMobile(preferenceClass.getUser().getMobile());
        presenter.updateProfile(user);
    }


    private void ini() {
        mActivity = this;
        // The activity is passed twice: once as the Activity for network calls and once as the
        // EditProfileView that receives the results.
        presenter = new EditProfileActivityPresenter(this
                , this);
        binding.imgBack.setOnClickListener(view -> finish());
        preferenceClass = new PreferenceClass(mActivity);
        fillData();
        iniItems();
    }

    private void fillData() {
        // With no stored user, the whole prefill is skipped: fields stay empty, dob stays null and
        // gender stays "male".
        if (preferenceClass.getUser() != null) {
            User user = preferenceClass.getUser();
            StaticMethods.LoadImage(user.getImage(), binding.imgUser, true);
            binding.editName.setText(user.getName());
            if (!Strings.isNullOrEmpty(user.getDob())) {
                dob = user.getDob();
                binding.tvBirthday.setText(user.getDob());
            }
            if (!Strings.isNullOrEmpty(user.getEmail())) {
                binding.editEmail.setText(user.getEmail());
            }
            if (!Strings.isNullOrEmpty(user.getGender())) {
                // Only the exact string "male" selects male; any other stored value, such as
                // "Male", shows and keeps female.
                if (user.getGender().equals("male")) {
                    binding.itemFemale.setChecked(false);
                    binding.itemMale.setChecked(true);
                    gender = "male";
                } else {
                    binding.itemMale.setChecked(false);
                    binding.itemFemale.setChecked(true);
                    gender = "female";
                }
            }
        }
    }

    private void iniItems() {

        // Request code 100 is the one onActivityResult matches to accept the picked photo.
        binding.imgChooseCam.setOnClickListener(view -> StaticMethods.showImagePicker(mActivity, 100));

        binding.segmentedType.setOnCheckedChangeListener((group, checkedId) -> {
            // Any checked id other than item_male counts as female.
            gender = checkedId == R.id.item_male ? "male" : "female";
        });

        binding.tvBirthday.setOnClickListener(view -> {
            // The picked date is both shown and stored in dob, and dob is the value setData sends.
            StaticMethods.showDatePicker(false, null, mActivity, true, (calendar, date1) -> {
                binding.tvBirthday.setText(date1);
                dob = date1;
            });
        });

    }

    @Override
    public void onSuccessResult(ResponseObject response, User user) {
        // A null user leaves the screen open with no toast and changes nothing in storage.
        if (user != null) {
            // The stored user's token is copied onto the returned user before it overwrites
            // storage, so the saved session keeps that token whatever the response holds.
            user.setAccess_token(preferenceClass.getUser().getAccess_tokenWithoutBearer());
            preferenceClass.setUser(user);
            StaticMethods.showToastSuccess(response.getMessage(), mActivity);
            finish();
        }
    }

    @Override
    public void onFailedResult(String message) {
        StaticMethods.showToastError(message, mActivity);
    }

    @Override
    public void onEmptyName() {
        binding.editName.setError(getString(R.string.empty_name));
    }

    @Override
    public void onEmptyEmail() {
        binding.editEmail.setError(getString(R.string.empty_email));
    }

    @Override
    public void onEmptyBirthDate() {
        StaticMethods.showToastError(getString(R.string.empty_birth_date), mActivity);
    }

    @Override
    public void onFinishRequest() {

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Only the first picked image is used; its path is kept for the next save and shown right
        // away through Glide.
        if (requestCode == 100 && resultCode == RESULT_OK && data != null) {
            ArrayList<Image> images = data.getParcelableArrayListExtra("ImagePickerImages");
            if (images != null && images.size() > 0) {
                image = images.get(0).getPath();
                Glide.with(mActivity)
                        .load(image)
                        .into(binding.imgUser);
            }
        }
    }
}
