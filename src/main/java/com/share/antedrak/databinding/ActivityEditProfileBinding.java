/*
 * Gives typed, non-null access to twelve views of the edit profile layout under a LinearLayout
 * root. They are two text inputs, back and camera images, a circular user image, a segmented group
 * and two radio buttons, a toolbar and three text views. Both inflate overloads build the tree
 * from R.layout.activity_edit_profile and call bind. bind resolves each id in a fixed order and
 * returns a filled holder, or throws naming the first id it could not find. Callers then read the
 * public final fields directly.
 */
package com.share.antedrak.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;

import com.share.antedrak.R;

import de.hdodenhof.circleimageview.CircleImageView;

import info.hoang8f.android.segmented.SegmentedGroup;

public final class ActivityEditProfileBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText editEmail;

  @NonNull
  public final EditText editName;

  @NonNull
  public final ImageView imgBack;

  @NonNull
  public final ImageView imgChooseCam;

  @NonNull
  public final CircleImageView imgUser;

  @NonNull
  public final RadioButton itemFemale;

  /**
   * itemFemale and itemMale are resolved from the root by their own ids rather than through
   * segmentedType, so they are found wherever they sit in the tree.
   */
  @NonNull
  public final RadioButton itemMale;

  @NonNull
  public final SegmentedGroup segmentedType;

  /**
   * The androidx Toolbar type is required; a platform Toolbar under the toolbar id would fail the
   * cast in bind.
   */
  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvBirthday;

  @NonNull
  public final TextView tvSave;

  @NonNull
  public final TextView txtTitle;

  /**
   * Private and reached only from bind, after every lookup has returned a view.
   */
  private ActivityEditProfileBinding(@NonNull LinearLayout rootView, @NonNull EditText editEmail,
      @NonNull EditText editName, @NonNull ImageView imgBack, @NonNull ImageView imgChooseCam,
      @NonNull CircleImageView imgUser, @NonNull RadioButton itemFemale,
      @NonNull RadioButton itemMale, @NonNull SegmentedGroup segmentedType,
      @NonNull Toolbar toolbar, @NonNull TextView tvBirthday, @NonNull TextView tvSave,
      @NonNull TextView txtTitle) {
    this.rootView = rootView;
    this.editEmail = editEmail;
    this.editName = editName;
    this.imgBack = imgBack;
    this.imgChooseCam = imgChooseCam;
    this.imgUser = imgUser;
    this.itemFemale = itemFemale;
    this.itemMale = itemMale;
    this.segmentedType = segmentedType;
    this.toolbar = toolbar;
    this.tvBirthday = tvBirthday;
    this.tvSave = tvSave;
    this.txtTitle = txtTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityEditProfileBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates against the parent without attaching, so the layout params suit that container, then
   * adds the root by hand only when attachToParent is true. A null parent with attachToParent set
   * to true fails at addView.
   */
  @NonNull
  public static ActivityEditProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_edit_profile, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityEditProfileBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that the first missing view can be reported by name.
    int id;
    // Any lookup that returns null breaks out of this block to the throw below; the return inside
    // runs only when all twelve succeed.
    missingId: {
      id = R.id.edit_email;
      EditText editEmail = rootView.findViewById(id);
      if (editEmail == null) {
        break missingId;
      }

      id = R.id.edit_name;
      EditText editName = rootView.findViewById(id);
      if (editName == null) {
        break missingId;
      }

      id = R.id.img_back;
      ImageView imgBack = rootView.findViewById(id);
      if (imgBack == null) {
        break missingId;
      }

      id = R.id.img_choose_cam;
      ImageView imgChooseCam = rootView.findViewById(id);
      if (imgChooseCam == null) {
        break missingId;
      }

      id = R.id.img_user;
      CircleImageView imgUser = rootView.findViewById(id);
      if (imgUser == null) {
        break missingId;
      }

      // item_female and item_male, like edit_email and edit_name, are the same id constants the
      // join-us binding uses. Each search is limited to rootView, so the two layouts do not
      // interfere.
      id = R.id.item_female;
      RadioButton itemFemale = rootView.findViewById(id);
      if (itemFemale == null) {
        break missingId;
      }

      id = R.id.item_male;
      RadioButton itemMale = rootView.findViewById(id);
      if (itemMale == null) {
        break missingId;
      }

      id = R.id.segmented_type;
      SegmentedGroup segmentedType = rootView.findViewById(id);
      if (segmentedType == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tv_birthday;
      TextView tvBirthday = rootView.findViewById(id);
      if (tvBirthday == null) {
        break missingId;
      }

      id = R.id.tv_save;
      TextView tvSave = rootView.findViewById(id);
      if (tvSave == null) {
        break missingId;
      }

      id = R.id.txt_title;
      TextView txtTitle = rootView.findViewById(id);
      if (txtTitle == null) {
        break missingId;
      }

      // The root view must be a LinearLayout, or this cast throws after all lookups have passed.
      return new ActivityEditProfileBinding((LinearLayout) rootView, editEmail, editName, imgBack,
          imgChooseCam, imgUser, itemFemale, itemMale, segmentedType, toolbar, tvBirthday, tvSave,
          txtTitle);
    }
    // id still holds the value that failed, because the break skips every later assignment.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
