/*
 * Gives the activity_search_meal screen typed access to its search EditText, its included
 * loading_content section and its rv_items RecyclerView. The inflate overloads create the tree
 * from that layout and pass the root to bind. bind checks the three IDs in order, wraps the
 * include in its own binding, and stores all of it with the LinearLayout root.
 */
package com.share.antedrak.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.share.antedrak.R;

public final class ActivitySearchMealBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText editSearch;

  /**
   * Held as a nested binding built from the included view, not as a raw View.
   */
  @NonNull
  public final ContentLoadingAndNoDataBinding loadingContent;

  @NonNull
  public final RecyclerView rvItems;

  private ActivitySearchMealBinding(@NonNull LinearLayout rootView, @NonNull EditText editSearch,
      @NonNull ContentLoadingAndNoDataBinding loadingContent, @NonNull RecyclerView rvItems) {
    this.rootView = rootView;
    this.editSearch = editSearch;
    this.loadingContent = loadingContent;
    this.rvItems = rvItems;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySearchMealBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySearchMealBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_search_meal, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySearchMealBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so a missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.edit_search;
      EditText editSearch = rootView.findViewById(id);
      if (editSearch == null) {
        break missingId;
      }

      id = R.id.loading_content;
      // Looked up as a plain View because the binding object for it is made from this view on the
      // next step, and only after the null check passes.
      View loadingContent = rootView.findViewById(id);
      if (loadingContent == null) {
        break missingId;
      }
      ContentLoadingAndNoDataBinding binding_loadingContent = ContentLoadingAndNoDataBinding.bind(loadingContent);

      id = R.id.rv_items;
      RecyclerView rvItems = rootView.findViewById(id);
      if (rvItems == null) {
        break missingId;
      }

      return new ActivitySearchMealBinding((LinearLayout) rootView, editSearch, binding_loadingContent,
          rvItems);
    }
    // Runs only after a break; id holds the failing lookup's ID, e.g. R.id.rv_items when the list
    // is missing while the other two were found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
