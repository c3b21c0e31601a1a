/*
 * Binds a layout whose single exposed view is its own FrameLayout root, so bind performs no child
 * lookups and stores that root twice, as rootView and as flFollow.
 */
package com.torbenia.wwdz.personal.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.torbenia.wwdz.personal.R;

public final class PersonalActivityFollowBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout flFollow;

  private PersonalActivityFollowBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout flFollow) {
    this.rootView = rootView;
    this.flFollow = flFollow;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PersonalActivityFollowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PersonalActivityFollowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.personal_activity_follow, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PersonalActivityFollowBinding bind(@NonNull View rootView) {
    // Casting null would succeed and store null in both fields, so null is rejected here with the
    // message "rootView".
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // flFollow is the root itself, so getRoot() and flFollow return the same instance; a root that
    // is not a FrameLayout throws ClassCastException.
    FrameLayout flFollow = (FrameLayout) rootView;

    return new PersonalActivityFollowBinding((FrameLayout) rootView, flFollow);
  }
}
