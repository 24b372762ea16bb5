/*
 * Runs a phone-number sign-in as a three-step bottom sheet whose single request button does a
 * different job at each step. At step 1 it asks the presenter to send a code to the entered
 * mobile, at step 2 it verifies the typed code, and at step 3 it registers a new account with name
 * and gender. The presenter answers through the SignInRegisterView callbacks, which move the step
 * counter forward, restore the button or show errors. A verified existing user or a finished
 * registration is saved to preferences and reported to the target fragment as RESULT_OK, and then
 * the sheet closes.
 */
package com.share.antedrak.BottomSheets.SigninAndRegister.View;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.StringRes;

import com.github.razir.progressbutton.DrawableButton;
import com.github.razir.progressbutton.DrawableButtonExtensionsKt;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.share.antedrak.BottomSheets.SigninAndRegister.Presenter.SignInRegisterPresenter;
import com.share.antedrak.Models.User;
import com.share.antedrak.NetworkUtility.ResponseObject;
import com.share.antedrak.R;
import com.share.antedrak.Utilities.PreferenceClass;
import com.share.antedrak.Utilities.StaticMethods;
import com.share.antedrak.databinding.BottomSheetSigninRegisterBinding;

import java.util.Locale;
import java.util.concurrent.TimeUnit;

import kotlin.Unit;

