/*
 * Gives typed access to the six children of a settings row (a check box, two images, two texts and
 * a plain view) under a ConstraintLayout root. inflate creates the row and always ends in bind,
 * which resolves each child in the order the constructor takes them. The first one not found stops
 * the search, and its resource name goes into the exception message. A layout edit that drops or
 * renames an id therefore fails at bind time rather than leaving a null field.
 */
package com.torbenia.wwdz.personal.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.torbenia.wwdz.personal.R;

public final class PersonalViewSettingChildBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CheckBox cbEck;

  @NonNull
  public final ImageView ivImage;

  @NonNull
  public final ImageView ivNext;

  @NonNull
  public final TextView tvSubText;

  @NonNull
  public final TextView tvText;

  @NonNull
  public final View vLine;

  private PersonalViewSettingChildBinding(@NonNull ConstraintLayout rootView,
      @NonNull CheckBox cbEck, @NonNull ImageView ivImage, @NonNull ImageView ivNext,
      @NonNull TextView tvSubText, @NonNull TextView tvText, @NonNull View vLine) {
    this.rootView = rootView;
    this.cbEck = cbEck;
    this.ivImage = ivImage;
    this.ivNext = ivNext;
    this.tvSubText = tvSubText;
    this.tvText = tvText;
    this.vLine = vLine;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PersonalViewSettingChildBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PersonalViewSettingChildBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach false lets the row pick up the parent's layout parameters while
    // the method still returns the row itself. With attachToParent true the parent must not be
    // null.
    View root = inflater.inflate(R.layout.personal_view_setting_child, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PersonalViewSettingChildBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.cb_eck;
      CheckBox cbEck = (CheckBox) rootView.findViewById(id);
      if (cbEck == null) {
        break missingId;
      }

      id = R.id.iv_image;
      ImageView ivImage = (ImageView) rootView.findViewById(id);
      if (ivImage == null) {
        break missingId;
      }

      id = R.id.iv_next;
      ImageView ivNext = (ImageView) rootView.findViewById(id);
      if (ivNext == null) {
        break missingId;
      }

      id = R.id.tv_sub_text;
      TextView tvSubText = (TextView) rootView.findViewById(id);
      if (tvSubText == null) {
        break missingId;
      }

      id = R.id.tv_text;
      TextView tvText = (TextView) rootView.findViewById(id);
      if (tvText == null) {
        break missingId;
      }

      id = R.id.v_line;
      // Kept as a plain View with no cast, so this child may be any view type in the layout
      // without a cast failure here.
      View vLine = rootView.findViewById(id);
      if (vLine == null) {
        break missingId;
      }

      return new PersonalViewSettingChildBinding((ConstraintLayout) rootView, cbEck, ivImage,
          ivNext, tvSubText, tvText, vLine);
    }
    // Reached only through a break, so id holds the lookup that returned null. For example, with
    // every view present except tv_text, the message names tv_text, and v_line is never searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
