/*
 * Binds the base_video_view layout, a RelativeLayout holding two ImageViews, a SeekBar and a
 * TXCloudVideoView, to typed fields so callers can reach the video surface and its controls
 * without their own lookups. Either inflate overload inflates the layout and ends in bind, which
 * finds all four views by id in a fixed order and throws for the first one absent.
 */
package com.torbenia.wwdz.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.SeekBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.tencent.rtmp.ui.TXCloudVideoView;
import com.torbenia.wwdz.common.R;

public final class BaseVideoViewBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivCover;

  @NonNull
  public final ImageView ivPlay;

  @NonNull
  public final SeekBar sbProgress;

  @NonNull
  public final TXCloudVideoView txCloudVideo;

  private BaseVideoViewBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivCover,
      @NonNull ImageView ivPlay, @NonNull SeekBar sbProgress,
      @NonNull TXCloudVideoView txCloudVideo) {
    this.rootView = rootView;
    this.ivCover = ivCover;
    this.ivPlay = ivPlay;
    this.sbProgress = sbProgress;
    this.txCloudVideo = txCloudVideo;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BaseVideoViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BaseVideoViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, supplies layout parameters during inflation; attachment happens just
    // below and only when requested.
    View root = inflater.inflate(R.layout.base_video_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BaseVideoViewBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block and is reported by its id below.
    int id;
    missingId: {
      // Lookups run cover, play, progress, video; if both iv_cover and tx_cloud_video were
      // missing, only iv_cover would be named in the exception.
      id = R.id.iv_cover;
      ImageView ivCover = rootView.findViewById(id);
      if (ivCover == null) {
        break missingId;
      }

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

      id = R.id.tx_cloud_video;
      TXCloudVideoView txCloudVideo = rootView.findViewById(id);
      if (txCloudVideo == null) {
        break missingId;
      }

      // The root cast happens only after all four views are found, so a wrong root type surfaces
      // as ClassCastException here rather than earlier.
      return new BaseVideoViewBinding((RelativeLayout) rootView, ivCover, ivPlay, sbProgress,
          txCloudVideo);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
