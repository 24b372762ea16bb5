/*
 * Changes the account's mobile number in two steps on a bottom sheet. The request button first
 * asks ChangeMobilePresenter to send a code to the new number. On success the sheet switches to
 * code entry and starts a 90-second countdown, and the next press verifies that code for the same
 * number. A verified change saves the returned user, reports RESULT_OK to the target fragment and
 * closes the sheet, while failures and empty fields only restore the button and show an error.
 */
package com.share.antedrak.BottomSheets.UpdateMobile.View;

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
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.share.antedrak.BottomSheets.UpdateMobile.Presnter.ChangeMobilePresenter;
import com.share.antedrak.Models.User;
import com.share.antedrak.NetworkUtility.ResponseObject;
import com.share.antedrak.R;
import com.share.antedrak.Utilities.PreferenceClass;
import com.share.antedrak.Utilities.StaticMethods;
import com.share.antedrak.databinding.BottomSheetChangeMobileBinding;

import java.util.Locale;
import java.util.concurrent.TimeUnit;

import kotlin.Unit;

public class UpdateMobileBSFragment extends BottomSheetDialogFragment implements ChangeMobileView {
    private Activity mActivity;
    private PreferenceClass preferenceClass;
    private ChangeMobilePresenter presenter;
    private BottomSheetChangeMobileBinding binding;
    /**
     * Is 1 while the new number is being entered and 2 once a code has been sent. nextStep is the
     * only writer and never goes past 2.
     */
    private int step = 1;
    /**
     * Kept so that onDestroyView can cancel the countdown started in startCounter.
     */
    private CountDownTimer mCountDownTimer;

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        this.binding = BottomSheetChangeMobileBinding.inflate(inflater, container, false);
        ini();
        return binding.getRoot();
    }

    /**
     * Called from onCreateView once the binding exists, because iniItems wires listeners onto
     * binding views.
     */
    private void ini() {
        mActivity = getActivity();
        presenter = new ChangeMobilePresenter(mActivity, UpdateMobileBSFragment.this);
        preferenceClass = new PreferenceClass(mActivity);
        iniItems();
    }

    private void iniItems() {

        // Disables the button with a spinner before the request; the finish and empty-field
        // callbacks re-enable it with the confirm label. At step 2 the code is verified against
        // the number still in editMobile.
        binding.btnRequest.setOnClickListener(v -> {
            showProgressCenter(binding.btnRequest, true, 0);
            if (step == 1)
                presenter.changeMobile(binding.editMobile.getText().toString());
            else if (step == 2)
                presenter.verify(binding.editMobile.getText().toString(), binding.otpView.getOTP());

        });
    }

    /**
     * textRes is used only when hiding progress, where it becomes the button label again. The show
     * path ignores it, so callers pass 0.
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

    private void startCounter() {
        // Runs 90 seconds in 1-second ticks: each tick rewrites tvCounter, and the end hides it.
        mCountDownTimer = new CountDownTimer(90000, 1000) {
            public void onTick(long millisUntilFinished) {
                // Shows minutes plus leftover seconds, unpadded. At 125000 ms, minutes is 2 and
                // seconds is 125 - 120 = 5, so the text is "2 : 5 ".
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

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Applied in onCreate so the style is set before the dialog is created.
        setStyle(BottomSheetDialogFragment.STYLE_NO_FRAME, R.style.BottomSheetDialogTheme);
    }

    @Override
    public void onDestroyView() {
        // The countdown writes to this sheet's views, so it ends with them.
        if (mCountDownTimer != null) mCountDownTimer.cancel();
        super.onDestroyView();
    }

    /**
     * Moves from number entry to code entry. Once step is 2, further calls change nothing.
     */
    private void nextStep() {
        Log.v("myStep", "" + step);

        if (step == 1) { // verify mobile
            binding.relativeVerify.setVisibility(View.VISIBLE);
            binding.linearLogin.setVisibility(View.GONE);
            binding.tvText1.setText(mActivity.getString(R.string.please_type));
            binding.tvText2.setText(mActivity.getString(R.string.otp));
            binding.tvText3.setText(mActivity.getString(R.string.sent_on));
            // Shows the fixed "+966" prefix before the typed number, telling the user where the
            // code was sent.
            binding.tvMobile.setText("+966" + binding.editMobile.getText().toString());
            step = 2;
        }
    }


    @Override
    public void onChangeSuccessResult(ResponseObject responseObject, User user) {
        // Switches to code entry first, then starts the countdown that the new panel displays.
        nextStep();
        startCounter();
        StaticMethods.showToastSuccess(responseObject.getMessage(), mActivity);
    }

    @Override
    public void onChangeFailedResult(String message) {
        StaticMethods.showToastErrorBS(message, mActivity);
    }

    @Override
    public void onChangeInFinishRequest() {
        showProgressCenter(binding.btnRequest, false, R.string.confirm);
    }

    @Override
    public void onVerifySuccessResult(ResponseObject responseObject, User user) {
        // Stores the user returned by verification in preferences before telling the caller and
        // closing.
        preferenceClass.setUser(user);
        StaticMethods.showToastSuccess(responseObject.getMessage(), mActivity);

        // Success reaches the caller only through the target fragment's onActivityResult, with
        // RESULT_OK and an empty Intent. With no target set, the sheet just closes.
        if (getTargetFragment() != null)
            getTargetFragment().onActivityResult(getTargetRequestCode(), Activity.RESULT_OK, new Intent());

        dismiss();
    }

    @Override
    public void onVerifyFailedResult(String message) {
        StaticMethods.showToastErrorBS(message, mActivity);
    }

    @Override
    public void onVerifyFinishRequest() {
        showProgressCenter(binding.btnRequest, false, R.string.confirm);
    }

    @Override
    public void onEmptyMobile() {
        // Restores the button and marks editMobile, the only mobile field on this sheet.
        showProgressCenter(binding.btnRequest, false, R.string.confirm);
        binding.editMobile.setError(mActivity.getString(R.string.empty_mobile));
    }

    @Override
    public void onEmptyCode() {
        showProgressCenter(binding.btnRequest, false, R.string.confirm);
        StaticMethods.showToastErrorBS(mActivity.getString(R.string.empty_code), mActivity);
    }

}
