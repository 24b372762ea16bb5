/*
 * Gives typed, non-null access to the views of the place layout: a circular image, a container and
 * eight text views under a RelativeLayout root. Both inflate overloads inflate the layout and then
 * call bind, which is also the entry point for a root inflated elsewhere. bind looks up each view
 * by id and builds an instance only when all ten are present; otherwise it throws, naming the
 * first missing id.
 */
package com.share.antedrak.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.share.antedrak.R;

import de.hdodenhof.circleimageview.CircleImageView;

@SuppressWarnings({"unchecked", "RedundantSuppression"})
public final class LayoutPlaceBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  // Typed as CircleImageView, so the view with this id must be that class or a subclass; otherwise
  // the assignment from findViewById in bind throws ClassCastException.
  @NonNull
  public final CircleImageView imgPlace;

  @NonNull
  public final LinearLayout linearBar;

  @NonNull
  public final TextView minOrder;

  @NonNull
  public final TextView tvDistance;

  @NonNull
  public final TextView tvMinOrder;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvPreparingTime;

  @NonNull
  public final TextView tvRating;

  @NonNull
  public final TextView tvStatus;

  @NonNull
  public final TextView tvSubCat;

  // Only bind calls this, and only after every lookup has returned a view.
  private LayoutPlaceBinding(@NonNull RelativeLayout rootView, @NonNull CircleImageView imgPlace,
      @NonNull LinearLayout linearBar, @NonNull TextView minOrder, @NonNull TextView tvDistance,
      @NonNull TextView tvMinOrder, @NonNull TextView tvName, @NonNull TextView tvPreparingTime,
      @NonNull TextView tvRating, @NonNull TextView tvStatus, @NonNull TextView tvSubCat) {
    this.rootView = rootView;
    this.imgPlace = imgPlace;
    this.linearBar = linearBar;
    this.minOrder = minOrder;
    this.tvDistance = tvDistance;
    this.tvMinOrder = tvMinOrder;
    this.tvName = tvName;
    this.tvPreparingTime = tvPreparingTime;
    this.tvRating = tvRating;
    this.tvStatus = tvStatus;
    this.tvSubCat = tvSubCat;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutPlaceBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent: the layout parameters on the root element in the XML are not applied, and the
    // root is left detached for the caller to add.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutPlaceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the inflater returns the layout's own root rather than the parent;
    // the parent still shapes the root's layout parameters.
    View root = inflater.inflate(R.layout.layout_place, parent, false);
    // A true attachToParent needs a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  // Lookups search only this root and its descendants, so a tv_status id in another layout does
  // not interfere; the order of the checks decides which id is reported when more than one is
  // absent.
  @NonNull
  public static LayoutPlaceBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    // Each failed check breaks out of this block to the throw below; completing the block means
    // all ten views were found.
    missingId: {
      id = R.id.img_place;
      CircleImageView imgPlace = rootView.findViewById(id);
      if (imgPlace == null) {
        break missingId;
      }

      id = R.id.linear_bar;
      LinearLayout linearBar = rootView.findViewById(id);
      if (linearBar == null) {
        break missingId;
      }

      id = R.id.min_order;
      TextView minOrder = rootView.findViewById(id);
      if (minOrder == null) {
        break missingId;
      }

      id = R.id.tv_distance;
      TextView tvDistance = rootView.findViewById(id);
      if (tvDistance == null) {
        break missingId;
      }

      id = R.id.tv_min_order;
      TextView tvMinOrder = rootView.findViewById(id);
      if (tvMinOrder == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_preparing_time;
      TextView tvPreparingTime = rootView.findViewById(id);
      if (tvPreparingTime == null) {
        break missingId;
      }

      id = R.id.tv_rating;
      TextView tvRating = rootView.findViewById(id);
      if (tvRating == null) {
        break missingId;
      }

      id = R.id.tv_status;
      TextView tvStatus = rootView.findViewById(id);
      if (tvStatus == null) {
        break missingId;
      }

      id = R.id.tv_sub_cat;
      TextView tvSubCat = rootView.findViewById(id);
      if (tvSubCat == null) {
        break missingId;
      }

      // The cast requires a RelativeLayout root; another root type throws ClassCastException even
      // though every child was found.
      return new LayoutPlaceBinding((RelativeLayout) rootView, imgPlace, linearBar, minOrder,
          tvDistance, tvMinOrder, tvName, tvPreparingTime, tvRating, tvStatus, tvSubCat);
    }
    // getResourceName gives the readable name of the failed id for the exception message, so the
    // error points at the layout entry to restore.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
