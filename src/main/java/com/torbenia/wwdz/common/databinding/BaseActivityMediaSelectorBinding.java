/*
 * Wraps the base_activity_media_selector layout and references only its ConstraintLayout root.
 * Because bind performs no child lookups, it can never fail on a missing id. Both inflate
 * overloads build the root and pass it to bind.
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

public final class BaseActivityMediaSelectorBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  private BaseActivityMediaSelectorBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BaseActivityMediaSelectorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BaseActivityMediaSelectorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.base_activity_media_selector, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BaseActivityMediaSelectorBinding bind(@NonNull View rootView) {
    // Casting null succeeds in Java and nothing else here dereferences rootView, so without this
    // check a null root would be stored and getRoot would return null.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root of any type other than ConstraintLayout throws ClassCastException.
    return new BaseActivityMediaSelectorBinding((ConstraintLayout) rootView);
  }
}
