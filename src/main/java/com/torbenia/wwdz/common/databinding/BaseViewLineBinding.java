/*
 * Wraps the single-view line layout, whose root is the only view exposed. inflate builds the root
 * and hands it to bind, which checks it for null and stores it.
 */
package com.torbenia.wwdz.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.torbenia.wwdz.common.R;

public final class BaseViewLineBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  private BaseViewLineBinding(@NonNull View rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static BaseViewLineBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BaseViewLineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated unattached and is added by addView only when asked, which requires a
    // non-null parent in that case.
    View root = inflater.inflate(R.layout.base_view_line, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BaseViewLineBinding bind(@NonNull View rootView) {
    // With no child views to look up, a null root is the one failure bind reports, and the
    // exception names the parameter.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new BaseViewLineBinding(rootView);
  }
}