public class SignInAndRegisterBSFragment extends BottomSheetDialogFragment implements SignInRegisterView {
    private Activity mActivity;
    private PreferenceClass preferenceClass;
    private SignInRegisterPresenter presenter;
    private BottomSheetSigninRegisterBinding binding;
    /**
     * Starts as "male" to match the default segment. The segmented control's listener overwrites
     * it with "male" or "female" on each change, and register sends it unchanged.
     */
    private String gender = "male";
    /**
     * Tracks the current screen: 1 is mobile entry, 2 is code entry and 3 is the registration
     * form. Only nextStep advances it, and both the click handler and onEmptyMobile branch on it.
     */
    private int step = 1;
    /**
     * Copied from the "SIGN_FROM" argument that fragmentInstance stores. It stays 0 when the sheet
     * has no arguments.
     */
    private int type;
    private BottomSheetBehavior sheetBehavior;

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        this.binding = BottomSheetSigninRegisterBinding.inflate(inflater, container, false);
        ini();
        return binding.getRoot();
    }

    /**
     * Runs from onCreateView after the binding exists, because iniItems attaches listeners to
     * binding views and the presenter needs this fragment as its view.
     */
    private void ini() {
        mActivity = getActivity();
        presenter = new SignInRegisterPresenter(mActivity, SignInAndRegisterBSFragment.this);
        preferenceClass = new PreferenceClass(mActivity);
        iniItems();
        if (getArguments() != null)
            type = getArguments().getInt("SIGN_FROM");
    }

    private void iniItems() {

        // The spinner goes up before the request so the button is disabled against repeat taps;
        // the finish and empty-field callbacks re-enable it. Steps 1 and 2 both read editMobile,
        // so the code is verified against the same number it was sent to.
        binding.btnRequest.setOnClickListener(v -> {
            showProgressCenter(binding.btnRequest, true, 0);
            if (step == 1)
                presenter.SignIn(binding.editMobile.getText().toString());
            else if (step == 2)
                presenter.verify(binding.editMobile.getText().toString(), binding.otpView.getOTP());
            else
                presenter.register(binding.editMobileRegister.getText().toString(),
                        gender,
                        binding.editName.getText().toString());
        });

        binding.segmentedType.setOnCheckedChangeListener((group, checkedId) -> gender = checkedId == R.id.item_male ? "male" : "female");
    }

    /**
     * Swaps the visible panel and header texts for the next step and advances step. At step 3 it
     * does nothing, so extra calls cannot go past registration.
     */
    private void nextStep() {
        Log.v("myStep", "" + step);

        if (step == 1) { // verify code
            binding.relativeVerify.setVisibility(View.VISIBLE);
            binding.linearLogin.setVisibility(View.GONE);
            binding.linearRegister.setVisibility(View.GONE);
            binding.tvText1.setText(mActivity.getString(R.string.please_type));
            binding.tvText2.setText(mActivity.getString(R.string.otp));
            binding.tvText3.setText(mActivity.getString(R.string.sent_on));
            // The number shown under the code field is the fixed "+966" prefix followed by the raw
            // text typed at step 1.
            binding.tvMobile.setText("+966" + binding.editMobile.getText().toString());
            step = 2;
        } else if (step == 2) { // go to register
            binding.linearRegister.setVisibility(View.VISIBLE);
            binding.relativeVerify.setVisibility(View.GONE);
            binding.linearLogin.setVisibility(View.GONE);
            // Carries the mobile into the register form and locks that field, so registration uses
            // the number that was just verified.
            binding.editMobileRegister.setText(binding.editMobile.getText().toString());
            binding.editMobileRegister.setEnabled(false);
            binding.btnRequest.setText(mActivity.getString(R.string.sign_up));
            binding.tvText1.setText(mActivity.getString(R.string.please));
            binding.tvText2.setText(mActivity.getString(R.string.sign_up_2));
            binding.tvText3.setText(mActivity.getString(R.string.to_continue));
            step = 3;
        }

    }

    @Override
    public void onSignInSuccessResult(ResponseObject responseObject, User data, boolean alreadyUser) {
        // Advances from step 1 to step 2 before starting the 90-second countdown shown beside the
        // code field.
        nextStep();
        startCounter();
        StaticMethods.showToastSuccess(responseObject.getMessage(), mActivity);
    }

    @Override
    public void onSignInFailedResult(String message) {
        StaticMethods.showToastErrorBS(message, mActivity);
    }

    @Override
    public void onSignInFinishRequest() {
        showProgressCenter(binding.btnRequest, false, R.string.next);
    }

    @Override
    public void onVerifySuccessResult(ResponseObject responseObject, User user, boolean alreadyUser) {
        // alreadyUser picks the branch. An existing account is finished after verification, while
        // a new number moves on to the registration form.
        if (alreadyUser) {
            preferenceClass.setUser(user);
            StaticMethods.setTopics(preferenceClass, true);
            StaticMethods.showToastSuccess(responseObject.getMessage(), mActivity);

            // The caller learns of success through the target fragment's result with an empty
            // Intent. With no target set, the sheet just closes.
            if (getTargetFragment() != null)
                getTargetFragment().onActivityResult(getTargetRequestCode(), Activity.RESULT_OK, new Intent());

            dismiss();
        } else {
            // Restores the button with the sign-up label because the next press will submit the
            // registration.
            showProgressCenter(binding.btnRequest, false, R.string.sign_up);
            nextStep();
        }
    }


    @Override
    public void onVerifyFailedResult(String message) {
        StaticMethods.showToastErrorBS(message, mActivity);
    }

    @Override
    public void onVerifyFinishRequest() {
        showProgressCenter(binding.btnRequest, false, R.string.next);
    }

    @Override
    public void onRegisterSuccessResult(ResponseObject responseObject, User user) {
        preferenceClass.setUser(user);
        StaticMethods.setTopics(preferenceClass, true);
        StaticMethods.showToastSuccess(responseObject.getMessage(), mActivity);

        if (getTargetFragment() != null)
            getTargetFragment().onActivityResult(getTargetRequestCode(), Activity.RESULT_OK, new Intent());

        dismiss();

    }

    @Override
    public void onRegisterFailedResult(String message) {
        StaticMethods.showToastErrorBS(message, mActivity);
    }

    @Override
    public void onRegisterFinishRequest() {
        showProgressCenter(binding.btnRequest, false, R.string.sign_up);
    }

    @Override
    public void onEmptyMobile() {
        // The button label follows the step: sign_up on the registration form and next otherwise.
        // The field error goes to whichever mobile field is showing; at step 2 only the button is
        // restored.
        showProgressCenter(binding.btnRequest, false, step == 3 ? R.string.sign_up : R.string.next);
        if (step == 1)
            binding.editMobile.setError(mActivity.getString(R.string.empty_mobile));
        else if (step == 3)
            binding.editMobileRegister.setError(mActivity.getString(R.string.empty_mobile));
    }

    @Override
    public void onEmptyCode() {
        showProgressCenter(binding.btnRequest, false, R.string.next);
        StaticMethods.showToastErrorBS(mActivity.getString(R.string.empty_code), mActivity);
    }

    @Override
    public void onEmptyName() {
        showProgressCenter(binding.btnRequest, false, R.string.sign_up);
        binding.editName.setError(mActivity.getString(R.string.empty_name));
    }

    /**
     * Either shows a centered white spinner and disables the button, or re-enables the button and
     * hides the spinner, putting textRes back as its label. textRes is ignored when showing
     * progress, which is why callers pass 0 then.
     */
    private void showProgressCenter(Button button, boolean showProgress, @StringRes int textRes) {
        if (showProgress) {
            DrawableButtonExtensionsKt.showProgress(button, params -> {
                params.setProgressColor(Color.WHITE);
                params.setGravity(DrawableButton.GRAVITY_CENTER);
                return Unit.INSTANCE;
            });
            button.setEnabled(false);
        } else {
            button.setEnabled(true);
            DrawableButtonExtensionsKt.hideProgress(button, textRes);
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // setStyle has to run here, before the dialog is built, for the no-frame style and the
        // sheet theme to apply.
        setStyle(BottomSheetDialogFragment.STYLE_NO_FRAME, R.style.BottomSheetDialogTheme);

    }

    /**
     * Builds a fresh sheet with the origin code stored under "SIGN_FROM", the key that ini reads
     * back into type. It leaves the instance it is called on unchanged.
     */
    public SignInAndRegisterBSFragment fragmentInstance(int from) {
        SignInAndRegisterBSFragment fragment = new SignInAndRegisterBSFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("SIGN_FROM", from);
        fragment.setArguments(bundle);
        return fragment;
    }


    private void startCounter() {
        // Counts down 90 seconds in 1-second ticks, and hides the counter text when it ends.
        new CountDownTimer(90000, 1000) {
            public void onTick(long millisUntilFinished) {
                // Shows whole minutes and leftover seconds without zero padding. At 75000 ms,
                // minutes is 1 and seconds is 75 - 60 = 15, giving "1 : 15 "; at 65000 ms the text
                // is "1 : 5 ".
                binding.tvCounter.setText(String.format(Locale.UK, "%d : %d ",
                        TimeUnit.MILLISECONDS.toMinutes(millisUntilFinished),
                        TimeUnit.MILLISECONDS.toSeconds(millisUntilFinished) -
                                TimeUnit.MINUTES.toSeconds(TimeUnit.MILLISECONDS.toMinutes(millisUntilFinished))));
            }

            public void onFinish() {
                binding.tvCounter.setVisibility(View.GONE);
            }
        }.start();
    }

}
