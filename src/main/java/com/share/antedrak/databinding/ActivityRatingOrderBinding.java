/*
 * Binds the activity_rating_order layout to typed fields for a request button, a comment EditText,
 * a SmileBar and a TextView. inflate builds the tree from that layout and passes its root to bind.
 * bind looks the four IDs up in order and constructs the instance only if all are present;
 * otherwise it throws an exception naming the first absent ID.
 */
package com.share.antedrak.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.eugeneek.smilebar.SmileBar;
import com.share.antedrak.R;

public final class ActivityRatingOrderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnRequest;

  @NonNull
  public final EditText editComment;

  /**
   * SmileBar comes from the imported smilebar library; bind only locates it and leaves its rating
   * state as inflated.
   */
  @NonNull
  public final SmileBar starBar;

  @NonNull
  public final TextView tvBackToHome;

  private ActivityRatingOrderBinding(@NonNull LinearLayout rootView, @NonNull Button btnRequest,
      @NonNull EditText editComment, @NonNull SmileBar starBar, @NonNull TextView tvBackToHome) {
    this.rootView = rootView;
    this.btnRequest = btnRequest;
    this.editComment = editComment;
    this.starBar = starBar;
    this.tvBackToHome = tvBackToHome;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRatingOrderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRatingOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout parameters only; attaching happens through addView, so
    // attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_rating_order, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRatingOrderBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so a missing view can be named in the exception.
    int id;
    // Checks run btn_request, edit_comment, starBar, tv_back_to_home; if edit_comment and starBar
    // both lack views, id is left at edit_comment and the error names that.
    missingId: {
      id = R.id.btn_request;
      Button btnRequest = rootView.findViewById(id);
      if (btnRequest == null) {
        break missingId;
      }

      id = R.id.edit_comment;
      EditText editComment = rootView.findViewById(id);
      if (editComment == null) {
        break missingId;
      }

      id = R.id.starBar;
      SmileBar starBar = rootView.findViewById(id);
      if (starBar == null) {
        break missingId;
      }

      id = R.id.tv_back_to_home;
      TextView tvBackToHome = rootView.findViewById(id);
      if (tvBackToHome == null) {
        break missingId;
      }

      // The root must be a LinearLayout or this cast throws ClassCastException.
      return new ActivityRatingOrderBinding((LinearLayout) rootView, btnRequest, editComment,
          starBar, tvBackToHome);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
