/*
 * Wraps the order layout's view tree so callers reach its buttons, text views, item list and
 * containers as typed final fields instead of repeated lookups. A caller either inflates the
 * layout with one of the two inflate methods, which both end in bind, or passes an already
 * inflated root straight to bind. bind looks up every child by id and throws if any is absent.
 * Only then does it hand all of them to the private constructor, so a returned instance holds a
 * non-null reference in each field. The root must be a RelativeLayout, because bind casts it to
 * that type.
 */
package com.share.antedrak.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.share.antedrak.R;

/**
 * Instances do not change once built: every field is final and set once by the private
 * constructor, and only bind calls that constructor.
 */
@SuppressWarnings({"unchecked", "RedundantSuppression"})
public final class LayoutOrderBinding implements ViewBinding {
  // Root of the inflated tree, handed out by getRoot; private so callers reach it only through the
  // ViewBinding method.
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btnRateOrder;

  @NonNull
  public final Button btnReorder;

  @NonNull
  public final LinearLayout linearOrderFinish;

  @NonNull
  public final RelativeLayout relative1;

  @NonNull
  public final RelativeLayout relativeOrder;

  @NonNull
  public final RelativeLayout relativeTotal;

  @NonNull
  public final RelativeLayout relativeVat;

  @NonNull
  public final RecyclerView rvOrderItems;

  @NonNull
  public final TextView tvNumber;

  @NonNull
  public final TextView tvOrder;

  @NonNull
  public final TextView tvPlaceName;

  @NonNull
  public final TextView tvStatus;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvTotal;

  @NonNull
  public final TextView tvVat;

  @NonNull
  public final View view;

  @NonNull
  public final View view2;

  // Private so that instances come only from bind, after every view has been found; the
  // constructor itself checks nothing and only stores the references it is given.
  private LayoutOrderBinding(@NonNull RelativeLayout rootView, @NonNull Button btnRateOrder,
      @NonNull Button btnReorder, @NonNull LinearLayout linearOrderFinish,
      @NonNull RelativeLayout relative1, @NonNull RelativeLayout relativeOrder,
      @NonNull RelativeLayout relativeTotal, @NonNull RelativeLayout relativeVat,
      @NonNull RecyclerView rvOrderItems, @NonNull TextView tvNumber, @NonNull TextView tvOrder,
      @NonNull TextView tvPlaceName, @NonNull TextView tvStatus, @NonNull TextView tvTime,
      @NonNull TextView tvTotal, @NonNull TextView tvVat, @NonNull View view,
      @NonNull View view2) {
    this.rootView = rootView;
    this.btnRateOrder = btnRateOrder;
    this.btnReorder = btnReorder;
    this.linearOrderFinish = linearOrderFinish;
    this.relative1 = relative1;
    this.relativeOrder = relativeOrder;
    this.relativeTotal = relativeTotal;
    this.relativeVat = relativeVat;
    this.rvOrderItems = rvOrderItems;
    this.tvNumber = tvNumber;
    this.tvOrder = tvOrder;
    this.tvPlaceName = tvPlaceName;
    this.tvStatus = tvStatus;
    this.tvTime = tvTime;
    this.tvTotal = tvTotal;
    this.tvVat = tvVat;
    this.view = view;
    this.view2 = view2;
  }

  // Returns the narrower RelativeLayout type instead of View, so callers get the root's real type
  // without a cast; this is the view a caller adds to the screen.
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  // Passes no parent and no attach, so LayoutInflater does not apply the layout parameters
  // declared on the root element, and the caller must attach the returned root itself.
  @NonNull
  public static LayoutOrderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the root gets layout parameters built for that parent, but
    // attachToRoot stays false: with true, LayoutInflater would return the parent instead of the
    // layout's root, and bind would then search and cast the wrong view.
    View root = inflater.inflate(R.layout.layout_order, parent, false);
    // Attaches here instead, after inflation; attachToParent true with a null parent makes addView
    // throw a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs on the freshly inflated root in both branches, so a layout that lacks one of the
    // ids fails right here with bind's exception.
    return bind(root);
  }

  // findViewById searches the root and all its descendants, so each view may sit at any depth. The
  // checks run in field order and the first null stops the search, so if both tv_vat and view2 are
  // absent, only tv_vat is reported.
  @NonNull
  public static LayoutOrderBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    // The labeled block lets each null check jump to the throw below, with id still holding the
    // lookup that failed; the only normal exit is the return at the block's end.
    missingId: {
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

      id = R.id.linear_order_finish;
      LinearLayout linearOrderFinish = rootView.findViewById(id);
      if (linearOrderFinish == null) {
        break missingId;
      }

      id = R.id.relative_1;
      RelativeLayout relative1 = rootView.findViewById(id);
      if (relative1 == null) {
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

      id = R.id.rv_order_items;
      RecyclerView rvOrderItems = rootView.findViewById(id);
      if (rvOrderItems == null) {
        break missingId;
      }

      id = R.id.tv_number;
      TextView tvNumber = rootView.findViewById(id);
      if (tvNumber == null) {
        break missingId;
      }

      id = R.id.tv_order;
      TextView tvOrder = rootView.findViewById(id);
      if (tvOrder == null) {
        break missingId;
      }

      id = R.id.tv_place_name;
      TextView tvPlaceName = rootView.findViewById(id);
      if (tvPlaceName == null) {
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

      // Looked up as plain View, so a widget of any type with this id passes the check.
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

      // The cast assumes the root is a RelativeLayout; any other root type, from the XML or from a
      // caller of bind, fails with ClassCastException here, after every lookup has already
      // succeeded.
      return new LayoutOrderBinding((RelativeLayout) rootView, btnRateOrder, btnReorder,
          linearOrderFinish, relative1, relativeOrder, relativeTotal, relativeVat, rvOrderItems,
          tvNumber, tvOrder, tvPlaceName, tvStatus, tvTime, tvTotal, tvVat, view, view2);
    }
    // Turns the numeric id into its package:type/name form, so the message names the absent view
    // instead of showing a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    // NullPointerException fits the rule that every field is non-null; it is thrown whenever one
    // required view is absent, and no instance is built.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
