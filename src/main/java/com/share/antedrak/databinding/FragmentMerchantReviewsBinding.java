/*
 * Binds the merchant reviews layout: a NestedScrollView root with a rating bar, a list, two text
 * views and an included loading/no-data section exposed as its own nested binding. inflate builds
 * the view tree and hands it to bind. bind checks the five required children in declaration order
 * and fails fast with the resource name of the first one missing.
 */
package com.share.antedrak.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.share.antedrak.R;
import com.willy.ratingbar.ScaleRatingBar;

public final class FragmentMerchantReviewsBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final ContentLoadingAndNoDataBinding loadingContent;

  @NonNull
  public final ScaleRatingBar rbarReview;

  @NonNull
  public final RecyclerView rvItems;

  @NonNull
  public final TextView tvAverage;

  @NonNull
  public final TextView tvReviewsCount;

  private FragmentMerchantReviewsBinding(@NonNull NestedScrollView rootView,
      @NonNull ContentLoadingAndNoDataBinding loadingContent,
      @NonNull ScaleRatingBar rbarReview, @NonNull RecyclerView rvItems,
      @NonNull TextView tvAverage, @NonNull TextView tvReviewsCount) {
    this.rootView = rootView;
    this.loadingContent = loadingContent;
    this.rbarReview = rbarReview;
    this.rvItems = rvItems;
    this.tvAverage = tvAverage;
    this.tvReviewsCount = tvReviewsCount;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMerchantReviewsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMerchantReviewsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used here only for layout params. When attachToParent is true the root is
    // added afterwards, which needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_merchant_reviews, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMerchantReviewsBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.loading_content;
      // The include is looked up as a plain View because only its ID is known here.
      // ContentLoadingAndNoDataBinding.bind then turns it into a nested binding, and any exception
      // from that call propagates out of this method before rbar_review is checked.
      View loadingContent = rootView.findViewById(id);
      if (loadingContent == null) {
        break missingId;
      }
      ContentLoadingAndNoDataBinding binding_loadingContent = ContentLoadingAndNoDataBinding.bind(loadingContent);

      id = R.id.rbar_review;
      ScaleRatingBar rbarReview = rootView.findViewById(id);
      if (rbarReview == null) {
        break missingId;
      }

      id = R.id.rv_items;
      RecyclerView rvItems = rootView.findViewById(id);
      if (rvItems == null) {
        break missingId;
      }

      id = R.id.tv_average;
      TextView tvAverage = rootView.findViewById(id);
      if (tvAverage == null) {
        break missingId;
      }

      id = R.id.tv_reviews_count;
      TextView tvReviewsCount = rootView.findViewById(id);
      if (tvReviewsCount == null) {
        break missingId;
      }

      // Reached only when all five lookups succeeded. The cast requires the layout root to be a
      // NestedScrollView.
      return new FragmentMerchantReviewsBinding((NestedScrollView) rootView,
          binding_loadingContent, rbarReview, rvItems, tvAverage, tvReviewsCount);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
