/*
 * Shows the account screen. It fills name, mobile, photo, the notification switch and the language
 * toggle from PreferenceClass, and shows either the logged-in or the guest layout depending on
 * whether a stored user exists. ini() creates an AccountFragmentPresenter. Profile data is
 * requested when the view is created, on every resume, and after a bottom sheet returns RESULT_OK
 * for request code 70, and the response updates wallet balance and mobile. Row clicks open other
 * activities, the switch and language row send settings to the server, and a confirmed logout ends
 * by clearing preferences and restarting at the splash screen.
 */
package com.share.antedrak.Fragment.AccountFragment.View;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import com.share.antedrak.Activities.EditProfileActivity.View.EditProfileActivity;
import com.share.antedrak.Activities.JoinUsActivity.View.JoinUsActivity;
import com.share.antedrak.Activities.SplashActivity.View.SplashActivity;
import com.share.antedrak.Activities.SupportActivity.View.SupportActivity;
import com.share.antedrak.Activities.TermsConditionActivity.View.TermsConditionActivity;
import com.share.antedrak.Activities.WishlistActivity.View.WishListActivity;
import com.share.antedrak.BottomSheets.SigninAndRegister.View.SignInAndRegisterBSFragment;
import com.share.antedrak.BottomSheets.UpdateMobile.View.UpdateMobileBSFragment;
import com.share.antedrak.Fragment.AccountFragment.Presenter.AccountFragmentPresenter;
import com.share.antedrak.General.ShowDialogListener;
import com.share.antedrak.Models.User;
import com.share.antedrak.NetworkUtility.ResponseObject;
import com.share.antedrak.R;
import com.share.antedrak.Utilities.PreferenceClass;
import com.share.antedrak.Utilities.StaticMethods;
import com.share.antedrak.databinding.FragmentAccountBinding;

