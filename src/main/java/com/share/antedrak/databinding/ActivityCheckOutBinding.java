/*
 * Binds the checkout layout, whose root is a LinearLayout, to typed final references for its rows,
 * labels, check images, list, request button and a payment button view from the imported payment
 * library. Callers obtain an instance through either inflate method, both of which end in bind, or
 * by calling bind on a tree they inflated themselves. bind searches for each id in declaration
 * order and constructs the binding only after all lookups succeed, so every public field is
 * non-null on any instance. The first id that is not found stops the search and is reported in the
 * thrown exception.
 */
package com.share.antedrak.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.share.antedrak.R;

import company.tap.gosellapi.open.buttons.PayButtonView;

public final class ActivityCheckOutBinding implements ViewBinding {
  /**
   * Root of the layout. bind casts the incoming view to LinearLayout, so the layout's root element
   * must be that class.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView addNote;

  @NonNull
  public final Button btnRequest;

  @NonNull
  public final ImageView imgCheckVisaMada;

  @NonNull
  public final ImageView imgCheckWallet;

  /**
   * Typed as PayButtonView, so the view carrying this id in the layout must be that class or a
   * subclass of it for bind to succeed.
   */
  @NonNull
  public final PayButtonView payButtonId;

  @NonNull
  public final RelativeLayout relativeCoupon;

  @NonNull
  public final RelativeLayout relativeOrder;

  @NonNull
  public final RelativeLayout relativePayment;

  @NonNull
  public final RelativeLayout relativePlaceOrder;

  @NonNull
  public final RelativeLayout relativeSelectTime;

  @NonNull
  public final RelativeLayout relativeSubTotal;

  @NonNull
  public final RelativeLayout relativeTotal;

  @NonNull
  public final RelativeLayout relativeVat;

  @NonNull
  public final RelativeLayout relativeVisaMada;

  @NonNull
  public final RelativeLayout relativeWallet;

  @NonNull
  public final RecyclerView rvCartItems;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView tvCoupon;

  @NonNull
  public final TextView tvItems;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvName3;

  @NonNull
  public final TextView tvNote;

  @NonNull
  public final TextView tvQuantity;

  @NonNull
  public final TextView tvSubTotal;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvTotal;

  @NonNull
  public final TextView tvVat;

  @NonNull
  public final TextView tvVisaMada;

  @NonNull
  public final TextView tvWallet;

  @NonNull
  public final TextView tvWalletBalance;

  /**
   * This field and the three after it are typed as plain View, so any widget under these ids is
   * accepted and no type mismatch can occur for them.
   */
  @NonNull
  public final View view;

  @NonNull
  public final View view2;

  @NonNull
  public final View view4;

  @NonNull
  public final View view5;

