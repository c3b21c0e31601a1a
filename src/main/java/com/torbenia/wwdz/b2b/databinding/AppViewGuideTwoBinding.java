/*
 * View binding for the second guide page layout. It has no child fields and simply wraps the
 * ConstraintLayout root that inflate creates and optionally attaches.
 */
package com.torbenia.wwdz.b2b.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.torbenia.wwdz.b2b.R;

public final class AppViewGuideTwoBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  private AppViewGuideTwoBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AppViewGuideTwoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AppViewGuideTwoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated detached and attached manually below, so the value passed to bind is
    // always the page's own root, not the parent.
    View root = inflater.inflate(R.layout.app_view_guide_two, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AppViewGuideTwoBinding bind(@NonNull View rootView) {
    // Since no child lookups follow, this check alone rejects a null root, throwing a
    // NullPointerException that names rootView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The cast requires the layout root to be a ConstraintLayout; any other root type fails with a
    // ClassCastException.
    return new AppViewGuideTwoBinding((ConstraintLayout) rootView);
  }
}
