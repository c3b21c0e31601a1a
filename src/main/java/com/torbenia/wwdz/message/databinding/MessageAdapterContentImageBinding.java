/*
 * Typed handle for message_adapter_content_image: a RelativeLayout root holding a FrameLayout,
 * four ImageViews and a TextView, all found by id. inflate creates the tree without letting the
 * inflater attach it, then bind fills the six fields. bind checks the ids in a fixed order and
 * throws on the first one not present, so a constructed binding has every field non-null.
 */
package com.torbenia.wwdz.message.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.torbenia.wwdz.message.R;

public final class MessageAdapterContentImageBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final FrameLayout flMessageImage;

  @NonNull
  public final ImageView ivMessageImageHor;

  @NonNull
  public final ImageView ivMessageImageVer;

  @NonNull
  public final ImageView ivMessageImageVerPlus;

  @NonNull
  public final ImageView ivVideoPlayIcon;

  @NonNull
  public final TextView tvVideoDuration;

  /**
   * Private, so instances come only from bind, which checks every argument for null first.
   */
  private MessageAdapterContentImageBinding(@NonNull RelativeLayout rootView,
      @NonNull FrameLayout flMessageImage, @NonNull ImageView ivMessageImageHor,
      @NonNull ImageView ivMessageImageVer, @NonNull ImageView ivMessageImageVerPlus,
      @NonNull ImageView ivVideoPlayIcon, @NonNull TextView tvVideoDuration) {
    this.rootView = rootView;
    this.flMessageImage = flMessageImage;
    this.ivMessageImageHor = ivMessageImageHor;
    this.ivMessageImageVer = ivMessageImageVer;
    this.ivMessageImageVerPlus = ivMessageImageVerPlus;
    this.ivVideoPlayIcon = ivVideoPlayIcon;
    this.tvVideoDuration = tvVideoDuration;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MessageAdapterContentImageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MessageAdapterContentImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false means inflate returns the layout's own root, which bind must receive;
    // passing true would return the parent instead. Attaching then happens by hand and needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.message_adapter_content_image, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MessageAdapterContentImageBinding bind(@NonNull View rootView) {
    // Look up each required view; leave the block on the first one that is missing.
    int id;
    missingId: {
      // Lookups run as fl_message_image, the three message image views, iv_video_play_icon, then
      // tv_video_duration. For example, if both the play icon and the duration text are absent,
      // the message names iv_video_play_icon because it is checked first.
      id = R.id.fl_message_image;
      FrameLayout flMessageImage = rootView.findViewById(id);
      if (flMessageImage == null) {
        break missingId;
      }

      id = R.id.iv_message_image_hor;
      ImageView ivMessageImageHor = rootView.findViewById(id);
      if (ivMessageImageHor == null) {
        break missingId;
      }

      id = R.id.iv_message_image_ver;
      ImageView ivMessageImageVer = rootView.findViewById(id);
      if (ivMessageImageVer == null) {
        break missingId;
      }

      id = R.id.iv_message_image_ver_plus;
      ImageView ivMessageImageVerPlus = rootView.findViewById(id);
      if (ivMessageImageVerPlus == null) {
        break missingId;
      }

      id = R.id.iv_video_play_icon;
      ImageView ivVideoPlayIcon = rootView.findViewById(id);
      if (ivVideoPlayIcon == null) {
        break missingId;
      }

      id = R.id.tv_video_duration;
      TextView tvVideoDuration = rootView.findViewById(id);
      if (tvVideoDuration == null) {
        break missingId;
      }

      // The root must be a RelativeLayout, or the cast throws.
      return new MessageAdapterContentImageBinding((RelativeLayout) rootView, flMessageImage,
          ivMessageImageHor, ivMessageImageVer, ivMessageImageVerPlus, ivVideoPlayIcon,
          tvVideoDuration);
    }
    // A missing view yields a message ending in its resource name, in the form package:id/entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