  /**
   * Private so that only bind creates instances. Arguments are matched by position, and many share
   * the same type, so swapping two TextView arguments here or in the call would still compile but
   * wire the wrong widget to a field.
   */
  private ActivityCheckOutBinding(@NonNull LinearLayout rootView, @NonNull TextView addNote,
      @NonNull Button btnRequest, @NonNull ImageView imgCheckVisaMada,
      @NonNull ImageView imgCheckWallet, @NonNull PayButtonView payButtonId,
      @NonNull RelativeLayout relativeCoupon, @NonNull RelativeLayout relativeOrder,
      @NonNull RelativeLayout relativePayment, @NonNull RelativeLayout relativePlaceOrder,
      @NonNull RelativeLayout relativeSelectTime, @NonNull RelativeLayout relativeSubTotal,
      @NonNull RelativeLayout relativeTotal, @NonNull RelativeLayout relativeVat,
      @NonNull RelativeLayout relativeVisaMada, @NonNull RelativeLayout relativeWallet,
      @NonNull RecyclerView rvCartItems, @NonNull TextView title, @NonNull TextView tvCoupon,
      @NonNull TextView tvItems, @NonNull TextView tvName, @NonNull TextView tvName3,
      @NonNull TextView tvNote, @NonNull TextView tvQuantity, @NonNull TextView tvSubTotal,
      @NonNull TextView tvTime, @NonNull TextView tvTotal, @NonNull TextView tvVat,
      @NonNull TextView tvVisaMada, @NonNull TextView tvWallet, @NonNull TextView tvWalletBalance,
      @NonNull View view, @NonNull View view2, @NonNull View view4, @NonNull View view5) {
    this.rootView = rootView;
    this.addNote = addNote;
    this.btnRequest = btnRequest;
    this.imgCheckVisaMada = imgCheckVisaMada;
    this.imgCheckWallet = imgCheckWallet;
    this.payButtonId = payButtonId;
    this.relativeCoupon = relativeCoupon;
    this.relativeOrder = relativeOrder;
    this.relativePayment = relativePayment;
    this.relativePlaceOrder = relativePlaceOrder;
    this.relativeSelectTime = relativeSelectTime;
    this.relativeSubTotal = relativeSubTotal;
    this.relativeTotal = relativeTotal;
    this.relativeVat = relativeVat;
    this.relativeVisaMada = relativeVisaMada;
    this.relativeWallet = relativeWallet;
    this.rvCartItems = rvCartItems;
    this.title = title;
    this.tvCoupon = tvCoupon;
    this.tvItems = tvItems;
    this.tvName = tvName;
    this.tvName3 = tvName3;
    this.tvNote = tvNote;
    this.tvQuantity = tvQuantity;
    this.tvSubTotal = tvSubTotal;
    this.tvTime = tvTime;
    this.tvTotal = tvTotal;
    this.tvVat = tvVat;
    this.tvVisaMada = tvVisaMada;
    this.tvWallet = tvWallet;
    this.tvWalletBalance = tvWalletBalance;
    this.view = view;
    this.view2 = view2;
    this.view4 = view4;
    this.view5 = view5;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns exactly the view that was passed to bind.
    return rootView;
  }

