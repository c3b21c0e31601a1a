/*
 * Wraps the spacer row layout, whose root is the only view it exposes. Both inflate overloads end
 * in bind, which only checks that the root is non-null, since the layout has no children to look
 * up.
 */
package com.torbenia.wwdz.personal.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.torbenia.wwdz.personal.R;

import java.util.Objects;

/**
 * 间隔行
 */
public final class PersonalViewLineBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  private PersonalViewLineBinding(@NonNull View rootView) {
    this.rootView = rootView;
  }

  @NonNull
  public static PersonalViewLineBinding bind(@NonNull View rootView) {
    Objects.requireNonNull(rootView, "rootView");
    return new PersonalViewLineBinding(rootView);
  }

  @NonNull
  public static PersonalViewLineBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PersonalViewLineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent is passed only so the root's layout parameters are resolved against it. Attaching is
    // done by addView below, so attachToParent true with a null parent throws there.
    View root = inflater.inflate(R.layout.personal_view_line, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
