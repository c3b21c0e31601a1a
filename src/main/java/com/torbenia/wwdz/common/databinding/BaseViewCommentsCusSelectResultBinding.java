/*
 * Wraps an inflated base_view_comments_cus_select_result layout so callers reach its two required
 * ImageView children as typed fields instead of repeated lookups. Both inflate overloads route
 * through bind, and bind alone calls the private constructor, so every instance holds non-null
 * references found in the root's hierarchy.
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

public final class BaseViewCommentsCusSelectResultBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivCusCloseImage;

  @NonNull
  public final ImageView ivCusImage;

  private BaseViewCommentsCusSelectResultBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivCusCloseImage, @NonNull ImageView ivCusImage) {
    this.rootView = rootView;
    this.ivCusCloseImage = ivCusCloseImage;
    this.ivCusImage = ivCusImage;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BaseViewCommentsCusSelectResultBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BaseViewCommentsCusSelectResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when attaching: the parent, if given, only supplies layout params
    // here, and the explicit addView below does the attaching, so a null parent with
    // attachToParent true fails at addView.
    View root = inflater.inflate(R.layout.base_view_comments_cus_select_result, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BaseViewCommentsCusSelectResultBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one breaks out with its id.
    int id;
    missingId: {
      id = R.id.iv_cus_close_image;
      ImageView ivCusCloseImage = rootView.findViewById(id);
      if (ivCusCloseImage == null) {
        break missingId;
      }

      id = R.id.iv_cus_image;
      ImageView ivCusImage = rootView.findViewById(id);
      if (ivCusImage == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a ConstraintLayout; any other root type throws
      // ClassCastException here.
      return new BaseViewCommentsCusSelectResultBinding((ConstraintLayout) rootView,
          ivCusCloseImage, ivCusImage);
    }
    // Reached only after a break; getResourceName turns the failing id into its resource name for
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
