/*
 * Binds the default video controller layout, whose root is a `ConstraintLayout` holding a play
 * image and a `SeekBar`. `inflate` builds `R.layout.base_view_video_default_controller` and passes
 * the root to `bind`. `bind` returns a binding only when both views are found, and `getRoot`
 * returns that same root.
 */
package com.torbenia.wwdz.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.SeekBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.torbenia.wwdz.common.R;

public final class BaseViewVideoDefaultControllerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivPlay;

  @NonNull
  public final SeekBar sbProgress;

  private BaseViewVideoDefaultControllerBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivPlay, @NonNull SeekBar sbProgress) {
    this.rootView = rootView;
    this.ivPlay = ivPlay;
    this.sbProgress = sbProgress;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BaseViewVideoDefaultControllerBinding inflate(@NonNull LayoutInflater inflater) {
    // Calls the full form with no parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BaseViewVideoDefaultControllerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; the root is added to it below when
    // `attachToParent` is true, which then needs a non-null parent.
    View root = inflater.inflate(R.layout.base_view_video_default_controller, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BaseViewVideoDefaultControllerBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Two lookups in order. If `iv_play` is missing, `id` stays `R.id.iv_play` and `sb_progress`
    // is never searched; if only `sb_progress` is missing, `ivPlay` is found first.
    missingId: {
      id = R.id.iv_play;
      ImageView ivPlay = rootView.findViewById(id);
      if (ivPlay == null) {
        break missingId;
      }

      id = R.id.sb_progress;
      SeekBar sbProgress = rootView.findViewById(id);
      if (sbProgress == null) {
        break missingId;
      }

      // The root must be a `ConstraintLayout`, or this cast throws after both children were found.
      return new BaseViewVideoDefaultControllerBinding((ConstraintLayout) rootView, ivPlay,
          sbProgress);
    }
    // The resource name makes the message show the id text instead of its integer value.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