public class AccountFragment extends Fragment implements AccountFragmentView {
    private PreferenceClass preferenceClass;
    private Activity mActivity;
    private FragmentAccountBinding binding;
    private AccountFragmentPresenter presenter;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned root to the
        // container itself.
        binding = FragmentAccountBinding.inflate(inflater, container,
                false);
        // ini() must run before getProfileData() because it creates the presenter that the call
        // uses.
        ini();
        presenter.getProfileData();
        return binding.getRoot();
    }

    private void ini() {
        // The hosting activity captured here is used afterwards for strings, toasts, dialogs and
        // navigation.
        mActivity = getActivity();
        presenter = new AccountFragmentPresenter(mActivity, this);
        preferenceClass = new PreferenceClass(mActivity);
        fillData();
        iniItems();
    }

    private void fillData() {
        // A null stored user means a guest. Only the skip layout is shown, and the profile fields
        // keep whatever they held before.
        if (preferenceClass.getUser() != null) {
            User user = preferenceClass.getUser();
            binding.tvUserName.setText(user.getName());
            binding.tvMobile.setText(user.getMobile());
            StaticMethods.LoadImage(user.getImage(), binding.imgUser, true);
            binding.switchNotification.setChecked(preferenceClass.getNotificationAllType());
            // When the current language is "ar", the Saudi flag is shown with an offer to switch
            // to English. Any other value shows the US flag and an offer to switch to Arabic.
            if (preferenceClass.getLang().equals("ar")) {
                binding.imgLangFlag.setImageResource(R.drawable.ic_flag_sa);
                binding.tvChangeLanguage.setText(mActivity.getString(R.string.change_to_english));
            } else {
                binding.imgLangFlag.setImageResource(R.drawable.ic_usa);
                binding.tvChangeLanguage.setText(mActivity.getString(R.string.change_to_arabic));
            }
            showAndHide(true);
        } else {
            showAndHide(false);
        }
    }

    /**
     * true shows relativeWithLogin and relativeUserLogin and hides relativeUserSkip; false does
     * the reverse.
     */
    private void showAndHide(boolean status) {
        binding.relativeWithLogin.setVisibility(status ? View.VISIBLE : View.GONE);
        binding.relativeUserSkip.setVisibility(status ? View.GONE : View.VISIBLE);
        binding.relativeUserLogin.setVisibility(status ? View.VISIBLE : View.GONE);
    }

    private void iniItems() {
        binding.relativeTerms.setOnClickListener(view ->
                StaticMethods.openActivityWithoutData(mActivity, TermsConditionActivity.class, false));
        binding.relativeWishlist.setOnClickListener(view ->
                StaticMethods.openActivityWithoutData(mActivity, WishListActivity.class, false));
        binding.relativeEditAccount.setOnClickListener(view ->
                StaticMethods.openActivityWithoutData(mActivity, EditProfileActivity.class, false));
        binding.relativeContactUs.setOnClickListener(view ->
                StaticMethods.openActivityWithoutData(mActivity, SupportActivity.class, false));
        binding.relativeJoinUs.setOnClickListener(view ->
                StaticMethods.openActivityWithoutData(mActivity, JoinUsActivity.class, false));
        binding.tvSignIn.setOnClickListener(view -> {
            SignInAndRegisterBSFragment signInAndRegisterBSFragment = new SignInAndRegisterBSFragment();
            // Setting this fragment as target with request code 70 sends the sheet's result to
            // onActivityResult here. showNow commits the sheet immediately instead of queuing the
            // transaction.
            signInAndRegisterBSFragment.setTargetFragment(AccountFragment.this, 70);
            signInAndRegisterBSFragment.showNow(getActivity().getSupportFragmentManager(), "");
        });
        binding.tvSignOut.setOnClickListener(view -> logoutDialog());
        binding.switchNotification.setOnCheckedChangeListener((view, isChecked) -> {
            // The server gets 1 or 0. The local preference and topic subscriptions change at once,
            // without waiting for the server's reply.
            presenter.jsonUpdateNotifications(isChecked ? 1 : 0);
            preferenceClass.setNotificationAllType(isChecked);
            StaticMethods.setTopics(preferenceClass, isChecked);
        });
        binding.relativeLanguage.setOnClickListener(view -> {
            // Toggles between "ar" and "en". The locale always changes locally, but the server is
            // told only when a user is stored.
            String mLang = preferenceClass.getLang().equals("ar") ? "en" : "ar";
            StaticMethods.setNewLocale(mLang, mActivity);
            if (preferenceClass.getUser() != null) {
                presenter.jsonUpdateLanguage(mLang);
            }
        });
        binding.relativeMobileNumber.setOnClickListener(view -> {
            UpdateMobileBSFragment updateMobileBSFragment = new UpdateMobileBSFragment();
            updateMobileBSFragment.setTargetFragment(AccountFragment.this, 70);
            updateMobileBSFragment.show(getActivity().getSupportFragmentManager(), "");
        });
    }

    /**
     * Only the positive button sends the logout request. Everything after that happens in the
     * presenter's callbacks.
     */
    private void logoutDialog() {
        StaticMethods.showCustomDialog(mActivity, 0, mActivity.getString(R.string.logout), mActivity.getString(R.string.are_you_sure),
                mActivity.getString(R.string.logout), mActivity.getString(R.string.cancel), new ShowDialogListener() {
                    @Override
                    public void onPositive() {
                        presenter.jsonLogout();
                    }

                    @Override
                    public void onNegative() {
                        // do nothing
                    }
                });
    }

    @Override
    public void onFinishProfileRequest() {
        // do nothing
    }

    @Override
    public void onProfileResult(ResponseObject response, User user) {
        if (user != null) {
            // The balance is joined directly to the currency label from getRial, with no separator
            // added here.
            binding.tvWalletBalance.setText(user.getWallet_balance() + StaticMethods.getRial(mActivity));
            binding.tvMobile.setText(user.getMobile());
        }
    }

    @Override
    public void onProfileFailedResult(String message) {
        // Profile failures are only logged under the tag "error". The user sees nothing, and the
        // values already filled stay on screen.
        Log.v("error", message);
    }

    @Override
    public void onLogoutFailedResult(String message) {
        StaticMethods.showToastError(message, mActivity);
    }

    @Override
    public void onLogoutSuccessRequest() {
        // Topics are updated before clearAll() while preferences still hold the user's data. The
        // splash screen then starts with an empty session in the same language.
        StaticMethods.setTopics(preferenceClass, false);
        preferenceClass.clearAll();
        StaticMethods.openActivity(mActivity, SplashActivity.class, true);
    }

    @Override
    public void onFinishSuccessRequest(String message) {
        // do nothing
    }

    @Override
    public void onFinishLangFailedResult(String message) {
        Toast.makeText(mActivity, message, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onResume() {
        // Re-reads preferences and requests the profile again on every resume, including after
        // returning from the activities opened by the row clicks.
        super.onResume();
        fillData();
        presenter.getProfileData();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 70 is the request code given to both bottom sheets. Any result other than RESULT_OK
        // leaves the screen as it is.
        if (requestCode == 70) {
            if (resultCode == Activity.RESULT_OK) {
                fillData();
                presenter.getProfileData();
            }
        }
    }
}
