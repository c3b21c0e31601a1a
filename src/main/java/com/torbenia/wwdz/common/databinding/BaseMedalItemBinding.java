/*
 * Binds a medal item whose whole layout is a single ImageView. The root is both the binding's root
 * and its imageIcon field, so no child lookup is needed. bind only checks for null and casts.
 */
package com.torbenia.wwdz.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.torbenia.wwdz.common.R;

/**
 * 勋章item
 */
public final class BaseMedalItemBinding implements ViewBinding {
  @NonNull
  private final ImageView rootView;

  /**
   * Holds the same object as rootView, because the layout's root is the icon itself.
   */
  @NonNull
  public final ImageView imageIcon;

  private BaseMedalItemBinding(@NonNull ImageView rootView, @NonNull ImageView imageIcon) {
    this.rootView = rootView;
    this.imageIcon = imageIcon;
  }

  @Override
  @NonNull
  public ImageView getRoot() {
    return rootView;
  }

  @NonNull
  public static BaseMedalItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BaseMedalItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.base_medal_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BaseMedalItemBinding bind(@NonNull View rootView) {
    // There is no child ID to report here, so a null root is rejected with the message "rootView".
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root that is not an ImageView fails here with ClassCastException.
    ImageView imageIcon = (ImageView) rootView;

    return new BaseMedalItemBinding((ImageView) rootView, imageIcon);
  }
}