  @NonNull
  public static ActivityCheckOutBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses a null parent and no attachment, so the inflater has no parent to build the root's
    // layout params from and the caller must add the root to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCheckOutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates against parent only to obtain correct layout params; attach stays false so the
    // inflater returns the layout root rather than the parent, and bind needs that root.
    View root = inflater.inflate(R.layout.activity_check_out, parent, false);
    if (attachToParent) {
      // A null parent combined with attachToParent set to true throws NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCheckOutBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The id is written before each lookup, so a break leaves it holding the one that was not
    // found. Example: if every id up to tv_sub_total resolves but tv_time is absent, id is
    // R.id.tv_time on exit, and any later missing ids such as tv_vat go unreported until that one
    // is fixed.
    missingId: {
      id = R.id.add_note;
      // findViewById searches this view and its whole subtree. The result is cast to the local's
      // type, so a widget of the wrong class under this id fails with ClassCastException rather
      // than a null check.
      TextView addNote = rootView.findViewById(id);
      if (addNote == null) {
        break missingId;
      }

      id = R.id.btn_request;
      Button btnRequest = rootView.findViewById(id);
      if (btnRequest == null) {
        break missingId;
      }

      id = R.id.img_check_visa_mada;
      ImageView imgCheckVisaMada = rootView.findViewById(id);
      if (imgCheckVisaMada == null) {
        break missingId;
      }

      id = R.id.img_check_wallet;
      ImageView imgCheckWallet = rootView.findViewById(id);
      if (imgCheckWallet == null) {
        break missingId;
      }

      id = R.id.payButtonId;
      // This is the only lookup of the imported payment class. A layout that places a different
      // widget class under payButtonId fails here with ClassCastException, not with the missing-id
      // exception.
      PayButtonView payButtonId = rootView.findViewById(id);
      if (payButtonId == null) {
        break missingId;
      }

      id = R.id.relative_coupon;
      RelativeLayout relativeCoupon = rootView.findViewById(id);
      if (relativeCoupon == null) {
        break missingId;
      }

      id = R.id.relative_order;
      RelativeLayout relativeOrder = rootView.findViewById(id);
      if (relativeOrder == null) {
        break missingId;
      }

      id = R.id.relative_payment;
      RelativeLayout relativePayment = rootView.findViewById(id);
      if (relativePayment == null) {
        break missingId;
      }

      id = R.id.relative_place_order;
      RelativeLayout relativePlaceOrder = rootView.findViewById(id);
      if (relativePlaceOrder == null) {
        break missingId;
      }

      id = R.id.relative_select_time;
      RelativeLayout relativeSelectTime = rootView.findViewById(id);
      if (relativeSelectTime == null) {
        break missingId;
      }

      id = R.id.relative_sub_total;
      RelativeLayout relativeSubTotal = rootView.findViewById(id);
      if (relativeSubTotal == null) {
        break missingId;
      }

      id = R.id.relative_total;
      RelativeLayout relativeTotal = rootView.findViewById(id);
      if (relativeTotal == null) {
        break missingId;
      }

      id = R.id.relative_vat;
      RelativeLayout relativeVat = rootView.findViewById(id);
      if (relativeVat == null) {
        break missingId;
      }

      id = R.id.relative_visa_mada;
      RelativeLayout relativeVisaMada = rootView.findViewById(id);
      if (relativeVisaMada == null) {
        break missingId;
      }

      id = R.id.relative_wallet;
      RelativeLayout relativeWallet = rootView.findViewById(id);
      if (relativeWallet == null) {
        break missingId;
      }

      id = R.id.rv_cart_items;
      RecyclerView rvCartItems = rootView.findViewById(id);
      if (rvCartItems == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      id = R.id.tv_coupon;
      TextView tvCoupon = rootView.findViewById(id);
      if (tvCoupon == null) {
        break missingId;
      }

      id = R.id.tv_items;
      TextView tvItems = rootView.findViewById(id);
      if (tvItems == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_name3;
      TextView tvName3 = rootView.findViewById(id);
      if (tvName3 == null) {
        break missingId;
      }

      id = R.id.tv_note;
      TextView tvNote = rootView.findViewById(id);
      if (tvNote == null) {
        break missingId;
      }

      id = R.id.tv_quantity;
      TextView tvQuantity = rootView.findViewById(id);
      if (tvQuantity == null) {
        break missingId;
      }

      id = R.id.tv_sub_total;
      TextView tvSubTotal = rootView.findViewById(id);
      if (tvSubTotal == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = rootView.findViewById(id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.tv_total;
      TextView tvTotal = rootView.findViewById(id);
      if (tvTotal == null) {
        break missingId;
      }

      id = R.id.tv_vat;
      TextView tvVat = rootView.findViewById(id);
      if (tvVat == null) {
        break missingId;
      }

      id = R.id.tv_visa_mada;
      TextView tvVisaMada = rootView.findViewById(id);
      if (tvVisaMada == null) {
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

      // From here to the end of the block the locals are plain View, so these four lookups can
      // fail only by absence, never by type.
      id = R.id.view;
      View view = rootView.findViewById(id);
      if (view == null) {
        break missingId;
      }

      id = R.id.view2;
      View view2 = rootView.findViewById(id);
      if (view2 == null) {
        break missingId;
      }

      id = R.id.view4;
      View view4 = rootView.findViewById(id);
      if (view4 == null) {
        break missingId;
      }

      id = R.id.view5;
      View view5 = rootView.findViewById(id);
      if (view5 == null) {
        break missingId;
      }

      // Runs only when all lookups succeeded. The LinearLayout cast fails with ClassCastException
      // if the root is another class, and the argument order must line up with the constructor's
      // parameters.
      return new ActivityCheckOutBinding((LinearLayout) rootView, addNote, btnRequest,
          imgCheckVisaMada, imgCheckWallet, payButtonId, relativeCoupon, relativeOrder,
          relativePayment, relativePlaceOrder, relativeSelectTime, relativeSubTotal, relativeTotal,
          relativeVat, relativeVisaMada, relativeWallet, rvCartItems, title, tvCoupon, tvItems,
          tvName, tvName3, tvNote, tvQuantity, tvSubTotal, tvTime, tvTotal, tvVat, tvVisaMada,
          tvWallet, tvWalletBalance, view, view2, view4, view5);
    }
    // Converts the recorded integer id into its package-qualified resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // The message is the fixed prefix followed by the resource name from the previous line; the
    // exception type is NullPointerException even though the cause is a layout that lacks the
    // view.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
