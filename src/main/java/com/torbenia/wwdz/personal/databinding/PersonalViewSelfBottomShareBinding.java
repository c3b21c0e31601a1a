/*
 * Binds the bottom share layout, whose ConstraintLayout root is the only view it exposes. The
 * inflate overloads create the layout and route it through bind, which checks only for a null root
 * before casting it.
 */
package com.torbenia.wwdz.personal.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.torbenia.wwdz.personal.R;

import java.util.Objects;

public final class PersonalViewSelfBottomShareBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  private PersonalViewSelfBottomShareBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @NonNull
  public static PersonalViewSelfBottomShareBinding bind(@NonNull View rootView) {
    Objects.requireNonNull(rootView, "rootView");
    // Non-null is checked first, so a null root gives a NullPointerException with the message
    // rootView. A root that is not a ConstraintLayout then fails with ClassCastException.
    return new PersonalViewSelfBottomShareBinding((ConstraintLayout) rootView);
  }

  @NonNull
  public static PersonalViewSelfBottomShareBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PersonalViewSelfBottomShareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent supplies layout parameters only; the addView below does the attaching.
    View root = inflater.inflate(R.layout.personal_view_self_bottom_share, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }
}
