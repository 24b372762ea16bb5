/*
 * Binds the cart screen layout, whose root is a RelativeLayout, to typed final references for each
 * child view the screen needs. The two inflate methods both end in bind, and a caller can also
 * pass an already inflated tree to bind directly. bind looks each view up by resource id in a
 * fixed order and builds the instance only when every lookup succeeds, so a constructed binding
 * never holds a null field. If any view is absent, bind throws and names the first missing id.
 */
package com.share.antedrak.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.share.antedrak.R;

import de.hdodenhof.circleimageview.CircleImageView;

public final class ActivityCartBinding implements ViewBinding {
  /**
   * Root of the inflated tree. bind casts the view it receives to RelativeLayout, so this type
   * must match the root element of the layout or binding fails with ClassCastException.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView addNote;

  @NonNull
  public final Button btnRequest;

  @NonNull
  public final TextView coupon;

  @NonNull
  public final EditText editCoupon;

  @NonNull
  public final EditText editNote;

  @NonNull
  public final CircleImageView imgPlace;

  @NonNull
  public final LinearLayout linear;

  @NonNull
  public final LinearLayout linearBottom;

  @NonNull
  public final NestedScrollView nestedScrollView;

  @NonNull
  public final RelativeLayout relativeInputCoupon;

  @NonNull
  public final RecyclerView rvCartItems;

  @NonNull
  public final TextView tvCurrentCoupon;

  @NonNull
  public final TextView tvDistance;

  @NonNull
  public final TextView tvItems;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final Button tvRedeem;

  @NonNull
  public final TextView txtNoData;

  /**
   * Declared as plain View, so whatever widget carries this id satisfies the lookup without a
   * narrowing cast.
   */
  @NonNull
  public final View view;

  /**
   * Private so that instances come only from bind, which has already checked every argument for
   * null.
   */
  private ActivityCartBinding(@NonNull RelativeLayout rootView, @NonNull TextView addNote,
      @NonNull Button btnRequest, @NonNull TextView coupon, @NonNull EditText editCoupon,
      @NonNull EditText editNote, @NonNull CircleImageView imgPlace, @NonNull LinearLayout linear,
      @NonNull LinearLayout linearBottom, @NonNull NestedScrollView nestedScrollView,
      @NonNull RelativeLayout relativeInputCoupon, @NonNull RecyclerView rvCartItems,
      @NonNull TextView tvCurrentCoupon, @NonNull TextView tvDistance, @NonNull TextView tvItems,
      @NonNull TextView tvName, @NonNull Button tvRedeem, @NonNull TextView txtNoData,
      @NonNull View view) {
    this.rootView = rootView;
    this.addNote = addNote;
    this.btnRequest = btnRequest;
    this.coupon = coupon;
    this.editCoupon = editCoupon;
    this.editNote = editNote;
    this.imgPlace = imgPlace;
    this.linear = linear;
    this.linearBottom = linearBottom;
    this.nestedScrollView = nestedScrollView;
    this.relativeInputCoupon = relativeInputCoupon;
    this.rvCartItems = rvCartItems;
    this.tvCurrentCoupon = tvCurrentCoupon;
    this.tvDistance = tvDistance;
    this.tvItems = tvItems;
    this.tvName = tvName;
    this.tvRedeem = tvRedeem;
    this.txtNoData = txtNoData;
    this.view = view;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // Returns the same view object that was handed to bind, not a parent or a copy.
    return rootView;
  }

  @NonNull
  public static ActivityCartBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent, so the root stays detached and the inflater has no parent to build
    // its layout params from.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCartBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes parent so the root's layout params are built against it, but always with attach set
    // to false. Attaching is done below through addView, so bind runs on the layout root itself
    // rather than on the parent that an attaching inflate would return.
    View root = inflater.inflate(R.layout.activity_cart, parent, false);
    if (attachToParent) {
      // If attachToParent is true while parent is null, this call throws NullPointerException, so
      // a caller asking for attachment must supply a parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCartBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each step stores the id it is about to search for before calling findViewById, so after a
    // break the variable still holds the id that failed. Example: if add_note, btn_request, coupon
    // and edit_coupon resolve but edit_note does not, id equals R.id.edit_note when control leaves
    // the block. Only that first gap is reported, even if later ids are also missing.
    missingId: {
      id = R.id.add_note;
      // findViewById checks this view and its descendants. The generic result is cast to the
      // local's declared type, so a view of another class under this id throws ClassCastException
      // here instead of yielding null.
      TextView addNote = rootView.findViewById(id);
      if (addNote == null) {
        break missingId;
      }

      id = R.id.btn_request;
      Button btnRequest = rootView.findViewById(id);
      if (btnRequest == null) {
        break missingId;
      }

      id = R.id.coupon;
      TextView coupon = rootView.findViewById(id);
      if (coupon == null) {
        break missingId;
      }

      id = R.id.edit_coupon;
      EditText editCoupon = rootView.findViewById(id);
      if (editCoupon == null) {
        break missingId;
      }

      id = R.id.edit_note;
      EditText editNote = rootView.findViewById(id);
      if (editNote == null) {
        break missingId;
      }

      id = R.id.img_place;
      CircleImageView imgPlace = rootView.findViewById(id);
      if (imgPlace == null) {
        break missingId;
      }

      id = R.id.linear;
      LinearLayout linear = rootView.findViewById(id);
      if (linear == null) {
        break missingId;
      }

      id = R.id.linear_bottom;
      LinearLayout linearBottom = rootView.findViewById(id);
      if (linearBottom == null) {
        break missingId;
      }

      id = R.id.nestedScrollView;
      NestedScrollView nestedScrollView = rootView.findViewById(id);
      if (nestedScrollView == null) {
        break missingId;
      }

      id = R.id.relative_input_coupon;
      RelativeLayout relativeInputCoupon = rootView.findViewById(id);
      if (relativeInputCoupon == null) {
        break missingId;
      }

      id = R.id.rv_cart_items;
      RecyclerView rvCartItems = rootView.findViewById(id);
      if (rvCartItems == null) {
        break missingId;
      }

      id = R.id.tv_current_coupon;
      TextView tvCurrentCoupon = rootView.findViewById(id);
      if (tvCurrentCoupon == null) {
        break missingId;
      }

      id = R.id.tv_distance;
      TextView tvDistance = rootView.findViewById(id);
      if (tvDistance == null) {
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

      id = R.id.tv_redeem;
      Button tvRedeem = rootView.findViewById(id);
      if (tvRedeem == null) {
        break missingId;
      }

      id = R.id.txt_no_data;
      TextView txtNoData = rootView.findViewById(id);
      if (txtNoData == null) {
        break missingId;
      }

      id = R.id.view;
      View view = rootView.findViewById(id);
      if (view == null) {
        break missingId;
      }

      // Reached only after every lookup returned non-null. The RelativeLayout cast is where a root
      // of another type fails.
      return new ActivityCartBinding((RelativeLayout) rootView, addNote, btnRequest, coupon,
          editCoupon, editNote, imgPlace, linear, linearBottom, nestedScrollView,
          relativeInputCoupon, rvCartItems, tvCurrentCoupon, tvDistance, tvItems, tvName, tvRedeem,
          txtNoData, view);
    }
    // getResourceName turns the numeric id into its package-qualified resource name, so the
    // message reads as a name rather than an integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
