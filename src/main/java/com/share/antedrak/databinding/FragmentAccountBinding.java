/*
 * Turns the account layout's view tree into one object whose final fields hold typed references to
 * its views. Either inflate overload builds the tree from R.layout.fragment_account and then calls
 * bind. bind looks up each id under the given root view, stops at the first one that is absent and
 * throws with that id's resource name, and otherwise hands every view to the private constructor.
 * The root must be a NestedScrollView, since bind casts it to that type and getRoot returns it as
 * one. Instances hold view references only, with no other state.
 */
package com.share.antedrak.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;

import com.share.antedrak.R;
import com.suke.widget.SwitchButton;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * All fields are final and set once by the private constructor, so a different view tree needs a
 * new bind or inflate call and a new object.
 */
public final class FragmentAccountBinding implements ViewBinding {
  /**
   * Kept private and reached only through getRoot; its declared type is the one bind casts the
   * passed root view to.
   */
  @NonNull
  private final NestedScrollView rootView;

  /**
   * The ImageView fields from here down are found by id in bind and are non-null whenever an
   * instance exists, because bind throws before construction if any lookup returns null.
   */
  @NonNull
  public final ImageView imgContactUs;

  @NonNull
  public final ImageView imgEditAccount;

  @NonNull
  public final ImageView imgJoin;

  @NonNull
  public final ImageView imgLangFlag;

  @NonNull
  public final ImageView imgLanguage;

  @NonNull
  public final ImageView imgMobileNumber;

  @NonNull
  public final ImageView imgNotification;

  @NonNull
  public final ImageView imgTerms;

  /**
   * Declared as CircleImageView, so the view under img_user must be that class or a subclass; a
   * plain ImageView with that id makes the typed lookup in bind throw ClassCastException.
   */
  @NonNull
  public final CircleImageView imgUser;

  @NonNull
  public final CircleImageView imgUser1;

  @NonNull
  public final ImageView imgWallet;

  @NonNull
  public final ImageView imgWishlist;

  /**
   * The RelativeLayout fields below follow the same rule: each is located under its own id in
   * bind, and a missing one stops construction.
   */
  @NonNull
  public final RelativeLayout relativeContactUs;

  @NonNull
  public final RelativeLayout relativeEditAccount;

  @NonNull
  public final RelativeLayout relativeJoinUs;

  @NonNull
  public final RelativeLayout relativeLanguage;

  @NonNull
  public final RelativeLayout relativeMobileNumber;

  @NonNull
  public final RelativeLayout relativeNotification;

  @NonNull
  public final RelativeLayout relativeTerms;

  @NonNull
  public final RelativeLayout relativeUserLogin;

  @NonNull
  public final RelativeLayout relativeUserSkip;

  @NonNull
  public final RelativeLayout relativeWallet;

  @NonNull
  public final RelativeLayout relativeWishlist;

  @NonNull
  public final RelativeLayout relativeWithLogin;

  /**
   * Typed as com.suke.widget.SwitchButton rather than a framework widget, so the view with id
   * switch_notification must be of that class for bind to succeed.
   */
  @NonNull
  public final SwitchButton switchNotification;

  /**
   * TextView fields from here on are each found under the matching tv_ id, with the same
   * all-or-nothing rule as the fields above.
   */
  @NonNull
  public final TextView tvChangeLanguage;

  @NonNull
  public final TextView tvContactUs;

  @NonNull
  public final TextView tvEditAccount;

  @NonNull
  public final TextView tvJoinUs;

  @NonNull
  public final TextView tvLanguage;

  @NonNull
  public final TextView tvMobile;

  @NonNull
  public final TextView tvMobileNumber;

  @NonNull
  public final TextView tvNotification;

  @NonNull
  public final TextView tvSignIn;

  @NonNull
  public final TextView tvSignOut;

  @NonNull
  public final TextView tvTerms;

  @NonNull
  public final TextView tvUserName;

  @NonNull
  public final TextView tvUserName1;

  @NonNull
  public final TextView tvWallet;

  @NonNull
  public final TextView tvWalletBalance;

  @NonNull
  public final TextView tvWishlist;

