/*
 * Bottom sheet where the user names an address passed in as JSON, picks its type (home, work or
 * other) and saves it through AddLocationPresenter, acting as that presenter's AddLocationView.
 * onCreateView inflates the binding and runs ini, which builds the presenter and preferences,
 * wires the type buttons and reads the arguments that newInstanceFragment writes. The request
 * button saves only when PreferenceClass holds a user; otherwise a sign-in sheet opens. On success
 * the address is stored in preferences, then either returned to the host activity through
 * OnBottomSheetSelect or MainActivity is opened, depending on IS_FROM_LIST.
 */
package com.share.antedrak.BottomSheets.AddNewLocation.View;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.FragmentActivity;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.google.gson.Gson;
import com.share.antedrak.Activities.MainActivity.View.MainActivity;
import com.share.antedrak.BottomSheets.AddNewLocation.Presenter.AddLocationPresenter;
import com.share.antedrak.BottomSheets.SigninAndRegister.View.SignInAndRegisterBSFragment;
import com.share.antedrak.General.OnBottomSheetSelect;
import com.share.antedrak.Models.MyAddress;
import com.share.antedrak.NetworkUtility.ResponseObject;
import com.share.antedrak.R;
import com.share.antedrak.Utilities.Constants;
import com.share.antedrak.Utilities.PreferenceClass;
import com.share.antedrak.Utilities.StaticMethods;
import com.share.antedrak.databinding.BottomSheetNewLocationBinding;

