/*
 * Gives typed access to the root ConstraintLayout of the base_recycl_item_default layout, which
 * has no child views to bind. Both inflate overloads end in bind, which callers can also use on a
 * view they already hold.
 */
package com.torbenia.wwdz.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.torbenia.wwdz.common.R;

public final class BaseRecyclItemDefaultBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  private BaseRecyclItemDefaultBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BaseRecyclItemDefaultBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BaseRecyclItemDefaultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false lets the parent supply only layout parameters; the root is added to it below
    // just when attachToParent is set.
    View root = inflater.inflate(R.layout.base_recycl_item_default, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BaseRecyclItemDefaultBinding bind(@NonNull View rootView) {
    // Rejects a null view with the message rootView before the cast is attempted.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new BaseRecyclItemDefaultBinding((ConstraintLayout) rootView);
  }
}
