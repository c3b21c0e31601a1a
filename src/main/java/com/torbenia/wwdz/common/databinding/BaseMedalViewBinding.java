/*
 * Binds the medal list layout, whose root is itself a NoClickRView. The binding's root and its
 * medalRecycleview field are the same object. bind therefore does no ID lookup: it checks for null
 * and casts, and inflate simply feeds the freshly inflated root into it.
 */
package com.torbenia.wwdz.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.torbenia.wwdz.common.R;
import com.torbenia.wwdz.common.view.NoClickRView;

/**
 * 勋章
 */
public final class BaseMedalViewBinding implements ViewBinding {
  @NonNull
  private final NoClickRView rootView;

  /**
   * Points to the root view itself, not to a child found by ID.
   */
  @NonNull
  public final NoClickRView medalRecycleview;

  private BaseMedalViewBinding(@NonNull NoClickRView rootView,
      @NonNull NoClickRView medalRecycleview) {
    this.rootView = rootView;
    this.medalRecycleview = medalRecycleview;
  }

  @Override
  @NonNull
  public NoClickRView getRoot() {
    return rootView;
  }

  @NonNull
  public static BaseMedalViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BaseMedalViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.base_medal_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BaseMedalViewBinding bind(@NonNull View rootView) {
    // A null root throws right away with the message "rootView", before any cast is tried.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the inflated root is not a NoClickRView.
    NoClickRView medalRecycleview = (NoClickRView) rootView;

    return new BaseMedalViewBinding((NoClickRView) rootView, medalRecycleview);
  }
}
