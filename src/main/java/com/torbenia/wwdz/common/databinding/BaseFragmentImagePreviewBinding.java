/*
 * Holds the inflated image preview layout, whose ConstraintLayout root contains a single
 * SubsamplingScaleImageView from the picture library. Callers either call inflate, which creates
 * the views and passes the root to bind, or call bind on a view they already have. bind checks
 * that the preview view exists before constructing the binding.
 */
package com.torbenia.wwdz.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.luck.picture.lib.widget.longimage.SubsamplingScaleImageView;
import com.torbenia.wwdz.common.R;

public final class BaseFragmentImagePreviewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final SubsamplingScaleImageView ivPreview;

  private BaseFragmentImagePreviewBinding(@NonNull ConstraintLayout rootView,
      @NonNull SubsamplingScaleImageView ivPreview) {
    this.rootView = rootView;
    this.ivPreview = ivPreview;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BaseFragmentImagePreviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BaseFragmentImagePreviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.base_fragment_image_preview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BaseFragmentImagePreviewBinding bind(@NonNull View rootView) {
    int id;
    // The labelled block lets a failed lookup break out to the shared error path with id still
    // holding the ID that failed. Reaching the return means every lookup succeeded.
    missingId: {
      id = R.id.iv_preview;
      SubsamplingScaleImageView ivPreview = (SubsamplingScaleImageView) rootView.findViewById(id);
      if (ivPreview == null) {
        break missingId;
      }

      return new BaseFragmentImagePreviewBinding((ConstraintLayout) rootView, ivPreview);
    }
    // getResourceName turns the numeric ID into its package:type/name form, so the message names
    // the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
