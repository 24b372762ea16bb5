/*
 * Maps the activity_pickup_details layout onto typed fields, so a screen can reach its buttons,
 * text views, layouts, list, progress view and plain views without its own lookups. Both inflate
 * overloads build the tree from that layout and pass the root to bind. bind looks up forty-one IDs
 * in a fixed order and, only when all are found, calls the private constructor with them and the
 * RelativeLayout root. A single missing ID stops the lookups and raises an exception naming it, so
 * each field of a returned instance is non-null.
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
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.github.ybq.android.spinkit.SpinKitView;
import com.share.antedrak.R;

public final class ActivityPickupDetailsBinding implements ViewBinding {
  /**
   * Private so callers reach the root only through getRoot; bind casts the view it receives to
   * RelativeLayout before storing it here.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * All public fields are final and set once by the private constructor, which only bind calls
   * after checking each lookup, so none is null and none can be replaced.
   */
  @NonNull
  public final TextView addNote;

  /**
   * The four Button fields are looked up back to back in bind, cancel, check, rate order, then
   * reorder; that order decides which ID an error names when several are missing.
   */
  @NonNull
  public final Button btnCancel;

  @NonNull
  public final Button btnCheck;

  @NonNull
  public final Button btnRateOrder;

  @NonNull
  public final Button btnReorder;

  /**
   * findViewById is generic, so the result is cast to ImageView on assignment in bind; a view with
   * this ID but another class fails there with ClassCastException rather than the missing-view
   * exception.
   */
  @NonNull
  public final ImageView imgCheckVisaMada;

  @NonNull
  public final ImageView imgCheckWallet;

  /**
   * Bound from linear_order_finish; each field points to a view inside the tree returned by
   * getRoot, since findViewById searches only rootView and its descendants.
   */
  @NonNull
  public final LinearLayout linearOrderFinish;

  @NonNull
  public final LinearLayout linearToolbar;

  /**
   * Found by the ID nestedScrollView, whose resource name keeps its camelCase spelling unlike most
   * IDs here.
   */
  @NonNull
  public final NestedScrollView nestedScrollView;

  @NonNull
  public final TextView orderNum;

  /**
   * SpinKitView comes from the imported spinkit library; bind only finds it by ID and leaves its
   * state as inflated.
   */
  @NonNull
  public final SpinKitView progress;

  /**
   * The six RelativeLayout fields, relative_coupon through relative_wallet, are searched one after
   * another in bind.
   */
  @NonNull
  public final RelativeLayout relativeCoupon;

  @NonNull
  public final RelativeLayout relativeOrder;

  @NonNull
  public final RelativeLayout relativeTotal;

  @NonNull
  public final RelativeLayout relativeVat;

  @NonNull
  public final RelativeLayout relativeVisaMada;

  @NonNull
  public final RelativeLayout relativeWallet;

  /**
   * bind sets no adapter or layout manager on this RecyclerView, so the caller must attach both
   * before any rows appear.
   */
  @NonNull
  public final RecyclerView rvCartItems;

  /**
   * Each TextView field maps to its ID by dropping underscores and capitalising the following
   * letter, as tv_name3 becomes tvName3 and tv_wallet_balance becomes tvWalletBalance.
   */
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
  public final TextView tvOrderDate;

  @NonNull
  public final TextView tvOrderNum;

  @NonNull
  public final TextView tvPlaceName;

  @NonNull
  public final TextView tvQuantity;

  @NonNull
  public final TextView tvStatus;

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
   * The fields view through view54 are typed plain View, so only View methods are available on
   * them, yet bind still requires each one to exist.
   */
  @NonNull
  public final View view;

  @NonNull
  public final View view2;

  @NonNull
  public final View view4;

  @NonNull
  public final View view5;

  @NonNull
  public final View view54;

  /**
   * Reached only from bind, directly or through inflate, so each argument has already passed a
   * null check.
   */
  private ActivityPickupDetailsBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView addNote, @NonNull Button btnCancel, @NonNull Button btnCheck,
      @NonNull Button btnRateOrder, @NonNull Button btnReorder, @NonNull ImageView imgCheckVisaMada,
      @NonNull ImageView imgCheckWallet, @NonNull LinearLayout linearOrderFinish,
      @NonNull LinearLayout linearToolbar, @NonNull NestedScrollView nestedScrollView,
      @NonNull TextView orderNum, @NonNull SpinKitView progress,
      @NonNull RelativeLayout relativeCoupon, @NonNull RelativeLayout relativeOrder,
      @NonNull RelativeLayout relativeTotal, @NonNull RelativeLayout relativeVat,
      @NonNull RelativeLayout relativeVisaMada, @NonNull RelativeLayout relativeWallet,
      @NonNull RecyclerView rvCartItems, @NonNull TextView title, @NonNull TextView tvCoupon,
      @NonNull TextView tvItems, @NonNull TextView tvName, @NonNull TextView tvName3,
      @NonNull TextView tvNote, @NonNull TextView tvOrderDate, @NonNull TextView tvOrderNum,
      @NonNull TextView tvPlaceName, @NonNull TextView tvQuantity, @NonNull TextView tvStatus,
      @NonNull TextView tvTime, @NonNull TextView tvTotal, @NonNull TextView tvVat,
      @NonNull TextView tvVisaMada, @NonNull TextView tvWallet, @NonNull TextView tvWalletBalance,
      @NonNull View view, @NonNull View view2, @NonNull View view4, @NonNull View view5,
      @NonNull View view54) {
    this.rootView = rootView;
    this.addNote = addNote;
    this.btnCancel = btnCancel;
    this.btnCheck = btnCheck;
    this.btnRateOrder = btnRateOrder;
    this.btnReorder = btnReorder;
    this.imgCheckVisaMada = imgCheckVisaMada;
    this.imgCheckWallet = imgCheckWallet;
    this.linearOrderFinish = linearOrderFinish;
    this.linearToolbar = linearToolbar;
    this.nestedScrollView = nestedScrollView;
    this.orderNum = orderNum;
    this.progress = progress;
    this.relativeCoupon = relativeCoupon;
    this.relativeOrder = relativeOrder;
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
    this.tvOrderDate = tvOrderDate;
    this.tvOrderNum = tvOrderNum;
    this.tvPlaceName = tvPlaceName;
    this.tvQuantity = tvQuantity;
    this.tvStatus = tvStatus;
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
    this.view54 = view54;
  }

  /**
   * Narrows the View return type of ViewBinding to RelativeLayout, giving back the same root bind
   * received.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so layout attributes on the layout's root element get no parent to
   * build LayoutParams from.
   */
  @NonNull
  public static ActivityPickupDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPickupDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the inflater derive layout parameters from it while addView
    // below does the attach; attachToParent true therefore needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_pickup_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after the attach, so a missing view throws with the root already added to parent.
    return bind(root);
  }

  @NonNull
  public static ActivityPickupDetailsBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so a missing view can be named in the exception.
    int id;
    // Each failed lookup breaks out of this block with id still set to its ID; finishing all
    // lookups reaches the return and skips the throw. The lookups run in alphabetical order of ID
    // name, so if both tv_note and view2 are absent, the error names tv_note.
    missingId: {
      id = R.id.add_note;
      TextView addNote = rootView.findViewById(id);
      if (addNote == null) {
        break missingId;
      }

      id = R.id.btn_cancel;
      Button btnCancel = rootView.findViewById(id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btn_check;
      Button btnCheck = rootView.findViewById(id);
      if (btnCheck == null) {
        break missingId;
      }

      id = R.id.btn_rate_order;
      Button btnRateOrder = rootView.findViewById(id);
      if (btnRateOrder == null) {
        break missingId;
      }

      id = R.id.btn_reorder;
      Button btnReorder = rootView.findViewById(id);
      if (btnReorder == null) {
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

      id = R.id.linear_order_finish;
      LinearLayout linearOrderFinish = rootView.findViewById(id);
      if (linearOrderFinish == null) {
        break missingId;
      }

      id = R.id.linear_toolbar;
      LinearLayout linearToolbar = rootView.findViewById(id);
      if (linearToolbar == null) {
        break missingId;
      }

      id = R.id.nestedScrollView;
      NestedScrollView nestedScrollView = rootView.findViewById(id);
      if (nestedScrollView == null) {
        break missingId;
      }

      id = R.id.order_num;
      TextView orderNum = rootView.findViewById(id);
      if (orderNum == null) {
        break missingId;
      }

      id = R.id.progress;
      SpinKitView progress = rootView.findViewById(id);
      if (progress == null) {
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

      // findViewById searches only rootView's subtree, so a view with ID title elsewhere in the
      // activity cannot be picked up here.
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

      id = R.id.tv_order_date;
      TextView tvOrderDate = rootView.findViewById(id);
      if (tvOrderDate == null) {
        break missingId;
      }

      id = R.id.tv_order_num;
      TextView tvOrderNum = rootView.findViewById(id);
      if (tvOrderNum == null) {
        break missingId;
      }

      id = R.id.tv_place_name;
      TextView tvPlaceName = rootView.findViewById(id);
      if (tvPlaceName == null) {
        break missingId;
      }

      id = R.id.tv_quantity;
      TextView tvQuantity = rootView.findViewById(id);
      if (tvQuantity == null) {
        break missingId;
      }

      id = R.id.tv_status;
      TextView tvStatus = rootView.findViewById(id);
      if (tvStatus == null) {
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

      // findViewById returns the first match in the subtree, so if the layout repeated an ID only
      // that first view would be bound.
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

      id = R.id.view54;
      View view54 = rootView.findViewById(id);
      if (view54 == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded; the cast throws ClassCastException if the layout
      // root is not a RelativeLayout.
      return new ActivityPickupDetailsBinding((RelativeLayout) rootView, addNote, btnCancel,
          btnCheck, btnRateOrder, btnReorder, imgCheckVisaMada, imgCheckWallet, linearOrderFinish,
          linearToolbar, nestedScrollView, orderNum, progress, relativeCoupon, relativeOrder,
          relativeTotal, relativeVat, relativeVisaMada, relativeWallet, rvCartItems, title, tvCoupon,
          tvItems, tvName, tvName3, tvNote, tvOrderDate, tvOrderNum, tvPlaceName, tvQuantity,
          tvStatus, tvTime, tvTotal, tvVat, tvVisaMada, tvWallet, tvWalletBalance, view, view2,
          view4, view5, view54);
    }
    // getResourceName gives the package-qualified name of the failing ID, so the message shows
    // which view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    // An unchecked exception stops binding outright instead of returning an object with null
    // fields, and callers need no try block.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
