/*
 * View binding for the first guide page layout, which exposes no child views, only its
 * ConstraintLayout root. inflate creates the layout detached and attaches it if asked, and bind
 * then wraps the root.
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

public final class AppViewGuideOneBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  private AppViewGuideOneBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AppViewGuideOneBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AppViewGuideOneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching so that bind receives this layout's own root; addView below
    // attaches it only when requested.
    View root = inflater.inflate(R.layout.app_view_guide_one, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AppViewGuideOneBinding bind(@NonNull View rootView) {
    // With no children to look up, this is the only validation; a null root fails here with a
    // message naming rootView instead of being wrapped.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root of any type other than ConstraintLayout fails this cast with a ClassCastException.
    return new AppViewGuideOneBinding((ConstraintLayout) rootView);
  }
}
