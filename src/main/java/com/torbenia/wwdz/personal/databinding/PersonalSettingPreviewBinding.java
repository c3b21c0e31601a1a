/*
 * Wraps the personal_setting_preview layout and gives typed, non-null access to its two cards,
 * their images and texts, two action texts, a plain view and a nested line binding. Both inflate
 * overloads hand the inflated root to bind. bind resolves every child by id before the private
 * constructor stores them, so a binding either exists with every reference filled or is never
 * created. The root ConstraintLayout stays private and is exposed only through getRoot.
 */
package com.torbenia.wwdz.personal.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.torbenia.wwdz.common.databinding.BaseViewLineBinding;
import com.torbenia.wwdz.personal.R;

public final class PersonalSettingPreviewBinding implements ViewBinding {
  /**
   * The view that every lookup in bind searched. It is returned as-is by getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CardView clLeft;

  @NonNull
  public final CardView clRight;

  @NonNull
  public final ImageView ivLeftImage;

  @NonNull
  public final ImageView ivRightCode;

  @NonNull
  public final ImageView ivRightHead;

  @NonNull
  public final ImageView ivRightImage;

  /**
   * Holds the binding of the included line layout, not the raw view, so its children are reached
   * through this object.
   */
  @NonNull
  public final BaseViewLineBinding previewLine;

  @NonNull
  public final TextView tvLeftDesc;

  @NonNull
  public final TextView tvLeftNickname;

  @NonNull
  public final TextView tvPreviewContinue;

  @NonNull
  public final TextView tvPreviewShare;

  @NonNull
  public final TextView tvRightDesc;

  @NonNull
  public final TextView tvRightName;

  @NonNull
  public final View viewPreviewEmpty;

  /**
   * Private, so instances come only from bind, after every view argument has been checked
   * non-null. The arguments are assigned one to one with no further checks.
   */
  private PersonalSettingPreviewBinding(@NonNull ConstraintLayout rootView, @NonNull CardView clLeft,
      @NonNull CardView clRight, @NonNull ImageView ivLeftImage, @NonNull ImageView ivRightCode,
      @NonNull ImageView ivRightHead, @NonNull ImageView ivRightImage,
      @NonNull BaseViewLineBinding previewLine, @NonNull TextView tvLeftDesc,
      @NonNull TextView tvLeftNickname, @NonNull TextView tvPreviewContinue,
      @NonNull TextView tvPreviewShare, @NonNull TextView tvRightDesc,
      @NonNull TextView tvRightName, @NonNull View viewPreviewEmpty) {
    this.rootView = rootView;
    this.clLeft = clLeft;
    this.clRight = clRight;
    this.ivLeftImage = ivLeftImage;
    this.ivRightCode = ivRightCode;
    this.ivRightHead = ivRightHead;
    this.ivRightImage = ivRightImage;
    this.previewLine = previewLine;
    this.tvLeftDesc = tvLeftDesc;
    this.tvLeftNickname = tvLeftNickname;
    this.tvPreviewContinue = tvPreviewContinue;
    this.tvPreviewShare = tvPreviewShare;
    this.tvRightDesc = tvRightDesc;
    this.tvRightName = tvRightName;
    this.viewPreviewEmpty = viewPreviewEmpty;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the root's layout_ attributes are not resolved against a container and the
   * view is not attached.
   */
  @NonNull
  public static PersonalSettingPreviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PersonalSettingPreviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is passed as false even when attaching. With true, LayoutInflater would return
    // the parent instead of the inflated layout, and bind needs the layout's own root. The parent
    // still supplies layout params.
    View root = inflater.inflate(R.layout.personal_setting_preview, parent, false);
    // With a null parent, addView cannot be called, so attachToParent true requires a non-null
    // parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PersonalSettingPreviewBinding bind(@NonNull View rootView) {
    // Each lookup stores its id here first, so after a break this still names the view that was
    // not found.
    int id;
    // Lookups run in a fixed order and stop at the first absent view. For example, if
    // iv_right_code is missing, the first three lookups succeed, id is left at R.id.iv_right_code,
    // and only that id is reported.
    missingId: {
      id = R.id.cl_left;
      // findViewById infers its return type from the variable. A view with this id but an
      // unrelated class throws ClassCastException here rather than taking the missing-id path.
      CardView clLeft = rootView.findViewById(id);
      if (clLeft == null) {
        break missingId;
      }

      id = R.id.cl_right;
      CardView clRight = rootView.findViewById(id);
      if (clRight == null) {
        break missingId;
      }

      id = R.id.iv_left_image;
      ImageView ivLeftImage = rootView.findViewById(id);
      if (ivLeftImage == null) {
        break missingId;
      }

      id = R.id.iv_right_code;
      ImageView ivRightCode = rootView.findViewById(id);
      if (ivRightCode == null) {
        break missingId;
      }

      id = R.id.iv_right_head;
      ImageView ivRightHead = rootView.findViewById(id);
      if (ivRightHead == null) {
        break missingId;
      }

      id = R.id.iv_right_image;
      ImageView ivRightImage = rootView.findViewById(id);
      if (ivRightImage == null) {
        break missingId;
      }

      // Looked up as a plain View, then passed to BaseViewLineBinding.bind. The returned binding,
      // not the view, is what gets stored.
      id = R.id.preview_line;
      View previewLine = rootView.findViewById(id);
      if (previewLine == null) {
        break missingId;
      }
      BaseViewLineBinding binding_previewLine = BaseViewLineBinding.bind(previewLine);

      id = R.id.tv_left_desc;
      TextView tvLeftDesc = rootView.findViewById(id);
      if (tvLeftDesc == null) {
        break missingId;
      }

      id = R.id.tv_left_nickname;
      TextView tvLeftNickname = rootView.findViewById(id);
      if (tvLeftNickname == null) {
        break missingId;
      }

      id = R.id.tv_preview_continue;
      TextView tvPreviewContinue = rootView.findViewById(id);
      if (tvPreviewContinue == null) {
        break missingId;
      }

      id = R.id.tv_preview_share;
      TextView tvPreviewShare = rootView.findViewById(id);
      if (tvPreviewShare == null) {
        break missingId;
      }

      id = R.id.tv_right_desc;
      TextView tvRightDesc = rootView.findViewById(id);
      if (tvRightDesc == null) {
        break missingId;
      }

      id = R.id.tv_right_name;
      TextView tvRightName = rootView.findViewById(id);
      if (tvRightName == null) {
        break missingId;
      }

      id = R.id.view_preview_empty;
      View viewPreviewEmpty = rootView.findViewById(id);
      if (viewPreviewEmpty == null) {
        break missingId;
      }

      // Reached only when all fourteen lookups succeeded. The cast throws ClassCastException if
      // the supplied root is not a ConstraintLayout.
      return new PersonalSettingPreviewBinding((ConstraintLayout) rootView, clLeft, clRight,
          ivLeftImage, ivRightCode, ivRightHead, ivRightImage, binding_previewLine, tvLeftDesc,
          tvLeftNickname, tvPreviewContinue, tvPreviewShare, tvRightDesc, tvRightName,
          viewPreviewEmpty);
    }
    // Converts the numeric id into its resource name so the message names the view rather than a
    // number. The unchecked NullPointerException needs no handling at call sites.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