public class AddNewLocationBSFragment extends BottomSheetDialogFragment implements AddLocationView {
    /**
     * Set in onAttach only when the host activity implements OnBottomSheetSelect; used to hand the
     * saved address back on the list path.
     */
    private OnBottomSheetSelect onBottomSheetSelect;
    private BottomSheetNewLocationBinding binding;
    private FragmentActivity mActivity;
    /**
     * Decoded from the item_object argument in ini; addNewLocation writes the name and type into
     * this same object before passing it to the presenter.
     */
    private MyAddress myAddress;
    /**
     * Sent as the type when no type button has been tapped; each button's listener overwrites it.
     */
    private String addressType = "home";
    private AddLocationPresenter presenter;
    /**
     * Read from IS_FROM_LIST and false when the sheet has no arguments, which sends a successful
     * save down the MainActivity path.
     */
    private boolean isFromList;
    private PreferenceClass preferenceClass;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = BottomSheetNewLocationBinding.inflate(inflater, container, false);
        ini();
        // The login check runs at tap time, not at creation, so signing in through the sheet
        // opened here lets a later tap save without reopening this one.
        binding.btnRequest.setOnClickListener(view -> {
            if (preferenceClass.getUser() != null) {
                addNewLocation();
            } else {
                openLoginDialog();
            }
        });
        return binding.getRoot();
    }

    private void openLoginDialog() {
        // Shown with the child fragment manager, so the sign-in sheet is nested inside this
        // fragment.
        SignInAndRegisterBSFragment fragment = new SignInAndRegisterBSFragment().fragmentInstance(Constants.LOGIN_FROM_ADD_ADDRESS);
        fragment.showNow(getChildFragmentManager(), "");
    }

    private void addNewLocation() {
        // The name is copied from the field on every tap, so the presenter validates the current
        // text, including an empty one.
        myAddress.setName(binding.editLocationName.getText().toString());
        myAddress.setType(addressType);
        presenter.addNewLocation(myAddress);
    }

    /**
     * The binding must already be inflated here, since iniItems and the argument handling write to
     * its views; the presenter and preferences are built before any click can reach them.
     */
    private void ini() {
        mActivity = getActivity();
        presenter = new AddLocationPresenter(mActivity, this);
        preferenceClass = new PreferenceClass(mActivity);
        iniItems();
        if (getArguments() != null) {
            isFromList = getArguments().getBoolean("IS_FROM_LIST");

            // Gson returns null for a null JSON string, in which case tvAddress keeps its layout
            // text.
            myAddress = new Gson().fromJson(getArguments().getString("item_object"), MyAddress.class);
            if (myAddress != null) {
                binding.tvAddress.setText(myAddress.getAddress());
            }
        }
    }

    /**
     * Each of the three listeners sets addressType and restyles all three buttons: the chosen one
     * gets white text, bg_btn and its white icon, and the other two get #ACB1C0 text,
     * bg_btn_border and plain icons. Changing one style means editing all three blocks.
     */
    private void iniItems() {
        binding.tvHome.setOnClickListener(view -> {
            addressType = "home";
            binding.tvHome.setTextColor(Color.WHITE);
            binding.tvOther.setTextColor(Color.parseColor("#ACB1C0"));
            binding.tvWork.setTextColor(Color.parseColor("#ACB1C0"));
            binding.tvHome.setBackgroundResource(R.drawable.bg_btn);
            binding.tvOther.setBackgroundResource(R.drawable.bg_btn_border);
            binding.tvWork.setBackgroundResource(R.drawable.bg_btn_border);

            binding.tvHome.setCompoundDrawablesRelativeWithIntrinsicBounds(R.drawable.ic_address_home_white, 0, 0, 0);
            binding.tvOther.setCompoundDrawablesRelativeWithIntrinsicBounds(R.drawable.ic_address_map, 0, 0, 0);
            binding.tvWork.setCompoundDrawablesRelativeWithIntrinsicBounds(R.drawable.ic_address_work, 0, 0, 0);

        });
        binding.tvOther.setOnClickListener(view -> {
            addressType = "other";
            binding.tvOther.setTextColor(Color.WHITE);
            binding.tvHome.setTextColor(Color.parseColor("#ACB1C0"));
            binding.tvWork.setTextColor(Color.parseColor("#ACB1C0"));
            binding.tvOther.setBackgroundResource(R.drawable.bg_btn);
            binding.tvHome.setBackgroundResource(R.drawable.bg_btn_border);
            binding.tvWork.setBackgroundResource(R.drawable.bg_btn_border);

            binding.tvOther.setCompoundDrawablesRelativeWithIntrinsicBounds(R.drawable.ic_address_map_white, 0, 0, 0);
            binding.tvHome.setCompoundDrawablesRelativeWithIntrinsicBounds(R.drawable.ic_address_home, 0, 0, 0);
            binding.tvWork.setCompoundDrawablesRelativeWithIntrinsicBounds(R.drawable.ic_address_work, 0, 0, 0);


        });
        binding.tvWork.setOnClickListener(view -> {
            addressType = "work";
            binding.tvWork.setTextColor(Color.WHITE);
            binding.tvOther.setTextColor(Color.parseColor("#ACB1C0"));
            binding.tvHome.setTextColor(Color.parseColor("#ACB1C0"));
            binding.tvWork.setBackgroundResource(R.drawable.bg_btn);
            binding.tvOther.setBackgroundResource(R.drawable.bg_btn_border);
            binding.tvHome.setBackgroundResource(R.drawable.bg_btn_border);

            binding.tvWork.setCompoundDrawablesRelativeWithIntrinsicBounds(R.drawable.ic_address_work_white, 0, 0, 0);
            binding.tvOther.setCompoundDrawablesRelativeWithIntrinsicBounds(R.drawable.ic_address_map, 0, 0, 0);
            binding.tvHome.setCompoundDrawablesRelativeWithIntrinsicBounds(R.drawable.ic_address_home, 0, 0, 0);
        });
    }


    /**
     * Stores the address as JSON under item_object and the flag under IS_FROM_LIST, the keys ini
     * reads back; it builds and returns a separate fragment and leaves this one untouched.
     */
    public AddNewLocationBSFragment newInstanceFragment(MyAddress myAddress, boolean isFromList) {
        AddNewLocationBSFragment addNewLocationBSFragment = new AddNewLocationBSFragment();
        Bundle b = new Bundle();
        Gson gson = new Gson();
        b.putString("item_object", gson.toJson(myAddress));
        b.putBoolean("IS_FROM_LIST", isFromList);
        addNewLocationBSFragment.setArguments(b);
        return addNewLocationBSFragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // setStyle takes effect only when it is called before the dialog is created, which is why
        // it sits in onCreate.
        setStyle(STYLE_NO_FRAME, R.style.BottomSheetDialogTheme);

    }


    @Override
    public void onSuccessResult(ResponseObject responseObject, MyAddress address) {
        // The address from the server response is stored in preferences before either branch runs.
        preferenceClass.setMyAddress(address);
        StaticMethods.showToastSuccess(responseObject.getMessage(), mActivity);
        // On the list path the host activity gets the address through onSelect with position 0 and
        // the sheet closes; otherwise the sheet closes and MainActivity is opened, with true
        // passed to openActivity.
        if (isFromList) {
            onBottomSheetSelect.onSelect(address, 0);
            dismiss();
        } else {
            dismiss();
            StaticMethods.openActivity(mActivity, MainActivity.class, true);
        }

    }

    @Override
    public void onFailedResult(String message) {
        // Reached for both unsuccessful responses and request failures, so the message comes from
        // the response or from the ApiMethods failure callback.
        StaticMethods.showToastErrorBS(message, mActivity);
    }

    @Override
    public void onFinishRequest() {

    }

    @Override
    public void onNameInvalid() {
        // The error shows on the name field itself; the presenter sends no request in this case.
        binding.editLocationName.setError(mActivity.getString(R.string.please_add_name));
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (context instanceof OnBottomSheetSelect) {
            onBottomSheetSelect = (OnBottomSheetSelect) context;
        }
    }

}
