/*
 * Binds the video upload panel, whose root is a `ConstraintLayout`: `inflate` builds
 * `R.layout.base_view_upload_video` and `bind` looks up eight child views by id. These are a card,
 * a delete image, a cover image, a mask view, a play image, a progress bar and two text views. A
 * binding exists only when all eight are found, so its public fields can be used without null
 * checks. `getRoot` returns the root `bind` received.
 */
package com.torbenia.wwdz.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.torbenia.wwdz.common.R;

public final class BaseViewUploadVideoBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CardView cardVideo;

  @NonNull
  public final ImageView deleteVideo;

  @NonNull
  public final ImageView ivVideoCover;

  /**
   * Declared as plain `View`, so only `View` methods apply without a cast.
   */
  @NonNull
  public final View maskView;

  @NonNull
  public final ImageView playBtn;

  /**
   * Typed as `ProgressBar`, so a view of a different class under `progress_bar` makes the lookup's
   * cast throw `ClassCastException`.
   */
  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextView tvVideoProgress;

  @NonNull
  public final TextView tvVideoSelectCover;

  private BaseViewUploadVideoBinding(@NonNull ConstraintLayout rootView,
      @NonNull CardView cardVideo, @NonNull ImageView deleteVideo, @NonNull ImageView ivVideoCover,
      @NonNull View maskView, @NonNull ImageView playBtn, @NonNull ProgressBar progressBar,
      @NonNull TextView tvVideoProgress, @NonNull TextView tvVideoSelectCover) {
    this.rootView = rootView;
    this.cardVideo = cardVideo;
    this.deleteVideo = deleteVideo;
    this.ivVideoCover = ivVideoCover;
    this.maskView = maskView;
    this.playBtn = playBtn;
    this.progressBar = progressBar;
    this.tvVideoProgress = tvVideoProgress;
    this.tvVideoSelectCover = tvVideoSelectCover;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BaseViewUploadVideoBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attaching, so the root keeps only the layout params from its
    // own XML.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BaseViewUploadVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent without attaching lets the inflater build the root's layout params from
    // it; `addView` is then called only when `attachToParent` is true and needs a non-null parent.
    View root = inflater.inflate(R.layout.base_view_upload_video, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BaseViewUploadVideoBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Lookups follow the order of the eight fields. If `progress_bar` is absent, the first five
    // views are found, `id` is left at `R.id.progress_bar`, and the two text views are never
    // searched.
    missingId: {
      id = R.id.card_video;
      CardView cardVideo = rootView.findViewById(id);
      if (cardVideo == null) {
        break missingId;
      }

      id = R.id.delete_video;
      ImageView deleteVideo = rootView.findViewById(id);
      if (deleteVideo == null) {
        break missingId;
      }

      id = R.id.iv_video_cover;
      ImageView ivVideoCover = rootView.findViewById(id);
      if (ivVideoCover == null) {
        break missingId;
      }

      id = R.id.mask_view;
      View maskView = rootView.findViewById(id);
      if (maskView == null) {
        break missingId;
      }

      id = R.id.play_btn;
      ImageView playBtn = rootView.findViewById(id);
      if (playBtn == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      ProgressBar progressBar = rootView.findViewById(id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.tv_video_progress;
      TextView tvVideoProgress = rootView.findViewById(id);
      if (tvVideoProgress == null) {
        break missingId;
      }

      id = R.id.tv_video_select_cover;
      TextView tvVideoSelectCover = rootView.findViewById(id);
      if (tvVideoSelectCover == null) {
        break missingId;
      }

      // The root cast to `ConstraintLayout` happens only after every child is found, so a missing
      // child is reported before a wrong root type.
      return new BaseViewUploadVideoBinding((ConstraintLayout) rootView, cardVideo, deleteVideo,
          ivVideoCover, maskView, playBtn, progressBar, tvVideoProgress, tvVideoSelectCover);
    }
    // `getResourceName` turns the numeric id into package:id/entry text for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
