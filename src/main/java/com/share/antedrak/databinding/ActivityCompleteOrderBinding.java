/*
 * Binds the order-completion layout, whose root is a LinearLayout, to its two buttons, image, both
 * result containers and its labels. Both the success and the failure containers are required
 * lookups, so the layout must contain each of them even though one may be hidden at run time. The
 * inflate methods end in bind, which checks ids in a fixed order and throws on the first one it
 * cannot find. A returned binding therefore has every field set.
 */
package com.share.antedrak.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.share.antedrak.R;

public final class ActivityCompleteOrderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnFinish;

  @NonNull
  public final Button btnRequest;

  @NonNull
  public final ImageView img;

  @NonNull
  public final LinearLayout linearFail;

  @NonNull
  public final LinearLayout linearSuccess;

  @NonNull
  public final TextView tvCheckOrder;

  @NonNull
  public final TextView tvOrderNo;

  @NonNull
  public final TextView tvText1;

  @NonNull
  public final TextView tvTitle;

  /**
   * Private so that instances come only from bind. Several parameters share the same type, so
   * argument order alone decides which widget each field receives.
   */
  private ActivityCompleteOrderBinding(@NonNull LinearLayout rootView, @NonNull Button btnFinish,
      @NonNull Button btnRequest, @NonNull ImageView img, @NonNull LinearLayout linearFail,
      @NonNull LinearLayout linearSuccess, @NonNull TextView tvCheckOrder,
      @NonNull TextView tvOrderNo, @NonNull TextView tvText1, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnFinish = btnFinish;
    this.btnRequest = btnRequest;
    this.img = img;
    this.linearFail = linearFail;
    this.linearSuccess = linearSuccess;
    this.tvCheckOrder = tvCheckOrder;
    this.tvOrderNo = tvOrderNo;
    this.tvText1 = tvText1;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCompleteOrderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCompleteOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes parent so layout params are built against it, but never attaches inside the inflater,
    // so the returned view is the layout root that bind expects.
    View root = inflater.inflate(R.layout.activity_complete_order, parent, false);
    if (attachToParent) {
      // Throws NullPointerException if attachment is requested with a null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCompleteOrderBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each id is stored before its lookup, so a break leaves the failing id in place. Example: if
    // btn_finish and btn_request resolve but img does not, id equals R.id.img on exit, and only
    // img is named even if later ids are missing too.
    missingId: {
      id = R.id.btn_finish;
      // findViewById searches this view and its descendants. A view of another class under this id
      // fails the cast with ClassCastException rather than returning null.
      Button btnFinish = rootView.findViewById(id);
      if (btnFinish == null) {
        break missingId;
      }

      id = R.id.btn_request;
      Button btnRequest = rootView.findViewById(id);
      if (btnRequest == null) {
        break missingId;
      }

      id = R.id.img;
      ImageView img = rootView.findViewById(id);
      if (img == null) {
        break missingId;
      }

      id = R.id.linear_fail;
      LinearLayout linearFail = rootView.findViewById(id);
      if (linearFail == null) {
        break missingId;
      }

      id = R.id.linear_success;
      LinearLayout linearSuccess = rootView.findViewById(id);
      if (linearSuccess == null) {
        break missingId;
      }

      id = R.id.tv_check_order;
      TextView tvCheckOrder = rootView.findViewById(id);
      if (tvCheckOrder == null) {
        break missingId;
      }

      id = R.id.tv_order_no;
      TextView tvOrderNo = rootView.findViewById(id);
      if (tvOrderNo == null) {
        break missingId;
      }

      id = R.id.tv_text1;
      TextView tvText1 = rootView.findViewById(id);
      if (tvText1 == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only when all lookups succeeded. The LinearLayout cast rejects a root of any other
      // type.
      return new ActivityCompleteOrderBinding((LinearLayout) rootView, btnFinish, btnRequest, img,
          linearFail, linearSuccess, tvCheckOrder, tvOrderNo, tvText1, tvTitle);
    }
    // Turns the numeric id into its package-qualified resource name, which is appended to the
    // NullPointerException message below.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
