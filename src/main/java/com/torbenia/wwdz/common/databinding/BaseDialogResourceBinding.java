/*
 * Binds the base_dialog_resource layout, exposing two ImageViews under a ConstraintLayout root.
 * Each inflate overload inflates the layout and passes the root to bind, which requires both ids
 * to be present before it constructs the binding.
 */
package com.torbenia.wwdz.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.torbenia.wwdz.common.R;

public final class BaseDialogResourceBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivDialogResourceClose;

  @NonNull
  public final ImageView ivDialogResourceImage;

  private BaseDialogResourceBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivDialogResourceClose, @NonNull ImageView ivDialogResourceImage) {
    this.rootView = rootView;
    this.ivDialogResourceClose = ivDialogResourceClose;
    this.ivDialogResourceImage = ivDialogResourceImage;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BaseDialogResourceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BaseDialogResourceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so this returns the layout root itself. The parent, if any, only
    // shapes its layout params.
    View root = inflater.inflate(R.layout.base_dialog_resource, parent, false);
    // With attachToParent true, parent must not be null, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BaseDialogResourceBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The close view is checked first. If both are missing, only iv_dialog_resource_close is
    // reported, because id still holds it at the break.
    missingId: {
      id = R.id.iv_dialog_resource_close;
      ImageView ivDialogResourceClose = rootView.findViewById(id);
      if (ivDialogResourceClose == null) {
        break missingId;
      }

      id = R.id.iv_dialog_resource_image;
      ImageView ivDialogResourceImage = rootView.findViewById(id);
      if (ivDialogResourceImage == null) {
        break missingId;
      }

      // Casting requires the layout root to be a ConstraintLayout; another root type throws
      // ClassCastException.
      return new BaseDialogResourceBinding((ConstraintLayout) rootView, ivDialogResourceClose,
          ivDialogResourceImage);
    }
    // Only a break lands here, so id is the first missing view and its resource name goes into the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
