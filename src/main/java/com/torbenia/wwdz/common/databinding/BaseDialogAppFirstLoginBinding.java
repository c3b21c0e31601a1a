/*
 * Binds the first-login dialog layout. It inflates the layout, looks up the close and image
 * ImageViews by id, and holds them together with the ConstraintLayout root. Both inflate overloads
 * end in bind, which either returns a binding with every view present or throws, naming the first
 * id it could not find.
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

public final class BaseDialogAppFirstLoginBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivFirstLoginClose;

  @NonNull
  public final ImageView ivFirstLoginImage;

  private BaseDialogAppFirstLoginBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivFirstLoginClose, @NonNull ImageView ivFirstLoginImage) {
    this.rootView = rootView;
    this.ivFirstLoginClose = ivFirstLoginClose;
    this.ivFirstLoginImage = ivFirstLoginImage;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BaseDialogAppFirstLoginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BaseDialogAppFirstLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated with attachToParent false and added afterwards, so the inflater
    // returns the layout root itself rather than the parent, which is the view bind needs.
    View root = inflater.inflate(R.layout.base_dialog_app_first_login, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BaseDialogAppFirstLoginBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // id is reassigned before each lookup, so after a break it still holds the id of the view that
    // was not found.
    missingId: {
      id = R.id.iv_first_login_close;
      ImageView ivFirstLoginClose = rootView.findViewById(id);
      if (ivFirstLoginClose == null) {
        break missingId;
      }

      id = R.id.iv_first_login_image;
      ImageView ivFirstLoginImage = rootView.findViewById(id);
      if (ivFirstLoginImage == null) {
        break missingId;
      }

      // The cast assumes the root of the layout is a ConstraintLayout.
      return new BaseDialogAppFirstLoginBinding((ConstraintLayout) rootView, ivFirstLoginClose,
          ivFirstLoginImage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
