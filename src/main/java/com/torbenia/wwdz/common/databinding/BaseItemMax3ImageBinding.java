/*
 * Binds the base_item_max3_image layout, whose RelativeLayout root holds an ImageView and an
 * ImageCountView. inflate passes the inflated root to bind. bind finds the two children by id and
 * throws a NullPointerException naming the first one missing. Otherwise it builds the binding,
 * exposing the root under both getRoot and a named field.
 */
package com.torbenia.wwdz.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.torbenia.wwdz.common.R;
import com.torbenia.wwdz.common.view.cusimage.ImageCountView;

public final class BaseItemMax3ImageBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivNewChildImage;

  /**
   * The same object as the root view. bind assigns the root itself here, so this field and
   * getRoot() refer to one view.
   */
  @NonNull
  public final RelativeLayout rlNewChildImage;

  @NonNull
  public final ImageCountView tvNewChildImageCount;

  private BaseItemMax3ImageBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView ivNewChildImage, @NonNull RelativeLayout rlNewChildImage,
      @NonNull ImageCountView tvNewChildImageCount) {
    this.rootView = rootView;
    this.ivNewChildImage = ivNewChildImage;
    this.rlNewChildImage = rlNewChildImage;
    this.tvNewChildImageCount = tvNewChildImageCount;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BaseItemMax3ImageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BaseItemMax3ImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params. Attaching is done by hand, so attachToParent true
    // with a null parent throws at addView.
    View root = inflater.inflate(R.layout.base_item_max3_image, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BaseItemMax3ImageBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.iv_new_child_image;
      ImageView ivNewChildImage = rootView.findViewById(id);
      if (ivNewChildImage == null) {
        break missingId;
      }

      // No lookup is needed because this view is the root, so it can never be missing. id still
      // holds iv_new_child_image's value but is not read on this path. The cast throws
      // ClassCastException if the root is not a RelativeLayout.
      RelativeLayout rlNewChildImage = (RelativeLayout) rootView;

      id = R.id.tv_new_child_image_count;
      ImageCountView tvNewChildImageCount = rootView.findViewById(id);
      if (tvNewChildImageCount == null) {
        break missingId;
      }

      return new BaseItemMax3ImageBinding((RelativeLayout) rootView, ivNewChildImage,
          rlNewChildImage, tvNewChildImageCount);
    }
    // Only reached via a break, so id is the first child that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
