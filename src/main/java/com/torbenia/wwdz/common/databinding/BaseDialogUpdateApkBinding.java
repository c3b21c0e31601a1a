/*
 * Binds the base_dialog_update_apk layout: a ConstraintLayout root with an ImageView, a
 * ProgressBar, five TextViews and a NestedScrollView. The inflate overloads produce the view tree
 * and hand it to bind. bind locates all eight children by id and only then calls the private
 * constructor, which assigns the final fields once. A missing child stops binding with a
 * NullPointerException that carries the child's resource name, so a layout and binding that
 * disagree fail on first use.
 */
package com.torbenia.wwdz.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;

import com.torbenia.wwdz.common.R;

public final class BaseDialogUpdateApkBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivUpdateImage;

  @NonNull
  public final ProgressBar pbUpdate;

  @NonNull
  public final TextView tvCancelUpdate;

  @NonNull
  public final TextView tvUpdateApk;

  @NonNull
  public final TextView tvUpdateContent;

  @NonNull
  public final TextView tvUpdateHint;

  @NonNull
  public final TextView tvUpdateTitle;

  @NonNull
  public final NestedScrollView viewContent;

  private BaseDialogUpdateApkBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivUpdateImage, @NonNull ProgressBar pbUpdate,
      @NonNull TextView tvCancelUpdate, @NonNull TextView tvUpdateApk,
      @NonNull TextView tvUpdateContent, @NonNull TextView tvUpdateHint,
      @NonNull TextView tvUpdateTitle, @NonNull NestedScrollView viewContent) {
    this.rootView = rootView;
    this.ivUpdateImage = ivUpdateImage;
    this.pbUpdate = pbUpdate;
    this.tvCancelUpdate = tvCancelUpdate;
    this.tvUpdateApk = tvUpdateApk;
    this.tvUpdateContent = tvUpdateContent;
    this.tvUpdateHint = tvUpdateHint;
    this.tvUpdateTitle = tvUpdateTitle;
    this.viewContent = viewContent;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BaseDialogUpdateApkBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with a null parent and false, leaving the root unattached and without container
    // layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BaseDialogUpdateApkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed for layout params, but attachToRoot is false. As a result, inflate
    // returns the dialog's own root, which bind needs, and not the parent.
    View root = inflater.inflate(R.layout.base_dialog_update_apk, parent, false);
    // When true, parent must be non-null. A null parent throws NullPointerException from addView
    // after inflation has already happened.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BaseDialogUpdateApkBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each id is assigned before its lookup, so a break leaves id on the first missing child. The
    // check order runs image, progress bar, the five TextViews, then view_content. For example, if
    // both pb_update and view_content were absent, the message would name pb_update.
    missingId: {
      id = R.id.iv_update_image;
      ImageView ivUpdateImage = rootView.findViewById(id);
      if (ivUpdateImage == null) {
        break missingId;
      }

      id = R.id.pb_update;
      ProgressBar pbUpdate = rootView.findViewById(id);
      if (pbUpdate == null) {
        break missingId;
      }

      id = R.id.tv_cancel_update;
      TextView tvCancelUpdate = rootView.findViewById(id);
      if (tvCancelUpdate == null) {
        break missingId;
      }

      id = R.id.tv_update_apk;
      TextView tvUpdateApk = rootView.findViewById(id);
      if (tvUpdateApk == null) {
        break missingId;
      }

      id = R.id.tv_update_content;
      TextView tvUpdateContent = rootView.findViewById(id);
      if (tvUpdateContent == null) {
        break missingId;
      }

      id = R.id.tv_update_hint;
      TextView tvUpdateHint = rootView.findViewById(id);
      if (tvUpdateHint == null) {
        break missingId;
      }

      id = R.id.tv_update_title;
      TextView tvUpdateTitle = rootView.findViewById(id);
      if (tvUpdateTitle == null) {
        break missingId;
      }

      id = R.id.view_content;
      NestedScrollView viewContent = rootView.findViewById(id);
      if (viewContent == null) {
        break missingId;
      }

      // The cast requires a ConstraintLayout root and throws ClassCastException otherwise, even
      // though every child was found.
      return new BaseDialogUpdateApkBinding((ConstraintLayout) rootView, ivUpdateImage, pbUpdate,
          tvCancelUpdate, tvUpdateApk, tvUpdateContent, tvUpdateHint, tvUpdateTitle, viewContent);
    }
    // Reached only after a break. The numeric id is turned into its package-qualified resource
    // name so the error shows which view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
