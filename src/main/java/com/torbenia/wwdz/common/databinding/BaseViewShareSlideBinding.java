/*
 * Binds the share slide layout: a ConstraintLayout root with one image view for the slide hint.
 * The clSlideHint field is the root itself, not a looked-up child, so ivShareSlideHint is the only
 * view bind can report as missing. Inflation follows the detached-then-optionally-added path
 * before bind runs.
 */
package com.torbenia.wwdz.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.torbenia.wwdz.common.R;

public final class BaseViewShareSlideBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clSlideHint;

  @NonNull
  public final ImageView ivShareSlideHint;

  private BaseViewShareSlideBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clSlideHint, @NonNull ImageView ivShareSlideHint) {
    this.rootView = rootView;
    this.clSlideHint = clSlideHint;
    this.ivShareSlideHint = ivShareSlideHint;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BaseViewShareSlideBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BaseViewShareSlideBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent lends layout params without receiving the view; addView below attaches it only on
    // request, and that needs a non-null parent.
    View root = inflater.inflate(R.layout.base_view_share_slide, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BaseViewShareSlideBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // This cast happens before any id is assigned, so a root of the wrong type throws
      // ClassCastException here instead of the missing-view error; clSlideHint and getRoot() refer
      // to the same object.
      ConstraintLayout clSlideHint = (ConstraintLayout) rootView;

      id = R.id.iv_share_slide_hint;
      ImageView ivShareSlideHint = rootView.findViewById(id);
      if (ivShareSlideHint == null) {
        break missingId;
      }

      return new BaseViewShareSlideBinding((ConstraintLayout) rootView, clSlideHint, ivShareSlideHint);
    }
    // Only iv_share_slide_hint can be named here, since it is the single id lookup in the block.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
