/*
 * Binds the video preview layout: a ConstraintLayout root with play and volume ImageViews, a
 * SeekBar for progress and a QNVideoView for playback. inflate creates the hierarchy and hands the
 * root to bind, which resolves the four children in order and constructs the binding only once all
 * of them are found. The binding keeps only references to the views, so each inflate or bind call
 * yields a separate set tied to one hierarchy.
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
import com.torbenia.wwdz.common.qiniu.video.QNVideoView;

public final class BaseFragmentVideoPreviewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivPlay;

  @NonNull
  public final ImageView ivVolume;

  @NonNull
  public final SeekBar sbProgress;

  @NonNull
  public final QNVideoView vvPreview;

  private BaseFragmentVideoPreviewBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivPlay, @NonNull ImageView ivVolume, @NonNull SeekBar sbProgress,
      @NonNull QNVideoView vvPreview) {
    this.rootView = rootView;
    this.ivPlay = ivPlay;
    this.ivVolume = ivVolume;
    this.sbProgress = sbProgress;
    this.vvPreview = vvPreview;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BaseFragmentVideoPreviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BaseFragmentVideoPreviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.base_fragment_video_preview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BaseFragmentVideoPreviewBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in field order, and id is updated before each one. If both iv_play and iv_volume
    // were absent, the error would name iv_play, the first missing view.
    missingId: {
      id = R.id.iv_play;
      ImageView ivPlay = (ImageView) rootView.findViewById(id);
      if (ivPlay == null) {
        break missingId;
      }

      id = R.id.iv_volume;
      ImageView ivVolume = (ImageView) rootView.findViewById(id);
      if (ivVolume == null) {
        break missingId;
      }

      id = R.id.sb_progress;
      SeekBar sbProgress = (SeekBar) rootView.findViewById(id);
      if (sbProgress == null) {
        break missingId;
      }

      id = R.id.vv_preview;
      QNVideoView vvPreview = (QNVideoView) rootView.findViewById(id);
      if (vvPreview == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout without a check, so a root of another type throws
      // ClassCastException here rather than the missing-view error.
      return new BaseFragmentVideoPreviewBinding((ConstraintLayout) rootView, ivPlay, ivVolume,
          sbProgress, vvPreview);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
