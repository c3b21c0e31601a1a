/*
 * Wraps an inflated base_view_float_window_bundle layout, whose root LinearLayout is itself the
 * only view exposed. bind performs no child lookups, so any LinearLayout root is accepted.
 */
package com.torbenia.wwdz.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.torbenia.wwdz.common.R;

public final class BaseViewFloatWindowBundleBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llFloat;

  private BaseViewFloatWindowBundleBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llFloat) {
    this.rootView = rootView;
    this.llFloat = llFloat;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BaseViewFloatWindowBundleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BaseViewFloatWindowBundleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.base_view_float_window_bundle, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BaseViewFloatWindowBundleBinding bind(@NonNull View rootView) {
    // The annotation is not enforced at runtime, so a null argument is rejected here with the
    // parameter name as the message.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // llFloat and rootView end up as the same object, so getRoot() and llFloat are
    // interchangeable; a non-LinearLayout root throws ClassCastException.
    LinearLayout llFloat = (LinearLayout) rootView;

    return new BaseViewFloatWindowBundleBinding((LinearLayout) rootView, llFloat);
  }
}
