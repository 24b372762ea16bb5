/*
 * Gives typed access to the views of a map-details bottom sheet whose root is a RelativeLayout.
 * Both inflate methods end in bind, which looks up each child view once by ID and stops at the
 * first one that is absent. The fields are final, so a binding keeps the view instances it found
 * when it was bound.
 */
package com.share.antedrak.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.share.antedrak.R;
import com.willy.ratingbar.ScaleRatingBar;

import de.hdodenhof.circleimageview.CircleImageView;

public final class BottomSheetMapDetailsBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * This field is the root view itself: bind takes it from the root rather than by an ID lookup,
   * so it is the same object that getRoot returns.
   */
  @NonNull
  public final RelativeLayout bottomSheet;

  @NonNull
  public final Button btnRequest;

  @NonNull
  public final ImageView imgOnMap;

  @NonNull
  public final CircleImageView imgPlace;

  @NonNull
  public final TextView minOrder;

  @NonNull
  public final ScaleRatingBar rbarReview;

  @NonNull
  public final RelativeLayout relativeCenter;

  @NonNull
  public final TextView tvDistance;

  @NonNull
  public final TextView tvMinOrder;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvStatus;

  private BottomSheetMapDetailsBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout bottomSheet, @NonNull Button btnRequest,
      @NonNull ImageView imgOnMap, @NonNull CircleImageView imgPlace,
      @NonNull TextView minOrder, @NonNull ScaleRatingBar rbarReview,
      @NonNull RelativeLayout relativeCenter, @NonNull TextView tvDistance,
      @NonNull TextView tvMinOrder, @NonNull TextView tvName, @NonNull TextView tvStatus) {
    this.rootView = rootView;
    this.bottomSheet = bottomSheet;
    this.btnRequest = btnRequest;
    this.imgOnMap = imgOnMap;
    this.imgPlace = imgPlace;
    this.minOrder = minOrder;
    this.rbarReview = rbarReview;
    this.relativeCenter = relativeCenter;
    this.tvDistance = tvDistance;
    this.tvMinOrder = tvMinOrder;
    this.tvName = tvName;
    this.tvStatus = tvStatus;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomSheetMapDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated root gets no layout parameters from a container and is left
    // detached until the caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomSheetMapDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout parameters for the root.
    // Attaching is done by the explicit addView below, so passing a null parent with
    // attachToParent true throws at addView.
    View root = inflater.inflate(R.layout.bottom_sheet_map_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomSheetMapDetailsBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // Casting the root first means bind needs a RelativeLayout root. Any other root type fails
      // here with a ClassCastException, before any child is looked up.
      RelativeLayout bottomSheet = (RelativeLayout) rootView;

      // Each ID is stored in id before its lookup, so a break leaves id naming the missing view.
      // For example, if img_on_map is absent, id equals R.id.img_on_map, and the later views go
      // unchecked.
      id = R.id.btn_request;
      Button btnRequest = rootView.findViewById(id);
      if (btnRequest == null) {
        break missingId;
      }

      id = R.id.img_on_map;
      ImageView imgOnMap = rootView.findViewById(id);
      if (imgOnMap == null) {
        break missingId;
      }

      id = R.id.img_place;
      CircleImageView imgPlace = rootView.findViewById(id);
      if (imgPlace == null) {
        break missingId;
      }

      id = R.id.min_order;
      TextView minOrder = rootView.findViewById(id);
      if (minOrder == null) {
        break missingId;
      }

      id = R.id.rbar_review;
      ScaleRatingBar rbarReview = rootView.findViewById(id);
      if (rbarReview == null) {
        break missingId;
      }

      id = R.id.relative_center;
      RelativeLayout relativeCenter = rootView.findViewById(id);
      if (relativeCenter == null) {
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

      id = R.id.tv_status;
      TextView tvStatus = rootView.findViewById(id);
      if (tvStatus == null) {
        break missingId;
      }

      return new BottomSheetMapDetailsBinding((RelativeLayout) rootView, bottomSheet, btnRequest,
          imgOnMap, imgPlace, minOrder, rbarReview, relativeCenter, tvDistance, tvMinOrder, tvName,
          tvStatus);
    }
    // This is reached only through a break. The stored numeric ID is turned into its full resource
    // name (of the form package:id/entry), so the error names the absent view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
