/*
 * Binds a face icon item: a ConstraintLayout root containing one ImageView, reached either through
 * inflate or directly through bind on an existing view. bind finds the icon by ID and either
 * builds the binding or throws with the ID's resource name, so callers can rely on ivFaceIcon
 * being non-null.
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

public final class BaseItemFaceIconBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivFaceIcon;

  private BaseItemFaceIconBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivFaceIcon) {
    this.rootView = rootView;
    this.ivFaceIcon = ivFaceIcon;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BaseItemFaceIconBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BaseItemFaceIconBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.base_item_face_icon, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BaseItemFaceIconBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.iv_face_icon;
      // findViewById searches the root and its descendants, so the icon may sit at any depth under
      // the root as long as its ID matches.
      ImageView ivFaceIcon = (ImageView) rootView.findViewById(id);
      if (ivFaceIcon == null) {
        break missingId;
      }

      return new BaseItemFaceIconBinding((ConstraintLayout) rootView, ivFaceIcon);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