  /**
   * Private, so instances come only from bind, which passes views already checked for null. The
   * parameter order must match the argument list of the call in bind exactly: most parameters
   * share a type, so a swap would compile but wire the wrong views.
   */
  private FragmentAccountBinding(@NonNull NestedScrollView rootView, @NonNull ImageView imgContactUs,
      @NonNull ImageView imgEditAccount, @NonNull ImageView imgJoin,
      @NonNull ImageView imgLangFlag, @NonNull ImageView imgLanguage,
      @NonNull ImageView imgMobileNumber, @NonNull ImageView imgNotification,
      @NonNull ImageView imgTerms, @NonNull CircleImageView imgUser,
      @NonNull CircleImageView imgUser1, @NonNull ImageView imgWallet,
      @NonNull ImageView imgWishlist, @NonNull RelativeLayout relativeContactUs,
      @NonNull RelativeLayout relativeEditAccount, @NonNull RelativeLayout relativeJoinUs,
      @NonNull RelativeLayout relativeLanguage, @NonNull RelativeLayout relativeMobileNumber,
      @NonNull RelativeLayout relativeNotification, @NonNull RelativeLayout relativeTerms,
      @NonNull RelativeLayout relativeUserLogin, @NonNull RelativeLayout relativeUserSkip,
      @NonNull RelativeLayout relativeWallet, @NonNull RelativeLayout relativeWishlist,
      @NonNull RelativeLayout relativeWithLogin, @NonNull SwitchButton switchNotification,
      @NonNull TextView tvChangeLanguage, @NonNull TextView tvContactUs,
      @NonNull TextView tvEditAccount, @NonNull TextView tvJoinUs, @NonNull TextView tvLanguage,
      @NonNull TextView tvMobile, @NonNull TextView tvMobileNumber,
      @NonNull TextView tvNotification, @NonNull TextView tvSignIn, @NonNull TextView tvSignOut,
      @NonNull TextView tvTerms, @NonNull TextView tvUserName, @NonNull TextView tvUserName1,
      @NonNull TextView tvWallet, @NonNull TextView tvWalletBalance,
      @NonNull TextView tvWishlist) {
    // Only copies references; no lookup or validation happens here.
    this.rootView = rootView;
    this.imgContactUs = imgContactUs;
    this.imgEditAccount = imgEditAccount;
    this.imgJoin = imgJoin;
    this.imgLangFlag = imgLangFlag;
    this.imgLanguage = imgLanguage;
    this.imgMobileNumber = imgMobileNumber;
    this.imgNotification = imgNotification;
    this.imgTerms = imgTerms;
    this.imgUser = imgUser;
    this.imgUser1 = imgUser1;
    this.imgWallet = imgWallet;
    this.imgWishlist = imgWishlist;
    this.relativeContactUs = relativeContactUs;
    this.relativeEditAccount = relativeEditAccount;
    this.relativeJoinUs = relativeJoinUs;
    this.relativeLanguage = relativeLanguage;
    this.relativeMobileNumber = relativeMobileNumber;
    this.relativeNotification = relativeNotification;
    this.relativeTerms = relativeTerms;
    this.relativeUserLogin = relativeUserLogin;
    this.relativeUserSkip = relativeUserSkip;
    this.relativeWallet = relativeWallet;
    this.relativeWishlist = relativeWishlist;
    this.relativeWithLogin = relativeWithLogin;
    this.switchNotification = switchNotification;
    this.tvChangeLanguage = tvChangeLanguage;
    this.tvContactUs = tvContactUs;
    this.tvEditAccount = tvEditAccount;
    this.tvJoinUs = tvJoinUs;
    this.tvLanguage = tvLanguage;
    this.tvMobile = tvMobile;
    this.tvMobileNumber = tvMobileNumber;
    this.tvNotification = tvNotification;
    this.tvSignIn = tvSignIn;
    this.tvSignOut = tvSignOut;
    this.tvTerms = tvTerms;
    this.tvUserName = tvUserName;
    this.tvUserName1 = tvUserName1;
    this.tvWallet = tvWallet;
    this.tvWalletBalance = tvWalletBalance;
    this.tvWishlist = tvWishlist;
  }

