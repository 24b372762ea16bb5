/*
 * Binds the location-choosing layout, whose root is a ScrollView, to its single required request
 * button. Both inflate variants end in bind, which either returns the binding or throws naming the
 * missing id.
 */
package com.share.antedrak.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.share.antedrak.R;

public final class ActivityChooseLocationBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final Button btnRequest;

  private ActivityChooseLocationBinding(@NonNull ScrollView rootView, @NonNull Button btnRequest) {
    this.rootView = rootView;
    this.btnRequest = btnRequest;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityChooseLocationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityChooseLocationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach set to false so the returned view is the layout root. Attaching, when
    // requested, happens through addView, which throws NullPointerException if parent is null.
    View root = inflater.inflate(R.layout.activity_choose_location, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityChooseLocationBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // With only one lookup, a failure here always reports btn_request. Other screens' bindings use
    // the same id, but each lookup searches only the tree passed to bind.
    missingId: {
      id = R.id.btn_request;
      Button btnRequest = rootView.findViewById(id);
      if (btnRequest == null) {
        break missingId;
      }

      // A root that is not a ScrollView fails at this cast with ClassCastException.
      return new ActivityChooseLocationBinding((ScrollView) rootView, btnRequest);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
