/*
 * Binds the video-or-image item layout, whose root is a CardView, to typed references to its six
 * child views, so callers can reach them without repeated lookups. Both inflate overloads build
 * the view tree and pass its root to bind. bind looks up each child by id and builds the binding
 * only when all six are found; otherwise it throws, naming the first missing id. The binding holds
 * no state beyond these final references, which are fixed when it is built.
 */
package com.torbenia.wwdz.article.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.torbenia.wwdz.article.R;
import com.torbenia.wwdz.common.qiniu.video.QNVideoView;

public final class ArticleViewItemVideoOrImageBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final ImageView ivItemMute;

  @NonNull
  public final ImageView ivItemPause;

  @NonNull
  public final ImageView ivItemPlay;

  @NonNull
  public final ImageView ivVideoCover;

  @NonNull
  public final TextView playEndLl;

  @NonNull
  public final QNVideoView viewItemVideo;

  /**
   * The constructor is private, so bind is the only way to get an instance, and every field is
   * non-null from then on.
   */
  private ArticleViewItemVideoOrImageBinding(@NonNull CardView rootView,
      @NonNull ImageView ivItemMute, @NonNull ImageView ivItemPause, @NonNull ImageView ivItemPlay,
      @NonNull ImageView ivVideoCover, @NonNull TextView playEndLl,
      @NonNull QNVideoView viewItemVideo) {
    this.rootView = rootView;
    this.ivItemMute = ivItemMute;
    this.ivItemPause = ivItemPause;
    this.ivItemPlay = ivItemPlay;
    this.ivVideoCover = ivVideoCover;
    this.playEndLl = playEndLl;
    this.viewItemVideo = viewItemVideo;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ArticleViewItemVideoOrImageBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, LayoutInflater does not turn the root's layout_ attributes into
    // LayoutParams, so the caller must add the view and supply params itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ArticleViewItemVideoOrImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // This always inflates with attach set to false and adds the root manually below, so bind gets
    // the same root either way. The parent is still passed so the root's layout_ attributes become
    // LayoutParams of the parent's type. If attachToParent is true, parent must be non-null, or
    // addView throws NullPointerException.
    View root = inflater.inflate(R.layout.article_view_item_video_or_image, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ArticleViewItemVideoOrImageBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      id = R.id.iv_item_mute;
      ImageView ivItemMute = (ImageView) rootView.findViewById(id);
      if (ivItemMute == null) {
        break missingId;
      }

      id = R.id.iv_item_pause;
      ImageView ivItemPause = (ImageView) rootView.findViewById(id);
      if (ivItemPause == null) {
        break missingId;
      }

      id = R.id.iv_item_play;
      ImageView ivItemPlay = (ImageView) rootView.findViewById(id);
      if (ivItemPlay == null) {
        break missingId;
      }

      id = R.id.iv_video_cover;
      ImageView ivVideoCover = (ImageView) rootView.findViewById(id);
      if (ivVideoCover == null) {
        break missingId;
      }

      id = R.id.play_end_ll;
      TextView playEndLl = (TextView) rootView.findViewById(id);
      if (playEndLl == null) {
        break missingId;
      }

      id = R.id.view_item_video;
      QNVideoView viewItemVideo = (QNVideoView) rootView.findViewById(id);
      if (viewItemVideo == null) {
        break missingId;
      }

      // This line runs only after all six lookups succeed. The cast throws ClassCastException if
      // the layout's root is not a CardView.
      return new ArticleViewItemVideoOrImageBinding((CardView) rootView, ivItemMute, ivItemPause,
          ivItemPlay, ivVideoCover, playEndLl, viewItemVideo);
    }
    // For example, if the mute and pause views exist but iv_item_play does not, id still holds
    // R.id.iv_item_play, and the message ends with its resource name in package:id/iv_item_play
    // form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