  /**
   * Narrows the View return type of ViewBinding.getRoot to NestedScrollView, so callers get the
   * scroll view without a cast.
   */
  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  /**
   * Same as the three-argument form with no parent and no attaching, so the layout's root is
   * inflated without a parent to derive layout params from.
   */
  @NonNull
  public static FragmentAccountBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, because the parent is dereferenced to
   * add the view.
   */
  @NonNull
  public static FragmentAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false the inflater returns the layout's own root instead of the parent,
    // while a non-null parent still lets it build layout params of the parent's kind.
    View root = inflater.inflate(R.layout.fragment_account, parent, false);
    if (attachToParent) {
      // Attaching as a separate step keeps root pointing at the inflated view, which bind needs in
      // order to cast it to NestedScrollView.
      parent.addView(root);
    }
    // Both inflate paths end here, so a view built either way passes the same checks.
    return bind(root);
  }

  /**
   * Works on any view tree, not only one from inflate. Each required id must be found by
   * findViewById under rootView, and rootView itself must be a NestedScrollView, or the cast
   * before construction throws ClassCastException.
   */
  @NonNull
  public static FragmentAccountBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is declared outside the labeled block so the value set right before a failed lookup
    // survives the break and names the missing view.
    missingId: {
      // Lookups run in this fixed order and the first null ends the block, so when several views
      // are absent only the earliest one here is reported; with both img_join and tv_terms
      // missing, the error names img_join.
      id = R.id.img_contact_us;
      // findViewById takes its return type from the variable, so a view whose id matches but whose
      // class is not ImageView fails with ClassCastException here rather than with the
      // missing-view error.
      ImageView imgContactUs = rootView.findViewById(id);
      if (imgContactUs == null) {
        break missingId;
      }

      id = R.id.img_edit_account;
      ImageView imgEditAccount = rootView.findViewById(id);
      if (imgEditAccount == null) {
        break missingId;
      }

      id = R.id.img_join;
      ImageView imgJoin = rootView.findViewById(id);
      if (imgJoin == null) {
        break missingId;
      }

      id = R.id.img_lang_flag;
      ImageView imgLangFlag = rootView.findViewById(id);
      if (imgLangFlag == null) {
        break missingId;
      }

      id = R.id.img_language;
      ImageView imgLanguage = rootView.findViewById(id);
      if (imgLanguage == null) {
        break missingId;
      }

      id = R.id.img_mobile_number;
      ImageView imgMobileNumber = rootView.findViewById(id);
      if (imgMobileNumber == null) {
        break missingId;
      }

      id = R.id.img_notification;
      ImageView imgNotification = rootView.findViewById(id);
      if (imgNotification == null) {
        break missingId;
      }

      id = R.id.img_terms;
      ImageView imgTerms = rootView.findViewById(id);
      if (imgTerms == null) {
        break missingId;
      }

      id = R.id.img_user;
      CircleImageView imgUser = rootView.findViewById(id);
      if (imgUser == null) {
        break missingId;
      }

      id = R.id.img_user1;
      CircleImageView imgUser1 = rootView.findViewById(id);
      if (imgUser1 == null) {
        break missingId;
      }

      id = R.id.img_wallet;
      ImageView imgWallet = rootView.findViewById(id);
      if (imgWallet == null) {
        break missingId;
      }

      id = R.id.img_wishlist;
      ImageView imgWishlist = rootView.findViewById(id);
      if (imgWishlist == null) {
        break missingId;
      }

      id = R.id.relative_contact_us;
      RelativeLayout relativeContactUs = rootView.findViewById(id);
      if (relativeContactUs == null) {
        break missingId;
      }

      id = R.id.relative_edit_account;
      RelativeLayout relativeEditAccount = rootView.findViewById(id);
      if (relativeEditAccount == null) {
        break missingId;
      }

      id = R.id.relative_join_us;
      RelativeLayout relativeJoinUs = rootView.findViewById(id);
      if (relativeJoinUs == null) {
        break missingId;
      }

      id = R.id.relative_language;
      RelativeLayout relativeLanguage = rootView.findViewById(id);
      if (relativeLanguage == null) {
        break missingId;
      }

      id = R.id.relative_mobile_number;
      RelativeLayout relativeMobileNumber = rootView.findViewById(id);
      if (relativeMobileNumber == null) {
        break missingId;
      }

      id = R.id.relative_notification;
      RelativeLayout relativeNotification = rootView.findViewById(id);
      if (relativeNotification == null) {
        break missingId;
      }

      id = R.id.relative_terms;
      RelativeLayout relativeTerms = rootView.findViewById(id);
      if (relativeTerms == null) {
        break missingId;
      }

      id = R.id.relative_user_login;
      RelativeLayout relativeUserLogin = rootView.findViewById(id);
      if (relativeUserLogin == null) {
        break missingId;
      }

      id = R.id.relative_user_skip;
      RelativeLayout relativeUserSkip = rootView.findViewById(id);
      if (relativeUserSkip == null) {
        break missingId;
      }

      id = R.id.relative_wallet;
      RelativeLayout relativeWallet = rootView.findViewById(id);
      if (relativeWallet == null) {
        break missingId;
      }

      id = R.id.relative_wishlist;
      RelativeLayout relativeWishlist = rootView.findViewById(id);
      if (relativeWishlist == null) {
        break missingId;
      }

      id = R.id.relative_with_login;
      RelativeLayout relativeWithLogin = rootView.findViewById(id);
      if (relativeWithLogin == null) {
        break missingId;
      }

      id = R.id.switch_notification;
      SwitchButton switchNotification = rootView.findViewById(id);
      if (switchNotification == null) {
        break missingId;
      }

      id = R.id.tv_change_language;
      TextView tvChangeLanguage = rootView.findViewById(id);
      if (tvChangeLanguage == null) {
        break missingId;
      }

      id = R.id.tv_contact_us;
      TextView tvContactUs = rootView.findViewById(id);
      if (tvContactUs == null) {
        break missingId;
      }

      id = R.id.tv_edit_account;
      TextView tvEditAccount = rootView.findViewById(id);
      if (tvEditAccount == null) {
        break missingId;
      }

      id = R.id.tv_join_us;
      TextView tvJoinUs = rootView.findViewById(id);
      if (tvJoinUs == null) {
        break missingId;
      }

      id = R.id.tv_language;
      TextView tvLanguage = rootView.findViewById(id);
      if (tvLanguage == null) {
        break missingId;
      }

      id = R.id.tv_mobile;
      TextView tvMobile = rootView.findViewById(id);
      if (tvMobile == null) {
        break missingId;
      }

      id = R.id.tv_mobile_number;
      TextView tvMobileNumber = rootView.findViewById(id);
      if (tvMobileNumber == null) {
        break missingId;
      }

      id = R.id.tv_notification;
      TextView tvNotification = rootView.findViewById(id);
      if (tvNotification == null) {
        break missingId;
      }

      id = R.id.tv_sign_in;
      TextView tvSignIn = rootView.findViewById(id);
      if (tvSignIn == null) {
        break missingId;
      }

      id = R.id.tv_sign_out;
      TextView tvSignOut = rootView.findViewById(id);
      if (tvSignOut == null) {
        break missingId;
      }

      id = R.id.tv_terms;
      TextView tvTerms = rootView.findViewById(id);
      if (tvTerms == null) {
        break missingId;
      }

      id = R.id.tv_user_name;
      TextView tvUserName = rootView.findViewById(id);
      if (tvUserName == null) {
        break missingId;
      }

      id = R.id.tv_user_name1;
      TextView tvUserName1 = rootView.findViewById(id);
      if (tvUserName1 == null) {
        break missingId;
      }

      id = R.id.tv_wallet;
      TextView tvWallet = rootView.findViewById(id);
      if (tvWallet == null) {
        break missingId;
      }

      id = R.id.tv_wallet_balance;
      TextView tvWalletBalance = rootView.findViewById(id);
      if (tvWalletBalance == null) {
        break missingId;
      }

      id = R.id.tv_wishlist;
      TextView tvWishlist = rootView.findViewById(id);
      if (tvWishlist == null) {
        break missingId;
      }

      // Reached only after every lookup above returned a view, so all arguments are non-null. The
      // root is cast after the lookups, so a missing id is reported before a wrong root type would
      // be.
      return new FragmentAccountBinding((NestedScrollView) rootView, imgContactUs, imgEditAccount,
          imgJoin, imgLangFlag, imgLanguage, imgMobileNumber, imgNotification, imgTerms, imgUser,
          imgUser1, imgWallet, imgWishlist, relativeContactUs, relativeEditAccount, relativeJoinUs,
          relativeLanguage, relativeMobileNumber, relativeNotification, relativeTerms,
          relativeUserLogin, relativeUserSkip, relativeWallet, relativeWishlist, relativeWithLogin,
          switchNotification, tvChangeLanguage, tvContactUs, tvEditAccount, tvJoinUs, tvLanguage,
          tvMobile, tvMobileNumber, tvNotification, tvSignIn, tvSignOut, tvTerms, tvUserName,
          tvUserName1, tvWallet, tvWalletBalance, tvWishlist);
    }
    // Worked case: if img_terms is the first absent view, the seven lookups before it succeed, id
    // still holds R.id.img_terms, and this line turns it into its full resource name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    // The failure is thrown, not returned, so bind never yields a partly filled binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
