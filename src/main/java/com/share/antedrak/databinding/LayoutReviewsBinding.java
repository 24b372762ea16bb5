/*
 * Gives typed access to a review row: a ScaleRatingBar and three text views under a RelativeLayout
 * root. inflate creates the tree and passes the root to bind, which finds each view by id and
 * throws on the first one missing, so a built instance holds all four.
 */
package com.share.antedrak.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.share.antedrak.R;
import com.willy.ratingbar.ScaleRatingBar;

@SuppressWarnings({"unchecked", "RedundantSuppression"})
public final class LayoutReviewsBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  // The view with id rbar_review must be a ScaleRatingBar, or the assignment in bind throws
  // ClassCastException.
  @NonNull
  public final ScaleRatingBar rbarReview;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvReview;

  // Reached only from bind, after all four lookups succeed.
  private LayoutReviewsBinding(@NonNull RelativeLayout rootView,
      @NonNull ScaleRatingBar rbarReview, @NonNull TextView tvDate, @NonNull TextView tvName,
      @NonNull TextView tvReview) {
    this.rootView = rootView;
    this.rbarReview = rbarReview;
    this.tvDate = tvDate;
    this.tvName = tvName;
    this.tvReview = tvReview;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutReviewsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutReviewsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so the returned view is the row's root, not the parent.
    View root = inflater.inflate(R.layout.layout_reviews, parent, false);
    if (attachToParent) {
      // Manual attach; a true flag with a null parent throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutReviewsBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    // Checks rating bar, date, name, then review text; the first absent one in that order is the
    // one reported.
    missingId: {
      id = R.id.rbar_review;
      ScaleRatingBar rbarReview = rootView.findViewById(id);
      if (rbarReview == null) {
        break missingId;
      }

      id = R.id.tv_date;
      TextView tvDate = rootView.findViewById(id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_review;
      TextView tvReview = rootView.findViewById(id);
      if (tvReview == null) {
        break missingId;
      }

      // Requires a RelativeLayout root; otherwise this cast throws ClassCastException.
      return new LayoutReviewsBinding((RelativeLayout) rootView, rbarReview, tvDate, tvName,
          tvReview);
    }
    // The exception names the missing view by resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
